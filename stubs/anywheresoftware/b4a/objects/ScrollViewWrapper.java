// Stand-in for the Basic4Android runtime (stubs/, see README): a vertical scroll view with an
// inner panel of a given height.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	@Override
	protected ScrollView create(Context context) {
		return new ScrollView(context);
	}

	public void Initialize(BA ba, int height) {
		super.Initialize(ba, "");
		getObject().addView(new BALayout(ba.context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((BALayout) getObject().getChildAt(0));
		return p;
	}

	/** Scrolls now and again once the view is laid out, since it cannot scroll before. */
	public void setScrollPosition(final int position) {
		final ScrollView sv = getObject();
		sv.scrollTo(0, position);
		sv.post(() -> sv.scrollTo(0, position));
	}
}
