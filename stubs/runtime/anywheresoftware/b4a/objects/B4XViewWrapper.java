// Stand-in for the B4A runtime's B4XViewWrapper (+B4XBitmapWrapper, XUI): a cross-platform view handle
// over any android View, its bitmap type and the XUI helper.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Wraps any Android View as a B4XView handle, with a bitmap type and XUI helper; unlike the real
 * B4XView, SetLayoutAnimated in this stub ignores its duration and sets the new position and size
 * at once, where B4A animates the change over that many milliseconds.
 */
public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	private View view() { return (View) getObject(); }

	private ConcreteViewWrapper vw() { return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), view()); }

	public B4XViewWrapper GetView(int index) {
		return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), ((ViewGroup) view()).getChildAt(index));
	}

	public int getNumberOfViews() { return ((ViewGroup) view()).getChildCount(); }

	public void AddView(View v, int left, int top, int width, int height) {
		((ViewGroup) view()).addView(v, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public void RemoveAllViews() { ((ViewGroup) view()).removeAllViews(); }

	public String getText() { return ((TextView) view()).getText().toString(); }
	public void setText(CharSequence text) { ((TextView) view()).setText(text); }
	public void setTextColor(int color) { ((TextView) view()).setTextColor(color); }
	public Object getTag() { return view().getTag(); }
	public void setTag(Object tag) { view().setTag(tag); }
	public void setColor(int color) { view().setBackgroundColor(color); }
	public void setVisible(boolean visible) { view().setVisibility(visible ? View.VISIBLE : View.GONE); }
	public boolean getVisible() { return view().getVisibility() == View.VISIBLE; }
	public int getLeft() { return vw().getLeft(); }
	public int getTop() { return vw().getTop(); }
	public int getWidth() { return vw().getWidth(); }
	public int getHeight() { return vw().getHeight(); }
	public void SetBitmap(Bitmap bitmap) { ((ImageView) view()).setImageBitmap(bitmap); }
	public boolean RequestFocus() { return view().requestFocus(); }

	/** Moves and resizes at once (no animation). */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) { vw().SetLayout(left, top, width, height); }

	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public int getWidth() { return getObject().getWidth(); }
		public int getHeight() { return getObject().getHeight(); }

		public B4XBitmapWrapper Crop(int left, int top, int width, int height) {
			return wrap(Bitmap.createBitmap(getObject(), left, top, width, height));
		}

		public B4XBitmapWrapper Resize(int width, int height, boolean keepRatio) {
			if (keepRatio) {
				float r = Math.min(width / (float) getWidth(), height / (float) getHeight());
				width = Math.max(1, Math.round(getWidth() * r));
				height = Math.max(1, Math.round(getHeight() * r));
			}
			return wrap(Bitmap.createScaledBitmap(getObject(), width, height, true));
		}

		static B4XBitmapWrapper wrap(Bitmap b) {
			B4XBitmapWrapper w = new B4XBitmapWrapper();
			w.setObject(b);
			return w;
		}
	}

	public static class XUI {
		public static final int Color_White = android.graphics.Color.WHITE;

		/** A new panel (BALayout) created in the current activity's context. */
		public B4XViewWrapper CreatePanel(BA ba, String eventName) {
			PanelWrapper p = new PanelWrapper();
			p.Initialize(ba, eventName);
			return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.getObject());
		}

		public B4XBitmapWrapper LoadBitmap(String dir, String file) throws Exception {
			CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
			b.Initialize(dir, file);
			return B4XBitmapWrapper.wrap(b.getObject());
		}
	}
}
