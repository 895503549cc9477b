/*
 * Callers start this screen through the class returned by getObject; _process_globals does no work
 * and returns "".
 */
package test.client.socket;

/**
 * A screen whose code is not in this project: it has only what the other modules use of it.
 */
public class reg_pogodowy extends android.app.Activity {
public static reg_pogodowy mostCurrent;
public static Class<?> getObject() {
return reg_pogodowy.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
