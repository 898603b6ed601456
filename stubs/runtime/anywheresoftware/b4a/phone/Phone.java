// Stand-in for the B4A Phone library: SDK version, system settings and the browser intent.
package anywheresoftware.b4a.phone;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import anywheresoftware.b4a.BA;

public class Phone {
	public static int getSdkVersion() { return Build.VERSION.SDK_INT; }

	/** The Settings.Secure value, else the Settings.System one, else "". */
	public static String GetSettings(String name) {
		ContentResolver cr = BA.applicationContext.getContentResolver();
		String v = Settings.Secure.getString(cr, name);
		if (v == null) v = Settings.System.getString(cr, name);
		return v == null ? "" : v;
	}

	public static class PhoneIntents {
		public static Object OpenBrowser(String url) { return new Intent(Intent.ACTION_VIEW, Uri.parse(url)); }
	}
}
