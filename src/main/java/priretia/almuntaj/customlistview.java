/*
 * A vertical list inside a designer view. _designercreateview adds a ScrollView with one inner
 * panel to the base, and each added item lives in its own holder panel on that inner panel.
 * Holders are stacked using _contentheight, which also sets the inner panel's height and therefore
 * the scroll range. Indexes are positions among the inner panel's children, that is, the order in
 * which items were added; _clear empties the panel and resets the height. _designercreateview must
 * run before the other methods, since _sv and the inner panel are created there.
 */
package priretia.almuntaj;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances and filled by the first instance to initialize.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "priretia.almuntaj.customlistview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", customlistview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
            @Override
            public Object callSub(String sub, Object sender, Object[] args) throws Exception {
                BA.senderHolder.set(sender);
                // No sub is dispatched here for any name.
                return BA.SubDelegator.SubNotFound;
            }

 public anywheresoftware.b4a.keywords.Common __c = null;
public B4XViewWrapper _mbase = null;
public android.widget.ScrollView _sv = null;
public PanelWrapper _panel = null;
/**
 * The sum of the added item heights, which is where the next holder's top goes.
 */
public int _contentheight = 0;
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
public String  _class_globals() throws Exception{
_mbase = new B4XViewWrapper();
_sv = null;
_panel = new PanelWrapper();
_contentheight = 0;
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * The designer view (base) gets a vertical ScrollView that fills it and follows its size; the
 * ScrollView holds one panel in which the items are stacked.
 */
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase.setObject(_base);
// The ScrollView is added with -1 (MATCH_PARENT) in both directions at 0,0, so it fills the base
// and follows its size.
_sv = new android.widget.ScrollView(((android.view.View) _base).getContext());
((android.view.ViewGroup) _base).addView(_sv,new android.widget.AbsoluteLayout.LayoutParams(-1,-1,0,0));
_panel.Initialize(ba,"");
// Full width, with height 0 until items are added.
_sv.addView((android.view.View)(_panel.getObject()),new android.widget.FrameLayout.LayoutParams(-1,0));
return "";
}
// Each item goes into a new panel as tall as the item, below the others; the item is its child 0.
public String  _add(B4XViewWrapper _item,Object _value) throws Exception{
android.view.View _v = (android.view.View) _item.getObject();
// The item must already carry layout params; their width and height size its holder.
int _w = _v.getLayoutParams().width;
int _h = _v.getLayoutParams().height;
// Each holder is placed at top _contentheight: with items 100 and 60 high, the first sits at top
// 0, the second at top 100, and the content height becomes 160.
PanelWrapper _p = new PanelWrapper();
_p.Initialize(ba,"");
((android.view.ViewGroup) _panel.getObject()).addView((android.view.View)(_p.getObject()),new android.widget.AbsoluteLayout.LayoutParams(-1,_h,0,_contentheight));
// The item must not have a parent yet, because Android rejects a view with two parents.
_p.AddView(_v,(int) (0),(int) (0),_w,_h);
_setcontentheight((int) (_contentheight+_h));
return "";
}
public String  _setcontentheight(int _height) throws Exception{
// The inner panel's height is the ScrollView's scroll range, and requestLayout makes the change
// take effect.
_contentheight = _height;
((android.view.View) _panel.getObject()).getLayoutParams().height = _height;
((android.view.View) _panel.getObject()).requestLayout();
return "";
}
public String  _clear() throws Exception{
((android.view.ViewGroup) _panel.getObject()).removeAllViews();
// The holders and their items are gone, so height 0 makes the next add start at the top.
_setcontentheight((int) (0));
return "";
}
// Returns the item passed to _add.
public B4XViewWrapper  _getpanel(int _index) throws Exception{
// The index must be between 0 and size minus 1.
return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), ((android.view.ViewGroup) ((android.view.ViewGroup) _panel.getObject()).getChildAt(_index)).getChildAt(0));
}
// Walks up from the view to the item holding it; -1 if the view is not in the list.
public int  _getitemfromview(B4XViewWrapper _v) throws Exception{
Object _x = _v.getObject();
// Stops at the holder, which is a direct child of the inner panel, or when the parent is no longer
// a View.
while (_x instanceof android.view.View && ((android.view.View) _x).getParent() != _panel.getObject()) {
_x = ((android.view.View) _x).getParent();
 }
if (_x instanceof android.view.View) { 
return ((android.view.ViewGroup) _panel.getObject()).indexOfChild((android.view.View) _x);};
return (int) (-1);
}
public int  _getsize() throws Exception{
return ((android.view.ViewGroup) _panel.getObject()).getChildCount();
}
public String  _scrolltoitem(int _index) throws Exception{
// Uses the holder's top, so the list scrolls to where the item was laid out.
_sv.scrollTo((int) (0),((android.view.ViewGroup) _panel.getObject()).getChildAt(_index).getTop());
return "";
}
public B4XViewWrapper  _asview() throws Exception{
return _mbase;
}
}
