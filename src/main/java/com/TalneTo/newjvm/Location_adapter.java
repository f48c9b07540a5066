package com.TalneTo.newjvm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each location name in a location_items row. The layout id its callers pass is their own
 * screen's, so rows always come from location_items.
 */
public class Location_adapter extends ArrayAdapter<Locations_Vo> {

	public Location_adapter(Context context, int resource, List<Locations_Vo> objects) {
		super(context, resource, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return titleRow(getContext(), R.layout.location_items, getItem(position).getTitle(),
				convertView, parent);
	}

	/** A row of the given layout whose item text view shows the title; Language_Adapter uses it too. */
	static View titleRow(Context context, int layout, String title, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layout, parent, false);
		}
		((TextView) convertView.findViewById(R.id.item)).setText(title);
		return convertView;
	}
}
