// Stand-in for the Basic4Android runtime's view wrapper (stubs/, see README). A layout is loaded
// from res/layout by name; each view with an id is bound to the activity's field `_id`, and its
// click and long click raise `id_click` / `id_longclick` where such a sub exists.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.reflect.Field;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	protected abstract T create(Context context);

	public void Initialize(BA ba, String eventName) {
		setObject(create(ba.context));
		setEvents(getObject(), ba, eventName);
	}

	static void setEvents(View view, final BA ba, String eventName) {
		final String name = eventName.toLowerCase(BA.cul);
		if (name.length() == 0)
			return;
		if (ba.subExists(name + "_click"))
			view.setOnClickListener(v -> ba.raiseEventFromUI(v, name + "_click"));
		if (ba.subExists(name + "_longclick"))
			view.setOnLongClickListener(v -> {
				ba.raiseEventFromUI(v, name + "_longclick");
				return true;
			});
	}

	static void addView(ViewGroup parent, View view, int left, int top, int width, int height) {
		parent.addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	static void loadLayout(ViewGroup parent, String layout, BA ba) {
		Context c = ba.context;
		// Layouts come from Android res/layout resources here, looked up by lower-cased name,
		// whereas B4A loads the layout files made in its own designer.
		int id = c.getResources().getIdentifier(layout.toLowerCase(BA.cul), "layout", c.getPackageName());
		int first = parent.getChildCount();
		LayoutInflater.from(c).inflate(id, parent, true);
		for (int i = first; i < parent.getChildCount(); i++)
			bind(parent.getChildAt(i), ba);
	}

	@SuppressWarnings("unchecked")
	private static void bind(View view, BA ba) {
		if (view.getId() != View.NO_ID) {
			String name = view.getResources().getResourceEntryName(view.getId());
			try {
				Field f = ba.activity.getClass().getField("_" + name.toLowerCase(BA.cul));
				if (f.get(ba.activity) == null)
					f.set(ba.activity, f.getType().getDeclaredConstructor().newInstance());
				((AbsObjectWrapper<View>) f.get(ba.activity)).setObject(view);
			} catch (NoSuchFieldException e) {
				// a view that the code only handles events of
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
			// The id's entry name is also the event prefix here, whereas the B4A designer gives
			// each view its own event name, which can differ from the view's name.
			setEvents(view, ba, name);
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				bind(((ViewGroup) view).getChildAt(i), ba);
	}

	private BALayout.LayoutParams params() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	public void setLeft(int left) {
		params().left = left;
		getObject().requestLayout();
	}

	public int getLeft() {
		return params().left;
	}

	public int getWidth() {
		return params().width;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void Invalidate() {
		getObject().invalidate();
	}

	public void RequestFocus() {
		getObject().setFocusableInTouchMode(true);
		getObject().requestFocus();
	}
}
