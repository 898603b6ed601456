// Stand-in for the B4A runtime's Common: the B4A keywords (dialogs, toasts, activity starting, maths,
// number formatting, WaitFor and friends) that generated code calls statically.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1f;
	public static final File File = new File();
	public static final Colors Colors = new Colors();
	public static final Bit Bit = new Bit();
	public static final Gravity Gravity = new Gravity();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final DateTime DateTime = new DateTime();
	public static final KeyCodes KeyCodes = new KeyCodes();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static final B4AApplication Application = new B4AApplication();
	private static ProgressDialog progressDialog;

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	/**
	 * The id and colour arguments are ignored here and every message goes to the Android log under
	 * the tag B4A, unlike B4A, where LogColor shows the text in its given colour in the IDE log.
	 */
	public static void LogImpl(String id, String msg, int color) { Log.i("B4A", String.valueOf(msg)); }

	public static Exception LastException(BA ba) {
		Exception e = ba.getLastException();
		return e != null ? e : new Exception("");
	}

	public static boolean IsNumber(String s) {
		return s != null && s.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
	}

	public static boolean Not(boolean b) { return !b; }
	public static char Chr(int code) { return (char) code; }
	public static double Min(double a, double b) { return Math.min(a, b); }
	public static double Sqrt(double v) { return Math.sqrt(v); }
	public static double Power(double base, double exp) { return Math.pow(base, exp); }
	public static double SinD(double deg) { return Math.sin(Math.toRadians(deg)); }
	public static double CosD(double deg) { return Math.cos(Math.toRadians(deg)); }

	public static int DipToCurrent(int dip) { return (int) (Density * dip); }

	public static int PerXToCurrent(float percent, BA ba) { return (int) (percent / 100f * size(ba, true)); }
	public static int PerYToCurrent(float percent, BA ba) { return (int) (percent / 100f * size(ba, false)); }

	/** Width or height of the current activity's root BALayout (the screen before its first layout). */
	private static int size(BA ba, boolean width) {
		View v = ba.vg;
		Activity a = ba.getCurrentActivity();
		if (v == null && a != null) {
			ViewGroup content = a.findViewById(android.R.id.content);
			if (content != null && content.getChildCount() > 0) v = content.getChildAt(0);
		}
		int s = v == null ? 0 : width ? v.getWidth() : v.getHeight();
		if (s <= 0 && v != null && v.getLayoutParams() != null) s = width ? v.getLayoutParams().width : v.getLayoutParams().height;
		if (s <= 0) {
			DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
			s = width ? dm.widthPixels : dm.heightPixels;
		}
		return s;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) throws Exception {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, file);
		return b;
	}

	/** Starts an activity module (its Class or name) or an Intent from the current activity. */
	public static void StartActivity(BA ba, Object component) {
		Activity a = ba.getCurrentActivity();
		Context ctx = a != null ? a : BA.applicationContext;
		Intent i;
		if (component instanceof Intent) i = (Intent) component;
		else {
			try {
				i = new Intent(ctx, component instanceof Class ? (Class<?>) component
						: Class.forName(BA.packageName + "." + String.valueOf(component).toLowerCase(BA.cul)));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}
		if (a == null) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(i);
	}

	public static void ToastMessageShow(CharSequence msg, boolean longDuration) {
		Toast.makeText(BA.applicationContext, msg, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) { ProgressDialogShow2(ba, text, true); }

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		Activity a = ba.getCurrentActivity();
		if (a == null) return;
		progressDialog = new ProgressDialog(a);
		progressDialog.setMessage(text);
		progressDialog.setCancelable(cancelable);
		progressDialog.show();
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
		progressDialog = null;
	}

	/** B4A's modal box: shown with an OK button; returns at once (callers go on, see PROJECT.md). */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Activity a = ba.getCurrentActivity();
		if (a == null) return;
		AlertDialog d = new AlertDialog.Builder(a).setTitle(title).setMessage(message).setPositiveButton("OK", null).create();
		d.show();
		anywheresoftware.b4a.Msgbox.register(d);
	}

	public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		return Msgbox2Async(message, title, "OK", "", "", null, ba, true);
	}

	/** Raises msgbox_result(DialogResponse) through ba when a button is pressed or the box is cancelled. */
	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		Activity a = ba.getCurrentActivity();
		if (a == null) return null;
		AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setMessage(message).setCancelable(cancelable);
		final AlertDialog[] dlg = new AlertDialog[1];
		if (positive.length() > 0) b.setPositiveButton(positive, (d, w) -> result(ba, dlg[0], DialogResponse.POSITIVE));
		if (cancel.length() > 0) b.setNeutralButton(cancel, (d, w) -> result(ba, dlg[0], DialogResponse.CANCEL));
		if (negative.length() > 0) b.setNegativeButton(negative, (d, w) -> result(ba, dlg[0], DialogResponse.NEGATIVE));
		b.setOnCancelListener(d -> result(ba, dlg[0], DialogResponse.CANCEL));
		if (icon != null && icon.IsInitialized())
			b.setIcon(new android.graphics.drawable.BitmapDrawable(a.getResources(), icon.getObject()));
		dlg[0] = b.create();
		dlg[0].show();
		return dlg[0];
	}

	private static void result(BA ba, Object dialog, int code) { ba.raiseEvent2(dialog, true, "msgbox_result", false, code); }

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) { ba.waitFor(event, rs, senderFilter); }

	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) { BA.returnFromResumableSub(rs, value); }

	public static Object Sender(BA ba) { return BA.senderHolder.get(); }

	/** Calls sub on a module (Class, activity, class instance or BA) right away, with two arguments. */
	public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		return BA.moduleBA(component).raiseEvent2(null, true, sub, false, arg1, arg2);
	}

	/** java.text semantics: the minimum fraction digits win over a smaller maximum. */
	public static String NumberFormat2(double value, int minInts, int maxFracs, int minFracs, boolean grouping) {
		DecimalFormat f = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
		f.setRoundingMode(RoundingMode.HALF_UP);
		f.setGroupingUsed(grouping);
		f.setGroupingSize(3);
		f.setMinimumIntegerDigits(minInts);
		f.setMaximumFractionDigits(maxFracs);
		f.setMinimumFractionDigits(minFracs);
		return f.format(value);
	}

	/** Smart string conversion; only the plain form (empty format) is used: numbers as NumberToString. */
	public static String SmartStringFormatter(String format, Object value) {
		// The format argument is ignored in this stub, so a number or date format written inside a
		// smart string gives the plain form here, unlike B4A, which applies that format.
		if (value instanceof Number && !(value instanceof Long && Math.abs((Long) value) >= 1e15))
			return BA.NumberToString(((Number) value).doubleValue());
		return String.valueOf(value);
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) {
		return new String(data, start, length, Charset.forName(charset));
	}

	public static Map createMap(Object[] keyValuePairs) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i + 1 < keyValuePairs.length; i += 2) m.Put(keyValuePairs[i], keyValuePairs[i + 1]);
		return m;
	}
}
