// Stand-in for the B4A runtime's JSONParser (+JSONGenerator), over org.json: objects become Map.MyMap,
// arrays java.util.List, numbers Integer/Long/Double, null null.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Collection;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses only a top-level array (NextArray) in this stub, unlike B4A's JSONParser, which also has
 * NextObject and NextValue; JSONGenerator here likewise takes only a Map, with no Initialize2 for
 * a List and no ToPrettyString.
 */
public class JSONParser {
	private String text;

	public void Initialize(String json) { text = json; }

	public List NextArray() throws JSONException {
		List l = new List();
		l.setObject((java.util.List<?>) convert(new JSONArray(text)));
		return l;
	}

	private static Object convert(Object o) throws JSONException {
		if (o instanceof JSONObject) {
			JSONObject jo = (JSONObject) o;
			Map.MyMap m = new Map.MyMap();
			for (java.util.Iterator<String> it = jo.keys(); it.hasNext();) {
				String k = it.next();
				m.put(k, convert(jo.get(k)));
			}
			return m;
		}
		if (o instanceof JSONArray) {
			JSONArray ja = (JSONArray) o;
			java.util.List<Object> l = new ArrayList<>();
			for (int i = 0; i < ja.length(); i++) l.add(convert(ja.get(i)));
			return l;
		}
		return o == JSONObject.NULL ? null : o;
	}

	public static class JSONGenerator {
		private JSONObject root;

		public void Initialize(Map map) throws JSONException { root = (JSONObject) toJson(map.getObject()); }

		public String ToString() { return root.toString(); }

		private static Object toJson(Object o) throws JSONException {
			if (o instanceof java.util.Map) {
				JSONObject jo = new JSONObject();
				for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet()) jo.put(String.valueOf(e.getKey()), toJson(e.getValue()));
				return jo;
			}
			if (o instanceof Collection) {
				JSONArray ja = new JSONArray();
				for (Object x : (Collection<?>) o) ja.put(toJson(x));
				return ja;
			}
			return o == null ? JSONObject.NULL : JSONObject.wrap(o);
		}
	}
}
