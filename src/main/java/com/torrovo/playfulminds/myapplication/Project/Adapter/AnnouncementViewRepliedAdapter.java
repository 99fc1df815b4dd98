/*
 * Lists the students who viewed or replied to an announcement, with name, site, class, the viewed
 * or replied date and a profile photo. The third constructor argument, kept as type, decides
 * whether each row shows a View Reply button. Pressing the button swaps the detail fragment for
 * that student into the hosting activity's container and pushes it onto the back stack, so Back
 * returns to this list.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torrovo.playfulminds.myapplication.Project.Fragment.AnnouncementViewReplyDetailFragment;
import com.torrovo.playfulminds.myapplication.Project.Model.announcement.StudentList;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class AnnouncementViewRepliedAdapter extends RecyclerView.Adapter<AnnouncementViewRepliedAdapter.MyViewHolder> {
    /**
     * Compared case-insensitively with replied on every bind; it must not be null because
     * equalsIgnoreCase is called on it.
     */
    String type;
    private List<StudentList> mlist;
    private Context mContext;

    public AnnouncementViewRepliedAdapter(Context mContext, List<StudentList> list, String time) {
        this.mlist = list;
        this.mContext = mContext;
        this.type = time;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.daily_report_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final StudentList m_object = mlist.get(position);
        holder.name.setText("" + mlist.get(position).getFullName());
        holder.site_name.setText(m_object.getStudentSiteName());
        holder.clas_name.setText(m_object.getClassNameText());
        holder.date_.setText(m_object.getRepliedViewedDate());

        // Visibility is set in both branches because recycled holders keep the state of the row
        // they showed before.
        if (type.equalsIgnoreCase("replied")) {
            holder.view_button.setVisibility(View.VISIBLE);
        } else {
            holder.view_button.setVisibility(View.GONE);
        }
        // The label is reapplied on every bind, overriding whatever text the layout gives the
        // button.
        holder.view_button.setText("View Reply");
        //Loading image using Glide library
        Glide.with(mContext)
                .load(mlist.get(position).getProfileImagePath())
                .error(R.mipmap.profile_picture)
                .crossFade()
                .into(holder.mProfileImage);

        // A new listener is set on each bind and replaces the old one, so a recycled button always
        // refers to the student bound last.
        holder.view_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Assumes the row was inflated from an AppCompatActivity context; a failed
                    // cast, like any other exception here, is caught and only printed.
                    AppCompatActivity activity = (AppCompatActivity) v.getContext();
                    Fragment myFragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
                    // Skips the transaction when the detail fragment already occupies the
                    // container, so repeated taps do not stack copies.
                    if (!(myFragment instanceof com.torrovo.playfulminds.myapplication.Project.Fragment.AnnouncementViewReplyDetailFragment)) {
                        // The student's announcement id is passed as a string, with an empty
                        // second argument.
                        AnnouncementViewReplyDetailFragment detailFragment = AnnouncementViewReplyDetailFragment.newInstance(String.valueOf(m_object.getAnnouncementStudentId()), "");
                        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.container, detailFragment);
                        // Adding to the back stack lets Back restore the fragment that was
                        // replaced.
                        ft.addToBackStack(null);
                        ft.commit();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, date_, site_name, clas_name;
        ImageView mProfileImage;
        LinearLayout main_layout;
        /**
         * Shows the View Reply label and carries the click handler; it is hidden unless type is
         * replied.
         */
        Button view_button;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.studentName);
            site_name = (TextView) view.findViewById(R.id.siteName);
            clas_name = (TextView) view.findViewById(R.id.className);
            date_ = (TextView) view.findViewById(R.id.date);
            mProfileImage = (ImageView) view.findViewById(R.id.userProfileImages);
            main_layout = view.findViewById(R.id.main_layout);
            view_button = view.findViewById(R.id.openReport);
        }
    }


}
