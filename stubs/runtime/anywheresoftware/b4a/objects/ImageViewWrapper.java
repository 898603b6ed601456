// Stand-in for the B4A runtime's ImageViewWrapper: an ImageView whose Gravity decides how the bitmap is fitted.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	private int gravity = android.view.Gravity.FILL;

	@Override
	protected ImageView createView(Context context) { return new ImageView(context); }

	public void setGravity(int gravity) {
		this.gravity = gravity;
		getObject().setScaleType(gravity == android.view.Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
		if (getObject().getBackground() instanceof BitmapDrawable) ((BitmapDrawable) getObject().getBackground()).setGravity(gravity);
	}

	public void setBitmap(Bitmap bitmap) {
		setGravity(gravity);
		getObject().setImageBitmap(bitmap);
	}

	@Override
	public void SetBackgroundImageNew(Bitmap bitmap) {
		super.SetBackgroundImageNew(bitmap);
		((BitmapDrawable) getObject().getBackground()).setGravity(gravity);
	}
}
