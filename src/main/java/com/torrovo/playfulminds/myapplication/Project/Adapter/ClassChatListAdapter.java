/*
 * Shows class rows for a chat screen, each with a class name and a logo that Glide loads. The list
 * passed to the constructor is shared with the caller. setArray empties that same list, refills it
 * from the new one, and then tells RecyclerView to redraw every row. Binding reads the model at
 * the row's position, so the list should change only through a path that notifies the adapter.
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
import com.torrovo.playfulminds.myapplication.Project.Model.Response.ChatClassListModel;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;

public class ClassChatListAdapter extends RecyclerView.Adapter<ClassChatListAdapter.MyViewHolder> {

    private ArrayList<ChatClassListModel> mHomeworkList;
    /**
     * Used only to start Glide requests when rows are bound.
     */
    private Context mContext = null;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView class_name;
        public ImageView mProfileImage;

        public MyViewHolder(View view) {
            super(view);
            class_name = (TextView) view.findViewById(R.id.class_name);
            mProfileImage = (ImageView) view.findViewById(R.id.userProfileImages);


        }
    }


    public ClassChatListAdapter(Context mContext, ArrayList<ChatClassListModel> mHomeworkList, String screen_type) {
        this.mHomeworkList = mHomeworkList;
        this.mContext = mContext;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.row_design_clas_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        ChatClassListModel mHomework_object = mHomeworkList.get(position);

        holder.class_name.setText(mHomework_object.getClassName());

        // The profile picture shows while the logo loads and again if loading fails.
        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk, so recycled
        // rows can reload without a network fetch.
        Glide.with(mContext)
                .load(mHomework_object.getLogoPath())
                .placeholder(R.mipmap.profile_picture)
                .error(R.mipmap.profile_picture)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .dontAnimate()
                .into(holder.mProfileImage);

    }


    @Override
    public int getItemCount() {
        return mHomeworkList.size();
    }

    public void setArray(ArrayList<ChatClassListModel> classList) {
        // classList must be a different list object from the one held here. clear runs first and
        // would empty it before addAll copies anything.
        mHomeworkList.clear();
        mHomeworkList.addAll(classList);
        notifyDataSetChanged();
    }
}
