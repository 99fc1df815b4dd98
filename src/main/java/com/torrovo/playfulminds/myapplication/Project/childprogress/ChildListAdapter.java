/*
 * Displays a list of students in a RecyclerView, each row showing the student's full name and a
 * circular profile picture. The view holder finds the row views once, when a row is inflated from
 * row_design_clas_list, and onBindViewHolder fills them for each position from the list the
 * adapter holds. Profile images are loaded through Glide into the CircleImageView, with the
 * profile_picture mipmap shown while loading and on failure.
 */
package com.torrovo.playfulminds.myapplication.Project.childprogress;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * <h1>ChildListAdapter</h1>
 * <p>Adapter for child list</p>
 */
public class ChildListAdapter extends RecyclerView.Adapter<ChildListAdapter.MyViewHolder> {

    /**
     * Kept by reference, not copied, so changes the caller makes to this list appear once the
     * adapter is notified; getItemCount reads its size directly.
     */
    private List<StudentList> mStudentList;
    private Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView student_name;
        CircleImageView mProfileImage;
        public LinearLayout main_layout;

        public MyViewHolder(View view) {
            super(view);
            student_name = (TextView) view.findViewById(R.id.class_name);
            mProfileImage = (CircleImageView) view.findViewById(R.id.userProfileImages);
            main_layout = (LinearLayout) view.findViewById(R.id.main_layout);
        }


    }


    public ChildListAdapter(Context context, List<StudentList> studentLists, String typeFrom) {
        this.mStudentList = studentLists;
        this.mContext = context;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_design_clas_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final StudentList mStudentList_obj = mStudentList.get(position);
        holder.student_name.setText(mStudentList_obj.getFullName());
        // The placeholder and the error image are the same default picture, so a row shows that
        // picture while loading or when the load fails; DiskCacheStrategy.ALL caches both the
        // source and the resized image.
        Glide.with(mContext).load(mStudentList.get(position).getProfileImagePath()).placeholder(R.mipmap.profile_picture).error(R.mipmap.profile_picture).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().dontAnimate().into(holder.mProfileImage);
    }

    @Override
    public int getItemCount() {
        return mStudentList.size();
    }

}
