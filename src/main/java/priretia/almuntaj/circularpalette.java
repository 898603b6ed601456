/*
 * Builds a modal colour picker over an activity: a full-screen black panel holds a base panel with
 * a hue image, a brightness ring drawn around it on a canvas, a small cursor and OK/Cancel
 * buttons. _initialize must be called first; it lays out the views, paints the hue image and hides
 * the overlay. _getcolor redraws the ring for the current colour and shows the overlay. Palette
 * touches store the pixel under the finger in _selectedcolor, redraw the ring when the hue disc is
 * touched, and move the cursor. OK hides the overlay and calls "<event>_Result" on the caller's
 * module with the colour and its ARGB parts; Cancel only hides it.
 */
package priretia.almuntaj;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

public class circularpalette extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is built by reflection once and then shared by every
     * instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates the BA context only on first use, then resets all fields through class_globals, by
	 * reflection in shell mode or as a raised event otherwise; _initialize depends on this running
	 * before it assigns anything.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "priretia.almuntaj.circularpalette");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
             
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", circularpalette.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _closebtn = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cnvs = null;
/**
 * Centre and radii in pixels, set per orientation in _initialize: the hue disc lies inside _r1 and
 * the brightness ring between _r1 and _r2.
 */
public float _cx = 0f;
public float _cy = 0f;
public float _r1 = 0f;
public float _r2 = 0f;
/**
 * Current colour as an ARGB int; set to RGB(50,50,255) by _initialize and replaced on every
 * palette touch.
 */
public int _selectedcolor = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _colorbtn = null;
/**
 * Target module and event prefix for the "_Result" callback, both taken from _initialize.
 */
public Object _mymodule = null;
public anywheresoftware.b4a.objects.PanelWrapper _backpnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _basepnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _palette = null;
public anywheresoftware.b4a.objects.PanelWrapper _pltcursor = null;
public String _myname = "";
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
 * Touches on the full-screen overlay, registered under the event name "backpnl", arrive here and
 * are ignored.
 */
public String  _backpnl_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Replaces every view wrapper with a fresh, uninitialized one; _initialize initializes them
 * afterwards.
 */
public String  _class_globals() throws Exception{
_closebtn = new anywheresoftware.b4a.objects.ButtonWrapper();
_cnvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cx = 0f;
_cy = 0f;
_r1 = 0f;
_r2 = 0f;
_selectedcolor = 0;
_colorbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
_mymodule = new Object();
_backpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_basepnl = new anywheresoftware.b4a.objects.PanelWrapper();
_palette = new anywheresoftware.b4a.objects.PanelWrapper();
_pltcursor = new anywheresoftware.b4a.objects.PanelWrapper();
_myname = "";
return "";
}
public String  _closebtn_click() throws Exception{
_backpnl.setVisible(__c.False);
return "";
}
public String  _colorbtn_click() throws Exception{
_backpnl.setVisible(__c.False);
// The callback gets two arguments: the ARGB int and the four-element array [A, R, G, B] from
// _parsecolor.
__c.CallSubNew3(ba,_mymodule,_myname+"_Result",(Object)(_selectedcolor),(Object)(_parsecolor(_selectedcolor)));
return "";
}
/**
 * Paints the ring in 361 steps, i from 0 to 360, each a radial 4 px line at ±i/2 degrees, so each
 * half spans 0 to 180 degrees. For example a red channel of 50 gives a step of 205/360, about
 * 0.569; at i = 180 the right line's red is 255 - 102.5, truncated to 152.
 */
public String  _drawlum() throws Exception{
int[] _c = null;
double _kl = 0;
double _kg = 0;
double _kb = 0;
double _sl = 0;
double _sg = 0;
double _sb = 0;
int _i = 0;
int _color1 = 0;
int _color2 = 0;
// Only indexes 1 to 3 (red, green, blue) are used; alpha is ignored.
_c = _parsecolor(_selectedcolor);
_kl = (255-_c[(int) (1)])/(double)360;
_kg = (255-_c[(int) (2)])/(double)360;
_kb = (255-_c[(int) (3)])/(double)360;
_sl = _c[(int) (1)]/(double)360;
_sg = _c[(int) (2)]/(double)360;
_sb = _c[(int) (3)]/(double)360;
// right half of the ring fades from white to the selected colour, left half from black to it
{
final int step22 = 1;
final int limit22 = (int) (360);
for (_i = (int) (0); (step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22); _i = ((int)(0 + _i + step22))) {
_color1 = __c.Colors.RGB((int) (255-(_i*_kl)),(int) (255-(_i*_kg)),(int) (255-(_i*_kb)));
// x = cx + r·sin and y = cy - r·cos put angle 0 at the top, growing clockwise. At i = 0 both lines
// fall at the top and the black left line drawn next covers the white one; at i = 360 both reach
// the selected colour at the bottom.
_cnvs.DrawLine((float) (_cx+_r1*__c.SinD(_i/(double)2)),(float) (_cy-_r1*__c.CosD(_i/(double)2)),(float) (_cx+_r2*__c.SinD(_i/(double)2)),(float) (_cy-_r2*__c.CosD(_i/(double)2)),_color1,(float) (4));
_color2 = __c.Colors.RGB((int) (_i*_sl),(int) (_i*_sg),(int) (_i*_sb));
_cnvs.DrawLine((float) (_cx+_r1*__c.SinD(-_i/(double)2)),(float) (_cy-_r1*__c.CosD(-_i/(double)2)),(float) (_cx+_r2*__c.SinD(-_i/(double)2)),(float) (_cy-_r2*__c.CosD(-_i/(double)2)),_color2,(float) (4));
 }
};
// The canvas draws into the palette's bitmap; the view shows it only after being invalidated.
_palette.Invalidate();
return "";
}
public String  _getcolor() throws Exception{
// The ring is rebuilt from the last selection before the overlay is shown, so it matches the
// colour on the OK button.
_drawlum();
_backpnl.setVisible(__c.True);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _parent,Object _module,String _myevent,int _basecolor) throws Exception{
innerInitialize(_ba);
double _scale = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _rpc = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _sr = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dr = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_mymodule = _module;
_myname = _myevent;
// text scale: screen diagonal relative to a 430 x 800 dip reference screen
_scale = __c.Sqrt((__c.PerYToCurrent((float) (100),ba)*__c.PerYToCurrent((float) (100),ba)+__c.PerXToCurrent((float) (100),ba)*__c.PerXToCurrent((float) (100),ba))/(double)((__c.Power(430*__c.Density,2)+__c.Power(800*__c.Density,2))));
_backpnl.Initialize(ba,"backpnl");
_parent.AddView((android.view.View)(_backpnl.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_backpnl.setColor(__c.Colors.Black);
_basepnl.Initialize(ba,"");
_basepnl.setColor(_basecolor);
_palette.Initialize(ba,"palette");
_pltcursor.Initialize(ba,"");
_pltcursor.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"cursor.png").getObject()));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Light grey fill with 1%x rounded corners and a 0.5%x black border; _cd is initialized again
// below with the starting colour for the OK button.
_cd.Initialize2(__c.Colors.LightGray,__c.PerXToCurrent((float) (1),ba),__c.PerXToCurrent((float) (0.5),ba),__c.Colors.Black);
_closebtn.Initialize(ba,"closebtn");
_closebtn.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_closebtn.setTypeface(__c.Typeface.DEFAULT);
_closebtn.setText(BA.ObjectToCharSequence("Cancel"));
_closebtn.setTextColor(__c.Colors.Black);
_closebtn.setTextSize((float) (20*_scale));
// Colors.RGB sets alpha 255, so the starting selection is opaque.
_selectedcolor = __c.Colors.RGB((int) (50),(int) (50),(int) (255));
_cd.Initialize2(_selectedcolor,__c.PerXToCurrent((float) (1),ba),__c.PerXToCurrent((float) (0.5),ba),__c.Colors.Black);
_colorbtn.Initialize(ba,"colorbtn");
_colorbtn.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_colorbtn.setText(BA.ObjectToCharSequence("OK"));
_colorbtn.setTypeface(__c.Typeface.DEFAULT);
_colorbtn.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.CENTER_HORIZONTAL));
_colorbtn.setTextSize((float) (20*_scale));
_rpc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The hue image from assets is copied whole (_sr) into the destination rectangle _dr set below.
_rpc.Initialize(__c.File.getDirAssets(),"RPC.png");
_sr = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_dr = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_sr.Initialize((int) (0),(int) (0),_rpc.getWidth(),_rpc.getHeight());
// portrait
if (_parent.getWidth()<_parent.getHeight()) { 
_backpnl.AddView((android.view.View)(_basepnl.getObject()),__c.PerXToCurrent((float) (10),ba),__c.PerYToCurrent((float) (10),ba),__c.PerXToCurrent((float) (80),ba),__c.PerXToCurrent((float) (95),ba));
_basepnl.AddView((android.view.View)(_palette.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (80),ba),__c.PerXToCurrent((float) (80),ba));
_cx = __c.PerXToCurrent((float) (40),ba);
_cy = __c.PerXToCurrent((float) (40),ba);
_r1 = __c.PerXToCurrent((float) (30),ba);
_r2 = __c.PerXToCurrent((float) (40),ba);
// The cursor is 2%x square and starts inside the hue disc, 15%x left of and 7%x below the centre;
// touches move it later.
_basepnl.AddView((android.view.View)(_pltcursor.getObject()),(int) (_cx-__c.PerXToCurrent((float) (15),ba)),(int) (_cy+__c.PerXToCurrent((float) (7),ba)),__c.PerXToCurrent((float) (2),ba),__c.PerXToCurrent((float) (2),ba));
_dr.Initialize(__c.PerXToCurrent((float) (10),ba),__c.PerXToCurrent((float) (10),ba),__c.PerXToCurrent((float) (70),ba),__c.PerXToCurrent((float) (70),ba));
// Both buttons sit below the square palette at 80%x, 20%x wide and 11%x tall, OK at the left and
// Cancel at the right.
_basepnl.AddView((android.view.View)(_colorbtn.getObject()),__c.PerXToCurrent((float) (5),ba),__c.PerXToCurrent((float) (80),ba),__c.PerXToCurrent((float) (20),ba),__c.PerXToCurrent((float) (11),ba));
_basepnl.AddView((android.view.View)(_closebtn.getObject()),__c.PerXToCurrent((float) (55),ba),__c.PerXToCurrent((float) (80),ba),__c.PerXToCurrent((float) (20),ba),__c.PerXToCurrent((float) (11),ba));
 }else {
// Landscape uses the same layout in %y units, with the base panel centred horizontally: left =
// 50%x - 40%y, width 80%y.
_backpnl.AddView((android.view.View)(_basepnl.getObject()),(int) (__c.PerXToCurrent((float) (50),ba)-__c.PerYToCurrent((float) (40),ba)),(int) (0),__c.PerYToCurrent((float) (80),ba),__c.PerYToCurrent((float) (95),ba));
_basepnl.AddView((android.view.View)(_palette.getObject()),(int) (0),(int) (0),__c.PerYToCurrent((float) (80),ba),__c.PerYToCurrent((float) (80),ba));
_cx = __c.PerYToCurrent((float) (40),ba);
_cy = __c.PerYToCurrent((float) (40),ba);
_r1 = __c.PerYToCurrent((float) (30),ba);
_r2 = __c.PerYToCurrent((float) (40),ba);
_basepnl.AddView((android.view.View)(_pltcursor.getObject()),(int) (_cx-__c.PerYToCurrent((float) (15),ba)),(int) (_cy+__c.PerYToCurrent((float) (7),ba)),__c.PerYToCurrent((float) (2),ba),__c.PerYToCurrent((float) (2),ba));
_dr.Initialize(__c.PerYToCurrent((float) (10),ba),__c.PerYToCurrent((float) (10),ba),__c.PerYToCurrent((float) (70),ba),__c.PerYToCurrent((float) (70),ba));
_basepnl.AddView((android.view.View)(_colorbtn.getObject()),__c.PerYToCurrent((float) (5),ba),__c.PerYToCurrent((float) (80),ba),__c.PerYToCurrent((float) (20),ba),__c.PerYToCurrent((float) (11),ba));
_basepnl.AddView((android.view.View)(_closebtn.getObject()),__c.PerYToCurrent((float) (55),ba),__c.PerYToCurrent((float) (80),ba),__c.PerYToCurrent((float) (20),ba),__c.PerYToCurrent((float) (11),ba));
 };
// The palette already has its size, so the canvas bitmap covers the whole square that touch
// coordinates are checked against.
_cnvs.Initialize((android.view.View)(_palette.getObject()));
// The hue image is drawn only once, here; _drawlum later repaints only the ring around it.
_cnvs.DrawBitmap((android.graphics.Bitmap)(_rpc.getObject()),_sr.getObject(),_dr.getObject());
// The overlay stays hidden until _getcolor.
_backpnl.setVisible(__c.False);
return "";
}
/**
 * Down, move and up actions are all handled alike, so dragging keeps updating the selection.
 */
public String  _palette_touch(int _action,float _x,float _y) throws Exception{
int _pl = 0;
int[] _c = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
// A finger dragged past the palette's edge still sends moves: those outside the bitmap are ignored.
if (_x<0 || _y<0 || _x>=_cnvs.getBitmap().getWidth() || _y>=_cnvs.getBitmap().getHeight()) { 
return "";};
// Reads the ARGB value already drawn at the touch point, from either the hue image or the ring.
_pl = _cnvs.getBitmap().GetPixel((int) (_x),(int) (_y));
_c = new int[(int) (4)];
;
// Same channel split as _parsecolor, but alpha at index 0 is left 0 because only red, green and
// blue are needed.
_c[(int) (1)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_pl,(int) (0xff0000)),(int) (16));
_c[(int) (2)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_pl,(int) (0xff00)),(int) (8));
_c[(int) (3)] = __c.Bit.And(_pl,(int) (0xff));
_selectedcolor = _pl;
// a touch inside the inner circle picks a new hue, so the brightness ring is redrawn
if (__c.Sqrt((_cx-_x)*(_cx-_x)+(_cy-_y)*(_cy-_y))<_r1) { 
_drawlum();};
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A red + green + blue sum above 240 gives black text and border, otherwise white: RGB(50,50,255)
// sums to 355 and gets black, RGB(80,80,80) sums to exactly 240 and gets white.
if (_c[(int) (1)]+_c[(int) (2)]+_c[(int) (3)]>240) { 
_colorbtn.setTextColor(__c.Colors.Black);
_d.Initialize2(_selectedcolor,__c.PerXToCurrent((float) (1),ba),__c.PerXToCurrent((float) (0.5),ba),__c.Colors.Black);
 }else {
_colorbtn.setTextColor(__c.Colors.White);
_d.Initialize2(_selectedcolor,__c.PerXToCurrent((float) (1),ba),__c.PerXToCurrent((float) (0.5),ba),__c.Colors.White);
 };
_colorbtn.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
// Centres the cursor on the touch point and keeps its size.
_pltcursor.SetLayout((int) (_x-_pltcursor.getWidth()/(double)2),(int) (_y-_pltcursor.getHeight()/(double)2),_pltcursor.getWidth(),_pltcursor.getHeight());
return "";
}
/**
 * Returns [A, R, G, B], each 0 to 255. 0xFF3232FF gives [255, 50, 50, 255]; the unsigned shift
 * keeps alpha at 255 rather than letting the sign bit make it negative.
 */
public int[]  _parsecolor(int _clr) throws Exception{
int[] _c = null;
_c = new int[(int) (4)];
;
_c[(int) (0)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_clr,(int) (0xff000000)),(int) (24));
_c[(int) (1)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_clr,(int) (0xff0000)),(int) (16));
_c[(int) (2)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_clr,(int) (0xff00)),(int) (8));
_c[(int) (3)] = __c.Bit.And(_clr,(int) (0xff));
return _c;
}
            @Override
            public Object callSub(String sub, Object sender, Object[] args) throws Exception {
                BA.senderHolder.set(sender);
                return BA.SubDelegator.SubNotFound;
            }
/**
 * Exposes the full-screen overlay panel, which holds every other view, as a generic view wrapper.
 */
public ConcreteViewWrapper  _asview() throws Exception{
return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_backpnl.getObject()));
}
}
