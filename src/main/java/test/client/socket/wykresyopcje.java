/*
 * Same shape: getObject returns this activity class, mostCurrent is a static slot, and
 * _process_globals only returns an empty string.
 */
package test.client.socket;

/**
 * A screen whose code is not in this project: it has only what the other modules use of it.
 */
public class wykresyopcje extends android.app.Activity {
public static wykresyopcje mostCurrent;
public static Class<?> getObject() {
return wykresyopcje.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
