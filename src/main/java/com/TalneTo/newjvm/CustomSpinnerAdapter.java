/*
 * Renders spinner entries from a list of strings in a custom item layout. Open dropdown rows get a
 * white background and wider padding, while the closed spinner gets a transparent background and
 * tighter padding.
 */
package com.TalneTo.newjvm;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomSpinnerAdapter extends ArrayAdapter<String> {
	Context context;
	int textViewResourceid;
	ArrayList<String> values = new ArrayList<String>();

	public CustomSpinnerAdapter(Context context, int textViewResourceId,
			ArrayList<String> objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		this.textViewResourceid = textViewResourceId;
		// The same list is handed to ArrayAdapter, so positions here match the superclass count.
		this.values = objects;
	}

	/**
	 * Inflates a new view on every call and leaves convertView unused; both public view methods
	 * route here and differ only in isDropdown.
	 */
	public View getCustomView(int position, View convertView, ViewGroup parent,
			boolean isDropdown) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.custom_spinner_item, parent, false);

		TextView text = (TextView) v.findViewById(R.id.custom_spin_text);
		text.setText(values.get(position));

		if (isDropdown) {
			text.setBackgroundColor(Color.WHITE);
			text.setPadding(20, 10, 0, 10);
		} else {
			// A transparent background lets the closed spinner show its own.
			text.setBackgroundColor(Color.TRANSPARENT);
			text.setPadding(10, 5, 0, 5);
		}
		return v;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, convertView, parent, true);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, convertView, parent, false);
	}
}
