// Stand-in for the B4A runtime's DialogResponse keyword: message box result codes.
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
	public static final int POSITIVE = -1, CANCEL = -3, NEGATIVE = -2;
}
