/*
 * Turns a list of timeline entries of six kinds (homework, learning, daily report, announcement,
 * staff announcement, event) into rows that all use one shared layout. onBindViewHolder compares
 * each entry's type string, ignoring case, to choose which fields go into the shared text views
 * and which views are shown. Because rows are recycled, each branch sets the visibility and
 * typeface of the views it uses again. Tapping a row's view button checks the type once more. It
 * then either starts a detail activity with extras or replaces the fragment in R.id.container and
 * pushes the change onto the back stack.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Intent;
import android.graphics.Typeface;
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
import com.torrovo.playfulminds.myapplication.Project.Activity.AnnoncemetDetailActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.EventDetailActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.HomeWorkStudentListActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.HomeworkDetailActivity;
import com.torrovo.playfulminds.myapplication.Project.Fragment.DailyReportDetailFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.GeneralNotificationFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.LearningDetailFragment;
import com.torrovo.playfulminds.myapplication.Project.Model.homework.HomeworkStudent;
import com.torrovo.playfulminds.myapplication.Project.Model.timelineresponse.TimelineList;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineAdapter.MyViewHolder> {

    /**
     * This holds the caller's own list object, not a copy, so items added by setArray also appear
     * in the caller's list.
     */
    private List<TimelineList> mstudentList;
     /**
      * Used as the Glide context and to start activities, and cast to AppCompatActivity for the
      * staff announcement detail.
      */
     private FragmentActivity mContext;


    /**
     * Looks up every child view once when a row is inflated, so binding a recycled row needs no
     * further findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        public TextView type,name,site_name,clas_name,date_,description;

        Button view_button;

        CircleImageView mProfileImage;
        LinearLayout main_layout;


        public MyViewHolder(View view) {
            super(view);

            type = (TextView)view.findViewById(R.id.type);
            name = (TextView)view.findViewById(R.id.name);
            site_name = (TextView)view.findViewById(R.id.school);
            clas_name = (TextView)view.findViewById(R.id.class_name);
            date_ = (TextView)view.findViewById(R.id.date_);
            description = (TextView)view.findViewById(R.id.description);
            view_button =(Button)view.findViewById(R.id.view_button);
            mProfileImage = (CircleImageView)view.findViewById(R.id.userProfileImages);
            main_layout =(LinearLayout)view.findViewById(R.id.main_layout);


        }
    }

    public TimeLineAdapter(FragmentActivity mContext, List<TimelineList> studentList,String mStudentId) {

        this.mstudentList = studentList;
        this.mContext =mContext;

     }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params from the row XML are applied.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_design_timeline, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final TimelineList mHomework_object = mstudentList.get(position);

        // Upper-cases only the first character, e.g. "homework" becomes "Homework"; an empty type
        // string makes substring(0, 1) throw StringIndexOutOfBoundsException.
        String cap = mHomework_object.getType().substring(0, 1).toUpperCase() + mHomework_object.getType().substring(1);
        holder.type.setText(cap);
        // Recycled rows may have the class name hidden by a staff announcement
        holder.clas_name.setVisibility(View.VISIBLE);
        // Only homework and learning rows open a student list from the name
        holder.name.setOnClickListener(null);

        // A type that matches none of the branches keeps the capitalized label and the resets
        // above, but every other view keeps whatever the recycled row last showed.
        if(mHomework_object.getType().equalsIgnoreCase("homework")){


            holder.mProfileImage.setVisibility(View.VISIBLE);
            holder.clas_name.setTypeface(null, Typeface.NORMAL);
            holder.description.setVisibility(View.GONE);
            // One student shows just that name. Otherwise the first name is followed by how many
            // others there are, e.g. three students give "<first name> +2". An empty student list
            // makes get(0) throw.
            if (mHomework_object.getData().getHomeworkStudents().size()==1) {

                holder.name.setText(""+ mHomework_object.getData().getHomeworkStudents().get(0).getFullName());

            } else {

                holder.name.setText(mHomework_object.getData().getHomeworkStudents().get(0).getFullName()+" +"
                        +String.valueOf(mHomework_object.getData().getHomeworkStudents().size() - 1));

            }

            // With a single student this tap does nothing. With more, each student's name and
            // image path is copied into a new HomeworkStudent, and the list is sent as
            // "student_list_array" to the student list activity.
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mHomework_object.getData().getHomeworkStudents().size()==1) {

                    } else {


                        ArrayList<HomeworkStudent> mList = new ArrayList<>();
                        for (int i = 0; i < mHomework_object.getData().getHomeworkStudents().size(); i++) {
                            HomeworkStudent mData = new HomeworkStudent();
                            mData.setFirstName(mHomework_object.getData().getHomeworkStudents().get(i).getFullName());
                            mData.setProfileImagePath(mHomework_object.getData().getHomeworkStudents().get(i).getProfileImagePath());

                            mList.add(mData);

                        }
                        Intent intent = new Intent(mContext, HomeWorkStudentListActivity.class);
                        intent.putExtra("student_list_array", mList);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);

                    }
                }
            });            holder.site_name.setText(mHomework_object.getData().getSiteName());
            holder.clas_name.setText(mHomework_object.getData().getClassName());
            holder.date_.setText(mHomework_object.getData().getCreateDate());
            // Shows the first student's picture and falls back to the bundled profile mipmap both
            // while loading and when loading fails.
            Glide.with(mContext)
                    .load(mstudentList.get(position).getData().getHomeworkStudents().get(0).getProfileImagePath())
                    .placeholder(R.mipmap.profile_picture)
                    .error(R.mipmap.profile_picture)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .dontAnimate()

                    .into(holder.mProfileImage);

            // The image always stands for the first student, so the tap opens that student's
            // profile with the numeric id passed as a string.
            holder.mProfileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SingaltonUtill.getInstance().OpenStudentProfile(mContext,
                            String.valueOf(mHomework_object.getData().getHomeworkStudents().get(0).getId()));
                }
            });
        }else if(mHomework_object.getType().equalsIgnoreCase("learning")){

            // Mirrors the homework branch but reads the learning students for the name, the count
            // suffix, the picture and the profile tap.
            holder.mProfileImage.setVisibility(View.VISIBLE);
            holder.clas_name.setTypeface(null, Typeface.NORMAL);
            holder.description.setVisibility(View.GONE);
            if (mHomework_object.getData().getLearningStudents().size()==1) {

                holder.name.setText(""+ mHomework_object.getData().getLearningStudents().get(0).getFullName());

            } else {

                holder.name.setText(mHomework_object.getData().getLearningStudents().get(0).getFullName()+" +"
                        +String.valueOf(mHomework_object.getData().getLearningStudents().size() - 1));

            }

            // Builds the same kind of HomeworkStudent list as the homework branch, here filling
            // the full name instead.
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mHomework_object.getData().getLearningStudents().size()==1) {

                    } else {


                        ArrayList<HomeworkStudent> mList = new ArrayList<>();
                        for (int i = 0; i < mHomework_object.getData().getLearningStudents().size(); i++) {
                            HomeworkStudent mData = new HomeworkStudent();
                            mData.setFullName(mHomework_object.getData().getLearningStudents().get(i).getFullName());
                            mData.setProfileImagePath(mHomework_object.getData().getLearningStudents().get(i).getProfileImagePath());

                            mList.add(mData);

                        }
                        Intent intent = new Intent(mContext, HomeWorkStudentListActivity.class);
                        intent.putExtra("student_list_array", mList);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);

                    }
                }
            });            holder.site_name.setText(mHomework_object.getData().getSiteName());
            holder.clas_name.setText(mHomework_object.getData().getClassName());
            holder.date_.setText(mHomework_object.getData().getCreateDate());
            Glide.with(mContext)
                    .load(mstudentList.get(position).getData().getLearningStudents().get(0).getProfileImagePath())
                    .placeholder(R.mipmap.profile_picture)
                    .error(R.mipmap.profile_picture)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .dontAnimate()
                    .into(holder.mProfileImage);
            holder.mProfileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The student is looked up again through the position captured when the row
                    // was bound, not through mHomework_object.
                    SingaltonUtill.getInstance().OpenStudentProfile(mContext,
                            String.valueOf(mstudentList.get(position).getData().getLearningStudents().get(0).getId()));
                }
            });

        }else if(mHomework_object.getType().equalsIgnoreCase("dailyReport")){

            // Replaces the capitalized type label with a fixed one. A daily report has one student
            // object rather than a list, so there is no "+N" suffix and no name tap.
            holder.type.setText("Student Report");
            holder.mProfileImage.setVisibility(View.VISIBLE);
            holder.clas_name.setTypeface(null, Typeface.NORMAL);
            holder.description.setVisibility(View.GONE);

            holder.name.setText(""+ mHomework_object.getData().getStudent().getFullName());

            holder.site_name.setText(mHomework_object.getData().getSiteName());
            holder.clas_name.setText(mHomework_object.getData().getClassName());
            holder.date_.setText(mHomework_object.getData().getCreateDate());
            Glide.with(mContext)
                    .load(mHomework_object.getData().getStudent().getProfileImagePath())
                    .placeholder(R.mipmap.profile_picture)
                    .error(R.mipmap.profile_picture)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .dontAnimate()
                    .into(holder.mProfileImage);
            holder.mProfileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SingaltonUtill.getInstance().OpenStudentProfile(mContext,
                            String.valueOf(mHomework_object.getData().getStudent().getId()));
                }
            });

        }else if(mHomework_object.getType().equalsIgnoreCase("announcement")){

            // Text-only entry, so the profile image is hidden and the description shown; its class
            // name is made bold, unlike the student-based rows.
            holder.mProfileImage.setVisibility(View.GONE);
            holder.description.setVisibility(View.VISIBLE);
            holder.name.setText(""+ mHomework_object.getData().getTitle());
             holder.description.setText(mHomework_object.getData().getDescription());
            holder.site_name.setText(mHomework_object.getData().getSiteName());
            holder.clas_name.setText(mHomework_object.getData().getClassName());
            holder.date_.setText(mHomework_object.getData().getCreateDate());
            holder.clas_name.setTypeface(null, Typeface.BOLD);
         }else if(mHomework_object.getType().equalsIgnoreCase("Staff Announcement")){

            holder.mProfileImage.setVisibility(View.GONE);
            holder.description.setVisibility(View.VISIBLE);
            holder.name.setText(""+ mHomework_object.getData().getTitle());
             holder.description.setText(mHomework_object.getData().getDescription());
            holder.site_name.setText(mHomework_object.getData().getSiteName());
            // The class name view is hidden and its text is not updated, so it still holds the
            // previous row's text until another branch sets it.
            holder.clas_name.setVisibility(View.GONE);
            holder.date_.setText(mHomework_object.getData().getCreateDate());
            holder.clas_name.setTypeface(null, Typeface.BOLD);
         }else if(mHomework_object.getType().equalsIgnoreCase("event")){

            // Puts the venue in the class-name slot and takes the date from the entry's own time,
            // not from the data's create date.
            holder.mProfileImage.setVisibility(View.GONE);
            holder.description.setVisibility(View.VISIBLE);
            holder.clas_name.setTypeface(null, Typeface.NORMAL);
            holder.name.setText(""+ mHomework_object.getData().getTitle());
             holder.description.setText(mHomework_object.getData().getDescription());
            holder.site_name.setText(mHomework_object.getData().getSiteName());
            holder.clas_name.setText(mHomework_object.getData().getVenue());
            holder.date_.setText(mHomework_object.getTime());
        }

        holder.main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Uses the same type strings as the binding branches; learning and daily report open
        // fragments in place, the others start separate activities.
        holder.view_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHomework_object.getType().equalsIgnoreCase("homework")) {
                    Intent intent = new Intent(mContext, HomeworkDetailActivity.class);
                    intent.putExtra("home_work_id", String.valueOf(mHomework_object.getData().getHomeworkId()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else if (mHomework_object.getType().equalsIgnoreCase("learning")) {

                    // Casting the view's context requires the RecyclerView to have been inflated
                    // with an AppCompatActivity context, or this cast throws ClassCastException.
                    AppCompatActivity activity = (AppCompatActivity) v.getContext();
                    Fragment myFragment = LearningDetailFragment.newInstance(String.valueOf(mHomework_object.getData().getLearningId()),
                            mHomework_object.getType(),
                            mHomework_object.getData().getCreateDate());

                    // replace plus addToBackStack(null) lets Back pop the detail fragment and show
                    // the previous content of R.id.container again.
                    FragmentTransaction ft =activity. getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.container, myFragment);
                    ft.addToBackStack(null);
                    ft.commit();

                } else if (mHomework_object.getType().equalsIgnoreCase("dailyReport")) {

                    // Only the report id is passed; DailyReportDetailFragment receives nothing
                    // else from this row.
                    String mStudentDailyReportID = String.valueOf(mHomework_object.getData().getStuDrId());
                    AppCompatActivity activity = (AppCompatActivity) v.getContext();
                    Fragment myFragment = DailyReportDetailFragment.newInstance(mStudentDailyReportID);
                    FragmentTransaction ft =activity. getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.container, myFragment);
                    ft.addToBackStack(null);
                    ft.commit();


                } else if (mHomework_object.getType().equalsIgnoreCase("announcement")) {

                    // Sends the title and the announcement id; the id is turned into a string so
                    // the receiving activity reads both extras as strings.
                    Intent intent = new Intent(mContext, AnnoncemetDetailActivity.class);
                    intent.putExtra("title",mHomework_object.getData().getTitle());
                    intent.putExtra("id", String.valueOf(mHomework_object.getData().getAnnouncementId()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }  else if (mHomework_object.getType().equalsIgnoreCase("Staff Announcement")) {

                    // Unlike the learning and daily report cases, this casts the stored mContext
                    // rather than the clicked view's context. It passes every field the fragment
                    // shows, plus the literal "fragment" and the entry id.
                    AppCompatActivity activity = (AppCompatActivity) mContext;
                    Fragment myFragment = GeneralNotificationFragment.newInstance(mHomework_object.getData().getTitle(), mHomework_object.getData().getDescription(),
                            mHomework_object.getData().getPhotoPath(), mHomework_object.getData().getSiteName(), mHomework_object.getData().getCreateDate()
                            ,"fragment",String.valueOf(mHomework_object.getData().getId()));
                    FragmentTransaction ft =activity. getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.container, myFragment);
                    ft.addToBackStack(null);
                    ft.commit();
                }  else if (mHomework_object.getType().equalsIgnoreCase("event")) {

                    // Every event field the detail screen needs is passed as an extra, so that
                    // activity gets its data from this intent alone.
                    Intent intent = new Intent(mContext, EventDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("title",mHomework_object.getData().getTitle());
                    intent.putExtra("description",mHomework_object.getData().getDescription());
                    intent.putExtra("site",mHomework_object.getData().getSiteName());
                    intent.putExtra("class",mHomework_object.getData().getClassName());
                    intent.putExtra("start_date",mHomework_object.getData().getStartDateTime());
                    intent.putExtra("end_date",mHomework_object.getData().getEndDateTime());
                    intent.putExtra("venue",mHomework_object.getData().getVenue());
                    intent.putExtra("image",mHomework_object.getData().getPhotoPath());
                    intent.putExtra("file_type",mHomework_object.getData().getFileType());

                    mContext.startActivity(intent);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts all items in the shared list, including any appended through setArray.
        return mstudentList.size();
    }
   /**
    * Appends rather than replaces, so calling this twice with the same page lists those entries
    * twice. notifyDataSetChanged rebinds every visible row, not only the new ones.
    */
   public void setArray(List<TimelineList> mstudentsList){
       mstudentList.addAll(mstudentsList);

       notifyDataSetChanged();

   }
}
