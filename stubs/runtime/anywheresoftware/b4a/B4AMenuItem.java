// Stand-in for the B4A runtime's B4AMenuItem: an options-menu entry read by the activities' onCreateOptionsMenu.
package anywheresoftware.b4a;

public class B4AMenuItem {
	public CharSequence title;
	public android.graphics.drawable.Drawable drawable;
	public String eventName;
	public boolean addToBar;
}
