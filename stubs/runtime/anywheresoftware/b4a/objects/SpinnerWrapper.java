// Stand-in for the B4A runtime's SpinnerWrapper: a Spinner of strings raising <name>_itemclick(position, value)
// when the user (not the code) changes the selection.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private Integer textColor;
	/** The selection the code knows about; a reported selection equal to it is not a user change. */
	private int known = -1;

	@Override
	protected Spinner createView(Context context) { return new Spinner(context, Spinner.MODE_DROPDOWN); }

	@Override
	public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		adapter();
		known = getObject().getSelectedItemPosition();
		final String ev = this.eventName + "_itemclick";
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == known) return;
				known = position;
				ba.raiseEvent(getObject(), ev, position, adapter().getItem(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	@SuppressWarnings("unchecked")
	private ArrayAdapter<String> adapter() {
		Spinner s = getObject();
		if (s.getAdapter() instanceof ArrayAdapter) return (ArrayAdapter<String>) s.getAdapter();
		ArrayAdapter<String> a = new ArrayAdapter<String>(s.getContext(), android.R.layout.simple_spinner_item) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) { return color(super.getView(position, convertView, parent)); }

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				return color(super.getDropDownView(position, convertView, parent));
			}
		};
		a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s.setAdapter(a);
		return a;
	}

	private View color(View v) {
		if (textColor != null && v instanceof TextView) ((TextView) v).setTextColor(textColor);
		return v;
	}

	public void Add(String item) {
		ArrayAdapter<String> a = adapter();
		a.add(item);
		if (a.getCount() == 1) {
			known = 0;
			getObject().setSelection(0);
		}
	}

	public void Clear() {
		adapter().clear();
		known = -1;
	}

	public int IndexOf(String item) { return adapter().getPosition(item); }

	/** An index outside the items (e.g. IndexOf's -1) leaves the selection as it is. */
	public void setSelectedIndex(int index) {
		if (index < 0 || index >= adapter().getCount()) return;
		known = index;
		getObject().setSelection(index);
	}

	public int getSelectedIndex() { return adapter().getCount() == 0 ? -1 : getObject().getSelectedItemPosition(); }

	public String getSelectedItem() {
		int i = getSelectedIndex();
		return i < 0 || i >= adapter().getCount() ? "" : adapter().getItem(i);
	}

	public void setTextColor(int color) {
		textColor = color;
		adapter().notifyDataSetChanged();
	}
}
