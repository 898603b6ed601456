// Stand-in for the B4A runtime's BALayout: the absolute-position ViewGroup that holds activity and panel views.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

public class BALayout extends AbsoluteLayout {
	public static float scale = 1f;

	public BALayout(Context context) { super(context); }
	public BALayout(Context context, AttributeSet attrs) { super(context, attrs); }

	public static void setDeviceScale(float deviceScale) {
		scale = deviceScale;
		anywheresoftware.b4a.keywords.Common.Density = deviceScale;
	}
}
