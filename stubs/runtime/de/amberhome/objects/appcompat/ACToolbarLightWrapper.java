// Stand-in for the B4A AppCompat library's ACToolbarLight: a layout-bound androidx Toolbar raising
// <name>_menuitemclick(ACMenuItemWrapper) and <name>_navigationitemclick.
package de.amberhome.objects.appcompat;

import androidx.appcompat.widget.Toolbar;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACToolbarLightWrapper extends ViewWrapper<Toolbar> {
	public void InitMenuListener() {
		Toolbar t = getObject();
		// The toolbar serves as the activity's action bar, so the activity's options menu (activity_createmenu) is its menu.
		if (ba.activity instanceof androidx.appcompat.app.AppCompatActivity && ((androidx.appcompat.app.AppCompatActivity) ba.activity).getSupportActionBar() == null)
		{
			((androidx.appcompat.app.AppCompatActivity) ba.activity).setSupportActionBar(t);
			((androidx.appcompat.app.AppCompatActivity) ba.activity).getSupportActionBar().setDisplayShowTitleEnabled(false); // the layout has its own title
		}
		t.setOnMenuItemClickListener(mi -> {
			ACMenuItemWrapper w = new ACMenuItemWrapper();
			w.setObject(mi);
			ba.raiseEvent(t, eventName + "_menuitemclick", w);
			return true;
		});
		t.setNavigationOnClickListener(v -> ba.raiseEvent(t, eventName + "_navigationitemclick"));
	}

	/** The toolbar's own menu, the one shown to the user. */
	public ACMenuWrapper getMenu() { return new ACMenuWrapper(getObject().getMenu()); }
	public CharSequence getSubTitle() { return getObject().getSubtitle(); }
}
