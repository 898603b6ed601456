// Stand-in for the B4A runtime's PanelWrapper: a BALayout holding views at absolute positions; raises
// <name>_touch(action, x, y) and loads layouts.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	protected ViewGroup createView(Context context) { return new BALayout(context); }

	@Override
	public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		final String ev = this.eventName + "_touch";
		if (this.eventName.length() > 0 && ba.subExists(ev))
			getObject().setOnTouchListener((v, e) -> {
				ba.raiseEvent(v, ev, e.getActionMasked(), e.getX(), e.getY());
				return true;
			});
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public void LoadLayout(String layout, BA ba) { LayoutBuilder.loadLayout(layout, ba, getObject()); }
}
