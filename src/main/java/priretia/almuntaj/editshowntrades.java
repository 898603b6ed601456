/*
 * An Android screen for editing an existing trade and sending the changes to a server. When it is
 * created it asks for storage permission, loads the form layout, and places the trade's chart
 * image in a shared storage folder. It then downloads the list of currency pairs and fills every
 * field from the values held in the showtrades module. The upload button checks the form and posts
 * the fields as the "UploadTrade" job. When the server answers with status OK, `_parseupload`
 * calls `_uploadtrades`, which sends the chart image as a multipart request and then closes the
 * screen. Android lifecycle callbacks are turned into named B4A events through the process-wide
 * `processBA`, and the static subs reach the screen through `mostCurrent`.
 */
package priretia.almuntaj;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Bridges Android lifecycle, menu, key and permission callbacks into lower-case B4A event names
 * such as "activity_create" and "activity_keypress". Its static fields outlive each instance of
 * the screen.
 */
public class editshowntrades extends Activity implements B4AActivity{
	/**
	 * The live instance. It is set in onCreate and onResume and cleared in onPause. Every static
	 * sub below dereferences it, so those subs expect the screen to be resumed.
	 */
	public static editshowntrades mostCurrent;
	/**
	 * Ensures that WaitForLayout calls afterFirstLayout only once per onCreate. onCreate resets it
	 * to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised, and is passed as
	 * that event's FirstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built on the first onCreate only and reused by later instances. Events and
	 * hooks are raised through it.
	 */
	public static BA processBA;
	ActivityWrapper _activity;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance, so only one copy of the screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    
    /**
     * Cache of whether the key event subs exist. Each stays null until the first key event, then
     * holds the lookup result.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
	BA activityBA;
    /**
     * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu. It stays
     * null when no item was added.
     */
    ArrayList<B4AMenuItem> menuItems;
	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * The HTTP client, output stream and permission helper are created in `_process_globals`.
	 */
	public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper _hc = null;
	public static anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
	public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
	/**
	 * The server address and page names are set in `_globals` and joined as domain plus page for
	 * each request.
	 */
	public static String _gdomain = "";
	public static String _gtradespage = "";
	public static String _gprofileurl = "";
	public static String _guploadpage = "";
	public static String _gpairpage = "";
	/**
	 * Folder and file name of the working chart image. `_globals` sets the defaults, and
	 * activity_create replaces the file name with the trade's chart unless the trade uses
	 * "noimage.png".
	 */
	public static String _directory = "";
	public static String _picturename = "";
	public static String _gstatus = "";
	public anywheresoftware.b4a.objects.ImageViewWrapper _achart = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _apair = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _aaction = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _aprice = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _asl = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _atp = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _apackage = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _adescription = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _ahide = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _alink = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkpromo = null;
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
	/**
	 * Chart file name taken from the shown trade's `_echart` value.
	 */
	public static String _pchartpic = "";
	/**
	 * Links to the app's other modules. The code below reads `_showtrades`, `_config`,
	 * `_winningtrades` and `_multipartpost` through them.
	 */
	public priretia.almuntaj.main _main = null;
	public priretia.almuntaj.addsignal _addsignal = null;
	public priretia.almuntaj.addtrades _addtrades = null;
	public priretia.almuntaj.config _config = null;
	public priretia.almuntaj.contact _contact = null;
	public priretia.almuntaj.dashboard _dashboard = null;
	public priretia.almuntaj.dbutils _dbutils = null;
	public priretia.almuntaj.editshownsignal _editshownsignal = null;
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
    public httputils2service _httputils2service = null;

    @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// On the first creation in the process, builds the process BA, loads its hook subs and
		// records the display density once.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "priretia.almuntaj", "priretia.almuntaj.editshowntrades");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (editshowntrades).");
				previous.finish();
			}
		}
        // The screen stays marked as paused until afterFirstLayout raises resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to come before setContentView, because Android refuses window
		// features once content has been added.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Drops the reference to the previous activity BA; afterFirstLayout stores the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The layout poll is posted here only when startFromActivity returns true. The same
        // runnable is also handed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
		    BA.handler.postDelayed(waitForLayout, 5);
	}

/**
 * Polls every 5 ms until the layout has a non-zero width, then pins its size and runs
 * afterFirstLayout. It stops early when that has already happened or when no instance is current.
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
		// Fixes the measured height and width into the layout params so that later layouts keep
		// this size.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Builds the per-screen BA and activity wrapper, resets the globals, then raises activity_create
 * followed by activity_resume.
 */
private void afterFirstLayout() {
    // A newer instance may have replaced this one while the layout poll was waiting.
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "priretia.almuntaj", "priretia.almuntaj.editshowntrades");
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // Resets the view id counter so that views created for this screen are numbered from zero
    // again.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // Shell mode raises SHELL on the first creation only, then CREATE with the BA objects, and
    // rebinds the activity wrapper.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "priretia.almuntaj.editshowntrades", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // The globals are reset before activity_create so that fresh view wrappers exist when the
    // layout is loaded.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (editshowntrades) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// Checked again because the create event can finish or replace this instance.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (editshowntrades) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu is called through reflection on API 11 and above, so that items added
    // during create show up in the menu.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
/**
 * Stores menu items added during create. They become real entries the next time the options menu
 * is built.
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
				// The value 1 is SHOW_AS_ACTION_IF_ROOM, so the item goes on the action bar when
				// there is space.
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The event name is lower-cased with BA.cul; an item named "mnuSave" raises
		// "mnusave_click".
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button maps to activity_actionbarhomeclick. Any other item goes to the default
    // handling.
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
    // Always returns true, so the menu is shown whatever the hook does.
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
       // The event is raised only when its handler exists, and it carries the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
/**
 * Raises "<event>_click" with the item title as the sender.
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
    /**
     * The class passed to httpjob as the event target, so that job completion raises jobdone in
     * this module.
     */
    public static Class<?> getObject() {
		return editshowntrades.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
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
		/**
		 * A null or true result from activity_keypress consumes the key. A false result finishes
		 * the screen for Back, and for any other key it returns false so Android's default
		 * handling runs.
		 */
		public boolean runDirectly(int keyCode) {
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
			// A null or true result consumes the key; only a false result falls through to the
			// default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it rather than the launch
		// intent.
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
        BA.LogInfo("** Activity (editshowntrades) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;

        // Only an instance that Android paused, rather than one that is closing, is remembered for
        // the next onCreate to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Any instance being destroyed clears the reference, whichever instance it pointed to.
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
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
         // The result, including its data, is forwarded to processBA. The hook receives only the
         // two codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
		// Raises the "globals" event, which runs `_globals` below.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

public void onRequestPermissionsResult(int requestCode,
    String[] permissions, int[] grantResults) {
    // Each permission is raised as its own event with a granted flag; a grant result of 0 is
    // PERMISSION_GRANTED. The loop expects grantResults to be at least as long as permissions.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

/**
 * Runs the main module's process-globals routine through reflection. Any failure is rethrown as a
 * RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
    }
    /**
     * Holds the activity weakly so that a pending message does not keep a closed screen alive. It
     * raises resume only if that activity is still the current one.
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
            BA.LogInfo("** Activity (editshowntrades) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }

/**
 * Opens an image picker that is asked to crop into the working chart file. StartActivity returns
 * at once, so the Exists check sees the file as it was before the pick; the chosen image is
 * reloaded in `_activity_resume`.
 */
public static String  _achart_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.PICK","");
_intent.SetType("image/*");
_intent.PutExtra("output",_parseuri("file://"+anywheresoftware.b4a.keywords.Common.File.Combine(mostCurrent._directory,mostCurrent._picturename)));
_intent.PutExtra("crop","true");
// Aspect ratio 0 and an output size of 1080 by 2280 are passed as crop extras to the picker.
_intent.PutExtra("aspectX",(Object)(0));
_intent.PutExtra("aspectY",(Object)(0));
_intent.PutExtra("outputX",(Object)(1080));
_intent.PutExtra("outputY",(Object)(2280));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent.getObject()));
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._directory,mostCurrent._picturename)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._config._loadimage(mostCurrent.activityBA,mostCurrent._achart,mostCurrent._directory,mostCurrent._picturename);
 };
return "";
}
/**
 * Starts the resumable create routine with a null parent. The first resume call runs it from state
 * 0 until its first wait.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
// Asks for storage permission, loads the layout and chart image, then fills the form from the shown trade.
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(priretia.almuntaj.editshowntrades parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
/**
 * The routine's locals are kept as fields so that they survive each return at a wait. step12 and
 * limit12 are the step and bound of the pair loop.
 */
priretia.almuntaj.editshowntrades parent;
boolean _firsttime;
String _permission = "";
boolean _result = false;
priretia.almuntaj.httpjob _jpair = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _listofpairs = null;
anywheresoftware.b4a.objects.collections.Map _pair = null;
int _i = 0;
int step12;
int limit12;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Requests the permission, then waits for activity_permissionresult and continues in state 39.
_rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 39;
return;
case 39:
this.state = 1;
// The event arguments are the permission name and the granted flag, in that order.
_permission = (String) result[0];
_result = (Boolean) result[1];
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
anywheresoftware.b4a.keywords.Common.LogImpl("411599877","PERMISSION_WRITE_EXTERNAL_STORAGE enabled",0);
if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Please Allow this app to Read/Write to External Storage to proceed!"),BA.ObjectToCharSequence("Edit Trade"),mostCurrent.activityBA);
// The screen closes and the routine ends here, so nothing is copied to external storage.
mostCurrent._activity.Finish();
if (true) return ;

case 6:
this.state = 7;
// The layout is loaded only after permission is granted, because a refusal has already closed the
// screen.
mostCurrent._activity.LoadLayout("frmEditTrades",mostCurrent.activityBA);
mostCurrent._config._loadimage(mostCurrent.activityBA,mostCurrent._btactionmenu,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu_back.png");
_pchartpic = mostCurrent._showtrades._echart;
if (true) break;

case 7:
this.state = 18;
// A trade without a chart shows the bundled "noimage.png" from assets, and the working file name
// keeps its default.
if ((_pchartpic).equals("noimage.png")) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 18;
mostCurrent._config._loadimage(mostCurrent.activityBA,mostCurrent._achart,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_pchartpic);
if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 17;
// A trade with a link reads its chart from the internal "promo" folder, and one without a link
// reads it from "winningtrades". Either way the file is copied into the working folder under the
// same name so the upload can find it there.
if ((mostCurrent._showtrades._elink).equals("") == false) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
mostCurrent._config._loadimage(mostCurrent.activityBA,mostCurrent._achart,anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/promo/",_pchartpic);
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/promo/",_pchartpic,mostCurrent._directory,_pchartpic);
 if (true) break;

case 16:
this.state = 17;
mostCurrent._config._loadimage(mostCurrent.activityBA,mostCurrent._achart,anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/winningtrades/",_pchartpic);
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/winningtrades/",_pchartpic,mostCurrent._directory,_pchartpic);
 if (true) break;

case 17:
this.state = 18;
// The working file name now matches the copied chart, so the picker output, `_activity_resume` and
// `_uploadtrades` all use that file.
mostCurrent._picturename = _pchartpic;
if (true) break;

case 18:
this.state = 19;
// The theme is applied after LoadLayout, once the wrappers are bound to real views.
_themecolor();
_jpair = new priretia.almuntaj.httpjob();
mostCurrent._apair.Clear();
// Downloads the pair list as job "Pair", waits for jobdone and continues in state 40 with the
// finished job.
_jpair._initialize(processBA,"Pair",editshowntrades.getObject());
_jpair._download(mostCurrent._gdomain+mostCurrent._gpairpage);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_jpair));
this.state = 40;
return;
case 40:
this.state = 19;
_jpair = (priretia.almuntaj.httpjob) result[0];
if (true) break;

case 19:
this.state = 32;
// A failed download skips parsing, so the pair spinner stays empty, and control goes straight to
// state 32.
if (_jpair._success) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.LogImpl("411599911",_jpair._getstring(),0);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_listofpairs = new anywheresoftware.b4a.objects.collections.List();
_pair = new anywheresoftware.b4a.objects.collections.Map();
if (true) break;

case 22:
this.state = 31;
// catchState 30 covers the parsing and the loop. An exception there jumps to state 30, which logs
// the message and continues.
this.catchState = 30;
this.state = 24;
if (true) break;

case 24:
this.state = 25;
this.catchState = 30;
_parser.Initialize(_jpair._getstring());
_listofpairs = _parser.NextArray();
if (true) break;

case 25:
this.state = 28;
step12 = 1;
// The bound is size minus 1. Three pairs give indices 0 to 2, and an empty array gives -1, so the
// body never runs.
limit12 = (int) (_listofpairs.getSize()-1);
_i = (int) (0) ;
this.state = 41;
if (true) break;

case 41:
this.state = 28;
// A general test for either step sign; here the step is always 1, so it reduces to the index being
// no more than the bound.
if (step12 > 0 && _i <= limit12 || step12 < 0 && _i >= limit12) this.state = 27;
if (true) break;

case 42:
this.state = 41;
_i = ((int)(0 + _i + step12)) ;
if (true) break;

case 27:
this.state = 42;
// Each array element is a JSON object, and its "pair_name" value becomes a spinner entry.
_pair.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listofpairs.Get(_i)));
mostCurrent._apair.Add(BA.ObjectToString(_pair.Get((Object)("pair_name"))));
 if (true) break;

case 28:
this.state = 31;
if (true) break;

case 30:
this.state = 31;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("411599924",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
if (true) break;

case 31:
this.state = 32;
// catchState goes back to 0 so that later exceptions are rethrown rather than handled.
this.catchState = 0;
if (true) break;

case 32:
this.state = 33;
// The job is released whether or not it succeeded.
_jpair._release();
// The trade's pair is selected by its text; IndexOf gives -1 when that pair is not in the list.
mostCurrent._apair.setSelectedIndex(mostCurrent._apair.IndexOf(mostCurrent._showtrades._epair));
mostCurrent._aaction.Clear();
// The action is looked up by text below, so these entries have to match the stored action strings
// exactly.
mostCurrent._aaction.Add("BUY");
mostCurrent._aaction.Add("SELL");
mostCurrent._aaction.Add("BUY LIMIT");
mostCurrent._aaction.Add("SELL LIMIT");
mostCurrent._aaction.Add("BUY STOP");
mostCurrent._aaction.Add("SELL STOP");
mostCurrent._aaction.setSelectedIndex(mostCurrent._aaction.IndexOf(mostCurrent._showtrades._eaction));
mostCurrent._apackage.Clear();
mostCurrent._apackage.Add("FREE SIGNAL");
mostCurrent._apackage.Add("1 MONTH PACKAGE");
mostCurrent._apackage.Add("3 MONTHS PACKAGE");
mostCurrent._apackage.Add("6 MONTHS PACKAGE");
mostCurrent._apackage.Add("VIP PACKAGE");
// The package value is used as a position, not as text: 0 is FREE SIGNAL and 4 is VIP PACKAGE, so
// a value of 2 selects "3 MONTHS PACKAGE".
mostCurrent._apackage.setSelectedIndex(mostCurrent._config._cint(mostCurrent.activityBA,mostCurrent._showtrades._epackage));
mostCurrent._aprice.setText(BA.ObjectToCharSequence(mostCurrent._showtrades._eprice));
mostCurrent._asl.setText(BA.ObjectToCharSequence(mostCurrent._showtrades._esl));
mostCurrent._atp.setText(BA.ObjectToCharSequence(mostCurrent._showtrades._etp));
mostCurrent._adescription.setText(BA.ObjectToCharSequence(mostCurrent._showtrades._edescription));
// The hide box always starts unchecked and is not taken from the trade.
mostCurrent._ahide.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._alink.setText(BA.ObjectToCharSequence(mostCurrent._showtrades._elink));
if (true) break;

case 33:
this.state = 38;
// This is the same test as state 12: the box is checked when the trade has a link, whichever
// folder the chart came from.
if ((mostCurrent._showtrades._elink).equals("") == false) { 
this.state = 35;
}else {
this.state = 37;
}if (true) break;

case 35:
this.state = 38;
mostCurrent._chkpromo.setChecked(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 37:
this.state = 38;
mostCurrent._chkpromo.setChecked(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 38:
// State -1 ends the routine on the next loop pass.
this.state = -1;
if (true) break;

            }
        } catch (Exception e) {
            // With no handler state, the exception propagates. Otherwise control jumps to the
            // handler, and the stored exception is what LastException returns there.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Left empty; the create routine waits for this same event.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Reloads the chart on each resume, which shows an image the picker has written to the working
// file.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._directory,mostCurrent._picturename)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._config._loadimage(mostCurrent.activityBA,mostCurrent._achart,mostCurrent._directory,mostCurrent._picturename);
 };
return "";
}
public static String  _btactionmenu_click() throws Exception{
// Closes the screen without saving.
mostCurrent._activity.Finish();
return "";
}
/**
 * Hides the keyboard, then checks the fields in order: action, price, take profit and package. The
 * first failure shows a toast and focuses that field. The stop loss is not checked.
 */
public static String  _cmdupload_click() throws Exception{
httpjob _jr = null;
int _valid = 0;
anywheresoftware.b4a.objects.IME _ime = null;
String _time = "";
_jr = new httpjob();
_valid = 0;
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
if (mostCurrent._aaction.getSelectedItem().equalsIgnoreCase("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please select an Action!"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._aaction.RequestFocus();
_valid = (int) (0);
 }else if(mostCurrent._config._dbl(mostCurrent.activityBA,mostCurrent._aprice.getText())==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter the Price!"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._aprice.RequestFocus();
_valid = (int) (0);
 }else if(mostCurrent._config._dbl(mostCurrent.activityBA,mostCurrent._atp.getText())==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter the Take Profit (T/P)!"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._atp.RequestFocus();
_valid = (int) (0);
 }else if(mostCurrent._apackage.getSelectedItem().equalsIgnoreCase("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please select the Subscription Package !"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._apackage.RequestFocus();
_valid = (int) (0);
 }else {
_valid = (int) (1);
 };
if (_valid==1) { 
// The dialog cannot be cancelled by the user. It is hidden in `_jobdone` on failure or in
// `_parseupload` once the reply is read.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Uploading updated trade..."),anywheresoftware.b4a.keywords.Common.False);
// The time value is read from the winningtrades module, not entered on this screen.
_time = mostCurrent._winningtrades._rectime;
_jr._initialize(processBA,"UploadTrade",editshowntrades.getObject());
// The array alternates names and values, from id to visible. The checkbox states are sent as the
// strings "true" or "false".
_jr._download2(mostCurrent._gdomain+mostCurrent._gtradespage,new String[]{"id",mostCurrent._showtrades._eid,"pair",mostCurrent._apair.getSelectedItem(),"time",_time,"action",mostCurrent._aaction.getSelectedItem(),"price",mostCurrent._aprice.getText(),"sl",mostCurrent._asl.getText(),"tp",mostCurrent._atp.getText(),"description",mostCurrent._adescription.getText(),"promo",BA.ObjectToString(mostCurrent._chkpromo.getChecked()),"link",mostCurrent._alink.getText(),"visible",BA.ObjectToString(mostCurrent._ahide.getChecked())});
 };
return "";
}
public static String  _globals() throws Exception{
// Runs on every create and resets the server pages, working file and view wrappers. The working
// folder is the external storage root.
mostCurrent._gdomain = "https://tradehub.example/mobile/";
mostCurrent._gtradespage = "update_trades.php";
mostCurrent._gprofileurl = "https://tradehub.example/mobile/";
mostCurrent._guploadpage = "multipartpost.php";
mostCurrent._gpairpage = "pair.php";
mostCurrent._directory = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
mostCurrent._picturename = "newtrades.png";
mostCurrent._achart = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._apair = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._aaction = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._aprice = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._asl = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._atp = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._apackage = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._adescription = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ahide = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._alink = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._chkpromo = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._gstatus = "";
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
mostCurrent._pchartpic = "";
return "";
}
/**
 * Left empty, so an error on the image upload is not reported to the user.
 */
public static String  _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
return "";
}
/**
 * Streams the upload response body into an in-memory byte stream. The "Response" prefix leads to
 * `_response_streamfinish` when streaming ends.
 */
public static String  _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
_out.InitializeToBytesArray((int) (0));
_response.GetAsynchronously(processBA,"Response",(java.io.OutputStream)(_out.getObject()),anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
/**
 * Logs every job result. Successful jobs are routed by name, and a failure hides the progress
 * dialog and shows the error as a toast.
 */
public static String  _jobdone(priretia.almuntaj.httpjob _j) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("411927553","JobName = "+_j._jobname+", Success = "+BA.ObjectToString(_j._success),0);
if (_j._success==anywheresoftware.b4a.keywords.Common.True) { 
// switchObjectToInt gives the position of the matching name, so "fcm" gives 1. "OtherFunction" and
// unknown names match no case and do nothing.
switch (BA.switchObjectToInt(_j._jobname,"UploadTrade","fcm","OtherFunction")) {
case 0: {
_parseupload(_j._getstring());
 break; }
case 1: {
if (_j._success) { 
anywheresoftware.b4a.keywords.Common.LogImpl("411927562",_j._getstring(),0);
 };
 break; }
}
;
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("411927568","Error: "+_j._errormessage,0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_j._errormessage),anywheresoftware.b4a.keywords.Common.True);
 };
// Every job that reaches this sub is released, whatever its outcome.
_j._release();
return "";
}
/**
 * Expects a JSON array whose first element holds "status", "message" and "id". For
 * [{"status":"OK","message":"Saved","id":"57"}] it starts the image upload for "57", reports
 * success and closes the screen. Any other status shows the message and keeps the form open.
 */
public static String  _parseupload(String _response) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
String _message = "";
String _id = "";
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_list1 = new anywheresoftware.b4a.objects.collections.List();
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_parser.Initialize(_response);
_list1 = _parser.NextArray();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get((int) (0))));
mostCurrent._gstatus = BA.ObjectToString(_map1.Get((Object)("status")));
_message = BA.ObjectToString(_map1.Get((Object)("message")));
_id = BA.ObjectToString(_map1.Get((Object)("id")));
anywheresoftware.b4a.keywords.Common.LogImpl("411993102",_message,0);
// The status is trimmed first, so " OK " also counts as success.
if (mostCurrent._gstatus.trim().equals("OK")) { 
// The image upload runs asynchronously, so the screen closes without waiting for its result.
_uploadtrades(_id);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Upload successful!"),BA.ObjectToCharSequence("Edit Trade"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Chr(10) is a newline, so the server message appears two lines below "Details:".
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Unable to upload trade at this moment!"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"Please try again."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"Details:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+_message),BA.ObjectToCharSequence("Edit Trade"),mostCurrent.activityBA);
mostCurrent._aaction.RequestFocus();
 };
return "";
}
/**
 * Builds an android.net.Uri from a path string through reflection, for use as an intent extra.
 */
public static Object  _parseuri(String _path) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
return _r.RunStaticMethod("android.net.Uri","parse",new Object[]{(Object)(_path)},new String[]{"java.lang.String"});
}
public static String  _pinvisivelmain_click() throws Exception{
// Tapping this panel also closes the screen.
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
// Creates the process-wide HTTP client, byte stream and permission helper used above.
_hc = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
/**
 * Logs the collected response body, decoded as UTF-8. The success flag is not looked at.
 */
public static String  _response_streamfinish(boolean _success,int _taskid) throws Exception{
byte[] _b = null;
_b = _out.ToBytesArray();
anywheresoftware.b4a.keywords.Common.LogImpl("412517379",anywheresoftware.b4a.keywords.Common.BytesToString(_b,(int) (0),_b.length,"UTF8"),0);
return "";
}
/**
 * Theme colours are stored as numeric strings, parsed to a double and cast to an int colour, so
 * "-1" becomes -1, which is opaque white. A non-numeric string throws.
 */
public static String  _themecolor() throws Exception{
mostCurrent._pinvisivelmain.setColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorBar)));
mostCurrent._paction.setColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorBar)));
mostCurrent._lbmaintitle.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorLayout)));
mostCurrent._activity.setColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorLayout)));
mostCurrent._pmain.setColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorLayout)));
mostCurrent._cmdupload.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._lblmessage.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._label1.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._label2.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._label3.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._label4.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._label5.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._label6.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._label7.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._apair.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorSpinner)));
mostCurrent._aaction.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorSpinner)));
mostCurrent._apackage.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorSpinner)));
mostCurrent._ahide.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._chkpromo.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
return "";
}
/**
 * Runs only when the working chart file exists. It copies that file to "<id>.png", then posts it
 * as a multipart request with the "hc" client; the answer comes back through the hc events.
 */
public static String  _uploadtrades(String _fname) throws Exception{
anywheresoftware.b4a.objects.collections.List _filedata = null;
priretia.almuntaj.multipartpost._filedata _fd = null;
anywheresoftware.b4a.objects.collections.Map _postpairs = null;
anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _r = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._directory,mostCurrent._picturename)==anywheresoftware.b4a.keywords.Common.True) { 
_hc.Initialize("hc");
// An existing "<id>.png" is kept as it is, so the copy happens only the first time for each id.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._directory,_fname+".png"))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._directory,mostCurrent._picturename,mostCurrent._directory,_fname+".png");
 };
_filedata = new anywheresoftware.b4a.objects.collections.List();
_filedata.Initialize();
_fd = new priretia.almuntaj.multipartpost._filedata();
_fd.Initialize();
_fd.Dir = mostCurrent._directory;
_fd.FileName = _fname+".png";
// The file's form key depends on the promo box: "promo" when it is checked, otherwise "trades".
if (mostCurrent._chkpromo.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_fd.KeyName = "promo";
 }else {
_fd.KeyName = "trades";
 };
_fd.ContentType = "application/octet-stream";
_filedata.Add((Object)(_fd));
_postpairs = new anywheresoftware.b4a.objects.collections.Map();
_postpairs.Initialize();
// The id itself is a field name; for id "57" the form carries 57=png together with action=upload.
_postpairs.Put((Object)(_fname),(Object)("png"));
_postpairs.Put((Object)("action"),(Object)("upload"));
_r = mostCurrent._multipartpost._createpostrequest(mostCurrent.activityBA,mostCurrent._gdomain+mostCurrent._guploadpage,_postpairs,_filedata);
// Task id 1 is passed back to the hc response handlers.
_hc.Execute(processBA,_r,(int) (1));
 };
return "";
}
}
