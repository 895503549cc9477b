/*
 * Other modules start this screen through the class from getObject; _process_globals performs no
 * work and returns "".
 */
package test.client.socket;

/**
 * A screen whose code is not in this project: it has only what the other modules use of it.
 */
public class ch1_room extends android.app.Activity {
public static ch1_room mostCurrent;
public static Class<?> getObject() {
return ch1_room.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
