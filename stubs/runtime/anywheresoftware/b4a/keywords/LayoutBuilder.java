// Stand-in for the B4A runtime's LayoutBuilder: loads an XML layout (views tagged with their designer names)
// into a parent, binds the module's view fields, then runs the layout's designer script (AutoScaleAll included).
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;
	/** Screen diagonal in dip, read when a layout is loaded. */
	private static double screenDiagonalDip = Math.hypot(320, 480);

	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) { this.vw = vw; }
	}

	public static void setScaleRate(double rate) { scaleRate = rate; }

	/** AutoScaleAll: factor = 1 + rate * (screen diagonal / design diagonal - 1), on position, size and text;
	 *  the XML layouts are drawn for a 360x640 dip variant. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double f = 1 + scaleRate * (screenDiagonalDip / Math.hypot(360, 640) - 1);
		for (ViewWrapperAndAnchor a : views.values()) {
			View v = a.vw.getObject();
			if (!(v.getLayoutParams() instanceof AbsoluteLayout.LayoutParams)) continue;
			AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
			p.x = (int) (p.x * f);
			p.y = (int) (p.y * f);
			if (p.width > 0) p.width = (int) (p.width * f);
			if (p.height > 0) p.height = (int) (p.height * f);
			v.setLayoutParams(p);
			if (v instanceof TextView) ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) v).getTextSize() * f));
		}
	}

	/** LoadLayout of activities and panels: res/layout/<name lower-case>.xml, its root's children added to parent. */
	public static void loadLayout(String name, BA ba, ViewGroup parent) {
		String lname = name.toLowerCase(BA.cul);
		Context ctx = parent.getContext();
		String pkg = BA.packageName != null ? BA.packageName : ctx.getPackageName();
		int id = ctx.getResources().getIdentifier(lname, "layout", pkg);
		if (id == 0) throw new RuntimeException("Layout not found: " + name);
		ViewGroup root = (ViewGroup) LayoutInflater.from(ctx).inflate(id, parent, false);
		ArrayList<View> kids = new ArrayList<>();
		for (int i = 0; i < root.getChildCount(); i++) kids.add(root.getChildAt(i));
		root.removeAllViews();
		LinkedHashMap<String, View> tagged = new LinkedHashMap<>();
		for (View k : kids) {
			parent.addView(k);
			collect(k, tagged);
		}
		Object holder = ba.target != null ? ba.target : ba.activity != null ? ba.activity : ba.getCurrentActivity();
		Object callback = ba.target != null || holder == null ? holder : holder.getClass();
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		ArrayList<Object[]> customViews = new ArrayList<>();
		for (java.util.Map.Entry<String, View> e : tagged.entrySet()) {
			String n = e.getKey();
			View v = e.getValue();
			ViewWrapper<?> vw = null;
			Object custom = null;
			try {
				Field f = field(holder, "_" + n);
				Class<?> t = f == null ? null : f.getType();
				Object value = null;
				if (t != null && ViewWrapper.class.isAssignableFrom(t)) {
					@SuppressWarnings("unchecked") ViewWrapper<View> w = (ViewWrapper<View>) t.getDeclaredConstructor().newInstance();
					w.setObject(v);
					w.innerInitialize(ba, n, true);
					value = vw = w;
				} else if (t != null && B4XViewWrapper.class.isAssignableFrom(t)) {
					B4XViewWrapper w = (B4XViewWrapper) t.getDeclaredConstructor().newInstance();
					w.setObject(v);
					ViewWrapper.wireClick(ba, v, n);
					value = w;
				} else if (t != null && method(t, "_designercreateview") != null) {
					value = custom = createCustomView(t, ba, callback, n, v);
				} else {
					ViewWrapper.wireClick(ba, v, n);
				}
				if (value != null) f.set(java.lang.reflect.Modifier.isStatic(f.getModifiers()) ? null : holder, value);
			} catch (ReflectiveOperationException ex) {
				throw wrap(ex);
			}
			if (vw == null) {
				vw = new ConcreteViewWrapper();
				((ConcreteViewWrapper) vw).setObject(v);
			}
			views.put(n, new ViewWrapperAndAnchor(vw));
			if (custom != null) customViews.add(new Object[] {custom, vw});
		}
		runScript(pkg, lname, views, parent, ctx);
		for (Object[] c : customViews) {
			Method r = method(c[0].getClass(), "_base_resize");
			ViewWrapper<?> vw = (ViewWrapper<?>) c[1];
			if (r != null) invoke(r, c[0], (double) vw.getWidth(), (double) vw.getHeight());
		}
	}

	private static void collect(View v, LinkedHashMap<String, View> out) {
		if (v.getTag() instanceof String && ((String) v.getTag()).length() > 0) out.put(((String) v.getTag()).toLowerCase(BA.cul), v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
	}

	/** A B4A class as custom view: new X(), _initialize(ba, callback (module Class or class instance), eventName), _designercreateview(base, lbl, props). */
	private static Object createCustomView(Class<?> t, BA ba, Object callback, String n, View base) throws ReflectiveOperationException {
		Object o = t.getDeclaredConstructor().newInstance();
		invoke(method(t, "_initialize"), o, ba, callback, n);
		// Here the label is a blank TextView and props is an empty Map, unlike B4A, which passes a
		// label carrying the designer's text settings and a Map filled with the view's designer
		// properties, so a custom view that reads its properties in _designercreateview finds
		// none.
		LabelWrapper lbl = new LabelWrapper();
		lbl.setObject(new TextView(base.getContext()));
		Map props = new Map();
		props.Initialize();
		invoke(method(t, "_designercreateview"), o, base, lbl, props);
		return o;
	}

	private static void runScript(String pkg, String lname, LinkedHashMap<String, ViewWrapperAndAnchor> views, ViewGroup parent, Context ctx) {
		Class<?> script;
		try {
			script = Class.forName(pkg + ".designerscripts.LS_" + lname);
		} catch (ClassNotFoundException e) {
			return;
		}
		DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
		screenDiagonalDip = Math.hypot(dm.widthPixels, dm.heightPixels) / dm.density;
		ViewGroup.LayoutParams p = parent.getLayoutParams();
		int w = p != null && p.width > 0 ? p.width : parent.getWidth();
		int h = p != null && p.height > 0 ? p.height : parent.getHeight();
		try {
			invoke(script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class), null, views, w, h, dm.density);
		} catch (NoSuchMethodException e) {
			throw wrap(e);
		}
	}

	private static Field field(Object holder, String name) {
		if (holder == null) return null;
		for (Class<?> c = holder.getClass(); c != null; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields())
				if (f.getName().equalsIgnoreCase(name)) {
					f.setAccessible(true);
					return f;
				}
		}
		return null;
	}

	private static Method method(Class<?> c, String name) {
		for (Method m : c.getMethods()) if (m.getName().equalsIgnoreCase(name)) return m;
		return null;
	}

	private static Object invoke(Method m, Object target, Object... args) {
		try {
			return m.invoke(target, args);
		} catch (ReflectiveOperationException e) {
			throw wrap(e);
		}
	}

	private static RuntimeException wrap(Throwable t) {
		if (t instanceof InvocationTargetException && t.getCause() != null) t = t.getCause();
		if (t instanceof Error) throw (Error) t;
		return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
	}
}
