/*
 * Binds student entries to rows with full name and profile image, using the same
 * row_design_clas_list layout as the teacher adapter. The constructor keeps the caller's list
 * without copying; setArray clears and refills it and then redraws all rows. The third constructor
 * argument is not used.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.ChatStudentListModel;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;

public class ChatStudentListAdapter extends RecyclerView.Adapter<ChatStudentListAdapter.MyViewHolder> {

    private ArrayList<ChatStudentListModel> mHomeworkList;
    private Context mContext;

    public ChatStudentListAdapter(Context mContext, ArrayList<ChatStudentListModel> list, String time) {
        this.mHomeworkList = list;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_design_clas_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Each bind reads the item at position straight from the shared list, so edits made
        // outside setArray show only after the caller notifies the adapter.
        ChatStudentListModel list = mHomeworkList.get(position);
        holder.class_name.setText(list.getFirstName() + " " + list.getLastName());
        // Uses the profile picture while loading and on failure, caching through
        // DiskCacheStrategy.ALL.
        Glide.with(mContext).load(list.getProfileImagePath())
                .placeholder(R.mipmap.profile_picture)
                .error(R.mipmap.profile_picture)
                .diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().dontAnimate()
                .into(holder.mProfileImage);
    }

    @Override
    public int getItemCount() {
        return mHomeworkList.size();
    }

    /**
     * Replaces the contents in place; passing the backing list itself would clear it before
     * copying and leave no rows.
     */
    public void setArray(ArrayList<ChatStudentListModel> list) {
        mHomeworkList.clear();
        mHomeworkList.addAll(list);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView class_name;
        public ImageView mProfileImage;

        /**
         * Finds the name and image views that row_design_clas_list provides.
         */
        public MyViewHolder(View view) {
            super(view);

            class_name = (TextView) view.findViewById(R.id.class_name);
            mProfileImage = (ImageView) view.findViewById(R.id.userProfileImages);

        }
    }


}
