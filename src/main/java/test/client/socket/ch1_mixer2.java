/*
 * Gives callers this Activity class through getObject for starting it; _process_globals does
 * nothing and returns an empty string.
 */
package test.client.socket;

/**
 * A screen whose code is not in this project: it has only what the other modules use of it.
 */
public class ch1_mixer2 extends android.app.Activity {
public static ch1_mixer2 mostCurrent;
public static Class<?> getObject() {
return ch1_mixer2.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
