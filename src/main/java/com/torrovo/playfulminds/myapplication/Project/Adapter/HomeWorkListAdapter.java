/*
 * Binds homework entries into RecyclerView rows, each summarising the students the homework is
 * for, the site, the class and the creation date. onCreateViewHolder inflates
 * row_design_homework_list, and MyViewHolder caches its views once per row. onBindViewHolder fills
 * those views and attaches three tap handlers. The first student of each entry supplies the shown
 * name, the photo and the profile target, so every entry is expected to hold at least one student.
 * The photo opens that student's profile, the row opens the full student list when there is more
 * than one, and the view button opens the homework detail screen.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrovo.playfulminds.myapplication.Project.Activity.HomeWorkStudentListActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.HomeworkDetailActivity;
import com.torrovo.playfulminds.myapplication.Project.Model.homework.HomeworkList;
import com.torrovo.playfulminds.myapplication.Project.Model.homework.HomeworkStudent;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkListAdapter extends RecyclerView.Adapter<HomeWorkListAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied; every bind and count reads it directly, so a caller that
     * changes it must notify the adapter before the rows reflect the change.
     */
    private List<HomeworkList> mstudentList;
    /**
     * An activity, so Glide ties the image loads to its lifecycle, and it can start the screens
     * that the row taps open.
     */
    private FragmentActivity mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, site_name, clas_name,date_;
        Button view_button;
        CircleImageView mProfileImage;
        LinearLayout main_layout;


        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            site_name = (TextView) view.findViewById(R.id.school);
            clas_name = (TextView) view.findViewById(R.id.class_name);
            date_ = (TextView) view.findViewById(R.id.date_);
            view_button = (Button) view.findViewById(R.id.view_button);
            mProfileImage = (CircleImageView) view.findViewById(R.id.userProfileImages);
            main_layout = (LinearLayout) view.findViewById(R.id.main_layout);

        }
    }


    public HomeWorkListAdapter(FragmentActivity mContext, List<HomeworkList> mstudentList,String parentremail) {
        this.mstudentList = mstudentList;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_design_homework_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final HomeworkList mHomework_object = mstudentList.get(position);

        // One student shows just the name; more show the first name plus a count of the rest, so
        // three students read as the first name followed by "  +2".
        if (mstudentList.get(position).getHomeworkStudents().size() == 1) {
            holder.name.setText("" + mstudentList.get(position).getHomeworkStudents().get(0).getFullName());

        } else {
            holder.name.setText(mstudentList.get(position).getHomeworkStudents().get(0).getFullName() + "  +" + String.valueOf(mstudentList.get(position).getHomeworkStudents().size() - 1));

        }

        holder.site_name.setText( mHomework_object.getSiteName());
        holder.clas_name.setText( mHomework_object.getClassName());
        holder.date_.setText( mHomework_object.getCreateDate());

        // The first student's photo fills the circle; the same bundled picture stands in while
        // loading and when the load fails, and DiskCacheStrategy.ALL keeps both the downloaded and
        // resized image on disk.
        Glide.with(mContext).load(mstudentList.get(position).getHomeworkStudents().get(0).getProfileImagePath())
                .placeholder(R.mipmap.profile_picture)
                .error(R.mipmap.profile_picture)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .dontAnimate().into(holder.mProfileImage);

        holder.mProfileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the profile of the first student, whose numeric id is passed as a string.
                SingaltonUtill.getInstance().OpenStudentProfile(mContext,String.valueOf(mstudentList.get(position).getHomeworkStudents().get(0).getId()));
            }
        });

        holder.main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A single-student row ignores the tap; with two or more, the whole student list
                // is handed over.
                if (mstudentList.get(position).getHomeworkStudents().size() != 1) {
                    Intent intent = new Intent(mContext, HomeWorkStudentListActivity.class);
                    // The cast requires the model to return an ArrayList, and its elements must be
                    // serializable for the extra to reach HomeWorkStudentListActivity under the
                    // key student_list_array.
                    intent.putExtra("student_list_array", (ArrayList) mstudentList.get(position).getHomeworkStudents());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
        });

        holder.view_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(mContext, HomeworkDetailActivity.class);
                // The detail screen receives the homework id as a string under home_work_id.
                i.putExtra("home_work_id", String.valueOf(mHomework_object.getHomeworkId()));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);



            }
        });

    }




    @Override
    public int getItemCount() {
        return mstudentList.size();
    }
}
