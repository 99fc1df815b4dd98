/*
 * Binds a list of announcements to rows showing title, site, class, creation date, description and
 * photo. The constructor keeps the caller's list without copying, so the caller changes rows by
 * editing that list and notifying the adapter; the third argument is not used.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torrovo.playfulminds.myapplication.Project.Model.announcement.AnnouncementList;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class AnnouncementListAdapter extends RecyclerView.Adapter<AnnouncementListAdapter.MyViewHolder> {

    private List<AnnouncementList> mHomeworkList;
    private Context mContext;

    public AnnouncementListAdapter(Context mContext, List<AnnouncementList> list, String time) {
        this.mHomeworkList = list;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_design_announcement_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final AnnouncementList list = mHomeworkList.get(position);
        // The empty-string prefix makes a null title show as the text null; the other fields are
        // passed straight to setText.
        holder.name.setText("" + mHomeworkList.get(position).getTitle());
        holder.site_name.setText(list.getSiteName());
        holder.clas_name.setText(list.getClassName());
        holder.date_.setText(list.getCreateDate());

        holder.description.setText(list.getDescription());
        // No placeholder or error image is set here, unlike the chat adapters.
        Glide.with(mContext)
                .load(mHomeworkList.get(position).getPhotoPath())
                .crossFade()
                .into(holder.mProfileImage);

    }

    @Override
    public int getItemCount() {
        // The row count follows the caller's list directly.
        return mHomeworkList.size();
    }

    /**
     * Looks up each row's views once so that binding only sets their contents.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, date_, site_name, description, clas_name;
        ImageView mProfileImage;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            description = (TextView) view.findViewById(R.id.description);
            site_name = (TextView) view.findViewById(R.id.school);
            clas_name = (TextView) view.findViewById(R.id.class_name);
            date_ = (TextView) view.findViewById(R.id.date_);
            mProfileImage = (ImageView) view.findViewById(R.id.image);

        }
    }


}
