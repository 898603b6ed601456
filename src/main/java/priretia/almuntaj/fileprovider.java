/*
 * Gives content URIs, through androidx FileProvider, for files in a folder under the app's
 * internal storage. _initialize fixes _sharedfolder and creates that folder. _getfileuri resolves
 * a file name against the folder and asks FileProvider for its URI. _initialize must therefore run
 * before _getfileuri.
 */
package priretia.almuntaj;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances and filled by the first instance to initialize.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "priretia.almuntaj.fileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", fileprovider.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
            @Override
            public Object callSub(String sub, Object sender, Object[] args) throws Exception {
                BA.senderHolder.set(sender);
                // Dispatches no sub for any name.
                return BA.SubDelegator.SubNotFound;
            }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set to the folder path by _initialize.
 */
public String _sharedfolder = "";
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
_sharedfolder = "";
return "";
}
// The shared folder is files/shared, exposed by the androidx FileProvider "priretia.almuntaj.provider".
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_sharedfolder = File.getDirInternal()+"/shared";
// Creates the folder if it is missing, so files can be written into it before their URIs are
// requested.
File.MakeDir(File.getDirInternal(),"shared");
return "";
}
public Object  _getfileuri(String _filename) throws Exception{
// FileProvider throws IllegalArgumentException when the file lies outside the paths configured for
// this authority, and the authority must match the provider declared in the app's manifest.
return androidx.core.content.FileProvider.getUriForFile(BA.applicationContext,"priretia.almuntaj.provider",new java.io.File(_sharedfolder,_filename));
}
}
