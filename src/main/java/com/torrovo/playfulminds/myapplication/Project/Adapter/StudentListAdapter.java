/*
 * Lists students found by a search, one RecyclerView row per StudentList entry, using the
 * row_design_homework_list layout. Each bind fills four text fields from the entry and has Glide
 * load the profile picture into a circular image view. The view holder finds the row's views once,
 * so binding only sets values. The context passed in is kept for Glide, and the list reference is
 * read on every count and bind.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrovo.playfulminds.myapplication.Project.Model.searchstudent.StudentList;
import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StudentListAdapter extends RecyclerView.Adapter<StudentListAdapter.MyViewHolder> {

    private List<StudentList> mHomeworkList;
    private Context mContext;

    public StudentListAdapter(Context mcontext, List<StudentList> HomeworkList, String siteName) {
        this.mHomeworkList = HomeworkList;
        this.mContext = mcontext;
    }

    @Override
    public StudentListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false to inflate lets RecyclerView attach the row itself; the parent is only
        // used to size the layout parameters.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_design_homework_list, parent, false);
        return new StudentListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(StudentListAdapter.MyViewHolder holder, int position) {
        final StudentList homeworklist = mHomeworkList.get(position);
        // The layout's view button is hidden in every row of this list.
        holder.view_button.setVisibility(View.GONE);
        // Concatenating with an empty string turns a null full name into the text "null" instead
        // of handing null to setText.
        holder.name.setText("" + mHomeworkList.get(position).getFullName());
        holder.site_name.setText(homeworklist.getSiteName());
        holder.clas_name.setText(homeworklist.getClassname());
        // The view with id date_ holds the gender here; nothing in this adapter sets a date.
        holder.date_.setText(homeworklist.getGender());

        // Glide shows the default profile picture while the image loads and also when the load
        // fails, so an empty or missing path still shows that picture. DiskCacheStrategy.ALL
        // caches both the original and the resized image.
        Glide.with(mContext)
                .load(mHomeworkList.get(position).getProfileImagePath())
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

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, site_name, clas_name, date_;
        CircleImageView mProfileImage;
        Button view_button;
        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            site_name = (TextView) view.findViewById(R.id.school);
            clas_name = (TextView) view.findViewById(R.id.class_name);
            date_ = (TextView) view.findViewById(R.id.date_);
            view_button = (Button) view.findViewById(R.id.view_button);
            mProfileImage = (CircleImageView) view.findViewById(R.id.userProfileImages);
        }
    }
}
