// Stand-in for the B4A runtime's CSBuilder: builds styled text (colour, size in dip, bold) with spans.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.ArrayList;

public class CSBuilder extends AbsObjectWrapper<CharSequence> {
	private final ArrayList<Object> open = new ArrayList<>();
	private final ArrayList<Integer> starts = new ArrayList<>();

	private SpannableStringBuilder sb() { return (SpannableStringBuilder) getObject(); }

	public CSBuilder Initialize() {
		setObject(new SpannableStringBuilder());
		open.clear();
		starts.clear();
		return this;
	}

	private CSBuilder push(Object span) {
		open.add(span);
		starts.add(sb().length());
		return this;
	}

	public CSBuilder Color(int color) { return push(new ForegroundColorSpan(color)); }
	public CSBuilder Size(int dip) { return push(new AbsoluteSizeSpan(dip, true)); }
	public CSBuilder Bold() { return push(new StyleSpan(Typeface.BOLD)); }

	public CSBuilder Append(CharSequence text) {
		sb().append(text);
		return this;
	}

	/** Closes every open span at the current end. */
	public CSBuilder PopAll() {
		for (int i = open.size() - 1; i >= 0; i--)
			if (starts.get(i) < sb().length()) sb().setSpan(open.get(i), starts.get(i), sb().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		open.clear();
		starts.clear();
		return this;
	}
}
