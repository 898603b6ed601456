/*
 * Shows the login form and signs the user in. cmdlogin_click checks the two fields and sends them
 * as a GET query through an httpjob named "Login" that targets this module. jobdone passes the
 * reply body to parselogin. On status OK, parselogin copies the user's details into dashboard's
 * fields, calls config's setlogin and finishes; otherwise a dialog shows the server's message. The
 * lifecycle members make onCreate wait for the first layout, and afterFirstLayout then runs
 * process globals, globals, activity_create and activity_resume, with the static mostCurrent
 * marking the instance in the foreground.
 */
package priretia.almuntaj;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class login extends Activity implements B4AActivity{
	/**
	 * Set on create and on resume, and cleared on pause. The posted runnables and the static
	 * handlers act only on the instance it points to.
	 */
	public static login mostCurrent;
	/**
	 * Makes a pending WaitForLayout return once afterFirstLayout has run for the current instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run; its value is passed to that
	 * handler as FirstTime.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
	/**
	 * A paused instance that was not finishing. The next onCreate finishes it, so only one copy
	 * stays alive.
	 */
	public static WeakReference<Activity> previousOne;

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * globals resets these three statics each time an instance is created. gstatus keeps the last
 * status read by parselogin.
 */
public static String _gdomain = "";
public static String _gloginpage = "";
public static String _gstatus = "";
public anywheresoftware.b4a.objects.EditTextWrapper _txtuser = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtpass = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btactionmenu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbmaintitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblversion = null;
public anywheresoftware.b4a.objects.PanelWrapper _paction = null;
public anywheresoftware.b4a.objects.PanelWrapper _pinvisivelmain = null;
public anywheresoftware.b4a.objects.PanelWrapper _pmain = null;
public priretia.almuntaj.main _main = null;
public priretia.almuntaj.addsignal _addsignal = null;
public priretia.almuntaj.addtrades _addtrades = null;
public priretia.almuntaj.config _config = null;
public priretia.almuntaj.contact _contact = null;
public priretia.almuntaj.dashboard _dashboard = null;
public priretia.almuntaj.dbutils _dbutils = null;
public priretia.almuntaj.editshownsignal _editshownsignal = null;
public priretia.almuntaj.editshowntrades _editshowntrades = null;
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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance in the process builds the shared processBA and loads the subs by
		// name; later instances reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "priretia.almuntaj", "priretia.almuntaj.login");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (login).");
				p.finish();
			}
		}
		// Events are treated as paused until afterFirstLayout raises the first resume.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView below, or Android throws.
		if (!includeTitle)
			this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		if (fullScreen)
			getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Drops the old instance's activity BA until afterFirstLayout publishes the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// When the helper returns true, the layout wait is scheduled here 5 ms later. When it
		// returns false, this method posts nothing and wl stays with the helper.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// The width is still 0 before the first layout pass, so the check repeats every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout at its measured size before any layout file is loaded into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// A newer instance may have become current while the wait was pending.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "priretia.almuntaj", "priretia.almuntaj.login");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// View ids start again from 0 for each new activity.
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "priretia.almuntaj.login", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Process globals must exist before globals and activity_create run, because
		// activity_create reads config's theme and dashboard's logo name.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (login) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create left another instance current, no resume is raised for this one.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (login) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// Rebuilds the options menu so that items added during activity_create appear.
		invalidateOptionsMenu();
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false keeps Android from showing a menu when no item was added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (bmi.addToBar)
				mi.setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
			// The click event is named after the item's event name in lower case, followed by
			// "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
		// The action-bar home button raises activity_actionbarhomeclick and skips the default
		// handling.
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
		}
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
	public static Class<?> getObject() {
		return login.class;
	}
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		// Whether activity_keypress exists is looked up once per instance and cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Back is posted and reported as handled straight away. The handler runs after the key
			// event returns, and a false reply from it then finishes the activity.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result, meaning the event gave no answer, or true consumes the key. False
			// closes the activity on Back and lets any other key fall through to the default.
			if (res == null || res == true)
				return true;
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
			// Key up follows the same rule: a null or true result consumes the key.
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newest intent.
		this.setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override
	public void onPause() {
		super.onPause();
		// A pause before the first layout, or a pause of an instance that is no longer current,
		// raises nothing.
		if (_activity == null || this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
		// UserClosed is true when the activity is finishing rather than just leaving the
		// foreground.
		BA.LogInfo("** Activity (login) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		// Clearing mostCurrent makes any pending WaitForLayout or ResumeMessage return without
		// acting.
		mostCurrent = null;
		// A pause without finishing leaves this instance alive; recording it here lets the next
		// onCreate finish it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// A destroyed instance no longer needs to be finished by a later onCreate.
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		// The first resume comes from afterFirstLayout, so a resume is posted here only once the
		// activity BA exists.
		if (activityBA != null) {
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
		processBA.runHook("onresume", this, null);
	}
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			// Skips the resume if another instance became current, or this one was paused, before
			// the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (login) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
		processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			// Raises one event per permission, with true when the result is 0, which is Android's
			// PERMISSION_GRANTED.
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
	}
public static void initializeProcessGlobals() {
    try {
        // Looks up main by the app's package name and runs its once-per-process setup. Any failure
        // is rethrown as a RuntimeException.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// themecolor runs after LoadLayout, so the views it colors come from the loaded layout. The
// version label shows config's gversion after the word Versi.
mostCurrent._activity.LoadLayout("frmLogin",mostCurrent.activityBA);
mostCurrent._config._loadimage(mostCurrent.activityBA,mostCurrent._btactionmenu,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu_back.png");
mostCurrent._config._loadimage(mostCurrent.activityBA,mostCurrent._imglogo,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._dashboard._piclogo);
mostCurrent._lblversion.setText(BA.ObjectToCharSequence("Versi "+mostCurrent._config._gversion));
_themecolor();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btactionmenu_click() throws Exception{
// Closes the form without signing in.
mostCurrent._activity.Finish();
return "";
}
public static String  _cmdlogin_click() throws Exception{
priretia.almuntaj.httpjob _j = null;
anywheresoftware.b4a.objects.IME _ime = null;
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
// The checks run in order on trimmed text. The first empty field gets a toast and the focus, and
// no request is sent.
if ((mostCurrent._txtuser.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Sila masukkan ID Pengguna (tanpa renggang)!"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtuser.RequestFocus();
 }else if((mostCurrent._txtpass.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Sila masukkan Kata Laluan!"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtpass.RequestFocus();
 }else {
// The False argument makes the dialog non-cancellable; it stays until jobdone or parselogin hides
// it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Log masuk..."),anywheresoftware.b4a.keywords.Common.False);
_j = new priretia.almuntaj.httpjob();
// Passing login.getObject() makes this module the job's target, so the finished job comes back to
// jobdone below.
_j._initialize(processBA,"Login",login.getObject());
// The query carries the text as entered, not trimmed, and download2 URL-encodes each value.
_j._download2(mostCurrent._gdomain+mostCurrent._gloginpage,new String[]{"user",mostCurrent._txtuser.getText(),"pass",mostCurrent._txtpass.getText()});
 };
return "";
}
public static String  _cmdregister_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._register.getObject()));
// Sets the transition animation pair for the register activity through config.
mostCurrent._config._setanimation(mostCurrent.activityBA,"right_left1","right_left");
return "";
}
public static String  _globals() throws Exception{
// Runs for every new instance, resetting the endpoint statics and creating empty view wrappers.
mostCurrent._gdomain = "https://api.example/mobile/";
mostCurrent._gloginpage = "login.php";
mostCurrent._gstatus = "";
mostCurrent._txtuser = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtpass = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btactionmenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbmaintitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblversion = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paction = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pinvisivelmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pmain = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _jobdone(priretia.almuntaj.httpjob _j) throws Exception{
// Logs the name and the outcome of every finished job.
anywheresoftware.b4a.keywords.Common.LogImpl("431391745","JobName = "+_j._jobname+", Success = "+BA.ObjectToString(_j._success),0);
if (_j._success) { 
// switchObjectToInt gives 0 only for the name "Login", and other names do nothing here. The body
// has to be read in this branch, because release below deletes its file.
switch (BA.switchObjectToInt(_j._jobname,"Login")) {
case 0: {
_parselogin(_j._getstring());
 break; }
}
;
 }else {
// parselogin will not run on failure, so the dialog is hidden here, and the toast shows
// httputils2service's reason.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_j._errormessage),anywheresoftware.b4a.keywords.Common.True);
 };
_j._release();
return "";
}
public static String  _lblregister_click() throws Exception{
_cmdregister_click();
return "";
}
public static String  _parselogin(String _buffer) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _login = null;
String _msg = "";
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_login = new anywheresoftware.b4a.objects.collections.Map();
_parser.Initialize(_buffer);
// Expects a JSON array whose first element is an object. An empty array or any other shape throws
// here.
_login.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_parser.NextArray().Get((int) (0))));
mostCurrent._gstatus = BA.ObjectToString(_login.Get((Object)("status")));
_msg = BA.ObjectToString(_login.Get((Object)("message")));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Only a status equal to "OK" after trimming, with case counted, signs the user in.
if (mostCurrent._gstatus.trim().equals("OK") == false) { 
// Chr(10) is a line feed, so the heading, "Details:" and the server message appear on separate
// lines.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Tidak dapat log masuk!"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"Details:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+_msg),BA.ObjectToCharSequence("Log Masuk"),mostCurrent.activityBA);
mostCurrent._txtpass.RequestFocus();
 }else {
// The reply's fields become dashboard's shared user state, with package converted to a number
// through config's cint. setlogin then runs, and finish closes the form.
mostCurrent._dashboard._gloggedin = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._dashboard._gverified = BA.ObjectToString(_login.Get((Object)("verified")));
mostCurrent._dashboard._gexpiry = BA.ObjectToString(_login.Get((Object)("expiry")));
mostCurrent._dashboard._guser = BA.ObjectToString(_login.Get((Object)("user")));
mostCurrent._dashboard._gusername = BA.ObjectToString(_login.Get((Object)("name")));
mostCurrent._dashboard._gmobile = BA.ObjectToString(_login.Get((Object)("mobile")));
mostCurrent._dashboard._guseremail = BA.ObjectToString(_login.Get((Object)("email")));
mostCurrent._dashboard._gprofilepic = BA.ObjectToString(_login.Get((Object)("profile")));
mostCurrent._dashboard._grole = BA.ObjectToString(_login.Get((Object)("role")));
mostCurrent._dashboard._gpackage = mostCurrent._config._cint(mostCurrent.activityBA,BA.ObjectToString(_login.Get((Object)("package"))));
mostCurrent._config._setlogin(mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _pinvisivelmain_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _themecolor() throws Exception{
// Theme colors are stored as numeric text: "-1" parses to -1.0 and casts to -1. Text that is not a
// number throws NumberFormatException, and a value outside the int range is clamped by the cast,
// so colors must be written as signed ints.
mostCurrent._pinvisivelmain.setColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorBar)));
mostCurrent._paction.setColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorBar)));
mostCurrent._lbmaintitle.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorLayout)));
mostCurrent._activity.setColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorLayout)));
mostCurrent._pmain.setColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorLayout)));
mostCurrent._lblversion.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
return "";
}
}
