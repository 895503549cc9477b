/*
 * getObject returns this Activity class so it can be started, and _process_globals only returns an
 * empty string.
 */
package test.client.socket;

/**
 * A screen whose code is not in this project: it has only what the other modules use of it.
 */
public class palnik_czuwanie extends android.app.Activity {
public static palnik_czuwanie mostCurrent;
public static Class<?> getObject() {
return palnik_czuwanie.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
