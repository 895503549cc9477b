/*
 * getObject returns this Activity class for starting the screen; _process_globals returns an empty
 * string.
 */
package test.client.socket;

/**
 * A screen whose code is not in this project: it has only what the other modules use of it.
 */
public class dhwc_impuls extends android.app.Activity {
public static dhwc_impuls mostCurrent;
public static Class<?> getObject() {
return dhwc_impuls.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
