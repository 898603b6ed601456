// Stand-in for the B4A runtime's BA: module sub tables, event dispatch, WaitFor/resumable subs and the
// process/activity/class contexts generated code runs in.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;
	public static Locale cul = Locale.US;
	public static String packageName;
	public static ThreadLocal<Object> senderHolder = new ThreadLocal<>();
	/** The activity that last got created or resumed, in any module. */
	static WeakReference<Activity> lastResumed;
	private static final ArrayList<Waiter> waiters = new ArrayList<>();

	public BA processBA;
	public Activity activity;
	public HashMap<String, Method> htSubs;
	public SharedProcessBA sharedProcessBA;
	public final Context context;
	public final BALayout vg;
	public final String className;
	/** The class instance of a class BA (null for process and activity BAs). */
	public final Object target;
	public final BA parent;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		boolean paused;
		Exception lastException;
		IOnActivityResult onResult;
		/** Events from other threads that arrived while the activity was paused: raised when it resumes. */
		final ArrayList<Runnable> whilePaused = new ArrayList<>();
	}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	private static final class Waiter {
		SharedProcessBA module; String event; Object filter; ResumableSub rs; BA ba;
	}

	public BA(Context ctx, BALayout layout, BA processBA, String pkg, String className) {
		context = ctx;
		vg = layout;
		this.className = className;
		target = null;
		parent = null;
		if (ctx != null) applicationContext = ctx.getApplicationContext();
		packageName = pkg;
		if (processBA == null) {
			sharedProcessBA = new SharedProcessBA();
		} else {
			this.processBA = processBA;
			sharedProcessBA = processBA.sharedProcessBA;
			htSubs = processBA.htSubs;
			if (ctx instanceof Activity) {
				activity = (Activity) ctx;
				lastResumed = new WeakReference<>(activity);
			}
		}
	}

	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
		this.parent = parent;
		this.target = target;
		this.htSubs = htSubs;
		this.className = className;
		context = parent == null ? applicationContext : parent.context;
		vg = null;
		sharedProcessBA = new SharedProcessBA();
	}

	public void loadHtSubs(Class<?> c) {
		htSubs = new HashMap<>();
		for (Method m : c.getDeclaredMethods()) {
			if (!m.getName().startsWith("_")) continue;
			m.setAccessible(true);
			htSubs.put(m.getName().toLowerCase(cul), m);
		}
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.paused = paused;
		if (!paused) {
			for (Runnable r : sharedProcessBA.whilePaused) handler.post(r);
			sharedProcessBA.whilePaused.clear();
		}
	}

	public boolean subExists(String sub) {
		BA m = module();
		return m.htSubs != null && m.htSubs.containsKey("_" + sub.toLowerCase(cul));
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		BA m = module();
		Method mt = m.htSubs == null ? null : m.htSubs.get("_" + hook.toLowerCase(cul));
		if (mt == null) return false;
		return Boolean.TRUE.equals(invoke(mt, Modifier.isStatic(mt.getModifiers()) ? null : target, args));
	}

	private BA module() { return processBA != null ? processBA : this; }

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		BA m = module();
		event = event.toLowerCase(cul);
		if (!allowDuringPause && m.sharedProcessBA.paused) return null;
		if (event.equals("activity_resume")) {
			Activity a = m.moduleActivity();
			if (a != null) lastResumed = new WeakReference<>(a);
		}
		if (resumeWaiter(m.sharedProcessBA, event, sender, params)) return null;
		if (m.target instanceof SubDelegator) {
			try {
				Object r = ((SubDelegator) m.target).callSub("_" + event, sender, params);
				if (r != SubDelegator.SubNotFound) return r;
			} catch (Exception e) {
				throw rethrow(e);
			}
		}
		Method mt = m.htSubs == null ? null : m.htSubs.get("_" + event);
		if (mt == null) {
			if (throwErrorIfMissing) throw new RuntimeException("Sub _" + event + " was not found in " + m.className);
			return null;
		}
		Object t = null;
		if (!Modifier.isStatic(mt.getModifiers())) t = m.target != null ? m.target : m.moduleActivity();
		Object old = senderHolder.get();
		senderHolder.set(sender);
		try {
			return invoke(mt, t, params);
		} finally {
			senderHolder.set(old);
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		raiseEventFromDifferentThread(sender, null, 0, event, false, params);
	}

	/** Raised on the main thread; an activity module that is paused gets it when it resumes, a closed one never. */
	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwErrorIfMissing, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				SharedProcessBA shared = module().sharedProcessBA;
				if (shared.paused && shared.activityBA != null && shared.activityBA.get() != null) {
					if (!shared.activityBA.get().activity.isFinishing()) shared.whilePaused.add(this);
					return;
				}
				raiseEvent2(sender, true, event, throwErrorIfMissing, params);
			}
		});
	}

	private static Object invoke(Method mt, Object target, Object[] params) {
		try {
			return mt.invoke(target, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			throw rethrow(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	static RuntimeException rethrow(Throwable t) {
		if (t instanceof InvocationTargetException && t.getCause() != null) t = t.getCause();
		if (t instanceof RuntimeException) return (RuntimeException) t;
		if (t instanceof Error) throw (Error) t;
		return new RuntimeException(t);
	}

	// ---- WaitFor / resumable subs ----

	/** Common.WaitFor: rs is resumed by the next matching event of this BA's module; it replaces an older wait for the same event and sender. */
	public void waitFor(String event, ResumableSub rs, Object senderFilter) {
		Waiter w = new Waiter();
		w.module = module().sharedProcessBA;
		w.event = event.toLowerCase(cul);
		w.filter = senderFilter;
		w.rs = rs;
		w.ba = this;
		synchronized (waiters) {
			waiters.removeIf(o -> o.rs == rs || (o.module == w.module && o.event.equals(w.event) && unwrap(o.filter) == unwrap(senderFilter)));
			waiters.add(w);
		}
	}

	private static Object unwrap(Object o) { return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObject() : o; }

	private static boolean resumeWaiter(SharedProcessBA module, String event, Object sender, Object[] params) {
		Waiter found = null;
		synchronized (waiters) {
			for (Iterator<Waiter> it = waiters.iterator(); it.hasNext(); ) {
				Waiter w = it.next();
				if ((module == null || w.module == module) && w.event.equals(event)
						&& (w.filter == null || unwrap(w.filter) == unwrap(sender))) {
					it.remove();
					found = w;
					break;
				}
			}
		}
		if (found == null) return false;
		try {
			found.rs.resume(found.ba, params);
		} catch (Exception e) {
			throw rethrow(e);
		}
		return true;
	}

	/** Common.ReturnFromResumableSub: posts complete(value) to whoever waits on rs; dropped if nobody does. */
	public static void returnFromResumableSub(final ResumableSub rs, final Object value) {
		handler.post(() -> resumeWaiter(null, "complete", rs, new Object[] {value}));
	}

	// ---- contexts ----

	private Activity moduleActivity() {
		if (activity != null) return activity;
		WeakReference<BA> r = sharedProcessBA == null ? null : sharedProcessBA.activityBA;
		BA a = r == null ? null : r.get();
		return a == null ? null : a.activity;
	}

	/** This BA's activity, else its module's current activity, else the parent's, else the last resumed one. */
	public Activity getCurrentActivity() {
		Activity a = moduleActivity();
		if (a == null && parent != null) a = parent.getCurrentActivity();
		Activity last = lastResumed == null ? null : lastResumed.get();
		if (a == null || ((a.isFinishing() || a.isDestroyed()) && last != null && !last.isFinishing())) a = last;
		return a;
	}

	/** Class of an activity/service module -> its processBA; activity -> its module's; class instance -> its ba; BA -> itself. */
	public static BA moduleBA(Object component) {
		if (component == null || component instanceof BA) return (BA) component;
		try {
			if (component instanceof Class) return (BA) ((Class<?>) component).getField("processBA").get(null);
			if (component instanceof Activity) return moduleBA(component.getClass());
			if (component instanceof B4AClass) return ((B4AClass) component).getBA();
			for (Class<?> c = component.getClass(); c != null; c = c.getSuperclass()) {
				try {
					Field f = c.getDeclaredField("ba");
					f.setAccessible(true);
					return (BA) f.get(component);
				} catch (NoSuchFieldException e) {
					// keep looking in the superclass
				}
			}
		} catch (Exception e) {
			throw rethrow(e);
		}
		throw new RuntimeException("Not a module: " + component);
	}

	public void setLastException(Exception e) { module().sharedProcessBA.lastException = e; }

	public Exception getLastException() { return module().sharedProcessBA.lastException; }

	/** Starts intent from the current activity; its result goes to ion (one pending result per module). */
	public void startActivityForResult(IOnActivityResult ion, Intent intent) {
		sharedProcessBA.onResult = ion;
		getCurrentActivity().startActivityForResult(intent, 1);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		IOnActivityResult ion = sharedProcessBA.onResult;
		sharedProcessBA.onResult = null;
		if (ion != null) ion.ResultArrived(resultCode, data);
	}

	// ---- static helpers used by generated code ----

	public static void LogInfo(String msg) { Log.i("B4A", String.valueOf(msg)); }

	public static boolean isShellModeRuntimeCheck(BA ba) { return false; }

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15) return Long.toString((long) value);
		return Double.toString(value);
	}

	public static String ObjectToString(Object o) { return String.valueOf(o); }

	public static CharSequence ObjectToCharSequence(Object o) { return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o); }

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number) return ((Number) o).doubleValue();
		if (o instanceof Character) return (Character) o;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	/**
	 * Any text other than true (in any letter case, after trimming) gives false here. B4A instead
	 * throws a RuntimeException for text that is neither true nor false.
	 */
	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean) return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o).trim());
	}

	public static int switchObjectToInt(Object test, Object... cases) {
		for (int i = 0; i < cases.length; i++) {
			Object c = cases[i];
			if (test instanceof Number && c instanceof Number) {
				if (((Number) test).doubleValue() == ((Number) c).doubleValue()) return i;
			} else if (test instanceof CharSequence && c instanceof CharSequence) {
				if (test.toString().equals(c.toString())) return i;
			} else if (test == null ? c == null : test.equals(c)) return i;
		}
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) { return Enum.valueOf(cls, name); }

	/** toString of B4A user types: [field=value, ...]. */
	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getDeclaredFields()) {
			if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
			try {
				f.setAccessible(true);
				if (sb.length() > 1) sb.append(", ");
				sb.append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}
}
