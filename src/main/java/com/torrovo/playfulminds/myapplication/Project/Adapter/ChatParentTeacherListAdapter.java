/*
 * Binds teacher entries for the chat teacher picker, showing full name and profile image in the
 * row_design_clas_list layout. SelectParentTeacherList passes its own chatModelLists, which this
 * adapter keeps without copying. When setArray refills that list, it also updates the list the
 * activity's tap handler reads. The third constructor argument is accepted and ignored.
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
import com.torrovo.playfulminds.myapplication.Project.Model.Response.ClassTeacherListModel;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;

public class ChatParentTeacherListAdapter extends RecyclerView.Adapter<ChatParentTeacherListAdapter.MyViewHolder> {

    private ArrayList<ClassTeacherListModel> mHomeworkList;
    private Context mContext;

    public ChatParentTeacherListAdapter(Context mContext, ArrayList<ClassTeacherListModel> list, String time) {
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
        ClassTeacherListModel list = mHomeworkList.get(position);
        // The full name is the first and last name joined by a space.
        holder.class_name.setText(list.getFirstName() + " " + list.getLastName());
        // The profile picture serves as placeholder and error image; DiskCacheStrategy.ALL keeps
        // the fetched image in the disk cache for reuse.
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
     * Called with the response list; because it clears first, the argument must be a separate list
     * object.
     */
    public void setArray(ArrayList<ClassTeacherListModel> list) {
        mHomeworkList.clear();
        mHomeworkList.addAll(list);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView class_name;
        public ImageView mProfileImage;

        /**
         * Looks up the two views of row_design_clas_list once per holder.
         */
        public MyViewHolder(View view) {
            super(view);

            class_name = (TextView) view.findViewById(R.id.class_name);
            mProfileImage = (ImageView) view.findViewById(R.id.userProfileImages);

        }
    }


}
