// Stand-in for the B4A XmlLayoutBuilder library: looks up the app's resource ids by type and name.
package anywheresoftware.b4a.object;

import android.content.Context;
import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
	public int GetResourceId(String type, String name) {
		Context c = BA.applicationContext;
		return c.getResources().getIdentifier(name, type, c.getPackageName());
	}
}
