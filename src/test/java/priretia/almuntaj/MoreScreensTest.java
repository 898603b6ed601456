/*
 * UI tests for the contact, barcode scan, subscription and subscribe screens opened from the
 * dashboard. loggedIn saves a verified login and restarts the process, so the dashboard opens as
 * that user. press clicks a view, waits 300 ms and returns whichever activity is now on top of the
 * host's stack. get fetches a backend page over HTTP outside the app, to create accounts or check
 * their state. Intents for other apps are read from host.external, and their results are fed back
 * by hand.
 */
package priretia.almuntaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import java.net.URL;
import org.junit.Test;
import standin.host.Host;

/** Subscription and subscribe, contact, scan barcode. */
public class MoreScreensTest extends AppCase {
  /**
   * The picture path follows the "profile/<user>.png" form, and newProcess makes the second launch
   * read this login from the database.
   */
  private Activity loggedIn(String user) throws Exception {
    host.launch(main.class);
    dashboard._gloggedin = true;
    dashboard._gverified = "Verified";
    dashboard._guser = user;
    dashboard._gprofilepic = "profile/" + user + ".png";
    config._setlogin(dashboard.mostCurrent.activityBA);
    newProcess();
    return host.launch(main.class);
  }

  private Activity press(Activity a, String name) {
    Host.view(a, name).performClick();
    host.settle(300);
    return host.top();
  }

  /**
   * The page is fetched from the backend's base plus "/mobile/", and the body is decoded as UTF-8.
   */
  private String get(String page) throws Exception {
    return new String(new URL(backend.base() + "/mobile/" + page).openStream().readAllBytes(), "UTF-8");
  }

  @Test
  public void contactOpensFromMenuAndCloses() {
    Activity c = press(host.launch(main.class), "lb6menu");
    assertTrue(c instanceof contact);
    assertEquals("Hubungi Kami", text(c, "lbmaintitle"));
    assertTrue(text(c, "lbcontact").contains("admin@directory.example"));
    // The screen's action button closes contact and leaves the dashboard on top.
    assertTrue(press(c, "btactionmenu") instanceof dashboard);
  }

  @Test
  public void scannedCodeReachesDashboardList() throws Exception {
    Activity s = press(loggedIn("u1"), "btbarcode");
    assertTrue(s instanceof scanbarcode);
    // The last external intent recorded is the scanner request, and its action is checked.
    Intent scan = host.external.get(host.external.size() - 1);
    assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
    // The scanner's reply is delivered by hand, with the code in the SCAN_RESULT extra.
    shadowOf(s).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "9555000111222"));
    // The list is filled asynchronously, so the test waits until it is initialized and holds
    // exactly one entry.
    assertTrue(host.await(() -> dashboard.mostCurrent._barcodelist.IsInitialized() && dashboard.mostCurrent._barcodelist.getSize() == 1, 3000));
    assertTrue(host.top() instanceof dashboard);
    assertEquals("{Barcode=9555000111222}", String.valueOf(dashboard.mostCurrent._barcodelist.Get(0)));
  }

  @Test
  public void packageButtonOpensSubscribeAndAccountStaysUnpaid() throws Exception {
    get("register.php?user=u2&pass=p2");
    // Account u2 was registered on the backend just before, so this login matches a real account.
    Activity p = press(loggedIn("u2"), "lb2menu");
    assertTrue(p instanceof subscription);
    assertEquals("Pakej 3 Bulan", text(p, "lb3m"));
    View web = Host.view(p, "viewsubscriptions");
    // btbrowse toggles the web view: invisible at first, visible and loading the app's page after
    // one press, gone after the second.
    assertEquals(View.INVISIBLE, web.getVisibility());
    press(p, "btbrowse");
    assertEquals(View.VISIBLE, web.getVisibility());
    assertEquals("https://directory.example/app", shadowOf((WebView) web).getLastLoadedUrl());
    press(p, "btbrowse");
    assertEquals(View.GONE, web.getVisibility());

    Activity s = press(p, "bt3m");
    assertTrue(s instanceof subscribe);
    WebView pay = Host.view(s, "csubscribe");
    // The subscribe page is loaded as HTML data asynchronously, so the test waits for a
    // loadDataWithBaseURL call.
    assertTrue(host.await(() -> shadowOf(pay).getLastLoadDataWithBaseURL() != null, 3000));
    String page = shadowOf(pay).getLastLoadDataWithBaseURL().data;
    assertTrue(page, page.contains("Pakej 3 Bulan") && page.contains("u2") && page.contains("BELUM DIBAYAR"));
    // Two backs close subscribe and subscription; opening the payment page did not change the
    // package, so it stays 0.
    host.back();
    host.back();
    assertTrue(host.top() instanceof dashboard);
    assertEquals(0, dashboard._gpackage);
    // The backend account still shows package 0 and an all-zero expiry, so nothing was subscribed.
    String account = get("login.php?user=u2&pass=p2");
    assertTrue(account, account.contains("\"package\":\"0\"") && account.contains("\"expiry\":\"0000-00-00\""));
  }
}
