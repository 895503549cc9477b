// Stand-in for the HttpUtils2 library module (stubs/, see README): the app makes no HTTP requests;
// main only runs its process globals.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
	public static String _process_globals() throws Exception {
		return "";
	}
}
