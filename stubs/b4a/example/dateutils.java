// Stand-in for the DateUtils library module (stubs/, see README): the app calls nothing of it but
// its process globals.
package b4a.example;

public class dateutils {
	public static String _process_globals() throws Exception {
		return "";
	}
}
