/*
 * Other modules start this screen via the getObject class; _process_globals just returns an empty
 * string.
 */
package test.client.socket;

/**
 * A screen whose code is not in this project: it has only what the other modules use of it.
 */
public class dhwset extends android.app.Activity {
public static dhwset mostCurrent;
public static Class<?> getObject() {
return dhwset.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
