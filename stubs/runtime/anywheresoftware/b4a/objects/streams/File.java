// Stand-in for the B4A runtime's File: static file helpers over java.io; DirAssets is a marker whose files
// are read from the app's AssetManager (names lower-cased, as B4A stores assets).
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() { return ASSETS; }
	public static String getDirInternal() { return BA.applicationContext.getFilesDir().getPath(); }

	public static String getDirRootExternal() {
		java.io.File d = Environment.getExternalStorageDirectory();
		d.mkdirs();
		return d.getPath();
	}

	public static boolean getExternalWritable() { return new java.io.File(getDirRootExternal()).canWrite(); }

	/** Joins dir and file; java.io.File drops a trailing "/" on dir and a leading "/" on file. */
	public static String Combine(String dir, String file) { return new java.io.File(dir, file).getPath(); }

	public static boolean Exists(String dir, String file) {
		if (!ASSETS.equals(dir)) return new java.io.File(dir, file).exists();
		try (InputStream in = openAsset(file)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static void MakeDir(String parent, String dir) { new java.io.File(parent, dir).mkdirs(); }
	public static boolean Delete(String dir, String file) { return new java.io.File(dir, file).delete(); }

	public static void Copy(String dirSrc, String fileSrc, String dirDst, String fileDst) throws IOException {
		try (InputStream in = OpenInput(dirSrc, fileSrc).getObject(); OutputStream out = new FileOutputStream(new java.io.File(dirDst, fileDst))) {
			Copy2(in, out);
		}
	}

	/** Copies every byte of in to out and closes in; the caller closes out. */
	public static void Copy2(InputStream in, OutputStream out) throws IOException {
		try (InputStream i = in) {
			i.transferTo(out);
		}
		out.flush();
	}

	public static OutputStreamWrapper OpenOutput(String dir, String file, boolean append) throws IOException {
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.setObject(new FileOutputStream(new java.io.File(dir, file), append));
		return w;
	}

	public static InputStreamWrapper OpenInput(String dir, String file) throws IOException {
		InputStreamWrapper w = new InputStreamWrapper();
		w.setObject(ASSETS.equals(dir) ? openAsset(file) : new FileInputStream(new java.io.File(dir, file)));
		return w;
	}

	private static InputStream openAsset(String file) throws IOException {
		return BA.applicationContext.getAssets().open(file.toLowerCase(Locale.ROOT));
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void InitializeToBytesArray(int initialSize) { setObject(new ByteArrayOutputStream(Math.max(initialSize, 1))); }
		public byte[] ToBytesArray() { return ((ByteArrayOutputStream) getObject()).toByteArray(); }
		public void Close() throws IOException { getObject().close(); }
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}
}
