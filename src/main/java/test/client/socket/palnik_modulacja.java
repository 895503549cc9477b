/*
 * Exposes this Activity class through getObject for starting the screen; _process_globals simply
 * returns an empty string.
 */
package test.client.socket;

/**
 * A screen whose code is not in this project: it has only what the other modules use of it.
 */
public class palnik_modulacja extends android.app.Activity {
public static palnik_modulacja mostCurrent;
public static Class<?> getObject() {
return palnik_modulacja.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
