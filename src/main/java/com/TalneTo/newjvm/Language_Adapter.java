package com.TalneTo.newjvm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Shows each language name in a language_items row. The layout id its callers pass is their own
 * screen's, so rows always come from language_items.
 */
public class Language_Adapter extends ArrayAdapter<Languages_Vo> {

	public Language_Adapter(Context context, int resource, List<Languages_Vo> objects) {
		super(context, resource, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return Location_adapter.titleRow(getContext(), R.layout.language_items,
				getItem(position).getTitle(), convertView, parent);
	}
}
