package priretia.almuntaj;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.BA;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import standin.backend.Backend;
import standin.host.Host;

/** Each test: a new app process on the host, and the backend stand-in on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppCase {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  protected Backend backend;
  protected Host host;

  @Before
  public void startProcess() throws Exception {
    newProcess();
    backend = Backend.start(0, tmp.newFolder("backend"));
    Host.useBackend(backend.base());
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  /** Robolectric keeps static fields between tests: forget the previous process's module state. */
  protected void newProcess() throws Exception {
    if (host != null) { // let the old process's requests finish first, so none of them lands in the new one
      host.await(() -> httputils2service._taskidtojob.getObject() == null || httputils2service._taskidtojob.getObject().isEmpty(), 10000);
      host.settle(100);
    }
    File classes = new File("target/classes/priretia/almuntaj");
    for (String f : classes.list()) {
      if (!f.endsWith(".class") || f.contains("$")) continue;
      Class<?> c = Class.forName("priretia.almuntaj." + f.replace(".class", ""));
      for (Field fd : c.getDeclaredFields()) {
        if (!Modifier.isStatic(fd.getModifiers()) || Modifier.isFinal(fd.getModifiers())) continue;
        String n = fd.getName();
        fd.setAccessible(true);
        boolean module = android.app.Activity.class.isAssignableFrom(c) || android.app.Service.class.isAssignableFrom(c);
        if (n.equals("processBA") || n.equals("previousOne") || (module && n.equals("mostCurrent"))) {
          fd.set(null, null);
        } else if (n.equals("isFirst")) {
          fd.set(null, true);
        } else if (n.equals("afterFirstLayout") || n.equals("processGlobalsRun")) {
          fd.set(null, false);
        }
      }
    }
    Field w = BA.class.getDeclaredField("waiters");
    w.setAccessible(true);
    ((java.util.List<?>) w.get(null)).clear();
    host = new Host();
  }

  protected SQLiteDatabase db() {
    return SQLiteDatabase.openDatabase(
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "almuntaj.db").getPath(), null, 0);
  }

  protected static String text(Activity a, String name) {
    return ((android.widget.TextView) Host.view(a, name)).getText().toString();
  }

  /** Picks entry i of a spinner as the user does. */
  protected void pick(Activity a, String spinner, int i) {
    ((android.widget.Spinner) Host.view(a, spinner)).setSelection(i);
    host.settle(200);
  }

  /** Presses the toolbar item with this title (icon items carry it as content description). */
  protected void click(Activity a, String title) {
    java.util.ArrayList<android.view.View> out = new java.util.ArrayList<>();
    Host.view(a, "mnumain").findViewsWithText(out, title,
        android.view.View.FIND_VIEWS_WITH_TEXT | android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
    out.get(0).performClick();
    host.settle(200);
  }

  /** The list's item holders: customlistview's panel in its ScrollView. */
  protected static android.view.ViewGroup items(Activity a) {
    return (android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup) Host.view(a, "lstpromo")).getChildAt(0)).getChildAt(0);
  }

  /** Card i's pnlmain. */
  protected static android.view.ViewGroup card(Activity a, int i) {
    return (android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup) items(a).getChildAt(i)).getChildAt(0)).getChildAt(0);
  }

  protected static void grantStorage() {
    org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
  }

  /** A spinner's entries, as a list's text. */
  protected static String entries(Activity a, String spinner) {
    android.widget.Adapter s = ((android.widget.Spinner) Host.view(a, spinner)).getAdapter();
    java.util.List<Object> out = new java.util.ArrayList<>();
    for (int i = 0; i < s.getCount(); i++) out.add(s.getItem(i));
    return out.toString();
  }

  /** The toolbar's item with this title, or null. */
  protected static android.view.MenuItem menu(Activity a, String title) {
    android.view.Menu m = ((androidx.appcompat.widget.Toolbar) Host.view(a, "mnumain")).getMenu();
    for (int i = 0; i < m.size(); i++) if (m.getItem(i).getTitle().toString().equals(title)) return m.getItem(i);
    return null;
  }

  /** The red badge is drawn on the "unread" icon while cards are unread. */
  protected static void assertRedBadge(Activity a, boolean shown) {
    android.graphics.Bitmap icon = ((android.graphics.drawable.BitmapDrawable) menu(a, "unread").getIcon()).getBitmap();
    org.junit.Assert.assertEquals(shown, icon.getPixel(icon.getWidth() - 3, 8) == android.graphics.Color.RED);
  }

  /** Whether the latest dialog (a progress box, say) is still up. */
  protected static boolean dialogShown() {
    android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    return d != null && d.isShowing();
  }

  /** Presses a button while the backend can't be reached: the error shows and no progress box stays up. */
  protected void pressOffline(Activity a, String button) {
    Host.useBackend("http://127.0.0.1:9");
    Host.view(a, button).performClick();
    org.junit.Assert.assertTrue(host.await(() -> !dialogShown(), 3000));
    org.junit.Assert.assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("Error: "));
    Host.useBackend(backend.base());
  }

  /** The user refuses storage on an edit screen: it says why and closes, and nothing is copied to external storage. */
  protected void refuseStorage(Activity e, String picture) {
    e.onRequestPermissionsResult(1, new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[] {-1});
    host.settle(300);
    org.junit.Assert.assertTrue(message().startsWith("Please Allow this app"));
    org.junit.Assert.assertTrue(e.isFinishing());
    org.junit.Assert.assertFalse(new File(android.os.Environment.getExternalStorageDirectory(), picture).exists());
  }

  /** The latest message box's text. */
  protected static String message() {
    return org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
  }
}
