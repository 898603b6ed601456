/*
 * Drives the profile screen for user u1, whose account is registered on the backend and whose
 * login row is saved before a process restart in @Before, so the dashboard opens logged in from
 * the database. open can grant storage first, then clicks the name panel; when it has granted, it
 * waits for the email field to fill. box waits past the progress dialog to the next alert. The
 * tests check the backend through login.php and the local Login table after each change.
 */
package priretia.almuntaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import standin.host.Host;

/** Profile from the dashboard's name panel: view, update, picture, resend, for a logged-in user. */
public class ProfileTest extends AppCase {
  /**
   * Storage permission is what the profile screen requests and what open grants.
   */
  private static final String PERM = Manifest.permission.WRITE_EXTERNAL_STORAGE;

  @Before
  public void loggedIn() throws Exception {
    get("register.php?user=u1&pass=p1&name=Ali&mobile=0123&email=ali@mail.example&profile=");
    host.launch(main.class);
    dashboard._gloggedin = true;
    // login.php returns a JSON array. The first object's fields are copied into the globals so the
    // saved row matches the backend account exactly.
    JSONObject u = new JSONArray(get("login.php?user=u1&pass=p1")).getJSONObject(0);
    dashboard._gverified = u.getString("verified");
    dashboard._guser = u.getString("user");
    dashboard._gusername = u.getString("name");
    dashboard._gmobile = u.getString("mobile");
    dashboard._guseremail = u.getString("email");
    dashboard._gprofilepic = u.getString("profile");
    config._setlogin(dashboard.mostCurrent.activityBA);
    newProcess();
    host.launch(main.class);
  }

  private String get(String page) throws Exception {
    try (InputStream in = new URL(backend.base() + "/mobile/" + page).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  /**
   * Permission is granted before the click so the screen opens already holding it. With grant
   * false the screen has to ask, which the refusal test relies on, and the fields are not waited
   * for.
   */
  private Activity open(boolean grant) {
    if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERM);
    Host.view(host.top(), "lbnomemenu").performClick();
    host.settle(200);
    Activity p = host.top();
    assertTrue(p instanceof profile);
    if (grant) assertTrue(host.await(() -> text(p, "txtemail").length() > 0, 5000));
    return p;
  }

  /**
   * Returns null while the upload is missing or cannot be decoded, so callers can poll it with
   * await.
   */
  private Bitmap uploaded() {
    try (InputStream in = new URL(backend.base() + "/mobile/profile/u1.png").openStream()) {
      return BitmapFactory.decodeStream(in);
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * A solid 40x30 PNG of one colour, so any pixel of it or of a rounded copy is known.
   */
  private static byte[] png(int color) {
    Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    b.eraseColor(color);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    b.compress(Bitmap.CompressFormat.PNG, 100, out);
    return out.toByteArray();
  }

  private static Bitmap shown(Activity a, String name) {
    return ((BitmapDrawable) ((ImageView) Host.view(a, name)).getDrawable()).getBitmap();
  }

  /** The centre colour of a round picture (clear corners), else 1. */
  private static int centre(Activity a, String name) {
    Bitmap b = shown(a, name);
    // Returns 1 when the corner is not clear. That value never equals an opaque test colour, so a
    // picture that was not rounded fails the check. Example: a round red picture gives Color.RED,
    // a square one gives 1.
    return b.getPixel(0, 0) != Color.TRANSPARENT ? 1 : b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
  }

  /** The message of the latest box once the progress dialog has given way to it. */
  private String box() {
    // ProgressDialog is a kind of AlertDialog, so the latest alert may still be the progress box.
    // The wait lasts until a different alert replaces it.
    host.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog), 5000);
    return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
  }

  private void set(Activity p, String name, String value) {
    ((android.widget.EditText) Host.view(p, name)).setText(value);
  }

  @Test
  public void viewShowsSessionBadgeAndDownloadedThenCachedPicture() throws Exception {
    backend.putFile("profile", "u1.png", png(Color.RED));
    Activity p = open(true);
    assertEquals("u1", text(p, "txtuser"));
    assertEquals("Ali", text(p, "txtname"));
    assertEquals("0123", text(p, "txtmobile"));
    assertEquals("ali@mail.example", text(p, "txtemail"));
    assertEquals("", text(p, "txtpass"));
    // A freshly registered account's verified value selects the unverified badge asset.
    try (InputStream in = p.getAssets().open("unverified.png")) {
      assertTrue(shown(p, "imgverified").sameAs(BitmapFactory.decodeStream(in)));
    }
    assertEquals(Color.RED, centre(p, "imglogo"));
    // The downloaded picture is cached in the files directory under the user's file name.
    File cache = new File(p.getFilesDir(), "u1.png");
    assertTrue(cache.isFile());
    Host.view(p, "btactionmenu").performClick();
    host.settle(100);
    // The cache is overwritten with blue while the backend still holds red, so blue on reopening
    // shows the cached file is used instead of a new download.
    Files.write(cache.toPath(), png(Color.BLUE));
    assertEquals(Color.BLUE, centre(open(true), "imglogo"));
  }

  @Test
  public void refusedPermissionShowsMessageAndCloses() {
    Activity p = open(false);
    // Without a grant, the screen requests the storage permission on opening.
    assertEquals(PERM, shadowOf(p).getLastRequestedPermission().requestedPermissions[0]);
    // Request code 1 and a result of -1, which is PERMISSION_DENIED.
    p.onRequestPermissionsResult(1, new String[] {PERM}, new int[] {-1});
    host.settle(200);
    assertTrue(box().startsWith("Sila benarkan app ini akses"));
    assertTrue(host.top() instanceof dashboard);
  }

  @Test
  public void updateChecksFieldsThenSavesSessionAndBackend() throws Exception {
    Activity p = open(true);
    String[] fields = {"txtuser", "txtname", "txtmobile", "txtemail"};
    String[] toasts = {"ID Pengguna", "Nama Penuh", "Nombor HP", "E-mail"};
    // All four fields are blanked with a space. Each press names and focuses the first failing
    // field in order, and filling it moves the check on to the next: user id, name, mobile, then
    // email.
    for (String f : fields) set(p, f, " ");
    for (int i = 0; i < 4; i++) {
      Host.view(p, "cmdupdate").performClick();
      assertTrue(ShadowToast.getTextOfLatestToast().contains(toasts[i]));
      assertTrue(Host.view(p, fields[i]).hasFocus());
      set(p, fields[i], new String[] {"u1", "Ali Baba", "0199", "baba@mail.example"}[i]);
    }
    Host.view(p, "cmdupdate").performClick();
    // A successful update returns to the dashboard and then shows its message box.
    assertTrue(host.await(() -> host.top() instanceof dashboard, 5000));
    assertEquals("Kemaskini berjaya!", box());
    // The change is checked in three places: the backend account, the dashboard's name label and
    // the local Login row.
    JSONObject u = new JSONArray(get("login.php?user=u1&pass=p1")).getJSONObject(0);
    assertEquals("Ali Baba|0199|baba@mail.example", u.getString("name") + "|" + u.getString("mobile") + "|" + u.getString("email"));
    assertEquals("Ali Baba", text(host.top(), "lbnomemenu"));
    try (Cursor c = db().rawQuery("SELECT FullName, Mobile, Email FROM Login", null)) {
      c.moveToFirst();
      assertEquals("Ali Baba|0199|baba@mail.example", c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2));
    }
  }

  @Test
  public void updateRefusedByServerShowsItsMessageAndStays() throws Exception {
    // An unknown user id makes the server refuse; the box ends with the server's reason and the
    // screen stays open.
    Activity p = open(true);
    set(p, "txtuser", "nobody");
    set(p, "txtname", "Other");
    Host.view(p, "cmdupdate").performClick();
    String m = box();
    assertTrue(m.startsWith("Tidak dapat mengemaskini"));
    assertTrue(m.endsWith("Details:\nUnknown user: nobody"));
    assertTrue(Host.view(p, "txtuser").hasFocus());
    assertFalse(p.isFinishing());
    // The session name is unchanged because the refused update saves nothing locally.
    assertEquals("Ali", dashboard._gusername);
    pressOffline(p, "cmdupdate");
  }

  @Test
  public void pickedPictureIsShownUploadedAndShownNextTime() throws Exception {
    Activity p = open(true);
    Host.view(p, "imglogo").performClick();
    host.settle(100);
    // The pick intent asks for images, and its "output" extra points at an external file named
    // after the user.
    Intent pick = host.external.get(host.external.size() - 1);
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    assertEquals("image/*", pick.getType());
    File picked = new File(Environment.getExternalStorageDirectory(), "u1.png");
    assertEquals(Uri.fromFile(picked), pick.getParcelableExtra("output"));
    // The picker's part: the profile goes to the background, the picture is left, the user returns.
    ActivityController<?> c = host.stack.get(host.stack.size() - 1);
    c.pause().stop();
    Files.write(picked.toPath(), png(Color.GREEN));
    c.restart().resume();
    host.settle(100);
    assertEquals(Color.GREEN, centre(p, "imglogo"));
    Host.view(p, "cmdupdate").performClick();
    assertTrue(host.await(() -> host.top() instanceof dashboard, 5000));
    // The upload is asynchronous, so the test polls the backend until the file decodes.
    assertTrue(host.await(() -> uploaded() != null, 5000));
    assertEquals(Color.GREEN, uploaded().getPixel(5, 5));
    host.settle(300);
    // Both local copies are deleted and the process restarted, so green can only come from the
    // backend download.
    picked.delete();
    new File(p.getFilesDir(), "u1.png").delete();
    newProcess();
    Activity d = host.launch(main.class);
    assertTrue(host.await(() -> centre(d, "icprofilelogo") == Color.GREEN, 5000));
    assertEquals(Color.GREEN, centre(open(true), "imglogo"));
  }

  @Test
  public void resendShowsSuccessOrServerFailure() throws Exception {
    Activity p = open(true);
    // Resend succeeds with the account's own email; a different email is refused with the server's
    // reason, and the email field gets focus.
    Host.view(p, "cmdresend").performClick();
    assertTrue(box().startsWith("Pengesahan telah dihantar!"));
    set(p, "txtemail", "other@mail.example");
    Host.view(p, "cmdresend").performClick();
    String m = box();
    assertTrue(m.startsWith("Tidak dapat menghantar pengesahan"));
    assertTrue(m.endsWith("Details:\nEmail does not match the account"));
    assertTrue(Host.view(p, "txtemail").hasFocus());
    pressOffline(p, "cmdresend");
  }
}
