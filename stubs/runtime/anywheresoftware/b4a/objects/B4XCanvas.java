// Stand-in for the B4A runtime's B4XCanvas (+B4XRect, B4XPath): draws on a bitmap the size of a view,
// shown as the view's background.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public class B4XCanvas {
	private Canvas canvas;
	private Bitmap bitmap;
	private View view;
	private B4XRect target;

	/** The view's size is taken from its layout params until it has been laid out. */
	public void Initialize(B4XViewWrapper v) {
		view = (View) v.getObject();
		int w = view.getWidth() > 0 ? view.getWidth() : view.getLayoutParams().width;
		int h = view.getHeight() > 0 ? view.getHeight() : view.getLayoutParams().height;
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		target = new B4XRect(new RectF(0, 0, w, h));
		view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
	}

	public B4XRect getTargetRect() { return target; }

	public void ClipPath(B4XPath path) {
		canvas.save();
		canvas.clipPath(path.path);
	}

	public void RemoveClip() { canvas.restore(); }

	public void DrawBitmap(Bitmap b, B4XRect dest) { canvas.drawBitmap(b, null, dest.rect, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG)); }

	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		canvas.drawCircle(x, y, radius, p);
	}

	public void Invalidate() { view.invalidate(); }

	/** A copy of the drawing, independent of this canvas. */
	public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
		B4XViewWrapper.B4XBitmapWrapper b = new B4XViewWrapper.B4XBitmapWrapper();
		b.setObject(bitmap.copy(Bitmap.Config.ARGB_8888, false));
		return b;
	}

	public void Release() { canvas = null; }

	public static class B4XRect {
		final RectF rect;

		B4XRect(RectF rect) { this.rect = rect; }

		public float getCenterX() { return rect.centerX(); }
		public float getCenterY() { return rect.centerY(); }
		public float getWidth() { return rect.width(); }
	}

	public static class B4XPath {
		Path path;

		public void InitializeOval(B4XRect r) {
			path = new Path();
			path.addOval(r.rect, Path.Direction.CW);
		}
	}
}
