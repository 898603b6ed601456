/*
 * Tests the winning trades list reached from the dashboard's fourth menu entry, its detail screen,
 * and the admin add and edit forms. Records are seeded through the backend's upload page, and
 * results are read from the backend's trades.json and files folder. Each record is either a trade
 * or a promotion, and cards show different children for each. Helpers read cards by child index: 0
 * the promotion picture, 1 the description, 2 the trade picture, 3 price, 5 time, 7 pair, 10 the
 * promo flag with the link as its tag, and 11 the read mark. open() stores the login and restarts;
 * reopen() returns to the dashboard and opens the list again.
 */
package priretia.almuntaj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import standin.host.Host;

/** Winning trades: list, show, add and edit, from the dashboard's entry 4 through the backend stand-in. */
public class WinningTradesTest extends AppCase {
  /**
   * Three blank PNGs with distinct widths (40, 20 and 30), so width() tells which picture a view
   * shows.
   */
  private static final byte[] PIC = png(40, 20), PROMO = png(20, 40), NEW_PIC = png(30, 60);

  @Test
  public void listShowsTradeAndPromotionCards() throws Exception {
    // Records 1 and 3 are trades and record 2 is a linked promotion; only records 1 and 2 get
    // pictures.
    Activity a = seedAndOpen("GBPUSD", "2024-01-01 10:00:00", "false");
    ViewGroup trade = card(a, 0), promo = card(a, 1);
    // Visible children differ by kind: a trade shows its picture at 2 and texts 3 and 6 to 9,
    // while a promotion shows its picture at 0 and hides those.
    assertEquals("[1, 2, 3, 5, 6, 7, 8, 9, 11]", shown(trade));
    assertEquals("EURUSD BUY AT: $1.10500 S/L: $1.10000 T/P: $1.20000 0", texts(trade));
    assertEquals(40, width(trade.getChildAt(2)));
    assertEquals("[0, 1, 4, 5, 7, 11]", shown(promo));
    // The promotion's zero values still format as $0, and its flag reads 1.
    assertEquals("BUY AT: $0 S/L: $0 T/P: $0 1", texts(promo));
    assertEquals("https://promo.example/a", promo.getChildAt(10).getTag());
    assertEquals(20, width(promo.getChildAt(0)));
    File cache = RuntimeEnvironment.getApplication().getFilesDir();
    // Trade pictures are cached under winningtrades/ and promotion pictures under promo/, each
    // named by record id.
    assertTrue(new File(cache, "winningtrades/1.png").isFile() && new File(cache, "promo/2.png").isFile());
    // The promotion's pair, XAUUSD, is counted among the categories.
    assertEquals("[[ALL], EURUSD, GBPUSD, XAUUSD]", entries(a, "category"));
    assertNull(menu(a, "add"));
    assertBadge(a, 3);

    // Tapping card 2's read mark drops the unread count from 3 to 2.
    card(a, 2).getChildAt(11).performClick();
    host.settle(100);
    assertBadge(a, 2);
    click(a, "unread");
    // Here the scrolling view is lstpromo's first child; it ends with card 1's top at the scroll
    // position.
    ViewGroup scroll = (ViewGroup) ((ViewGroup) Host.view(a, "lstpromo")).getChildAt(0);
    assertEquals(items(a).getChildAt(1).getTop(), scroll.getScrollY());
    assertTrue(scroll.getScrollY() > 0);
    pick(a, "category", 1);
    // Category 1 keeps only the EURUSD record.
    assertEquals("[EURUSD]", column(a, 7));
    pick(a, "category", 0);
    pick(a, "sort", 3);
    assertEquals("[2024-01-03 10:00:00, 2024-01-02 10:00:00, 2024-01-01 10:00:00]", column(a, 5));
    // Newest first by time; the GBPUSD card at 2024-01-01, marked read above, comes last.
    assertEquals("[unread, unread, read]", column(a, -11));
  }

  @Test
  public void tappingTradeOrLinkedPromotionShowsIt() throws Exception {
    // The third record is an XAUUSD promotion without a link.
    Activity a = seedAndOpen("XAUUSD", "2024-01-04 10:00:00", "true");
    // Tapping a trade's picture opens showtrades with its fields, and role 5 sees no edit item.
    card(a, 0).getChildAt(2).performClick();
    host.settle(300);
    Activity s = host.top();
    assertTrue(s instanceof showtrades);
    assertEquals("EURUSD BUY AT: $1.10500 T/P: $1.20000", text(s, "cpair") + " " + text(s, "caction") + " " + text(s, "cprice") + " " + text(s, "ctp"));
    assertEquals(40, width(Host.view(s, "cchart")));
    assertNull(menu(s, "edit"));
    host.back();
    // A linked promotion also opens showtrades, with the price hidden and the 20-wide promotion
    // picture shown.
    card(a, 1).getChildAt(0).performClick();
    host.settle(300);
    s = host.top();
    assertTrue(s instanceof showtrades);
    assertFalse(Host.view(s, "cprice").isShown());
    assertEquals(20, width(Host.view(s, "cchart")));
    host.back();
    // A promotion without a link keeps the list on top, but every card is now marked read,
    // including the two that were opened.
    card(a, 2).getChildAt(0).performClick();
    host.settle(300);
    assertSame(a, host.top());
    assertEquals("[read, read, read]", column(a, -11));
  }

  @Test
  public void adminAddsTradeThenPromotion() throws Exception {
    Activity f = addForm();
    // The pair spinner begins with EURUSD and then GBPUSD.
    assertTrue(entries(f, "apair").startsWith("[EURUSD, GBPUSD, "));
    // A new trade's picture file is named newtrades.png.
    pickPicture(f, "newtrades.png", PIC);
    fill(f, "1.2345", "1.2300", "1.2400", "Won");
    pick(f, "apair", 1);
    pick(f, "apackage", 4);
    upload(f);
    JSONObject t = trades().getJSONObject(0);
    // Package index 4 stores 4, and a trade stores promo 0 with an empty link.
    assertEquals("GBPUSD|1.2345|1.2300|1.2400|Won|4|0|", join(t, "pair", "price", "sl", "tp", "description", "package", "promo", "link"));
    assertStored("winningtrades/1.png", PIC);
    // The trade's push goes to /topics/vip with the price in its body.
    assertPush(0, "/topics/vip", "New winning trade has been published", "Price at: 1.2345");

    // After the upload the list is on top again, and a second form is opened from it to add a
    // promotion.
    Activity g = form(host.top());
    ((CheckBox) Host.view(g, "chkpromo")).setChecked(true);
    ((TextView) Host.view(g, "alink")).setText("https://promo.example/b");
    pickPicture(g, "newtrades.png", PROMO);
    fill(g, "1", "0", "1", "Promo");
    upload(g);
    // The promotion is stored with promo 1 and its link, and its picture goes under promo/2.png.
    // Its push goes to /topics/general with the description in the body.
    assertEquals("1|https://promo.example/b", join(trades().getJSONObject(1), "promo", "link"));
    assertStored("promo/2.png", PROMO);
    assertPush(1, "/topics/general", "News Update!", "Promo");
    Activity a = reopen();
    // The reopened list shows the trade and then the promotion, which uses the promotion card
    // layout and its 20-wide picture.
    assertEquals("[0, 1]", column(a, 10));
    assertEquals("[0, 1, 4, 5, 7, 11]", shown(card(a, 1)));
    assertEquals(20, width(card(a, 1).getChildAt(0)));
  }

  @Test
  public void addChecksRunInOrderAndRefusalIsShown() throws Exception {
    Activity f = addForm();
    // An untouched form stops at the price check; with the price set and T/P at 0.0 it stops at
    // T/P.
    check(f, "Please enter the Price!");
    fill(f, "1.5", "0.0", "0.0", "-");
    check(f, "Please enter the Take Profit (T/P)!");
    // Back closes the form, and a new one is opened from the list.
    host.back();
    Activity g = form(host.top());
    // An empty S/L passes the form's checks, and the backend's refusal shows in full in the
    // message. The form stays open, nothing is stored and no push is sent.
    fill(g, "1.5", "", "1.6", "-");
    pressOffline(g, "cmdupload");
    Host.view(g, "cmdupload").performClick();
    host.settle(1000);
    assertEquals("Unable to upload trades at this moment!\nPlease try again.\n\nDetails:\nMissing field: sl", message());
    assertSame(g, host.top());
    assertEquals(0, trades().length());
    assertTrue(backend.fcmLog().isEmpty());
  }

  @Test
  public void adminEditsTradeFromItsShowScreen() throws Exception {
    // A price with a thousands comma.
    seed("EURUSD", "2024-01-02 10:00:00", "1,234.5", "1240", "1200", "false", "");
    backend.putFile("winningtrades", "1.png", PIC);
    Activity a = open("0");
    grantStorage();
    card(a, 0).getChildAt(2).performClick();
    host.settle(300);
    click(host.top(), "edit");
    host.settle(1000);
    Activity e = host.top();
    // The edit screen is editshowntrades, and showtrades holds the picture name 1.png in a static
    // field.
    assertTrue(e instanceof editshowntrades);
    assertEquals("1.png", showtrades._echart);
    // Stored values load with the comma removed and S/L and T/P as decimals; a trade has an empty
    // link and promo unchecked.
    assertEquals("EURUSD|1234.5|1240.0|1200.0||false", ((Spinner) Host.view(e, "apair")).getSelectedItem() + "|" + text(e, "aprice") + "|"
        + text(e, "asl") + "|" + text(e, "atp") + "|" + text(e, "alink") + "|" + ((CheckBox) Host.view(e, "chkpromo")).isChecked());
    // The edit writes its picture over 1.png.
    pickPicture(e, "1.png", NEW_PIC);
    fill(e, "1250", "1245", "1270", "Moved");
    pressOffline(e, "cmdupload");
    upload(e);
    // The id and time are kept, and the record stays a trade.
    assertEquals("1|1250|1245|1270|Moved|2024-01-02 10:00:00|0", join(trades().getJSONObject(0), "id", "price", "sl", "tp", "description", "time", "promo"));
    assertStored("winningtrades/1.png", NEW_PIC);
    // 1250 shows as $1,250, and the description column shows the edited text.
    assertEquals("[AT: $1,250]", column(reopen(), 3));
    assertEquals("[Moved]", column(host.top(), 1));
  }

  @Test
  public void failedLoadShowsErrorAndClosesLoading() {
    // Launch against the working backend first, then switch to an unreachable address so only the
    // list fetch fails.
    host.launch(main.class);
    Host.useBackend("http://127.0.0.1:9");
    // The list still opens, with an error toast and no dialog left showing.
    assertTrue(reopen() instanceof winningtrades);
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
    assertFalse(dialogShown());
  }

  @Test
  public void editWithStorageRefusedClosesWithoutCopyingThePicture() throws Exception {
    // Storage is not granted here, so the edit screen takes the refusal path for picture 1.png.
    seed("EURUSD", "2024-01-02 10:00:00", "1.1", "1.0", "1.2", "false", "");
    backend.putFile("winningtrades", "1.png", PIC);
    card(open("0"), 0).getChildAt(2).performClick();
    host.settle(300);
    click(host.top(), "edit");
    refuseStorage(host.top(), "1.png");
  }

  // --- the user's steps

  /** A trade and a linked promotion, both with pictures, and a third record without link; a user opens the list. */
  private Activity seedAndOpen(String pair, String time, String promo) throws Exception {
    seed("EURUSD", "2024-01-02 10:00:00", "1.10500", "1.1", "1.2", "false", "");
    seed("XAUUSD", "2024-01-03 10:00:00", "0", "0", "0", "true", "https://promo.example/a");
    seed(pair, time, "1,234.5", "1,240", "1,200", promo, "");
    backend.putFile("winningtrades", "1.png", PIC);
    backend.putFile("promo", "2.png", PROMO);
    return open("5");
  }

  /**
   * Launches once so config._setlogin has a dashboard to save through, then restarts so the list
   * reads the stored login, and opens the list. Unlike the signals tests, package and verified
   * state are left as they are.
   */
  private Activity open(String role) throws Exception {
    host.launch(main.class);
    dashboard._gloggedin = true;
    dashboard._guser = "u1";
    dashboard._gprofilepic = "profile/u1.png";
    dashboard._grole = role;
    config._setlogin(dashboard.mostCurrent.activityBA);
    newProcess();
    host.launch(main.class);
    return reopen();
  }

  private Activity reopen() {
    while (!(host.top() instanceof dashboard)) host.back();
    Host.view(host.top(), "lb4menu").performClick();
    host.settle(1500);
    return host.top();
  }

  private Activity addForm() throws Exception {
    Activity a = open("0");
    grantStorage();
    return form(a);
  }

  /**
   * Opens the add form from a list and waits up to 3000 ms for its action spinner to have entries
   * before the form is used.
   */
  private Activity form(Activity list) {
    click(list, "add");
    Activity f = host.top();
    assertTrue(f instanceof addtrades);
    assertTrue(host.await(() -> ((Spinner) Host.view(f, "aaction")).getCount() > 0, 3000));
    return f;
  }

  /** Taps the picture, and the picker app writes it where the form asked. */
  private void pickPicture(Activity f, String name, byte[] png) throws Exception {
    Host.view(f, "achart").performClick();
    host.settle(100);
    // The last outgoing intent carries the output URI. The file name check confirms the name the
    // form chose: newtrades.png for a new record, or the existing name when editing.
    Uri out = host.external.get(host.external.size() - 1).getParcelableExtra("output");
    assertTrue(out.getPath().endsWith("/" + name));
    Files.write(new File(out.getPath()).toPath(), png);
  }

  private static void fill(Activity f, String... values) {
    String[] names = {"aprice", "asl", "atp", "adescription"};
    // Sets price, S/L, T/P and description in that order.
    for (int i = 0; i < 4; i++) ((TextView) Host.view(f, names[i])).setText(values[i]);
  }

  private void upload(Activity f) {
    Host.view(f, "cmdupload").performClick();
    // The upload must close the form within 3000 ms and report success.
    assertTrue(host.await(() -> f.isFinishing() || f.isDestroyed(), 3000));
    assertEquals("Upload successful!", message());
  }

  /**
   * Submits and expects the given toast, for checks the form makes before anything is sent.
   */
  private void check(Activity f, String toast) {
    Host.view(f, "cmdupload").performClick();
    host.settle(100);
    assertEquals(toast, ShadowToast.getTextOfLatestToast());
  }

  // --- what the user sees, and what the backend stored

  /** Child i's text (for -i, its tag) on each card. */
  private static String column(Activity a, int i) {
    ArrayList<Object> out = new ArrayList<>();
    for (int c = 0; c < items(a).getChildCount(); c++) {
      // Math.abs turns -11 into child 11. Child 0 can only be read as text, since -0 is 0.
      View v = card(a, c).getChildAt(Math.abs(i));
      out.add(i < 0 ? v.getTag() : ((TextView) v).getText());
    }
    return out.toString();
  }

  /**
   * Lists the indexes of children whose own visibility is VISIBLE, ignoring the visibility of
   * parents.
   */
  private static String shown(ViewGroup card) {
    ArrayList<Object> out = new ArrayList<>();
    for (int i = 0; i < card.getChildCount(); i++) if (card.getChildAt(i).getVisibility() == View.VISIBLE) out.add(i);
    return out.toString();
  }

  /**
   * Pair, action, price, S/L, T/P and promo flag, joined by spaces.
   */
  private static String texts(ViewGroup card) {
    StringBuilder b = new StringBuilder();
    for (int v : new int[] {7, 6, 3, 8, 9, 10}) b.append(((TextView) card.getChildAt(v)).getText()).append(' ');
    return b.toString().trim();
  }

  private static int width(View v) {
    // Cards draw pictures as a background, while the show screen uses an ImageView; either way the
    // bitmap's width is returned.
    Object d = v.getBackground() instanceof BitmapDrawable ? v.getBackground() : ((ImageView) v).getDrawable();
    return ((BitmapDrawable) d).getBitmap().getWidth();
  }

  private static void assertBadge(Activity a, int unread) {
    assertEquals(unread, winningtrades._tradesbadge);
    assertRedBadge(a, unread > 0);
  }

  /**
   * Waits for push i to arrive, then checks its topic and title and that its body contains the
   * given text.
   */
  private void assertPush(int i, String to, String title, String body) throws Exception {
    assertTrue(host.await(() -> backend.fcmLog().size() > i, 3000));
    JSONObject push = new JSONObject(backend.fcmLog().get(i));
    assertEquals(to + "|" + title, push.getString("to") + "|" + push.getJSONObject("data").getString("title"));
    assertTrue(push.getJSONObject("data").getString("body").contains(body));
  }

  /**
   * Missing keys give empty strings through optString, so a trade's empty link ends the join with
   * a bare bar, as in 4|0|.
   */
  private static String join(JSONObject o, String... keys) {
    ArrayList<String> out = new ArrayList<>();
    for (String k : keys) out.add(o.optString(k));
    return String.join("|", out);
  }

  private JSONArray trades() throws Exception {
    // A missing trades.json reads as no bytes, and the empty string becomes [], so the result is
    // an empty array.
    return new JSONArray(new String(stored("trades.json")).replaceAll("^$", "[]"));
  }

  /**
   * Reads a file under the backend folder in the test's temporary root, or no bytes if it cannot
   * be read.
   */
  private byte[] stored(String name) {
    try {
      return Files.readAllBytes(new File(tmp.getRoot(), "backend/" + name).toPath());
    } catch (java.io.IOException x) {
      return new byte[0];
    }
  }

  /** The picture goes up after the reply, alongside the message box: wait for the backend to hold it. */
  private void assertStored(String name, byte[] png) {
    // Polls up to 3000 ms until files/<name> under the backend folder matches the bytes exactly.
    assertTrue(host.await(() -> java.util.Arrays.equals(png, stored("files/" + name)), 3000));
  }

  private void seed(String pair, String time, String price, String sl, String tp, String promo, String link) throws Exception {
    // The time's space becomes + in the query, and every seeded record gets action BUY,
    // description d and package 0.
    new URL(backend.base() + "/mobile/upload_trades.php?action=BUY&description=d&package=0&pair=" + pair + "&time=" + time.replace(' ', '+')
        + "&price=" + price + "&sl=" + sl + "&tp=" + tp + "&promo=" + promo + "&link=" + link).openStream().close();
  }

  private static byte[] png(int w, int h) {
    ByteArrayOutputStream o = new ByteArrayOutputStream();
    // Encodes a blank bitmap as PNG; only its size tells the results apart.
    Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
    return o.toByteArray();
  }
}
