// Stand-in for the B4A runtime's Map: a wrapper of an insertion-ordered map (MyMap).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<Map.MyMap> {
	public void Initialize() { setObject(new MyMap()); }
	public Object Put(Object key, Object value) { return getObject().put(key, value); }
	public Object Get(Object key) { return getObject().get(key); }

	/** The map B4A code passes around (JSON objects, list items): keeps insertion order. */
	public static class MyMap extends LinkedHashMap<Object, Object> {
	}
}
