/*
 * Binds learning entries into the same row layout the homework list uses, showing the students,
 * site, class and creation date. onBindViewHolder takes the name, the photo and the profile target
 * from the first student of each entry, so every entry is expected to hold at least one student.
 * Unlike the homework list, the row tap copies the learning students into HomeworkStudent objects
 * so HomeWorkStudentListActivity can show them. The view button also stays inside the current
 * activity, swapping a LearningDetailFragment into its R.id.container rather than starting a new
 * screen.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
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
import com.torrovo.playfulminds.myapplication.Project.Fragment.LearningDetailFragment;
import com.torrovo.playfulminds.myapplication.Project.Model.homework.HomeworkStudent;
import com.torrovo.playfulminds.myapplication.Project.Model.learning.LearningList;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LeaningListAdapter extends RecyclerView.Adapter<LeaningListAdapter.MyViewHolder> {
    /**
     * Held by reference, so each bind and count follows the caller's current list.
     */
    private List<LearningList> mLearningResponse_byIds;
    /**
     * Used for Glide's lifecycle and to start the student list activity.
     */
    private FragmentActivity mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, site_name, clas_name, date_;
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


    public LeaningListAdapter(FragmentActivity mContext, List<LearningList> mstudentList, String parentremail) {
        this.mLearningResponse_byIds = mstudentList;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the homework row layout, so the view ids match those in HomeWorkListAdapter.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_design_homework_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final LearningList mHomework_object = mLearningResponse_byIds.get(position);

        // One student shows the name alone; more add a count of the others after a single space,
        // so four students give the first name then " +3".
        if (mLearningResponse_byIds.get(position).getLearningStudents().size() == 1) {
            holder.name.setText("" + mLearningResponse_byIds.get(position).getLearningStudents().get(0).getFullName());

        } else {
            holder.name.setText(mLearningResponse_byIds.get(position).getLearningStudents().get(0).getFullName() + " +" + String.valueOf(mLearningResponse_byIds.get(position).getLearningStudents().size() - 1));

        }

        holder.site_name.setText(mHomework_object.getSiteName());
        holder.clas_name.setText(mHomework_object.getClassName());
        holder.date_.setText(mHomework_object.getCreateDate());

        // Shows the first learning student's photo, with the bundled profile picture while loading
        // and on failure.
        Glide.with(mContext).load(mLearningResponse_byIds.get(position).getLearningStudents().get(0).getProfileImagePath())
                .placeholder(R.mipmap.profile_picture)
                .error(R.mipmap.profile_picture)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .dontAnimate().into(holder.mProfileImage);


        holder.mProfileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the first student's profile by id.
                SingaltonUtill.getInstance().OpenStudentProfile(mContext,String.valueOf(mLearningResponse_byIds.get(position).getLearningStudents().get(0).getId()));
            }
        });

        holder.main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only multi-student rows respond; a single-student row ignores the tap.
                if (mLearningResponse_byIds.get(position).getLearningStudents().size() != 1) {
                    ArrayList<HomeworkStudent> mstudent = new ArrayList<HomeworkStudent>();
                    for (int i = 0; i < mLearningResponse_byIds.get(position).getLearningStudents().size(); i++) {
                        // Each copy carries only the full name and the profile image path, and the
                        // id is left unset, so the receiving screen gets the same type the
                        // homework list sends.
                        HomeworkStudent student = new HomeworkStudent();
                        student.setFullName(mLearningResponse_byIds.get(position).getLearningStudents().get(i).getFullName());
                        student.setProfileImagePath(mLearningResponse_byIds.get(position).getLearningStudents().get(i).getProfileImagePath());
                        mstudent.add(student);
                    }

                    Intent intent = new Intent(mContext, HomeWorkStudentListActivity.class);
                    // An ArrayList of HomeworkStudent under student_list_array, matching the extra
                    // that HomeWorkListAdapter sends.
                    intent.putExtra("student_list_array", mstudent);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);

                }
            }
        });

        holder.view_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Assumes the view sits in an AppCompatActivity; if the cast or any fragment
                    // step throws, the catch below drops the exception and the tap does nothing.
                    AppCompatActivity activity = (AppCompatActivity) v.getContext();
                    Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);

                    // Skips the swap when a LearningDetailFragment already fills the container, so
                    // repeated taps do not stack copies.
                    if (!(fragment instanceof LearningDetailFragment)) {
                        // The arguments are the learning id as a string, the tag "learning" and
                        // the entry's creation date.
                        fragment = LearningDetailFragment.newInstance(String.valueOf(mHomework_object.getLearningId()), "learning", mHomework_object.getCreateDate());


                        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

                        // Replace whatever is in the container view with this fragment,
                        // and add the transaction to the back stack
                        transaction.replace(R.id.container, fragment);
                        transaction.addToBackStack(null);

                        // Commit the transaction
                        transaction.commit();
                    }
                } catch (Exception e) {

                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return mLearningResponse_byIds.size();
    }
}
