// Stand-in for the B4A JavaObject library: calls methods by name through reflection and turns B4A subs
// into interface implementations (CreateEventFromUI).
package anywheresoftware.b4j.object;

import android.os.Looper;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** The current activity. */
	public JavaObject InitializeContext(BA ba) {
		setObject(ba.getCurrentActivity());
		return this;
	}

	/** Targets the class itself: RunMethod then calls its static methods. Dotted nested names are accepted. */
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(classForName(className));
		return this;
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		Object o = getObject();
		Object[] a = args == null ? new Object[0] : args;
		Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
		for (Method m : c.getMethods()) {
			if (m.getName().equals(name) && fits(m.getParameterTypes(), a)) {
				m.setAccessible(true);
				return m.invoke(o instanceof Class ? null : o, a);
			}
		}
		throw new NoSuchMethodException(c.getName() + "." + name);
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(name, args));
		return jo;
	}

	/**
	 * A proxy of the interface whose calls raise {@code <eventName>_event(methodName, args)} through ba on the
	 * main thread; the call returns the sub's result, or defaultReturn when it is null (or when called from
	 * another thread, where the event is posted).
	 */
	public Object CreateEventFromUI(BA ba, String interfaceName, String eventName, Object defaultReturn) throws ClassNotFoundException {
		Class<?> iface = Class.forName(interfaceName);
		String event = eventName + "_event";
		return Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] {iface}, (proxy, m, args) -> {
			if (m.getDeclaringClass() == Object.class) {
				switch (m.getName()) {
					case "equals": return proxy == args[0];
					case "hashCode": return System.identityHashCode(proxy);
					default: return interfaceName + "@proxy";
				}
			}
			Object[] a = args == null ? new Object[0] : args;
			if (Looper.myLooper() != Looper.getMainLooper()) {
				BA.handler.post(() -> ba.raiseEvent2(proxy, true, event, false, m.getName(), a));
				return defaultReturn;
			}
			Object r = ba.raiseEvent2(proxy, true, event, false, m.getName(), a);
			return r == null ? defaultReturn : r;
		});
	}

	private static boolean fits(Class<?>[] params, Object[] args) {
		if (params.length != args.length) return false;
		for (int i = 0; i < params.length; i++) {
			Class<?> p = params[i].isPrimitive() ? MethodType.methodType(params[i]).wrap().returnType() : params[i];
			if (args[i] == null ? params[i].isPrimitive() : !p.isInstance(args[i])) return false;
		}
		return true;
	}

	private static Class<?> classForName(String name) throws ClassNotFoundException {
		while (true) {
			try {
				return Class.forName(name);
			} catch (ClassNotFoundException e) {
				int dot = name.lastIndexOf('.');
				if (dot < 0) throw e;
				name = name.substring(0, dot) + "$" + name.substring(dot + 1);
			}
		}
	}
}
