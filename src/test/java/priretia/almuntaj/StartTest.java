package priretia.almuntaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.WebView;
import org.junit.Test;
import standin.host.Host;

public class StartTest extends AppCase {
  @Test
  public void freshStartCreatesDatabaseAndShowsDashboard() {
    Activity a = host.launch(main.class);
    assertTrue(a instanceof dashboard);
    assertEquals("Priretia Al-Muntaj", text(a, "lbnomemenu"));
    assertEquals("admin@directory.example", text(a, "lbemailmenu"));
    assertTrue(text(a, "pcopyright").contains("Versi 1.0"));
    assertEquals("https://directory.example/app", shadowOf((WebView) Host.view(a, "webview")).getLastLoadedUrl());
    try (SQLiteDatabase db = db()) {
      try (Cursor c = db.rawQuery("SELECT ColorLayout, ColorBar FROM Theme", null)) {
        // A fresh database holds exactly one theme row, with a white layout.
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals(String.valueOf(android.graphics.Color.WHITE), c.getString(0));
      }
      try (Cursor c = db.rawQuery("SELECT LoggedIn FROM Login", null)) {
        assertTrue(c.moveToFirst());
        assertEquals("NO", c.getString(0));
      }
      try (Cursor c = db.rawQuery("SELECT Value FROM Settings WHERE Parameter = 'Version'", null)) {
        assertTrue(c.moveToFirst());
        assertEquals("1.0", c.getString(0));
      }
    }
  }

  @Test
  public void secondStartReusesDatabase() throws Exception {
    host.launch(main.class);
    try (SQLiteDatabase db = db()) {
      // -65536 is Color.RED. The relaunch after newProcess must read it from the existing
      // database, not recreate the defaults.
      db.execSQL("UPDATE Theme SET ColorBar = ?", new Object[] {"-65536"});
    }
    newProcess();
    host.launch(main.class);
    assertEquals("-65536", config._mytheme.ColorBar);
  }
}
