// Stand-in for the B4A AppCompat library's ACActionBar: the current AppCompat activity's support action bar.
package de.amberhome.objects.appcompat;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import anywheresoftware.b4a.BA;

public class ACActionBar {
	private ActionBar bar;

	public void Initialize(BA ba) { bar = ((AppCompatActivity) ba.getCurrentActivity()).getSupportActionBar(); }

	/** No-op when the activity's theme has no action bar. */
	public void setShowUpIndicator(boolean show) {
		if (bar != null) bar.setDisplayHomeAsUpEnabled(show);
	}
}
