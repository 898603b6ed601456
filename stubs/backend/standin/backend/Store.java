// Stand-in for the storage of the app's remote PHP backend and FCM send endpoint: users, signals, trades,
// FCM log and counters as JSON files, seed files (pairs, version) and uploaded files under a data folder.
package standin.backend;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

final class Store {
	final File dir;

	Store(File dir) throws IOException {
		this.dir = dir;
		new File(dir, "files").mkdirs();
		File seed = new File(System.getProperty("almuntaj.backend.seed", "stubs/backend"));
		for (String n : new String[] {"pairs.txt", "version.txt"}) {
			File f = new File(dir, n), s = new File(seed, n);
			if (!f.exists() && s.exists()) Files.copy(s.toPath(), f.toPath());
			if (!f.exists()) throw new IllegalStateException("no " + n + " in " + dir + " or seed " + seed.getAbsolutePath());
		}
	}

	List<String> lines(String name) throws IOException {
		List<String> out = new ArrayList<>();
		for (String l : Files.readAllLines(new File(dir, name).toPath(), StandardCharsets.UTF_8))
			if (!l.trim().isEmpty() && !l.trim().startsWith("#")) out.add(l.trim());
		return out;
	}

	String version() throws IOException {
		List<String> l = lines("version.txt");
		return l.isEmpty() ? "" : l.get(l.size() - 1);
	}

	void setVersion(String v) throws IOException {
		write("version.txt", v + "\n");
	}

	private String read(String name, String def) throws IOException {
		File f = new File(dir, name);
		return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : def;
	}

	private void write(String name, String text) throws IOException {
		Files.write(new File(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	JSONArray list(String name) throws Exception {
		return new JSONArray(read(name + ".json", "[]"));
	}

	JSONObject map(String name) throws Exception {
		return new JSONObject(read(name + ".json", "{}"));
	}

	void save(String name, Object json) throws IOException {
		write(name + ".json", json.toString());
	}

	String next(String counter) throws Exception {
		JSONObject c = map("counters");
		int n = c.optInt(counter, 0) + 1;
		c.put(counter, n);
		save("counters", c);
		return String.valueOf(n);
	}

	File file(String bucket, String name) {
		return new File(new File(new File(dir, "files"), bucket), new File(name).getName());
	}

	void putFile(String bucket, String name, byte[] data) throws IOException {
		File f = file(bucket, name);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), data);
	}
}
