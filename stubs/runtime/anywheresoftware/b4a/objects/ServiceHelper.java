// Stand-in for the B4A runtime's ServiceHelper: StarterHelper starts the app's starter module once per process.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import anywheresoftware.b4a.BA;
import java.lang.ref.WeakReference;

public class ServiceHelper {
	public static class StarterHelper {
		/** The application the starter was started for (a new application means a new process). */
		private static WeakReference<Context> startedFor;

		/** Starts <package>.starter (its static startFromHelper(Context)) if not done yet; true: go on now. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStart, boolean isService) {
			Context app = activity.getApplicationContext();
			if (startedFor != null && startedFor.get() == app) return true;
			startedFor = new WeakReference<>(app);
			Class<?> starter;
			try {
				starter = Class.forName((BA.packageName != null ? BA.packageName : activity.getPackageName()) + ".starter");
			} catch (ClassNotFoundException e) {
				return true;
			}
			try {
				starter.getMethod("startFromHelper", Context.class).invoke(null, activity);
			} catch (java.lang.reflect.InvocationTargetException e) {
				Throwable c = e.getCause();
				throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
			return true;
		}
	}
}
