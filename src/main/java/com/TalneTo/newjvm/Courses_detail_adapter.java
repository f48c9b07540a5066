/*
 * Shows course records as list rows, each row filling seven text fields from one Courses_Vo.
 * getView reuses a recycled row when the list view offers one. Otherwise it inflates the
 * courses_detail_items layout and caches its seven TextView lookups in a ViewHolder kept as the
 * row's tag, so later binds of that row skip the findViewById searches.
 */
package com.TalneTo.newjvm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class Courses_detail_adapter extends BaseAdapter {
	Context context;
	int resource;
	/**
	 * The caller's list itself, not a copy; getCount and getView read it live, so changes the
	 * caller makes show up the next time rows are requested.
	 */
	ArrayList<Courses_Vo> list;

	public Courses_detail_adapter(Context applicationContext, int resource,
			ArrayList<Courses_Vo> data) {
		context = applicationContext;
		this.resource = resource;
		list = data;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so an id follows the position, not the course.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no recycled row is offered, so a new row is built and its views
		// looked up once; on reuse, the holder in the tag already points at that row's views.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.courses_detail_items, null);
			holder = new ViewHolder();
			holder.courses_Title = (TextView) convertView
					.findViewById(R.id.courses_Title);
			holder.show_courses_Date = (TextView) convertView
					.findViewById(R.id.show_courses_Date);
			holder.show_courses_location = (TextView) convertView
					.findViewById(R.id.show_courses_location);
			holder.show_courses_time = (TextView) convertView
					.findViewById(R.id.show_courses_time);
			holder.show_courses_type = (TextView) convertView
					.findViewById(R.id.show_courses_type);
			holder.show_courses_contact = (TextView) convertView
					.findViewById(R.id.show_courses_contact);
			holder.show_courses_language = (TextView) convertView
					.findViewById(R.id.show_courses_language);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

		}
		// Every field is set on each call, recycled rows included, so no text from a row's earlier
		// item is left behind; the date field shows course_from only.
		holder.courses_Title.setText(list.get(position).getCourse_title());
		holder.show_courses_Date.setText(list.get(position).getCourse_from());
		holder.show_courses_location.setText(list.get(position)
				.getCourse_location());
		holder.show_courses_time.setText(list.get(position)
				.getCourse_start_time());
		holder.show_courses_type.setText(list.get(position).getCourse_type());
		holder.show_courses_contact.setText(list.get(position)
				.getCourse_contact_no());
		holder.show_courses_language.setText(list.get(position)
				.getCourse_language());

		return convertView;
	}

	/**
	 * Holds one row's seven text views so binding needs no lookups.
	 */
	public class ViewHolder {
		TextView courses_Title, show_courses_Date, show_courses_location,
				show_courses_time, show_courses_type, show_courses_contact,
				show_courses_language;
	}
}
