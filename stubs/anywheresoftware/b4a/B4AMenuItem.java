// Stand-in for the Basic4Android runtime (stubs/, see README): an options menu item as the
// activities read it.
package anywheresoftware.b4a;

public class B4AMenuItem {
	public CharSequence title;
	public android.graphics.drawable.Drawable drawable;
	public boolean addToBar;
	public String eventName;
}
