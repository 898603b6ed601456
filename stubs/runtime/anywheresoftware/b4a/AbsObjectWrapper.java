// Stand-in for the B4A runtime's AbsObjectWrapper: the typed holder every B4A wrapper is built on.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private T object;

	public T getObject() { return object; }
	public void setObject(T object) { this.object = object; }
	public boolean IsInitialized() { return object != null; }

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <W extends AbsObjectWrapper> W ConvertToWrapper(W wrapper, Object object) {
		wrapper.setObject(object);
		return wrapper;
	}

	@Override
	public String toString() { return String.valueOf(getObject()); }
}
