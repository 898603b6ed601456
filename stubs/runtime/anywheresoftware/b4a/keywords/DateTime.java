// Stand-in for the B4A runtime's DateTime keyword: current ticks and date formatting with a global pattern.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;

public class DateTime {
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", java.util.Locale.US);

	public static void setDateFormat(String pattern) { dateFormat = new SimpleDateFormat(pattern, java.util.Locale.US); }
	public static long getNow() { return System.currentTimeMillis(); }
	public static String Date(long ticks) { return dateFormat.format(new java.util.Date(ticks)); }
}
