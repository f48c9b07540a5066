/*
 * Feeds a list of EventListvo records to an Android list view as rows. The constructor stores the
 * list in static fields, so a newer adapter replaces the data and context seen by every instance;
 * it also keeps a separate copy of the items. getCount, getItem and getView all read the stored
 * list by position. getView either reuses a recycled row's ViewHolder or inflates a new row, then
 * binds the event's text, a weekday derived from its start date, a star flag and a same-day "Watch
 * live" button, and collapses the detail section.
 */
package com.TalneTo.newjvm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class EventAdapter extends BaseAdapter {
    static EventListvo[] data;
    public ViewHolder holder;
    /**
     * Static, so each constructor call replaces it for all instances. getCount and getView both
     * read this list, so it must be set to a non-null list before the adapter is used.
     */
    private static ArrayList<EventListvo> list;
    /**
     * A separate ArrayList filled once in the constructor, so items later added to or removed from
     * the caller's list show up in list but not here.
     */
    private static ArrayList<EventListvo> listCopy;
    private static Context context;
    int evelistItem;
    int listposition;
    private TextView eventtitle;
    private TextView eventdate1;
    private TextView eventdate2;
    private TextView eventtime;
    private TextView eventlocation;
    LinearLayout itemmlayout, headinglayout;
    Date today, eventStart;
    View view1, view2;
    String Event_Date;

    private Events_list activity;

    public class ViewHolder {
         LinearLayout layout1;
        LinearLayout layout2;
        View view1;
        public TextView Title;
        ImageView star;
        public TextView show_Subject;
        public TextView show_Date;
        public TextView show_Day;
        public TextView show_Time;
        public TextView show_location;
        public TextView show_contact_person;
        public TextView show_contact_number;
        public TextView show_address;
        public TextView show_Description;
        TextView contact_number;
        TextView contact_person;
        TextView address;
        TextView Description;
        Button watch_live;

    }

    public EventAdapter(
            Context context, int resource, ArrayList<EventListvo> objects) {

        this.context = context;
        this.evelistItem = resource;
        this.list = objects;
        this.listCopy = new ArrayList<EventListvo>();
        this.listCopy.addAll(list);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public EventListvo getItem(int position) {

        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an item's id changes if the list order changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        holder = null;


        // A null convertView means no recycled row is available. The code inflates one, looks up
        // every child view once and attaches the holder as the tag, so later reuse skips the
        // findViewById calls.
        if (convertView == null) {

            LayoutInflater vi = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated without a parent, so root layout attributes that depend on a parent are not
            // applied at this point.
            View view = vi.inflate(R.layout.events_list_items, null);
            holder = new ViewHolder();

            holder.layout1 = (LinearLayout) view.findViewById(R.id.layout1);
            holder.layout2 = (LinearLayout) view.findViewById(R.id.layout2);
            holder.view1 = view.findViewById(R.id.view1);
            holder.star = (ImageView) view.findViewById(R.id.star_check);
            holder.Title = (TextView) view.findViewById(R.id.Title);
            holder.show_Subject = (TextView) view.findViewById(R.id.show_Subject);
            holder.show_Date = (TextView) view.findViewById(R.id.show_Date);
            holder.show_Time = (TextView) view.findViewById(R.id.show_Time);
            holder.show_location = (TextView) view.findViewById(R.id.show_location);
            holder.show_Day = (TextView) view.findViewById(R.id.show_Day);
            holder.show_contact_person = (TextView) view.findViewById(R.id.show_contact_person);
            holder.show_contact_number = (TextView) view.findViewById(R.id.show_contact_number);
            holder.show_address = (TextView) view.findViewById(R.id.show_address);
            holder.show_Description = (TextView) view.findViewById(R.id.show_description);
            holder.contact_number = (TextView) view.findViewById(R.id.contact_number);
            holder.contact_person = (TextView) view.findViewById(R.id.contact_person);
            holder.address = (TextView) view.findViewById(R.id.address);
            holder.Description = (TextView) view.findViewById(R.id.description);
            holder.watch_live = (Button) view.findViewById(R.id.WatchLive);

            view.setTag(holder);
            convertView = view;

        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        Event_Date = list.get(position).getEvent_start();
        // Read again for each row, so rows bound just before and just after midnight can be
        // compared against different days.
        today = Calendar.getInstance().getTime();

        // Start dates are parsed as month/day/year. EEEE gives the full weekday name in the
        // default locale, and the day/month/year form is used only for the same-day comparison
        // below.
        SimpleDateFormat form = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat formatter = new SimpleDateFormat("EEEE");
        SimpleDateFormat formatter1 = new SimpleDateFormat("dd/MM/yyyy");

        try {
            eventStart = form.parse(Event_Date);
            String weekday = formatter.format(eventStart);
            holder.show_Day.setText(weekday);


            System.out.println("dateeeee" + weekday);
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparsable date: don't reuse the previous row's date or weekday
            eventStart = null;
            holder.show_Day.setText("");
        }


        // The match ignores case, so yes, Yes and YES all show the star. Any other value hides it,
        // which also clears a star left over from a recycled row.
        if (list.get(position).getStatus_check().equalsIgnoreCase("yes")) {
            holder.star.setVisibility(View.VISIBLE);
        } else {
            holder.star.setVisibility(View.GONE);
        }

        holder.Title.setText(list.get(position).getEvent_title());
        holder.show_Subject.setText(list.get(position).getSubject());
        holder.show_Date.setText(list.get(position).getEvent_start());
        holder.show_location.setText(list.get(position).getEvent_location());
        holder.show_Time.setText(list.get(position).getEvent_time());
        holder.show_Description.setText(list.get(position).getEvent_description());
        holder.show_contact_person.setText(list.get(position).getEvent_contact_person());
        holder.show_contact_number.setText(list.get(position).getEvent_contact_number());
        holder.show_address.setText(list.get(position).getEvent_address());

        // Formatting both dates to day precision drops the time of day, so any event starting
        // today matches. An unparsable start gives an empty string, which never equals today's
        // date, so the button stays hidden.
        String event_day_date = eventStart != null ? formatter1.format(eventStart) : "";
        String today_date = formatter1.format(today);

        System.out.println("EventDate" + event_day_date);
        System.out.println("TodayDate" + today_date);
        // "Watch live" is only offered on the day of the event
        if (event_day_date.equals(today_date)) {
            holder.watch_live.setVisibility(View.VISIBLE);
        } else {
            holder.watch_live.setVisibility(View.GONE);
        }

        // Every bind resets the detail views to GONE, so a recycled row never keeps another row's
        // expanded state. Their text is still set above, so making them visible needs no
        // rebinding.
        holder.layout2.setVisibility(View.GONE);
        holder.view1.setVisibility(View.GONE);
        holder.contact_number.setVisibility(View.GONE);
        holder.contact_person.setVisibility(View.GONE);
        holder.address.setVisibility(View.GONE);
        holder.Description.setVisibility(View.GONE);


        holder.show_contact_number.setVisibility(View.GONE);
        holder.show_contact_person.setVisibility(View.GONE);
        holder.show_address.setVisibility(View.GONE);
        holder.show_Description.setVisibility(View.GONE);


        return convertView;
    }


}
