// Stand-in for the B4A runtime's IntentWrapper: builds an android Intent (action, data, type, extras, flags).
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	/** An empty uri means no data. */
	public void Initialize(String action, String uri) {
		setObject(uri == null || uri.length() == 0 ? new Intent(action) : new Intent(action, Uri.parse(uri)));
	}

	public void SetType(String type) { getObject().setDataAndType(getObject().getData(), type); }

	public void PutExtra(Object name, Object value) {
		String n = String.valueOf(name);
		Intent i = getObject();
		if (value instanceof Parcelable) i.putExtra(n, (Parcelable) value);
		else if (value instanceof Integer) i.putExtra(n, (int) (Integer) value);
		else if (value instanceof Boolean) i.putExtra(n, (boolean) (Boolean) value);
		else if (value instanceof java.io.Serializable && !(value instanceof String)) i.putExtra(n, (java.io.Serializable) value);
		else i.putExtra(n, String.valueOf(value));
	}

	public Object GetExtra(String name) { return getObject().getExtras().get(name); }

	public int getFlags() { return getObject().getFlags(); }
	public void setFlags(int flags) { getObject().setFlags(flags); }
}
