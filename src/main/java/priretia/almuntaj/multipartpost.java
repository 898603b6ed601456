/*
 * Builds a multipart/form-data POST body in memory for OkHttp, from a map of text fields and a
 * list of file descriptors. It is a static code module with no instance. _createpostrequest writes
 * every text part first, then every file part, then the closing delimiter. It returns a POST
 * request whose content type carries the same boundary string used inside the body. _filedata is
 * the descriptor type that every element of the file list must be.
 */
package priretia.almuntaj;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

public class multipartpost {
	private static multipartpost mostCurrent = new multipartpost();
	public anywheresoftware.b4a.keywords.Common __c = null;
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
	public priretia.almuntaj.httputils2service _httputils2service = null;
/**
 * A code module has no object to hand out, so every call throws.
 */
public static Object getObject() {
	throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Builds a multipart/form-data POST: one text part per map entry, then one file part per
 * _filedata (field name KeyName, file name FileName, read from Dir/FileName).
 */
public static OkHttpClientWrapper.OkHttpRequest  _createpostrequest(BA _ba,String _url,Map _namevalues,List _files) throws Exception{
// Every part opens with "--" plus this boundary, and the body ends with the boundary followed by
// "--". The Content-Type header set at the end must use the identical string.
String _boundary = "---------------------------1461124740692";
String _eol = "\r\n";
java.io.ByteArrayOutputStream _stream = new java.io.ByteArrayOutputStream();
// Text parts follow the map's iteration order. Key k with value v yields "--" + boundary, CRLF,
// Content-Disposition: form-data; name="k", CRLF, CRLF, v, CRLF.
for (java.util.Map.Entry<?,?> _e : ((java.util.Map<?,?>) _namevalues.getObject()).entrySet()) {
_stream.write(("--"+_boundary+_eol+"Content-Disposition: form-data; name=\""+BA.ObjectToString(_e.getKey())+"\""+_eol+_eol+BA.ObjectToString(_e.getValue())+_eol).getBytes("UTF-8"));
 }
for (int _i = 0; _i < _files.getSize(); _i++) {
// Each list element must be a _filedata, otherwise this cast throws ClassCastException.
_filedata _fd = (_filedata) _files.Get(_i);
_stream.write(("--"+_boundary+_eol+"Content-Disposition: form-data; name=\""+_fd.KeyName+"\"; filename=\""+_fd.FileName+"\""+_eol+"Content-Type: "+_fd.ContentType+_eol+_eol).getBytes("UTF-8"));
// The whole file is read into memory; a missing or unreadable file throws an IOException that
// aborts building the request.
_stream.write(java.nio.file.Files.readAllBytes(new java.io.File(_fd.Dir,_fd.FileName).toPath()));
_stream.write(_eol.getBytes("UTF-8"));
 }
_stream.write(("--"+_boundary+"--"+_eol).getBytes("UTF-8"));
OkHttpClientWrapper.OkHttpRequest _request = new OkHttpClientWrapper.OkHttpRequest();
_request.InitializePost2(_url,_stream.toByteArray());
// The boundary parameter is how the receiver splits the body back into its parts.
_request.SetContentType("multipart/form-data; boundary="+_boundary);
return _request;
}
public static class _filedata{
public boolean IsInitialized;
public String Dir;
public String FileName;
public String KeyName;
public String ContentType;
/**
 * Sets all four strings to empty; _createpostrequest uses Dir, FileName, KeyName and ContentType
 * without checking them.
 */
public void Initialize() {
IsInitialized = true;
Dir = "";
FileName = "";
KeyName = "";
ContentType = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
