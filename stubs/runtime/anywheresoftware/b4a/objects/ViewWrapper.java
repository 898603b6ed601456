// Stand-in for the B4A runtime's ViewWrapper: base of the view wrappers (absolute layout position and size,
// colour, visibility, tag) and of their click event.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;
	protected String eventName;

	/** Creates the view (createView) and attaches the events of eventName ("" for none). */
	public void Initialize(BA ba, String eventName) {
		setObject(createView(context(ba)));
		innerInitialize(ba, eventName, false);
	}

	protected T createView(Context context) {
		throw new UnsupportedOperationException(getClass().getName() + " cannot create a view");
	}

	protected static Context context(BA ba) {
		Activity a = ba.getCurrentActivity();
		return a != null ? a : ba.context != null ? ba.context : BA.applicationContext;
	}

	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		if (getObject().getTag() == null) getObject().setTag("");
		wireClick(ba, getObject(), this.eventName);
	}

	/** Raises eventName_click (sender: the view) through ba when the module has that sub. */
	public static void wireClick(final BA ba, View v, String eventName) {
		// Only eventName_click is wired in this stub; the B4A runtime's views also raise
		// eventName_longclick when the module has that sub.
		final String ev = eventName + "_click";
		if (eventName.length() > 0 && ba.subExists(ev)) v.setOnClickListener(x -> ba.raiseEvent(x, ev));
	}

	/** The view's AbsoluteLayout params, created when it has none or sits in an AbsoluteLayout; else null. */
	private AbsoluteLayout.LayoutParams abs() {
		View v = getObject();
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (p instanceof AbsoluteLayout.LayoutParams) return (AbsoluteLayout.LayoutParams) p;
		if (v.getParent() != null && !(v.getParent() instanceof AbsoluteLayout)) return null;
		AbsoluteLayout.LayoutParams n = new AbsoluteLayout.LayoutParams(p == null ? -2 : p.width, p == null ? -2 : p.height, 0, 0);
		v.setLayoutParams(n);
		return n;
	}

	private ViewGroup.LayoutParams params() {
		ViewGroup.LayoutParams p = abs();
		return p != null ? p : getObject().getLayoutParams();
	}

	public int getLeft() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		if (p instanceof AbsoluteLayout.LayoutParams) return ((AbsoluteLayout.LayoutParams) p).x;
		return p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).leftMargin : getObject().getLeft();
	}

	public int getTop() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		if (p instanceof AbsoluteLayout.LayoutParams) return ((AbsoluteLayout.LayoutParams) p).y;
		return p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).topMargin : getObject().getTop();
	}

	public int getWidth() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p != null && p.width >= 0 ? p.width : getObject().getWidth();
	}

	public int getHeight() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p != null && p.height >= 0 ? p.height : getObject().getHeight();
	}

	public void setLeft(int left) {
		ViewGroup.LayoutParams p = params();
		if (p instanceof AbsoluteLayout.LayoutParams) ((AbsoluteLayout.LayoutParams) p).x = left;
		else if (p instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams) p).leftMargin = left;
		getObject().setLayoutParams(p);
	}

	public void setTop(int top) {
		ViewGroup.LayoutParams p = params();
		if (p instanceof AbsoluteLayout.LayoutParams) ((AbsoluteLayout.LayoutParams) p).y = top;
		else if (p instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams) p).topMargin = top;
		getObject().setLayoutParams(p);
	}

	public void setWidth(int width) {
		ViewGroup.LayoutParams p = params();
		p.width = width;
		getObject().setLayoutParams(p);
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams p = params();
		p.height = height;
		getObject().setLayoutParams(p);
	}

	public void SetLayout(int left, int top, int width, int height) {
		setLeft(left);
		setTop(top);
		setWidth(width);
		setHeight(height);
	}

	public void setVisible(boolean visible) { getObject().setVisibility(visible ? View.VISIBLE : View.GONE); }
	public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
	public void setColor(int color) { getObject().setBackgroundColor(color); }
	public void setBackground(Drawable d) { getObject().setBackground(d); }

	public void SetBackgroundImageNew(Bitmap bitmap) {
		BitmapDrawable d = new BitmapDrawable(getObject().getResources(), bitmap);
		d.setGravity(android.view.Gravity.FILL);
		getObject().setBackground(d);
	}

	public Object getTag() { return getObject().getTag(); }
	public void setTag(Object tag) { getObject().setTag(tag); }
	public void setEnabled(boolean enabled) { getObject().setEnabled(enabled); }
	public boolean getEnabled() { return getObject().isEnabled(); }
	public boolean RequestFocus() { return getObject().requestFocus(); }
	public void Invalidate() { getObject().invalidate(); }
	public void RemoveView() { if (getObject().getParent() != null) ((ViewGroup) getObject().getParent()).removeView(getObject()); }
}
