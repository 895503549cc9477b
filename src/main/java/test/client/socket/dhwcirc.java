/*
 * Supplies this Activity class through getObject for StartActivity; _process_globals does nothing
 * and returns "".
 */
package test.client.socket;

/**
 * A screen whose code is not in this project: it has only what the other modules use of it.
 */
public class dhwcirc extends android.app.Activity {
public static dhwcirc mostCurrent;
public static Class<?> getObject() {
return dhwcirc.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
