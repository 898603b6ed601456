/*
 * Runs the settings screen: an Android activity that passes its lifecycle, key, menu, focus and
 * permission callbacks to a B4A event dispatcher, plus the event handlers those events reach. On
 * create it asks for storage permission, loads the layout and fills six colour swatches from the
 * theme in config. It also starts a background fetch of the latest version number and enables the
 * version and profile buttons. Tapping a swatch opens a colour wheel. The update button saves the
 * swatch colours as the theme and posts them to the server. The version button checks install
 * prerequisites, downloads the APK and starts the installer. State is shared through the static
 * mostCurrent and processBA fields, and each resumable sub is a switch on state that resumes when
 * the event named in its WaitFor arrives.
 */
package priretia.almuntaj;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The static fields hold state for the whole process and outlive any one instance, so the static
 * subs below reach the visible screen only through mostCurrent.
 */
public class settings extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null while the screen is
	 * paused; every static sub dereferences it.
	 */
	public static settings mostCurrent;
	/**
	 * Reset to false on each onCreate and set true once WaitForLayout sees a measured layout, so
	 * the polling can trigger afterFirstLayout only once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process has been raised; it is passed as
	 * that event's FirstTime argument and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once, by the first onCreate in the process, and reused by later instances, so event
	 * subs keep working across activity recreation.
	 */
	public static BA processBA;
	/**
	 * Null until afterFirstLayout builds it; onResume relies on that null to skip posting a resume
	 * during creation.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem and read only in onCreateOptionsMenu; null means no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it if it is still alive and not the new instance. Cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    
public static Phone _phone = null;
/**
 * _gdomain, _gapkurl and the page names below are assigned in _globals and joined to form request
 * addresses, for example _gdomain plus _gversionpage for the version check.
 */
public static String _gdomain = "";
public static String _gapkurl = "";
public static String _gsettingspage = "";
public static String _gversionpage = "";
public static String _gapkpage = "";
/**
 * Last status string read from an update response by _parseupdate.
 */
public static String _pstatus = "";
public fileprovider _provider = null;
public RuntimePermissions _rp = null;
public PanelWrapper _panel1 = null;
public PanelWrapper _panel2 = null;
public PanelWrapper _panel3 = null;
public PanelWrapper _panel4 = null;
public PanelWrapper _panel5 = null;
public PanelWrapper _panel6 = null;
public ImageViewWrapper _btactionmenu = null;
public LabelWrapper _lbmaintitle = null;
public PanelWrapper _paction = null;
public PanelWrapper _pinvisivelmain = null;
public PanelWrapper _pmain = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label3 = null;
public LabelWrapper _label4 = null;
public LabelWrapper _label5 = null;
public LabelWrapper _label6 = null;
public LabelWrapper _lbtheme = null;
public ButtonWrapper _cmdupdate = null;
public ButtonWrapper _cmdreset = null;
public LabelWrapper _lbversion = null;
public LabelWrapper _label7 = null;
public ButtonWrapper _cmdversion = null;
public ButtonWrapper _cmdprofile = null;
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

 public static Class<?> getObject() {
		return settings.class;
	}
	/**
	 * Tri-state cache: null until the first key press, then the result of the subExists lookup, so
	 * the lookup runs once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	
    /**
     * A hook that returns true consumes the key. If an activity_keypress sub exists, a back press
     * on SDK 18 or later is consumed at once and handled on a later handler turn. Other keys are
     * handled synchronously and passed to super only when the handler does not consume them.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * runDirectly treats a null or true handler result as consumed. A false result for the back
	 * key finishes the activity here, so back still closes the screen. A false result for any
	 * other key reports the key as not consumed.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
    /**
     * Same contract as onKeyDown but for key-up, without deferral or a back-key default.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event)  {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls see the newest intent rather
		// than the one that created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * A pause from an instance that is no longer mostCurrent, such as an older instance being
     * replaced, returns early so it cannot clear the newer instance's pointer.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;		
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (settings) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that may come back is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * The resume event is posted rather than raised so it runs after the current lifecycle
     * callback returns.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds only a weak reference so a queued message does not keep a replaced activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
    	@Override
    	public void run() {
            settings mc = mostCurrent;
    		// Drops the message if the activity was paused again, leaving mostCurrent null, or if
    		// another instance became current before the message ran.
    		if (mc == null || mc != activity.get())
    			return;
    		processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (settings) Resume **");
            // Checked again because the log call above sits between the first check and the raise.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
    	}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The hook receives only the two codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event through processBA; _globals below is the sub that resets
		// addresses and allocates fresh view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises one activity_permissionresult event per permission, with granted true when the code is 0
 * (PERMISSION_GRANTED). The two arrays are indexed together, so they must be the same length. The
 * WaitFor in ResumableSub_Activity_Create receives these events.
 */
@Override
public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
	for (int i = 0;i < permissions.length;i++) {
		Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	}
		
}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Home-button enabling and show-as-action calls use reflection, and their failures are only
	 * printed, so the menu is still built. A hook returning true replaces the default menu. A null
	 * menuItems returns false, meaning no options menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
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
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
						// 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item raises eventName lowercased plus _click, with the item title as the
			// sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Always returns true, so the menu is shown whatever the hook does.
 */
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
     super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
/**
 * The first creation in the process builds processBA and sets the device scale. Later creations
 * instead finish a surviving paused instance. The BA for the activity is built only after the
 * first layout pass, in afterFirstLayout.
 */
@Override
		public void onCreate(Bundle savedInstanceState) {
            
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "priretia.almuntaj", "priretia.almuntaj.settings");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (settings).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, which is why these calls come
		// before the layout is attached.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
                
		// Clearing the shared activity BA stops code from reaching the old activity until
		// afterFirstLayout publishes the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Polling starts here only when the helper returns true; otherwise it is not posted here.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Checks every 5 ms until the layout has a non-zero width. It then pins the layout params to
	 * the measured size and runs afterFirstLayout. It stops early if that already ran or if no
	 * instance is current.
	 */
	static class WaitForLayout implements Runnable {
		@Override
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
	 * Builds the BA for this activity and its wrapper. It then runs the process globals, the
	 * activity globals and activity_create, in that order, so the view wrappers exist before the
	 * create sub loads the layout. mostCurrent is checked again after create because the create
	 * sub can finish or cover this activity, and in that case resume is not raised.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "priretia.almuntaj", "priretia.almuntaj.settings");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resetting the id counter gives views loaded for this instance fresh ids starting from
        // zero.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "priretia.almuntaj.settings", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (settings) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (settings) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Invalidating the options menu makes items added during activity_create appear.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

/**
 * Calls main.initializeProcessGlobals by reflection; any failure, such as a missing class or
 * method, is rethrown unchecked and aborts the first layout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}

/**
 * The sub runs synchronously until its first WaitFor, then returns; the rest runs when the
 * permission result arrives.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * State 0 requests write access to external storage and suspends in state 18. The result then
 * picks state 3, which logs, or state 5, which shows a message and finishes the activity. State 6
 * loads the layout and fills the screen, states 7 to 11 set the version button and states 12 to 16
 * set the profile button.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(priretia.almuntaj.settings parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
priretia.almuntaj.settings parent;
boolean _firsttime;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
mostCurrent._rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 18;
return;
case 18:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

case 1:
this.state = 6;
if (_result) { 
this.state = 3;
}else {
this.state = 5;
}break;

case 3:
this.state = 6;
Common.LogImpl("413631493","PERMISSION_WRITE_EXTERNAL_STORAGE enabled",0);
break;

case 5:
this.state = 6;
Common.Msgbox(BA.ObjectToCharSequence("Sila benarkan app ini akses Read/Write to External Storage untuk meneruskan!"),BA.ObjectToCharSequence("Penetapan"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
break;

case 6:
this.state = 7;
// LoadLayout binds the wrappers created in _globals to the views in frmSettings, so no view field
// may be used before this line.
mostCurrent._activity.LoadLayout("frmSettings",mostCurrent.activityBA);
config._loadimage(mostCurrent.activityBA,mostCurrent._btactionmenu,File.getDirAssets(),"menu_back.png");
config._gettheme(mostCurrent.activityBA);
// This fetch only runs until its own WaitFor, so the label below shows the latest version known
// before this call; the newly fetched value appears next time the screen is created.
_getlatestversion();
_themecolor();
// Theme colours are stored as numeric strings: "-1" parses to -1.0, casts to -1, which is opaque
// white. Each tag keeps the original string so _cmdupdate can save it unchanged.
mostCurrent._panel1.setColor((int) Double.parseDouble(config._mytheme.ColorLayout));
mostCurrent._panel1.setTag(config._mytheme.ColorLayout);
mostCurrent._panel2.setColor((int) Double.parseDouble(config._mytheme.ColorFont));
mostCurrent._panel2.setTag(config._mytheme.ColorFont);
mostCurrent._panel3.setColor((int) Double.parseDouble(config._mytheme.ColorBadge));
mostCurrent._panel3.setTag(config._mytheme.ColorBadge);
mostCurrent._panel4.setColor((int) Double.parseDouble(config._mytheme.ColorPanel));
mostCurrent._panel4.setTag(config._mytheme.ColorPanel);
mostCurrent._panel5.setColor((int) Double.parseDouble(config._mytheme.ColorBar));
mostCurrent._panel5.setTag(config._mytheme.ColorBar);
mostCurrent._panel6.setColor((int) Double.parseDouble(config._mytheme.ColorSpinner));
mostCurrent._panel6.setTag(config._mytheme.ColorSpinner);
mostCurrent._label7.setText(BA.ObjectToCharSequence("Versi anda: "+dashboard._glocalversion+BA.ObjectToString(Common.Chr(10))+"Versi terkini: "+dashboard._glatestversion));
break;

case 7:
this.state = 12;
// the update button is only enabled when a newer version is known
if (Double.parseDouble(dashboard._glocalversion)<Double.parseDouble(dashboard._glatestversion)) { 
this.state = 9;
}else {
this.state = 11;
}break;

case 9:
this.state = 12;
mostCurrent._cmdversion.setEnabled(true);
break;

case 11:
this.state = 12;
mostCurrent._cmdversion.setEnabled(false);
break;

case 12:
this.state = 17;
if (dashboard._gloggedin) { 
this.state = 14;
}else {
this.state = 16;
}break;

case 14:
this.state = 17;
mostCurrent._cmdprofile.setEnabled(true);
break;

case 16:
this.state = 17;
mostCurrent._cmdprofile.setEnabled(false);
break;

case 17:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Left empty; the permission result is consumed by the WaitFor in ResumableSub_Activity_Create.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}

public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btactionmenu_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Asks the PackageManager through reflection whether this app may install packages; that method
 * exists only from API 26, which is why the caller checks the SDK level first.
 */
public static boolean  _canrequestpackageinstalls() throws Exception{
JavaObject _jo = null;
JavaObject _jo2 = null;
_jo = new JavaObject();
_jo.InitializeContext(processBA);
_jo2 = new JavaObject();
_jo2.setObject(_jo.RunMethod("getPackageManager",(Object[])(Common.Null)));
return BA.ObjectToBoolean(_jo2.RunMethod("canRequestPackageInstalls",(Object[])(Common.Null)));
}
/**
 * Starts the check and returns a wrapper; the caller waits on its complete event to get the
 * boolean result.
 */
public static Common.ResumableSubWrapper  _checkinstallationrequirements() throws Exception{
ResumableSub_CheckInstallationRequirements rsub = new ResumableSub_CheckInstallationRequirements(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Conditions are tested in order and only the first failing one is reported. An unwritable
 * external store returns false. On API 26 and later a missing install permission shows a message,
 * opens the per-app unknown-sources screen, waits until the user returns and then returns a fresh
 * check. A disabled non-market setting returns false. Otherwise it returns true.
 */
public static class ResumableSub_CheckInstallationRequirements extends BA.ResumableSub {
public ResumableSub_CheckInstallationRequirements(priretia.almuntaj.settings parent) {
this.parent = parent;
}
priretia.almuntaj.settings parent;
int _result = 0;
IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
break;

case 1:
this.state = 10;
if (!File.getExternalWritable()) { 
this.state = 3;
}else if(Phone.getSdkVersion()>=26 && !settings._canrequestpackageinstalls()) { 
this.state = 5;
}else if(!settings._checknonmarketappsenabled()) { 
this.state = 7;
}else {
this.state = 9;
}break;

case 3:
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence("Kad storan tidak dapat diakses. Pastikan HP anda tidak terhubung dalam mod storan USB."),BA.ObjectToCharSequence(""),processBA);
Common.ReturnFromResumableSub(this,false);
return;

case 5:
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence("Sila benarkan "+B4AApplication.getLabelName()+" untuk memasang aplikasi."),BA.ObjectToCharSequence(""),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 10;
_result = (Integer) result[0];
_in = new IntentWrapper();
// The package URI points the settings screen at this app's own entry.
_in.Initialize("android.settings.MANAGE_UNKNOWN_APP_SOURCES","package:"+B4AApplication.getPackageName());
Common.StartActivity(processBA,_in.getObject());
// Relies on the activity_resume event raised by ResumeMessage when the user comes back from
// settings.
Common.WaitFor("activity_resume", processBA, this, null);
this.state = 12;
return;
case 12:
this.state = 10;
Common.ReturnFromResumableSub(this,settings._canrequestpackageinstalls());
return;

case 7:
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence("Sila benarkan pemasangan aplikasi dari non-market.\nSemak di Settings - Security - Unknown sources\natau Settings - Applications - Unknown sources"),BA.ObjectToCharSequence(""),processBA);
Common.ReturnFromResumableSub(this,false);
return;

case 9:
this.state = 10;
Common.ReturnFromResumableSub(this,true);
return;

case 10:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * API 17 to 20 read install_non_market_apps from Settings.Global through reflection. Below 17, and
 * from 21 to 25, the value comes from Phone.GetSettings. In both cases only the string "1" counts
 * as enabled.
 */
public static boolean  _checknonmarketappsenabled() throws Exception{
JavaObject _jo = null;
JavaObject _resolver = null;
JavaObject _jo2 = null;
// from API 26 on, installs are governed by the per-app permission instead
if (Phone.getSdkVersion()>=26) { 
return true;}
if (Phone.getSdkVersion()>=17 && Phone.getSdkVersion()<21) { 
_jo = new JavaObject();
_jo.InitializeContext(processBA);
_resolver = new JavaObject();
_resolver.setObject(_jo.RunMethod("getContentResolver",(Object[])(Common.Null)));
_jo2 = new JavaObject();
_jo2.InitializeStatic("android.provider.Settings.Global");
return _jo2.RunMethod("getString",new Object[]{_resolver.getObject(),"install_non_market_apps"}).equals("1");
 }
return Phone.GetSettings("install_non_market_apps").equals("1");
}
public static String  _cmdprofile_click() throws Exception{
Common.StartActivity(processBA,profile.getObject());
return "";
}
/**
 * Only resets the swatches and their tags; nothing is saved until the update button copies the
 * tags into the theme. These tags hold ints, for example Colors.White, which _cmdupdate turns into
 * the string "-1".
 */
public static String  _cmdreset_click() throws Exception{
mostCurrent._panel1.setColor(Colors.White);
mostCurrent._panel1.setTag(Colors.White);
mostCurrent._panel2.setColor(Colors.Blue);
mostCurrent._panel2.setTag(Colors.Blue);
mostCurrent._panel3.setColor(Colors.Gray);
mostCurrent._panel3.setTag(Colors.Gray);
mostCurrent._panel4.setColor(Colors.Gray);
mostCurrent._panel4.setTag(Colors.Gray);
mostCurrent._panel5.setColor(Colors.Gray);
mostCurrent._panel5.setTag(Colors.Gray);
mostCurrent._panel6.setColor(Colors.Blue);
mostCurrent._panel6.setTag(Colors.Blue);
return "";
}
/**
 * Copies each swatch tag into the theme as a string and persists it via config._settheme. For a
 * signed-in user it then starts an HTTP job named Update, whose reply goes to _jobdone and then
 * _parseupdate. The theme is applied to this screen at once, whatever the server replies.
 */
public static String  _cmdupdate_click() throws Exception{
priretia.almuntaj.httpjob _task = null;
IME _ime = null;
_task = new priretia.almuntaj.httpjob();
_ime = new IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
config._mytheme.ColorLayout = BA.ObjectToString(mostCurrent._panel1.getTag());
config._mytheme.ColorFont = BA.ObjectToString(mostCurrent._panel2.getTag());
config._mytheme.ColorBadge = BA.ObjectToString(mostCurrent._panel3.getTag());
config._mytheme.ColorPanel = BA.ObjectToString(mostCurrent._panel4.getTag());
config._mytheme.ColorBar = BA.ObjectToString(mostCurrent._panel5.getTag());
config._mytheme.ColorSpinner = BA.ObjectToString(mostCurrent._panel6.getTag());
config._settheme(mostCurrent.activityBA);
// the theme is only sent to the server for a signed-in user
if ((dashboard._guser).equals("") == false) { 
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Mengemaskini penetapan anda..."),false);
_task._initialize(processBA,"Update",settings.getObject());
// Form fields are sent as alternating name and value entries.
_task._download2(_gdomain+_gsettingspage,new String[]{"user",dashboard._guser,"layout",config._mytheme.ColorLayout,"font",config._mytheme.ColorFont,"badge",config._mytheme.ColorBadge,"panel",config._mytheme.ColorPanel,"bar",config._mytheme.ColorBar,"spinner",config._mytheme.ColorSpinner});
 }
_themecolor();
return "";
}
public static void  _cmdversion_click() throws Exception{
ResumableSub_cmdVersion_Click rsub = new ResumableSub_cmdVersion_Click(null);
rsub.resume(processBA, null);
}
public static void  _complete(boolean _result) throws Exception{
}
/**
 * Waits for the install check; false ends at state 14. Otherwise it shows a progress dialog,
 * downloads the APK and waits for jobdone. A successful download is written to the internal folder
 * and handed to the installer. State 12 hides the dialog and state 13 releases the job on both the
 * success and failure paths of the download.
 */
public static class ResumableSub_cmdVersion_Click extends BA.ResumableSub {
public ResumableSub_cmdVersion_Click(priretia.almuntaj.settings parent) {
this.parent = parent;
}
priretia.almuntaj.settings parent;
boolean _result = false;
priretia.almuntaj.httpjob _jversion = null;
File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
Common.WaitFor("complete", processBA, this, settings._checkinstallationrequirements());
this.state = 15;
return;
case 15:
this.state = 1;
_result = (Boolean) result[0];
break;

case 1:
this.state = 14;
if (_result) { 
this.state = 3;
}break;

case 3:
this.state = 4;
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Muat turun APK terkini..."));
_jversion = new priretia.almuntaj.httpjob();
_jversion._initialize(processBA,"Version",settings.getObject());
_jversion._download(_gapkurl+_gapkpage);
Common.WaitFor("jobdone", processBA, this, _jversion);
this.state = 16;
return;
case 16:
this.state = 4;
_jversion = (priretia.almuntaj.httpjob) result[0];
break;

case 4:
this.state = 12;
if (_jversion._success) { 
this.state = 6;
}break;

case 6:
this.state = 7;
break;

case 7:
// Entering the try region sets catchState to 11, so an exception in state 9 jumps to state 11,
// where it is logged and the flow continues to cleanup.
this.state = 12;
this.catchState = 11;
this.state = 9;
break;

case 9:
this.state = 12;
this.catchState = 11;
Common.LogImpl("414745613","Downloading: "+_gapkpage+" into "+File.getDirInternal(),0);
_out = new File.OutputStreamWrapper();
_out = File.OpenOutput(File.getDirInternal(),_gapkpage,false);
// Copies the whole response stream into the file before closing it, so the installer receives a
// complete APK.
File.Copy2(_jversion._getinputstream().getObject(),_out.getObject());
_out.Close();
Common.LogImpl("414745621","File: "+File.Combine(File.getDirInternal(),_gapkpage),0);
_sendinstallintent(_gapkpage);
break;

case 11:
this.state = 12;
this.catchState = 0;
Common.LogImpl("414745626",Common.LastException(mostCurrent.activityBA).getMessage(),0);
break;

case 12:
this.state = 13;
this.catchState = 0;
Common.ProgressDialogHide();
break;

case 13:
this.state = 14;
_jversion._release();
break;

case 14:
this.state = -1;
break;

default:
break;
            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Fire and forget: no result is returned; the outcome is written to dashboard._glatestversion.
 */
public static void  _getlatestversion() throws Exception{
ResumableSub_GetLatestVersion rsub = new ResumableSub_GetLatestVersion(null);
rsub.resume(processBA, null);
}
/**
 * Downloads the version page and waits for jobdone. On success it parses the body as a JSON array
 * and takes the version field of the first element; a reply of [{"version":"1.3"}] sets the latest
 * version to "1.3". Parse errors are logged in state 8. A failed download leaves the value
 * unchanged, and the job is released in state 10 either way.
 */
public static class ResumableSub_GetLatestVersion extends BA.ResumableSub {
public ResumableSub_GetLatestVersion(priretia.almuntaj.settings parent) {
this.parent = parent;
}
priretia.almuntaj.settings parent;
priretia.almuntaj.httpjob _jversion = null;
JSONParser _parser = null;
List _listofversions = null;
Map _version = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_jversion = new priretia.almuntaj.httpjob();
_jversion._initialize(processBA,"Version",settings.getObject());
_jversion._download(_gdomain+_gversionpage);
Common.WaitFor("jobdone", processBA, this, _jversion);
this.state = 11;
return;
case 11:
this.state = 1;
_jversion = (priretia.almuntaj.httpjob) result[0];
break;

case 1:
this.state = 10;
if (_jversion._success) { 
this.state = 3;
}break;

case 3:
this.state = 4;
Common.LogImpl("414811142",_jversion._getstring(),0);
_parser = new JSONParser();
_listofversions = new List();
_version = new Map();
// The file provider that _sendinstallintent uses is initialized here, only after a successful
// version fetch.
mostCurrent._provider._initialize(processBA);
break;

case 4:
this.state = 9;
this.catchState = 8;
this.state = 6;
break;

case 6:
this.state = 9;
this.catchState = 8;
_parser.Initialize(_jversion._getstring());
_listofversions = _parser.NextArray();
_version.setObject((Map.MyMap)(_listofversions.Get(0)));
dashboard._glatestversion = BA.ObjectToString(_version.Get("version"));
break;

case 8:
this.state = 9;
this.catchState = 0;
Common.LogImpl("414811155",Common.LastException(mostCurrent.activityBA).getMessage(),0);
break;

case 9:
this.state = 10;
this.catchState = 0;
break;

case 10:
this.state = -1;
_jversion._release();
break;

default:
break;
            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Runs on each creation through initializeGlobals, before activity_create. The new wrappers are
 * empty until LoadLayout binds them.
 */
public static String  _globals() throws Exception{
_gdomain = "https://app-server.example/mobile/";
_gapkurl = "https://app-server.example/mobile/download/";
_gsettingspage = "settings.php";
_gversionpage = "version.php";
_gapkpage = "almuntaj.apk";
mostCurrent._provider = new priretia.almuntaj.fileprovider();
mostCurrent._rp = new RuntimePermissions();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._panel2 = new PanelWrapper();
mostCurrent._panel3 = new PanelWrapper();
mostCurrent._panel4 = new PanelWrapper();
mostCurrent._panel5 = new PanelWrapper();
mostCurrent._panel6 = new PanelWrapper();
mostCurrent._btactionmenu = new ImageViewWrapper();
_pstatus = "";
mostCurrent._lbmaintitle = new LabelWrapper();
mostCurrent._paction = new PanelWrapper();
mostCurrent._pinvisivelmain = new PanelWrapper();
mostCurrent._pmain = new PanelWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._label4 = new LabelWrapper();
mostCurrent._label5 = new LabelWrapper();
mostCurrent._label6 = new LabelWrapper();
mostCurrent._lbtheme = new LabelWrapper();
mostCurrent._cmdupdate = new ButtonWrapper();
mostCurrent._cmdreset = new ButtonWrapper();
mostCurrent._lbversion = new LabelWrapper();
mostCurrent._label7 = new LabelWrapper();
mostCurrent._cmdversion = new ButtonWrapper();
mostCurrent._cmdprofile = new ButtonWrapper();
return "";
}
/**
 * Handles finished jobs that no WaitFor claimed. switchObjectToInt returns the index of the
 * matching name, so Update gives 0 and is parsed, while any other name does nothing. A failure
 * hides the progress dialog and shows the error as a toast. The job is released in every case.
 */
public static String  _jobdone(priretia.almuntaj.httpjob _job) throws Exception{
Common.LogImpl("413959169","JobName = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success),0);
if (_job._success) { 
switch (BA.switchObjectToInt(_job._jobname,"Update","OtherFunction")) {
case 0: {
_parseupdate(_job._getstring());
 break; }
default: {
 break; }
}
 }else {
Common.ProgressDialogHide();
Common.LogImpl("413959180","Error: "+_job._errormessage,0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_job._errormessage),true);
 }
_job._release();
return "";
}
/**
 * Each swatch opens the colour picker for itself; _panel2_click to _panel6_click below do the same
 * for their own panels.
 */
public static String  _panel1_click() throws Exception{
_pickcolor(mostCurrent._panel1);
return "";
}
public static String  _panel2_click() throws Exception{
_pickcolor(mostCurrent._panel2);
return "";
}
public static String  _panel3_click() throws Exception{
_pickcolor(mostCurrent._panel3);
return "";
}
public static String  _panel4_click() throws Exception{
_pickcolor(mostCurrent._panel4);
return "";
}
public static String  _panel5_click() throws Exception{
_pickcolor(mostCurrent._panel5);
return "";
}
public static String  _panel6_click() throws Exception{
_pickcolor(mostCurrent._panel6);
return "";
}
/**
 * Expects a JSON array whose first object has status and message fields. A status of " OK " passes
 * after trimming, shows a success box and closes the screen; any other status shows the server's
 * message in an error box.
 */
public static String  _parseupdate(String _jstring) throws Exception{
JSONParser _parser = null;
List _listofversions = null;
Map _version = null;
String _message = "";
_parser = new JSONParser();
_listofversions = new List();
_version = new Map();
_parser.Initialize(_jstring);
_listofversions = _parser.NextArray();
_version.setObject((Map.MyMap)(_listofversions.Get(0)));
_pstatus = BA.ObjectToString(_version.Get("status"));
_message = BA.ObjectToString(_version.Get("message"));
Common.LogImpl("414024716",_message,0);
Common.ProgressDialogHide();
if ((_pstatus).trim().equals("OK") == false) { 
Common.Msgbox(BA.ObjectToCharSequence("Tidak dapat mengemaskini buat masa ini!"+BA.ObjectToString(Common.Chr(10))+"Sila cuba lagi kemudian."+BA.ObjectToString(Common.Chr(10))+BA.ObjectToString(Common.Chr(10))+"Keterangan:"+BA.ObjectToString(Common.Chr(10))+_message),BA.ObjectToCharSequence("Penetapan"),mostCurrent.activityBA);
 }else {
Common.Msgbox(BA.ObjectToCharSequence("Kemaskini berjaya!"),BA.ObjectToCharSequence("Penetapan"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }
return "";
}
/**
 * Returns after the dialog opens; the panel changes later, when color_result arrives.
 */
public static void  _pickcolor(PanelWrapper _pnl) throws Exception{
ResumableSub_PickColor rsub = new ResumableSub_PickColor(null,_pnl);
rsub.resume(processBA, null);
}
/**
 * Shows the colour wheel and waits for color_result from that dialog. On success it stores the
 * chosen colour in the tag and paints the panel from it; a cancelled dialog leaves both untouched.
 */
public static class ResumableSub_PickColor extends BA.ResumableSub {
public ResumableSub_PickColor(priretia.almuntaj.settings parent,PanelWrapper _pnl) {
this.parent = parent;
this._pnl = _pnl;
}
priretia.almuntaj.settings parent;
PanelWrapper _pnl;
priretia.almuntaj.colorwheeldialog _cw = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_cw = new priretia.almuntaj.colorwheeldialog();
_cw._initialize(mostCurrent.activityBA);
_cw._showasync(settings.getObject(),"Pilih Warna");
Common.WaitFor("color_result", processBA, this, _cw);
this.state = 5;
return;
case 5:
this.state = 1;
_success = (Boolean) result[0];
break;

case 1:
this.state = 4;
if (_success) { 
this.state = 3;
}break;

case 3:
this.state = 4;
// the chosen color is kept in the tag so it can be saved later
_pnl.setTag(_cw._colorresult);
_pnl.setColor((int) (BA.ObjectToNumber(_pnl.getTag())));
break;

case 4:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Runs once per process, unlike _globals, which runs for each new activity instance.
 */
public static String  _process_globals() throws Exception{
_phone = new Phone();
return "";
}
public static void  _color_result(boolean _success) throws Exception{
}
/**
 * Tapping the invisible panel closes the screen, as the back icon does.
 */
public static String  _pinvisivelmain_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * First copies the APK from the internal folder into the provider's shared folder. From API 24 it
 * passes a content URI from the provider with a read grant, since file URIs may not be shared with
 * other apps there. Older versions open the file path directly with the APK MIME type.
 */
public static String  _sendinstallintent(String _filename) throws Exception{
IntentWrapper _in = null;
File.Copy(File.getDirInternal(),_filename,mostCurrent._provider._sharedfolder,_filename);
_in = new IntentWrapper();
if (Phone.getSdkVersion()>=24) { 
_in.Initialize("android.intent.action.INSTALL_PACKAGE",BA.ObjectToString(mostCurrent._provider._getfileuri(_filename)));
// FLAG_GRANT_READ_URI_PERMISSION
_in.setFlags(Bit.Or(_in.getFlags(),1));
 }else {
_in.Initialize("android.intent.action.VIEW","file://"+File.Combine(mostCurrent._provider._sharedfolder,_filename));
_in.SetType("application/vnd.android.package-archive");
 }
Common.StartActivity(processBA,_in.getObject());
return "";
}
/**
 * Must run after LoadLayout because it writes to bound views. ColorBar colours the bar and the
 * invisible panel, ColorLayout the backgrounds and the title, and ColorFont all buttons and
 * labels. The badge, panel and spinner colours are not applied here; on this screen they appear
 * only on their swatches.
 */
public static String  _themecolor() throws Exception{
mostCurrent._pinvisivelmain.setColor((int) Double.parseDouble(config._mytheme.ColorBar));
mostCurrent._paction.setColor((int) Double.parseDouble(config._mytheme.ColorBar));
mostCurrent._lbmaintitle.setTextColor((int) Double.parseDouble(config._mytheme.ColorLayout));
mostCurrent._activity.setColor((int) Double.parseDouble(config._mytheme.ColorLayout));
mostCurrent._pmain.setColor((int) Double.parseDouble(config._mytheme.ColorLayout));
mostCurrent._cmdreset.setTextColor((int) Double.parseDouble(config._mytheme.ColorFont));
mostCurrent._cmdversion.setTextColor((int) Double.parseDouble(config._mytheme.ColorFont));
mostCurrent._cmdprofile.setTextColor((int) Double.parseDouble(config._mytheme.ColorFont));
mostCurrent._cmdupdate.setTextColor((int) Double.parseDouble(config._mytheme.ColorFont));
mostCurrent._lbtheme.setTextColor((int) Double.parseDouble(config._mytheme.ColorFont));
mostCurrent._lbversion.setTextColor((int) Double.parseDouble(config._mytheme.ColorFont));
mostCurrent._label1.setTextColor((int) Double.parseDouble(config._mytheme.ColorFont));
mostCurrent._label2.setTextColor((int) Double.parseDouble(config._mytheme.ColorFont));
mostCurrent._label3.setTextColor((int) Double.parseDouble(config._mytheme.ColorFont));
mostCurrent._label4.setTextColor((int) Double.parseDouble(config._mytheme.ColorFont));
mostCurrent._label5.setTextColor((int) Double.parseDouble(config._mytheme.ColorFont));
mostCurrent._label6.setTextColor((int) Double.parseDouble(config._mytheme.ColorFont));
mostCurrent._label7.setTextColor((int) Double.parseDouble(config._mytheme.ColorFont));
return "";
}
}
