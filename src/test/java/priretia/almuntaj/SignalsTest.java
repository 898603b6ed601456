/*
 * Tests the forex signals list reached from the dashboard's third menu entry, its detail screen,
 * and the admin add and edit forms. Records are written straight to the backend through its upload
 * page. login() stores login state and restarts the app so that state comes from storage, and
 * reopen() returns to the dashboard and taps the menu entry to rebuild the list. Cards are read by
 * child index: 1 the chart, 2 price, 4 time, 6 pair, 7 S/L, 8 T/P, and 9 the read mark, whose tag
 * is read or unread.
 */
package priretia.almuntaj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.*;
import android.widget.*;
import java.io.*;
import java.net.URL;
import java.nio.file.Files;
import java.util.*;
import org.json.*;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import standin.host.Host;

/** Signals: list, show, add and edit, from the dashboard's entry 3 through the backend stand-in. */
public class SignalsTest extends AppCase {
  /**
   * Two blank PNGs of different sizes: the 40-wide one is the first chart and the 30-wide one its
   * replacement.
   */
  private final byte[] chart = png(40, 20), newChart = png(30, 60);

  @Test
  public void listShowsCardsBadgeCategoriesAndReadMarks() throws Exception {
    // Each string holds pair, day, price, S/L, T/P and package. The USDJPY record is in package 3,
    // above the user's package 0, and is absent from both the cards and the categories.
    add("EURUSD 2024-01-02 1.10500 1.1 1.2 0");
    add("GBPUSD 2024-01-03 1234.5 1,240 1,200 0");
    add("XAUUSD 2024-01-04 2000 1990 2010 0");
    add("USDJPY 2024-01-05 150 149 151 3");
    // Only record 1 gets a chart on the backend.
    backend.putFile("signals", "1.png", chart);
    Activity a = openList("5", 0);
    // Displayed S/L and T/P take the price's decimal count. Price 1.10500 has five decimals, so
    // S/L 1.1 shows as $1.10000. Price 1234.5 has one, so 1,240 shows as $1,240.0. Price 2000 has
    // none. Thousands get commas.
    assertEquals(List.of("EURUSD AT: $1.10500 S/L: $1.10000 T/P: $1.20000 unread", "GBPUSD AT: $1,234.5 S/L: $1,240.0 T/P: $1,200.0 unread",
        "XAUUSD AT: $2,000 S/L: $1,990 T/P: $2,010 unread"), cards(a));
    // Card 0 shows the downloaded 40-wide chart, and card 1, with no chart, shows a 200-wide
    // bitmap. The download is cached under signals/ in the files directory.
    assertEquals(40, chart(a, 0).getWidth());
    assertEquals(200, chart(a, 1).getWidth());
    assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "signals/1.png").isFile());
    assertEquals("[[ALL], EURUSD, GBPUSD, XAUUSD]", entries(a, "category"));
    assertEquals("[Pair [A-Z], Pair [Z-A], Time [A-Z], Time [Z-A]]", entries(a, "sort"));
    // Role 5 gets no add menu item.
    assertNull(menu(a, "add"));
    assertBadge(a, 3);

    // Tapping card 2's read mark marks it read, dropping the unread count from 3 to 2.
    card(a, 2).getChildAt(9).performClick();
    host.settle(100);
    assertBadge(a, 2);
    // The unread button scrolls the list so that card 1's top is at the scroll position.
    click(a, "unread");
    View scroll = (View) items(a).getParent();
    assertTrue(scroll.getScrollY() > 0);
    assertEquals(items(a).getChildAt(1).getTop(), scroll.getScrollY());

    // The read mark survives reopening the list. Opening card 0's detail screen through its chart
    // marks it read too, so returning leaves one unread.
    a = reopen();
    assertTrue(cards(a).get(2).endsWith(" read"));
    assertBadge(a, 2);
    card(a, 0).getChildAt(1).performClick();
    host.settle(300);
    Activity s = host.top();
    assertTrue(s instanceof showsignal);
    assertEquals("EURUSD AT: $1.10500", text(s, "cpair") + " " + text(s, "cprice"));
    assertEquals(40, ((BitmapDrawable) ((ImageView) Host.view(s, "cchart")).getDrawable()).getBitmap().getWidth());
    // Role 5 gets no edit item on the detail screen.
    assertNull(menu(s, "edit"));
    host.back();
    assertBadge(host.top(), 1);
  }

  @Test
  public void categoryAndSortReloadTheList() throws Exception {
    // Two EURUSD records on different days and one GBPUSD, to check the category filter and both
    // sort keys.
    add("GBPUSD 2024-01-01 1.3 1.2 1.4 0");
    add("EURUSD 2024-01-03 1.1 1.0 1.2 0");
    add("EURUSD 2024-01-02 1.15 1.0 1.2 0");
    Activity a = openList("5", 0);
    pick(a, "category", 1);
    // Category 1 is EURUSD. Price 1.15 has two decimals, so its S/L and T/P show as 1.00 and 1.20,
    // while price 1.1 keeps one.
    assertEquals(List.of("EURUSD AT: $1.1 S/L: $1.0 T/P: $1.2 unread", "EURUSD AT: $1.15 S/L: $1.00 T/P: $1.20 unread"), cards(a));
    pick(a, "category", 0);
    // With all categories shown again, the list is ordered by pair ascending.
    assertEquals("[EURUSD, EURUSD, GBPUSD]", col(a, 6));
    pick(a, "sort", 1);
    assertEquals("[GBPUSD, EURUSD, EURUSD]", col(a, 6));
    // Sort 3 orders by time newest first and sort 2 oldest first; column 4 is the time.
    pick(a, "sort", 3);
    assertEquals("[2024-01-03 10:00:00, 2024-01-02 10:00:00, 2024-01-01 10:00:00]", col(a, 4));
    pick(a, "sort", 2);
    assertEquals("[2024-01-01 10:00:00, 2024-01-02 10:00:00, 2024-01-03 10:00:00]", col(a, 4));
  }

  @Test
  public void failedLoadShowsErrorToast() throws Exception {
    // Login happens against the working backend first; then the app is pointed at an unreachable
    // address so the list fetch fails.
    login("5", 0);
    Host.useBackend("http://127.0.0.1:9");
    reopen();
    assertTrue(host.top() instanceof forexsignals);
    // The list screen still opens, with an error toast and no loading dialog left showing.
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
    assertFalse(dialogShown());
  }

  @Test
  public void adminAddsSignalWithChartAndPush() throws Exception {
    Activity f = addForm();
    // The pair spinner lists five pairs in this order.
    assertEquals("[EURUSD, GBPUSD, USDJPY, XAUUSD, AUDUSD]", entries(f, "apair"));
    // The add form asks for newsignal.png, and pickChart writes the chart bytes there.
    pickChart(f, "newsignal.png", chart);
    fill(f, "1.2345", "1.2300", "1.2400", "Buy the dip");
    // Pair index 1 is GBPUSD, and package index 2 is stored as 2, as the record below shows.
    pick(f, "apair", 1);
    pick(f, "apackage", 2);
    Host.view(f, "cmdupload").performClick();
    host.await(() -> f.isDestroyed(), 3000);
    assertEquals("Upload successful!", message());
    // The action is stored as BUY although no action was picked here.
    assertEquals("GBPUSD|BUY|1.2345|1.2300|1.2400|Buy the dip|2", fields("pair", "action", "price", "sl", "tp", "description", "package"));
    // Exactly one push is sent, to /topics/3m, with the price in its body.
    assertTrue(host.await(() -> backend.fcmLog().size() == 1, 3000));
    JSONObject push = new JSONObject(backend.fcmLog().get(0));
    assertEquals("/topics/3m", push.getString("to"));
    assertEquals("New signal has been published", push.getJSONObject("data").getString("title"));
    assertTrue(push.getJSONObject("data").getString("body").contains("Price at: 1.2345"));
    // The chart upload finishes after the form closes, so this waits until the backend serves the
    // same bytes as signals/1.png.
    assertTrue(host.await(() -> Arrays.equals(chart, get("signals/1.png")), 3000));
    assertEquals("GBPUSD AT: $1.2345 S/L: $1.2300 T/P: $1.2400 unread", cards(reopen()).get(0));
  }

  @Test
  public void addChecksRunInOrderAndServerRefusalIsShown() throws Exception {
    Activity f = addForm();
    // An empty S/L passes the form's own checks and reaches the backend, whose refusal appears in
    // the message while the form stays open.
    fill(f, "1.5", "", "1.6", "-");
    Host.view(f, "cmdupload").performClick();
    host.settle(1000);
    assertTrue(message().endsWith("Details:\nMissing field: sl"));
    assertSame(f, host.top());
    fill(f, "0.0", "0.0", "0.0", "-");
    // With price, S/L and T/P all zero only the price message appears. With price set, S/L 0.0 is
    // allowed and T/P is reported next.
    upload(f, "Please enter the Price!");
    fill(f, "1.5", "0.0", "0.0", "-");
    upload(f, "Please enter the Take Profit (T/P)!");
    fill(f, "1.5", "0.0", "1.6", "-");
    // An emptied package spinner gives the package message. Emptying the action spinner too gives
    // the action message, so action is checked before package.
    clear(f, "apackage");
    upload(f, "Please select the Subscription Package !");
    clear(f, "aaction");
    upload(f, "Please select an Action!");
    // None of the attempts stored a record.
    assertEquals("[]", new String(get("signals.php?package=4")));
  }

  @Test
  public void adminShowsAndEditsSignal() throws Exception {
    // A price with a thousands comma, in package 1.
    add("EURUSD 2024-01-02 1,234.5 1240 1200 1");
    backend.putFile("signals", "1.png", chart);
    grantStorage();
    // Storage is granted here, unlike in the refused case below.
    Activity a = openList("0", 4);
    card(a, 0).getChildAt(1).performClick();
    host.settle(300);
    click(host.top(), "edit");
    host.settle(1000);
    Activity e = host.top();
    // When the edit form opens, showsignal's static fields hold the record id and the chart file
    // name.
    assertEquals("1 1.png", showsignal._eid + " " + showsignal._echart);
    // The form loads the stored values with the comma removed and S/L and T/P as decimals; package
    // 1 selects 1 MONTH PACKAGE.
    assertEquals("EURUSD 1234.5 1240.0 1200.0 1 MONTH PACKAGE", ((Spinner) Host.view(e, "apair")).getSelectedItem() + " " + text(e, "aprice")
        + " " + text(e, "asl") + " " + text(e, "atp") + " " + ((Spinner) Host.view(e, "apackage")).getSelectedItem());
    // The edit form writes the new chart over 1.png.
    pickChart(e, "1.png", newChart);
    fill(e, "1250", "1245", "1270", "Moved");
    pressOffline(e, "cmdupload");
    Host.view(e, "cmdupload").performClick();
    host.await(() -> e.isDestroyed(), 3000);
    assertEquals("Upload successful!", message());
    assertTrue(host.await(() -> Arrays.equals(newChart, get("signals/1.png")), 3000));
    // The edit keeps id 1 and the original time.
    assertEquals("1|1250|1245|1270|Moved|2024-01-02 10:00:00", fields("id", "price", "sl", "tp", "description", "time"));
    host.back();
    // Whole-number values now show with thousands commas, and the card stays read because its
    // detail screen was opened.
    assertEquals("EURUSD AT: $1,250 S/L: $1,245 T/P: $1,270 read", cards(reopen()).get(0));
  }

  @Test
  public void editWithStorageRefusedClosesWithoutCopyingTheChart() throws Exception {
    add("EURUSD 2024-01-02 1.1 1.0 1.2 0");
    backend.putFile("signals", "1.png", chart);
    // Storage is not granted before edit, so refuseStorage works the refusal path against chart
    // 1.png.
    card(openList("0", 4), 0).getChildAt(1).performClick();
    host.settle(300);
    click(host.top(), "edit");
    refuseStorage(host.top(), "1.png");
  }

  /** Logs in the way the app keeps it (the Login row), then starts the app anew. */
  private void login(String role, int pkg) throws Exception {
    // A dashboard must exist first, since the login is saved through its activityBA.
    host.launch(main.class);
    dashboard._gloggedin = true;
    dashboard._gverified = "Verified";
    dashboard._guser = "u1";
    dashboard._gprofilepic = "profile/u1.png";
    dashboard._grole = role;
    dashboard._gpackage = pkg;
    config._setlogin(dashboard.mostCurrent.activityBA);
    newProcess();
    host.launch(main.class);
  }

  private Activity openList(String role, int pkg) throws Exception {
    login(role, pkg);
    return reopen();
  }

  private Activity reopen() {
    // Backs out once only, so at most one screen may sit above the dashboard.
    if (!(host.top() instanceof dashboard)) host.back();
    Host.view(host.top(), "lb3menu").performClick();
    // 1500 ms lets the list load before it is read.
    host.settle(1500);
    return host.top();
  }

  private Activity addForm() throws Exception {
    grantStorage();
    // Role 0 with package 4 shows the add menu item.
    click(openList("0", 4), "add");
    host.settle(1000);
    return host.top();
  }

  /** Taps the chart; the picker app writes the picture where the form asked. */
  private void pickChart(Activity f, String name, byte[] png) throws Exception {
    Host.view(f, "achart").performClick();
    host.settle(100);
    // The last outgoing intent carries the output URI where the picture must be written; the file
    // name checks which name the form chose.
    Uri out = host.external.get(host.external.size() - 1).getParcelableExtra("output");
    assertTrue(out.getPath().endsWith("/" + name));
    Files.write(new File(out.getPath()).toPath(), png);
  }

  private static void fill(Activity f, String... values) {
    String[] names = {"aprice", "asl", "atp", "adescription"};
    // Values go in the order price, S/L, T/P, description; passing fewer than four throws.
    for (int i = 0; i < names.length; i++) ((TextView) Host.view(f, names[i])).setText(values[i]);
  }

  private void upload(Activity f, String toast) {
    Host.view(f, "cmdupload").performClick();
    host.settle(100);
    assertEquals(toast, ShadowToast.getTextOfLatestToast());
  }

  /**
   * Empties the spinner's adapter so the form finds nothing selected.
   */
  private static void clear(Activity f, String spinner) {
    ((ArrayAdapter<?>) ((Spinner) Host.view(f, spinner)).getAdapter()).clear();
  }

  /**
   * One string per card: the pair, price, S/L and T/P texts, then the read mark's tag, read or
   * unread.
   */
  private static List<String> cards(Activity a) {
    List<String> out = new ArrayList<>();
    for (int i = 0; i < items(a).getChildCount(); i++) {
      StringBuilder b = new StringBuilder();
      for (int v : new int[] {6, 2, 7, 8}) b.append(((TextView) card(a, i).getChildAt(v)).getText()).append(' ');
      out.add(b.append(card(a, i).getChildAt(9).getTag()).toString());
    }
    return out;
  }

  private static String col(Activity a, int v) {
    List<CharSequence> out = new ArrayList<>();
    for (int i = 0; i < items(a).getChildCount(); i++) out.add(((TextView) card(a, i).getChildAt(v)).getText());
    return out.toString();
  }

  /**
   * A card's chart bitmap, taken from child 1's background.
   */
  private static Bitmap chart(Activity a, int i) {
    return ((BitmapDrawable) card(a, i).getChildAt(1).getBackground()).getBitmap();
  }

  /** The red badge is drawn on the "unread" icon while cards are unread. */
  private static void assertBadge(Activity a, int unread) {
    // Checks both the static unread count and whether the red badge is drawn.
    assertEquals(unread, forexsignals._badge);
    assertRedBadge(a, unread > 0);
  }

  /** Stores a signal as "pair day price sl tp package" through the backend's own page. */
  private void add(String s) {
    // Fields are split on single spaces, so no value may hold one. The time gets 10:00:00
    // appended, with + for the space, giving times like 2024-01-02 10:00:00.
    String[] v = s.split(" ");
    get("upload_signal.php?action=BUY&description=d&pair=" + v[0] + "&time=" + v[1] + "+10:00:00&price=" + v[2] + "&sl=" + v[3] + "&tp="
        + v[4] + "&package=" + v[5]);
  }

  /**
   * Joins the named fields of the first record returned for package 4 with |; for example, pair
   * and action give GBPUSD|BUY.
   */
  private String fields(String... keys) throws Exception {
    JSONObject o = new JSONArray(new String(get("signals.php?package=4"))).getJSONObject(0);
    StringJoiner j = new StringJoiner("|");
    for (String k : keys) j.add(o.getString(k));
    return j.toString();
  }

  /**
   * Returns the raw body, or an empty array on any I/O error, so waits on a file not yet present
   * keep polling instead of failing.
   */
  private byte[] get(String page) {
    try (InputStream in = new URL(backend.base() + "/mobile/" + page).openStream()) {
      return in.readAllBytes();
    } catch (IOException e) {
      return new byte[0];
    }
  }

  /**
   * Encodes a blank ARGB bitmap of the given size as PNG; only the size tells the results apart.
   */
  private static byte[] png(int w, int h) {
    ByteArrayOutputStream o = new ByteArrayOutputStream();
    Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
    return o.toByteArray();
  }
}
