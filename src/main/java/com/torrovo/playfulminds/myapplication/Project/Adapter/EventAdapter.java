/*
 * Fills an event list, inflating a fresh row from the given layout for each position and writing
 * the event's title, year, day, description and venue into it. Tapping a row's main layout opens
 * EventDetailActivity with the event's fields passed as intent extras. The context from the latest
 * constructor call is kept in a static field and used both to inflate rows and to start the
 * activity, so it has to be an Activity.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Activity.EventDetailActivity;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.EventModal;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class EventAdapter extends ArrayAdapter<EventModal> {
    private int layout;
    /**
     * Static, so it is shared by every instance and overwritten each time a new adapter is built.
     */
    public static Context c;
    private List<EventModal> objects;

    private static String datefrom_final = "";
    private static String dateto_final = "";

    private static String timeOnlyFrom = "";
    private static String timeOnlyFrom_to = "";


    public EventAdapter(Context context, int layout, List<EventModal> object) {
        super(context, layout, object);

        this.layout = layout;
        EventAdapter.c = context;
        this.objects = object;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Casting to Activity throws ClassCastException for any other context. convertView is
        // ignored, so every call inflates the row and looks up its views again.
        LayoutInflater inflater = ((Activity) c).getLayoutInflater();
        View row = inflater.inflate(layout, parent, false);
        Holder holder= new Holder();
        holder.demo = objects.get(position);
        holder.title = (TextView) row.findViewById(R.id.title);
        holder.date_year = (TextView) row.findViewById(R.id.date_year);
        holder.date_day = (TextView) row.findViewById(R.id.date_day);
        holder.description = (TextView) row.findViewById(R.id.description);
        holder.venue = (TextView) row.findViewById(R.id.venue);
        holder.main_layout=(LinearLayout)row.findViewById(R.id.main_layout);
        row.setTag(holder);
        setUp(holder);
        return row;
    }

    private static void  setUp(final Holder holder) {
        // Each value is prefixed with "", so a null field shows as "null" and numeric fields
        // become text.
        holder.title.setText("" + holder.demo.title);
        holder.date_year.setText("" + holder.demo.date_year);
        holder.date_day.setText("" + holder.demo.date_day);
        holder.description.setText("" + holder.demo.description);
        holder.venue.setText("" + holder.demo.venue);
        holder.title.setText("" + holder.demo.title);
        holder.date_year.setText("" + holder.demo.date_year);
        holder.date_day.setText("" + holder.demo.date_day);
        holder.description.setText("" + holder.demo.description);
        holder.venue.setText("" + holder.demo.venue);

        holder.main_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent;
                        mIntent = new Intent(EventAdapter.c, EventDetailActivity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // EventDetailActivity receives these extras under these keys; from_date
                        // and date_to are sent as start_date and end_date.
                        mIntent.putExtra("title", holder.demo.title);
                        mIntent.putExtra("description", holder.demo.description);
                        mIntent.putExtra("site", holder.demo.site_name);
                        mIntent.putExtra("class", holder.demo.class_name);
                        mIntent.putExtra("start_date", holder.demo.from_date);
                        mIntent.putExtra("end_date", holder.demo.date_to);
                        mIntent.putExtra("venue", holder.demo.venue);
                        mIntent.putExtra("image", holder.demo.photo_path);
                        mIntent.putExtra("file_type", holder.demo.file_type);
                        EventAdapter.c.startActivity(mIntent);
                    }
                });

    }

    /**
     * Pairs a row's views with the event they show, so the click listener can read that event
     * later.
     */
    public static class Holder {
        EventModal demo;
        TextView title, date_year, date_day,description,venue;
        LinearLayout main_layout;
    }
}
