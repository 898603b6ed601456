/*
 * Drives a form for composing a trading signal and publishing it. On first creation it asks for
 * external storage write permission, loads the form layout, fills the pair spinner from a JSON
 * list downloaded from the server and fills the action and package spinners with fixed entries.
 * The upload button checks the fields and sends them as a request. The server's JSON reply
 * supplies an id, under which the chosen chart picture is posted as multipart data before a topic
 * message is sent. Static handlers reach the live screen through mostCurrent, and HTTP results
 * come back through _jobdone and the hc_/response_ event handlers.
 */
package priretia.almuntaj;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class addsignal extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so static handlers that go through it
	 * only see a screen between resume and pause.
	 */
	public static addsignal mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a non-zero layout width, so the polling stops and
	 * afterFirstLayout runs once per onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised, and passed to it as
	 * the FirstTime flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    /**
     * Weak, so a paused instance that is still not finishing can be finished by the next onCreate
     * without being kept alive.
     */
    public static WeakReference<Activity> previousOne;
    BA activityBA;
    ActivityWrapper _activity;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is built once per process; later instances reuse it and instead finish any
		// earlier instance that is still alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "priretia.almuntaj", "priretia.almuntaj.addsignal");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (addsignal).");
				p.finish();
			}
		}
        // Events are treated as paused until afterFirstLayout has created the activity BA and
        // raised the create and resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must run before setContentView below, or Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
                
		// The weak link to the old activity BA is dropped here, before the new one exists, so
		// events do not reach views of a replaced screen.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wfl = new WaitForLayout();
        // The first layout poll is only scheduled here when StarterHelper.startFromActivity
        // returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wfl, false))
		    BA.handler.postDelayed(wfl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the layout has a measured width, and then hands
	 * off to afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the layout parameters to the measured size, so later layout loading works
			// against fixed pixel dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity BA and raises the create and resume events. It runs only from
	 * WaitForLayout, after the root layout has a size.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "priretia.almuntaj", "priretia.almuntaj.addsignal");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "priretia.almuntaj.addsignal", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The order matters: process globals, then _globals, which creates the wrapper objects,
        // then activity_create, which loads the layout into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (addsignal) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can lead to another instance becoming current, in which case the resume
		// steps below are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (addsignal) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection so the code also loads on API levels below 11, where the
        // method does not exist.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu entries that onCreateOptionsMenu later turns into real menu items. The list is
	 * created lazily.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
	        // The home button is only enabled when a handler sub exists; reflection keeps this
	        // working on platforms without an ActionBar.
	        if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
						getClass().getMethod("getActionBar").invoke(this), true);
			}
        } catch (Exception e) {
			e.printStackTrace();
		}
         // A hook that returns true takes over menu creation completely, and the collected items
         // are not added.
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
				            // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes
				            // into the bar only when it fits.
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
            }
			// The event name is lowercased with BA.cul, and a tap raises "<name>_click" with the
			// item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The ActionBar home button is routed to the activity_actionbarhomeclick event; other items go
    // on to the default handling.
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
       // The event is raised only when its handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises a click event for one menu item by the name it was built with.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return addsignal.class;
	}
    /**
     * These cache the subExists lookups for the key events. Null means the lookup has not been
     * done yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is posted to run after this call returns, and the
			// key is reported as consumed at once.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				// Other keys are raised synchronously, so the handler's return value decides
				// whether the default handling still runs.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null result or true from activity_keyup consumes the key; only an explicit false
			// passes it on to the platform.
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause before that point raises no
        // pause event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;		
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (addsignal) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause receives isFinishing as UserClosed: true when the screen is being closed,
        // false when it is only hidden.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // A non-finishing instance is kept weakly so a later onCreate can finish it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs finishing by the next onCreate, so the weak link is
		// cleared.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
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
            // Dropped if another instance became current after onResume posted it. The check
            // repeats below because the pause flag change and the log run in between.
            addsignal mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (addsignal) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // The result first goes to processBA, and the hook receives only the request and result
         // codes, without the data intent.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // permissions and grantResults are parallel arrays. A result of 0 is
        // PackageManager.PERMISSION_GRANTED, so each permission raises one event with a boolean
        // granted flag.
        for (int i = 0;i < permissions.length;i++) {
            Object[] res = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, res);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls the package's main.initializeProcessGlobals through reflection. Any failure is
            // rethrown unchecked and stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Shared by _uploadsignal, which starts the request, and by the hc_ handlers that receive its
 * reply.
 */
public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper _hc = null;
/**
 * The buffer into which _hc_responsesuccess streams the reply body and from which
 * _response_streamfinish reads it.
 */
public static File.OutputStreamWrapper _out = null;
public static RuntimePermissions _rp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _achart = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _apair = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _aaction = null;
public anywheresoftware.b4a.objects.EditTextWrapper _aprice = null;
public anywheresoftware.b4a.objects.EditTextWrapper _asl = null;
public anywheresoftware.b4a.objects.EditTextWrapper _atp = null;
/**
 * These server address parts are empty until _globals assigns them. Request URLs are built by
 * joining _gdomain with a page name.
 */
public static String _gdomain = "";
public static String _gsignalpage = "";
public static String _gprofileurl = "";
public static String _guploadpage = "";
/**
 * _directory and _picturename together name the chart picture file, which the picker writes and
 * the upload reads.
 */
public static String _directory = "";
public static String _picturename = "";
public anywheresoftware.b4a.objects.SpinnerWrapper _apackage = null;
public static String _gpairpage = "";
public anywheresoftware.b4a.objects.EditTextWrapper _adescription = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btactionmenu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgverified = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbmaintitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _paction = null;
public anywheresoftware.b4a.objects.PanelWrapper _pinvisivelmain = null;
public anywheresoftware.b4a.objects.PanelWrapper _pmain = null;
/**
 * Holds the status text of the last upload reply, as read by _parseupload.
 */
public static String _gstatus = "";
public static String _pchartpic = "";
public anywheresoftware.b4a.objects.ButtonWrapper _cmdupload = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmessage = null;
public priretia.almuntaj.main _main = null;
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
public priretia.almuntaj.profile _profile = null;
public priretia.almuntaj.register _register = null;
public priretia.almuntaj.subscribe _subscribe = null;
public priretia.almuntaj.starter _starter = null;
public priretia.almuntaj.firebasemessaging _firebasemessaging = null;
public priretia.almuntaj.multipartpost _multipartpost = null;
public priretia.almuntaj.httputils2service _httputils2service = null;
/**
 * Opens an image picker with crop extras that ask for the result to be written to the chart
 * picture file.
 */
public static String  _achart_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize("android.intent.action.PICK","");
_intent1.SetType("image/*");
_intent1.PutExtra("output", _parseuri("file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_directory,_picturename)));
_intent1.PutExtra("crop",(Object)("true"));
_intent1.PutExtra("aspectX",(Object)(0));
_intent1.PutExtra("aspectY",(Object)(0));
// The crop output is asked for at 1080 by 2280 pixels; aspect values of 0 leave the ratio unset.
_intent1.PutExtra("outputX",(Object)(1080));
_intent1.PutExtra("outputY",(Object)(2280));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent1.getObject()));
// StartActivity returns before the picker finishes, so this check shows a file that was already
// there. A newly picked image is loaded by _activity_resume.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_directory,_picturename)) { 
config._loadimage(mostCurrent.activityBA,mostCurrent._achart,_directory,_picturename);};
return "";
}
public static void  _activity_create(boolean _firsttime) throws Exception{
// Starts the creation state machine with no parent and no result. Its views are reached through
// the static mostCurrent.
new ResumableSub_Activity_Create(null,_firsttime).resume(processBA, null);
}
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(priretia.almuntaj.addsignal parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
priretia.almuntaj.addsignal parent;
boolean _firsttime;
/**
 * Locals live as fields so their values survive the suspensions at each WaitFor.
 */
String _permission = "";
boolean _result = false;
priretia.almuntaj.httpjob _jpair = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _listofpairs = null;
anywheresoftware.b4a.objects.collections.Map _pair = null;
int _i = 0;
/**
 * Loop step and last index for iterating over the downloaded pairs, kept as fields because the
 * loop spans several states.
 */
int step25;
int limit25;

// state machine: each case is one step; "return" suspends until the awaited event resumes it
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The outer loop resumes the switch at catchState after an exception has been caught and
    // recorded.
    while (true) {
    try {
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The permission check suspends here; the activity_permissionresult event resumes at state 21 with
// its arguments.
parent._rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 21;
return;
case 21:
this.state = 1;
// The event delivers the permission name and the granted flag, in that order.
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 1:
this.state = 6;
if (_result==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("4983045","PERMISSION_WRITE_EXTERNAL_STORAGE enabled",0);
 if (true) break;

// A refused permission shows a message and finishes the activity.
case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Please Allow this app to Read/Write to External Storage to proceed!"),BA.ObjectToCharSequence("Add New Signal"),mostCurrent.activityBA);
parent.mostCurrent._activity.Finish();
 if (true) break;

case 6:
this.state = 7;
// The layout fills the view wrappers that _globals created, so the steps below can style them and
// fill them.
parent.mostCurrent._activity.LoadLayout("frmAddNewSignal",mostCurrent.activityBA);
config._loadimage(mostCurrent.activityBA,parent.mostCurrent._btactionmenu,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu_back.png");
// The placeholder chart image comes from the assets until a picture has been picked.
_pchartpic = "noimage.png";
config._loadimage(mostCurrent.activityBA,parent.mostCurrent._achart,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_pchartpic);
_themecolor();
_jpair = new priretia.almuntaj.httpjob();
parent.mostCurrent._apair.Clear();
_jpair._initialize(processBA,"Pair",addsignal.getObject());
// The pair list download suspends on jobdone for this job; state 22 takes the finished job from
// the result.
_jpair._download(_gdomain+_gpairpage);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_jpair));
this.state = 22;
return;
case 22:
this.state = 7;
_jpair = (priretia.almuntaj.httpjob) result[0];
if (true) break;

case 7:
this.state = 20;
// A failed download jumps straight to state 20, which leaves the pair spinner empty.
if (_jpair._success) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.LogImpl("4983067",_jpair._getstring(),0);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_listofpairs = new anywheresoftware.b4a.objects.collections.List();
_pair = new anywheresoftware.b4a.objects.collections.Map();
 if (true) break;

case 10:
this.state = 19;
// From here until state 19, any exception goes to state 18, which logs it instead of ending the
// sub.
this.catchState = 18;
this.state = 12;
if (true) break;

case 12:
this.state = 13;
this.catchState = 18;
// The reply must be a JSON array of objects, each carrying a pair_name value.
_parser.Initialize(_jpair._getstring());
_listofpairs = _parser.NextArray();
 if (true) break;

case 13:
this.state = 16;
step25 = 1;
// With 3 pairs the limit is 2, so _i takes the values 0, 1 and 2 and the loop stops at 3. With an
// empty array the limit is -1 and the loop body never runs.
limit25 = (int) (_listofpairs.getSize()-1);
_i = (int) (0) ;
this.state = 23;
if (true) break;

case 23:
this.state = 16;
if ((step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25)) {
this.state = 15;
}if (true) break;

case 15:
this.state = 24;
// Each array element is wrapped as a map so that its pair_name can be read.
_pair.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listofpairs.Get(_i)));
parent.mostCurrent._apair.Add(BA.ObjectToString(_pair.Get((Object)("pair_name"))));
 if (true) break;

case 24:
this.state = 23;
_i = ((int)(0 + _i + step25)) ;
if (true) break;

case 16:
this.state = 19;
 if (true) break;

// A parse error logs its message. Pairs added before the error stay in the spinner.
case 18:
this.state = 19;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("4983080",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 19:
this.state = 20;
this.catchState = 0;
 if (true) break;

case 20:
this.state = -1;
// The job is released on both the success path and the failure path, once the pair list has been
// handled.
_jpair._release();
// The actions are a fixed list, with BUY selected by default.
parent.mostCurrent._aaction.Clear();
parent.mostCurrent._aaction.Add("BUY");
parent.mostCurrent._aaction.Add("SELL");
parent.mostCurrent._aaction.Add("BUY LIMIT");
parent.mostCurrent._aaction.Add("SELL LIMIT");
parent.mostCurrent._aaction.Add("BUY STOP");
parent.mostCurrent._aaction.Add("SELL STOP");
parent.mostCurrent._aaction.setSelectedIndex(0);
parent.mostCurrent._apackage.Clear();
// The order of these entries is the package index sent by _cmdupload_click and mapped to a push
// topic in _parseupload.
// Reordering them changes both.
parent.mostCurrent._apackage.Add("FREE SIGNAL");
parent.mostCurrent._apackage.Add("1 MONTH PACKAGE");
parent.mostCurrent._apackage.Add("3 MONTHS PACKAGE");
parent.mostCurrent._apackage.Add("6 MONTHS PACKAGE");
parent.mostCurrent._apackage.Add("VIP PACKAGE");
parent.mostCurrent._apackage.setSelectedIndex(0);
// The "0.0" defaults for price and T/P fail the upload checks until the user replaces them.
parent.mostCurrent._aprice.setText(BA.ObjectToCharSequence("0.0"));
parent.mostCurrent._asl.setText(BA.ObjectToCharSequence("0.0"));
parent.mostCurrent._atp.setText(BA.ObjectToCharSequence("0.0"));
parent.mostCurrent._adescription.setText(BA.ObjectToCharSequence("-"));
if (true) break;

            }
        }
    }
    catch (Exception e) {
        // Outside a try region catchState is 0, so the exception propagates; inside one, the state
        // machine jumps to the handler state.
        if (this.catchState == 0)
            throw e;
        this.state = this.catchState;
        processBA.setLastException(e);
    }
    }
}
}
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * On return from the picker, shows the chart picture if the file now exists.
 */
public static String  _activity_resume() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(_directory,_picturename)) { 
config._loadimage(mostCurrent.activityBA,mostCurrent._achart,_directory,_picturename);};
return "";
}
/**
 * Closes the screen without uploading.
 */
public static String  _btactionmenu_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Checks the fields in a fixed order and stops at the first failure, showing a toast and moving
 * focus. S/L is not checked, so 0.0 passes.
 */
public static String  _cmdupload_click() throws Exception{
priretia.almuntaj.httpjob _ju = null;
IME _myime = null;
boolean _canupload = false;
_ju = new priretia.almuntaj.httpjob();
_myime = new IME();
_myime.Initialize("");
_myime.HideKeyboard(mostCurrent.activityBA);
_canupload = anywheresoftware.b4a.keywords.Common.False;
if ((mostCurrent._aaction.getSelectedItem()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please select an Action!"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._aaction.RequestFocus();
 }else 
{ 
// config._dbl converts the text to a number; a price that comes out as exactly 0.0 counts as
// missing.
if (config._dbl(mostCurrent.activityBA,mostCurrent._aprice.getText())==0.0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter the Price!"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._aprice.RequestFocus();
 }else 
{ 
if (config._dbl(mostCurrent.activityBA,mostCurrent._atp.getText())==0.0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter the Take Profit (T/P)!"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._atp.RequestFocus();
 }else 
{ 
if ((mostCurrent._apackage.getSelectedItem()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please select the Subscription Package !"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._atp.RequestFocus();
 }else {
_canupload = anywheresoftware.b4a.keywords.Common.True;
 }}}}
// A valid form shows a progress dialog that cannot be cancelled. It is hidden later by _jobdone on
// failure or by _parseupload.
if (_canupload) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Uploading new signal..."),anywheresoftware.b4a.keywords.Common.False);
// DateTime.setDateFormat is a process-wide setting, so later DateTime.Date calls anywhere also use
// this format.
DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
final String _nowdate = DateTime.Date(DateTime.getNow());
_ju._initialize(processBA,"UploadSignal",addsignal.getObject());
// Sends name/value pairs. The package goes as its spinner index, "0" to "4", and the reply arrives
// in _jobdone under the name UploadSignal.
_ju._download2(_gdomain+_gsignalpage,new String[]{"pair",mostCurrent._apair.getSelectedItem(),"time",_nowdate,"action",mostCurrent._aaction.getSelectedItem(),"price",mostCurrent._aprice.getText(),"sl",mostCurrent._asl.getText(),"tp",mostCurrent._atp.getText(),"description",mostCurrent._adescription.getText(),"package",BA.NumberToString(mostCurrent._apackage.getSelectedIndex())});
 };
return "";
}
/**
 * Sets the per-activity globals and creates fresh view wrappers. It runs before activity_create on
 * every creation of the screen.
 */
public static String  _globals() throws Exception{
_gdomain = "https://backend.example/signals/mobile/";
_gsignalpage = "upload_signal.php";
_gprofileurl = "https://backend.example/signals/mobile/";
_guploadpage = "multipartpost.php";
_gpairpage = "pair.php";
// Root external storage is the reason for the write permission requested in Activity_Create.
_directory = Common.File.getDirRootExternal();
_picturename = "newsignal.png";
mostCurrent._achart = new ImageViewWrapper();
mostCurrent._apair = new SpinnerWrapper();
mostCurrent._aaction = new SpinnerWrapper();
mostCurrent._aprice = new EditTextWrapper();
mostCurrent._asl = new EditTextWrapper();
mostCurrent._atp = new EditTextWrapper();
mostCurrent._apackage = new SpinnerWrapper();
mostCurrent._adescription = new EditTextWrapper();
_gstatus = "";
mostCurrent._btactionmenu = new ImageViewWrapper();
mostCurrent._imgverified = new ImageViewWrapper();
mostCurrent._lbmaintitle = new LabelWrapper();
mostCurrent._paction = new PanelWrapper();
mostCurrent._pinvisivelmain = new PanelWrapper();
mostCurrent._pmain = new PanelWrapper();
mostCurrent._cmdupload = new ButtonWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._label4 = new LabelWrapper();
mostCurrent._label5 = new LabelWrapper();
mostCurrent._label6 = new LabelWrapper();
mostCurrent._lblmessage = new LabelWrapper();
_pchartpic = "";
return "";
}
/**
 * Builds an android.net.Uri from a path string by calling Uri.parse through reflection.
 */
public static Object  _parseuri(String _path) throws Exception{
Reflection _r = null;
_r = new Reflection();
return _r.RunStaticMethod("android.net.Uri","parse",new Object[]{(Object)(_path)},new String[]{"java.lang.String"});
}
/**
 * A tap on this panel also closes the screen.
 */
public static String  _pinvisivelmain_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process through initializeProcessGlobals, creating the HTTP client, the output
// stream and the permission helper.
_hc = new OkHttpClientWrapper();
_out = new File.OutputStreamWrapper();
_rp = new RuntimePermissions();
return "";
}
/**
 * Runs after _hc_responsesuccess has streamed the reply into _out, and logs the body decoded as
 * UTF-8.
 */
public static String  _response_streamfinish(boolean _success,int _jobid) throws Exception{
byte[] _bytes = null;
_bytes = _out.ToBytesArray();
anywheresoftware.b4a.keywords.Common.LogImpl("41900547",anywheresoftware.b4a.keywords.Common.BytesToString(_bytes,(int) (0),_bytes.length,"UTF8"),0);
return "";
}
/**
 * Applies the theme colours from config. Each is held as a numeric string, parsed as a double and
 * cast to an int colour, so "-16777216" gives -16777216.
 */
public static String  _themecolor() throws Exception{
mostCurrent._pinvisivelmain.setColor((int)(Double.parseDouble(config._mytheme.ColorBar)));
mostCurrent._paction.setColor((int)(Double.parseDouble(config._mytheme.ColorBar)));
mostCurrent._lbmaintitle.setTextColor((int)(Double.parseDouble(config._mytheme.ColorLayout)));
mostCurrent._activity.setColor((int)(Double.parseDouble(config._mytheme.ColorLayout)));
mostCurrent._pmain.setColor((int)(Double.parseDouble(config._mytheme.ColorLayout)));
mostCurrent._cmdupload.setTextColor((int)(Double.parseDouble(config._mytheme.ColorFont)));
mostCurrent._lblmessage.setTextColor((int)(Double.parseDouble(config._mytheme.ColorFont)));
mostCurrent._label1.setTextColor((int)(Double.parseDouble(config._mytheme.ColorFont)));
mostCurrent._label2.setTextColor((int)(Double.parseDouble(config._mytheme.ColorFont)));
mostCurrent._label3.setTextColor((int)(Double.parseDouble(config._mytheme.ColorFont)));
mostCurrent._label4.setTextColor((int)(Double.parseDouble(config._mytheme.ColorFont)));
mostCurrent._label5.setTextColor((int)(Double.parseDouble(config._mytheme.ColorFont)));
mostCurrent._label6.setTextColor((int)(Double.parseDouble(config._mytheme.ColorFont)));
mostCurrent._apair.setTextColor((int)(Double.parseDouble(config._mytheme.ColorSpinner)));
mostCurrent._aaction.setTextColor((int)(Double.parseDouble(config._mytheme.ColorSpinner)));
mostCurrent._apackage.setTextColor((int)(Double.parseDouble(config._mytheme.ColorSpinner)));
return "";
}
/**
 * Only when the chart picture exists, copies it to "<id>.png" and posts it as multipart data.
 * Without a picture nothing is sent.
 */
public static String  _uploadsignal(String _mkid) throws Exception{
anywheresoftware.b4a.objects.collections.List _fdlist = null;
priretia.almuntaj.multipartpost._filedata _fd = null;
anywheresoftware.b4a.objects.collections.Map _params = null;
OkHttpClientWrapper.OkHttpRequest _req = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_directory,_picturename)) { 
_hc.Initialize("hc");
// the picture is uploaded under the id returned by the server
anywheresoftware.b4a.keywords.Common.File.Copy(_directory,_picturename,_directory,_mkid+".png");
_fdlist = new anywheresoftware.b4a.objects.collections.List();
_fdlist.Initialize();
_fd = new priretia.almuntaj.multipartpost._filedata();
_fd.Initialize();
_fd.Dir = _directory;
_fd.FileName = _mkid+".png";
// The file goes under the multipart field "signals", with a generic binary content type.
_fd.KeyName = "signals";
_fd.ContentType = "application/octet-stream";
_fdlist.Add((Object)(_fd));
_params = new anywheresoftware.b4a.objects.collections.Map();
_params.Initialize();
// The server id itself is the parameter name, with "png" as its value, next to action=upload.
_params.Put((Object)(_mkid),(Object)("png"));
_params.Put((Object)("action"),(Object)("upload"));
_req = multipartpost._createpostrequest(mostCurrent.activityBA,_gdomain+_guploadpage,_params,_fdlist);
// Job id 1 comes back in the hc_ and Response events.
_hc.Execute(processBA,_req,(int) (1));
 };
return "";
}
public static String  _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _error,int _statuscode,int _jobid) throws Exception{
return "";
}
public static String  _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _jobid) throws Exception{
// The reply body is streamed into a fresh byte buffer; Response_StreamFinish fires when the copy
// ends.
_out.InitializeToBytesArray((int) (0));
_response.GetAsynchronously(processBA,"Response",(java.io.OutputStream)(_out.getObject()),anywheresoftware.b4a.keywords.Common.True,_jobid);
return "";
}
/**
 * Receives every finished httpjob whose target is this activity, and dispatches on the job name.
 */
public static String  _jobdone(priretia.almuntaj.httpjob _j) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("41310721","JobName = "+_j._jobname+", Success = "+BA.ObjectToString(_j._success),0);
if (_j._success) { 
// The names map to 0, 1 and 2; any other name matches no case, so nothing is done for it.
switch (BA.switchObjectToInt(_j._jobname,"UploadSignal","fcm","OtherFunction")) {
case 0:
_parseupload(_j._getstring());
 break;
case 1:
if (_j._success) { 
anywheresoftware.b4a.keywords.Common.LogImpl("41310730",_j._getstring(),0);
 };
 break;
case 2:
 break;
}
;
 }else {
// Any failed job hides the progress dialog and shows the error text as a toast.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("41310736","Error: "+_j._errormessage,0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_j._errormessage),anywheresoftware.b4a.keywords.Common.True);
 };
// Each job is released here once its result has been handled.
_j._release();
return "";
}
/**
 * Reads the upload reply. The first element of the JSON array must be an object with status,
 * message and id.
 */
public static String  _parseupload(String _resresults) throws Exception{
JSONParser _jp = null;
List _mlist = null;
Map _dataa = null;
String _message = "";
String _mainkey = "";
CSBuilder _l = null;
int _mypackage = 0;
String _mytopic = "";
_jp = new JSONParser();
_mlist = new List();
_dataa = new Map();
_jp.Initialize(_resresults);
_mlist = _jp.NextArray();
_dataa.setObject((Map.MyMap)(_mlist.Get((int) (0))));
_gstatus = BA.ObjectToString(_dataa.Get((Object)("status")));
_message = BA.ObjectToString(_dataa.Get((Object)("message")));
_mainkey = BA.ObjectToString(_dataa.Get((Object)("id")));
anywheresoftware.b4a.keywords.Common.LogImpl("41376270",_message,0);
// Any status other than "OK", after trimming, keeps the form open with the server's message shown.
if ((_gstatus.trim()).equals("OK") == false) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
Common.Msgbox(BA.ObjectToCharSequence("Unable to upload signal at this moment!"+BA.ObjectToString(Common.Chr(10))+"Please try again."+BA.ObjectToString(Common.Chr(10))+BA.ObjectToString(Common.Chr(10))+"Details:"+BA.ObjectToString(Common.Chr(10))+_message),BA.ObjectToCharSequence("Add New Signal"),mostCurrent.activityBA);
mostCurrent._aaction.RequestFocus();
 }else {
// The picture upload runs asynchronously; the notification and the success message below do not
// wait for it.
_uploadsignal(_mainkey);
// notification body built from the submitted signal
_l = new CSBuilder();
_l.Initialize();
_l.Color(Common.Colors.Blue).Size(18).Bold().Append(BA.ObjectToCharSequence(mostCurrent._apair.getSelectedItem())).Append(BA.ObjectToCharSequence("\n")).PopAll();
_l.Color(Common.Colors.Black).Size(16).Append(BA.ObjectToCharSequence(mostCurrent._aaction.getSelectedItem())).Append(BA.ObjectToCharSequence("\n")).PopAll();
_l.Color(Common.Colors.Black).Size(14).Append(BA.ObjectToCharSequence("Price at: ")).Size(16).Bold().Append(BA.ObjectToCharSequence(mostCurrent._aprice.getText())).Append(BA.ObjectToCharSequence("\n")).PopAll();
_l.Color(Common.Colors.Black).Size(14).Append(BA.ObjectToCharSequence("S/L: ")).Size(16).Bold().Append(BA.ObjectToCharSequence(mostCurrent._asl.getText())).Append(BA.ObjectToCharSequence("\n")).PopAll();
_l.Color(Common.Colors.Black).Size(14).Append(BA.ObjectToCharSequence("T/P: ")).Size(16).Bold().Append(BA.ObjectToCharSequence(mostCurrent._atp.getText())).Append(BA.ObjectToCharSequence("\n")).PopAll();
_l.Color(Common.Colors.Black).Size(14).Append(BA.ObjectToCharSequence("Description: ")).Size(16).Bold().Append(BA.ObjectToCharSequence(mostCurrent._adescription.getText())).Append(BA.ObjectToCharSequence("\n")).PopAll();
// The package index picks the message topic: 0 general, 1 1m, 2 3m, 3 6m, 4 vip. Any other index
// leaves the topic empty.
_mypackage = mostCurrent._apackage.getSelectedIndex();
_mytopic = "";
switch (BA.switchObjectToInt(_mypackage,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0:
_mytopic = "general";
 break;
case 1:
_mytopic = "1m";
 break;
case 2:
_mytopic = "3m";
 break;
case 3:
_mytopic = "6m";
 break;
case 4:
_mytopic = "vip";
 break;
}
;
// A failure while sending the message is only logged; the user is still told that the upload
// succeeded.
try { 
_sendmessage(_mytopic,"New signal has been published",BA.ObjectToString(_l));
} 
       catch (Exception e305) {
			processBA.setLastException(e305);
anywheresoftware.b4a.keywords.Common.LogImpl("41376310",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
Common.Msgbox(BA.ObjectToCharSequence("Upload successful!"),BA.ObjectToCharSequence("Add New Signal"),mostCurrent.activityBA);
// The screen closes once the success message is dismissed.
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Builds a Firebase Cloud Messaging topic request as JSON, with "to" set to "/topics/<topic>" and
 * a data object carrying title and body. The job is named fcm, so its reply is logged by _jobdone.
 */
public static String  _sendmessage(String _topic,String _title,String _message) throws Exception{
priretia.almuntaj.httpjob _j = null;
Map _root = null;
Map _data = null;
JSONParser.JSONGenerator _jsong = null;
_j = new priretia.almuntaj.httpjob();
_j._initialize(processBA,"fcm",addsignal.getObject());
_root = Common.createMap(new Object[]{(Object)("to"),(Object)("/topics/"+Common.SmartStringFormatter("",(Object)(_topic)))});
_data = Common.createMap(new Object[]{(Object)("title"),(Object)(_title),(Object)("body"),(Object)(_message)});
_root.Put((Object)("data"),(Object)(_data.getObject()));
_jsong = new JSONParser.JSONGenerator();
_jsong.Initialize(_root);
_j._poststring("https://fcm.googleapis.com/fcm/send",_jsong.ToString());
_j._getrequest().SetContentType("application/json;charset=UTF-8");
// The authorization header takes its key from dashboard._api_key.
_j._getrequest().SetHeader("Authorization","key="+dashboard._api_key);
return "";
}
	ArrayList<B4AMenuItem> menuItems;
	/**
	 * Raises activity_keypress; runs either posted to the handler (for back on API 18+) or
	 * directly from onKeyDown.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// null or true consumes the key. false lets back finish the activity, and lets other
			// keys go on to the default handling.
			if (res == null || res == true) {
				return true;
			}
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
}
