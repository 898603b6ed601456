/*
 * Runs the screen for editing an existing trading signal. On creation it asks for external-storage
 * write permission and loads a layout. It then fills the chart image, three spinners and the text
 * fields from the showsignal module's values, after downloading the list of pairs as JSON. The
 * upload button checks the fields and sends the edited values through an httpjob. When the
 * server's JSON reply has status OK, the chart image is copied under the returned id and sent as a
 * multipart request through an OkHttp client. The Android lifecycle callbacks are forwarded to the
 * BA runtime as named events, and static fields hold the current instance, the URLs, the picture
 * path and the HTTP objects.
 */
package priretia.almuntaj;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.lang.ref.WeakReference;

public class editshownsignal extends Activity implements B4AActivity{
	/**
	 * Points to the instance now in front. It is set in onCreate and onResume and cleared in
	 * onPause. Every static event sub reaches its views through it, so they assume it is non-null
	 * while they run.
	 */
	public static editshownsignal mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout; onCreate resets it so each new
	 * instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of this process has been raised, and is passed to
	 * that event as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, created only by the first onCreate in the process and reused by
	 * later instances; static subs raise events and wait on it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime object built in afterFirstLayout; it is null before then, which
	 * onResume uses to tell whether creation has finished.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so the next onCreate can finish it
     * and leave only one live instance.
     */
    public static WeakReference<Activity> previousOne;
    public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Client used only by _uploadsignal, which initializes it with the event prefix "hc".
 */
public static OkHttpClientWrapper _hc = null;
/**
 * Collects the body of the multipart upload's response: _hc_responsesuccess resets it to an empty
 * buffer and _response_streamfinish reads it.
 */
public static File.OutputStreamWrapper _out = null;
public static RuntimePermissions _rp = null;
public static String _gdomain = "";
public static String _gsignalpage = "";
public static String _gprofileurl = "";
public static String _guploadpage = "";
public static String _gpairpage = "";
/**
 * _directory and _picturename together name the chart file that is picked, shown and uploaded;
 * _globals sets them to the external root and "newsignal.png".
 */
public static String _directory = "";
public static String _picturename = "";
public anywheresoftware.b4a.objects.ImageViewWrapper _achart = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _apair = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _aaction = null;
public anywheresoftware.b4a.objects.EditTextWrapper _aprice = null;
public anywheresoftware.b4a.objects.EditTextWrapper _asl = null;
public anywheresoftware.b4a.objects.EditTextWrapper _atp = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _apackage = null;
public anywheresoftware.b4a.objects.EditTextWrapper _adescription = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _ahide = null;
/**
 * Status text from the last upload reply, compared with "OK" in _parseupload.
 */
public static String _gstatus = "";
public anywheresoftware.b4a.objects.ImageViewWrapper _btactionmenu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgverified = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbmaintitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _paction = null;
public anywheresoftware.b4a.objects.PanelWrapper _pinvisivelmain = null;
public anywheresoftware.b4a.objects.PanelWrapper _pmain = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdupload = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmessage = null;
/**
 * File name of the chart being edited, taken from showsignal._echart in the create sub.
 */
public static String _pchartpic = "";
public main _main = null;
public addsignal _addsignal = null;
public addtrades _addtrades = null;
public config _config = null;
public contact _contact = null;
public dashboard _dashboard = null;
public dbutils _dbutils = null;
public editshowntrades _editshowntrades = null;
public login _login = null;
public settings _settings = null;
public scanbarcode _scanbarcode = null;
public forexsignals _forexsignals = null;
public showtrades _showtrades = null;
public winningtrades _winningtrades = null;
public showsignal _showsignal = null;
public subscription _subscription = null;
public profile _profile = null;
public register _register = null;
public subscribe _subscribe = null;
public starter _starter = null;
public firebasemessaging _firebasemessaging = null;
public multipartpost _multipartpost = null;
public httputils2service _httputils2service = null;

    /**
     * Only the first creation in the process builds processBA, loads this class's sub table and
     * sets the device scale. Later creations finish a still-alive earlier instance instead. The
     * window is then made full-screen without a title, a BALayout becomes the content, and
     * WaitForLayout is handed to the starter helper. When startFromActivity returns true,
     * WaitForLayout is also posted to run after 5 ms.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "priretia.almuntaj", "priretia.almuntaj.editshownsignal");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (editshownsignal).");
				previous.finish();
			}
		}
        // Stays paused until afterFirstLayout has raised activity_create and clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature before setContentView at the lines below, or it throws.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the link to the old activity runtime, so nothing reaches it until afterFirstLayout
        // publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
		    BA.handler.postDelayed(waitForLayout, 5);
	}

/**
 * Polls every 5 ms until the layout has a nonzero width. It then pins the measured width and
 * height into the layout params and calls afterFirstLayout once. It stops without rescheduling if
 * the work is already done or no instance is current.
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
 * Skips stale instances. It builds activityBA on the layout, publishes it weakly in the shared
 * process object and wraps the activity. In shell mode it raises SHELL (first time only) and
 * CREATE. It then runs process globals, module globals and activity_create with isFirst. If this
 * instance is still current afterwards, it unpauses, raises activity_resume and, on API 11 and
 * later, calls invalidateOptionsMenu by reflection so that menu items added during create are
 * shown.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "priretia.almuntaj", "priretia.almuntaj.editshownsignal");
	
	processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    // Resets the view id counter so views created for this instance are numbered from the start.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "priretia.almuntaj.editshownsignal", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // The main module's process globals come first, so values this module's globals or create sub
    // read already exist.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (editshownsignal) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may pause this instance or hand over to another, so the check runs again
		// before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (editshownsignal) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            try {
                android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            } 
        }
    }
    /**
     * Creates the list on first use and appends without checking for duplicates;
     * onCreateOptionsMenu turns each entry into a menu item.
     */
    public void addMenuItem(B4AMenuItem item) {
    	if (menuItems == null)
    		menuItems = new java.util.ArrayList<B4AMenuItem>();
    	menuItems.add(item);
    }
	/**
	 * If an activity_actionbarhomeclick sub exists, the action bar home button is enabled by
	 * reflection. A hook that returns true takes over the menu, and with no items false is
	 * returned so no menu shows. Each item gets its title, optional icon and, when addToBar is
	 * set, setShowAsAction(1), which is SHOW_AS_ACTION_IF_ROOM. Its click raises the lower-cased
	 * event name plus "_click", for example "mnuSave" gives "mnusave_click".
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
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
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
		return true;
	}   
 /**
  * The home button raises activity_actionbarhomeclick and is consumed; every other item goes to
  * the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Returns true so the menu is always shown after the hook has had its chance to change it.
 */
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
	/**
	 * The item's title is passed as the event sender, and each click is reported as handled.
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
		return editshownsignal.class;
	}
	/**
	 * These cache whether the key subs exist; null means not looked up yet, and the lookup runs
	 * once on the first key event.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * The hook runs first. When activity_keypress exists, the back key on API 18 and later is
	 * posted to run later and consumed at once. Other keys are passed to the sub directly and
	 * consumed if it says so. Anything not consumed goes to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
	        return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && 
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * runDirectly raises activity_keypress with the key code. A null or true result consumes the
	 * key. A false result with the back key finishes the activity, for example back plus false
	 * gives finish() and true. Any other false returns false. When run from the handler, the
	 * return value is ignored.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	/**
	 * Same pattern as onKeyDown for activity_keyup, without the special back-key path: a null or
	 * true result consumes the key.
	 */
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
	    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
	        return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * setIntent makes later getIntent calls return the new intent rather than the one that started
	 * the screen.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Returns early if creation never finished or this instance is stale. Otherwise it dismisses
     * message boxes and raises activity_pause with whether the activity is finishing. It then
     * marks the process paused and clears mostCurrent. A pause that is not a finish keeps a weak
     * link so the next onCreate can close this instance.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (editshownsignal) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	/**
	 * Clears the link whichever instance is destroyed, so onCreate finds no earlier instance to
	 * finish.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this the current instance. The resume event is posted only after creation has
     * completed, because during first creation afterFirstLayout raises it itself.
     */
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
    /**
     * Holds the instance weakly and does nothing if, when it runs, another instance or none is
     * current; otherwise it unpauses and raises activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            editshownsignal current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (editshownsignal) Resume **");
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
     /**
      * The result goes to the process object first for whoever started the activity; the hook then
      * gets only the request and result codes, not the data.
      */
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the "globals" event, which runs _globals and rebuilds this module's fields and view
     * wrappers.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Raises one activity_permissionresult per permission, with granted true when the result is 0
     * (PERMISSION_GRANTED). For example grants {0, -1} give (p0, true) then (p1, false). The
     * create sub's WaitFor consumes these events.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
/**
 * Calls main.initializeProcessGlobals by reflection, using the package name. Any failure is
 * wrapped in a RuntimeException and not handled here.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

public static String  _achart_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.PICK","");
_intent.SetType("image/*");
_intent.PutExtra("output",_parseuri("file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_directory,_picturename)));
_intent.PutExtra("crop","true");
_intent.PutExtra("aspectX",(Object)(0));
_intent.PutExtra("aspectY",(Object)(0));
_intent.PutExtra("outputX",(Object)(1080));
_intent.PutExtra("outputY",(Object)(2280));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent.getObject()));
if (anywheresoftware.b4a.keywords.Common.File.Exists(_directory,_picturename)) { 
mostCurrent._config._loadimage(mostCurrent.activityBA,mostCurrent._achart,_directory,_picturename);
 };
return "";
}
/**
 * Starts the create sequence as a resumable sub with a null parent. Every use of parent reads a
 * static field, which Java resolves by type, so the null is never dereferenced.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Each case sets the next state and breaks back into the loop; returning after WaitFor suspends
 * until resume is called with that event's results. The path runs: permission (0, 27), branch (1,
 * 3 or 5), layout (6), chart (7, 9 or 11), pair download (12, 28), parse (13 to 25) and filling
 * the controls (26), ending at state -1. A nonzero catchState sends exceptions to that state
 * instead of rethrowing.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(priretia.almuntaj.editshownsignal parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
priretia.almuntaj.editshownsignal parent;
boolean _firsttime;
String _permission = "";
boolean _result = false;
priretia.almuntaj.httpjob _jpair = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _listofpairs = null;
anywheresoftware.b4a.objects.collections.Map _pair = null;
int _i = 0;
int step33;
int limit33;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The answer comes back through onRequestPermissionsResult as an activity_permissionresult event.
parent._rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
// Set before returning so that the next resume continues at 27 with result = [permission,
// granted].
this.state = 27;
return;
case 27:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 1:
//if
this.state = 6;
if (_result) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("410485765","PERMISSION_WRITE_EXTERNAL_STORAGE enabled",0);
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Please Allow this app to Read/Write to External Storage to proceed!"),BA.ObjectToCharSequence("Edit Signal"),mostCurrent.activityBA);
// The screen closes and the sub ends here, so nothing is copied to external storage.
parent.mostCurrent._activity.Finish();
 if (true) return ;

case 6:
this.state = 7;
// The views used below come from this layout, so it is loaded only after permission is granted.
parent.mostCurrent._activity.LoadLayout("frmEditSignal",mostCurrent.activityBA);
parent.mostCurrent._config._loadimage(mostCurrent.activityBA,parent.mostCurrent._btactionmenu,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu_back.png");
parent.mostCurrent._pchartpic = parent.mostCurrent._showsignal._echart;
if (true) break;

case 7:
//if
this.state = 12;
if ((parent.mostCurrent._pchartpic).equals("noimage.png")) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
// the placeholder image ships with the assets
this.state = 12;
parent.mostCurrent._config._loadimage(mostCurrent.activityBA,parent.mostCurrent._achart,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),parent.mostCurrent._pchartpic);
 if (true) break;

case 11:
this.state = 12;
// A stored chart is shown from internal signals/, copied to _directory under the same name and
// made the current picture. For example "123.png" ends up as _directory/123.png with _picturename
// "123.png". Both the resume reload and the upload then use this copy.
parent.mostCurrent._config._loadimage(mostCurrent.activityBA,parent.mostCurrent._achart,anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/signals/",parent.mostCurrent._pchartpic);
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/signals/",parent.mostCurrent._pchartpic,parent.mostCurrent._directory,parent.mostCurrent._pchartpic);
parent.mostCurrent._picturename = parent.mostCurrent._pchartpic;
 if (true) break;

case 12:
this.state = 13;
// The theme is applied after the layout is loaded, because it colors views that come from that
// layout.
priretia.almuntaj.editshownsignal._themecolor();
_jpair = new priretia.almuntaj.httpjob();
parent.mostCurrent._apair.Clear();
// The job is named "Pair" and targets this module. The WaitFor below passes the job as sender so
// that only this job's completion resumes the sub, at state 28.
_jpair._initialize(processBA,"Pair",priretia.almuntaj.editshownsignal.getObject());
_jpair._download(parent.mostCurrent._gdomain+parent.mostCurrent._gpairpage);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_jpair));
this.state = 28;
return;
case 28:
this.state = 13;
_jpair = (priretia.almuntaj.httpjob) result[0];
if (true) break;

case 13:
//if
this.state = 26;
// On failure the sub jumps straight to 26, so the pair spinner stays empty.
if (_jpair._success) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.LogImpl("410485793",_jpair._getstring(),0);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_listofpairs = new anywheresoftware.b4a.objects.collections.List();
_pair = new anywheresoftware.b4a.objects.collections.Map();
 if (true) break;

case 16:
//try
this.state = 25;
// catchState 24 covers the JSON parse and the loop. An exception there goes to 24, which logs its
// message, and 25 then clears catchState.
this.catchState = 24;
this.state = 18;
if (true) break;

case 18:
this.state = 19;
this.catchState = 24;
_parser.Initialize(_jpair._getstring());
_listofpairs = _parser.NextArray();
 if (true) break;

case 19:
//for
this.state = 22;
step33 = 1;
// The limit is size minus 1, so an empty array gives -1 and the loop body never runs.
limit33 = (int) (_listofpairs.getSize()-1);
_i = (int) (0) ;
this.state = 29;
if (true) break;

case 29:
// loop condition
this.state = 22;
if ((step33 > 0 && _i <= limit33) || (step33 < 0 && _i >= limit33)) this.state = 21;
if (true) break;

case 30:
// loop increment
this.state = 29;
_i = ((int)(0 + _i + step33)) ;
if (true) break;

case 21:
this.state = 30;
// Each element must be a JSON object; its pair_name is added as text. For example
// [{"pair_name":"EURUSD"},{"pair_name":"GBPUSD"}] adds two entries in that order.
_pair.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listofpairs.Get(_i)));
parent.mostCurrent._apair.Add(BA.ObjectToString(_pair.Get((Object)("pair_name"))));
 if (true) break;

case 22:
this.state = 25;
 if (true) break;

case 24:
this.state = 25;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("410485806",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
 if (true) break;

case 26:
this.state = -1;
// Both the success path and the failure path reach this state, so the job is released exactly
// once.
_jpair._release();
// Selects the entry equal to showsignal._epair; IndexOf gives -1 when there is no match.
parent.mostCurrent._apair.setSelectedIndex(parent.mostCurrent._apair.IndexOf(parent.mostCurrent._showsignal._epair));
parent.mostCurrent._aaction.Clear();
parent.mostCurrent._aaction.Add("BUY");
parent.mostCurrent._aaction.Add("SELL");
parent.mostCurrent._aaction.Add("BUY LIMIT");
parent.mostCurrent._aaction.Add("SELL LIMIT");
parent.mostCurrent._aaction.Add("BUY STOP");
parent.mostCurrent._aaction.Add("SELL STOP");
parent.mostCurrent._aaction.setSelectedIndex(parent.mostCurrent._aaction.IndexOf(parent.mostCurrent._showsignal._eaction));
parent.mostCurrent._apackage.Clear();
parent.mostCurrent._apackage.Add("FREE SIGNAL");
parent.mostCurrent._apackage.Add("1 MONTH PACKAGE");
parent.mostCurrent._apackage.Add("3 MONTHS PACKAGE");
parent.mostCurrent._apackage.Add("6 MONTHS PACKAGE");
parent.mostCurrent._apackage.Add("VIP PACKAGE");
// The stored package is an index into the order added above, with 0 for FREE SIGNAL up to 4 for
// VIP PACKAGE. _cmdupload_click sends the same index back.
parent.mostCurrent._apackage.setSelectedIndex(parent.mostCurrent._config._cint(mostCurrent.activityBA,parent.mostCurrent._showsignal._epackage));
parent.mostCurrent._aprice.setText(BA.ObjectToCharSequence(parent.mostCurrent._showsignal._eprice));
parent.mostCurrent._asl.setText(BA.ObjectToCharSequence(parent.mostCurrent._showsignal._esl));
parent.mostCurrent._atp.setText(BA.ObjectToCharSequence(parent.mostCurrent._showsignal._etp));
parent.mostCurrent._adescription.setText(BA.ObjectToCharSequence(parent.mostCurrent._showsignal._edescription));
// The checkbox starts unchecked every time the screen is created.
parent.mostCurrent._ahide.setChecked(anywheresoftware.b4a.keywords.Common.False);
if (true) break;
			}
		}
		catch (Exception e) {
			if (catchState == 0)
				throw e;
			else {
				state = catchState;
				processBA.setLastException(e);
			}
		}
    }
}
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Empty; the WaitFor in ResumableSub_Activity_Create takes the permission results.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * When the screen returns from the picker, the chart is reloaded from _directory/_picturename if
 * that file exists.
 */
public static String  _activity_resume() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(_directory,_picturename)) { 
mostCurrent._config._loadimage(mostCurrent.activityBA,mostCurrent._achart,_directory,_picturename);
 };
return "";
}
public static String  _btactionmenu_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Hides the keyboard, then checks the fields in order: action not empty, price nonzero, take
 * profit nonzero, package not empty. The first failure shows a toast and focuses that field; stop
 * loss and description are not checked. When everything passes, a non-cancelable progress dialog
 * is shown and the fields go out as the job "UploadSignal". The reply is handled in _jobdone.
 */
public static String  _cmdupload_click() throws Exception{
priretia.almuntaj.httpjob _jr = null;
anywheresoftware.b4a.objects.IME _ime = null;
int _valid = 0;
String _ld = "";
_jr = new priretia.almuntaj.httpjob();
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
_valid = 0;
if ((mostCurrent._aaction.getSelectedItem()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please select an Action!"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._aaction.RequestFocus();
 }else if(mostCurrent._config._dbl(mostCurrent.activityBA,mostCurrent._aprice.getText())==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter the Price!"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._aprice.RequestFocus();
 }else if(mostCurrent._config._dbl(mostCurrent.activityBA,mostCurrent._atp.getText())==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter the Take Profit (T/P)!"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._atp.RequestFocus();
 }else if(mostCurrent._apackage.getSelectedItem().equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please select the Subscription Package !"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._apackage.RequestFocus();
 }else {
_valid = (int) (1);
 };
if (_valid>0) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Uploading updated signal..."),anywheresoftware.b4a.keywords.Common.False);
// The time field takes forexsignals._rectime as it stands.
_ld = mostCurrent._forexsignals._rectime;
_jr._initialize(processBA,"UploadSignal",priretia.almuntaj.editshownsignal.getObject());
// The id comes from showsignal._eid, the package is sent as its index (for example "3 MONTHS
// PACKAGE" is sent as "2"), and the checkbox state is sent under the key "visible" as "true" or
// "false".
_jr._download2(mostCurrent._gdomain+mostCurrent._gsignalpage,new String[]{"id",mostCurrent._showsignal._eid,"pair",mostCurrent._apair.getSelectedItem(),"time",_ld,"action",mostCurrent._aaction.getSelectedItem(),"price",mostCurrent._aprice.getText(),"sl",mostCurrent._asl.getText(),"tp",mostCurrent._atp.getText(),"description",mostCurrent._adescription.getText(),"package",BA.NumberToString(mostCurrent._apackage.getSelectedIndex()),"visible",BA.ObjectToString(mostCurrent._ahide.getChecked())});
 };
return "";
}
/**
 * Runs on every creation through initializeGlobals. It resets the URLs, page names, picture
 * directory and name, and view wrappers, so _picturename goes back to "newsignal.png" and
 * _pchartpic to "" each time.
 */
public static String  _globals() throws Exception{
_gdomain = "https://signals.example/mobile/";
_gsignalpage = "update_signal.php";
_gprofileurl = "https://signals.example/mobile/";
_guploadpage = "multipartpost.php";
_gpairpage = "pair.php";
_directory = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
_picturename = "newsignal.png";
mostCurrent._achart = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._apair = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._aaction = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._aprice = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._asl = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._atp = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._apackage = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._adescription = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ahide = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_gstatus = "";
mostCurrent._btactionmenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgverified = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbmaintitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paction = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pinvisivelmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cmdupload = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmessage = new anywheresoftware.b4a.objects.LabelWrapper();
_pchartpic = "";
return "";
}
public static String  _hc_responseerror(OkHttpClientWrapper.OkHttpResponse _response,String _error,int _statuscode,int _taskid) throws Exception{
return "";
}
/**
 * Resets _out to an empty buffer and streams the body into it asynchronously with task id _taskid;
 * the end of the stream raises Response_StreamFinish.
 */
public static String  _hc_responsesuccess(OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
_out.InitializeToBytesArray((int)(0));
_response.GetAsynchronously(processBA,"Response",(java.io.OutputStream)(_out.getObject()),anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
/**
 * Logs the job and, on success, dispatches on its name: "UploadSignal" parses the reply, "fcm"
 * logs the body, and any other name does nothing. On failure it hides the progress dialog, logs
 * the error and shows it in a toast. The job is released in every case.
 */
public static String  _jobdone(priretia.almuntaj.httpjob _j) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("410813441","JobName = "+_j._jobname+", Success = "+BA.ObjectToString(_j._success),0);
if (_j._success) { 
switch (BA.switchObjectToInt(_j._jobname,"UploadSignal","fcm","OtherFunction")) {
case 0:
_parseupload(_j._getstring());
 break;
case 1:
if (_j._success) { 
anywheresoftware.b4a.keywords.Common.LogImpl("410813450",_j._getstring(),0);
 };
 break;
}
;
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("410813456","Error: "+_j._errormessage,0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_j._errormessage),anywheresoftware.b4a.keywords.Common.True);
 };
_j._release();
return "";
}
/**
 * Expects a JSON array whose first element holds status, message and id. A trimmed status of "OK"
 * uploads the image as the returned id, hides the progress dialog, confirms and closes the screen.
 * Any other status hides the dialog, shows the server's message after newline-separated text and
 * refocuses the action spinner. An empty array makes Get(0) throw. For example
 * [{"status":"OK","message":"done","id":"57"}] leads to 57.png being sent.
 */
public static String  _parseupload(String _content) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _rlist = null;
anywheresoftware.b4a.objects.collections.Map _rdata = null;
String _message = "";
String _id = "";
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_rlist = new anywheresoftware.b4a.objects.collections.List();
_rdata = new anywheresoftware.b4a.objects.collections.Map();
_parser.Initialize(_content);
_rlist = _parser.NextArray();
_rdata.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rlist.Get((int)(0))));
_gstatus = BA.ObjectToString(_rdata.Get((Object)("status")));
_message = BA.ObjectToString(_rdata.Get((Object)("message")));
_id = BA.ObjectToString(_rdata.Get((Object)("id")));
anywheresoftware.b4a.keywords.Common.LogImpl("410878990",_message,0);
if ((_gstatus.trim()).equals("OK")) { 
_uploadsignal(_id);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Upload successful!"),BA.ObjectToCharSequence("Edit Signal"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Unable to upload signal at this moment!"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)(10))))+"Please try again."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)(10))))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)(10))))+"Details:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)(10))))+_message),BA.ObjectToCharSequence("Edit Signal"),mostCurrent.activityBA);
mostCurrent._aaction.RequestFocus();
 };
return "";
}
/**
 * Calls android.net.Uri.parse by reflection and returns the Uri object, which the picker intent
 * takes as its output extra.
 */
public static Object  _parseuri(String _uri) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
return _r.RunStaticMethod("android.net.Uri","parse",new Object[]{(Object)(_uri)},new String[]{"java.lang.String"});
}
public static String  _pinvisivelmain_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Creates the shared client, stream wrapper and permission helper; _hc is initialized later in
 * _uploadsignal and _out in _hc_responsesuccess.
 */
public static String  _process_globals() throws Exception{
_hc = new OkHttpClientWrapper();
_out = new File.OutputStreamWrapper();
_rp = new RuntimePermissions();
return "";
}
/**
 * Takes every collected byte and logs it as UTF-8 text; the success flag is not checked.
 */
public static String  _response_streamfinish(boolean _success,int _taskid) throws Exception{
byte[] _b = null;
_b = _out.ToBytesArray();
anywheresoftware.b4a.keywords.Common.LogImpl("411403267",anywheresoftware.b4a.keywords.Common.BytesToString(_b,(int) (0),_b.length,"UTF8"),0);
return "";
}
/**
 * Each theme color is a numeric string parsed as a double and then cast to int, for example
 * "-16777216" gives opaque black. ColorBar colors the bars, ColorLayout the backgrounds and title,
 * ColorFont the labels and button, and ColorSpinner the spinners. A string that is not numeric
 * throws NumberFormatException.
 */
public static String  _themecolor() throws Exception{
mostCurrent._pinvisivelmain.setColor((int)(Double.parseDouble(mostCurrent._config._mytheme.ColorBar)));
mostCurrent._paction.setColor((int)(Double.parseDouble(mostCurrent._config._mytheme.ColorBar)));
mostCurrent._lbmaintitle.setTextColor((int)(Double.parseDouble(mostCurrent._config._mytheme.ColorLayout)));
mostCurrent._activity.setColor((int)(Double.parseDouble(mostCurrent._config._mytheme.ColorLayout)));
mostCurrent._pmain.setColor((int)(Double.parseDouble(mostCurrent._config._mytheme.ColorLayout)));
mostCurrent._cmdupload.setTextColor((int)(Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._lblmessage.setTextColor((int)(Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._label1.setTextColor((int)(Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._label2.setTextColor((int)(Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._label3.setTextColor((int)(Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._label4.setTextColor((int)(Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._label5.setTextColor((int)(Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._label6.setTextColor((int)(Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._apair.setTextColor((int)(Double.parseDouble(mostCurrent._config._mytheme.ColorSpinner)));
mostCurrent._aaction.setTextColor((int)(Double.parseDouble(mostCurrent._config._mytheme.ColorSpinner)));
mostCurrent._apackage.setTextColor((int)(Double.parseDouble(mostCurrent._config._mytheme.ColorSpinner)));
return "";
}
/**
 * Runs only if _directory/_picturename exists; otherwise nothing is sent. The client is
 * initialized with the prefix "hc", so replies arrive at _hc_responsesuccess or _hc_responseerror.
 * One file entry under the key "signals" is sent, along with the parameters; the multipartpost
 * module builds the request and it runs with task id 1.
 */
public static String  _uploadsignal(String _signalname) throws Exception{
anywheresoftware.b4a.objects.collections.List _datalist = null;
multipartpost._filedata _fd = null;
anywheresoftware.b4a.objects.collections.Map _params = null;
OkHttpClientWrapper.OkHttpRequest _req = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_directory,_picturename)) { 
_hc.Initialize("hc");
// the upload is named after the signal id
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_directory,_signalname+".png"))) { 
// The copy happens only when id.png is absent; an id.png that already exists is sent unchanged.
anywheresoftware.b4a.keywords.Common.File.Copy(_directory,_picturename,_directory,_signalname+".png");
 };
_datalist = new anywheresoftware.b4a.objects.collections.List();
_datalist.Initialize();
_fd = new priretia.almuntaj.multipartpost._filedata();
_fd.Initialize();
_fd.Dir = _directory;
_fd.FileName = _signalname+".png";
_fd.KeyName = "signals";
_fd.ContentType = "application/octet-stream";
_datalist.Add((Object)(_fd));
_params = new anywheresoftware.b4a.objects.collections.Map();
_params.Initialize();
// The parameter key is the id itself, so for id "57" the map holds "57" mapped to "png", plus
// action mapped to "upload".
_params.Put((Object)(_signalname),(Object)("png"));
_params.Put((Object)("action"),(Object)("upload"));
_req = new OkHttpClientWrapper.OkHttpRequest();
_req = mostCurrent._multipartpost._createpostrequest(mostCurrent.activityBA,mostCurrent._gdomain+mostCurrent._guploadpage,_params,_datalist);
_hc.Execute(processBA,_req,(int) (1));
 };
return "";
}
}
