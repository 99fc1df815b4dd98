/*
 * Lists staff announcements. Each row binds the title, site name, creation date and description to
 * text views and loads the photo path into the image with Glide. The row layout has a class-name
 * view, and this adapter hides it on every row.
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
import com.torrovo.playfulminds.myapplication.Project.Model.announcement.StaffNotification;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class StaffAnnouncemtAdapter extends RecyclerView.Adapter<StaffAnnouncemtAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public  TextView name, description, site_name, clas_name, date_;
        ImageView mProfileImage;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            description = view.findViewById(R.id.description);
            site_name = view.findViewById(R.id.school);
            clas_name = view.findViewById(R.id.class_name);
            date_ = view.findViewById(R.id.date_);
            mProfileImage = view.findViewById(R.id.image);
        }
    }


    /**
     * Announcements in display order, kept as the list object the caller passed.
     */
    private List<StaffNotification> mHomeworkList;
    private  Context mContext;

    public StaffAnnouncemtAdapter(Context context, List<StaffNotification> mHomeworkList, String type) {
        this.mHomeworkList = mHomeworkList;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_design_announcement_list, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        StaffNotification list = mHomeworkList.get(position);


        // Concatenating with "" turns a null title into the text "null" instead of passing null to
        // setText.
        holder.name.setText(""+mHomeworkList.get(position).getTitle());
        holder.site_name.setText(list.getSiteName());

        // The view is hidden on every bind, so a recycled holder never shows a class name here.
        holder.clas_name.setVisibility(View.GONE);
        // The date is shown exactly as getCreateDate returns it, with no parsing or formatting.
        holder.date_.setText(list.getCreateDate());

        holder.description.setText(list.getDescription());

        // crossFade fades the photo in once it loads. The request is tied to the context given to
        // the constructor rather than to the row's view.
        Glide.with(mContext).load(mHomeworkList.get(position).getPhotoPath()).crossFade().into(holder.mProfileImage);
    }

    @Override
    public int getItemCount() {
        return mHomeworkList.size();
    }

}
