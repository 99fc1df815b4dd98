/*
 * Binds parent entries to rows showing full name, a type label and a profile image. The
 * constructor keeps the caller's list, and setArray clears and refills that same object, so the
 * caller's reference sees the new contents too; the third constructor argument is not used.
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
import com.torrovo.playfulminds.myapplication.Project.Model.Response.ParentListModel;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;

public class ChatParentListAdapter extends RecyclerView.Adapter<ChatParentListAdapter.MyViewHolder> {

    private ArrayList<ParentListModel> mHomeworkList;
    private Context mContext;

    public ChatParentListAdapter(Context mContext, ArrayList<ParentListModel> list, String time) {
        this.mHomeworkList = list;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_design_parent_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        ParentListModel list = mHomeworkList.get(position);

        // First and last names are joined with a space; string concatenation shows a null part as
        // the text null.
        holder.class_name.setText(list.getFirstName() + " " + list.getLastName());
        // The row's role view shows the parent's type value.
        holder.role.setText(list.getType());
        // Falls back to the profile picture while loading and when the load fails.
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
     * Signals a full data change, so every visible row is rebound; an empty list clears the
     * screen.
     */
    public void setArray(ArrayList<ParentListModel> list) {
        mHomeworkList.clear();
        mHomeworkList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * class_name holds the parent's full name despite its id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView class_name, role;
        public ImageView mProfileImage;

        public MyViewHolder(View view) {
            super(view);

            class_name = (TextView) view.findViewById(R.id.class_name);
            role = (TextView) view.findViewById(R.id.role);
            mProfileImage = (ImageView) view.findViewById(R.id.userProfileImages);

        }
    }


}
