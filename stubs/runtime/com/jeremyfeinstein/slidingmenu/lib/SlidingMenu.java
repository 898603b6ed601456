// Stand-in for the SlidingMenu library's SlidingMenu: an overlay holding the menu panel at the left, a shadow
// beside it and, right of that, the uncovered strip of content (behindOffset wide) that closes the menu on touch.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class SlidingMenu extends ViewGroup {
	public static final int LEFT = 0;

	public interface OnOpenListener {
		void onOpen();
	}

	public interface OnCloseListener {
		void onClose();
	}

	private final View shadow;
	private View menu;
	private int behindOffset, shadowWidth;
	private OnOpenListener openListener;
	private OnCloseListener closeListener;

	public SlidingMenu(Context context) {
		super(context);
		shadow = new View(context);
		addView(shadow);
		setVisibility(GONE);
	}

	public void setMenu(View v) {
		menu = v;
		addView(v, 0);
	}

	public View getMenu() { return menu; }
	public void setMode(int mode) { } // only LEFT exists here
	public void setTouchmodeMarginThreshold(int px) { } // no swipe gestures in the stand-in
	public void setShadowDrawable(Drawable d) { shadow.setBackground(d); }
	public void setOnOpenListener(OnOpenListener l) { openListener = l; }
	public void setOnCloseListener(OnCloseListener l) { closeListener = l; }

	public void setShadowWidth(int px) {
		shadowWidth = px;
		requestLayout();
	}

	public void setBehindOffset(int px) {
		behindOffset = px;
		requestLayout();
	}

	public boolean isMenuShowing() { return getVisibility() == VISIBLE; }

	/**
	 * Opens at once by making the overlay visible, with no slide, unlike the library's showMenu,
	 * which animates the content aside; showContent likewise closes without animation.
	 */
	public void showMenu() {
		if (isMenuShowing()) return;
		setVisibility(VISIBLE);
		if (openListener != null) openListener.onOpen();
	}

	public void showContent() {
		if (!isMenuShowing()) return;
		setVisibility(GONE);
		if (closeListener != null) closeListener.onClose();
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		int w = MeasureSpec.getSize(widthSpec), h = MeasureSpec.getSize(heightSpec);
		setMeasuredDimension(w, h);
		menu.measure(MeasureSpec.makeMeasureSpec(w - behindOffset, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
		shadow.measure(MeasureSpec.makeMeasureSpec(shadowWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int mw = r - l - behindOffset;
		menu.layout(0, 0, mw, b - t);
		shadow.layout(mw, 0, mw + shadowWidth, b - t);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_UP && e.getX() >= menu.getRight()) showContent();
		return true;
	}
}
