/*
 * Shows a form for composing a trade signal and posting it to a server, then notifying subscribers
 * of the matching package. Android lifecycle callbacks forward to a process-wide BA object, which
 * raises the named subs further down, such as activity_create, activity_resume and jobdone. The
 * static subs reach the live screen through mostCurrent, and state shared across instances sits in
 * static fields. On create, a resumable sub asks for storage permission, loads the layout, fills
 * the pair spinner from a downloaded JSON array and fills the fixed action and package lists.
 * Clicking upload validates the form and posts it as job UploadTrades. On an OK reply, jobdone's
 * parser uploads the chart picture, sends a topic message built from the form and closes the
 * screen.
 */
package priretia.almuntaj;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class addtrades extends Activity implements B4AActivity {
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static subs reach every view
	 * through this reference, so they expect an instance to be in front.
	 */
	public static addtrades mostCurrent;
	/**
	 * Read in onCreate, which adds the full-screen window flag while this is true.
	 */
	public static final boolean fullScreen = true;
	/**
	 * While false, onCreate asks for a window without a title bar.
	 */
	public static final boolean includeTitle = false;
    /**
     * Points to an instance that paused without finishing; a later onCreate of a different
     * instance finishes it, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * True only until the first activity_create in this process has been raised; it is passed to
     * that sub as FirstTime.
     */
    static boolean isFirst = true;
    /**
     * Lets the first-layout setup run once per onCreate, even if several WaitForLayout polls are
     * queued.
     */
    static boolean afterFirstLayout;
    /**
     * Caches whether an activity_keypress sub exists; null means it has not been looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    ActivityWrapper _activity;
	/**
	 * Created by the first onCreate in the process and reused by every later instance, so subs and
	 * static state survive a recreated screen.
	 */
	public static BA processBA;
	BALayout layout;
	/**
	 * Per-instance BA, built only after the first layout pass; onResume relies on it being null
	 * until then.
	 */
	BA activityBA;
	/**
	 * Created lazily by addMenuItem; while it is null, onCreateOptionsMenu shows no menu.
	 */
	ArrayList<B4AMenuItem> menuItems;
    @Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	private static boolean processGlobalsRun = false;

    /**
     * Client for the multipart picture upload; its responses arrive at the hc_ subs because
     * _uploadtrades initializes it with the prefix "hc".
     */
    public static OkHttpClientWrapper _hc = null;
    /**
     * In-memory buffer that _hc_responsesuccess refills with each response body.
     */
    public static File.OutputStreamWrapper _out = null;
    public static RuntimePermissions _rp = null;
    public static String _gdomain = "";
    public static String _gtradespage = "";
    public static String _gprofileurl = "";
    public static String _guploadpage = "";
    public static String _gpairpage = "";
    /**
     * Directory and file name of the picked chart picture; both are set in _globals.
     */
    public static String _directory = "";
    public static String _picturename = "";
    /**
     * Status text from the last upload reply, compared with "OK" in _parseupload.
     */
    public static String _gstatus = "";
    /**
     * Asset name of the placeholder chart picture shown before the user picks one.
     */
    public static String _pchartpic = "";
	
	/**
	 * Looks up the main module by package name and calls its initializer through reflection; any
	 * failure, including a missing class, is rethrown unchecked and ends the create.
	 */
	public static void initializeProcessGlobals() {
		
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
    /**
     * Passed to each httpjob as its target, so finished jobs raise jobdone in this module.
     */
    public static Class<?> getObject() {
		return addtrades.class;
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
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in the process builds processBA, registers this class's subs and
		// records the display density used for scaling.
		if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "priretia.almuntaj", "priretia.almuntaj.addtrades");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (addtrades).");
				p.finish();
			}
		}
        // Kept paused until the first layout completes and activity_resume has been raised from
        // afterFirstLayout.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must come before setContentView further down, or the window rejects it.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
        			WindowManager.LayoutParams.FLAG_FULLSCREEN); 
        }
        
		// Drops the old activity BA so nothing reaches the old screen before afterFirstLayout
		// publishes a new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms poll is posted here only when the call returns true; when it returns false, wl
        // is handed to the helper instead of being posted here.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout reports a non-zero width, then fixes the layout params to
	 * the measured size and runs afterFirstLayout once.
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
	private void afterFirstLayout() {
        // Another instance may have become current while the poll waited; this one then does
        // nothing.
        if (this != mostCurrent)
			return;
        // Builds the per-instance BA, publishes it weakly to the shared BA, resets the view id
        // counter and wraps the activity under the event prefix "activity".
        activityBA = new BA(this, layout, processBA, "priretia.almuntaj", "priretia.almuntaj.addtrades");
        
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised first, and the wrapper is then
        // reinitialized against the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "priretia.almuntaj.addtrades", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals must be set before activity_create runs, because _globals supplies the server
        // paths and fresh view wrappers that the layout fills.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (addtrades) Create, isFirst = " + isFirst + " **");
        // isFirst is passed and then cleared, so only the first create in the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can hand control to another instance, so the first resume is raised only
		// if this one is still current.
		if (this != mostCurrent)
			return;
        // Raised here rather than in onResume, which skips it while activityBA is still null.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (addtrades) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is rebuilt through reflection, so items added
        // during create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
	/**
	 * A hook may take over menu building; otherwise each item from menuItems is added with its
	 * icon. Items marked addToBar get show-as-action value 1, which lets them sit in the action
	 * bar when there is room.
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
			// The click event name is lowercased with BA.cul so it matches the registered sub, for
			// example "Save" becomes "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action bar home button is handled here; every other item falls through to the
    // default handling.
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
    // The hook's result is ignored and true is returned, so the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onActivityResult(int requestCode, int resultCode,
	 android.content.Intent data) {
	 // The result goes to processBA first, so a caller waiting for it is resumed before the hook
	 // runs.
	 processBA.onActivityResult(requestCode, resultCode, data);
     processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
 }
 private static void initializeGlobals() {
 		// Raises the globals sub, which is _globals further down.
 		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
 }

@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when such a sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises <eventname>_click with the item title as sender and returns true, so the click counts
	 * as handled.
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
  
@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		  // Raises one activity_permissionresult per permission, with granted meaning a result
		  // code of 0; the Activity_Create resumable sub waits for this event.
		  for (int i = 0;i < permissions.length;i++) {
			  Object[] o = new Object[] {permissions[i], (grantResults[i] == 0)};
			  processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
		  }
   
}

@Override
 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
    // A hook that returns true consumes the key before any sub is asked.
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
        // The back key returns true at once, so the default back handling is skipped; if the sub
        // later returns false, runDirectly finishes the screen itself.
        if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
            android.os.Build.VERSION.SDK_INT >= 18) {
            // the back key is handled on the next message so the event runs outside onKeyDown
            HandleKeyDelayed hk = new HandleKeyDelayed();
            hk.kc = keyCode;
            BA.handler.post(hk);
            return true;
        }
        else {
		    // Any other key is handled synchronously, and true from runDirectly consumes it.
		    if (new HandleKeyDelayed().runDirectly(keyCode))
			    return true;
        }
	}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * kc holds the key code for the posted run, which calls runDirectly with it.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A missing result or true consumes the key. If the sub returns false for back, the
            // screen is finished; false for any other key falls through to the default handling.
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
            // Same rule as key down, but false never finishes the screen.
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it instead of the first one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}

    @Override 
	public void onPause() {
		super.onPause();
        // A null wrapper means afterFirstLayout never ran, so no pause is raised without a
        // matching create.
        if (_activity == null)
            return;
		// A stale instance pausing after a new one took over does nothing.
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is whether the activity is finishing; the same value is passed to
        // activity_pause.
        BA.LogInfo("** Activity (addtrades) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;

        // A screen paused without finishing is remembered, so a new onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted as a message, so activity_resume runs after this callback returns.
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
			// A message whose instance is gone, or no longer current, is dropped.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (addtrades) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The view wrappers are replaced with fresh ones in _globals before each activity_create, and the
 * frmAddNewTrades layout fills them.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _achart = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _apair = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _aaction = null;
public anywheresoftware.b4a.objects.EditTextWrapper _aprice = null;
public anywheresoftware.b4a.objects.EditTextWrapper _asl = null;
public anywheresoftware.b4a.objects.EditTextWrapper _atp = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _apackage = null;
public anywheresoftware.b4a.objects.EditTextWrapper _adescription = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkpromo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _alink = null;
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
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmessage = null;
public priretia.almuntaj.main _main = null;
public priretia.almuntaj.addsignal _addsignal = null;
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
 * Starts an image picker with crop extras that write a 1080 by 2280 result to the chart picture
 * path. Any picture already at that path is shown now, and _activity_resume reloads it when the
 * picker returns.
 */
public static String  _achart_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.PICK","");
_i.SetType("image/*");
_i.PutExtra("output",_parseuri("file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_directory,_picturename)));
_i.PutExtra("crop",(Object)("true"));
_i.PutExtra("aspectX",(Object)(0));
_i.PutExtra("aspectY",(Object)(0));
_i.PutExtra("outputX",(Object)(1080));
_i.PutExtra("outputY",(Object)(2280));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
if (anywheresoftware.b4a.keywords.Common.File.Exists(_directory,_picturename)) {
config._loadimage(mostCurrent.activityBA,mostCurrent._achart,_directory,_picturename);
 };
return "";
}
/**
 * Runs the state machine up to its first wait and returns; the rest runs when the awaited events
 * arrive.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
new ResumableSub_Activity_Create(null,_firsttime).resume(processBA, null);
}
// state machine that lets Activity_Create wait for the permission result and the pair download
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(priretia.almuntaj.addtrades parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
priretia.almuntaj.addtrades parent;
boolean _firsttime;
String _permission = "";
boolean _result = false;
priretia.almuntaj.httpjob _jpair = null;
JSONParser _parser = null;
List _listofpairs = null;
Map _pair = null;
int _i = 0;
/**
 * Step and upper bound of the loop over the downloaded pairs.
 */
int step27;
int limit27;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks out of the switch only; the loop leaves at a wait
    // (return) or at state -1.
    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// Requests the permission and suspends; the result resumes in state 21, which copies it and goes
// on to state 1.
_rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 21;
return;

case 1:
//if
this.state = 6;
// Granted or not, both branches go on to state 6. When it is refused, a message is shown and
// Finish is called first.
if (_result) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 6;
Common.LogImpl("42162693","PERMISSION_WRITE_EXTERNAL_STORAGE enabled",0);
 if (true) break;

case 5:
//C
this.state = 6;
Common.Msgbox(BA.ObjectToCharSequence("Please Allow this app to Read/Write to External Storage to proceed!"),BA.ObjectToCharSequence("Add New Trades"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 if (true) break;

case 6:
//C
this.state = 7;
mostCurrent._activity.LoadLayout("frmAddNewTrades",mostCurrent.activityBA);
config._loadimage(mostCurrent.activityBA,mostCurrent._btactionmenu,File.getDirAssets(),"menu_back.png");
_pchartpic = "noimage.png";
config._loadimage(mostCurrent.activityBA,mostCurrent._achart,File.getDirAssets(),_pchartpic);
_themecolor();
// Downloads the pair list as job Pair and waits for the jobdone that carries this job; the job
// arrives in state 22.
_jpair = new priretia.almuntaj.httpjob();
mostCurrent._apair.Clear();
_jpair._initialize(processBA,"Pair",addtrades.getObject());
_jpair._download(_gdomain+_gpairpage);
Common.WaitFor("jobdone", processBA, this, _jpair);
this.state = 22;
return;

case 7:
//if
this.state = 20;
// A failed download skips parsing and goes to state 20, where the job is released and the fixed
// lists are filled.
if (_jpair._success) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
Common.LogImpl("42162715",_jpair._getstring(),0);
_parser = new JSONParser();
_listofpairs = new List();
_pair = new Map();
 if (true) break;

case 10:
//try
this.state = 19;
// catchState 18 means a parse error is logged and the flow still reaches state 20; pairs added
// before the error stay in the spinner.
this.catchState = 18;
this.state = 12;
if (true) break;

case 12:
//C
this.state = 13;
this.catchState = 18;
_parser.Initialize(_jpair._getstring());
// The reply must be a top-level array of objects with pair_name. For example,
// [{"pair_name":"EURUSD"},{"pair_name":"GBPUSD"}] gives limit 1, so i runs 0 and 1 and adds two
// entries.
_listofpairs = _parser.NextArray();
if (true) break;

case 13:
//for
this.state = 16;
step27 = 1;
// An empty array gives a limit of -1, so state 23 goes straight to 16 and nothing is added.
limit27 = (int) (_listofpairs.getSize()-1);
_i = (int) (0) ;
this.state = 23;
if (true) break;

case 15:
//C
this.state = 24;
// Each element must be a JSON object; any other value throws and is caught by state 18.
_pair.setObject((Map.MyMap)(_listofpairs.Get(_i)));
mostCurrent._apair.Add(BA.ObjectToString(_pair.Get((Object)("pair_name"))));
 if (true) break;

case 16:
//C
this.state = 19;
 if (true) break;

case 18:
//C
this.state = 19;
// Clears the handler so later exceptions are rethrown.
this.catchState = 0;
Common.LogImpl("42162728",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 19:
//C
this.state = 20;
this.catchState = 0;
 if (true) break;

case 20:
//C
this.state = -1;
_jpair._release();
mostCurrent._aaction.Clear();
mostCurrent._aaction.Add("BUY");
mostCurrent._aaction.Add("SELL");
mostCurrent._aaction.Add("BUY LIMIT");
mostCurrent._aaction.Add("SELL LIMIT");
mostCurrent._aaction.Add("BUY STOP");
mostCurrent._aaction.Add("SELL STOP");
// Both fixed lists start at their first entry; for the package list, index 0 is sent and later
// maps to the topic "general".
mostCurrent._aaction.setSelectedIndex((int) (0));
mostCurrent._apackage.Clear();
mostCurrent._apackage.Add("FREE SIGNAL");
mostCurrent._apackage.Add("1 MONTH PACKAGE");
mostCurrent._apackage.Add("3 MONTHS PACKAGE");
mostCurrent._apackage.Add("6 MONTHS PACKAGE");
mostCurrent._apackage.Add("VIP PACKAGE");
mostCurrent._apackage.setSelectedIndex((int) (0));
// Price, S/L and T/P start at "0.0", so the non-zero checks on price and T/P fail until the user
// types values.
mostCurrent._aprice.setText(BA.ObjectToCharSequence("0.0"));
mostCurrent._asl.setText(BA.ObjectToCharSequence("0.0"));
mostCurrent._atp.setText(BA.ObjectToCharSequence("0.0"));
// The description defaults to "-", so a user who leaves it alone still sends non-empty text.
mostCurrent._adescription.setText(BA.ObjectToCharSequence("-"));
 if (true) break;

case 21:
//C
this.state = 1;
// Holds the values of activity_permissionresult: the permission name and whether it was granted.
_permission = (String) result[0];
_result = (Boolean) result[1];
 if (true) break;

case 22:
//C
this.state = 7;
_jpair = (priretia.almuntaj.httpjob) result[0];
 if (true) break;

case 23:
//C
this.state = 16;
// Written for either step direction; with step 1 it reads i <= limit.
if ((step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27)) this.state = 15;
if (true) break;

case 24:
//C
this.state = 23;
_i = ((int)(0 + _i + step27)) ;
 if (true) break;

default:
 if (true) break;
}
}
catch (Exception e) {
// With no handler set, the exception leaves the sub; otherwise control jumps to the handler, and
// the exception is stored for LastException.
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
 * Left empty; the permission result reaches the waiting Activity_Create sub through its event.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Shows the picture the picker wrote when the screen comes back.
 */
public static String  _activity_resume() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(_directory,_picturename)) {
config._loadimage(mostCurrent.activityBA,mostCurrent._achart,_directory,_picturename);
 };
return "";
}
public static String  _btactionmenu_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Hides the keyboard and checks the fields in order, and the first failed check shows a toast.
 * Price and T/P must convert to a non-zero number through config._dbl, so "0.0" fails while S/L is
 * never checked. Only a fully valid form is posted as job UploadTrades.
 */
public static String  _cmdupload_click() throws Exception{
priretia.almuntaj.httpjob _jjob = null;
anywheresoftware.b4a.objects.IME _ime = null;
String _status = "";
String _datetimeby = "";
_jjob = new priretia.almuntaj.httpjob();
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
// Pass or fail is held as the string form of a boolean and compared as a string below.
_status = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._aaction.getSelectedItem().equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please select an Action!"),true);
mostCurrent._aaction.RequestFocus();
 }else 
{ if (config._dbl(mostCurrent.activityBA,mostCurrent._aprice.getText())==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter the Price!"),true);
mostCurrent._aprice.RequestFocus();
 }else 
{ if (config._dbl(mostCurrent.activityBA,mostCurrent._atp.getText())==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter the Take Profit (T/P)!"),true);
mostCurrent._atp.RequestFocus();
 }else 
{ if (mostCurrent._apackage.getSelectedItem().equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please select the Subscription Package !"),true);
mostCurrent._atp.RequestFocus();
 }else {
_status = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 }}}}
;
if ((_status).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True))) { 
// The non-cancelable progress dialog stays up until jobdone or _parseupload hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Uploading new trade..."),anywheresoftware.b4a.keywords.Common.False);
// Sets the process-wide DateTime format, so it also affects later date formatting elsewhere.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
_datetimeby = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_jjob._initialize(processBA,"UploadTrades",addtrades.getObject());
// Sent as form fields. package is the spinner index 0 to 4 and promo is the checkbox as "true" or
// "false", so a sell-limit EURUSD trade sends action "SELL LIMIT" and package "0" for the free
// signal.
_jjob._download2(_gdomain+_gtradespage,new String[]{"pair",mostCurrent._apair.getSelectedItem(),"time",_datetimeby,"action",mostCurrent._aaction.getSelectedItem(),"price",mostCurrent._aprice.getText(),"sl",mostCurrent._asl.getText(),"tp",mostCurrent._atp.getText(),"description",mostCurrent._adescription.getText(),"package",BA.NumberToString(mostCurrent._apackage.getSelectedIndex()),"promo",BA.ObjectToString(mostCurrent._chkpromo.getChecked()),"link",mostCurrent._alink.getText()});
 };
return "";
}
/**
 * Sets the server base and page names, the picture location on external root storage, and new view
 * wrappers; _globals is raised before every activity_create.
 */
public static String  _globals() throws Exception{
_gdomain = "https://trades.example/mobile/";
_gtradespage = "upload_trades.php";
_gprofileurl = "https://trades.example/mobile/";
_guploadpage = "multipartpost.php";
_gpairpage = "pair.php";
_directory = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
_picturename = "newtrades.png";
mostCurrent._achart = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._apair = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._aaction = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._aprice = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._asl = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._atp = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._apackage = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._adescription = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._chkpromo = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._alink = new anywheresoftware.b4a.objects.EditTextWrapper();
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
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmessage = new anywheresoftware.b4a.objects.LabelWrapper();
_pchartpic = "";
return "";
}
public static String  _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
return "";
}
/**
 * Empties the buffer, then copies the response body into it asynchronously under the prefix
 * Response; True closes the stream at the end, and _response_streamfinish then reads the buffer.
 */
public static String  _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
_out.InitializeToBytesArray((int) (0));
_response.GetAsynchronously(processBA,"Response",(java.io.OutputStream)(_out.getObject()),anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
/**
 * Dispatches by job name: UploadTrades goes to _parseupload and fcm only logs its body, while any
 * other name does nothing. A failure hides the progress dialog and toasts the error, and every job
 * is released at the end.
 */
public static String  _jobdone(priretia.almuntaj.httpjob _job) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("42490369","JobName = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success),0);
if (_job._success) { 
switch (BA.switchObjectToInt(_job._jobname,"UploadTrades","fcm","OtherFunction")) {
case 0:
_parseupload(_job._getstring());
 break;
case 1:
if (_job._success) { 
anywheresoftware.b4a.keywords.Common.LogImpl("42490378",_job._getstring(),0);
 };
 break;
}
;
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("42490384","Error: "+_job._errormessage,0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_job._errormessage),true);
 };
_job._release();
return "";
}
/**
 * Reads status, message and id from the first element of a JSON array, such as
 * [{"status":"OK","message":"saved","id":"57"}]. Any other status shows the server message. OK
 * uploads the picture for that id, sends a topic message built from the form, and closes the
 * screen.
 */
public static String  _parseupload(String _tsjson) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _res = null;
String _message = "";
String _id = "";
CSBuilder _html = null;
String _strpackage = "";
String _strtitle = "";
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_tsjson);
_res = new anywheresoftware.b4a.objects.collections.Map();
_res.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_parser.NextArray().Get((int) (0))));
_gstatus = BA.ObjectToString(_res.Get((Object)("status")));
_message = BA.ObjectToString(_res.Get((Object)("message")));
_id = BA.ObjectToString(_res.Get((Object)("id")));
anywheresoftware.b4a.keywords.Common.LogImpl("42555919",_message,0);
// Status is trimmed first, so " OK " also counts as success.
if (_gstatus.trim().equals("OK")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Unable to upload trades at this moment!"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) (10))))+"Please try again."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) (10))))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) (10))))+"Details:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) (10))))+_message),BA.ObjectToCharSequence("Add New Trades"),mostCurrent.activityBA);
mostCurrent._aaction.RequestFocus();
 }else {
_uploadtrades(_id);
_html = new CSBuilder();
_html.Initialize();
// A normal trade gets pair, action, price, S/L and T/P in sized, bold runs, while a promo carries
// only the description; the notification title also depends on this.
if (mostCurrent._chkpromo.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_html.Color(anywheresoftware.b4a.keywords.Common.Colors.Blue).Size((int) (18)).Bold().Append(BA.ObjectToCharSequence(mostCurrent._apair.getSelectedItem())).Append(BA.ObjectToCharSequence("\n")).PopAll();
_html.Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (16)).Append(BA.ObjectToCharSequence(mostCurrent._aaction.getSelectedItem())).Append(BA.ObjectToCharSequence("\n")).PopAll();
_html.Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (14)).Append(BA.ObjectToCharSequence("Price at: ")).Size((int) (16)).Bold().Append(BA.ObjectToCharSequence(mostCurrent._aprice.getText())).Append(BA.ObjectToCharSequence("\n")).PopAll();
_html.Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (14)).Append(BA.ObjectToCharSequence("S/L: ")).Size((int) (16)).Bold().Append(BA.ObjectToCharSequence(mostCurrent._asl.getText())).Append(BA.ObjectToCharSequence("\n")).PopAll();
_html.Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (14)).Append(BA.ObjectToCharSequence("T/P: ")).Size((int) (16)).Bold().Append(BA.ObjectToCharSequence(mostCurrent._atp.getText())).Append(BA.ObjectToCharSequence("\n")).PopAll();
_strtitle = "New winning trade has been published";
 }else {
_strtitle = "News Update!";
 };
_html.Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (14)).Append(BA.ObjectToCharSequence("")).Size((int) (16)).Bold().Append(BA.ObjectToCharSequence(mostCurrent._adescription.getText())).Append(BA.ObjectToCharSequence("\n")).PopAll();
// the selected package decides which FCM topic is notified
switch (BA.switchObjectToInt(mostCurrent._apackage.getSelectedIndex(),(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0:
_strpackage = "general";
 break;
case 1:
_strpackage = "1m";
 break;
case 2:
_strpackage = "3m";
 break;
case 3:
_strpackage = "6m";
 break;
case 4:
_strpackage = "vip";
 break;
}
;
// A failure to send the message is only logged, and the success dialog and Finish still follow.
try { _sendmessage(_strpackage,_strtitle,BA.ObjectToString(_html));
 } 
       catch (Exception e332) {
			processBA.setLastException(e332); anywheresoftware.b4a.keywords.Common.LogImpl("42555964",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Upload successful!"),BA.ObjectToCharSequence("Add New Trades"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Calls Uri.parse through reflection and returns the Uri object for use as an intent extra.
 */
public static Object  _parseuri(String _uriname) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
return _ref.RunStaticMethod("android.net.Uri","parse",new Object[]{(Object)(_uriname)},new String[]{"java.lang.String"});
}
public static String  _pinvisivelmain_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Creates the HTTP client, output buffer and permission helper that all instances of the screen
 * share.
 */
public static String  _process_globals() throws Exception{
_hc = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
/**
 * Decodes the buffered reply as UTF-8 and logs it; the success flag and task id are not read.
 */
public static String  _response_streamfinish(boolean _success,int _taskid) throws Exception{
byte[] _b = null;
_b = _out.ToBytesArray();
anywheresoftware.b4a.keywords.Common.LogImpl("43080195",anywheresoftware.b4a.keywords.Common.BytesToString(_b,(int) (0),_b.length,"UTF8"),0);
return "";
}
/**
 * Posts JSON such as {"to":"/topics/vip","data":{"title":...,"body":...}} to the messaging
 * endpoint as job fcm, whose reply is logged by jobdone.
 */
public static String  _sendmessage(String _news_topic,String _title,String _body) throws Exception{
priretia.almuntaj.httpjob _hjob = null;
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsongen = null;
_hjob = new priretia.almuntaj.httpjob();
_hjob._initialize(processBA,"fcm",addtrades.getObject());
_mapdata = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("to"),(Object)("/topics/"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_news_topic)))});
_mapdata.Put((Object)("data"),(Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("title"),(Object)(_title),(Object)("body"),(Object)(_body)}).getObject()));
_jsongen = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_jsongen.Initialize(_mapdata);
_hjob._poststring("https://fcm.googleapis.com/fcm/send",_jsongen.ToString());
// The request exists only once _poststring has built it, so the content type and the key header
// from dashboard._api_key are set after that call.
_hjob._getrequest().SetContentType("application/json;charset=UTF-8");
_hjob._getrequest().SetHeader("Authorization","key="+dashboard._api_key);
return "";
}
/**
 * Theme colors are stored as numeric strings and parsed through double to an int color, for
 * example "-16777216" becomes opaque black. A non-numeric value throws out of Activity_Create.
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
mostCurrent._label7.setTextColor((int)(Double.parseDouble(config._mytheme.ColorFont)));
mostCurrent._apair.setTextColor((int)(Double.parseDouble(config._mytheme.ColorSpinner)));
mostCurrent._aaction.setTextColor((int)(Double.parseDouble(config._mytheme.ColorSpinner)));
mostCurrent._apackage.setTextColor((int)(Double.parseDouble(config._mytheme.ColorSpinner)));
mostCurrent._chkpromo.setTextColor((int)(Double.parseDouble(config._mytheme.ColorFont)));
return "";
}
/**
 * Runs only when a picked picture exists. The picture is copied to <id>.png in the same directory,
 * so id 57 gives 57.png, and sent as a multipart file under key promo or trades. The request runs
 * on _hc with task id 1.
 */
public static String  _uploadtrades(String _id) throws Exception{
anywheresoftware.b4a.objects.collections.List _bukaan = null;
multipartpost._filedata _ufd = null;
anywheresoftware.b4a.objects.collections.Map _parameters = null;
OkHttpClientWrapper.OkHttpRequest _r = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_directory,_picturename)) { 
// Initialized on each call with the prefix "hc", which routes the reply to _hc_responsesuccess or
// _hc_responseerror.
_hc.Initialize("hc");
anywheresoftware.b4a.keywords.Common.File.Copy(_directory,_picturename,_directory,_id+".png");
_bukaan = new anywheresoftware.b4a.objects.collections.List();
_bukaan.Initialize();
_ufd = new multipartpost._filedata();
_ufd.Initialize();
_ufd.Dir = _directory;
_ufd.FileName = _id+".png";
if (mostCurrent._chkpromo.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_ufd.KeyName = "promo";
 }else {
_ufd.KeyName = "trades";
 };
_ufd.ContentType = "application/octet-stream";
_bukaan.Add((Object)(_ufd));
_parameters = new anywheresoftware.b4a.objects.collections.Map();
_parameters.Initialize();
// The id (the file name without ".png") is the parameter key, with "png" as its value.
_parameters.Put((Object)(_id),(Object)("png"));
_parameters.Put((Object)("action"),(Object)("upload"));
_r = multipartpost._createpostrequest(mostCurrent.activityBA,_gdomain+_guploadpage,_parameters,_bukaan);
_hc.Execute(processBA,_r,(int) (1));
 };
return "";
}
}
