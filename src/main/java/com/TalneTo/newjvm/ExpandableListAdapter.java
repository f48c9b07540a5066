/*
 * Feeds an ExpandableListView from two collections that the caller owns: headers fixes the order
 * of the groups, and children maps each header string to that group's rows. The adapter keeps the
 * references rather than copies, so later changes to them are read the next time the view asks.
 */
package com.TalneTo.newjvm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * One group per directory name; its lines (mobile, email, location, branch, committees) are the
 * children.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
	private Context context;
	private List<String> headers;
	/**
	 * The map is keyed by header text, so two equal headers share one child list. Every header
	 * must have an entry: a missing key makes get return null, and getChildrenCount or getChild
	 * then throws NullPointerException.
	 */
	private HashMap<String, List<String>> children;

	public ExpandableListAdapter(Context context, List<String> headers,
			HashMap<String, List<String>> children) {
		this.context = context;
		this.headers = headers;
		this.children = children;
	}

	@Override
	public int getGroupCount() {
		return headers.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return children.get(headers.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return headers.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return children.get(headers.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions and hasStableIds reports false, so an item's id changes whenever
		// items move.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		return row(R.layout.soochi_list_header, R.id.lblListHeader,
				getGroup(groupPosition), convertView, parent);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		return row(R.layout.soochi_child_item, R.id.lblListItem,
				getChild(groupPosition, childPosition), convertView, parent);
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Reuses convertView when the list offers one and inflates the layout only otherwise. The cast
	 * to String requires every item to be a String.
	 */
	private View row(int layout, int textId, Object text, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layout, parent, false);
		}
		((TextView) convertView.findViewById(textId)).setText((String) text);
		return convertView;
	}
}
