/*
 * Gives this Activity class through getObject so it can be started; _process_globals does nothing
 * but return "".
 */
package test.client.socket;

/**
 * A screen whose code is not in this project: it has only what the other modules use of it.
 */
public class palnik_praca extends android.app.Activity {
public static palnik_praca mostCurrent;
public static Class<?> getObject() {
return palnik_praca.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
