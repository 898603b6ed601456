/*
 * An Android Service whose shown code has no behaviour of its own. onBind refuses binding, and
 * process_globals does nothing, although main.initializeProcessGlobals still calls it along with
 * every other module. No method in this class assigns the static mostCurrent, the processBA or the
 * module-reference fields.
 */
package priretia.almuntaj;

import anywheresoftware.b4a.BA;

public class firebasemessaging extends android.app.Service{
	public static firebasemessaging mostCurrent;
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
public priretia.almuntaj.starter _starter = null;
public priretia.almuntaj.multipartpost _multipartpost = null;
public priretia.almuntaj.httputils2service _httputils2service = null;

	/**
	 * Returns the class itself, so callers can pass this module anywhere a module object is
	 * expected.
	 */
	public static Class<?> getObject() {
		return firebasemessaging.class;
	}
	/**
	 * Returning null gives bindService clients no binder, so the service can only be started.
	 */
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
