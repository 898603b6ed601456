// Stand-in for the B4A runtime's RuntimePermissions: checks a permission and always answers later with
// activity_permissionresult(permission, granted).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;
import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	/** Granted: the event is posted now; otherwise the current activity asks and its onRequestPermissionsResult raises it. */
	public void CheckAndRequest(BA ba, String permission) {
		Activity a = ba.getCurrentActivity();
		boolean granted = (a != null ? a : BA.applicationContext).checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
		if (granted || a == null) ba.raiseEventFromUI(null, "activity_permissionresult", permission, granted);
		else
			a.requestPermissions(new String[] {permission}, 1);
	}
}
