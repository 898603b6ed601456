/*
 * Static SQL helpers for a given SQL connection: _escapefield wraps table and column names in
 * brackets, and values are bound as ? parameters. _createtable builds a column list from a
 * name-to-type map, and _insertmaps turns each map into one INSERT inside a single transaction.
 * The update helpers build a SET clause with _setclause and, where needed, a WHERE clause. In each
 * update the argument list gets the SET values first and then the WHERE values, matching the order
 * of the ? marks.
 */
package priretia.almuntaj;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class dbutils {
	private static dbutils mostCurrent = new dbutils();
	/**
	 * Holds "TEXT" once _process_globals has run, for use as a column type.
	 */
	public static String _db_text = "";
	public anywheresoftware.b4a.keywords.Common __c = null;
	public priretia.almuntaj.main _main = null;
	public priretia.almuntaj.addsignal _addsignal = null;
	public priretia.almuntaj.addtrades _addtrades = null;
	public priretia.almuntaj.config _config = null;
	public priretia.almuntaj.contact _contact = null;
	public priretia.almuntaj.dashboard _dashboard = null;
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
public static Object getObject() {
	throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
_db_text = "TEXT";
return "";
}
public static String  _escapefield(BA _ba,String _f) throws Exception{
// Brackets let names contain spaces or keywords: "my table" becomes [my table].
return "["+_f+"]";
}
// CREATE TABLE IF NOT EXISTS, so calling it again for an existing table changes nothing.
public static String  _createtable(BA _ba,SQL _sql,String _tablename,Map _fieldsandtypes,String _primarykey) throws Exception{
StringBuilder _sb = new StringBuilder();
// Columns follow map order: {id: INTEGER, name: TEXT} with key id gives ([id] INTEGER PRIMARY KEY,
// [name] TEXT, which is closed below. The map needs at least one entry, because the first entry
// opens the parenthesis.
for (java.util.Map.Entry<?,?> _e : ((java.util.Map<?,?>) _fieldsandtypes.getObject()).entrySet()) {
String _field = BA.ObjectToString(_e.getKey());
_sb.append(_sb.length() == 0 ? "(" : ", ").append(_escapefield(_ba,_field)).append(" ").append(BA.ObjectToString(_e.getValue()));
// Exact match only; a key that is not among the fields adds no PRIMARY KEY.
if (_field.equals(_primarykey)) { 
_sb.append(" PRIMARY KEY");};
 }
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS "+_escapefield(_ba,_tablename)+" "+_sb.toString()+")");
return "";
}
// Each map is one row: keys are the columns, values are bound as parameters. All rows go in one transaction.
public static String  _insertmaps(BA _ba,SQL _sql,String _tablename,List _listofmaps) throws Exception{
// If any insert throws, TransactionSuccessful is skipped and EndTransaction rolls back every row.
_sql.BeginTransaction();
try {
for (int _i = 0; _i < _listofmaps.getSize(); _i++) {
StringBuilder _cols = new StringBuilder();
StringBuilder _marks = new StringBuilder();
List _args = new List();
_args.Initialize();
// Maps may have different keys: {a: 1, b: 2} gives INSERT INTO [t] ([a], [b]) VALUES (?, ?) with
// args 1, 2.
for (java.util.Map.Entry<?,?> _e : ((java.util.Map<?,?>) _listofmaps.Get(_i)).entrySet()) {
_cols.append(_cols.length() == 0 ? "" : ", ").append(_escapefield(_ba,BA.ObjectToString(_e.getKey())));
_marks.append(_marks.length() == 0 ? "?" : ", ?");
_args.Add(_e.getValue());
 }
_sql.ExecNonQuery2("INSERT INTO "+_escapefield(_ba,_tablename)+" ("+_cols.toString()+") VALUES ("+_marks.toString()+")",_args);
 }
_sql.TransactionSuccessful();
 } finally {
_sql.EndTransaction();
 }
return "";
}
public static String  _updaterecord(BA _ba,SQL _sql,String _tablename,String _field,Object _newvalue,Map _wherefieldequals) throws Exception{
Map _fields = new Map();
_fields.Initialize();
_fields.Put((Object)(_field),_newvalue);
_updaterecord2(_ba,_sql,_tablename,_fields,_wherefieldequals);
return "";
}
// The WHERE clause is [k1] = ? AND [k2] = ? ... built from the map, values bound as parameters.
public static String  _updaterecord2(BA _ba,SQL _sql,String _tablename,Map _fields,Map _wherefieldequals) throws Exception{
List _args = new List();
_args.Initialize();
// Fields {price: 5} and where {id: 7} give UPDATE [t] SET [price] = ? WHERE [id] = ? with args 5,
// 7; an empty where map updates every row.
String _set = _setclause(_ba,_fields,_args);
StringBuilder _where = new StringBuilder();
for (java.util.Map.Entry<?,?> _e : ((java.util.Map<?,?>) _wherefieldequals.getObject()).entrySet()) {
_where.append(_where.length() == 0 ? " WHERE " : " AND ").append(_escapefield(_ba,BA.ObjectToString(_e.getKey()))).append(" = ?");
_args.Add(_e.getValue());
 }
_sql.ExecNonQuery2("UPDATE "+_escapefield(_ba,_tablename)+" SET "+_set+_where.toString(),_args);
return "";
}
// _where is a literal SQL condition; "" updates every row of the table.
public static String  _updaterecord3(BA _ba,SQL _sql,String _tablename,Map _fields,String _where) throws Exception{
List _args = new List();
_args.Initialize();
String _set = _setclause(_ba,_fields,_args);
// Only the SET values are bound, so the condition must carry its own values as text.
_sql.ExecNonQuery2("UPDATE "+_escapefield(_ba,_tablename)+" SET "+_set+((_where).equals("") ? "" : " WHERE "+_where),_args);
return "";
}
/**
 * Appends the values to the caller's list in the same order as the names it writes.
 */
public static String  _setclause(BA _ba,Map _fields,List _args) throws Exception{
StringBuilder _sb = new StringBuilder();
for (java.util.Map.Entry<?,?> _e : ((java.util.Map<?,?>) _fields.getObject()).entrySet()) {
_sb.append(_sb.length() == 0 ? "" : ", ").append(_escapefield(_ba,BA.ObjectToString(_e.getKey()))).append(" = ?");
_args.Add(_e.getValue());
 }
return _sb.toString();
}
}
