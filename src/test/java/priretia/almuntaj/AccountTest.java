/*
 * Starts main in a real activity stack and drives the screens by clicking and typing into views
 * found by name, then checks the screens, dialogs, toasts, the dashboard's static fields and the
 * Login table. Helpers click a view and let the host settle, wait for a screen's progress dialog
 * to close, compare image views with asset bitmaps, and read the app's SQLite file directly.
 * signUp registers a user over HTTP outside the app, so a test can set backend fields for that
 * user before logging in. host and backend are not declared here and come from AppCase.
 */
package priretia.almuntaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.host.Host;

/** Dashboard's side menu, log in, register and log out, through the real screens and the backend stand-in. */
public class AccountTest extends AppCase {
  /**
   * The storage permission is granted before each test, so screens that check it find it granted.
   */
  @Before
  public void grant() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
  }

  /**
   * Clicks the named view on the top activity, lets the host settle for 200, and returns whatever
   * activity is on top afterwards, which may be a new screen.
   */
  private Activity click(String name) {
    Host.view(host.top(), name).performClick();
    host.settle(200);
    return host.top();
  }

  /** Opens a screen from the dashboard and lets it finish loading (its progress box closed). */
  private Activity open(String name) {
    Activity a = click(name);
    // Waits up to 5000 until there is no dialog or the latest one is closed.
    host.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing(), 5000);
    return a;
  }

  private void type(String name, String text) {
    ((TextView) Host.view(host.top(), name)).setText(text);
  }

  /**
   * The side menu is the dashboard's _sm view, read through its current instance.
   */
  private static boolean menuShown() {
    return dashboard.mostCurrent._sm.getVisible();
  }

  /**
   * True when the view's bitmap is pixel-equal, by Bitmap.sameAs, to the decoded asset; the casts
   * throw if the drawable is not a BitmapDrawable.
   */
  private boolean shows(Activity a, String name, String asset) throws Exception {
    Bitmap b = ((BitmapDrawable) ((ImageView) Host.view(a, name)).getDrawable()).getBitmap();
    return b.sameAs(BitmapFactory.decodeStream(a.getAssets().open(asset)));
  }

  private void signUp(String user, String pass) throws Exception {
    // The name and email sent here are the values logInFillsTheSessionAndTheHeader later expects
    // in the menu header.
    new URL(backend.base() + "/mobile/register.php?user=" + user + "&pass=" + pass + "&name=Ali+Bin+Abu&email=ali@mail.example").openStream().close();
  }

  /**
   * Opens login from the dashboard, fills both fields, and waits up to 5000 for the dashboard to
   * come back on top.
   */
  private Activity logIn(String user, String pass) {
    assertTrue(click("btlogin") instanceof login);
    type("txtuser", user);
    type("txtpass", pass);
    click("cmdlogin");
    assertTrue(host.await(() -> host.top() instanceof dashboard, 5000));
    return host.top();
  }

  /**
   * Reads the first Login row as LoggedIn and UserName joined by a space: "YES ali" after logging
   * in, "NO " with an empty name after logging out.
   */
  private static String loggedIn() {
    try (SQLiteDatabase db = SQLiteDatabase.openDatabase(
            RuntimeEnvironment.getApplication().getFilesDir() + "/almuntaj.db", null, 0);
        Cursor c = db.rawQuery("SELECT LoggedIn, UserName FROM Login", null)) {
      c.moveToFirst();
      return c.getString(0) + " " + c.getString(1);
    }
  }

  @Test
  public void menuOpensClosesAndEachEntryOpensItsScreen() throws Exception {
    Activity d = host.launch(main.class);
    assertTrue(menuShown());
    assertTrue(shows(d, "btactionmenu", "menu_back.png"));
    host.back();
    assertFalse(menuShown());
    assertTrue(shows(d, "btactionmenu", "menu.png"));
    assertTrue(host.top() instanceof dashboard);
    click("btactionmenu");
    assertTrue(menuShown());
    host.back();
    click("pinvisivelmain");
    assertTrue(menuShown());
    click("ic1menu");
    assertFalse(menuShown());
    assertTrue(shows(d, "ic3menu", "signal.png") && shows(d, "ic4menu", "bull.png"));
    // Pairs of view name and expected screen; as a visitor, the signals entry, the profile entries
    // and ic7menu all lead to login.
    Object[][] entries = {{"ic2menu", subscription.class}, {"lb3menu", login.class}, {"ic4menu", winningtrades.class},
        {"lb4menu", winningtrades.class}, {"ic5menu", settings.class}, {"lb6menu", contact.class}, {"ic7menu", login.class},
        {"lbnomemenu", login.class}, {"predondomenu", login.class}, {"btlogin", login.class}, {"btregister", register.class}};
    for (Object[] e : entries) {
      assertEquals(e[0].toString(), e[1], open((String) e[0]).getClass());
      host.back();
      assertTrue(host.top() instanceof dashboard);
    }
  }

  @Test
  public void logInFillsTheSessionAndTheHeader() throws Exception {
    signUp("ali", "rahsia");
    // Verified status, an expiry date and package 2 are set on the backend before logging in, so
    // the header and the dashboard statics can be checked against them.
    backend.setUserField("ali", "verified", "Verified");
    backend.setUserField("ali", "expiry", "2030-12-31");
    backend.setUserField("ali", "package", "2");
    // A 60 by 40 all-red PNG is the profile picture; the header should show it rounded, red at the
    // center and fully transparent at the corner pixel.
    Bitmap pic = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
    pic.eraseColor(Color.RED);
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    pic.compress(Bitmap.CompressFormat.PNG, 100, png);
    backend.putFile("profile", "ali.png", png.toByteArray());
    host.launch(main.class);
    Activity d = logIn("ali", "rahsia");
    assertTrue(host.await(() -> text(d, "lb7menu").equals("Logout"), 5000));
    assertEquals("Ali Bin Abu", text(d, "lbnomemenu"));
    assertEquals("ali@mail.example", text(d, "lbemailmenu"));
    assertEquals("Verified [2030-12-31]", text(d, "lblstatus"));
    Bitmap round = ((BitmapDrawable) ((ImageView) Host.view(d, "icprofilelogo")).getDrawable()).getBitmap();
    assertEquals(Color.RED, round.getPixel(round.getWidth() / 2, round.getHeight() / 2));
    assertEquals(0, Color.alpha(round.getPixel(0, 0)));
    assertEquals(2, dashboard._gpackage);
    assertEquals("profile/ali.png", dashboard._gprofilepic);
    assertEquals("YES ali", loggedIn());
    // A verified user reaches forexsignals from the menu, the name opens profile, and the barcode
    // button opens scanbarcode.
    assertTrue(open("lb3menu") instanceof forexsignals);
    host.back();
    assertTrue(click("lbnomemenu") instanceof profile);
    host.back();
    assertTrue(click("btbarcode") instanceof scanbarcode);
  }

  @Test
  public void logInRefusesEmptyFieldsAndShowsTheServersMessage() {
    host.launch(main.class);
    click("btlogin");
    type("txtuser", "ali");
    click("cmdlogin");
    // An empty password is refused with a toast before any request, so no alert dialog exists yet.
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sila masukkan Kata Laluan"));
    assertTrue(host.top() instanceof login);
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    type("txtpass", "salah");
    click("cmdlogin");
    // A wrong password brings the server's message in an alert while login stays on top and the
    // session stays empty.
    assertTrue(host.await(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Invalid user or password"), 5000));
    assertTrue(host.top() instanceof login);
    assertFalse(dashboard._gloggedin);
    assertEquals("NO ", loggedIn());
    assertTrue(click("cmdregister") instanceof register);
    host.back();
    assertTrue(click("lblregister") instanceof register);
  }

  @Test
  public void registeredAccountCanLogIn() {
    host.launch(main.class);
    Activity r = click("btregister");
    assertEquals("Daftar", text(r, "lbmaintitle"));
    type("txtuser", "siti");
    type("txtpass", "kunci");
    type("txtname", "Siti Aminah");
    click("cmdupdate");
    // A missing mobile number is refused by toast; with it filled in, registering returns to the
    // dashboard with a success alert.
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sila masukkan Nombor HP"));
    type("txtmobile", "0123456789");
    type("txtemail", "siti@mail.example");
    click("cmdupdate");
    assertTrue(host.await(() -> host.top() instanceof dashboard, 5000));
    assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Pendaftaran berjaya"));
    Activity d = logIn("siti", "kunci");
    assertTrue(host.await(() -> text(d, "lb7menu").equals("Logout"), 5000));
    assertEquals("Siti Aminah", text(d, "lbnomemenu"));
    assertEquals("0123456789", dashboard._gmobile);
    // A new account shows Unverified with an all-zero date until the backend changes it.
    assertEquals("Unverified [0000-00-00]", text(d, "lblstatus"));
  }

  @Test
  public void unverifiedUserOnSignalsGoesToProfile() throws Exception {
    signUp("ali", "rahsia");
    host.launch(main.class);
    logIn("ali", "rahsia");
    // An unverified user who taps signals is sent to profile with a toast.
    assertTrue(click("ic3menu") instanceof profile);
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Akaun anda belum disahkan lagi!"));
  }

  @Test
  public void logOutAsksFirstAndTidakKeepsTheSession() throws Exception {
    signUp("ali", "rahsia");
    host.launch(main.class);
    Activity d = logIn("ali", "rahsia");
    assertTrue(host.await(() -> text(d, "lb7menu").equals("Logout"), 5000));
    click("lb7menu");
    AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(shadowOf(box).getMessage().toString().startsWith("Anda pasti untuk log keluar?"));
    // The negative button keeps the session; the positive one on ic7menu clears it, opens login,
    // and the header goes back to its visitor texts.
    box.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    host.settle(200);
    assertTrue(dashboard._gloggedin && host.top() instanceof dashboard);
    assertEquals("YES ali", loggedIn());
    click("ic7menu");
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    host.settle(200);
    assertTrue(host.top() instanceof login);
    assertFalse(dashboard._gloggedin);
    assertEquals("", dashboard._guser);
    assertEquals("NO ", loggedIn());
    host.back();
    assertEquals("Login", text(d, "lb7menu"));
    assertEquals("Priretia Al-Muntaj", text(d, "lbnomemenu"));
  }

  @Test
  public void adminAfterVisitorOrMemberGetsTheListsAddItem() throws Exception {
    signUp("ali", "rahsia");
    signUp("boss", "kunci");
    backend.setUserField("ali", "verified", "Verified");
    backend.setUserField("boss", "verified", "Verified");
    backend.setUserField("boss", "role", "0");
    host.launch(main.class);
    // A visitor opens winning trades first, then a member sees no add item on signals, and after
    // logging out an admin with role 0 gets the add item on both lists.
    assertTrue(open("lb4menu") instanceof winningtrades);
    host.back();
    logIn("ali", "rahsia");
    Activity s = open("lb3menu");
    assertTrue(s instanceof forexsignals);
    assertNull(menu(s, "add"));
    host.back();
    click("lb7menu");
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    host.settle(200);
    host.back();
    logIn("boss", "kunci");
    assertNotNull(menu(open("lb4menu"), "add"));
    host.back();
    assertNotNull(menu(open("lb3menu"), "add"));
  }
}
