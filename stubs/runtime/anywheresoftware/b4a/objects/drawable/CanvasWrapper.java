// Stand-in for the B4A runtime's Canvas (+BitmapWrapper, RectWrapper): draws on a mutable bitmap, either a
// given one or one shown as a view's background.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
	private Canvas canvas;
	private Bitmap bitmap;

	/** Draws on a bitmap of the view's size (its layout params before the first layout), set as its background. */
	public void Initialize(View view) {
		// The view's current background is not drawn onto the new bitmap in this stub, unlike B4A,
		// whose Canvas.Initialize draws the view's background onto the canvas first.
		int w = view.getWidth() > 0 ? view.getWidth() : view.getLayoutParams().width;
		int h = view.getHeight() > 0 ? view.getHeight() : view.getLayoutParams().height;
		Initialize2(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
		view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
	}

	public void Initialize2(Bitmap mutableBitmap) {
		bitmap = mutableBitmap;
		canvas = new Canvas(bitmap);
	}

	public void DrawBitmap(Bitmap b, Rect src, Rect dest) { canvas.drawBitmap(b, src, dest, new Paint(Paint.FILTER_BITMAP_FLAG)); }

	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		Paint p = paint(color, strokeWidth);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		canvas.drawCircle(x, y, radius, p);
	}

	public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
		canvas.drawLine(x1, y1, x2, y2, paint(color, strokeWidth));
	}

	/** textSize is in B4A units (dip-like), scaled by the display density. */
	public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float textSize, int color, Paint.Align align) {
		Paint p = paint(color, 0);
		p.setTypeface(typeface);
		p.setTextSize(textSize * BA.applicationContext.getResources().getDisplayMetrics().density);
		p.setTextAlign(align);
		canvas.drawText(text, x, y, p);
	}

	public BitmapWrapper getBitmap() {
		BitmapWrapper b = new BitmapWrapper();
		b.setObject(bitmap);
		return b;
	}

	private static Paint paint(int color, float strokeWidth) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStrokeWidth(strokeWidth);
		return p;
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		/** Loads an image file; dir may be File.getDirAssets(). */
		public void Initialize(String dir, String file) throws IOException {
			try (InputStream in = File.OpenInput(dir, file).getObject()) {
				Bitmap b = BitmapFactory.decodeStream(in);
				if (b == null) throw new IOException("Error loading bitmap: " + file);
				setObject(b);
			}
		}

		public void InitializeMutable(int width, int height) { setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)); }
		public int getWidth() { return getObject().getWidth(); }
		public int getHeight() { return getObject().getHeight(); }
		public int GetPixel(int x, int y) { return getObject().getPixel(x, y); }
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) { setObject(new Rect(left, top, right, bottom)); }
	}
}
