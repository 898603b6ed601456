// Stand-in for the B4A SlidingMenu library's wrapper: puts a SlidingMenu over the current activity's content.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingMenuWrapper extends AbsObjectWrapper<SlidingMenu> {
	public static final int LEFT = SlidingMenu.LEFT;

	public void Initialize(BA ba, String eventName) {
		Activity a = ba.getCurrentActivity();
		SlidingMenu sm = new SlidingMenu(a);
		BALayout menu = new BALayout(a);
		menu.setBackgroundColor(android.graphics.Color.WHITE); // the menu lies over the content here, not behind it
		sm.setMenu(menu);
		((ViewGroup) a.findViewById(android.R.id.content)).addView(sm,
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		setObject(sm);
	}

	public void setBehindOffset(int px) { getObject().setBehindOffset(px); }
	public void setMode(int mode) { getObject().setMode(mode); }

	/** The menu panel (a BALayout). */
	public PanelWrapper getMenu() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) getObject().getMenu());
		return p;
	}

	public void ShowMenu() { getObject().showMenu(); }
	public void HideMenus() { getObject().showContent(); }
	public boolean getVisible() { return getObject().isMenuShowing(); }
}
