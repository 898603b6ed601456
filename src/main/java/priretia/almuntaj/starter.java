/*
 * Android service that sets up the process-wide dispatcher and forwards its own create, start and
 * destroy to service_create, service_start and service_destroy, which are all empty subs here.
 * Starting it never keeps it alive after a kill, and it refuses binding.
 */
package priretia.almuntaj;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class starter extends android.app.Service{
	public static starter mostCurrent;
	public static BA processBA;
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
public priretia.almuntaj.firebasemessaging _firebasemessaging = null;
public priretia.almuntaj.multipartpost _multipartpost = null;
public priretia.almuntaj.httputils2service _httputils2service = null;

	public static Class<?> getObject() {
		return starter.class;
	}
	/**
	 * Called once per process by the runtime before the first activity goes on: creates the
	 * process BA, runs the process globals and raises service_create. Android's own start of
	 * the service (onCreate) goes through here too, so either order works.
	 */
	public static void startFromHelper(android.content.Context ctx) {
		// Second and later calls return at once, so processBA is built and service_create is
		// raised only once per process.
		if (processBA != null)
			return;
		processBA = new BA(ctx.getApplicationContext(), null, null, "priretia.almuntaj", "priretia.almuntaj.starter");
		processBA.loadHtSubs(starter.class);
		// main's process globals are set before any service event is raised.
		main.initializeProcessGlobals();
		BA.LogInfo("** Service (starter) Create **");
		processBA.raiseEvent2(null, true, "service_create", false);
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		startFromHelper(this);
	}
	@Override
	public int onStartCommand(android.content.Intent intent, int flags, int startId) {
		BA.LogInfo("** Service (starter) Start **");
		// The starting intent is wrapped as an IntentWrapper for service_start.
		processBA.raiseEvent2(null, true, "service_start", false, (IntentWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), intent));
		// START_NOT_STICKY: if the system kills the process, the service is not restarted until
		// something starts it again.
		return android.app.Service.START_NOT_STICKY;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (starter) Destroy **");
		processBA.raiseEvent2(null, true, "service_destroy", false);
		// mostCurrent is cleared but processBA is kept, so a later onCreate skips setup.
		mostCurrent = null;
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null refuses every bind.
		return null;
	}
/**
 * All four subs are empty, so the events do nothing beyond the logging above.
 */
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
}
