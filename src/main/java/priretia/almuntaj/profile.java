/*
 * Runs an Android profile screen: it shows the signed-in user's details and picture, lets the user
 * edit them, and can resend the e-mail confirmation. The Android lifecycle callbacks turn into
 * named events on processBA, and handlers such as activity_create and jobdone reach the live
 * screen through the static mostCurrent. Creation is a resumable state machine. It asks for
 * external-storage access, loads the layout and theme, and picks the verified or unverified badge.
 * It then shows the picture from internal storage or downloads it first, and fills the text fields
 * from the dashboard module's globals. The update button posts the fields as job "Register", which
 * _jobdone passes to _parseregister, and it also uploads the picked picture as a separate
 * multipart request.
 */
package priretia.almuntaj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class profile extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static handler reads views
	 * through it, so a handler that runs while no instance is current has no screen to act on.
	 */
	public static profile mostCurrent;
	/**
	 * Stops WaitForLayout from running the create sequence more than once per onCreate, which
	 * resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first create in this process. afterFirstLayout passes it to
	 * activity_create as the first-time flag and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by the whole process. It is built on the first onCreate only, and later instances
	 * reuse it together with its loaded handler table.
	 */
	public static BA processBA;
	/**
	 * Built per instance in afterFirstLayout and null until then. onResume uses that null to skip
	 * posting a resume event while creation is still pending.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem call. It stays null when no items are added, and
     * onCreateOptionsMenu then reports no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes that
     * instance so that only one copy stays alive.
     */
    public static WeakReference<Activity> previousOne;
    

/**
 * Client for the multipart picture upload. It is initialised with event prefix "hc", so replies go
 * to _hc_responsesuccess or _hc_responseerror.
 */
public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper _hc = null;
/**
 * Shared stream with two uses: creation writes a downloaded picture to internal storage through
 * it, and _hc_responsesuccess reuses it as an in-memory buffer that _response_streamfinish reads
 * back.
 */
public static anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static String _gdomain = "";
public static String _gupdatepage = "";
public static String _gprofile = "";
public static String _gprofileurl = "";
public static String _guploadpage = "";
public static String _gresendpage = "";
/**
 * External storage root, assigned in _globals. The picker writes its output here and
 * _uploadprofile reads from here.
 */
public static String _directory = "";
/**
 * The user id plus ".png", fixed when _globals runs. It names both the picker's output file and
 * the file sent by _uploadprofile.
 */
public static String _picturename = "";
/**
 * Status string from the last update reply, set in _parseregister.
 */
public static String _gstatus = "";
/**
 * File name of the picture on screen. It is either the dashboard path with "profile/" removed (for
 * example "profile/abc.png" becomes "abc.png") or _picturename after a pick.
 */
public static String _pprofilepic = "";
public anywheresoftware.b4a.objects.EditTextWrapper _txtuser = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtpass = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtmobile = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtemail = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btactionmenu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgverified = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbmaintitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _paction = null;
public anywheresoftware.b4a.objects.PanelWrapper _pinvisivelmain = null;
public anywheresoftware.b4a.objects.PanelWrapper _pmain = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdupdate = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmessage = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdresend = null;
/**
 * Links to the program's other modules. This screen reads and writes shared state through
 * _dashboard, uses _config for images, theme and login, and uses _multipartpost to build the
 * upload.
 */
public priretia.almuntaj.main _main = null;
public priretia.almuntaj.addsignal _addsignal = null;
public priretia.almuntaj.addtrades _addtrades = null;
public priretia.almuntaj.config _config = null;
public priretia.almuntaj.contact _contact = null;
public priretia.almuntaj.dashboard _dashboard = null;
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
public priretia.almuntaj.register _register = null;
public priretia.almuntaj.subscribe _subscribe = null;
public priretia.almuntaj.starter _starter = null;
public priretia.almuntaj.firebasemessaging _firebasemessaging = null;
public priretia.almuntaj.multipartpost _multipartpost = null;
public priretia.almuntaj.httputils2service _httputils2service = null;
/**
 * Runs Activity_Create as a state machine. Each case is one step that sets state to the next step.
 * At a wait, resume returns and is later called again with the awaited event's arguments in
 * result, so the saved state resumes the flow. A full run goes 0, 22, 1, then 3 or 5, then 6, 7, 9
 * or 11, 12, then 14 or 16, 23, 17, 19, 20, and ends at 21.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(priretia.almuntaj.profile parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
priretia.almuntaj.profile parent;
boolean _firsttime;
/**
 * Kept as fields rather than locals so their values survive each return at a wait.
 */
String _permission = "";
boolean _result = false;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _img = null;
anywheresoftware.b4a.objects.B4XViewWrapper _xiv = null;
priretia.almuntaj.httpjob _j = null;
String _link = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// CheckAndRequest leads to activity_permissionresult, which onRequestPermissionsResult raises. The
// WaitFor on the next line catches that event and resumes at state 22.
parent._rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 22;
return;
case 22:
// resumed with the permission request result
this.state = 1;
// The slots match the array built in onRequestPermissionsResult: the permission name, then whether
// it was granted.
_permission = (String) result[0];
_result = (Boolean) result[1];
;
 if (true) break;

case 1:
this.state = 6;
if (_result) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
Common.LogImpl("428639237","PERMISSION_WRITE_EXTERNAL_STORAGE enabled",0);
 if (true) break;

case 5:
this.state = 6;
// Tells the user storage access is needed and asks the activity to finish. Control still moves on
// to state 6.
Common.Msgbox(BA.ObjectToCharSequence("Sila benarkan app ini akses Read/Write to External Storage untuk meneruskan!"),BA.ObjectToCharSequence("Profil"),profile.mostCurrent.activityBA);
parent.mostCurrent._activity.Finish();
 if (true) break;

case 6:
this.state = 7;
// The layout must be loaded before any view is touched, because the image loading and _themecolor
// act on views the layout binds.
parent.mostCurrent._activity.LoadLayout("frmprofile",profile.mostCurrent.activityBA);
parent.mostCurrent._config._loadimage(profile.mostCurrent.activityBA,parent.mostCurrent._btactionmenu,Common.File.getDirAssets(),"menu_back.png");
// Removes the "profile/" folder part so the name works as a flat file name in internal storage;
// "profile/abc.png" gives "abc.png".
_pprofilepic = parent.mostCurrent._dashboard._gprofilepic.replace("profile/","");
_themecolor();
 if (true) break;

case 7:
this.state = 12;
// Upper-casing makes the test ignore case. Any other value, an empty one included, gets the
// verified badge.
if (parent.mostCurrent._dashboard._gverified.toUpperCase().equals("UNVERIFIED")) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
parent.mostCurrent._config._loadimage(profile.mostCurrent.activityBA,parent.mostCurrent._imgverified,Common.File.getDirAssets(),"unverified.png");
 if (true) break;

case 11:
this.state = 12;
parent.mostCurrent._config._loadimage(profile.mostCurrent.activityBA,parent.mostCurrent._imgverified,Common.File.getDirAssets(),"verified.png");
 if (true) break;

case 12:
// use the cached picture if present, otherwise download it
this.state = 21;
if (Common.File.Exists(Common.File.getDirInternal(),_pprofilepic)) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 21;
Common.LogImpl("428639257",Common.File.getDirInternal()+_pprofilepic,0);
_img = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_img = parent.mostCurrent._xui.LoadBitmap(Common.File.getDirInternal(),_pprofilepic);
_xiv = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xiv.setObject((android.widget.ImageView)(parent.mostCurrent._imglogo.getObject()));
// Sizes the round bitmap to the image view's current width, so the picture fills the view's width.
_xiv.SetBitmap((_createroundbitmap(_img,(int) (_xiv.getWidth())).getObject()));
 if (true) break;

case 16:
this.state = 17;
_j = new priretia.almuntaj.httpjob();
// Uses the full dashboard path, with "profile/" kept, after the base URL, while the local copy
// uses the stripped name.
_link = parent.mostCurrent._gprofileurl+parent.mostCurrent._dashboard._gprofilepic;
// An empty job name matches neither case in _jobdone's switch, so this download is handled only by
// the wait below.
_j._initialize(processBA,"",profile.getObject());
_j._download(_link);
// The wait is keyed to this job object, so only its jobdone resumes the flow, at state 23.
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 23;
return;
case 23:
// resumed with the finished download job
this.state = 17;
_j = (priretia.almuntaj.httpjob) result[0];
;
 if (true) break;

case 17:
this.state = 20;
// On failure only the release in state 20 runs, and the image view keeps whatever the layout gave
// it.
if (_j._success) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
Common.LogImpl("428639274",Common.File.getDirInternal(),0);
Common.LogImpl("428639275",parent.mostCurrent._dashboard._gprofilepic,0);
parent._out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The false flag overwrites any old file rather than appending. The stream is closed before
// LoadBitmap so the file is complete when read.
parent._out = Common.File.OpenOutput(Common.File.getDirInternal(),_pprofilepic,
             false);
Common.File.Copy2(_j._getinputstream().getObject(),(java.io.OutputStream)(parent._out.getObject()));
parent._out.Close();
_img = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_img = parent.mostCurrent._xui.LoadBitmap(Common.File.getDirInternal(),_pprofilepic);
_xiv = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xiv.setObject((android.widget.ImageView)(parent.mostCurrent._imglogo.getObject()));
_xiv.SetBitmap((_createroundbitmap(_img,(int) (_xiv.getWidth())).getObject()));
 if (true) break;

case 20:
this.state = 21;
// Reached after both download outcomes, so the job is released whether or not the download worked.
_j._release();
 if (true) break;

case 21:
this.state = -1;
// Fills the fields from the dashboard's globals. The password field is left as the layout gives
// it.
parent.mostCurrent._txtuser.setText(BA.ObjectToCharSequence(parent.mostCurrent._dashboard._guser));
parent.mostCurrent._txtname.setText(BA.ObjectToCharSequence(parent.mostCurrent._dashboard._gusername));
parent.mostCurrent._txtmobile.setText(BA.ObjectToCharSequence(parent.mostCurrent._dashboard._gmobile));
parent.mostCurrent._txtemail.setText(BA.ObjectToCharSequence(parent.mostCurrent._dashboard._guseremail));
 if (true) break;
            }
        }
    }
}
/**
 * State machine for the resend button. It sends the user id and e-mail, waits for the job, and on
 * success reads the JSON status. If the status is not "OK" it shows the server message and focuses
 * the e-mail field; otherwise it confirms and tells the user to check their mail. State 10
 * releases the job on every path.
 */
public static class ResumableSub_cmdResend_Click extends BA.ResumableSub {
public ResumableSub_cmdResend_Click(priretia.almuntaj.profile parent) {
this.parent = parent;
}
priretia.almuntaj.profile parent;
priretia.almuntaj.httpjob _jresend = null;
anywheresoftware.b4a.objects.IME _ime = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _listofresend = null;
anywheresoftware.b4a.objects.collections.Map _resend = null;
String _msg = "";
String _status = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_jresend = new priretia.almuntaj.httpjob();
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
_ime.HideKeyboard(profile.mostCurrent.activityBA);
// The false flag makes the progress dialog non-cancelable, so it stays until one of the
// ProgressDialogHide calls below.
Common.ProgressDialogShow2(profile.mostCurrent.activityBA,BA.ObjectToCharSequence("Menghantar semula pengesahan e-mail..."),
                     false);
_jresend._initialize(profile.processBA,"Resend",profile.getObject());
// Sends the alternating name/value array, user then email, to the resend page, using the current
// text of both fields.
_jresend._download2(profile.mostCurrent._gdomain+profile.mostCurrent._gresendpage,new String[]{"user",parent.mostCurrent._txtuser.getText(),"email",profile.mostCurrent._txtemail.getText()});
Common.WaitFor("jobdone", profile.processBA, this, _jresend);
this.state = 11;
return;
case 11:
// resumed with the finished resend job
this.state = 1;
_jresend = (priretia.almuntaj.httpjob) result[0];
;
if (true) break;

case 1:
this.state = 10;
// On failure the dialog is hidden and the job's error is shown, and state 10 then releases the
// job.
if (_jresend._success) { 
this.state = 3;
}else {
Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_jresend._errormessage),Common.True);
}if (true) break;

case 3:
this.state = 4;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_listofresend = new anywheresoftware.b4a.objects.collections.List();
_resend = new anywheresoftware.b4a.objects.collections.Map();
_msg = "";
_status = "";
// The reply must be a JSON array whose first element is an object with "status" and "message". An
// empty array makes Get(0) throw.
_parser.Initialize(_jresend._getstring());
_listofresend = _parser.NextArray();
_resend.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listofresend.Get((int) (0))));
_status = BA.ObjectToString(_resend.Get((Object)("status")));
_msg = BA.ObjectToString(_resend.Get((Object)("message")));
Common.LogImpl("429687836",_msg,0);
Common.ProgressDialogHide();
 if (true) break;

case 4:
this.state = 9;
// Only a trimmed, exact, case-sensitive "OK" counts as success. " OK " passes and "ok" fails.
if (_status.trim().equals("OK") == false) { 
this.state = 6;
;}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// Chr(10) adds line breaks, so the server's message appears under a "Details:" heading.
Common.Msgbox(BA.ObjectToCharSequence("Tidak dapat menghantar pengesahan buat masa ini!"+BA.ObjectToString(Common.Chr((int) (10)))+"Sila cuba lagi kemudian."+BA.ObjectToString(Common.Chr((int) (10)))+BA.ObjectToString(Common.Chr((int) (10)))+"Details:"+BA.ObjectToString(Common.Chr((int) (10)))+_msg),BA.ObjectToCharSequence("Profil Pengguna"),profile.mostCurrent.activityBA);
profile.mostCurrent._txtemail.RequestFocus();
 if (true) break;

case 8:
this.state = 9;
Common.Msgbox(BA.ObjectToCharSequence("Pengesahan telah dihantar!"+BA.ObjectToString(Common.Chr((int) (10)))+"Sila semak e-mail anda dan sahkan."+BA.ObjectToString(Common.Chr((int) (10)))+"Jika anda tidak menerima e-mail di direktori Primary cuba semak di direktori Spam dan tukarkan e-mail kami sebagai bukan penghantar spam."),BA.ObjectToCharSequence("Profil Pengguna"),profile.mostCurrent.activityBA);
 if (true) break;

case 9:
this.state = 10;
;
 if (true) break;

case 10:
this.state = -1;
;
_jresend._release();
 if (true) break;
            }
        }
    }
}
public Common __c = null;
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mostCurrent = this;
    if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "priretia.almuntaj", "priretia.almuntaj.profile");
        processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
        
    }
    else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (profile).");
            p.finish();
		}
    }
    // Stays paused until afterFirstLayout or ResumeMessage clears it, so events are not delivered
    // as if the screen were resumed.
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    if (!includeTitle) {
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
    }
    if (fullScreen) {
    	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
    			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    // Drops the old instance's activity BA until afterFirstLayout installs a new one.
    processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The layout wait is posted here only when the starter helper returns true. The helper
		// also receives wl.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

}
/**
 * Polls every 5 ms until the layout has a nonzero width. It then pins the layout params to the
 * measured size and runs afterFirstLayout once.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Builds the activity BA and wrapper, sets up this module's globals, then raises activity_create
 * and activity_resume in that order. It returns early if a newer instance has become current.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "priretia.almuntaj", "priretia.almuntaj.profile");
	
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "priretia.almuntaj.profile", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
    // Main's process globals are set up before this module's globals, because _globals reads
    // _dashboard._guser to build _picturename.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (profile) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// activity_create may have started another screen that became current. In that case this
	// instance does not mark itself resumed.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (profile) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			// Called by reflection so the options menu is rebuilt to include items added during
			// create.
			android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
	try {
        // Turns on the action-bar home button only when a handler for activity_actionbarhomeclick
        // exists. It uses reflection and logs any failure.
        if (processBA.subExists("activity_actionbarhomeclick")) {
			Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
        }
	} catch (Exception e) {
		e.printStackTrace();
	}
    // A hook that returns true takes over menu building entirely.
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;
	if (menuItems == null)
		return false;
	for (final B4AMenuItem bmi : menuItems) {
		android.view.MenuItem mi = menu.add(bmi.title);
		
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                if (bmi.addToBar) {
					// Passes 1, which is MenuItem.SHOW_AS_ACTION_IF_ROOM, for items marked
					// addToBar.
					android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
		// The handler name is the item's event name in lower case with "_click" added.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
} 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action-bar home button is turned into the activity_actionbarhomeclick event and
    // consumed.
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
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
    /**
     * Returns the class itself, which jobs use as their event target because the handlers here are
     * static.
     */
    public static Class<?> getObject() {
		return profile.class;
	}
	/**
	 * When an activity_keypress handler exists, Back on API 18 and above is posted to the handler
	 * and consumed at once; other keys go to the handler directly. Without a handler the key goes
	 * to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The handler lookup is done once and cached for later key events.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);	
		
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result consumes the key. A false result for Back finishes the
			// activity, and any other key falls back to default handling.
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
		// The activity_keyup lookup is likewise cached on first use, and a null or true result
		// consumes the key.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res.booleanValue())
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the one that
		// started the screen.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (profile) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance cannot be finished again, so the reference is dropped.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current again. The resume event is posted rather than raised directly, and only
        // once creation has made activityBA.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
	/**
	 * Holds the activity weakly. When run, it does nothing if a different instance became current
	 * after it was posted.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (profile) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);		
		}
	}
	
    
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes activity results to processBA and then gives the hook the request and result
        // codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

private static void initializeGlobals() {
    // Raises the "globals" event, which runs _globals on the current instance's fields.
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        // Raises one event per permission. A grant result of 0 is PERMISSION_GRANTED, and the
        // value is sent as a boolean.
        Object[] res = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, res);
    }
            
}

public static void initializeProcessGlobals() {
    
    try {
        // Finds main's initializeProcessGlobals by reflection and runs it. Any failure is rethrown
        // unchecked and stops creation.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
    
}
public static void _activity_create(boolean _firsttime) throws Exception{
// Starts the state machine at state 0 with a null parent. The call returns at the first wait, so
// the rest runs only when later events resume it.
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Left empty because the permission result is consumed by the WaitFor in the create state machine.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Shows the picker's saved file, if present, as the round picture and sets it as the current
 * picture name. Any exception is stored as the last exception and only logged, so a failure here
 * never leaves the method.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _img = null;
anywheresoftware.b4a.objects.B4XViewWrapper _xiv = null;
try {if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._directory,mostCurrent._picturename)) { 
mostCurrent._pprofilepic = mostCurrent._picturename;
_img = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_img = mostCurrent._xui.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._pprofilepic);
_xiv = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xiv.setObject((android.widget.ImageView)(mostCurrent._imglogo.getObject()));
anywheresoftware.b4a.keywords.Common.LogImpl("428835846",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+mostCurrent._pprofilepic,0);
_xiv.SetBitmap((_createroundbitmap(_img,(int) (_xiv.getWidth())).getObject()));
_xiv.RequestFocus();
 };
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("428835851",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _btactionmenu_click() throws Exception{
// The back image simply closes the screen.
mostCurrent._activity.Finish();
return "";
}
public static void  _cmdresend_click() throws Exception{
ResumableSub_cmdResend_Click rsub = new ResumableSub_cmdResend_Click(null);
rsub.resume(processBA, null);
}
/**
 * Checks user, name, mobile and e-mail in that order. The first blank one, after trimming, gets a
 * toast and focus, and nothing is sent. The password is not checked. A valid form sends the update
 * as job "Register", whose reply _jobdone handles, and starts the picture upload at the same time.
 */
public static String  _cmdupdate_click() throws Exception{
priretia.almuntaj.httpjob _j = null;
anywheresoftware.b4a.objects.IME _ime = null;
boolean _valid = false;
_j = new priretia.almuntaj.httpjob();
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
_valid = false;
if ((mostCurrent._txtuser.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Sila masukkan ID Pengguna (tanpa renggang)!"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtuser.RequestFocus();
 }else if((mostCurrent._txtname.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Sila masukkan Nama Penuh!"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtname.RequestFocus();
 }else if((mostCurrent._txtmobile.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Sila masukkan Nombor HP!"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtmobile.RequestFocus();
 }else if((mostCurrent._txtemail.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Sila masukkan alamat E-mail yang sah!"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtemail.RequestFocus();
 }else {
_valid = anywheresoftware.b4a.keywords.Common.True;
 };
if (_valid) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Mengemaskini profil anda..."),anywheresoftware.b4a.keywords.Common.False);
// When a picked picture exists, the dashboard path sent below is replaced: "abc.png" becomes
// "profile/abc.png".
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._pprofilepic)) { 
mostCurrent._dashboard._gprofilepic = "profile/"+mostCurrent._pprofilepic;
 };
_j._initialize(processBA,"Register",profile.getObject());
_j._download2(mostCurrent._gdomain+mostCurrent._gupdatepage,new String[]{"user",mostCurrent._txtuser.getText(),"pass",mostCurrent._txtpass.getText(),"name",mostCurrent._txtname.getText(),"mobile",mostCurrent._txtmobile.getText(),"email",mostCurrent._txtemail.getText(),"profile",mostCurrent._dashboard._gprofilepic});
_uploadprofile();
 };
return "";
}
/**
 * Makes a round thumbnail size pixels across. A non-square bitmap is first cropped to its centred
 * square, then scaled into an oval clip and edged with a white ring. For a 400 by 300 bitmap,
 * smallsize is 300, and the crop starts at x 200-150=50, y 150-150=0, giving 300 by 300.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _createroundbitmap(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp,int _size) throws Exception{
anywheresoftware.b4a.objects.B4XCanvas _xcvs = null;
anywheresoftware.b4a.objects.B4XViewWrapper _xpnl = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _xpth = null;
float _xcx = 0f;
float _xcy = 0f;
float _xr = 0f;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _res = null;
if (_bmp.getWidth()!=_bmp.getHeight()) { 
// crop the centred square before rounding
int _smallsize = (int) (anywheresoftware.b4a.keywords.Common.Min(_bmp.getWidth(),_bmp.getHeight()));
_bmp = _bmp.Crop((int) (_bmp.getWidth()/(double)2-_smallsize/(double)2),(int) (_bmp.getHeight()/(double)2-_smallsize/(double)2),_smallsize,_smallsize);
 };
_xcvs = new anywheresoftware.b4a.objects.B4XCanvas();
// The panel exists only to give the canvas a size by size drawing surface.
_xpnl = mostCurrent._xui.CreatePanel(processBA,"");
_xpnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_size,_size);
_xcvs.Initialize(_xpnl);
_xpth = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_xpth.InitializeOval(_xcvs.getTargetRect());
_xcvs.ClipPath(_xpth);
_xcvs.DrawBitmap((android.graphics.Bitmap)(_bmp.Resize(_size,_size,anywheresoftware.b4a.keywords.Common.False).getObject()),_xcvs.getTargetRect());
// The clip is removed before the ring is drawn, so the ring's stroke is not cut by the oval.
_xcvs.RemoveClip();
_xcx = _xcvs.getTargetRect().getCenterX();
_xcy = _xcvs.getTargetRect().getCenterY();
// The ring sits 2 dip inside the edge. For a 120-pixel target the radius is 60 minus 2 dip, and
// the stroke is 5 dip wide.
_xr = (float) (_xcvs.getTargetRect().getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
// white border ring
_xcvs.DrawCircle(_xcx,_xcy,_xr,mostCurrent._xui.Color_White,anywheresoftware.b4a.keywords.Common.False,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_xcvs.Invalidate();
_res = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_res = _xcvs.CreateBitmap();
// The canvas is released once its content has been copied into the returned bitmap.
_xcvs.Release();
return _res;
}
/**
 * Runs on each create through initializeGlobals. It fixes the page names and _picturename from the
 * dashboard user at that moment, and resets the view wrappers that LoadLayout then binds.
 */
public static String  _globals() throws Exception{
mostCurrent._gdomain = "https://api.example/mobile/";
mostCurrent._gupdatepage = "update_profile.php";
mostCurrent._gprofile = "profile_picture.php";
mostCurrent._gprofileurl = "https://api.example/mobile/";
mostCurrent._guploadpage = "multipartpost.php";
mostCurrent._gresendpage = "resend_link.php";
mostCurrent._directory = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
mostCurrent._picturename = mostCurrent._dashboard._guser+".png";
mostCurrent._txtuser = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtpass = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtmobile = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtemail = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._gstatus = "";
mostCurrent._btactionmenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgverified = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._lbmaintitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paction = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pinvisivelmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cmdupdate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmessage = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pprofilepic = "";
mostCurrent._cmdresend = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
return "";
}
public static String  _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
// Resets the shared stream to an empty in-memory buffer. GetAsynchronously copies the body into
// it, closes it because of the True flag, and raises Response_StreamFinish.
_out.InitializeToBytesArray((int) (0));
_response.GetAsynchronously(processBA,"Response",(java.io.OutputStream)(_out.getObject()),anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
/**
 * Opens an image picker with crop extras that ask for a 400 by 300 result written to _picturename
 * on external storage. StartActivity returns at once, so the check below only sees a file left
 * from an earlier pick. A new pick is shown by _activity_resume when the screen returns.
 */
public static String  _imglogo_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _img = null;
anywheresoftware.b4a.objects.B4XViewWrapper _xiv = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.PICK","");
_i.SetType("image/*");
_i.PutExtra("output",_parseuri("file://"+anywheresoftware.b4a.keywords.Common.File.Combine(mostCurrent._directory,mostCurrent._picturename)));
_i.PutExtra("crop","true");
_i.PutExtra("aspectX",(Object)(0));
_i.PutExtra("aspectY",(Object)(0));
_i.PutExtra("outputX",(Object)(400));
_i.PutExtra("outputY",(Object)(300));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._directory,mostCurrent._picturename)) { 
mostCurrent._pprofilepic = mostCurrent._picturename;
_img = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_img = mostCurrent._xui.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._pprofilepic);
_xiv = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xiv.setObject((android.widget.ImageView)(mostCurrent._imglogo.getObject()));
anywheresoftware.b4a.keywords.Common.LogImpl("429360144",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+mostCurrent._pprofilepic,0);
_xiv.SetBitmap((_createroundbitmap(_img,(int) (_xiv.getWidth())).getObject()));
_xiv.RequestFocus();
// Marks the picked file as the profile path, so the next update sends it to the server.
mostCurrent._dashboard._gprofilepic = "profile/"+mostCurrent._picturename;
 };
return "";
}
/**
 * Logs each finished job. A successful "Register" job is parsed by _parseregister, and
 * "OtherFunction" has no branch. A failed job hides the dialog and shows the error. The job is
 * released on every path.
 */
public static String  _jobdone(priretia.almuntaj.httpjob _j) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("429032449","JobName = "+_j._jobname+", Success = "+BA.ObjectToString(_j._success),0);
if (_j._success) { 
switch (BA.switchObjectToInt(_j._jobname,"Register","OtherFunction")) {
case 0: {
_parseregister(_j._getstring());
 break; }
}
;
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("429032460","Error: "+_j._errormessage,0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_j._errormessage),anywheresoftware.b4a.keywords.Common.True);
 };
_j._release();
return "";
}
/**
 * Reads the first object of the JSON array reply. If the status is not "OK", it shows the server
 * message and focuses the user field. Otherwise it copies name, mobile and e-mail into the
 * dashboard's globals, saves the login through config, and closes the screen.
 */
public static String  _parseregister(String _buffer) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _listofregister = null;
anywheresoftware.b4a.objects.collections.Map _register = null;
String _msg = "";
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_listofregister = new anywheresoftware.b4a.objects.collections.List();
_register = new anywheresoftware.b4a.objects.collections.Map();
_msg = "";
_parser.Initialize(_buffer);
_listofregister = _parser.NextArray();
_register.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listofregister.Get((int) (0))));
mostCurrent._gstatus = BA.ObjectToString(_register.Get((Object)("status")));
_msg = BA.ObjectToString(_register.Get((Object)("message")));
anywheresoftware.b4a.keywords.Common.LogImpl("429097996",_msg,0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (mostCurrent._gstatus.trim().equals("OK") == false) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Tidak dapat mengemaskini buat masa ini!"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"Sila cuba lagi kemudian."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"Details:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+_msg),BA.ObjectToCharSequence("Profil Pengguna"),mostCurrent.activityBA);
mostCurrent._txtuser.RequestFocus();
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Kemaskini berjaya!"),BA.ObjectToCharSequence("Profil Pengguna"),mostCurrent.activityBA);
mostCurrent._dashboard._gusername = mostCurrent._txtname.getText();
mostCurrent._dashboard._gmobile = mostCurrent._txtmobile.getText();
mostCurrent._dashboard._guseremail = mostCurrent._txtemail.getText();
mostCurrent._config._setlogin(mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
return "";
}
public static Object  _parseuri(String _s) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Calls android.net.Uri.parse through reflection on the given text, so the picker receives a Uri
// object rather than a string.
return _r.RunStaticMethod("android.net.Uri","parse",new Object[]{(Object)(_s)},new String[]{"java.lang.String"});
}
public static String  _pinvisivelmain_click() throws Exception{
// Tapping the invisible panel closes the screen, the same as the back image.
mostCurrent._activity.Finish();
return "";
}
/**
 * Builds the HTTP client, shared stream and permission helper once per process.
 */
public static String  _process_globals() throws Exception{
_hc = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
public static String  _response_streamfinish(boolean _success,int _taskid) throws Exception{
byte[] _b = null;
_b = _out.ToBytesArray();
// Decodes the whole buffered reply as UTF-8 and only logs it; the upload's result is not shown to
// the user.
anywheresoftware.b4a.keywords.Common.LogImpl("429622275",anywheresoftware.b4a.keywords.Common.BytesToString(_b,(int) (0),_b.length,"UTF8"),0);
return "";
}
public static String  _themecolor() throws Exception{
// Theme colours are numeric strings, parsed as a double and cast to int. For example "-1" gives
// -1, opaque white. A string that is not a number throws and stops the caller, including creation.
mostCurrent._pinvisivelmain.setColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorBar)));
mostCurrent._paction.setColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorBar)));
mostCurrent._lbmaintitle.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorLayout)));
mostCurrent._activity.setColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorLayout)));
mostCurrent._pmain.setColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorLayout)));
mostCurrent._cmdupdate.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._cmdresend.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._lblmessage.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._label1.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._label2.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._label3.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._label4.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._label5.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
return "";
}
/**
 * Does nothing unless the picked file exists. Otherwise it sends one file part keyed "profile",
 * plus the fields profile=png and action=upload, to the upload page as task 1. The reply arrives
 * through the hc events, not through _jobdone.
 */
public static String  _uploadprofile() throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
priretia.almuntaj.multipartpost._filedata _mfd = null;
anywheresoftware.b4a.objects.collections.Map _onlydatamap = null;
anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _insertrequest = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._directory,mostCurrent._picturename)) { 
_hc.Initialize("hc");
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1.Initialize();
_mfd = new priretia.almuntaj.multipartpost._filedata();
_mfd.Initialize();
_mfd.Dir = mostCurrent._directory;
_mfd.FileName = mostCurrent._picturename;
_mfd.KeyName = "profile";
// The file part goes out as a generic binary type, with no image type given.
_mfd.ContentType = "application/octet-stream";
_list1.Add((Object)(_mfd));
_onlydatamap = new anywheresoftware.b4a.objects.collections.Map();
_onlydatamap.Initialize();
_onlydatamap.Put((Object)("profile"),(Object)("png"));
_onlydatamap.Put((Object)("action"),(Object)("upload"));
_insertrequest = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
_insertrequest = mostCurrent._multipartpost._createpostrequest(mostCurrent.activityBA,mostCurrent._gdomain+mostCurrent._guploadpage,_onlydatamap,_list1);
_hc.Execute(processBA,_insertrequest,(int) (1));
 };
return "";
}
}
