// Stand-in for the B4A AppCompat library's ACMenu: wraps an android.view.Menu.
package de.amberhome.objects.appcompat;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import anywheresoftware.b4a.AbsObjectWrapper;

public class ACMenuWrapper extends AbsObjectWrapper<Menu> {
	public ACMenuWrapper(Menu menu) { setObject(menu); }

	public ACMenuItemWrapper Add2(int itemId, int order, String title, Drawable icon) {
		MenuItem mi = getObject().add(Menu.NONE, itemId, order, title);
		if (icon != null) mi.setIcon(icon);
		return item(mi);
	}

	public int Size() { return getObject().size(); }
	public ACMenuItemWrapper GetItem(int index) { return item(getObject().getItem(index)); }

	private static ACMenuItemWrapper item(MenuItem mi) {
		ACMenuItemWrapper w = new ACMenuItemWrapper();
		w.setObject(mi);
		return w;
	}
}
