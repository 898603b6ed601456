/*
 * Keeps all HTTP traffic in static state: one OkHttpClientWrapper, a map from task id to httpjob,
 * the temp folder and a counter. submitjob numbers each job and executes its request, and the
 * client reports back through the hc_ subs. A successful body is streamed into a file and reported
 * through the response_ sub. Every path ends in completejob, which hands the outcome to the job.
 * process_globals must have run before the first job, since it creates the client and the map.
 */
package priretia.almuntaj;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

/**
 * Runs the httpjob requests. A plain module class with its own process BA (no android Service):
 * each download is written to a temp file named by its task id, then the job is completed.
 */
public class httputils2service {
	private static httputils2service mostCurrent = new httputils2service();
	public static BA processBA;
	public static OkHttpClientWrapper _hc = null;
	public static anywheresoftware.b4a.objects.collections.Map _taskidtojob = null;
	public static String _tempfolder = "";
	public static int _taskcounter = 0;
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
	public priretia.almuntaj.multipartpost _multipartpost = null;
public static Class<?> getObject() {
	return httputils2service.class;
}
public static String  _process_globals() throws Exception{
_hc = new OkHttpClientWrapper();
_taskidtojob = new anywheresoftware.b4a.objects.collections.Map();
_tempfolder = "";
_taskcounter = 0;
return "";
}
public static String  _service_create() throws Exception{
_tempfolder = File.getDirInternal();
_hc.Initialize("hc");
_taskidtojob.Initialize();
return "";
}
public static String  _submitjob(httpjob _job) throws Exception{
// The first job builds the BA. Loading the subs lets the client's "hc" events and the stream's
// "response" event find the methods below by name. service_create then fixes the temp folder and
// initializes the client and the map.
if (processBA == null) { 
processBA = new BA(BA.applicationContext, null, null, "priretia.almuntaj", "priretia.almuntaj.httputils2service");
processBA.loadHtSubs(httputils2service.class);
_service_create();
 };
// Ids start at 1 and grow by one per job in this process. The same id keys the map, tags the
// request and names the temp file.
_taskcounter = (int) (_taskcounter+1);
_taskidtojob.Put((Object)(_taskcounter),(Object)(_job));
_job._taskid = _taskcounter;
_hc.Execute(processBA,_job._req,_taskcounter);
return "";
}
public static String  _hc_responsesuccess(OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
// The file is opened without append, so a leftover file with the same id is overwritten.
File.OutputStreamWrapper _out = File.OpenOutput(_tempfolder,BA.NumberToString(_taskid),false);
_response.GetAsynchronously(processBA,"response",(java.io.OutputStream)(_out.getObject()),true,_taskid);
return "";
}
public static String  _response_streamfinish(boolean _success,int _taskid) throws Exception{
// A stream that fails still completes the job, with success false and a fixed message.
_completejob(_taskid,_success,_success ? "" : "Error reading the response");
return "";
}
public static String  _hc_responseerror(OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
// The response is released before completing, because no body will be read on this path.
_response.Release();
_completejob(_taskid,false,_reason);
return "";
}
public static String  _completejob(int _taskid,boolean _success,String _errormessage) throws Exception{
// Removing the entry lets each task complete at most once. An unknown or already handled id
// returns without raising any event.
httpjob _job = (httpjob) _taskidtojob.getObject().remove((Object)(_taskid));
if (_job == null) { 
return "";};
_job._success = _success;
_job._errormessage = _errormessage;
_job._complete(_taskid);
return "";
}
}
