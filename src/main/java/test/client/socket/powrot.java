/*
 * getObject returns this Activity class for starting it, and _process_globals returns an empty
 * string.
 */
package test.client.socket;

/**
 * A screen whose code is not in this project: it has only what the other modules use of it.
 */
public class powrot extends android.app.Activity {
public static powrot mostCurrent;
public static Class<?> getObject() {
return powrot.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
