/*
 * Opens and maintains the app's local SQLite database of theme colours, login state, settings and
 * per-item read flags, and moves values between its rows and fields held by the dashboard module
 * and shared static records. _process_globals must run first, because the collections, the SQL
 * handle and the database file name start null or empty until it sets them. _servicecreate then
 * opens the file, or calls _createdb to rebuild the tables with default rows when the file or its
 * Version setting is missing. Readers such as _getlogin and _gettheme copy the first row into
 * globals, and writers such as _setlogin and _settheme push those globals back through dbutils.
 * Small helpers for number parsing, image fitting, screen transitions and an in-memory barcode
 * list sit alongside.
 */
package priretia.almuntaj;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

/**
 * Members are static apart from the module references below; calls into dbutils and dashboard are
 * made through those fields on mostCurrent.
 */
public class config {
	private static config mostCurrent = new config();
	public static String _gversion = "";
	/**
	 * Theme most recently loaded by _gettheme or set up by _setuptheme. Both assign the _colours
	 * object itself, so after either call the two fields name one object and changes to _colours
	 * show through here.
	 */
	public static config._theme _mytheme = null;
	/**
	 * One database handle serves every query in this module; it is opened in _servicecreate or
	 * _createdb.
	 */
	public static SQL _sql = null;
	public static List _listofcolours = null;
	public static config._theme _colours = null;
	/**
	 * _rectheme, _recsetting and _reclogin are scratch records: each writer re-initializes one,
	 * fills it and hands it to dbutils, so their contents reflect only the last write.
	 */
	public static Map _rectheme = null;
	public static List _listofsettings = null;
	public static Map _recsetting = null;
	public static List _listoflogin = null;
	public static Map _reclogin = null;
	/**
	 * Holds the last answer from _getreadsignal or _setsignalread; _tradesread plays the same part
	 * for trades.
	 */
	public static boolean _signalread = false;
	public static boolean _tradesread = false;
	public static List _listofbarcodes = null;
	public static Map _recbarcode = null;
	/**
	 * Database file name under the internal directory, set by _process_globals.
	 */
	public static String _checkdb = "";
	public anywheresoftware.b4a.keywords.Common __c = null;
	public main _main = null;
	public addsignal _addsignal = null;
	public addtrades _addtrades = null;
	public contact _contact = null;
	public dashboard _dashboard = null;
	public dbutils _dbutils = null;
	public editshownsignal _editshownsignal = null;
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
 * Code modules are used only through their static methods, so asking for an instance fails.
 */
public static Object getObject() {
	throw new RuntimeException("Code module does not support this method.");
}
// Deletes any existing database file and recreates it with default tables and rows.
public static String  _createdb(BA _ba) throws Exception{
// Deleting first means a rebuild keeps no rows or columns from an older file; the Initialize call
// with true then creates an empty one.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_checkdb);
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_checkdb,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dbutils._createtable(_ba,_sql,"Theme",anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("ColorLayout"),(Object)(mostCurrent._dbutils._db_text),(Object)("ColorFont"),(Object)(mostCurrent._dbutils._db_text),(Object)("ColorBadge"),(Object)(mostCurrent._dbutils._db_text),(Object)("ColorPanel"),(Object)(mostCurrent._dbutils._db_text),(Object)("ColorBar"),(Object)(mostCurrent._dbutils._db_text),(Object)("ColorSpinner"),(Object)(mostCurrent._dbutils._db_text)}),"");
// Each table is filled right after it is created, so the default rows exist before anything reads
// them. Trades is not created here; _getreadtrades creates it from its catch path the first time
// its query fails.
_setuptheme(_ba);
mostCurrent._dbutils._createtable(_ba,_sql,"Login",anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("LoggedIn"),(Object)(mostCurrent._dbutils._db_text),(Object)("Verified"),(Object)(mostCurrent._dbutils._db_text),(Object)("Expiry"),(Object)(mostCurrent._dbutils._db_text),(Object)("UserName"),(Object)(mostCurrent._dbutils._db_text),(Object)("FullName"),(Object)(mostCurrent._dbutils._db_text),(Object)("Mobile"),(Object)(mostCurrent._dbutils._db_text),(Object)("Email"),(Object)(mostCurrent._dbutils._db_text),(Object)("Profile"),(Object)(mostCurrent._dbutils._db_text),(Object)("Role"),(Object)(mostCurrent._dbutils._db_text),(Object)("Package"),(Object)(mostCurrent._dbutils._db_text)}),"");
_setuplogin(_ba);
mostCurrent._dbutils._createtable(_ba,_sql,"Settings",anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("Parameter"),(Object)(mostCurrent._dbutils._db_text),(Object)("Value"),(Object)(mostCurrent._dbutils._db_text)}),"");
_setupsettings(_ba);
// Signals gets no default rows; its rows appear as _getreadsignal meets new IDs.
_createtablesignals(_ba);
return "";
}
/**
 * Called by _createdb and again by _getreadsignal's catch block after a failed lookup.
 */
public static String  _createtablesignals(BA _ba) throws Exception{
mostCurrent._dbutils._createtable(_ba,_sql,"Signals",anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("ID"),(Object)(mostCurrent._dbutils._db_text),(Object)("Read"),(Object)(mostCurrent._dbutils._db_text)}),"ID");
return "";
}
/**
 * Its only caller here is the catch block of _getreadtrades.
 */
public static String  _createtabletrades(BA _ba) throws Exception{
mostCurrent._dbutils._createtable(_ba,_sql,"Trades",anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("ID"),(Object)(mostCurrent._dbutils._db_text),(Object)("Read"),(Object)(mostCurrent._dbutils._db_text)}),"ID");
return "";
}
/**
 * Returns the field itself, so the caller holds the same list that later _setbarcodelist calls add
 * to.
 */
public static List  _getbarcodelist(BA _ba) throws Exception{
return _listofbarcodes;
}
// Parses a number after removing thousands separators; non-numeric input gives 0.
public static double  _dbl(BA _ba,String _string) throws Exception{
// Commas are stripped before the check, so "1,234.5" becomes "1234.5" and parses to 1234.5. Text
// such as "abc" fails IsNumber and yields 0 instead of throwing.
_string = _string.replace(",","");
if (anywheresoftware.b4a.keywords.Common.IsNumber(_string)) { 
return (double)(Double.parseDouble(_string));
 }else {
return (double)(0);
 }
}
public static String  _getlocalversion(BA _ba) throws Exception{
SQL.CursorWrapper _cursor = null;
_cursor = new SQL.CursorWrapper();
// The version is kept as a Parameter/Value pair written by _setupsettings.
_cursor.setObject(_sql.ExecQuery("SELECT * FROM Settings WHERE Parameter = 'Version'"));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
// Column 1 is Value, because Settings was created with Parameter then Value and SELECT * keeps
// that order.
mostCurrent._dashboard._glocalversion /*String*/ = _cursor.GetString2((int) (1));
 }else {
// _servicecreate treats an empty version as the signal to rebuild, so a missing row and an empty
// Value lead to the same result.
mostCurrent._dashboard._glocalversion /*String*/ = "";
 };
_cursor.Close();
return "";
}
public static String  _getlogin(BA _ba) throws Exception{
SQL.CursorWrapper _cursor = null;
_cursor = new SQL.CursorWrapper();
// Only the first row is read. The indices below follow the order the Login columns were declared
// in _createdb, from LoggedIn at 0 to Package at 9.
_cursor.setObject(_sql.ExecQuery("SELECT * FROM Login"));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
// Only the exact text "NO" means logged out; any other value, including "no" or an empty string,
// counts as logged in.
if ((_cursor.GetString2((int) (0))).equals("NO")) { 
mostCurrent._dashboard._gloggedin /*boolean*/ = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._dashboard._gloggedin /*boolean*/ = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._dashboard._gverified /*String*/ = _cursor.GetString2((int) (1));
mostCurrent._dashboard._gexpiry /*String*/ = _cursor.GetString2((int) (2));
mostCurrent._dashboard._guser /*String*/ = _cursor.GetString2((int) (3));
mostCurrent._dashboard._gusername /*String*/ = _cursor.GetString2((int) (4));
mostCurrent._dashboard._gmobile /*String*/ = _cursor.GetString2((int) (5));
mostCurrent._dashboard._guseremail /*String*/ = _cursor.GetString2((int) (6));
mostCurrent._dashboard._gprofilepic /*String*/ = _cursor.GetString2((int) (7));
mostCurrent._dashboard._grole /*String*/ = _cursor.GetString2((int) (8));
// Package is stored as text, so it goes through _cint, and a non-numeric value becomes 0.
mostCurrent._dashboard._gpackage /*int*/ = config._cint(_ba,_cursor.GetString2((int) (9)));
 }else {
// With no Login row, the dashboard globals are reset to logged-out, empty values rather than left
// as they were.
mostCurrent._dashboard._gloggedin /*boolean*/ = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._dashboard._gverified /*String*/ = "";
mostCurrent._dashboard._gexpiry /*String*/ = "";
mostCurrent._dashboard._guser /*String*/ = "";
mostCurrent._dashboard._gusername /*String*/ = "";
mostCurrent._dashboard._gmobile /*String*/ = "";
mostCurrent._dashboard._guseremail /*String*/ = "";
mostCurrent._dashboard._gprofilepic /*String*/ = "";
mostCurrent._dashboard._grole /*String*/ = "";
mostCurrent._dashboard._gpackage /*int*/ = (int) (0);
 };
_cursor.Close();
return "";
}
// Returns whether the signal was read; unknown IDs are stored as unread.
public static boolean  _getreadsignal(BA _ba,String _id) throws Exception{
boolean _result = false;
SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.collections.List _listofrecords = null;
anywheresoftware.b4a.objects.collections.Map _mrecord = null;
try { _cursor = new SQL.CursorWrapper();
// The ID is passed as a bound parameter, so IDs containing quotes need no escaping.
_cursor.setObject(_sql.ExecQuery2("SELECT Read FROM Signals WHERE ID = ?",new String[]{String.valueOf(_id)}));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
// Read is stored as text: "1" means read, and anything else, including "0", means unread.
if ((_cursor.GetString2((int) (0))).equals("1")) { 
_signalread = anywheresoftware.b4a.keywords.Common.True;
 }else {
_signalread = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
_signalread = anywheresoftware.b4a.keywords.Common.False;
// The first sighting of an ID records it as unread, so a later _setsignalread has a row to update.
_listofrecords = new anywheresoftware.b4a.objects.collections.List();
_mrecord = new anywheresoftware.b4a.objects.collections.Map();
_listofrecords.Initialize();
_mrecord.Initialize();
_mrecord.Put((Object)("ID"),(Object)(_id));
_mrecord.Put((Object)("Read"),(Object)("0"));
_listofrecords.Add(_mrecord.getObject());
mostCurrent._dbutils._insertmaps(_ba,_sql,"Signals",_listofrecords);
 };
_cursor.Close();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// Any failure of the lookup lands here. The table is created if missing and the call answers
// unread, but the ID is not inserted until a later call finds no row.
_createtablesignals(_ba);
_signalread = anywheresoftware.b4a.keywords.Common.False;
 };
// The shared _signalread field is left holding this same answer.
_result = _signalread;
return _result;
}
// Returns whether the trade was read; unknown IDs are stored as unread.
public static boolean  _getreadtrades(BA _ba,String _id) throws Exception{
boolean _result = false;
SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.collections.List _listofrecords = null;
anywheresoftware.b4a.objects.collections.Map _mrecord = null;
try { _cursor = new SQL.CursorWrapper();
// Same scheme as _getreadsignal, applied to the Trades table.
_cursor.setObject(_sql.ExecQuery2("SELECT Read FROM Trades WHERE ID = ?",new String[]{String.valueOf(_id)}));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
if ((_cursor.GetString2((int) (0))).equals("1")) { 
_tradesread = anywheresoftware.b4a.keywords.Common.True;
 }else {
_tradesread = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
_tradesread = anywheresoftware.b4a.keywords.Common.False;
_listofrecords = new anywheresoftware.b4a.objects.collections.List();
_mrecord = new anywheresoftware.b4a.objects.collections.Map();
_listofrecords.Initialize();
_mrecord.Initialize();
_mrecord.Put((Object)("ID"),(Object)(_id));
_mrecord.Put((Object)("Read"),(Object)("0"));
_listofrecords.Add(_mrecord.getObject());
mostCurrent._dbutils._insertmaps(_ba,_sql,"Trades",_listofrecords);
 };
_cursor.Close();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// Because _createdb never creates Trades, this path is how the table first comes to exist.
_createtabletrades(_ba);
_tradesread = anywheresoftware.b4a.keywords.Common.False;
 };
_result = _tradesread;
return _result;
}
// Loads the theme colours, falling back to defaults for empty or missing values.
public static String  _gettheme(BA _ba) throws Exception{
SQL.CursorWrapper _cursor = null;
// Clearing _colours first empties every field, so any column the row leaves empty falls back to a
// default below; this also clears _mytheme while the two share one object.
_colours.Initialize();
_cursor = new SQL.CursorWrapper();
_cursor.setObject(_sql.ExecQuery("SELECT ColorLayout, ColorFont, ColorBadge, ColorPanel, ColorBar, ColorSpinner FROM Theme"));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
// Indices follow the SELECT list: 0 Layout, 1 Font, 2 Badge, 3 Panel, 4 Bar, 5 Spinner.
_colours.ColorBadge /*String*/ = _cursor.GetString2((int) (2));
if ((_colours.ColorBadge /*String*/ ).equals("")) { 
_colours.ColorBadge /*String*/  = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
_colours.ColorBar /*String*/ = _cursor.GetString2((int) (4));
if ((_colours.ColorBar /*String*/ ).equals("")) { 
_colours.ColorBar /*String*/  = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
_colours.ColorFont /*String*/ = _cursor.GetString2((int) (1));
if ((_colours.ColorFont /*String*/ ).equals("")) { 
_colours.ColorFont /*String*/  = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Blue);
 };
_colours.ColorLayout /*String*/ = _cursor.GetString2((int) (0));
if ((_colours.ColorLayout /*String*/ ).equals("")) { 
_colours.ColorLayout /*String*/  = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
_colours.ColorPanel /*String*/ = _cursor.GetString2((int) (3));
if ((_colours.ColorPanel /*String*/ ).equals("")) { 
_colours.ColorPanel /*String*/  = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
_colours.ColorSpinner /*String*/ = _cursor.GetString2((int) (5));
if ((_colours.ColorSpinner /*String*/ ).equals("")) { 
_colours.ColorSpinner /*String*/  = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Blue);
 };
 }else {
// Without a Theme row, the same defaults _setuptheme writes are used: white layout, blue font and
// spinner, and grey badge, panel and bar.
_colours.ColorBadge /*String*/  = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_colours.ColorBar /*String*/  = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_colours.ColorFont /*String*/  = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_colours.ColorLayout /*String*/  = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White);
_colours.ColorPanel /*String*/  = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_colours.ColorSpinner /*String*/  = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Blue);
 };
_cursor.Close();
// Assigns the object itself, so _mytheme and _colours now name the same theme.
_mytheme = _colours;
return "";
}
/**
 * Prepares the shared list for _setbarcodelist and drops any barcodes gathered so far.
 */
public static String  _initializebarcodes(BA _ba) throws Exception{
_recbarcode.Initialize();
_listofbarcodes.Initialize();
return "";
}
// Shrinks the view to the bitmap's aspect ratio and centres it in its former bounds.
public static String  _loadimage(BA _ba,anywheresoftware.b4a.objects.ImageViewWrapper _imgview,String _dir,String _file) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _myimage = null;
double _yscaleratio = 0;
double _ypercent = 0;
double _spaceybottom = 0;
double _newtop = 0;
double _xscaleratio = 0;
double _xpercent = 0;
double _spacexleft = 0;
double _newleft = 0;
try { _myimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_myimage.Initialize(_dir,_file);
// Compares aspect ratios. A bitmap wider than the view keeps the view's width and loses height;
// otherwise it keeps the height and loses width. Equal ratios take the second branch and leave the
// size as it was, up to rounding.
if (((double)(_myimage.getWidth())/(double)_myimage.getHeight())>((double)(_imgview.getWidth())/(double)_imgview.getHeight())) { 
_yscaleratio = 0;
_ypercent = 0;
_spaceybottom = 0;
_newtop = 0;
// Example: a 400x200 bitmap in a 300x300 view gives a ratio of 0.5, a new height of 150, and
// (300-150)/2 = 75 added to the top, so the image sits centred in the old box.
_yscaleratio = (double)(_myimage.getHeight())/(double)_myimage.getWidth();
_ypercent = (int) (_yscaleratio*_imgview.getWidth());
_spaceybottom = (int) ((_imgview.getHeight()-_ypercent)/(double)2);
_newtop = _spaceybottom;
_imgview.setHeight((int) (_ypercent));
_imgview.setTop((int) (_imgview.getTop()+_newtop));
 }else {
_xscaleratio = 0;
_xpercent = 0;
_spacexleft = 0;
_newleft = 0;
_xscaleratio = (double)(_myimage.getWidth())/(double)_myimage.getHeight();
// Example: a 200x400 bitmap in a 300x300 view gives a ratio of 0.5, a width of 150, and 75 added
// to the left.
_xpercent = (int) (_xscaleratio*_imgview.getHeight());
_spacexleft = (int) ((_imgview.getWidth()-_xpercent)/(double)2);
_newleft = _spacexleft;
_imgview.setWidth((int) (_xpercent));
_imgview.setLeft((int) (_imgview.getLeft()+_newleft));
 };
// FILL stretches the bitmap to the new bounds, which already match its ratio, so the picture keeps
// its proportions.
_imgview.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imgview.setBitmap((android.graphics.Bitmap)(_myimage.getObject()));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// A file that cannot be loaded ends here with only a log line. The view keeps its old size,
// because the resize comes after the load.
anywheresoftware.b4a.keywords.Common.LogImpl("44390930",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
 };
return "";
}
public static String  _process_globals() throws Exception{
// This version name is what _setupsettings stores as the Version setting.
_gversion = anywheresoftware.b4a.keywords.Common.Application.getVersionName();
_mytheme = new config._theme();
_sql = new SQL();
_listofcolours = new anywheresoftware.b4a.objects.collections.List();
_colours = new config._theme();
_rectheme = new anywheresoftware.b4a.objects.collections.Map();
_listofsettings = new anywheresoftware.b4a.objects.collections.List();
_recsetting = new anywheresoftware.b4a.objects.collections.Map();
_listoflogin = new anywheresoftware.b4a.objects.collections.List();
_reclogin = new anywheresoftware.b4a.objects.collections.Map();
_signalread = false;
_tradesread = false;
_listofbarcodes = new anywheresoftware.b4a.objects.collections.List();
_recbarcode = new anywheresoftware.b4a.objects.collections.Map();
// Joined with the internal directory by the File calls in _createdb and _servicecreate.
_checkdb = "/almuntaj.db";
return "";
}
// Parses an integer after removing thousands separators; non-numeric input gives 0.
public static int  _cint(BA _ba,String _string) throws Exception{
_string = _string.replace(",","");
if (anywheresoftware.b4a.keywords.Common.IsNumber(_string)) { 
// The cast drops the fraction toward zero: "1,234.9" becomes 1234 and "-2.7" becomes -2.
return (int)(Double.parseDouble(_string));
 }else {
return (int)(0);
 }
}
// Opens the database, recreating it when the file or its version entry is missing.
public static String  _servicecreate(BA _ba) throws Exception{
// Logs the full database path on every start.
anywheresoftware.b4a.keywords.Common.LogImpl("44456449",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+_checkdb,0);
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_checkdb))) { 
_createdb(_ba);
 }else {
// Opens the file with create-if-missing set, then reads Version into the dashboard.
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_checkdb,anywheresoftware.b4a.keywords.Common.True);
_getlocalversion(_ba);
// A file whose Settings has no Version, or an empty one, is closed and rebuilt from scratch by
// _createdb, losing its rows. The stored text is never compared with _gversion, so an app update
// alone does not cause a rebuild.
if ((mostCurrent._dashboard._glocalversion /*String*/ ).equals("")) { 
_sql.Close();
_createdb(_ba);
 };
 };
return "";
}
// Applies the named anim resources as the current activity's transition.
public static String  _setanimation(BA _ba,String _animationin,String _animationout) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _package = "";
int _animin = 0;
int _animout = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_package = "";
// The package name is read from BA at run time, so the lookup follows whatever package the app is
// built under.
_package = BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
// Animation names are resolved as static fields of the package's R$anim class, which yields their
// resource IDs.
_animin = (int)(BA.ObjectToNumber(_r.GetStaticField(_package+".R$anim",_animationin)));
_animout = (int)(BA.ObjectToNumber(_r.GetStaticField(_package+".R$anim",_animationout)));
// Targets the activity behind the process BA when one exists, otherwise the one behind the given
// BA.
_r.Target = (Object)(_r.GetActivity(_ba.processBA != null ? _ba.processBA : _ba));
// Android applies this only when it is called just after starting or finishing an activity, so
// callers must place it there.
_r.RunMethod4("overridePendingTransition",new Object[]{(Object)(_animin),(Object)(_animout)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
public static String  _setbarcodelist(BA _ba,String _barcode) throws Exception{
_recbarcode.Initialize();
_recbarcode.Put((Object)("Barcode"),(Object)(_barcode));
// Each call appends one Barcode entry; duplicates are not checked.
_listofbarcodes.Add(_recbarcode.getObject());
return "";
}
public static String  _setlocalversion(BA _ba) throws Exception{
// Writes whatever dashboard._glocalversion holds, so callers set that value first. An empty value
// would make the next _servicecreate rebuild the database.
_recsetting.Initialize();
_recsetting.Put((Object)("Parameter"),(Object)("Version"));
_recsetting.Put((Object)("Value"),(Object)(mostCurrent._dashboard._glocalversion /*String*/ ));
mostCurrent._dbutils._updaterecord3(_ba,_sql,"Settings",_recsetting,"");
return "";
}
public static String  _setlogin(BA _ba) throws Exception{
_reclogin.Initialize();
// The boolean is stored as "YES" or "NO", the form _getlogin reads back.
if (mostCurrent._dashboard._gloggedin /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True) { 
_reclogin.Put((Object)("LoggedIn"),(Object)("YES"));
 }else {
_reclogin.Put((Object)("LoggedIn"),(Object)("NO"));
 };
_reclogin.Put((Object)("Verified"),(Object)(mostCurrent._dashboard._gverified /*String*/ ));
_reclogin.Put((Object)("Expiry"),(Object)(mostCurrent._dashboard._gexpiry /*String*/ ));
_reclogin.Put((Object)("UserName"),(Object)(mostCurrent._dashboard._guser /*String*/ ));
_reclogin.Put((Object)("FullName"),(Object)(mostCurrent._dashboard._gusername /*String*/ ));
_reclogin.Put((Object)("Mobile"),(Object)(mostCurrent._dashboard._gmobile /*String*/ ));
_reclogin.Put((Object)("Email"),(Object)(mostCurrent._dashboard._guseremail /*String*/ ));
_reclogin.Put((Object)("Profile"),(Object)(mostCurrent._dashboard._gprofilepic /*String*/ ));
_reclogin.Put((Object)("Role"),(Object)(mostCurrent._dashboard._grole /*String*/ ));
// Package goes in as an int and comes back through _cint in _getlogin.
_reclogin.Put((Object)("Package"),(Object)(mostCurrent._dashboard._gpackage /*int*/ ));
mostCurrent._dbutils._updaterecord3(_ba,_sql,"Login",_reclogin,"");
return "";
}
// Resets the logged-in record to the default logged-out values.
public static String  _setlogout(BA _ba) throws Exception{
_reclogin.Initialize();
_reclogin.Put((Object)("LoggedIn"),(Object)("NO"));
_reclogin.Put((Object)("Verified"),(Object)("Unverified"));
_reclogin.Put((Object)("Expiry"),(Object)(""));
_reclogin.Put((Object)("UserName"),(Object)(""));
_reclogin.Put((Object)("FullName"),(Object)("Priretia Al-Muntaj"));
_reclogin.Put((Object)("Mobile"),(Object)("+00 000 000 0000"));
_reclogin.Put((Object)("Email"),(Object)("admin@support.example"));
_reclogin.Put((Object)("Profile"),(Object)(""));
_reclogin.Put((Object)("Role"),(Object)("5"));
_reclogin.Put((Object)("Package"),(Object)("0"));
// The last map names LoggedIn = YES, so the reset is aimed at the logged-in row. Dashboard globals
// are not touched, so callers reload them with _getlogin.
mostCurrent._dbutils._updaterecord2(_ba,_sql,"Login",_reclogin,anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("LoggedIn"),(Object)("YES")}));
return "";
}
/**
 * Marks the ID as read and returns true whatever the update matched. An ID that _getreadsignal has
 * never seen has no row to change.
 */
public static boolean  _setsignalread(BA _ba,String _id) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mrecord = null;
_mrecord = new anywheresoftware.b4a.objects.collections.Map();
_mrecord.Initialize();
_mrecord.Put((Object)("ID"),(Object)(_id));
// Read is set to the text "1", the value _getreadsignal treats as read; the map supplies the ID to
// match.
mostCurrent._dbutils._updaterecord(_ba,_sql,"Signals","Read","1",_mrecord);
_signalread = anywheresoftware.b4a.keywords.Common.True;
return _signalread;
}
/**
 * Saves _colours rather than _mytheme. After _gettheme or _setuptheme they are the same object, so
 * edits made through either name reach the table.
 */
public static String  _settheme(BA _ba) throws Exception{
_rectheme.Initialize();
_rectheme.Put((Object)("ColorLayout"),(Object)(_colours.ColorLayout /*String*/ ));
_rectheme.Put((Object)("ColorFont"),(Object)(_colours.ColorFont /*String*/ ));
_rectheme.Put((Object)("ColorBadge"),(Object)(_colours.ColorBadge /*String*/ ));
_rectheme.Put((Object)("ColorPanel"),(Object)(_colours.ColorPanel /*String*/ ));
_rectheme.Put((Object)("ColorBar"),(Object)(_colours.ColorBar /*String*/ ));
_rectheme.Put((Object)("ColorSpinner"),(Object)(_colours.ColorSpinner /*String*/ ));
mostCurrent._dbutils._updaterecord3(_ba,_sql,"Theme",_rectheme,"");
return "";
}
/**
 * Trades counterpart of _setsignalread, writing "1" into Trades.Read.
 */
public static boolean  _settradesread(BA _ba,String _id) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mrecord = null;
_mrecord = new anywheresoftware.b4a.objects.collections.Map();
_mrecord.Initialize();
_mrecord.Put((Object)("ID"),(Object)(_id));
mostCurrent._dbutils._updaterecord(_ba,_sql,"Trades","Read","1",_mrecord);
_tradesread = anywheresoftware.b4a.keywords.Common.True;
return _tradesread;
}
// Inserts the default logged-out login row.
public static String  _setuplogin(BA _ba) throws Exception{
// Writes the same default values as _setlogout, but as an insert into a fresh table rather than an
// update. Re-initializing the list first means only this one row is inserted.
_listoflogin.Initialize();
_reclogin.Initialize();
_reclogin.Put((Object)("LoggedIn"),(Object)("NO"));
_reclogin.Put((Object)("Verified"),(Object)("Unverified"));
_reclogin.Put((Object)("Expiry"),(Object)(""));
_reclogin.Put((Object)("UserName"),(Object)(""));
_reclogin.Put((Object)("FullName"),(Object)("Priretia Al-Muntaj"));
_reclogin.Put((Object)("Mobile"),(Object)("+00 000 000 0000"));
_reclogin.Put((Object)("Email"),(Object)("admin@support.example"));
_reclogin.Put((Object)("Profile"),(Object)(""));
_reclogin.Put((Object)("Role"),(Object)("5"));
_reclogin.Put((Object)("Package"),(Object)("0"));
_listoflogin.Add(_reclogin.getObject());
mostCurrent._dbutils._insertmaps(_ba,_sql,"Login",_listoflogin);
return "";
}
/**
 * Stores the running app's version name as the single Version row that _getlocalversion looks for.
 */
public static String  _setupsettings(BA _ba) throws Exception{
_listofsettings.Initialize();
_recsetting.Initialize();
_recsetting.Put((Object)("Parameter"),(Object)("Version"));
_recsetting.Put((Object)("Value"),(Object)(_gversion));
_listofsettings.Add(_recsetting.getObject());
mostCurrent._dbutils._insertmaps(_ba,_sql,"Settings",_listofsettings);
return "";
}
// Inserts the default theme row and makes it the current theme.
public static String  _setuptheme(BA _ba) throws Exception{
// Initializing _colours also resets _mytheme when the two already share an object.
_rectheme.Initialize();
_listofcolours.Initialize();
_colours.Initialize();
_colours.ColorLayout /*String*/  = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White);
_colours.ColorFont /*String*/  = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_colours.ColorBadge /*String*/  = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_colours.ColorPanel /*String*/  = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_colours.ColorBar /*String*/  = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_colours.ColorSpinner /*String*/  = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_rectheme.Put((Object)("ColorLayout"),(Object)(_colours.ColorLayout /*String*/ ));
_rectheme.Put((Object)("ColorFont"),(Object)(_colours.ColorFont /*String*/ ));
_rectheme.Put((Object)("ColorBadge"),(Object)(_colours.ColorBadge /*String*/ ));
_rectheme.Put((Object)("ColorPanel"),(Object)(_colours.ColorPanel /*String*/ ));
_rectheme.Put((Object)("ColorBar"),(Object)(_colours.ColorBar /*String*/ ));
_rectheme.Put((Object)("ColorSpinner"),(Object)(_colours.ColorSpinner /*String*/ ));
_listofcolours.Add(_rectheme.getObject());
mostCurrent._dbutils._insertmaps(_ba,_sql,"Theme",_listofcolours);
// From here on, _mytheme and _colours are one object.
_mytheme = _colours;
return "";
}
/**
 * Colour values are kept as decimal text of Android colour ints, produced by BA.NumberToString to
 * suit the text columns of Theme.
 */
public static class _theme{
public boolean IsInitialized;
public String ColorLayout;
public String ColorFont;
public String ColorBadge;
public String ColorPanel;
public String ColorBar;
public String ColorSpinner;
/**
 * Empty strings are the marker that _gettheme replaces with default colours.
 */
public void Initialize() {
IsInitialized = true;
ColorLayout = "";
ColorFont = "";
ColorBadge = "";
ColorPanel = "";
ColorBar = "";
ColorSpinner = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
