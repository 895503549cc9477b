/*
 * Other modules launch this screen through the getObject class; _process_globals returns an empty
 * string without any work.
 */
package test.client.socket;

/**
 * A screen whose code is not in this project: it has only what the other modules use of it.
 */
public class palnik_paliwo extends android.app.Activity {
public static palnik_paliwo mostCurrent;
public static Class<?> getObject() {
return palnik_paliwo.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
