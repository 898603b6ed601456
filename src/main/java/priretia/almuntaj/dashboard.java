/*
 * Runs the app's main dashboard screen, an Android activity with a left sliding menu, a web view
 * and menu rows that open other screens. Lifecycle callbacks create one process-wide BA context,
 * wait for the first layout pass, then raise named events such as globals, activity_create and
 * activity_resume, which the runtime routes to the matching static underscore methods loaded by
 * loadHtSubs. Those handlers share static session fields (login flags, user details, URL parts)
 * and reach per-instance view wrappers through mostCurrent, so they depend on an instance being
 * current. Downloads and dialogs run as resumable state machines that return at each WaitFor and
 * are re-entered later with the result.
 */
package priretia.almuntaj;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class dashboard extends Activity implements B4AActivity{
	/**
	 * Set by onCreate and onResume and cleared in onPause; every static handler reads views
	 * through it, so it is null between a pause and the next resume.
	 */
	public static dashboard mostCurrent;
	/**
	 * Reset on each onCreate and set by WaitForLayout once the layout has a width, so
	 * afterFirstLayout runs once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised; passed to that event
	 * as its first-time flag and cleared right after.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created on the first onCreate in the process and reused by later instances; events, hooks
	 * and the paused flag all go through it.
	 */
	public static BA processBA;
    /**
     * Built in afterFirstLayout around this instance's layout; it stays null before that, which
     * onResume relies on to tell creation apart from a later resume.
     */
    BA activityBA;
	ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that paused without finishing, so the next onCreate can finish it
     * and avoid two live dashboards.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// First creation in the process: build the shared context, load the event handlers by
		// reflection over this class, and set the layout scale from the screen density once.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "priretia.almuntaj", "priretia.almuntaj.dashboard");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (dashboard).");
				p.finish();
			}
		}
        // Keeps the runtime marked as paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // no title bar
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // full screen
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the reference to the previous instance's activity context so nothing uses it
        // before afterFirstLayout stores this instance's one.
        processBA.sharedProcessBA.activityBA = null;
		// The window features requested above must come before setContentView, since Android
		// rejects requestFeature once content has been set.
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is scheduled here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has been measured, pins that size into its layout params,
	 * then runs afterFirstLayout on the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A poll that was already satisfied, or whose instance has paused away, stops without
			// rescheduling.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the layout yet, so the check is posted
			// again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing the params to the measured pixel size means layouts loaded afterwards are
			// placed against a stable size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance context and raises the creation events in a fixed order: process
	 * globals, then globals, which creates the view wrappers, then activity_create, which binds
	 * and uses them.
	 */
	private void afterFirstLayout() {
        // An instance that stopped being current while waiting for layout creates nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "priretia.almuntaj", "priretia.almuntaj.dashboard");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime also receives SHELL on first run and a CREATE event carrying
        // the contexts, then the activity wrapper is set up again for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "priretia.almuntaj.dashboard", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist before globals and activity_create read them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (dashboard) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the event so only the first creation in the process sees true.
		isFirst = false;
		// The create handler may have moved to another instance, for example by a restart; in that
		// case resume is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (dashboard) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt by reflection so items added during
        // create appear.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
    
/**
 * State machine behind activity_resume: each resume call loops through states until it reaches -1
 * or returns at a WaitFor, and state 14 is where it re-enters after the profile picture download.
 * The path opens the menu and applies the theme, takes the logged-in branch (labels, picture
 * download, round crop) or the guest branch, then reloads the barcode list when flagged.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(priretia.almuntaj.dashboard parent) {
this.parent = parent;
}
priretia.almuntaj.dashboard parent;
/**
 * Kept as fields rather than locals because their values must survive the return at WaitFor and
 * the later re-entry.
 */
httpjob _j = null;
String _link = "";
String _pprofilepic = "";
File.OutputStreamWrapper _out = null;
B4XViewWrapper.B4XBitmapWrapper _img = null;
B4XViewWrapper _xiv = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state before doing its work, so a break continues the loop into that
    // state and a return suspends.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
 // The static handlers and fields are reached through parent, which the caller passes as null;
 // static access through a reference does not read the reference itself.
 parent.mostCurrent._sm.ShowMenu();
 parent._themecolor();
 break;

case 1:
this.state = 10;
// Logged-in users go to state 3 and guests to state 9; both branches end at state 10.
if (parent._gloggedin) { 
this.state = 3;
}else {
this.state = 9;
}
break;

case 3:
this.state = 4;
parent.mostCurrent._lbnomemenu.setText(BA.ObjectToCharSequence(parent._gusername));
 parent.mostCurrent._lbemailmenu.setText(BA.ObjectToCharSequence(parent._guseremail));
 // The status text is the verified string followed by the expiry in brackets, so "Verified" with
 // expiry X shows as "Verified [X]".
 parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(BA.ObjectToString(parent._gverified)+" ["+parent._gexpiry+"]"));
 _j = new httpjob();
 // The picture path is appended straight to the profile base URL, so a path like
 // "profile/none.png" becomes the URL's last two segments.
 _link = parent.mostCurrent._gprofileurl+parent._gprofilepic;
 _j._initialize(processBA,"",priretia.almuntaj.dashboard.getObject());
 _j._download(_link);
 // Registers for the jobdone event sent by this job and suspends; the runtime calls resume again
 // with result[0] holding the finished job, which case 14 picks up.
 anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 14;
return;
case 14:
this.state = 4;
_j = (priretia.almuntaj.httpjob) result[0];
 break;

case 4:
this.state = 7;
// A failed download skips to state 7, leaving the logo that was loaded during create in place.
if (_j._success) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
// Only the first "profile/" in the path is stripped, so "profile/none.png" is saved in the
// internal folder as "none.png".
_pprofilepic = parent._gprofilepic.replace("profile/","");
 anywheresoftware.b4a.keywords.Common.LogImpl("46881300",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),0);
 anywheresoftware.b4a.keywords.Common.LogImpl("46881301",parent._gprofilepic,0);
 // Append is false, so an earlier copy of the same file is overwritten.
 _out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_pprofilepic,anywheresoftware.b4a.keywords.Common.False);
 anywheresoftware.b4a.keywords.Common.File.Copy2(_j._getinputstream().getObject(), _out.getObject());
 // The output is closed before the file is read back as a bitmap below.
 _out.Close();
 _img = parent.mostCurrent._xui.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_pprofilepic);
 _xiv = new B4XViewWrapper();
 _xiv.setObject((android.widget.ImageView)(parent.mostCurrent._icprofilelogo.getObject()));
 // The picture is cut to a circle sized to the image view's current width and set on that view.
 _xiv.SetBitmap((android.graphics.Bitmap)(parent._createroundbitmap(_img,_xiv.getWidth()).getObject()));
 break;

case 7:
this.state = 10;
// State 7 follows both success and failure, so the job is released on either path.
_j._release();
 parent.mostCurrent._lb7menu.setText(BA.ObjectToCharSequence("Logout"));
 parent.mostCurrent._btlogin.setVisible(false);
 parent.mostCurrent._btregister.setVisible(false);
 parent.mostCurrent._btbarcode.setVisible(true);
 parent.mostCurrent._sm.ShowMenu();
 break;

// Guest branch: default name, email and logo, no status text, and the login and register buttons
// shown instead of the barcode button.
case 9:
this.state = 10;
parent.mostCurrent._lbnomemenu.setText(BA.ObjectToCharSequence("Priretia Al-Muntaj"));
 parent.mostCurrent._lbemailmenu.setText(BA.ObjectToCharSequence("admin@directory.example"));
 parent.mostCurrent._config._loadimage(parent.mostCurrent.activityBA,parent.mostCurrent._icprofilelogo,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),parent._piclogo);
 parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(""));
 parent.mostCurrent._lb7menu.setText(BA.ObjectToCharSequence("Login"));
 parent.mostCurrent._btlogin.setVisible(true);
 parent.mostCurrent._btregister.setVisible(true);
 parent.mostCurrent._btbarcode.setVisible(false);
 break;

case 10:
this.state = 13;
// _getbarcode is set by the barcode button before the scanner opens, so the resume that follows
// the scanner reloads the list once and clears the flag.
if (parent._getbarcode) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
parent.mostCurrent._barcodelist = parent.mostCurrent._config._getbarcodelist(parent.mostCurrent.activityBA);
 parent._getbarcode = false;
 break;

case 13:
this.state = -1;
 break;

            }
        }
    }
}
/**
 * State machine for the version check: downloads the version page, reads the first element of the
 * returned JSON array and stores its "version" value in _glatestversion. Parse failures are caught
 * through catchState and logged; the job is released at the end on both success and failure.
 */
public static class ResumableSub_GetLatestVersion extends BA.ResumableSub {
public ResumableSub_GetLatestVersion(priretia.almuntaj.dashboard parent) {
this.parent = parent;
}
priretia.almuntaj.dashboard parent;
httpjob _jversion = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _listofversions = null;
anywheresoftware.b4a.objects.collections.Map _version = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
				return;
                case 0:
this.state = 1;
_jversion = new httpjob();
 // The job is named "Version" and reports back to this activity class.
 _jversion._initialize(processBA,"Version",priretia.almuntaj.dashboard.getObject());
 // The request URL is the domain followed by the version page name set in _globals.
 _jversion._download(parent.mostCurrent._gdomain+parent.mostCurrent._gversionpage);
 anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_jversion));
this.state = 11;
return;
// No break here: after storing the job it falls straight into state 1 in the same pass.
case 11:
this.state = 1;
_jversion = (priretia.almuntaj.httpjob) result[0];
case 1:
this.state = 10;
// A failed download skips parsing and goes to state 10, which releases the job.
if (_jversion._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("48978438",_jversion._getstring(),0);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_listofversions = new anywheresoftware.b4a.objects.collections.List();
_version = new anywheresoftware.b4a.objects.collections.Map();
break;

// Entry into the protected block: any exception thrown while catchState is 8 lands in state 8.
case 4:
//try
this.state = 9;
this.catchState = 8;
this.state = 6;
break;

case 6:
this.state = 9;
this.catchState = 8;
_parser.Initialize(_jversion._getstring());
 _listofversions = _parser.NextArray();
 // The first array element must be a JSON object; a body like [{"version":"2.1"}] stores "2.1",
 // while an empty array or a non-object element throws and is handled by state 8.
 _version.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listofversions.Get(0)));
 parent._glatestversion = BA.ObjectToString(_version.Get((Object)("version")));
 break;

// Catch handler: clears the catch target, logs the exception message and continues to the end of
// the block.
case 8:
this.state = 9;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("48978449",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 break;

case 9:
this.state = 10;
this.catchState = 0;
 break;

case 10:
this.state = -1;
_jversion._release();
 break;

            }
        } 
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * State machine behind the seventh menu row: when its label reads "Logout" it asks for
 * confirmation and on yes resets the session to guest values and opens login; with any other label
 * it opens login directly.
 */
public static class ResumableSub_lb7Menu_Click extends BA.ResumableSub {
public ResumableSub_lb7Menu_Click(priretia.almuntaj.dashboard parent) {
this.parent = parent;
}
priretia.almuntaj.dashboard parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
 break;

case 1:
this.state = 10;
if ((parent.mostCurrent._lb7menu.getText()).equals("Logout")) { 
this.state = 3;
}else {
this.state = 9;
}
break;

case 3:
this.state = 4;
// Shows an asynchronous dialog with positive "Ya", no cancel button and negative "Tidak"; the
// final true lets the user dismiss it, then WaitFor suspends until msgbox_result.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Anda pasti untuk log keluar?"+anywheresoftware.b4a.keywords.Common.Chr(10)),BA.ObjectToCharSequence("Logout"),"Ya","","Tidak",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,anywheresoftware.b4a.keywords.Common.True);
 anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 4;
// result[0] carries the dialog response code that msgbox_result delivered.
_result = (Integer) result[0];
 break;

case 4:
this.state = 7;
// Only the positive button logs out; the negative button or a dismissal leaves the session as it
// is.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
// The guest values set here match what the guest branch of activity_resume displays.
parent._gloggedin = false;
 parent._guser = "";
 parent._gusername = "Priretia Al-Muntaj";
 parent._guseremail = "admin@directory.example";
 parent._gmobile = "+60 00-000 0000";
 parent._grole = "5";
 parent._gpackage = (int) (0);
 parent._gexpiry = "0000-00-00";
 parent._gprofilepic = "profile/none.png";
 parent._gverified = "Unverified";
 parent.mostCurrent._lbnomemenu.setText(BA.ObjectToCharSequence(parent._gusername));
 parent.mostCurrent._lbemailmenu.setText(BA.ObjectToCharSequence(parent._guseremail));
 parent.mostCurrent._config._loadimage(parent.mostCurrent.activityBA,parent.mostCurrent._icprofilelogo,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),parent._piclogo);
 parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(BA.ObjectToString(parent._gverified)+" ["+parent._gexpiry+"]"));
 parent.mostCurrent._lb7menu.setText(BA.ObjectToCharSequence("Login"));
 parent.mostCurrent._btlogin.setVisible(true);
 parent.mostCurrent._btregister.setVisible(true);
 // The logout is saved through config before the login screen is opened.
 parent.mostCurrent._config._setlogout(parent.mostCurrent.activityBA);
 anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._login.getObject()));
 parent.mostCurrent._config._setanimation(parent.mostCurrent.activityBA,"right_left1","right_left");
 priretia.almuntaj.dashboard._hidemenus();
 break;

case 7:
this.state = 10;
 break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._login.getObject()));
 parent.mostCurrent._config._setanimation(parent.mostCurrent.activityBA,"right_left1","right_left");
 priretia.almuntaj.dashboard._hidemenus();
 break;

case 10:
this.state = -1;
 break;

            }
        }
    }
}
/**
 * Static session and configuration fields shared by every handler; defaults come from
 * _process_globals, and login, logout and config calls change them.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public static String _api_key = "";
/**
 * Drives both the resume branch and the login or profile choice in the menu handlers.
 */
public static boolean _gloggedin = false;
public static String _gverified = "";
public static String _gexpiry = "";
public static String _guser = "";
public static String _gusername = "";
public static String _gmobile = "";
public static String _guseremail = "";
public static String _gprofilepic = "";
public static String _grole = "";
public static int _gpackage = 0;
/**
 * Compared with the installed version name during create and saved again when it differs.
 */
public static String _glocalversion = "";
/**
 * Filled by the version check; nothing in this file compares it yet.
 */
public static String _glatestversion = "";
public static String _piclogo = "";
/**
 * URL parts assigned in _globals; the version URL is _gdomain plus _gversionpage.
 */
public static String _gdomain = "";
public static String _gprofile = "";
public static String _gprofileurl = "";
public static String _gproducts = "";
public static String _gsignals = "";
public static String _gversionpage = "";
/**
 * View wrappers created fresh in _globals for each instance and bound to real views when the
 * layouts load.
 */
public anywheresoftware.b4a.objects.SlidingMenuWrapper _sm = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btactionmenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _paction = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _icprofilelogo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ic1menu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ic2menu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ic3menu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ic4menu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ic5menu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ic6menu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ic7menu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb1menu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb2menu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb3menu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb4menu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb5menu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb6menu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb7menu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbemailmenu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbnomemenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pbranco1menu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pbranco2menu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pbranco3menu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pbranco4menu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pbranco5menu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pbranco6menu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pfundo1menu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pfundo2menu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pfundo3menu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pfundo4menu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pfundo5menu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pfundo6menu = null;
public anywheresoftware.b4a.objects.PanelWrapper _predondomenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pverdemenu = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btregister = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btlogin = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btbarcode = null;
public anywheresoftware.b4a.objects.LabelWrapper _pcopyright = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbtitlebar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbmaintitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _pinvisivelmain = null;
/**
 * Set when the barcode scanner is opened and cleared once activity_resume reloads _barcodelist.
 */
public static boolean _getbarcode = false;
public anywheresoftware.b4a.objects.collections.List _barcodelist = null;
public B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstatus = null;
public anywheresoftware.b4a.objects.PanelWrapper _pmain = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgloading = null;
/**
 * Module references used to start other screens and reach helpers; nothing in this file assigns
 * them.
 */
public priretia.almuntaj.main _main = null;
public priretia.almuntaj.addsignal _addsignal = null;
public priretia.almuntaj.addtrades _addtrades = null;
public priretia.almuntaj.config _config = null;
public priretia.almuntaj.contact _contact = null;
public priretia.almuntaj.dbutils _dbutils = null;
public priretia.almuntaj.editshownsignal _editshownsignal = null;
public priretia.almuntaj.editshowntrades _editshowntrades = null;
public priretia.almuntaj.login _login = null;
public priretia.almuntaj.settings _settings = null;
public priretia.almuntaj.scanbarcode _scanbarcode = null;
public priretia.almuntaj.forexsignals _forexsignals = null;
public priretia.almuntaj.showtrades _showtrades = null;
public priretia.almuntaj.winningtrades _winningtrades = null;
public priretia.almuntaj.showsignal _showsignal = null;
public priretia.almuntaj.subscription _subscription = null;
public priretia.almuntaj.profile _profile = null;
public priretia.almuntaj.register _register = null;
public priretia.almuntaj.subscribe _subscribe = null;
public priretia.almuntaj.starter _starter = null;
public priretia.almuntaj.firebasemessaging _firebasemessaging = null;
public priretia.almuntaj.multipartpost _multipartpost = null;
public priretia.almuntaj.httputils2service _httputils2service = null;

/**
 * Runs the process globals of the main module by reflection on the package name; any failure is
 * rethrown unchecked and aborts creation.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Create handler: loads config, versions, login and theme, starts the version check without
 * waiting for it, then loads the main layout and builds the sliding menu with its shadow, touch
 * margin and open and close events.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _behindoffset = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnlmenu = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
mostCurrent._config._servicecreate(mostCurrent.activityBA);
mostCurrent._config._getlocalversion(mostCurrent.activityBA);
_getlatestversion();
mostCurrent._config._getlogin(mostCurrent.activityBA);
mostCurrent._config._gettheme(mostCurrent.activityBA);
// With a stored version of "1.0" and an installed version of "1.1", the stored value becomes "1.1"
// and is saved through config.
if (anywheresoftware.b4a.keywords.Common.Application.getVersionName().equals(_glocalversion) == false) { 
_glocalversion = anywheresoftware.b4a.keywords.Common.Application.getVersionName();
mostCurrent._config._setlocalversion(mostCurrent.activityBA);
 };
mostCurrent._main._dashboardcreated = anywheresoftware.b4a.keywords.Common.True;
_getbarcode = anywheresoftware.b4a.keywords.Common.False;
_setstatusbarcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0x56),(int) (0xb1),(int) (0x64)));
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
mostCurrent._activity.GetView((int) (1));
mostCurrent._sm.Initialize(mostCurrent.activityBA,"sm");
// 22% of the width stays visible beside the open menu, and the menu panel fills the rest; on a
// 1080-pixel-wide screen that is an offset of about 238 pixels and a panel about 842 wide.
_behindoffset = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA);
mostCurrent._sm.setBehindOffset(_behindoffset);
mostCurrent._sm.setMode(mostCurrent._sm.LEFT);
_pnlmenu = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlmenu.Initialize(mostCurrent.activityBA,"");
mostCurrent._sm.getMenu().AddView((android.view.View)(_pnlmenu.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_behindoffset),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_pnlmenu.LoadLayout("leftmenu",mostCurrent.activityBA);
_themecolor();
// shadow beside the sliding menu
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((Object)(mostCurrent._sm.getObject()));
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// A left-to-right gradient from fully transparent black to alpha 50 black draws the shadow strip.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (0),(int) (0),(int) (0))});
_jo.RunMethod("setShadowDrawable",new Object[]{(Object)(_gd.getObject())});
_jo.RunMethod("setShadowWidth",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA))});
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((Object)(mostCurrent._sm.getObject()));
// Passes half the screen width as the touch-mode margin threshold.
_jo.RunMethod("setTouchmodeMarginThreshold",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA))});
// raise sm Open / Close events
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((Object)(mostCurrent._sm.getObject()));
// Each proxy listener raises the named event, which reaches _open_event or _close_event below, and
// they swap the menu button icon.
_jo.RunMethod("setOnOpenListener",new Object[]{(Object)(_jo.CreateEventFromUI(processBA,"com.jeremyfeinstein.slidingmenu.lib.SlidingMenu$OnOpenListener","Open",anywheresoftware.b4a.keywords.Common.Null))});
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((Object)(mostCurrent._sm.getObject()));
_jo.RunMethod("setOnCloseListener",new Object[]{(Object)(_jo.CreateEventFromUI(processBA,"com.jeremyfeinstein.slidingmenu.lib.SlidingMenu$OnCloseListener","Close",anywheresoftware.b4a.keywords.Common.Null))});
// Images and styled text are applied last because they need the wrappers bound by both layouts.
_upload_images();
// The loading image stays up until _webview_pagefinished hides it.
mostCurrent._webview.LoadUrl("https://directory.example/app");
return "";
}
/**
 * Back with the menu open hides it and consumes the key; back with the menu closed returns false,
 * which makes the key dispatcher finish the activity. Any other key shows the back icon and is not
 * consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._sm.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sm.HideMenus();
mostCurrent._config._loadimage(mostCurrent.activityBA,mostCurrent._btactionmenu,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu.png");
return anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
mostCurrent._config._loadimage(mostCurrent.activityBA,mostCurrent._btactionmenu,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu_back.png");
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static void  _activity_resume() throws Exception{
// Starts the resume state machine from state 0; later steps continue inside it after each wait.
new ResumableSub_Activity_Resume(null).resume(processBA, null);
}
public static void  _jobdone(priretia.almuntaj.httpjob _job) throws Exception{
}
/**
 * Tapping the action button opens the menu like a tap on the main panel.
 */
public static String  _btactionmenu_click() throws Exception{
_pinvisivelmain_click();
return "";
}
public static String  _btbarcode_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._scanbarcode.getObject()));
mostCurrent._config._setanimation(mostCurrent.activityBA,"right_left1","right_left");
_hidemenus();
// Set after launching the scanner so the resume that follows reloads the barcode list.
_getbarcode = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _btbrowse_click() throws Exception{
mostCurrent._config._setanimation(mostCurrent.activityBA,"right_left1","right_left");
_hidemenus();
return "";
}
public static String  _btlogin_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._login.getObject()));
mostCurrent._config._setanimation(mostCurrent.activityBA,"right_left1","right_left");
_hidemenus();
return "";
}
public static String  _btregister_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._register.getObject()));
mostCurrent._config._setanimation(mostCurrent.activityBA,"right_left1","right_left");
_hidemenus();
return "";
}
/**
 * Restores the menu icon when the sliding menu closes.
 */
public static Object  _close_event(String _eventname,Object[] _params) throws Exception{
mostCurrent._config._loadimage(mostCurrent.activityBA,mostCurrent._btactionmenu,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu.png");
return false;
}
/**
 * Center-crops the bitmap to a square, draws it resized into a size-by-size oval clip, then adds a
 * white ring. A 300x200 image gives n = 200 and a crop starting at x = 50, y = 0; for size 100 at
 * density 1 the ring radius is 48 with a 5-pixel stroke.
 */
public static B4XViewWrapper.B4XBitmapWrapper  _createroundbitmap(B4XViewWrapper.B4XBitmapWrapper _bmp,int _size) throws Exception{
B4XViewWrapper.B4XBitmapWrapper _resultbmp = null;
B4XViewWrapper.B4XBitmapWrapper _cropped = null;
int _n = 0;
anywheresoftware.b4a.objects.B4XCanvas _canvas = null;
B4XViewWrapper _xpnl = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _path = null;
float _cx = 0f;
float _cy = 0f;
float _radius = 0f;
// crop to square
if (_bmp.getWidth()!=_bmp.getHeight()) { 
_n = (int) (anywheresoftware.b4a.keywords.Common.Min(_bmp.getWidth(),_bmp.getHeight()));
_cropped = _bmp.Crop((int) ((_bmp.getWidth()/(double)2-_n/(double)2)),(int) ((_bmp.getHeight()/(double)2-_n/(double)2)),_n,_n);
 }else {
_cropped = _bmp;
 };
_canvas = new anywheresoftware.b4a.objects.B4XCanvas();
// An off-screen panel of the requested size serves as the canvas target, so the target rect is
// exactly size by size.
_xpnl = mostCurrent._xui.CreatePanel(processBA,"");
_xpnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_size,_size);
_canvas.Initialize(_xpnl);
_path = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_path.InitializeOval(_canvas.getTargetRect());
_canvas.ClipPath(_path);
// Aspect ratio is not kept, which is harmless because the cropped bitmap is already square.
_canvas.DrawBitmap((android.graphics.Bitmap)(_cropped.Resize(_size,_size,anywheresoftware.b4a.keywords.Common.False).getObject()),_canvas.getTargetRect());
_canvas.RemoveClip();
// white ring around the picture
_cx = _canvas.getTargetRect().getCenterX();
_cy = _canvas.getTargetRect().getCenterY();
_radius = (float) (_canvas.getTargetRect().getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_canvas.DrawCircle(_cx,_cy,_radius,mostCurrent._xui.Color_White,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// The canvas is invalidated before the bitmap is taken and then released.
_canvas.Invalidate();
_resultbmp = _canvas.CreateBitmap();
_canvas.Release();
return _resultbmp;
}
public static void  _getlatestversion() throws Exception{
new ResumableSub_GetLatestVersion(null).resume(processBA, null);
}
/**
 * Instance globals, raised from afterFirstLayout on every creation so each new instance gets fresh
 * wrappers before activity_create.
 */
public static String  _globals() throws Exception{
_gdomain = "https://directory.example/app/mobile/";
_gprofile = "profile_picture.php";
_gprofileurl = "https://directory.example/app/mobile/";
_gproducts = "https://directory.example/app/mobile/";
_gsignals = "signals.php";
_gversionpage = "version.php";
mostCurrent._sm = new anywheresoftware.b4a.objects.SlidingMenuWrapper();
mostCurrent._btactionmenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._paction = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._icprofilelogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ic1menu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ic2menu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ic3menu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ic4menu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ic5menu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ic6menu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ic7menu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lb1menu = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb2menu = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb3menu = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb4menu = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb5menu = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb6menu = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb7menu = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbemailmenu = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbnomemenu = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pbranco1menu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pbranco2menu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pbranco3menu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pbranco4menu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pbranco5menu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pbranco6menu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pfundo1menu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pfundo2menu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pfundo3menu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pfundo4menu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pfundo5menu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pfundo6menu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._predondomenu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pverdemenu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btregister = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btlogin = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btbarcode = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pcopyright = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbtitlebar = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbmaintitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pinvisivelmain = new anywheresoftware.b4a.objects.PanelWrapper();
_getbarcode = false;
mostCurrent._barcodelist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._lblstatus = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._webview = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._imgloading = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Closes the menu and resets the action button to the menu icon; every screen-opening handler ends
 * with it.
 */
public static String  _hidemenus() throws Exception{
mostCurrent._config._loadimage(mostCurrent.activityBA,mostCurrent._btactionmenu,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu.png");
mostCurrent._sm.HideMenus();
return "";
}
/**
 * Each icon tap delegates to its label handler so a row behaves the same wherever it is touched.
 */
public static String  _ic1menu_click() throws Exception{
_lb1menu_click();
return "";
}
public static String  _ic2menu_click() throws Exception{
_lb2menu_click();
return "";
}
public static String  _ic3menu_click() throws Exception{
_lb3menu_click();
return "";
}
public static String  _ic4menu_click() throws Exception{
_lb4menu_click();
return "";
}
public static String  _ic5menu_click() throws Exception{
_lb5menu_click();
return "";
}
public static String  _ic6menu_click() throws Exception{
_lb6menu_click();
return "";
}
public static String  _ic7menu_click() throws Exception{
_lb7menu_click();
return "";
}
public static String  _lb1menu_click() throws Exception{
// The first row looks up view 1, as create does, and closes the menu without opening another
// screen.
mostCurrent._activity.GetView((int) (1));
_hidemenus();
return "";
}
public static String  _lb2menu_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._subscription.getObject()));
mostCurrent._config._setanimation(mostCurrent.activityBA,"right_left1","right_left");
_hidemenus();
return "";
}
public static String  _lb3menu_click() throws Exception{
// Logged-in, verified users open the signals. Unverified users are sent to the profile with a
// notice. Everyone else goes to login.
if (_gloggedin==anywheresoftware.b4a.keywords.Common.True) { 
// toUpperCase makes the check case-insensitive, so "Unverified" and "unverified" both match.
if (_gverified.toUpperCase().equals("UNVERIFIED")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Akaun anda belum disahkan lagi!"+anywheresoftware.b4a.keywords.Common.Chr(10)+"Sila kemaskini e-mail anda kemudian sahkan akaun anda melalui e-mail yang kami kirimkan."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._profile.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._forexsignals.getObject()));
 };
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._login.getObject()));
 };
// The slide animation and menu close apply whichever screen was opened.
mostCurrent._config._setanimation(mostCurrent.activityBA,"right_left1","right_left");
_hidemenus();
return "";
}
public static String  _lb4menu_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._winningtrades.getObject()));
mostCurrent._config._setanimation(mostCurrent.activityBA,"right_left1","right_left");
_hidemenus();
return "";
}
public static String  _lb5menu_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._settings.getObject()));
mostCurrent._config._setanimation(mostCurrent.activityBA,"right_left1","right_left");
_hidemenus();
return "";
}
public static String  _lb6menu_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._contact.getObject()));
mostCurrent._config._setanimation(mostCurrent.activityBA,"right_left1","right_left");
_hidemenus();
return "";
}
public static void  _lb7menu_click() throws Exception{
// The logout confirmation needs a wait, so this row runs as a resumable state machine.
new ResumableSub_lb7Menu_Click(null).resume(processBA, null);
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * The name label opens the profile for logged-in users and login for guests.
 */
public static String  _lbnomemenu_click() throws Exception{
if (_gloggedin==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._profile.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._login.getObject()));
 };
mostCurrent._config._setanimation(mostCurrent.activityBA,"right_left1","right_left");
_hidemenus();
return "";
}
/**
 * Shows the back icon while the sliding menu is open.
 */
public static Object  _open_event(String _eventname,Object[] _params) throws Exception{
mostCurrent._config._loadimage(mostCurrent.activityBA,mostCurrent._btactionmenu,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu_back.png");
return false;
}
/**
 * Tapping the main panel opens the sliding menu.
 */
public static String  _pinvisivelmain_click() throws Exception{
mostCurrent._sm.ShowMenu();
return "";
}
/**
 * The header panel behaves like a tap on the user name.
 */
public static String  _predondomenu_click() throws Exception{
_lbnomemenu_click();
return "";
}
/**
 * Default values of the static session fields; _piclogo names the logo asset that guests see.
 */
public static String  _process_globals() throws Exception{
_api_key = "YOUR_API_KEY";
_gloggedin = false;
_gverified = "";
_gexpiry = "";
_guser = "";
_gusername = "";
_gmobile = "";
_guseremail = "";
_gprofilepic = "";
_grole = "";
_gpackage = (int) (0);
_glocalversion = "";
_glatestversion = "";
_piclogo = "logo.png";
return "";
}
/**
 * Colors the status bar through the window on API 21 and later; older versions are left unchanged.
 */
public static String  _setstatusbarcolor(int _clr) throws Exception{
anywheresoftware.b4a.phone.Phone _ph = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _window = null;
_ph = new anywheresoftware.b4a.phone.Phone();
if (_ph.getSdkVersion()>=21) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(processBA);
_window = _jo.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// draw the system bar backgrounds
_window.RunMethod("addFlags",new Object[]{(Object)(0x80000000)});
// no translucent status bar
_window.RunMethod("clearFlags",new Object[]{(Object)(0x4000000)});
// The color is the ARGB int passed in by the caller.
_window.RunMethod("setStatusBarColor",new Object[]{(Object)(_clr)});
 };
return "";
}
/**
 * Theme colors are kept as numeric strings and parsed through double before the cast to int, so
 * "-1" gives -1, opaque white; a non-numeric string throws NumberFormatException.
 */
public static String  _themecolor() throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
mostCurrent._pinvisivelmain.setColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorBar)));
mostCurrent._paction.setColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorBar)));
mostCurrent._lbmaintitle.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorLayout)));
mostCurrent._activity.setColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorLayout)));
mostCurrent._pmain.setColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorLayout)));
mostCurrent._lbtitlebar.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._pcopyright.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// The badge panel fades top to bottom from the theme badge color to white.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{(int) (Double.parseDouble(mostCurrent._config._mytheme.ColorBadge)),anywheresoftware.b4a.keywords.Common.Colors.White});
mostCurrent._pverdemenu.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
return "";
}
public static String  _upload_fonts() throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cs = null;
anywheresoftware.b4a.objects.CSBuilder _cs2 = null;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize();
_cs.Color((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont))).PopAll();
_cs.Size((int) (14)).Bold().Append(BA.ObjectToCharSequence("Priretia Al-Muntaj")).PopAll();
_cs.Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CRLF)).PopAll();
_cs.Size((int) (12)).Append(BA.ObjectToCharSequence("Direktori Produk Keluaran Muslim Malaysia.")).PopAll();
_cs.Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CRLF)).PopAll();
_cs.Size((int) (12)).Append(BA.ObjectToCharSequence("Sila daftar untuk mendapatkan informasi terkini mengenai direktori ini.")).PopAll();
mostCurrent._lbtitlebar.setText(BA.ObjectToCharSequence(_cs.getObject()));
_cs2 = new anywheresoftware.b4a.objects.CSBuilder();
_cs2.Initialize();
_cs2.Color((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont))).PopAll();
_cs2.Size((int) (12)).Append(BA.ObjectToCharSequence("© Hakcipta 2019 ")).PopAll().Size((int) (14)).Bold().Append(BA.ObjectToCharSequence("Priretia Al-Muntaj")).PopAll();
_cs2.Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CRLF)).PopAll();
// The version shown comes from config, not from the installed version name.
_cs2.Size((int) (12)).Bold().Append(BA.ObjectToCharSequence("Versi "+mostCurrent._config._gversion)).PopAll();
mostCurrent._pcopyright.setText(BA.ObjectToCharSequence(_cs2.getObject()));
return "";
}
/**
 * Loads the logo and menu icons from assets, then the styled texts.
 */
public static String  _upload_images() throws Exception{
mostCurrent._config._loadimage(mostCurrent.activityBA,mostCurrent._icprofilelogo,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_piclogo);
mostCurrent._config._loadimage(mostCurrent.activityBA,mostCurrent._btactionmenu,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu.png");
mostCurrent._config._loadimage(mostCurrent.activityBA,mostCurrent._ic1menu,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"home.png");
mostCurrent._config._loadimage(mostCurrent.activityBA,mostCurrent._ic2menu,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"subscription.png");
mostCurrent._config._loadimage(mostCurrent.activityBA,mostCurrent._ic3menu,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"signal.png");
mostCurrent._config._loadimage(mostCurrent.activityBA,mostCurrent._ic4menu,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bull.png");
mostCurrent._config._loadimage(mostCurrent.activityBA,mostCurrent._ic5menu,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"settings.png");
mostCurrent._config._loadimage(mostCurrent.activityBA,mostCurrent._ic6menu,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"chat.png");
mostCurrent._config._loadimage(mostCurrent.activityBA,mostCurrent._ic7menu,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"login.png");
_upload_fonts();
return "";
}
/**
 * Hides the loading image once the web view reports the page finished.
 */
public static String  _webview_pagefinished(String _url) throws Exception{
mostCurrent._imgloading.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}

/**
 * Collects menu items that onCreateOptionsMenu turns into platform items.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	// Enables the action bar home button when a home-click handler exists, lets a hook take over
	// the whole menu, and otherwise adds each collected item with its icon and click event.
	super.onCreateOptionsMenu(menu);
    try {
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                getClass().getMethod("getActionBar").invoke(this), true);
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;        
	if (menuItems == null)
		return false;
	for (B4AMenuItem bmi : menuItems) {
		android.view.MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                if (bmi.addToBar) {
			        // 1 is SHOW_AS_ACTION_IF_ROOM, set by reflection so older platforms still load
			        // this class.
			        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
		// Event names are lowercased with the runtime culture, so a click raises "<name>_click".
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
    return true;
}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the selection.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true so the menu is shown; the hook may change it first.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * Lifecycle hooks let plugins react without changes to this class.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a handler exists, with the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's event from the UI thread with the item's title as sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return dashboard.class;
	}
    /**
     * Handler lookups cached per instance: null until the first key event, then fixed.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true takes the key before any handler sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
		    // On API 18 and later back is consumed at once and handled on the next message loop
		    // pass, where the handler may still finish the activity.
		    if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
		            android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.keyCode = keyCode;
                BA.handler.post(hke);
		        return true;
		    }
			else {
				// Other keys are handled synchronously so a false result can fall through to the
				// platform.
				if (new HandleKeyDelayed().runDirectly(keyCode))
			    	return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result consumes the key; false on back finishes the activity, and
			// false on any other key lets the platform handle it.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Key-up follows the same rule without the back special case: null or true consumes.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent means later getIntent calls return it instead of the launch
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Runs only for a created, current instance: dismisses dialogs, raises activity_pause with
     * isFinishing as the user-closed flag, marks the runtime paused and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (dashboard) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;

        // An instance paused without finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs finishing by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity creation
            // Resume is posted rather than raised here so it runs after the platform finishes its
            // own resume work.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume for a specific instance, but only if that instance is still current
     * when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            dashboard mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (dashboard) Resume **");
            // The second check covers a change of current instance between the first check and the
            // event.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The runtime delivers the result to whoever started the request, then hooks see the
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which reaches _globals and creates this instance's wrappers.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Raises one activity_permissionresult per permission with a granted flag; a grant code of 0
     * is PERMISSION_GRANTED.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
}
