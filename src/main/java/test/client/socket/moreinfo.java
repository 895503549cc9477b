/*
 * getObject hands this Activity class to callers that start it, and _process_globals returns an
 * empty string.
 */
package test.client.socket;

/**
 * A screen whose code is not in this project: it has only what the other modules use of it.
 */
public class moreinfo extends android.app.Activity {
public static moreinfo mostCurrent;
public static Class<?> getObject() {
return moreinfo.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
