package priretia.almuntaj;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class forexsignals extends AppCompatActivity implements B4AActivity{
	public static forexsignals mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;

public static String _recid = "";
public static String _recpair = "";
public static String _rectime = "";
public static String _recaction = "";
public static String _recprice = "";
public static String _recsl = "";
public static String _rectp = "";
public static String _recdescription = "";
public static boolean _recread = false;
public static String _recpackage = "";
public static String _bookmark = "";
public static anywheresoftware.b4a.objects.collections.List _tradelist = null;
public static anywheresoftware.b4a.objects.collections.List _categorylist = null;
public static int _badge = 0;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _unreadsignals = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _uploadsignal = null;
public static int _lastunread = 0;
public static String _gdomain = "";
public static String _gtrades = "";
public static String _gtradeurl = "";
public static String _gpromourl = "";
public static String _pid = "";
public static String _ppair = "";
public static String _ptime = "";
public static String _pact = "";
public static String _pprice = "";
public static String _psl = "";
public static String _ptp = "";
public static String _pdescription = "";
public static boolean _pread = false;
public static String _ppackage = "";
public static int _maxlist = 0;
public static int _pcounter = 0;
public static int _pprogress = 0;
public static String _selectedpair = "";
public priretia.almuntaj.customlistview _lstpromo = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _cchart = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _caction = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _cprice = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _csl = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _ctp = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _cdescription = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _cpair = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _ctime = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _cpromo = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _cread = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlmain = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _category = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _sort = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbmaintitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _paction = null;
public anywheresoftware.b4a.objects.PanelWrapper _pinvisivelmain = null;
public anywheresoftware.b4a.objects.PanelWrapper _pmain = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btactionmenu = null;
public de.amberhome.objects.appcompat.ACToolbarLightWrapper _mnumain = null;
public de.amberhome.objects.appcompat.ACActionBar _toolbarhelper = null;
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

public forexsignals() {
}

 @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "priretia.almuntaj", "priretia.almuntaj.forexsignals");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (forexsignals).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
        
	}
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
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "priretia.almuntaj", "priretia.almuntaj.forexsignals");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "priretia.almuntaj.forexsignals", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (forexsignals) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (forexsignals) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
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
            return true;        if (menuItems == null)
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
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
    public static Class<?> getObject() {
		return forexsignals.class;
	}
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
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
        BA.LogInfo("** Activity (forexsignals) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (forexsignals) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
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

public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}
public static void _activity_create(boolean _firsttime) throws Exception{
		new ResumableSub_Activity_Create(null,_firsttime).resume(processBA, null);
	}
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(priretia.almuntaj.forexsignals parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
priretia.almuntaj.forexsignals parent;
boolean _firsttime;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.object.XmlLayoutBuilder _xl = null;
priretia.almuntaj.httpjob _jproducts = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
if (_firsttime) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._tradelist.Initialize();
parent._categorylist.Initialize();
parent._unreadsignals = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"chat.png");
 if (true) break;

case 4:
this.state = 7;
if (parent.mostCurrent._dashboard._grole.equals("0")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._uploadsignal = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"signal.png");
 if (true) break;

case 7:
this.state = 8;
 if (true) break;

case 8:
this.state = 9;
parent.mostCurrent._activity.LoadLayout("frmSignals",mostCurrent.activityBA);
mostCurrent._config._loadimage(mostCurrent.activityBA,mostCurrent._btactionmenu,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu_back.png");
_themecolor();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading..."));
mostCurrent._toolbarhelper.Initialize(mostCurrent.activityBA);
mostCurrent._toolbarhelper.setShowUpIndicator(false);
mostCurrent._mnumain.InitMenuListener();
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((Object)(mostCurrent._mnumain.getObject()));
_xl = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_jo.RunMethod("setPopupTheme",new Object[]{(Object)(_xl.GetResourceId("style","ToolbarMenu"))});
mostCurrent._config._createtablesignals(mostCurrent.activityBA);
_jproducts = new priretia.almuntaj.httpjob();
_jproducts._initialize(processBA,"Signals",forexsignals.getObject());
_jproducts._download2(parent.mostCurrent._gdomain+parent.mostCurrent._gtrades,new String[]{"package",BA.NumberToString(parent.mostCurrent._dashboard._gpackage)});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _jproducts);
this.state = 13;
return;
case 13:
this.state = 9;
_jproducts = (priretia.almuntaj.httpjob) result[0];
 if (true) break;

case 9:
// _processjob also shows the error of a failed load
this.state = 11;
if (true) break;

case 11:
this.state = 12;
_processjob(_jproducts);
 if (true) break;

case 12:
this.state = -1;
 if (true) break;

            }
        }
    }
}
public static void _jobdone(priretia.almuntaj.httpjob _j) throws Exception{
}
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
de.amberhome.objects.appcompat.ACMenuItemWrapper _mnu = null;
_mnu = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
_mnu = mostCurrent._mnumain.getMenu().Add2((int) (0),(int) (0),"unread",(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
_mnu.setShowAsAction(_mnu.SHOW_AS_ACTION_ALWAYS);
_updateicon("unread",_addbadgetoicon(_unreadsignals,_badge));
if ((mostCurrent._dashboard._grole).equals("0")) { 
_mnu = mostCurrent._mnumain.getMenu().Add2((int) (0),(int) (0),"add",(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
_mnu.setShowAsAction(_mnu.SHOW_AS_ACTION_ALWAYS);
_updateicon("add",_addbadgetoicon(_uploadsignal,(int) (0)));
 };
if (true) return "";
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _addbadgetoicon(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon,int _c) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _res = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
float _x = 0f;
float _y = 0f;
float _radius = 0f;
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_res = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_res.InitializeMutable(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_cvs.Initialize2((android.graphics.Bitmap)(_res.getObject()));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize((int) (0),(int) (0),_res.getWidth(),_res.getHeight());
_cvs.DrawBitmap((android.graphics.Bitmap)(_icon.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
if (_c>0) { 
// red badge with the count (at most 9) in the top-right corner
_x = (float) (_res.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_y = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_radius = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_cvs.DrawCircle(_x,_y,_radius,anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.True,(float) (0));
_cvs.DrawText(mostCurrent.activityBA,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Min(_c,(int) (9))),(float) (_res.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (12),anywheresoftware.b4a.keywords.Common.Colors.White,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
 };
if (true) return _res;
return null;
}
public static String  _addcategory(String _category) throws Exception{
boolean _found = false;
int _i = 0;
_found = anywheresoftware.b4a.keywords.Common.False;
if ((_category.trim()).equals("") == false) { 
{
final int step5 = 1;
final int limit5 = (int) (_categorylist.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
if ((_category).equals(BA.ObjectToString(_categorylist.Get(_i)))) { 
_found = anywheresoftware.b4a.keywords.Common.True;};
 }
};
if (_found==anywheresoftware.b4a.keywords.Common.False) { 
_categorylist.Add((Object)(_category));};
 };
return "";
}
public static anywheresoftware.b4a.objects.drawable.BitmapDrawable  _bitmaptobitmapdrawable(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _dr = null;
_dr = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_dr.Initialize((android.graphics.Bitmap)(_bmp.getObject()));
if (true) return _dr;
return null;
}
public static String  _btactionmenu_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _category_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Refreshing list..."));
_selectedpair = BA.ObjectToString(_value);
_tradelist.SortType("pair",anywheresoftware.b4a.keywords.Common.True);
_reloadbycategory(_selectedpair);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _cchart_click() throws Exception{
int _idx = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imv = null;
_idx = mostCurrent._lstpromo._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._lstpromo._getpanel(_idx);
mostCurrent._pnlmain = _pnl.GetView((int) (0));
_imv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imv.setObject((android.widget.ImageView)(mostCurrent._pnlmain.GetView((int) (1)).getObject()));
if ((_imv.getTag()).equals((Object)(""))) { 
_imv.setTag((Object)("-1"));};
_recid = BA.ObjectToString(_imv.getTag());
anywheresoftware.b4a.keywords.Common.LogImpl("423003145","index: "+BA.NumberToString(_idx),0);
anywheresoftware.b4a.keywords.Common.LogImpl("423003146","panel views: "+BA.NumberToString(mostCurrent._pnlmain.getNumberOfViews()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("423003147","panel tag: "+BA.ObjectToString(mostCurrent._pnlmain.getTag()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("423003148","id: "+_recid,0);
_recpair = mostCurrent._pnlmain.GetView((int) (6)).getText();
_rectime = mostCurrent._pnlmain.GetView((int) (4)).getText();
_recaction = mostCurrent._pnlmain.GetView((int) (5)).getText();
_recprice = mostCurrent._pnlmain.GetView((int) (2)).getText();
_recsl = mostCurrent._pnlmain.GetView((int) (7)).getText();
_rectp = mostCurrent._pnlmain.GetView((int) (8)).getText();
_recdescription = mostCurrent._pnlmain.GetView((int) (0)).getText();
_recpackage = BA.ObjectToString(mostCurrent._pnlmain.GetView((int) (6)).getTag());
if ((mostCurrent._pnlmain.GetView((int) (9)).getTag()).equals((Object)("unread"))) { 
mostCurrent._pnlmain.GetView((int) (9)).setTag((Object)("read"));
mostCurrent._pnlmain.GetView((int) (9)).setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_badge = (int) (_badge-1);
_updateicon("unread",_addbadgetoicon(_unreadsignals,_badge));
mostCurrent._config._setsignalread(mostCurrent.activityBA,_recid);
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._showsignal.getObject()));
return "";
}
public static String  _cread_click() throws Exception{
int _idx = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imv = null;
_idx = mostCurrent._lstpromo._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._lstpromo._getpanel(_idx);
mostCurrent._pnlmain = _pnl.GetView((int) (0));
_imv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imv.setObject((android.widget.ImageView)(mostCurrent._pnlmain.GetView((int) (1)).getObject()));
if ((_imv.getTag()).equals((Object)(""))) { 
_imv.setTag((Object)("-1"));};
_recid = BA.ObjectToString(_imv.getTag());
anywheresoftware.b4a.keywords.Common.LogImpl("423330825","Eye clicked!",0);
if ((mostCurrent._pnlmain.GetView((int) (9)).getTag()).equals((Object)("unread"))) { 
mostCurrent._pnlmain.GetView((int) (9)).setTag((Object)("read"));
mostCurrent._pnlmain.GetView((int) (9)).setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_badge = (int) (_badge-1);
_updateicon("unread",_addbadgetoicon(_unreadsignals,_badge));
mostCurrent._config._setsignalread(mostCurrent.activityBA,_recid);
 };
return "";
}
public static anywheresoftware.b4a.objects.PanelWrapper  _createlistitem(int _i,String _pimage,String _pspair,String _ptime,String _paction,String _pprice,String _psl,String _ptp,String _pdescription,boolean _pread,String _pkg,int _w,int _h) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _delimit = 0;
int _dmax = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.SetLayout((int) (0),(int) (0),_w,_h);
_p.LoadLayout("frmSignalsCard",mostCurrent.activityBA);
mostCurrent._pnlmain.setColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorLayout)));
_p.setColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorLayout)));
mostCurrent._cdescription.setColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorPanel)));
mostCurrent._cpromo.setVisible(anywheresoftware.b4a.keywords.Common.False);
if ((_pimage).equals("") == false) { 
_fetchproductimages(_pimage,(anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(mostCurrent._cchart.getObject())));
 }else {
_loadproductpic((anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(mostCurrent._cchart.getObject())),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"noimage.png"));
 };
mostCurrent._cpair.setText(BA.ObjectToCharSequence(_pspair));
mostCurrent._cpair.setTag((Object)(_pkg));
// decimals shown: the most found in price, S/L and T/P
_delimit = (int) (0);
if (_pprice.indexOf(".")>0) { 
_delimit = _pprice.substring(_pprice.indexOf(".")).length()-(int) (1);};
if (_delimit>0) { 
_dmax = _delimit;}
else {
_dmax = (int) (0);};
if (_psl.indexOf(".")>0) { 
_delimit = _psl.substring(_psl.indexOf(".")).length()-(int) (1);};
if (_delimit>_dmax) { 
_dmax = _delimit;};
if (_ptp.indexOf(".")>0) { 
_delimit = _ptp.substring(_ptp.indexOf(".")).length()-(int) (1);};
if (_delimit<=_dmax) { 
_delimit = _dmax;};
mostCurrent._cchart.setTag((Object)(_pimage));
mostCurrent._ctime.setText(BA.ObjectToCharSequence(_ptime));
mostCurrent._caction.setText(BA.ObjectToCharSequence(_paction));
mostCurrent._cprice.setText(BA.ObjectToCharSequence("AT: $"+anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._config._dbl(mostCurrent.activityBA,_pprice),(int) (1),(int) (2),_delimit,anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._csl.setText(BA.ObjectToCharSequence("S/L: $"+anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._config._dbl(mostCurrent.activityBA,_psl),(int) (1),(int) (2),_delimit,anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._ctp.setText(BA.ObjectToCharSequence("T/P: $"+anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._config._dbl(mostCurrent.activityBA,_ptp),(int) (1),(int) (2),_delimit,anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._cdescription.setText(BA.ObjectToCharSequence(_pdescription));
if (_pread==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._cread.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._cread.setTag((Object)("read"));
 }else {
mostCurrent._cread.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._cread.setTag((Object)("unread"));
 };
if (true) return _p;
return null;
}
public static void  _fetchproductimages(String _imgid,anywheresoftware.b4a.objects.ImageViewWrapper _pimg) throws Exception{
new ResumableSub_FetchProductImages(null,_imgid,_pimg).resume(processBA, null);
}
public static class ResumableSub_FetchProductImages extends BA.ResumableSub {
public ResumableSub_FetchProductImages(priretia.almuntaj.forexsignals parent,String _imgid,anywheresoftware.b4a.objects.ImageViewWrapper _pimg) {
this.parent = parent;
this._imgid = _imgid;
this._pimg = _pimg;
}
priretia.almuntaj.forexsignals parent;
String _imgid;
anywheresoftware.b4a.objects.ImageViewWrapper _pimg;
String _checkfile = "";
String _stat = "";
priretia.almuntaj.httpjob _j = null;
String _link = "";
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_checkfile = _imgid+".png";
 if (true) break;

case 1:
this.state = 4;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"signals") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"signals");
 if (true) break;

case 4:
// use the cached image if present, otherwise download it
this.state = 19;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/signals/",_checkfile)) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 19;
anywheresoftware.b4a.keywords.Common.LogImpl("422478856",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/signals/"+_checkfile,0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _loadlocalproductpic(_pimg,"/signals/"+_checkfile));
this.state = 20;
return;
case 20:
this.state = 19;
_stat = (String) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("422478858",_stat,0);
 if (true) break;

case 8:
this.state = 9;
_j = new priretia.almuntaj.httpjob();
_link = parent.mostCurrent._gtradeurl+_imgid+".png";
anywheresoftware.b4a.keywords.Common.LogImpl("422478863",_link,0);
_j._initialize(processBA,"",forexsignals.getObject());
_j._download(_link);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 21;
return;
case 21:
this.state = 9;
_j = (priretia.almuntaj.httpjob) result[0];
 if (true) break;

case 9:
this.state = 18;
if (_j._success) { 
this.state = 11;
}else {
this.state = 17;
}if (true) break;

case 11:
this.state = 12;
_loadproductpic(_pimg,_j._getbitmap());
 if (true) break;

case 12:
this.state = 15;
if ((_imgid).equals("") == false) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/signals/",_imgid+".png",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2(_j._getinputstream().getObject(), _out.getObject());
_out.Close();
 if (true) break;

case 15:
this.state = 18;
 if (true) break;

case 17:
this.state = 18;
_loadproductpic(_pimg,anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"noimage.png"));
 if (true) break;

case 18:
this.state = 19;
_j._release();
 if (true) break;

case 19:
this.state = -1;
 if (true) break;

            }
        }
    }
}
public static void  _complete(String _result) throws Exception{
}
public static de.amberhome.objects.appcompat.ACMenuItemWrapper  _getmenuitem(String _mnutitle) throws Exception{
int _i = 0;
de.amberhome.objects.appcompat.ACMenuItemWrapper _mnu = null;
_i = 0;
_mnu = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._mnumain.getMenu().Size()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_mnu = mostCurrent._mnumain.getMenu().GetItem(_i);
if ((_mnu.getTitle()).equals(_mnutitle)) { 
if (true) return _mnu;};
 }
};
if (true) return (de.amberhome.objects.appcompat.ACMenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.objects.appcompat.ACMenuItemWrapper(), (android.view.MenuItem)(anywheresoftware.b4a.keywords.Common.Null));
return null;
}
public static String  _globals() throws Exception{
mostCurrent._gdomain = "https://signals.example/mobile/";
mostCurrent._gtrades = "signals.php";
mostCurrent._gtradeurl = "https://signals.example/mobile/signals/";
mostCurrent._gpromourl = "https://signals.example/mobile/promo/";
mostCurrent._lstpromo = new priretia.almuntaj.customlistview();
mostCurrent._cchart = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._caction = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._cprice = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._csl = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._ctp = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._cdescription = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._cpair = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._ctime = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._cpromo = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._cread = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlmain = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pid = "";
mostCurrent._ppair = "";
mostCurrent._ptime = "";
mostCurrent._pact = "";
mostCurrent._pprice = "";
mostCurrent._psl = "";
mostCurrent._ptp = "";
mostCurrent._pdescription = "";
_pread = false;
mostCurrent._ppackage = "";
_maxlist = 0;
_pcounter = 0;
mostCurrent._progressbar = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_pprogress = 0;
mostCurrent._category = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._sort = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lbmaintitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paction = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pinvisivelmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._selectedpair = "[ALL]";
mostCurrent._btactionmenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._mnumain = new de.amberhome.objects.appcompat.ACToolbarLightWrapper();
mostCurrent._toolbarhelper = new de.amberhome.objects.appcompat.ACActionBar();
return "";
}

public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _loadlocalproductpic(anywheresoftware.b4a.objects.ImageViewWrapper _imv,String _pfile) throws Exception{
ResumableSub_LoadLocalProductPic rsub = new ResumableSub_LoadLocalProductPic(null,_imv,_pfile);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_LoadLocalProductPic extends BA.ResumableSub {
public ResumableSub_LoadLocalProductPic(priretia.almuntaj.forexsignals parent,anywheresoftware.b4a.objects.ImageViewWrapper _imv,String _pfile) {
this.parent = parent;
this._imv = _imv;
this._pfile = _pfile;
}
priretia.almuntaj.forexsignals parent;
anywheresoftware.b4a.objects.ImageViewWrapper _imv;
String _pfile;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
int _delta = 0;
int _height = 0;
int _width = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_pfile);
_delta = 0;
_height = 0;
_width = 0;
 if (true) break;

case 1:
// keep the bitmap's aspect ratio: shrink the view in one direction and centre it
this.state = 6;
if ((double)(_bmp.getWidth())/(double)_bmp.getHeight()>(double)(_imv.getWidth())/(double)_imv.getHeight()) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_height = (int) (_bmp.getHeight()/(double)_bmp.getWidth()*_imv.getWidth());
_delta = (int) ((_imv.getHeight()-_height)/(double)2);
_imv.setHeight(_height);
_imv.setTop((int) (_imv.getTop()+_delta));
 if (true) break;

case 5:
this.state = 6;
_width = (int) (_bmp.getWidth()/(double)_bmp.getHeight()*_imv.getHeight());
_delta = (int) ((_imv.getWidth()-_width)/(double)2);
_imv.setWidth(_width);
_imv.setLeft((int) (_imv.getLeft()+_delta));
 if (true) break;

case 6:
this.state = 7;
_imv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imv.SetBackgroundImageNew((android.graphics.Bitmap)(_bmp.getObject()));
_pprogress = (int) (_pprogress+1);
mostCurrent._progressbar.setProgress((int) (_pprogress/(double)(_maxlist+1)*100));
 if (true) break;

case 7:
this.state = 12;
if (mostCurrent._progressbar.getProgress()>=100) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
mostCurrent._progressbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 12:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_pfile+" loaded!");
return;
            }
        }
    }
}
public static String  _loadproductpic(anywheresoftware.b4a.objects.ImageViewWrapper _imv,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
int _delta = 0;
int _height = 0;
int _width = 0;
_delta = 0;
_height = 0;
_width = 0;
// keep the bitmap's aspect ratio: shrink the view in one direction and centre it
if ((double)(_bmp.getWidth())/(double)_bmp.getHeight()>(double)(_imv.getWidth())/(double)_imv.getHeight()) { 
_height = (int) (_bmp.getHeight()/(double)_bmp.getWidth()*_imv.getWidth());
_delta = (int) ((_imv.getHeight()-_height)/(double)2);
_imv.setHeight(_height);
_imv.setTop((int) (_imv.getTop()+_delta));
 }else {
_width = (int) (_bmp.getWidth()/(double)_bmp.getHeight()*_imv.getHeight());
_delta = (int) ((_imv.getWidth()-_width)/(double)2);
_imv.setWidth(_width);
_imv.setLeft((int) (_imv.getLeft()+_delta));
 };
_imv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imv.SetBackgroundImageNew((android.graphics.Bitmap)(_bmp.getObject()));
_pprogress = (int) (_pprogress+1);
mostCurrent._progressbar.setProgress((int) (_pprogress/(double)(_maxlist+1)*100));
if (mostCurrent._progressbar.getProgress()>=100) { 
mostCurrent._progressbar.setVisible(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
public static String  _mnumain_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
int _i = 0;
boolean _recfound = false;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
anywheresoftware.b4a.keywords.Common.LogImpl("422151170","Clicked: "+_item.getTitle(),0);
switch (BA.switchObjectToInt(_item.getTitle(),"unread","add")) {
case 0: {
anywheresoftware.b4a.keywords.Common.LogImpl("422151173","Go to last unread signal",0);
_i = 0;
_recfound = anywheresoftware.b4a.keywords.Common.False;
// walk back from the end of the list to find the last unread signal
_i = (int) (mostCurrent._lstpromo._getsize()-1);
_lastunread = (int) (-1);
while (_recfound==anywheresoftware.b4a.keywords.Common.False && _i>=0) {
_pnl = mostCurrent._lstpromo._getpanel(_i);
mostCurrent._pnlmain = _pnl.GetView((int) (0));
if ((mostCurrent._pnlmain.GetView((int) (9)).getTag()).equals((Object)("unread"))) { 
_recfound = anywheresoftware.b4a.keywords.Common.True;
_lastunread = _i;
 };
_i = (int) (_i-1);
if (_i<0) { 
_recfound = anywheresoftware.b4a.keywords.Common.True;};
 }
;
if (_lastunread>=0) { 
mostCurrent._lstpromo._scrolltoitem(_lastunread);};
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.LogImpl("422151187","Admin to add more signal",0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._addsignal.getObject()));
 break; }
}
;
return "";
}
public static String  _mnumain_navigationitemclick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("423265281",BA.ObjectToString(mostCurrent._mnumain.getSubTitle()),0);
return "";
}
public static String  _parsesignals(String _ptr) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _i = 0;
priretia.almuntaj.forexsignals._signalrec _rec = null;
anywheresoftware.b4a.objects.B4XViewWrapper _item = null;
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
_l = new anywheresoftware.b4a.objects.collections.List();
_m = new anywheresoftware.b4a.objects.collections.Map();
_i = 0;
_p.Initialize(_ptr);
_l = _p.NextArray();
_tradelist.Clear();
_badge = (int) (0);
_pcounter = (int) (0);
_maxlist = (int) (_l.getSize()-1);
{
final int step5 = 1;
final int limit5 = (int) (_l.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_l.Get(_i)));
mostCurrent._pid = BA.ObjectToString(_m.Get((Object)("id")));
mostCurrent._ppair = BA.ObjectToString(_m.Get((Object)("pair")));
mostCurrent._ptime = BA.ObjectToString(_m.Get((Object)("time")));
mostCurrent._pact = BA.ObjectToString(_m.Get((Object)("action")));
mostCurrent._pprice = BA.ObjectToString(_m.Get((Object)("price")));
mostCurrent._psl = BA.ObjectToString(_m.Get((Object)("sl")));
mostCurrent._ptp = BA.ObjectToString(_m.Get((Object)("tp")));
mostCurrent._pdescription = BA.ObjectToString(_m.Get((Object)("description")));
mostCurrent._ppackage = BA.ObjectToString(_m.Get((Object)("package")));
_pread = mostCurrent._config._getreadsignal(mostCurrent.activityBA,mostCurrent._pid);
_rec = new _signalrec();
_rec.id = mostCurrent._pid;
_rec.pair = mostCurrent._ppair;
_rec.time = mostCurrent._ptime;
_rec.action = mostCurrent._pact;
_rec.price = mostCurrent._config._dbl(mostCurrent.activityBA,mostCurrent._pprice);
_rec.sl = mostCurrent._config._dbl(mostCurrent.activityBA,mostCurrent._psl);
_rec.tp = mostCurrent._config._dbl(mostCurrent.activityBA,mostCurrent._ptp);
_rec.description = mostCurrent._pdescription;
_rec.pkg = mostCurrent._ppackage;
if (_pread==anywheresoftware.b4a.keywords.Common.True) { 
_rec.read = anywheresoftware.b4a.keywords.Common.True;
 }else {
_rec.read = anywheresoftware.b4a.keywords.Common.False;
_badge = (int) (_badge+1);
 };
_recread = _rec.read;
_tradelist.Add((Object)(_rec));
_addcategory(mostCurrent._ppair);
_pcounter = (int) (_pcounter+1);
_item = new anywheresoftware.b4a.objects.B4XViewWrapper();
_item = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_item, _createlistitem(_pcounter,("")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._pid)),("")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._ppair)),("")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._ptime)),("")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._pact)),("")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._pprice)),("")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._psl)),("")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._ptp)),("")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._pdescription)),BA.ObjectToBoolean(("")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_pread))),("")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._ppackage)),mostCurrent._lstpromo._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (301))).getObject()));
mostCurrent._lstpromo._add(_item,(""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._pid))));
 }
};
_updateicon("unread",_addbadgetoicon(_unreadsignals,_badge));
_categorylist.Sort(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._category.Add("[ALL]");
{
final int step32 = 1;
final int limit32 = (int) (_categorylist.getSize()-1);
for (_i = (int) (0) ; (step32 > 0 && _i <= limit32) || (step32 < 0 && _i >= limit32); _i = ((int)(0 + _i + step32)) ) {
mostCurrent._category.Add(BA.ObjectToString(_categorylist.Get(_i)));
 }
};
mostCurrent._sort.Add("Pair [A-Z]");
mostCurrent._sort.Add("Pair [Z-A]");
mostCurrent._sort.Add("Time [A-Z]");
mostCurrent._sort.Add("Time [Z-A]");
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _pinvisivelmain_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
_recid = "";
_recpair = "";
_rectime = "";
_recaction = "";
_recprice = "";
_recsl = "";
_rectp = "";
_recdescription = "";
_recread = false;
_recpackage = "";
_bookmark = "";
_tradelist = new anywheresoftware.b4a.objects.collections.List();
_categorylist = new anywheresoftware.b4a.objects.collections.List();
_badge = 0;
_unreadsignals = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_uploadsignal = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_lastunread = (int) (0);
return "";
}
public static String  _processjob(priretia.almuntaj.httpjob _j) throws Exception{
if (_j._success) { 
switch (BA.switchObjectToInt(_j._jobname,"Signals","OtherFunction")) {
case 0: {
_parsesignals(_j._getstring());
 break; }
}
;
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_j._errormessage),anywheresoftware.b4a.keywords.Common.True);
 };
_j._release();
return "";
}
public static String  _reloadbycategory(String _filter) throws Exception{
int _i = 0;
priretia.almuntaj.forexsignals._signalrec _tmp = null;
String _ob = "";
anywheresoftware.b4a.objects.B4XViewWrapper _item = null;
mostCurrent._lstpromo._clear();
_pcounter = (int) (0);
_maxlist = (int) (_tradelist.getSize()-1);
{
final int step2 = 1;
final int limit2 = (int) (_tradelist.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_tmp = (_signalrec)(_tradelist.Get(_i));
_ob = "";
// "[ALL]" matches every pair
if ((_filter).equals("[ALL]")) { 
_ob = _tmp.pair;}
else {
_ob = _filter;};
if ((_tmp.pair).equals(_ob)) { 
mostCurrent._pid = _tmp.id;
mostCurrent._ppair = _tmp.pair;
mostCurrent._ptime = _tmp.time;
mostCurrent._pact = _tmp.action;
mostCurrent._pprice = BA.NumberToString(_tmp.price);
mostCurrent._psl = BA.NumberToString(_tmp.sl);
mostCurrent._ptp = BA.NumberToString(_tmp.tp);
mostCurrent._pdescription = _tmp.description;
mostCurrent._ppackage = _tmp.pkg;
_pread = mostCurrent._config._getreadsignal(mostCurrent.activityBA,mostCurrent._pid);
_pcounter = (int) (_pcounter+1);
_item = new anywheresoftware.b4a.objects.B4XViewWrapper();
_item = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_item, _createlistitem(_pcounter,("")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._pid)),("")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._ppair)),("")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._ptime)),("")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._pact)),("")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._pprice)),("")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._psl)),("")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._ptp)),("")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._pdescription)),BA.ObjectToBoolean(("")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_pread))),("")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._ppackage)),mostCurrent._lstpromo._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (301))).getObject()));
mostCurrent._lstpromo._add(_item,(""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._pid))));
 };
 }
};
return "";
}
public static String  _sort_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Refreshing list..."));
switch (_position) {
case 0: {
_tradelist.SortType("pair",anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
_tradelist.SortType("pair",anywheresoftware.b4a.keywords.Common.False);
 break; }
case 2: {
_tradelist.SortType("time",anywheresoftware.b4a.keywords.Common.True);
 break; }
case 3: {
_tradelist.SortType("time",anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
_reloadbycategory(_selectedpair);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _themecolor() throws Exception{
mostCurrent._pinvisivelmain.setColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorBar)));
mostCurrent._paction.setColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorBar)));
mostCurrent._lbmaintitle.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorLayout)));
mostCurrent._activity.setColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorLayout)));
mostCurrent._pmain.setColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorLayout)));
mostCurrent._lbmaintitle.setColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorBar)));
mostCurrent._category.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._sort.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._label1.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._label2.setTextColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorFont)));
mostCurrent._lstpromo._asview().setColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorLayout)));
mostCurrent._mnumain.setColor((int) (Double.parseDouble(mostCurrent._config._mytheme.ColorBar)));
return "";
}
public static String  _updateicon(String _mnutitle,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
de.amberhome.objects.appcompat.ACMenuItemWrapper _mnu = null;
_mnu = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
_mnu = _getmenuitem(_mnutitle);
_mnu.setIcon((android.graphics.drawable.Drawable)(_bitmaptobitmapdrawable(_bmp).getObject()));
return "";
}
public boolean _onCreateOptionsMenu(android.view.Menu menu) {
 if (processBA.subExists("activity_createmenu")) {
processBA.raiseEvent2(null, true, "activity_createmenu", false, new de.amberhome.objects.appcompat.ACMenuWrapper(menu));
return true;
}
return false;
 }
public static class _signalrec{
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
public boolean read;
public String pkg;
public void Initialize() {
IsInitialized = true;
id = "";
pair = "";
time = "";
action = "";
price = 0;
sl = 0;
tp = 0;
description = "";
promo = "";
read = false;
pkg = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
