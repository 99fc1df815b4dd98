/*
 * Lists the students linked to a homework item, with each HomeworkStudent bound to a row of the
 * row_design_clas_list layout that shows the full name and a profile picture. The view holder
 * finds the name view, the image view and the outer layout once per inflated row. Binding sets the
 * name and has Glide load the picture through the context given to the constructor.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrovo.playfulminds.myapplication.Project.Model.homework.HomeworkStudent;
import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StudentListAdapterHomeWork extends RecyclerView.Adapter<StudentListAdapterHomeWork.MyViewHolder> {
    private List<HomeworkStudent> mStudentList;
    private Context mContext;
    public StudentListAdapterHomeWork(Context mcontext, List<HomeworkStudent> mList, String siteName) {
        this.mStudentList = mList;
        this.mContext = mcontext;
    }
    @Override
    public StudentListAdapterHomeWork.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_design_clas_list, parent, false);
        return new StudentListAdapterHomeWork.MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(StudentListAdapterHomeWork.MyViewHolder holder, int position) {
        final HomeworkStudent mList = mStudentList.get(position);
        // The full name goes to setText unchanged, so a null name shows an empty text view.
        holder.student_name.setText(mList.getFullName());
        // Glide shows the default profile picture while loading and on failure, and
        // DiskCacheStrategy.ALL caches both the source and the resized image.
        Glide.with(mContext)
                .load(mStudentList.get(position).getProfileImagePath())
                .placeholder(R.mipmap.profile_picture)
                .error(R.mipmap.profile_picture)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .dontAnimate()
                .into(holder.mProfileImage);
    }
    @Override
    public int getItemCount() {
        return mStudentList.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView student_name;
        CircleImageView mProfileImage;
        public LinearLayout main_layout;
        public MyViewHolder(View view) {
            super(view);
            student_name = view.findViewById(R.id.class_name);
            mProfileImage = view.findViewById(R.id.userProfileImages);
            // main_layout is found here but nothing in this adapter sets it.
            main_layout=view.findViewById(R.id.main_layout);
        }
    }
}
