/*
 * getObject hands out this Activity class for starting the screen; _process_globals returns an
 * empty string.
 */
package test.client.socket;

/**
 * A screen whose code is not in this project: it has only what the other modules use of it.
 */
public class rozpalwygas extends android.app.Activity {
public static rozpalwygas mostCurrent;
public static Class<?> getObject() {
return rozpalwygas.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
