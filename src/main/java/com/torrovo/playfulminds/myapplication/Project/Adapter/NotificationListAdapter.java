/*
 * Shows notification titles and dates in rows of row_design_notification_list, colouring the part
 * of each title that matches the item's display_text. The constructor keeps only the list, and
 * onBindViewHolder reads each item's public fields directly.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Model.Response.NotificationList;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.MyViewHolder> {

    private List<NotificationList> mHomeworkList;




    public class MyViewHolder extends RecyclerView.ViewHolder  {

        public TextView title,date_;

        public MyViewHolder(View view) {
            super(view);

            title= (TextView)view.findViewById(R.id.title);
            date_=(TextView)view.findViewById(R.id.date);

        }
    }


    /**
     * Keeps the caller's list by reference; later changes appear once the adapter is notified.
     */
    public NotificationListAdapter(Context mContext, List<NotificationList> moviesList, String date) {
        this.mHomeworkList = moviesList;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_design_notification_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
       final NotificationList notificationList = mHomeworkList.get(position);

        // The containment test uses display_text as given, but the index search uses a trimmed
        // copy. An empty display_text matches at index 0 and gives a zero-length span.
        if(notificationList.title.contains(notificationList.display_text)){
            SpannableStringBuilder ssBuilder = new SpannableStringBuilder();

            // Example: title "New homework posted" with display_text "homework" gives start 4 and
            // end 12, so characters 4 to 11 are coloured.
            int startindex = notificationList.title.indexOf(notificationList.display_text.trim());
            int endindex = startindex + notificationList.display_text.toLowerCase().trim().length();

            SpannableString spannableString = new SpannableString(notificationList.title);
            // Typeface.NORMAL adds no bold or italic; the visible change comes from the colour
            // span on the same range.
            StyleSpan boldSpan = new StyleSpan(Typeface.NORMAL);
            spannableString.setSpan(boldSpan, startindex, endindex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ef3c6d")), startindex, endindex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ssBuilder.append(spannableString);
            holder.title.setText(ssBuilder, TextView.BufferType.SPANNABLE);
        }else{
            holder.title.setText(notificationList.title);
        }

        // The creation date is shown as received, without reformatting.
        String newString = notificationList.created_date;
        holder.date_.setText(newString);




    }

    @Override
    public int getItemCount() {
        return mHomeworkList.size();
    }
}
