/*
 * Offers only _process_globals, which does nothing and returns an empty string.
 */
package test.client.socket;

/**
 * A code module whose code is not in this project: it has only what the other modules use of it.
 */
public class charts {
public static String  _process_globals() throws Exception{
return "";
}
}
