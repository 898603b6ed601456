// Stand-in for the B4A runtime's List: a wrapper of a java.util.List with the members the app calls.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.ArrayList;
import java.util.Comparator;

@SuppressWarnings({"rawtypes", "unchecked"})
public class List extends AbsObjectWrapper<java.util.List> {
	public void Initialize() { setObject(new ArrayList<Object>()); }
	public void Add(Object item) { getObject().add(item); }
	public Object Get(int index) { return getObject().get(index); }
	public int getSize() { return getObject().size(); }
	public void Clear() { getObject().clear(); }

	public void Sort(boolean ascending) { sort(List::compare, ascending); }

	/** Sorts user-type items by the public field {@code field}. */
	public void SortType(String field, boolean ascending) {
		sort((a, b) -> {
			try {
				return compare(a.getClass().getField(field).get(a), b.getClass().getField(field).get(b));
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		}, ascending);
	}

	private void sort(Comparator<Object> c, boolean ascending) { getObject().sort(ascending ? c : c.reversed()); }

	private static int compare(Object a, Object b) {
		if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
		return String.valueOf(a).compareTo(String.valueOf(b));
	}
}
