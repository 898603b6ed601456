/*
 * Shows a colour wheel over the caller's activity and reports back by raising color_result on the
 * caller's module: true after a pick, false after cancel. _initialize binds the host activity.
 * _showasync keeps the callback module, builds the palette, loads the title layout and redirects
 * the close button to cancel_event. A pick arrives at _cp_result, which stores the colour in
 * _colorresult. Both _cp_result and _cancel_event end in _close, which removes the palette's back
 * panel and then raises the event, so _initialize must run before _showasync, and _showasync
 * before either result.
 */
package priretia.almuntaj;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class colorwheeldialog extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it: the first instance to initialize fills it by reflecting
     * on the class, and later ones reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The BA is built once per instance, but class_globals below runs on every call, so
        // initializing again resets the palette, the views and _colorresult.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "priretia.almuntaj.colorwheeldialog");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", colorwheeldialog.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
            @Override
            public Object callSub(String sub, Object sender, Object[] args) throws Exception {
                BA.senderHolder.set(sender);
                // Returns SubNotFound for every name, so no sub is dispatched from here.
                return BA.SubDelegator.SubNotFound;
            }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set only by _cp_result; after a cancel it keeps its earlier value.
 */
public int _colorresult = 0;
public Object _callback = null;
public anywheresoftware.b4a.objects.ActivityWrapper _parent = null;
public priretia.almuntaj.circularpalette _cp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcolors = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnloverlay = null;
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
public priretia.almuntaj.profile _profile = null;
public priretia.almuntaj.register _register = null;
public priretia.almuntaj.subscribe _subscribe = null;
public priretia.almuntaj.starter _starter = null;
public priretia.almuntaj.firebasemessaging _firebasemessaging = null;
public priretia.almuntaj.multipartpost _multipartpost = null;
public priretia.almuntaj.httputils2service _httputils2service = null;
/**
 * The close button's listener, set in _showasync, raises the event named cancel, which lands here.
 */
public Object  _cancel_event(String _methodname,Object[] _args) throws Exception{
_close(__c.False);
return null;
}
public String  _class_globals() throws Exception{
_colorresult = 0;
_callback = new Object();
_cp = new priretia.almuntaj.circularpalette();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlcolors = new anywheresoftware.b4a.objects.PanelWrapper();
_pnloverlay = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Needs _cp and _callback from _showasync; the panel is removed before the event is raised, so the
 * picker is already gone when the caller handles color_result.
 */
public String  _close(boolean _success) throws Exception{
_cp._backpnl.RemoveView();
BA.moduleBA(_callback).raiseEventFromUI(this,"color_result",_success);
return "";
}
public String  _cp_result(int _color,int[] _argb) throws Exception{
_colorresult = _color;
_close(__c.True);
return "";
}
// The picker is drawn over the root of the caller's activity.
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_parent = new anywheresoftware.b4a.objects.ActivityWrapper(_ba,"");
return "";
}
// circularpalette is the wheel, its OK and Cancel; the wheelpicker layout adds the title and the square the wheel sits in.
public String  _showasync(Object _callbackmodule,String _title) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_callback = _callbackmodule;
// The "cp" prefix is what makes the palette's result event arrive at _cp_result.
_cp._initialize(ba,_parent,this,"cp",__c.Colors.White);
// Loading the layout binds _lbltitle and _pnlcolors, so it must come before the next two lines.
_cp._backpnl.LoadLayout("wheelpicker",ba);
_lbltitle.setText(BA.ObjectToCharSequence(_title));
// Aligns the wheel with the square reserved for it in the layout.
_cp._basepnl.setTop(_pnlcolors.getTop());
// circularpalette's Cancel only hides it: the caller is told too.
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(_cp._closebtn.getObject());
// Replaces the button's click listener with a proxy that raises the cancel event.
_jo.RunMethod("setOnClickListener",new Object[]{_jo.CreateEventFromUI(ba,"android.view.View$OnClickListener","cancel",__c.Null)});
// The outcome comes later, through _cp_result or _cancel_event.
_cp._getcolor();
return "";
}
}
