/*
 * Checks that the dashboard reads the latest version from the backend and loads the logged-in
 * user's picture, each test starting from AppCase's fresh process. The two picture tests share
 * pictureOfLoggedInUser, which saves a login row from a first launch, clears module statics with
 * newProcess, launches again so the login must come from the database, and returns the side menu's
 * bitmap. Whether a picture was put on the backend decides which result is expected: a cached,
 * rounded copy or the bundled logo.
 */
package priretia.almuntaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import standin.host.Host;

/** The dashboard's own calls through the backend stand-in. */
public class BackendTest extends AppCase {
  @Test
  public void latestVersionComesFromTheVersionPage() {
    // The version is set before launch so that the first request the app makes already sees it.
    backend.setVersion("1.3");
    host.launch(main.class);
    // The version arrives asynchronously, so the test polls the global for up to 5 s instead of
    // reading it once.
    assertTrue(host.await(() -> dashboard._glatestversion.equals("1.3"), 5000));
  }

  @Test
  public void storedUsersPictureIsDownloadedAndShownRound() throws Exception {
    // A solid red 100x100 PNG makes both a corner pixel and the centre pixel predictable.
    Bitmap red = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    red.eraseColor(Color.RED);
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    red.compress(Bitmap.CompressFormat.PNG, 100, png);
    backend.putFile("profile", "u1.png", png.toByteArray());
    Bitmap shown = pictureOfLoggedInUser();
    // The download is cached in the files directory under the picture's own file name.
    assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "u1.png").exists());
    // A transparent pixel at (0,0) shows the picture was cropped round, since a corner lies
    // outside the circle drawn in the square.
    assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
    assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
  }

  @Test
  public void missingPictureLeavesTheLogo() throws Exception {
    // No file was put on the backend, so nothing is cached and the drawable must match the logo
    // asset pixel for pixel.
    Bitmap shown = pictureOfLoggedInUser();
    assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "u1.png").exists());
    Bitmap logo = BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open("logo.png"));
    assertTrue(logo.sameAs(shown));
  }

  /** Stores user u1 as logged in, starts the app again and returns the side menu's picture. */
  private Bitmap pictureOfLoggedInUser() throws Exception {
    host.launch(main.class);
    // The globals are written directly and saved by setlogin, which needs dashboard.mostCurrent,
    // so the first launch has to come before this.
    dashboard._gloggedin = true;
    dashboard._guser = "u1";
    dashboard._gprofilepic = "profile/u1.png";
    config._setlogin(dashboard.mostCurrent.activityBA);
    newProcess();
    Activity a = host.launch(main.class);
    // A fixed wait rather than await is used because in the missing-picture case the view never
    // changes.
    host.settle(1000);
    return ((BitmapDrawable) ((ImageView) Host.view(a, "icprofilelogo")).getDrawable()).getBitmap();
  }
}
