/*
 * getObject gives this Activity class to StartActivity callers; _process_globals returns an empty
 * string and nothing else.
 */
package test.client.socket;

/**
 * A screen whose code is not in this project: it has only what the other modules use of it.
 */
public class palnik_mode extends android.app.Activity {
public static palnik_mode mostCurrent;
public static Class<?> getObject() {
return palnik_mode.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
