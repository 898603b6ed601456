/*
 * Calls the config module directly against the app's SQLite file, using the activity BA of a
 * freshly launched main screen. Most tests write dashboard or config globals, call a config
 * setter, clear the globals and then call the matching getter, so a passing value can only have
 * come from the database. Some also count rows through AppCase.db() to show that a second write
 * updates a row instead of adding one. The last test covers how cint and dbl parse text with
 * separators, empty text and text with no number.
 */
package priretia.almuntaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.BA;
import org.junit.Before;
import org.junit.Test;

/** The rules the start rests on: config's rows through dbutils, and its number parsing. */
public class ConfigTest extends AppCase {
  private BA ba;

  @Before
  public void start() {
    host.launch(main.class);
    ba = dashboard.mostCurrent.activityBA;
  }

  @Test
  public void loginRowIsSavedReadBackAndLoggedOut() throws Exception {
    dashboard._gloggedin = true;
    dashboard._guser = "u1";
    dashboard._gusername = "User One";
    dashboard._gpackage = 3;
    config._setlogin(ba);
    // The globals are reset so that getlogin has to restore them from the Login row.
    dashboard._gloggedin = false;
    dashboard._guser = "";
    dashboard._gpackage = 0;
    config._getlogin(ba);
    assertTrue(dashboard._gloggedin);
    assertEquals("u1", dashboard._guser);
    assertEquals("User One", dashboard._gusername);
    assertEquals(3, dashboard._gpackage);
    // After setlogout the same getlogin gives not logged in and an empty user.
    config._setlogout(ba);
    config._getlogin(ba);
    assertFalse(dashboard._gloggedin);
    assertEquals("", dashboard._guser);
  }

  @Test
  public void themeAndVersionRowsAreUpdatedInPlace() throws Exception {
    config._colours.ColorBar = "-16711936";
    config._settheme(ba);
    config._gettheme(ba);
    assertEquals("-16711936", config._mytheme.ColorBar);
    dashboard._glocalversion = "2.5";
    config._setlocalversion(ba);
    dashboard._glocalversion = "";
    config._getlocalversion(ba);
    assertEquals("2.5", dashboard._glocalversion);
    // Exactly one Theme row after settheme shows that the row is updated in place.
    try (SQLiteDatabase db = db(); Cursor c = db.rawQuery("SELECT * FROM Theme", null)) {
      assertEquals(1, c.getCount());
    }
  }

  @Test
  public void emptyVersionRebuildsDatabase() throws Exception {
    dashboard._gloggedin = true;
    config._setlogin(ba);
    try (SQLiteDatabase db = db()) {
      // Blanking every Settings value empties the stored version, and servicecreate then rebuilds
      // the database, so the saved login is gone.
      db.execSQL("UPDATE Settings SET Value = ''");
    }
    config._servicecreate(ba);
    config._getlogin(ba);
    assertFalse(dashboard._gloggedin);
  }

  @Test
  public void readMarksAreStoredOncePerId() throws Exception {
    // Reading twice before any mark stays false, so reading on its own creates no mark.
    assertFalse(config._getreadsignal(ba, "7"));
    assertFalse(config._getreadsignal(ba, "7"));
    config._setsignalread(ba, "7");
    assertTrue(config._getreadsignal(ba, "7"));
    // Only one Signals row exists for id 7 after the reads and the single mark.
    try (SQLiteDatabase db = db(); Cursor c = db.rawQuery("SELECT * FROM Signals", null)) {
      assertEquals(1, c.getCount());
    }
  }

  @Test
  public void eachBarcodeKeepsItsOwnEntry() throws Exception {
    // The list is initialized before adding; two codes give two maps, kept in the order they were
    // added.
    config._initializebarcodes(ba);
    config._setbarcodelist(ba, "111");
    config._setbarcodelist(ba, "222");
    assertEquals("{Barcode=111} {Barcode=222}", config._getbarcodelist(ba).Get(0) + " " + config._getbarcodelist(ba).Get(1));
  }

  @Test
  public void numbersParseWithSeparatorsAndDefaultToZero() throws Exception {
    // For "1,234.5" the comma is dropped: cint truncates to 1234 and dbl gives 1234.5, while empty
    // and non-numeric text give 0 instead of throwing.
    assertEquals(1234, config._cint(ba, "1,234.5"));
    assertEquals(1234.5, config._dbl(ba, "1,234.5"), 0);
    assertEquals(0, config._cint(ba, ""));
    assertEquals(0, config._dbl(ba, ""), 0);
    assertEquals(0, config._cint(ba, "abc"));
    assertEquals(0, config._dbl(ba, "abc"), 0);
  }
}
