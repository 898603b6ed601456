/*
 * Holds one HTTP request and, once that request ends, its outcome. A caller initializes the job
 * with a name and a target module. It then builds a GET or a form POST with download, download2 or
 * poststring, and each of these hands the job to httputils2service through submit. When the
 * request ends, httputils2service fills success and errormessage and calls complete, which stores
 * the task id and raises jobdone on the target. The target reads the body from the temp file named
 * by that id with getstring, getbitmap or getinputstream, and deletes the file with release.
 */
package priretia.almuntaj;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Builds this job's BA once per instance. The sub table is loaded by reflection only for the
	 * first job in the process and is then shared through the static htSubs. After that,
	 * class_globals runs to reset the fields.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "priretia.almuntaj.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", httpjob.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
            @Override
            public Object callSub(String sub, Object sender, Object[] args) throws Exception {
                BA.senderHolder.set(sender);
                return BA.SubDelegator.SubNotFound;
            }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
/**
 * Stays 0 until complete copies in the id from httputils2service; the getters and release use it
 * as the temp file name.
 */
public int _taskid = 0;
public OkHttpClientWrapper.OkHttpRequest _req = null;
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
 * Gives each job a fresh OkHttpRequest, so download, download2 and poststring have a request to
 * initialize right after initialize.
 */
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_target = new Object();
_taskid = 0;
_req = new OkHttpClientWrapper.OkHttpRequest();
return "";
}
// _target is the module (its getObject()) that receives JobDone.
public String  _initialize(BA _ba,String _name,Object _target) throws Exception{
innerInitialize(_ba);
_jobname = _name;
this._target = _target;
return "";
}
public String  _download(String _link) throws Exception{
_req.InitializeGet(_link);
_submit();
return "";
}
// GET with the name/value pairs URL-encoded (UTF-8) as the query string.
public String  _download2(String _link,String[] _parameters) throws Exception{
// Parameters alternate between name and value. For {"user","a b","pass","x"} the URL becomes
// link?user=a+b&pass=x. An empty array leaves the link unchanged, and an odd length throws
// ArrayIndexOutOfBoundsException on the last name.
StringBuilder _sb = new StringBuilder(_link);
for (int _i = 0; _i < _parameters.length; _i += 2) {
_sb.append(_i == 0 ? "?" : "&").append(java.net.URLEncoder.encode(_parameters[_i],"UTF-8")).append("=").append(java.net.URLEncoder.encode(_parameters[_i+1],"UTF-8"));
 }
_req.InitializeGet(_sb.toString());
_submit();
return "";
}
public String  _poststring(String _link,String _text) throws Exception{
// The body is the text's UTF-8 bytes, sent as form-urlencoded, so the caller must pass text that
// is already encoded.
_req.InitializePost2(_link,_text.getBytes("UTF-8"));
_req.SetContentType("application/x-www-form-urlencoded");
_submit();
return "";
}
// The job is handed to httputils2service on the next message, so the caller can still change
// the request (GetRequest) right after Download/PostString.
public void  _submit() throws Exception{
BA.handler.post(new Runnable() {
public void run() {
try {
httputils2service._submitjob(httpjob.this);
 } catch (Exception e) {
// An exception from submitjob surfaces as a RuntimeException on the handler's thread, not in the
// code that called submit.
throw new RuntimeException(e);
 }
 }
 });
}
public OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}
public String  _getstring() throws Exception{
// Reads the whole temp file as UTF-8, so this works only after complete has set the task id and
// before release deletes the file.
return new String(java.nio.file.Files.readAllBytes(new java.io.File(httputils2service._tempfolder,BA.NumberToString(_taskid)).toPath()),"UTF-8");
}
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getbitmap() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b.Initialize(httputils2service._tempfolder,BA.NumberToString(_taskid));
return _b;
}
public File.InputStreamWrapper  _getinputstream() throws Exception{
return File.OpenInput(httputils2service._tempfolder,BA.NumberToString(_taskid));
}
// Deletes the downloaded file.
public String  _release() throws Exception{
File.Delete(httputils2service._tempfolder,BA.NumberToString(_taskid));
return "";
}
// Called by httputils2service when the job ends; JobDone(Me) goes to the target module.
public String  _complete(int _id) throws Exception{
// The task id is stored before the event is raised, so the target's jobdone already reads the
// right file.
_taskid = _id;
BA.moduleBA(_target).raiseEventFromUI(this,"jobdone",this);
return "";
}
}
