// Stand-in for the Android host (the device and its launcher): drives the app's real activities under
// Robolectric the way a device does (starts the activities they ask for, pauses, resumes and closes them).
package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class Host {
  /** Activities of the app, bottom first; intents for other apps stay in {@link #external}. */
  public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
  public final List<Intent> external = new ArrayList<>();

  /** Points the app's HTTP stand-in at the backend stand-in on this machine. */
  public static void useBackend(String base) {
    System.setProperty("almuntaj.backend", base);
  }

  /** Starts cls as the launcher does and returns the activity on top once things settle. */
  public Activity launch(Class<? extends Activity> cls) {
    push(new Intent(RuntimeEnvironment.getApplication(), cls));
    settle(300);
    return top();
  }

  public Activity top() {
    return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
  }

  /** Runs the main looper for at least ms milliseconds, following started and finished activities. */
  public void settle(long ms) {
    long end = System.currentTimeMillis() + ms;
    do {
      step();
      sleep(10);
    } while (System.currentTimeMillis() < end);
    step();
  }

  /** Settles until cond holds (or timeoutMs passes); returns cond's last value. */
  public boolean await(BooleanSupplier cond, long timeoutMs) {
    long end = System.currentTimeMillis() + timeoutMs;
    while (System.currentTimeMillis() < end) {
      step();
      if (cond.getAsBoolean()) return true;
      sleep(10);
    }
    step();
    return cond.getAsBoolean();
  }

  private void step() {
    for (int round = 0; round < 50; round++) {
      shadowOf(Looper.getMainLooper()).idle();
      boolean changed = false;
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null) {
        changed = true;
        if (next.getComponent() != null
            && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
          push(next);
        } else {
          external.add(next);
        }
      }
      for (int i = stack.size() - 1; i >= 0; i--) {
        ActivityController<? extends Activity> c = stack.get(i);
        if (c.get().isFinishing() || c.get().isDestroyed()) {
          boolean wasTop = i == stack.size() - 1;
          stack.remove(i);
          if (!c.get().isDestroyed()) {
            if (wasTop) c.pause();
            c.stop().destroy();
          }
          if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
          changed = true;
        }
      }
      if (!changed) return;
    }
  }

  @SuppressWarnings("unchecked")
  private void push(Intent intent) {
    if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
    try {
      Class<? extends Activity> cls =
          (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      stack.add(Robolectric.buildActivity(cls, intent).setup());
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Presses Back on the top activity. */
  public void back() {
    Activity a = top();
    a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
    a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
    settle(100);
  }

  /** The view whose designer name (tag) is name, in the activity's window. */
  @SuppressWarnings("unchecked")
  public static <V extends View> V view(Activity a, String name) {
    return (V) a.getWindow().getDecorView().findViewWithTag(name);
  }

  /** The texts of the visible text views, as "tag: text" lines. */
  public static List<String> texts(Activity a) {
    List<String> out = new ArrayList<>();
    collect(a.getWindow().getDecorView(), out);
    return out;
  }

  private static void collect(View v, List<String> out) {
    if (!v.isShown()) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      out.add(v.getTag() + ": " + ((TextView) v).getText());
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
    }
  }

  public static void screenshot(Activity a, String file) throws Exception {
    View root = a.getWindow().getDecorView();
    Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(b));
    try (FileOutputStream out = new FileOutputStream(file)) {
      b.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  private static void sleep(long ms) {
    try {
      Thread.sleep(ms);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
