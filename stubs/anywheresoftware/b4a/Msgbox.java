// Stand-in for the Basic4Android runtime (stubs/, see README): this app shows no message boxes,
// so there is never one to dismiss.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean onlyIfNotDismissing) {
	}
}
