/*
 * Drives the settings screen opened from the dashboard's fifth menu entry. It checks the six theme
 * colours, their save to the Theme table and to the backend's users.json, the reset button, and
 * the version check with its download and install path. open() reaches the screen either
 * anonymously or after registering and logging in through the backend's pages, copying the reply
 * into dashboard's static fields. pick() then works the colour wheel on one panel. Tests that need
 * a changed database or backend version write it first and call newProcess() before opening, so
 * the app starts again from that state.
 */
package priretia.almuntaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import standin.host.Host;

/** Settings from the dashboard's entry 5: theme colours, save, reset, version and update. */
public class SettingsTest extends AppCase {
  /**
   * Colours the six panels show before any change or after reset, in panel order 1 to 6. Index i
   * pairs with FIELDS[i] and with the Theme columns ColorLayout through ColorSpinner in the save
   * test's query.
   */
  private static final int[] DEFAULTS = {Color.WHITE, Color.BLUE, Color.GRAY, Color.GRAY, Color.GRAY, Color.BLUE};
  /**
   * Keys of the backend user record that the save test reads back, one per panel, in the same
   * order as DEFAULTS.
   */
  private static final String[] FIELDS = {"layout", "font", "badge", "panel", "bar", "spinner"};

  /**
   * Brings the settings screen to the top and returns it. The main activity is launched only when
   * nothing is on top, so a second call reuses the running dashboard. The wait on
   * dashboard._glatestversion (up to 5000 ms) lets the version fetch finish before the menu is
   * tapped. The wait on label7 lets settings fill its version text.
   */
  private Activity open(boolean loggedIn) throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    if (host.top() == null) host.launch(main.class);
    assertTrue(host.await(() -> !dashboard._glatestversion.isEmpty(), 5000));
    if (loggedIn) {
      get("register.php?user=u1&pass=p1&name=Ali&email=ali@mail.example");
      JSONObject u = new JSONArray(get("login.php?user=u1&pass=p1")).getJSONObject(0);
      // Login state goes straight into dashboard's static fields, so settings sees a logged-in
      // user without any login screen being used.
      dashboard._gloggedin = true;
      dashboard._guser = u.getString("user");
      dashboard._gprofilepic = u.getString("profile");
    }
    Host.view(host.top(), "lb5menu").performClick();
    host.settle(200);
    Activity s = host.top();
    assertTrue(s instanceof settings);
    assertTrue(host.await(() -> text(s, "label7").length() > 0, 5000));
    return s;
  }

  /**
   * Fetches a backend page under /mobile/ and returns its body as UTF-8 text; any I/O failure
   * propagates and fails the test.
   */
  private String get(String page) throws Exception {
    try (InputStream in = new URL(backend.base() + "/mobile/" + page).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  /**
   * Reads a view's background colour by its layout name; the cast fails if the background is not a
   * plain ColorDrawable.
   */
  private static int colour(Activity a, String name) {
    return ((ColorDrawable) Host.view(a, name).getBackground()).getColor();
  }

  /** Panel i (1-6): its tag holds the colour, not its designer name. */
  private static View panel(int i) {
    // The index is 1-based: panel(1) returns _panel1, and 0 or 7 throws
    // ArrayIndexOutOfBoundsException. The views come from settings.mostCurrent, so the latest
    // settings instance is read.
    settings m = settings.mostCurrent;
    return new View[] {m._panel1.getObject(), m._panel2.getObject(), m._panel3.getObject(), m._panel4.getObject(), m._panel5.getObject(), m._panel6.getObject()}[i - 1];
  }

  private static int colour(int i) {
    return ((ColorDrawable) panel(i).getBackground()).getColor();
  }

  /**
   * Depth-first search from v for the first TextView whose text equals the given string exactly.
   * It returns null when none matches, which pick() uses to confirm the dialog has closed.
   */
  private static View find(View v, String text) {
    if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View f = find(((ViewGroup) v).getChildAt(i), text);
        if (f != null) return f;
      }
    }
    return null;
  }

  /** Taps the panel, touches the wheel's ring at (x, y) and presses OK or Cancel; returns the colour under the touch. */
  private int pick(Activity s, int panel, boolean ok) {
    panel(panel).performClick();
    host.settle(100);
    View root = s.getWindow().getDecorView();
    // The panel tap must open the picker dialog, recognised here by its title text.
    assertTrue(Host.texts(s).contains("lbltitle: Pilih Warna"));
    View okButton = find(root, "OK");
    // The wheel is taken as the first child of the OK button's parent, so this relies on the
    // dialog laying out the wheel ahead of its buttons.
    View wheel = ((ViewGroup) okButton.getParent()).getChildAt(0);
    // The touch point sits on the right side of the wheel, halfway down; for a 300 by 300 wheel
    // that is (270, 150).
    int x = wheel.getWidth() * 9 / 10, y = wheel.getHeight() / 2;
    // The expected colour is read straight from the wheel's bitmap at that point, before any touch
    // is sent.
    int under = ((BitmapDrawable) wheel.getBackground()).getBitmap().getPixel(x, y);
    long t = SystemClock.uptimeMillis();
    wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    // the finger drags on past the wheel's edge before it lifts
    wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, wheel.getWidth() + 20, y, 0));
    (ok ? okButton : find(root, "Cancel")).performClick();
    host.settle(100);
    // After OK or Cancel the dialog must be gone, so no view with the text OK remains.
    assertNull(find(root, "OK"));
    return under;
  }

  @Test
  public void colourPickedWithOkSetsPanelAndCancelLeavesIt() throws Exception {
    Activity s = open(false);
    // A fresh settings screen shows DEFAULTS on every panel.
    for (int i = 0; i < 6; i++) assertEquals(DEFAULTS[i], colour(i + 1));
    int picked = pick(s, 2, true);
    // The picked point lies off the default blue and is fully opaque, so the equality that follows
    // proves the panel changed. The drag past the edge must not have replaced the colour from the
    // down touch.
    assertTrue(picked != Color.BLUE && Color.alpha(picked) == 255);
    assertEquals(picked, colour(2));
    // After OK the tag holds the picked int, boxed as an Integer.
    assertEquals(picked, panel(2).getTag());
    pick(s, 3, false);
    assertEquals(Color.GRAY, colour(3));
    // Cancel leaves panel 3 grey and its tag still the String form of the colour, so the tag's
    // type differs between untouched and picked panels.
    assertEquals(String.valueOf(Color.GRAY), panel(3).getTag());
  }

  @Test
  public void saveStoresThemeLocallyAndOnServerThenScreensRedraw() throws Exception {
    // The first launch creates the database. The Theme row is then changed and the process
    // restarted, so the next start loads those values.
    host.launch(main.class);
    try (SQLiteDatabase db = db()) {
      // -256 and -65536 are the int values of Color.YELLOW and Color.RED, which panels 1 and 5 are
      // expected to show below.
      db.execSQL("UPDATE Theme SET ColorLayout = ?, ColorBar = ?", new Object[] {"-256", "-65536"});
    }
    newProcess();
    Activity s = open(true);
    assertEquals(Color.YELLOW, colour(1));
    assertEquals(Color.RED, colour(5));
    // Reset puts all six panels back to DEFAULTS before any pick.
    Host.view(s, "cmdreset").performClick();
    for (int i = 0; i < 6; i++) assertEquals(DEFAULTS[i], colour(i + 1));
    int bar = pick(s, 5, true);
    pressOffline(s, "cmdupdate");
    Host.view(s, "cmdupdate").performClick();
    // A successful update leaves settings and returns to the dashboard, where the success alert is
    // shown.
    assertTrue(host.await(() -> host.top() instanceof dashboard, 5000));
    assertEquals("Kemaskini berjaya!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    // Expected stored values: -1 is Color.WHITE as an int, panel 5 carries the picked bar colour,
    // and the rest keep their defaults, all as decimal strings.
    String[] want = {"-1", String.valueOf(Color.BLUE), String.valueOf(Color.GRAY), String.valueOf(Color.GRAY), String.valueOf(bar), String.valueOf(Color.BLUE)};
    // Reads the backend's saved user record straight from users.json under the test's temporary
    // folder.
    JSONObject u = new JSONObject(new String(Files.readAllBytes(new File(tmp.getRoot(), "backend/users.json").toPath()), StandardCharsets.UTF_8)).getJSONObject("u1");
    for (int i = 0; i < 6; i++) assertEquals(want[i], u.getString(FIELDS[i]));
    try (Cursor c = db().rawQuery("SELECT ColorLayout, ColorFont, ColorBadge, ColorPanel, ColorBar, ColorSpinner FROM Theme", null)) {
      c.moveToFirst();
      for (int i = 0; i < 6; i++) assertEquals(want[i], c.getString(i));
    }
    // The dashboard redraws paction in the new bar colour, and a settings screen opened again does
    // the same.
    assertEquals(bar, colour(host.top(), "paction"));
    Activity p = open(true);
    assertEquals(bar, colour(p, "paction"));
    // A logged-in user can reach the profile screen from settings.
    assertTrue(Host.view(p, "cmdprofile").isEnabled());
    Host.view(p, "cmdprofile").performClick();
    host.settle(200);
    assertTrue(host.top() instanceof profile);
  }

  @Test
  public void notLoggedInSavesLocallyOnlyAndStaysUsable() throws Exception {
    Activity s = open(false);
    // Without login the profile button is disabled.
    assertFalse(Host.view(s, "cmdprofile").isEnabled());
    int layout = pick(s, 1, true);
    // Update without login shows no dialog and keeps settings open. The colour is still written to
    // the Theme table and applied to pmain.
    Host.view(s, "cmdupdate").performClick();
    host.settle(300);
    assertFalse(dialogShown());
    assertFalse(s.isFinishing());
    try (Cursor c = db().rawQuery("SELECT ColorLayout FROM Theme", null)) {
      c.moveToFirst();
      assertEquals(String.valueOf(layout), c.getString(0));
    }
    assertEquals(layout, colour(s, "pmain"));
  }

  @Test
  public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
    // The backend reports 2.5 against the app's 1.0 and serves the bytes the install step is
    // expected to copy.
    backend.setVersion("2.5");
    backend.putFile("download", "almuntaj.apk", "APK-BYTES".getBytes(StandardCharsets.UTF_8));
    // The package manager allows install requests, so the outcome here depends on the download.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
    Activity s = open(false);
    assertEquals("Versi anda: 1.0\nVersi terkini: 2.5", text(s, "label7"));
    assertTrue(Host.view(s, "cmdversion").isEnabled());
    Host.view(s, "cmdversion").performClick();
    // The installer request appears in host.external; this waits up to 5000 ms for it.
    assertTrue(host.await(() -> !host.external.isEmpty(), 5000));
    Intent in = host.external.get(0);
    assertEquals("android.intent.action.INSTALL_PACKAGE", in.getAction());
    // The file is offered through a content URI under the app's provider with read permission
    // granted. Its bytes land in shared/almuntaj.apk under the files directory.
    assertEquals(Uri.parse("content://priretia.almuntaj.provider/shared/almuntaj.apk"), in.getData());
    assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, in.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    File shared = new File(s.getFilesDir(), "shared/almuntaj.apk");
    assertEquals("APK-BYTES", new String(Files.readAllBytes(shared.toPath()), StandardCharsets.UTF_8));
    // No progress dialog is left showing once the download completes.
    assertFalse(dialogShown());
  }

  @Test
  public void sameVersionDisablesUpdateAndFailedDownloadInstallsNothing() throws Exception {
    Activity s = open(false);
    assertEquals("Versi anda: 1.0\nVersi terkini: 1.0", text(s, "label7"));
    // Equal versions disable the version button.
    assertFalse(Host.view(s, "cmdversion").isEnabled());
    // No file is put on the backend in this test, so the later download has nothing to fetch.
    // newProcess lets the next start read version 3.
    backend.setVersion("3");
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
    newProcess();
    s = open(false);
    assertTrue(Host.view(s, "cmdversion").isEnabled());
    Host.view(s, "cmdversion").performClick();
    // A dialog must have been created and then closed, with no install request made and settings
    // still on top.
    assertTrue(host.await(() -> ShadowDialog.getLatestDialog() != null && !dialogShown(), 5000));
    assertTrue(host.external.isEmpty());
    assertTrue(host.top() == s);
  }
}
