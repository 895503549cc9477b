// Stand-in for the Basic4Android runtime (stubs/, see README): the mark of an activity module.
package anywheresoftware.b4a;

public interface B4AActivity {
	default void addMenuItem(B4AMenuItem item) {
	}
}
