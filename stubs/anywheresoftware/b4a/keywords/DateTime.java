// Stand-in for the Basic4Android runtime (stubs/, see README): the clock.
package anywheresoftware.b4a.keywords;

public class DateTime {
	public static long getNow() {
		return System.currentTimeMillis();
	}
}
