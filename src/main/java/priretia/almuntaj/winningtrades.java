/*
 * Shows a scrollable list of winning-trade and promotion cards downloaded as JSON, with read
 * tracking per card, a pair filter, sorting and an unread count on the toolbar. Startup runs
 * onCreate, then WaitForLayout, then afterFirstLayout, which raises activity_create. That starts
 * ResumableSub_Activity_Create, which loads the layout, applies the theme and downloads the list,
 * and _processjob passes the text to _parseproducts. _parseproducts fills the static _tradelist
 * and _categorylist and builds one card per record through _createlistitem, which starts an image
 * fetch that reads a cached file or downloads and caches it. The filter and sort handlers re-sort
 * _tradelist and rebuild the cards with _reloadbycategory, and the card click handlers copy a
 * card's fields into the static _rec values and lower the unread badge. Most state is static and
 * reached through mostCurrent, so the handlers need the activity to be current.
 */
package priretia.almuntaj;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACMenuWrapper;
import de.amberhome.objects.appcompat.ACToolbarLightWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity that also serves as the BA runtime's event target. Lifecycle callbacks forward to
 * processBA hooks and raise named subs such as activity_create, activity_resume and
 * activity_pause, which resolve to the static underscore methods below, for example
 * _activity_create for activity_create.
 */
public class winningtrades extends AppCompatActivity implements B4AActivity {
    /**
     * Set once WaitForLayout sees a layout with a non-zero width. onCreate clears it, so each new
     * instance waits for its own first layout.
     */
    static boolean afterFirstLayout;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * The instance currently in front. onCreate and onResume set it and onPause clears it. The
     * static handlers reach every view through it, so they need it to be non-null.
     */
    public static winningtrades mostCurrent;
    /**
     * Weak reference to an instance that was paused without finishing. A later onCreate finishes
     * that instance if it is still alive and is not the new one. onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide BA built by the first onCreate and reused by later instances. It does the event
     * dispatch, hook calls and sub lookups used throughout this class.
     */
    public static BA processBA;
    /**
     * True until the first activity_create in this process has been raised. It is passed to the
     * create sub as its firsttime argument.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    /**
     * Fields of the card last tapped, copied from its child views by the click handlers before
     * another activity is started. Being static, they stay set after the handler returns.
     */
    public static String _recid = "";
    public static String _recpair = "";
    public static String _rectime = "";
    public static String _recaction = "";
    public static String _recprice = "";
    public static String _recsl = "";
    public static String _rectp = "";
    public static String _recdescription = "";
    public static String _recpackage = "";
    public static boolean _recread = false;
    public static String _recpromo = "";
    public static String _reclink = "";
    /**
     * All parsed trades as _winningrec values, plus the distinct non-blank pairs offered by the
     * filter spinner. Both lists are created in _process_globals and initialized by the first
     * create.
     */
    public static List _tradelist = null;
    public static List _categorylist = null;
    /**
     * Number of unread trades drawn on the toolbar badge. _parseproducts recounts it, and each
     * card that changes from unread to read lowers it by one.
     */
    public static int _tradesbadge = 0;
    /**
     * Base pictures for the unread and add menu icons. _addbadgetoicon draws them into a new
     * bitmap, so these stay free of badge marks.
     */
    public static CanvasWrapper.BitmapWrapper _unreadtrades = null;
    public static CanvasWrapper.BitmapWrapper _uploadtrades = null;
    /**
     * Index of the unread card the unread menu item last scrolled to, or -1 when the search found
     * none.
     */
    public static int _lastunread = 0;
    public static String _gdomain = "";
    public static String _gtrades = "";
    public static String _gtradeurl = "";
    public static String _gpromourl = "";
    /**
     * Scratch copy of the record being turned into a card, set by _parseproducts and
     * _reloadbycategory. _createlistitem reads _ppromo from here rather than from its promo
     * argument.
     */
    public static String _pid = "";
    public static String _ppair = "";
    public static String _ptime = "";
    public static String _pact = "";
    public static String _pprice = "";
    public static String _psl = "";
    public static String _ptp = "";
    public static String _pdescription = "";
    public static String _ppromo = "";
    public static boolean _pread = false;
    public static String _ppackage = "";
    public static String _plink = "";
    /**
     * Highest record index of the current build pass, that is the record count minus one. It is
     * also the divisor for the image progress bar.
     */
    public static int _maxlist = 0;
    /**
     * Running card number passed to _createlistitem. It is reset at the start of each build pass.
     */
    public static int _pcounter = 0;
    /**
     * Count of images placed so far. Each run of _loadproductpic or LoadLocalProductPic adds one.
     * _globals resets it, and the parse and reload passes do not.
     */
    public static int _pprogress = 0;
    /**
     * Pair chosen in the category spinner, or [ALL]. _sort_itemclick reloads with it, so sorting
     * keeps the current filter.
     */
    public static String _selectedpair = "";
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached answers to whether the keypress and keyup subs exist. They stay null until the first
     * key event checks.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * View wrappers named after the layout views. _createlistitem sets the card fields right after
     * loading frmWinningCard and expects them to be that card's views.
     */
    public ImageViewWrapper _btactionmenu = null;
    public customlistview _lstpromo = null;
    public B4XViewWrapper _cchart = null;
    public B4XViewWrapper _cimgpromo = null;
    public B4XViewWrapper _caction = null;
    public B4XViewWrapper _cprice = null;
    public B4XViewWrapper _csl = null;
    public B4XViewWrapper _ctp = null;
    public B4XViewWrapper _cdescription = null;
    public B4XViewWrapper _cpair = null;
    public B4XViewWrapper _ctime = null;
    public B4XViewWrapper _cpromo = null;
    public B4XViewWrapper _cread = null;
    public B4XViewWrapper _ispromo = null;
    public B4XViewWrapper _pnlmain = null;
    public ProgressBarWrapper _progressbar = null;
    public SpinnerWrapper _category = null;
    public SpinnerWrapper _sort = null;
    public LabelWrapper _lbmaintitle = null;
    public PanelWrapper _paction = null;
    public PanelWrapper _pinvisivelmain = null;
    public PanelWrapper _pmain = null;
    public LabelWrapper _label1 = null;
    public LabelWrapper _label2 = null;
    public ACToolbarLightWrapper _mnumain = null;
    public ACActionBar _toolbarhelper = null;
    public main _main = null;
    public addsignal _addsignal = null;
    public addtrades _addtrades = null;
    public config _config = null;
    public contact _contact = null;
    public dashboard _dashboard = null;
    public dbutils _dbutils = null;
    public editshownsignal _editshownsignal = null;
    public editshowntrades _editshowntrades = null;
    public login _login = null;
    public settings _settings = null;
    public scanbarcode _scanbarcode = null;
    public forexsignals _forexsignals = null;
    public showtrades _showtrades = null;
    public showsignal _showsignal = null;
    public subscription _subscription = null;
    public profile _profile = null;
    public register _register = null;
    public subscribe _subscribe = null;
    public starter _starter = null;
    public firebasemessaging _firebasemessaging = null;
    public multipartpost _multipartpost = null;
    public httputils2service _httputils2service = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Creates the process BA on first use, or finishes a stale paused instance, then installs
        // an empty BALayout and waits for it to have a size. The user's create code runs later,
        // from afterFirstLayout.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // For the first activity in the process, this builds the shared BA, registers this class's
        // subs and records the screen density used to scale layouts.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "priretia.almuntaj", "priretia.almuntaj.winningtrades");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (winningtrades).");
                previous.finish();
            }
        }
        // Events stay paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The previous instance's activity context is dropped here, and afterFirstLayout installs
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The poll is posted only when the starter helper returns true. WaitForLayout then
        // re-posts itself every 5 ms until the layout has a width.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once the layout has a size. It builds the activity BA, then raises activity_create and
     * activity_resume. It does nothing if a newer instance became current while this one waited.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "priretia.almuntaj", "priretia.almuntaj.winningtrades");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // View ids restart from zero for each new activity BA.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // The extra create events are raised only in shell mode. On a normal run this block is
            // skipped.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "priretia.almuntaj.winningtrades", processBA, activityBA,
                        _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals, then activity globals (_globals, which creates the view wrappers
            // and resets the scratch fields), must run before activity_create, because its sub
            // loads the layout into those wrappers.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (winningtrades) Create, isFirst = " + isFirst + " **");
            // isFirst is passed as firsttime, then cleared, so later instances in this process
            // skip the first-time setup.
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // activity_resume is raised only if this instance is still the current one after
            // create has returned.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (winningtrades) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // Rebuilds the options menu so that onCreateOptionsMenu runs with the subs now
                // loaded. The call goes through reflection and happens only on API 11 and above.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Collects the menu items that code adds. onCreateOptionsMenu turns them into real items.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A hook that handles the menu takes precedence. Otherwise the items gathered by
        // addMenuItem are added. The result is false only when neither applies.
        boolean handled = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The home button on the platform action bar is enabled only when a home-click sub
            // exists. Any reflection failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            handled = true;
        } else if (menuItems != null) {
            for (B4AMenuItem bmi : menuItems) {
                MenuItem mi = menu.add(bmi.title);
                if (bmi.drawable != null) {
                    mi.setIcon(bmi.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (bmi.addToBar) {
                            // Items flagged addToBar are asked to appear on the action bar itself
                            // rather than in the overflow menu.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // When tapped, each item raises <eventname>_click, with the event name in lower
                // case.
                mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick and is consumed. Other items go on to
        // the framework.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Raised only when the sub exists, and it passes the new focus state.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * This class is handed to StartActivity and to httpjob initialization, so that started screens
     * and job events refer back to this module.
     */
    public static Class<?> getObject() {
        return winningtrades.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key handling order: first a hook that claims the key, then the activity_keypress sub,
        // then the framework.
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // On API 18 and above, Back is handled on a later handler turn and reported as
            // consumed at once. The keypress sub then decides whether the activity finishes.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            // Other keys run the sub immediately. A false result from the sub lets the framework
            // see the key.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null result from the keyup sub counts as consumed, the same as true.
            if (res == null || res) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent, so later getIntent calls return it instead of the launching
        // intent.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the current instance with a built activity handles pause. It dismisses message
        // boxes, raises activity_pause with whether the activity is finishing, and marks events as
        // paused.
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (winningtrades) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            processBA.setActivityPaused(true);
            // Clearing mostCurrent stops ResumeMessage and WaitForLayout from acting on this
            // instance. A paused instance that is not finishing is kept in previousOne, so a new
            // onCreate can finish it.
            mostCurrent = null;
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the stale-instance reference whenever any instance is destroyed.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This instance becomes current again even if another instance paused in between.
        // activity_resume is raised on the next handler turn through ResumeMessage.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is still null while the activity waits for its first layout
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the process BA first. The hook receives only the two codes, not the
        // returned data.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the globals sub, _globals, which resets the views and scratch values for the new
        // instance.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult per permission, with true when its grant result is
        // 0, the platform's granted value. The events are queued through the cross-thread path.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Looks up <package>.main by reflection and runs its initializeProcessGlobals. Any
            // failure is rethrown unchecked, which stops the create.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Starts the create sub. The sub runs until its download wait and resumes when the job
     * finishes, so this method returns before the list exists.
     */
    public static void _activity_create(boolean firsttime) throws Exception {
        new ResumableSub_Activity_Create(null, firsttime).resume(processBA, null);
    }

    public static void _jobdone(httpjob job) throws Exception {}

    /**
     * Builds the toolbar menu. An unread item is always added, with the current badge count drawn
     * on it; an add item is added only when dashboard._grole is "0". Both icons are set by title
     * through _updateicon, so the titles must stay unread and add.
     */
    public static String _activity_createmenu(ACMenuWrapper menu) throws Exception {
        ACMenuItemWrapper unreadItem = mostCurrent._mnumain.getMenu()
                .Add2(0, 0, "unread", (Drawable) Common.Null);
        unreadItem.setShowAsAction(unreadItem.SHOW_AS_ACTION_ALWAYS);
        _updateicon("unread", _addbadgetoicon(_unreadtrades, _tradesbadge));
        if (dashboard._grole.equals("0")) {
            ACMenuItemWrapper addItem = mostCurrent._mnumain.getMenu()
                    .Add2(0, 0, "add", (Drawable) Common.Null);
            addItem.setShowAsAction(addItem.SHOW_AS_ACTION_ALWAYS);
            _updateicon("add", _addbadgetoicon(_uploadtrades, 0));
        }
        return "";
    }

    public static String _activity_pause(boolean userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    /**
     * Draws base, scaled, into a new 32 x 32 dip bitmap. For a count above zero it adds a red
     * circle of radius 8 dip at the top right with the count in white. Counts above 9 show 9, so
     * 12 is drawn as 9, and 0 or less draws no badge.
     */
    public static CanvasWrapper.BitmapWrapper _addbadgetoicon(CanvasWrapper.BitmapWrapper base, int number)
            throws Exception {
        CanvasWrapper cvs = new CanvasWrapper();
        CanvasWrapper.BitmapWrapper mbmp = new CanvasWrapper.BitmapWrapper();
        mbmp.InitializeMutable(Common.DipToCurrent(32), Common.DipToCurrent(32));
        cvs.Initialize2(mbmp.getObject());
        CanvasWrapper.RectWrapper r = new CanvasWrapper.RectWrapper();
        r.Initialize(0, 0, mbmp.getWidth(), mbmp.getHeight());
        cvs.DrawBitmap(base.getObject(), (Rect) Common.Null, r.getObject());
        if (number > 0) {
            // red badge with the count (capped at 9) in the top right corner
            cvs.DrawCircle(mbmp.getWidth() - Common.DipToCurrent(8), Common.DipToCurrent(8),
                    Common.DipToCurrent(8), Colors.Red, true, 0.0F);
            cvs.DrawText(mostCurrent.activityBA, BA.NumberToString(Common.Min(number, 9)),
                    mbmp.getWidth() - Common.DipToCurrent(8), Common.DipToCurrent(12),
                    TypefaceWrapper.DEFAULT_BOLD, 12.0F, Colors.White,
                    BA.getEnumFromString(Paint.Align.class, "CENTER"));
        }
        return mbmp;
    }

    /**
     * Adds pair to _categorylist unless it is blank or already present. The comparison is exact
     * and case-sensitive, so two spellings that differ only in case both go in.
     */
    public static String _addcategory(String pair) throws Exception {
        int recdup = 0;
        if (pair.trim().equals("")) {
            return "";
        }
        // Scans the whole list with no early exit. recdup only records that some entry matched.
        for (int i = 0; i <= _categorylist.getSize() - 1; i++) {
            if (pair.equals(BA.ObjectToString(_categorylist.Get(i)))) {
                recdup = 1;
            }
        }
        if (recdup == 0) {
            _categorylist.Add(pair);
        }
        return "";
    }

    /**
     * Wraps a bitmap as a drawable, which is the form ACMenuItemWrapper.setIcon takes.
     */
    public static BitmapDrawable _bitmaptobitmapdrawable(CanvasWrapper.BitmapWrapper bmp) throws Exception {
        BitmapDrawable bd = new BitmapDrawable();
        bd.Initialize(bmp.getObject());
        return bd;
    }

    /**
     * The back button and the invisible top panel both close the activity.
     */
    public static String _btactionmenu_click() throws Exception {
        mostCurrent._activity.Finish();
        return "";
    }

    /**
     * Filtering also re-sorts _tradelist by pair, ascending, which replaces any sort order chosen
     * earlier, and then rebuilds the cards for the chosen pair. _selectedpair is updated first so
     * that a later sort keeps this filter.
     */
    public static String _category_itemclick(int position, Object value) throws Exception {
        Common.ProgressDialogShow(mostCurrent.activityBA, BA.ObjectToCharSequence("Refreshing list..."));
        _selectedpair = BA.ObjectToString(value);
        _tradelist.SortType("pair", true);
        _reloadbycategory(_selectedpair);
        Common.ProgressDialogHide();
        return "";
    }

    /**
     * Handles a tap on a card's chart image: finds the card from the sender view, copies its
     * children into the _rec fields and marks it read. Child positions follow frmWinningCard: 2
     * chart (tag = id), 7 pair (tag = package), 5 time, 6 action, 3 price, 8 S/L, 9 T/P, 1
     * description, 10 promo (tag = link), 11 read marker.
     */
    public static String _cchart_click() throws Exception {
        int i = mostCurrent._lstpromo._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                new B4XViewWrapper(), Common.Sender(mostCurrent.activityBA)));
        B4XViewWrapper p = mostCurrent._lstpromo._getpanel(i);
        mostCurrent._pnlmain = p.GetView(0);
        ImageViewWrapper cchart = new ImageViewWrapper();
        cchart.setObject((ImageView) mostCurrent._pnlmain.GetView(2).getObject());
        // A card without an id gets -1, and that value is stored in _recid and sent to
        // config._settradesread.
        if (cchart.getTag().equals("")) {
            cchart.setTag("-1");
        }
        _recid = BA.ObjectToString(cchart.getTag());
        _recpair = mostCurrent._pnlmain.GetView(7).getText();
        _rectime = mostCurrent._pnlmain.GetView(5).getText();
        _recaction = mostCurrent._pnlmain.GetView(6).getText();
        _recprice = mostCurrent._pnlmain.GetView(3).getText();
        _recsl = mostCurrent._pnlmain.GetView(8).getText();
        _rectp = mostCurrent._pnlmain.GetView(9).getText();
        _recdescription = mostCurrent._pnlmain.GetView(1).getText();
        _recpackage = BA.ObjectToString(mostCurrent._pnlmain.GetView(7).getTag());
        _recpromo = mostCurrent._pnlmain.GetView(10).getText();
        _reclink = BA.ObjectToString(mostCurrent._pnlmain.GetView(10).getTag());
        // The tag guard makes the badge drop only once per card, because later taps find the tag
        // read and skip this step. For example, 3 unread cards tapped one after another take the
        // badge from 3 to 2, 1, then 0.
        if (mostCurrent._pnlmain.GetView(11).getTag().equals("unread")) {
            mostCurrent._pnlmain.GetView(11).setTag("read");
            mostCurrent._pnlmain.GetView(11).setTextColor(Colors.LightGray);
            _tradesbadge--;
            _updateicon("unread", _addbadgetoicon(_unreadtrades, _tradesbadge));
            config._settradesread(mostCurrent.activityBA, _recid);
        }
        // view 4 (the promo badge) shows only on promotion cards, which open their link instead
        if (!mostCurrent._pnlmain.GetView(4).getVisible()) {
            Common.StartActivity(processBA, showtrades.getObject());
        } else if (!_reclink.trim().equals("")) {
            Common.StartActivity(processBA, Phone.PhoneIntents.OpenBrowser(_reclink));
        }
        return "";
    }

    /**
     * Handles a tap on the promotion image. It does the same copy and read marking as
     * _cchart_click, but opens another activity only when the promo badge view is visible and a
     * link is stored.
     */
    public static String _cimgpromo_click() throws Exception {
        int i = mostCurrent._lstpromo._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                new B4XViewWrapper(), Common.Sender(mostCurrent.activityBA)));
        B4XViewWrapper p = mostCurrent._lstpromo._getpanel(i);
        mostCurrent._pnlmain = p.GetView(0);
        ImageViewWrapper cchart = new ImageViewWrapper();
        cchart.setObject((ImageView) mostCurrent._pnlmain.GetView(2).getObject());
        if (cchart.getTag().equals("")) {
            cchart.setTag("-1");
        }
        _recid = BA.ObjectToString(cchart.getTag());
        Common.LogImpl("426345481", "Promo link: " + BA.NumberToString(i), 0);
        _recpair = mostCurrent._pnlmain.GetView(7).getText();
        _rectime = mostCurrent._pnlmain.GetView(5).getText();
        _recaction = mostCurrent._pnlmain.GetView(6).getText();
        _recprice = mostCurrent._pnlmain.GetView(3).getText();
        _recsl = mostCurrent._pnlmain.GetView(8).getText();
        _rectp = mostCurrent._pnlmain.GetView(9).getText();
        _recdescription = mostCurrent._pnlmain.GetView(1).getText();
        _recpackage = BA.ObjectToString(mostCurrent._pnlmain.GetView(7).getTag());
        _recpromo = mostCurrent._pnlmain.GetView(10).getText();
        _reclink = BA.ObjectToString(mostCurrent._pnlmain.GetView(10).getTag());
        if (mostCurrent._pnlmain.GetView(11).getTag().equals("unread")) {
            mostCurrent._pnlmain.GetView(11).setTag("read");
            mostCurrent._pnlmain.GetView(11).setTextColor(Colors.LightGray);
            _tradesbadge--;
            _updateicon("unread", _addbadgetoicon(_unreadtrades, _tradesbadge));
            config._settradesread(mostCurrent.activityBA, _recid);
        }
        if (mostCurrent._pnlmain.GetView(4).getVisible() && !_reclink.trim().equals("")) {
            Common.StartActivity(processBA, showtrades.getObject());
        }
        return "";
    }

    /**
     * Handles a tap on the read marker. It only marks the card read and updates the badge; it does
     * not leave the list, and of the _rec fields it sets only _recid.
     */
    public static String _cread_click() throws Exception {
        int i = mostCurrent._lstpromo._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                new B4XViewWrapper(), Common.Sender(mostCurrent.activityBA)));
        B4XViewWrapper p = mostCurrent._lstpromo._getpanel(i);
        mostCurrent._pnlmain = p.GetView(0);
        ImageViewWrapper cchart = new ImageViewWrapper();
        cchart.setObject((ImageView) mostCurrent._pnlmain.GetView(2).getObject());
        if (cchart.getTag().equals("")) {
            cchart.setTag("-1");
        }
        _recid = BA.ObjectToString(cchart.getTag());
        Common.LogImpl("426279945", "Eye clicked!", 0);
        if (mostCurrent._pnlmain.GetView(11).getTag().equals("unread")) {
            mostCurrent._pnlmain.GetView(11).setTag("read");
            mostCurrent._pnlmain.GetView(11).setTextColor(Colors.LightGray);
            _tradesbadge--;
            _updateicon("unread", _addbadgetoicon(_unreadtrades, _tradesbadge));
            config._settradesread(mostCurrent.activityBA, _recid);
        }
        return "";
    }

    /**
     * Builds one card panel of newwidth x newheight from frmWinningCard and fills it. Trade cards
     * show the chart, action, price, S/L and T/P; promotion cards hide these and show the promo
     * images. The image is fetched asynchronously, so the card is returned before its picture
     * arrives.
     */
    public static PanelWrapper _createlistitem(int counter, String contentid, String pair, String time,
            String action, String price, String sl, String tp, String description, String promo, String pkg,
            String link, boolean read, int newwidth, int newheight) throws Exception {
        PanelWrapper returnpanel = new PanelWrapper();
        int pdec = 0;
        returnpanel.Initialize(mostCurrent.activityBA, "");
        returnpanel.SetLayout(0, 0, newwidth, newheight);
        returnpanel.LoadLayout("frmWinningCard", mostCurrent.activityBA);
        mostCurrent._pnlmain.setColor((int) Double.parseDouble(config._mytheme.ColorLayout));
        returnpanel.setColor((int) Double.parseDouble(config._mytheme.ColorLayout));
        mostCurrent._cdescription.setColor((int) Double.parseDouble(config._mytheme.ColorPanel));
        // The branch depends on _ppromo, which both callers set to the record's promo value just
        // before the call. The value "0" means an ordinary trade.
        if (_ppromo.equals("0")) {
            mostCurrent._cpromo.setVisible(false);
            mostCurrent._cimgpromo.setVisible(false);
            mostCurrent._cchart.setVisible(true);
            mostCurrent._caction.setVisible(true);
            mostCurrent._cprice.setVisible(true);
            mostCurrent._csl.setVisible(true);
            mostCurrent._ctp.setVisible(true);
            // A trade with an id fetches its chart. A trade without one shows the bundled noimage
            // picture at once.
            if (!contentid.equals("")) {
                _fetchproductimages(contentid,
                        (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) mostCurrent._cchart.getObject()));
            } else {
                ImageViewWrapper chart = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                        (ImageView) mostCurrent._cchart.getObject());
                _loadproductpic(chart, Common.LoadBitmap(File.getDirAssets(), "noimage.png"));
            }
            mostCurrent._cpair.setText(BA.ObjectToCharSequence(pair));
            mostCurrent._cpair.setTag(pkg);
        } else {
            mostCurrent._cpromo.setVisible(true);
            mostCurrent._cimgpromo.setVisible(true);
            mostCurrent._cchart.setVisible(false);
            mostCurrent._caction.setVisible(false);
            mostCurrent._cprice.setVisible(false);
            mostCurrent._csl.setVisible(false);
            mostCurrent._ctp.setVisible(false);
            _fetchpromotionimages(contentid,
                    (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                            (ImageView) mostCurrent._cimgpromo.getObject()));
            ImageViewWrapper promoImage = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                    (ImageView) mostCurrent._cpromo.getObject());
            _loadproductpic(promoImage, Common.LoadBitmap(File.getDirAssets(), "promo.png"));
            mostCurrent._cpair.setText(BA.ObjectToCharSequence(""));
            mostCurrent._cpair.setTag("");
        }
        // number of decimals shown: the largest found in price, S/L and T/P
        if (price.indexOf(".") > 0) {
            // The decimal count is the number of characters after the first dot. For example,
            // price 1.2345 gives 4; S/L 1.23 gives 2 and 4 is kept; T/P 1.2 gives 1; so all three
            // print with 4 decimals. A dot at index 0, or no dot, leaves pdec unchanged.
            pdec = price.substring(price.indexOf(".")).length() - 1;
        }
        int maxdec;
        if (pdec > 0) {
            maxdec = pdec;
        } else {
            maxdec = 0;
        }
        // When S/L has no dot, pdec still holds the price's count.
        if (sl.indexOf(".") > 0) {
            pdec = sl.substring(sl.indexOf(".")).length() - 1;
        }
        if (pdec > maxdec) {
            maxdec = pdec;
        }
        if (tp.indexOf(".") > 0) {
            pdec = tp.substring(tp.indexOf(".")).length() - 1;
        }
        // A larger T/P count is kept as it is. Otherwise the larger of the price and S/L counts is
        // used.
        if (pdec <= maxdec) {
            pdec = maxdec;
        }
        mostCurrent._cchart.setTag(contentid);
        mostCurrent._ctime.setText(BA.ObjectToCharSequence(time));
        mostCurrent._caction.setText(BA.ObjectToCharSequence(action));
        // config._dbl turns each text into a number. It is then formatted with grouping, at least
        // one integer digit, and pdec as the minimum number of fraction digits.
        mostCurrent._cprice.setText(BA.ObjectToCharSequence("AT: $"
                + Common.NumberFormat2(config._dbl(mostCurrent.activityBA, price), 1, 2, pdec, true)));
        mostCurrent._csl.setText(BA.ObjectToCharSequence("S/L: $"
                + Common.NumberFormat2(config._dbl(mostCurrent.activityBA, sl), 1, 2, pdec, true)));
        mostCurrent._ctp.setText(BA.ObjectToCharSequence("T/P: $"
                + Common.NumberFormat2(config._dbl(mostCurrent.activityBA, tp), 1, 2, pdec, true)));
        mostCurrent._cdescription.setText(BA.ObjectToCharSequence(description));
        mostCurrent._ispromo.setText(BA.ObjectToCharSequence(promo));
        mostCurrent._ispromo.setTag(link);
        // The click handlers and the unread scan test the read marker's tag, not its colour.
        if (read) {
            mostCurrent._cread.setTextColor(Colors.LightGray);
            mostCurrent._cread.setTag("read");
        } else {
            mostCurrent._cread.setTextColor(Colors.Red);
            mostCurrent._cread.setTag("unread");
        }
        return returnpanel;
    }

    /**
     * Starts the chart fetch as a resumable sub and returns at once. The sub places the picture
     * once it has it.
     */
    public static void _fetchproductimages(String imgid, ImageViewWrapper pimg) throws Exception {
        new ResumableSub_FetchProductImages(null, imgid, pimg).resume(processBA, null);
    }

    public static void _complete(String result) throws Exception {}

    public static void _fetchpromotionimages(String imgid, ImageViewWrapper pimg) throws Exception {
        new ResumableSub_FetchPromotionImages(null, imgid, pimg).resume(processBA, null);
    }

    /**
     * Finds a toolbar menu item by exact title, and the first match wins. With no match, it
     * returns a wrapper around null.
     */
    public static ACMenuItemWrapper _getmenuitem(String title) throws Exception {
        for (int i = 0; i <= mostCurrent._mnumain.getMenu().Size() - 1; i++) {
            ACMenuItemWrapper mi = mostCurrent._mnumain.getMenu().GetItem(i);
            if (mi.getTitle().equals(title)) {
                return mi;
            }
        }
        return (ACMenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new ACMenuItemWrapper(),
                (MenuItem) Common.Null);
    }

    /**
     * Per-instance reset, run from afterFirstLayout. It sets the request and image base addresses,
     * creates an empty wrapper for every view field, clears the scratch record and resets the
     * progress count. _selectedpair goes back to [ALL], so a new instance starts with no filter.
     */
    public static String _globals() throws Exception {
        _gdomain = "https://signals.example/mobile/";
        _gtrades = "winning_trades.php";
        _gtradeurl = "https://signals.example/mobile/winningtrades/";
        _gpromourl = "https://signals.example/mobile/promo/";
        mostCurrent._btactionmenu = new ImageViewWrapper();
        mostCurrent._lstpromo = new customlistview();
        mostCurrent._cchart = new B4XViewWrapper();
        mostCurrent._cimgpromo = new B4XViewWrapper();
        mostCurrent._caction = new B4XViewWrapper();
        mostCurrent._cprice = new B4XViewWrapper();
        mostCurrent._csl = new B4XViewWrapper();
        mostCurrent._ctp = new B4XViewWrapper();
        mostCurrent._cdescription = new B4XViewWrapper();
        mostCurrent._cpair = new B4XViewWrapper();
        mostCurrent._ctime = new B4XViewWrapper();
        mostCurrent._cpromo = new B4XViewWrapper();
        mostCurrent._cread = new B4XViewWrapper();
        mostCurrent._ispromo = new B4XViewWrapper();
        mostCurrent._pnlmain = new B4XViewWrapper();
        _pid = "";
        _ppair = "";
        _ptime = "";
        _pact = "";
        _pprice = "";
        _psl = "";
        _ptp = "";
        _pdescription = "";
        _ppromo = "";
        _pread = false;
        _ppackage = "";
        _plink = "";
        _maxlist = 0;
        _pcounter = 0;
        mostCurrent._progressbar = new ProgressBarWrapper();
        _pprogress = 0;
        mostCurrent._category = new SpinnerWrapper();
        mostCurrent._sort = new SpinnerWrapper();
        mostCurrent._lbmaintitle = new LabelWrapper();
        mostCurrent._paction = new PanelWrapper();
        mostCurrent._pinvisivelmain = new PanelWrapper();
        mostCurrent._pmain = new PanelWrapper();
        mostCurrent._label1 = new LabelWrapper();
        mostCurrent._label2 = new LabelWrapper();
        _selectedpair = "[ALL]";
        mostCurrent._mnumain = new ACToolbarLightWrapper();
        mostCurrent._toolbarhelper = new ACActionBar();
        return "";
    }

    /**
     * Starts loading a file from the internal folder and returns a handle that the caller can wait
     * on with complete. The sub's result is the text "<pfile> loaded!".
     */
    public static Common.ResumableSubWrapper _loadlocalproductpic(ImageViewWrapper imv, String pfile) throws Exception {
        ResumableSub_LoadLocalProductPic rsub = new ResumableSub_LoadLocalProductPic(null, imv, pfile);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Shrinks the image view to the bitmap's aspect ratio inside its old bounds, sets the picture,
     * then counts the image toward the progress bar.
     */
    public static String _loadproductpic(ImageViewWrapper imv, CanvasWrapper.BitmapWrapper bmp)
            throws Exception {
        // shrink the view to keep the bitmap's aspect ratio, centred in the original area
        if ((double) bmp.getWidth() / bmp.getHeight() > (double) imv.getWidth() / imv.getHeight()) {
            // Example: a 200 x 100 bitmap in a 100 x 100 view. Since 2 > 1, height = 100 / 200 *
            // 100 = 50 and delta = (100 - 50) / 2 = 25, so the top moves down 25. A taller bitmap
            // takes the other branch and narrows the width instead.
            int height = (int) ((double) bmp.getHeight() / bmp.getWidth() * imv.getWidth());
            int delta = (int) ((imv.getHeight() - height) / 2.0);
            imv.setHeight(height);
            imv.setTop(imv.getTop() + delta);
        } else {
            int width = (int) ((double) bmp.getWidth() / bmp.getHeight() * imv.getHeight());
            int delta = (int) ((imv.getWidth() - width) / 2.0);
            imv.setWidth(width);
            imv.setLeft(imv.getLeft() + delta);
        }
        imv.setGravity(Gravity.FILL);
        imv.SetBackgroundImageNew(bmp.getObject());
        _pprogress++;
        // The percentage is images placed divided by _maxlist, which is the record count minus
        // one. With 3 records _maxlist is 2, so the bar reads 50 after the first image and 100
        // after the second, and is hidden at that point.
        mostCurrent._progressbar.setProgress((int) ((double) _pprogress / _maxlist * 100.0));
        if (mostCurrent._progressbar.getProgress() >= 100) {
            mostCurrent._progressbar.setVisible(false);
        }
        return "";
    }

    /**
     * Toolbar item handler, chosen by title: unread scrolls to the last unread card, and add opens
     * addtrades.
     */
    public static String _mnumain_menuitemclick(ACMenuItemWrapper item) throws Exception {
        Common.LogImpl("425034754", "Clicked: " + item.getTitle(), 0);
        switch (BA.switchObjectToInt(item.getTitle(), "unread", "add")) {
            case 0: {
                Common.LogImpl("425034757", "Go to last unread trades", 0);
                // Searches from the last card back to the first. Example: 5 cards with unread
                // cards at 1 and 3. n starts at 4; card 4 is read, so n becomes 3; card 3 is
                // unread, so the list scrolls to 3.
                int n = mostCurrent._lstpromo._getsize() - 1;
                boolean recfound = false;
                _lastunread = -1;
                // walk back from the end of the list to the last unread item
                while (!recfound && n >= 0) {
                    B4XViewWrapper p = mostCurrent._lstpromo._getpanel(n);
                    mostCurrent._pnlmain = p.GetView(0);
                    if (mostCurrent._pnlmain.GetView(11).getTag().equals("unread")) {
                        _lastunread = n;
                        recfound = true;
                    }
                    // The walk ends after item 0 has been tested.
                    if (--n < 0) {
                        recfound = true;
                    }
                }
                // With no unread item left, _lastunread stays -1 and the list does not scroll.
                if (_lastunread >= 0) {
                    mostCurrent._lstpromo._scrolltoitem(_lastunread);
                }
                break;
            }
            case 1: {
                Common.LogImpl("425034771", "Admin to add more trades", 0);
                Common.StartActivity(processBA, addtrades.getObject());
                break;
            }
            default:
                break;
        }
        return "";
    }

    public static String _mnumain_navigationitemclick() throws Exception {
        Common.LogImpl("426214401", BA.ObjectToString(mostCurrent._mnumain.getSubTitle()), 0);
        return "";
    }

    /**
     * Turns the downloaded JSON array into records and cards. Each element becomes a _winningrec
     * in _tradelist, adds its pair to _categorylist, counts toward the badge when unread, and
     * becomes a 360 dip card keyed by its id. Afterwards it redraws the badge, fills both spinners
     * and closes the loading dialog.
     */
    public static String _parseproducts(String js) throws Exception {
        JSONParser r = new JSONParser();
        Map rmap = new Map();
        r.Initialize(js);
        List rec = r.NextArray();
        // The trade list and the badge start over for each parse.
        _tradelist.Clear();
        _tradesbadge = 0;
        _pcounter = 0;
        // An empty array gives _maxlist -1, so no card is built and the badge is drawn without a
        // count.
        _maxlist = rec.getSize() - 1;
        int i = 0;
        while (i <= _maxlist) {
            // Each element must be a JSON object. Its values are read by key and converted to
            // strings.
            rmap.setObject((Map.MyMap) rec.Get(i));
            _pid = BA.ObjectToString(rmap.Get("id"));
            _ppair = BA.ObjectToString(rmap.Get("pair"));
            _ptime = BA.ObjectToString(rmap.Get("time"));
            _pact = BA.ObjectToString(rmap.Get("action"));
            _pprice = BA.ObjectToString(rmap.Get("price"));
            _psl = BA.ObjectToString(rmap.Get("sl"));
            _ptp = BA.ObjectToString(rmap.Get("tp"));
            _pdescription = BA.ObjectToString(rmap.Get("description"));
            _ppromo = BA.ObjectToString(rmap.Get("promo"));
            _ppackage = "";
            _plink = BA.ObjectToString(rmap.Get("link"));
            // Read state comes from config's stored read marks, looked up by id, not from the
            // JSON.
            _pread = config._getreadtrades(mostCurrent.activityBA, _pid);
            _winningrec w = new _winningrec();
            w.id = _pid;
            w.pair = _ppair;
            w.time = _ptime;
            w.action = _pact;
            w.price = config._dbl(mostCurrent.activityBA, _pprice);
            // price, sl and tp go through config._dbl, so a value that is not a number, such as
            // an empty one on a promotion, counts as 0.
            w.sl = config._dbl(mostCurrent.activityBA, _psl);
            w.tp = config._dbl(mostCurrent.activityBA, _ptp);
            w.description = _pdescription;
            w.promo = _ppromo;
            w.pkg = _ppackage;
            w.link = _plink;
            if (_pread) {
                w.read = true;
            } else {
                w.read = false;
                _tradesbadge++;
            }
            _recread = w.read;
            _tradelist.Add(w);
            _addcategory(_ppair);
            _pcounter++;
            i++;
            // Each card is as wide as the list view and 360 dip high. _pread is passed as text and
            // converted back to a boolean.
            B4XViewWrapper item = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _createlistitem(_pcounter,
                            "" + Common.SmartStringFormatter("", _pid),
                            "" + Common.SmartStringFormatter("", _ppair),
                            "" + Common.SmartStringFormatter("", _ptime),
                            "" + Common.SmartStringFormatter("", _pact),
                            "" + Common.SmartStringFormatter("", _pprice),
                            "" + Common.SmartStringFormatter("", _psl),
                            "" + Common.SmartStringFormatter("", _ptp),
                            "" + Common.SmartStringFormatter("", _pdescription),
                            "" + Common.SmartStringFormatter("", _ppromo),
                            "" + Common.SmartStringFormatter("", _ppackage),
                            "" + Common.SmartStringFormatter("", _plink),
                            BA.ObjectToBoolean("" + Common.SmartStringFormatter("", _pread)),
                            mostCurrent._lstpromo._asview().getWidth(), Common.DipToCurrent(360)).getObject());
            mostCurrent._lstpromo._add(item, "" + Common.SmartStringFormatter("", _pid));
        }
        // The badge is redrawn once, after all records have been counted.
        _updateicon("unread", _addbadgetoicon(_unreadtrades, _tradesbadge));
        _categorylist.Sort(true);
        // [ALL] goes first, followed by the pairs in ascending order. _category_itemclick passes
        // the chosen value to _reloadbycategory, which treats [ALL] as no filter.
        mostCurrent._category.Add("[ALL]");
        for (int c = 0; c <= _categorylist.getSize() - 1; c++) {
            mostCurrent._category.Add(BA.ObjectToString(_categorylist.Get(c)));
        }
        mostCurrent._sort.Add("Pair [A-Z]");
        mostCurrent._sort.Add("Pair [Z-A]");
        mostCurrent._sort.Add("Time [A-Z]");
        mostCurrent._sort.Add("Time [Z-A]");
        Common.ProgressDialogHide();
        return "";
    }

    public static String _pinvisivelmain_click() throws Exception {
        mostCurrent._activity.Finish();
        return "";
    }

    /**
     * Resets process-wide state: clears the _rec fields, creates new lists and empty icon bitmaps,
     * and sets the badge count to zero.
     */
    public static String _process_globals() throws Exception {
        _recid = "";
        _recpair = "";
        _rectime = "";
        _recaction = "";
        _recprice = "";
        _recsl = "";
        _rectp = "";
        _recdescription = "";
        _recpackage = "";
        _recread = false;
        _recpromo = "";
        _reclink = "";
        _tradelist = new List();
        _categorylist = new List();
        _tradesbadge = 0;
        _unreadtrades = new CanvasWrapper.BitmapWrapper();
        _uploadtrades = new CanvasWrapper.BitmapWrapper();
        _lastunread = 0;
        return "";
    }

    /**
     * Routes finished jobs by name. Only WinningTrades, the name the create sub uses, is parsed;
     * jobs with other names are only released.
     */
    public static String _processjob(httpjob j) throws Exception {
        if (j._success) {
            switch (BA.switchObjectToInt(j._jobname, "WinningTrades", "OtherFunction")) {
                case 0: {
                    _parseproducts(j._getstring());
                    break;
                }
                default:
                    break;
            }
        } else {
            // A failed job closes the loading box and shows a toast. The list, badge and spinners
            // stay as they were.
            Common.ProgressDialogHide();
            Common.ToastMessageShow(BA.ObjectToCharSequence("Error: " + j._errormessage), true);
        }
        // The job is released on both success and failure, after its text has been read.
        j._release();
        return "";
    }

    /**
     * Rebuilds the cards from _tradelist in its current order, keeping records whose pair equals
     * cat, or all records for [ALL]. Read state is looked up again, so cards read since the last
     * build show as read. Price, S/L and T/P are stored numbers turned back into text, so their
     * decimals follow that conversion, not the received text.
     */
    public static String _reloadbycategory(String cat) throws Exception {
        mostCurrent._lstpromo._clear();
        _pcounter = 0;
        _maxlist = _tradelist.getSize() - 1;
        int i = 0;
        while (i <= _maxlist) {
            _winningrec w = (_winningrec) _tradelist.Get(i);
            // For [ALL] the target is the record's own pair, so every record with a pair passes
            // the test below.
            String selpair = cat.equals("[ALL]") ? w.pair : cat;
            if (w.pair.equals(selpair)) {
                _pid = w.id;
                _ppair = w.pair;
                _ptime = w.time;
                _pact = w.action;
                _pprice = BA.NumberToString(w.price);
                _psl = BA.NumberToString(w.sl);
                _ptp = BA.NumberToString(w.tp);
                _pdescription = w.description;
                _ppromo = w.promo;
                _ppackage = w.pkg;
                _plink = w.link;
                _pread = config._getreadtrades(mostCurrent.activityBA, _pid);
                _pcounter++;
                i++;
                B4XViewWrapper item = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _createlistitem(_pcounter,
                                "" + Common.SmartStringFormatter("", _pid),
                                "" + Common.SmartStringFormatter("", _ppair),
                                "" + Common.SmartStringFormatter("", _ptime),
                                "" + Common.SmartStringFormatter("", _pact),
                                "" + Common.SmartStringFormatter("", _pprice),
                                "" + Common.SmartStringFormatter("", _psl),
                                "" + Common.SmartStringFormatter("", _ptp),
                                "" + Common.SmartStringFormatter("", _pdescription),
                                "" + Common.SmartStringFormatter("", _ppromo),
                                "" + Common.SmartStringFormatter("", _ppackage),
                                "" + Common.SmartStringFormatter("", _plink),
                                BA.ObjectToBoolean("" + Common.SmartStringFormatter("", _pread)),
                                mostCurrent._lstpromo._asview().getWidth(), Common.DipToCurrent(360)).getObject());
                mostCurrent._lstpromo._add(item, "" + Common.SmartStringFormatter("", _pid));
                // Both branches advance i; the matching branch does so before building its card.
                continue;
            }
            i++;
        }
        return "";
    }

    /**
     * Positions match the four entries added in _parseproducts: 0 pair ascending, 1 pair
     * descending, 2 time ascending, 3 time descending. Time is a string field, so it is sorted as
     * text. Any other position rebuilds without sorting.
     */
    public static String _sort_itemclick(int position, Object value) throws Exception {
        Common.ProgressDialogShow(mostCurrent.activityBA, BA.ObjectToCharSequence("Refreshing list..."));
        switch (position) {
            case 0:
                _tradelist.SortType("pair", true);
                break;
            case 1:
                _tradelist.SortType("pair", false);
                break;
            case 2:
                _tradelist.SortType("time", true);
                break;
            case 3:
                _tradelist.SortType("time", false);
                break;
            default:
                break;
        }
        _reloadbycategory(_selectedpair);
        Common.ProgressDialogHide();
        return "";
    }

    /**
     * Applies the theme from config._mytheme. Colours are numeric strings, parsed as double and
     * cast to int, so a non-numeric value throws. Bars and the top panel take ColorBar,
     * backgrounds take ColorLayout and text takes ColorFont. The title is the exception: its text
     * uses ColorLayout on a ColorBar background.
     */
    public static String _themecolor() throws Exception {
        mostCurrent._pinvisivelmain.setColor((int) Double.parseDouble(config._mytheme.ColorBar));
        mostCurrent._paction.setColor((int) Double.parseDouble(config._mytheme.ColorBar));
        mostCurrent._lbmaintitle.setTextColor((int) Double.parseDouble(config._mytheme.ColorLayout));
        mostCurrent._activity.setColor((int) Double.parseDouble(config._mytheme.ColorLayout));
        mostCurrent._pmain.setColor((int) Double.parseDouble(config._mytheme.ColorLayout));
        mostCurrent._lbmaintitle.setColor((int) Double.parseDouble(config._mytheme.ColorBar));
        mostCurrent._category.setTextColor((int) Double.parseDouble(config._mytheme.ColorFont));
        mostCurrent._sort.setTextColor((int) Double.parseDouble(config._mytheme.ColorFont));
        mostCurrent._label1.setTextColor((int) Double.parseDouble(config._mytheme.ColorFont));
        mostCurrent._label2.setTextColor((int) Double.parseDouble(config._mytheme.ColorFont));
        mostCurrent._lstpromo._asview().setColor((int) Double.parseDouble(config._mytheme.ColorLayout));
        mostCurrent._mnumain.setColor((int) Double.parseDouble(config._mytheme.ColorBar));
        return "";
    }

    /**
     * Sets the icon of the menu item looked up by title, so it relies on that item already having
     * been added under that title.
     */
    public static String _updateicon(String mnutitle, CanvasWrapper.BitmapWrapper bmp) throws Exception {
        _getmenuitem(mnutitle).setIcon(_bitmaptobitmapdrawable(bmp).getObject());
        return "";
    }

    /**
     * Called for the options menu. It raises activity_createmenu with the platform menu wrapped,
     * and returns true only when that sub exists.
     */
    public boolean _onCreateOptionsMenu(Menu menu) {
        if (processBA.subExists("activity_createmenu")) {
            processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
            return true;
        }
        return false;
    }

    /**
     * Resumable version of _loadproductpic for a file in the internal folder. It loads the bitmap,
     * fits the view, sets the picture, advances the progress bar and returns "<pfile> loaded!" to
     * whoever waits on complete.
     */
    public static class ResumableSub_LoadLocalProductPic extends BA.ResumableSub {
        CanvasWrapper.BitmapWrapper _bmp = null;
        int _delta = 0;
        int _height = 0;
        int _width = 0;
        winningtrades parent;
        ImageViewWrapper _imv;
        String _pfile;

        public ResumableSub_LoadLocalProductPic(winningtrades parent, ImageViewWrapper imv, String pfile) {
            this.parent = parent;
            _imv = imv;
            _pfile = pfile;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // State machine: each case sets the next state and then either continues or breaks to
            // return. This sub has no waits, so it runs to the end in a single call.
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        break;
                    case 0:
                        state = 1;
                        _bmp = Common.LoadBitmap(File.getDirInternal(), _pfile);
                        _delta = 0;
                        _height = 0;
                        _width = 0;
                        continue;
                    case 1:
                        state = 6;
                        // Uses the same aspect test and arithmetic as _loadproductpic: state 3
                        // fits the height and state 5 fits the width.
                        if ((double) _bmp.getWidth() / _bmp.getHeight() > (double) _imv.getWidth() / _imv.getHeight()) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        state = 6;
                        _height = (int) ((double) _bmp.getHeight() / _bmp.getWidth() * _imv.getWidth());
                        _delta = (int) ((_imv.getHeight() - _height) / 2.0);
                        _imv.setHeight(_height);
                        _imv.setTop(_imv.getTop() + _delta);
                        continue;
                    case 5:
                        state = 6;
                        _width = (int) ((double) _bmp.getWidth() / _bmp.getHeight() * _imv.getHeight());
                        _delta = (int) ((_imv.getWidth() - _width) / 2.0);
                        _imv.setWidth(_width);
                        _imv.setLeft(_imv.getLeft() + _delta);
                        continue;
                    case 6:
                        state = 7;
                        _imv.setGravity(Gravity.FILL);
                        _imv.SetBackgroundImageNew(_bmp.getObject());
                        winningtrades._pprogress++;
                        winningtrades.mostCurrent._progressbar.setProgress(
                                (int) ((double) winningtrades._pprogress / winningtrades._maxlist * 100.0));
                        continue;
                    case 7:
                        state = 12;
                        if (winningtrades.mostCurrent._progressbar.getProgress() >= 100) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 12;
                        winningtrades.mostCurrent._progressbar.setVisible(false);
                        continue;
                    case 12:
                        state = -1;
                        // The return value goes to the fetch sub waiting on complete, which stores
                        // it in _stat.
                        Common.ReturnFromResumableSub(this, _pfile + " loaded!");
                        break;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Shows a promotion image. It creates the promo folder if needed, then either shows the cached
     * <id>.png or downloads it from the promotion base address. A successful download is shown
     * and, for a non-empty id, written to the cache; a failed one shows noimage. The job is
     * released after either download outcome.
     */
    public static class ResumableSub_FetchPromotionImages extends BA.ResumableSub {
        String _checkfile = "";
        String _stat = "";
        httpjob _j = null;
        String _link = "";
        File.OutputStreamWrapper _out = null;
        winningtrades parent;
        String _imgid;
        ImageViewWrapper _pimg;

        public ResumableSub_FetchPromotionImages(winningtrades parent, String imgid, ImageViewWrapper pimg) {
            this.parent = parent;
            _imgid = imgid;
            _pimg = pimg;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        _checkfile = _imgid + ".png";
                        continue;
                    case 1:
                        state = 4;
                        // Creates the cache folder on first use, so the existence check and the
                        // write below have a folder to work in.
                        if (!File.Exists(File.getDirInternal(), "promo")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        File.MakeDir(File.getDirInternal(), "promo");
                        continue;
                    case 4:
                        // use the cached copy if there is one, otherwise download it
                        state = 19;
                        if (File.Exists(File.getDirInternal() + "/promo/", _checkfile)) {
                            state = 6;
                            continue;
                        }
                        state = 8;
                        continue;
                    case 6:
                        state = 19;
                        Common.LogImpl("425427976", File.getDirInternal() + "/promo/" + _checkfile, 0);
                        // Waits for the local load to finish; state 20 picks up its result.
                        Common.WaitFor("complete", winningtrades.processBA, this,
                                winningtrades._loadlocalproductpic(_pimg, "/promo/" + _checkfile));
                        state = 20;
                        break;
                    case 8:
                        state = 9;
                        _j = new httpjob();
                        _link = winningtrades._gpromourl + _checkfile;
                        _j._initialize(winningtrades.processBA, "", winningtrades.getObject());
                        _j._download(_link);
                        // Suspends until the download finishes. State 21 stores the returned job,
                        // then state 9 tests whether it succeeded.
                        Common.WaitFor("jobdone", winningtrades.processBA, this, _j);
                        state = 21;
                        break;
                    case 9:
                        state = 18;
                        if (_j._success) {
                            state = 11;
                            continue;
                        }
                        state = 17;
                        continue;
                    case 11:
                        state = 12;
                        // The picture is shown before it is copied to the cache, and both use the
                        // same job.
                        winningtrades._loadproductpic(_pimg, _j._getbitmap());
                        continue;
                    case 12:
                        state = 15;
                        // With an empty id the download asks for .png and the result is not
                        // cached.
                        if (!_imgid.equals("")) {
                            state = 14;
                        }
                        continue;
                    case 14:
                        state = 15;
                        // Opens the file without appending, so any existing copy is overwritten,
                        // and closes the stream after copying.
                        _out = File.OpenOutput(File.getDirInternal() + "/promo/", _imgid + ".png", false);
                        File.Copy2(_j._getinputstream().getObject(), _out.getObject());
                        _out.Close();
                        continue;
                    case 15:
                        state = 18;
                        continue;
                    case 17:
                        state = 18;
                        winningtrades._loadproductpic(_pimg,
                                Common.LoadBitmap(File.getDirAssets(), "noimage.png"));
                        continue;
                    case 18:
                        state = 19;
                        _j._release();
                        continue;
                    case 19:
                        state = -1;
                        continue;
                    case 20:
                        state = 19;
                        _stat = (String) result[0];
                        continue;
                    case 21:
                        state = 9;
                        _j = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Same flow as the promotion fetch, but using the winningtrades folder and the trade image
     * base address. It also logs the download link and the result of the local load.
     */
    public static class ResumableSub_FetchProductImages extends BA.ResumableSub {
        String _checkfile = "";
        String _stat = "";
        httpjob _j = null;
        String _link = "";
        File.OutputStreamWrapper _out = null;
        winningtrades parent;
        String _imgid;
        ImageViewWrapper _pimg;

        public ResumableSub_FetchProductImages(winningtrades parent, String imgid, ImageViewWrapper pimg) {
            this.parent = parent;
            _imgid = imgid;
            _pimg = pimg;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        _checkfile = _imgid + ".png";
                        continue;
                    case 1:
                        state = 4;
                        if (!File.Exists(File.getDirInternal(), "winningtrades")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        File.MakeDir(File.getDirInternal(), "winningtrades");
                        continue;
                    case 4:
                        // use the cached copy if there is one, otherwise download it
                        state = 19;
                        if (File.Exists(File.getDirInternal() + "/winningtrades/", _checkfile)) {
                            state = 6;
                            continue;
                        }
                        state = 8;
                        continue;
                    case 6:
                        state = 19;
                        Common.LogImpl("425362440", File.getDirInternal() + "/winningtrades/" + _checkfile, 0);
                        Common.WaitFor("complete", winningtrades.processBA, this,
                                winningtrades._loadlocalproductpic(_pimg, "/winningtrades/" + _checkfile));
                        state = 20;
                        break;
                    case 8:
                        state = 9;
                        _j = new httpjob();
                        // Built from _imgid directly, which gives the same file name as
                        // _checkfile.
                        _link = winningtrades._gtradeurl + _imgid + ".png";
                        Common.LogImpl("425362447", _link, 0);
                        _j._initialize(winningtrades.processBA, "", winningtrades.getObject());
                        _j._download(_link);
                        Common.WaitFor("jobdone", winningtrades.processBA, this, _j);
                        state = 21;
                        break;
                    case 9:
                        state = 18;
                        if (_j._success) {
                            state = 11;
                            continue;
                        }
                        state = 17;
                        continue;
                    case 11:
                        state = 12;
                        winningtrades._loadproductpic(_pimg, _j._getbitmap());
                        continue;
                    case 12:
                        state = 15;
                        if (!_imgid.equals("")) {
                            state = 14;
                        }
                        continue;
                    case 14:
                        state = 15;
                        _out = File.OpenOutput(File.getDirInternal() + "/winningtrades/", _imgid + ".png", false);
                        File.Copy2(_j._getinputstream().getObject(), _out.getObject());
                        _out.Close();
                        continue;
                    case 15:
                        state = 18;
                        continue;
                    case 17:
                        state = 18;
                        winningtrades._loadproductpic(_pimg,
                                Common.LoadBitmap(File.getDirAssets(), "noimage.png"));
                        continue;
                    case 18:
                        state = 19;
                        _j._release();
                        continue;
                    case 19:
                        state = -1;
                        continue;
                    case 20:
                        state = 19;
                        _stat = (String) result[0];
                        Common.LogImpl("425362442", _stat, 0);
                        continue;
                    case 21:
                        state = 9;
                        _j = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Body of activity_create. On the first time it creates the lists and the unread icon. It
     * loads the upload icon for roles up to 1, loads the layout, applies the theme, shows a
     * loading dialog, sets up the toolbar and the trades table, then downloads the trade list and
     * passes the job to _processjob.
     */
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        JavaObject _jo = null;
        XmlLayoutBuilder _xl = null;
        httpjob _jproducts = null;
        winningtrades parent;
        boolean _firsttime;

        public ResumableSub_Activity_Create(winningtrades parent, boolean firsttime) {
            this.parent = parent;
            _firsttime = firsttime;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 4;
                        // The lists and the unread icon are created only on the first create in a
                        // process. Later creates reuse them, which keeps the trade list and
                        // categories across activity restarts; the upload icon is loaded on every create.
                        if (_firsttime) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        winningtrades._tradelist.Initialize();
                        winningtrades._categorylist.Initialize();
                        winningtrades._unreadtrades = Common.LoadBitmap(File.getDirAssets(), "chat.png");
                        continue;
                    case 4:
                        state = 7;
                        // dashboard._grole is parsed as a number, so it must be numeric. Roles 0
                        // and 1 get the upload icon, while only role "0" shows the add item.
                        if (Double.parseDouble(dashboard._grole) <= Double.parseDouble("1")) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        winningtrades._uploadtrades = Common.LoadBitmap(File.getDirAssets(), "bull.png");
                        continue;
                    case 7:
                        state = 8;
                        continue;
                    case 8:
                        state = 9;
                        // Loading the layout fills the view fields created by _globals, so it must
                        // run before _themecolor and the toolbar setup use them.
                        winningtrades.mostCurrent._activity.LoadLayout("frmWinningTrades",
                                winningtrades.mostCurrent.activityBA);
                        config._loadimage(winningtrades.mostCurrent.activityBA, winningtrades.mostCurrent._btactionmenu,
                                File.getDirAssets(), "menu_back.png");
                        winningtrades._themecolor();
                        // This dialog is closed in _parseproducts, or in _processjob when the
                        // download fails.
                        Common.ProgressDialogShow(winningtrades.mostCurrent.activityBA,
                                BA.ObjectToCharSequence("Loading..."));
                        winningtrades.mostCurrent._toolbarhelper.Initialize(winningtrades.mostCurrent.activityBA);
                        winningtrades.mostCurrent._toolbarhelper.setShowUpIndicator(false);
                        winningtrades.mostCurrent._mnumain.InitMenuListener();
                        _jo = new JavaObject();
                        _jo.setObject(winningtrades.mostCurrent._mnumain.getObject());
                        _xl = new XmlLayoutBuilder();
                        // Applies the ToolbarMenu style resource to the toolbar's popup menu,
                        // calling the native toolbar through reflection.
                        _jo.RunMethod("setPopupTheme", new Object[]{_xl.GetResourceId("style", "ToolbarMenu")});
                        // config._createtabletrades runs before the download starts, and so ahead
                        // of the read-mark lookups in _parseproducts.
                        config._createtabletrades(winningtrades.mostCurrent.activityBA);
                        _jproducts = new httpjob();
                        _jproducts._initialize(winningtrades.processBA, "WinningTrades", winningtrades.getObject());
                        // Sends the request with one parameter, query, set to an empty value.
                        // _processjob routes on the job name WinningTrades.
                        _jproducts._download2(winningtrades._gdomain + winningtrades._gtrades,
                                new String[]{"query", ""});
                        // The sub suspends here. When jobdone fires, state 13 stores the finished
                        // job and state 9 hands it to _processjob, which also shows a failure.
                        Common.WaitFor("jobdone", winningtrades.processBA, this, _jproducts);
                        state = 13;
                        break;
                    case 9:
                        state = 11;
                        continue;
                    case 11:
                        state = 12;
                        // Both success and failure go through _processjob, which either parses the
                        // list or shows the error.
                        winningtrades._processjob(_jproducts);
                        continue;
                    case 12:
                        state = -1;
                        continue;
                    case 13:
                        state = 9;
                        _jproducts = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * One parsed trade or promotion. Price, S/L and T/P are numbers, so a non-numeric value is
     * stored as 0. A promo of "0" marks a trade, and read holds the stored read mark at parse
     * time.
     */
    public static class _winningrec {
        public boolean IsInitialized;
        public String id;
        public String pair;
        public String time;
        public String action;
        public double price;
        public double sl;
        public double tp;
        public String description;
        public String promo;
        public String pkg;
        public boolean read;
        public String link;

        /**
         * Sets empty strings, zeros and false, and marks the record initialized. _parseproducts
         * assigns the fields directly without calling this.
         */
        public void Initialize() {
            IsInitialized = true;
            id = "";
            pair = "";
            time = "";
            action = "";
            price = 0.0;
            sl = 0.0;
            tp = 0.0;
            description = "";
            promo = "";
            pkg = "";
            read = false;
            link = "";
        }

        @Override
        public String toString() {
            // Gives a text form of all fields through the runtime's type formatter.
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Posted by onResume to raise activity_resume on a later handler turn, and only if the same
     * instance is still current by then. The weak reference lets a finished instance be collected.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            winningtrades mc = winningtrades.mostCurrent;
            if (mc != null && mc == activity.get()) {
                winningtrades.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (winningtrades) Resume **");
                if (mc == winningtrades.mostCurrent) {
                    winningtrades.processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    /**
     * Runs activity_keypress for a key, either immediately or, for Back, posted to the handler.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) winningtrades.processBA.raiseEvent2(winningtrades.this._activity, false,
                    "activity_keypress", false, keyCode);
            // Only an explicit false lets the key through. For Back, that false makes this method
            // finish the activity itself and report the key handled. A true or null result means
            // the sub took the key.
            if (res != null && !res) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    winningtrades.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Turns a menu tap into the <eventname>_click event, with the item title as sender. Every tap
     * is reported as handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            winningtrades.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the new instance's layout has a width, then fixes its size and runs
     * afterFirstLayout once. It stops when there is no current instance or when the layout step
     * has already run.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!winningtrades.afterFirstLayout && winningtrades.mostCurrent != null) {
                if (winningtrades.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Pins the layout params to the measured height and width before user code
                    // loads views into the layout.
                    winningtrades.mostCurrent.layout.getLayoutParams().height = winningtrades.mostCurrent.layout.getHeight();
                    winningtrades.mostCurrent.layout.getLayoutParams().width = winningtrades.mostCurrent.layout.getWidth();
                    winningtrades.afterFirstLayout = true;
                    winningtrades.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
