/*
 * Shows students as selectable rows for an announcement, each holding a name, a profile picture
 * with an optional colored border, and a check mark. Binding picks the displayed name, sets the
 * border from the student's transition status or category, greys the row when todayclass is 0, and
 * shows the check mark from the item's selected flag. selectAllItem sets that flag on every item
 * and then redraws the list, so the check marks follow the model. getItemViewType returns the
 * position, which gives every row its own view type.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrovo.playfulminds.myapplication.Project.Model.students.StudentList;
import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StudentListAdapterAnnouncement extends RecyclerView.Adapter<StudentListAdapterAnnouncement.MyViewHolder> {
    private List<StudentList> mHomeworkList;
    private Context mContext;
    public StudentListAdapterAnnouncement(Context mcontext, List<StudentList> mList, String siteName) {
        this.mHomeworkList = mList;
        this.mContext = mcontext;
    }
    @Override
    public StudentListAdapterAnnouncement.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_design_clas_list, parent, false);
        return new StudentListAdapterAnnouncement.MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(StudentListAdapterAnnouncement.MyViewHolder holder, int position) {
        final StudentList mList = mHomeworkList.get(position);
        // With no full name, the first and last names are joined with a space, so "Ana" and "Lee"
        // become "Ana Lee".
        if(mList.getFullName()==null)
        {
            holder.student_name.setText(""+mList.getFirstName()+" "+mList.getLastName());
        }else
        {
            holder.student_name.setText(""+mList.getFullName());
        }

        // A transition status of "1" takes precedence over the category checks. Drop In, Absent
        // and Pick Up, compared without regard to case, get the same 7-pixel border in the item's
        // color. Any other category leaves the border as set by the layout.
        if (mList.getTransition_status()!=null&&mList.getTransition_status().equalsIgnoreCase("1")){
            holder.mProfileImage.setBorderColor(Color.parseColor(mList.getColor()));
            holder.mProfileImage.setBorderWidth(7);
        }else if (mList.getCat_name()!=null&&mList.getCat_name()
                .equalsIgnoreCase("Drop In")){
            holder.mProfileImage.setBorderColor(Color.parseColor(mList.getColor()));
            holder.mProfileImage.setBorderWidth(7);
        }else if (mList.getCat_name()!=null&&mList.getCat_name()
                .equalsIgnoreCase("Absent")){
            holder.mProfileImage.setBorderColor(Color.parseColor(mList.getColor()));
            holder.mProfileImage.setBorderWidth(7);
        }else if (mList.getCat_name()!=null&&mList.getCat_name()
                .equalsIgnoreCase("Pick Up")){
            holder.mProfileImage.setBorderColor(Color.parseColor(mList.getColor()));
            holder.mProfileImage.setBorderWidth(7);
        }

      // todayclass is checked for null before it is compared with 0, since unboxing a null Integer
      // would throw. A value of 0 turns the row light gray; the image load is the same in both
      // branches.
      if (mList.getTodayclass()!=null&&mList.getTodayclass()==0){

          holder.main_layout.setBackgroundColor(mContext.getResources().getColor(R.color.light_gray));
          Glide.with(mContext)
                  .load(mHomeworkList.get(position).getProfileImagePath())
                  .placeholder(R.mipmap.profile_picture)
                  .error(R.mipmap.profile_picture)
                  .diskCacheStrategy(DiskCacheStrategy.ALL)
                  .crossFade()
                  .dontAnimate()
                  .into(holder.mProfileImage);
      }else {
          Glide.with(mContext)
                  .load(mHomeworkList.get(position).getProfileImagePath())
                  .placeholder(R.mipmap.profile_picture)
                  .error(R.mipmap.profile_picture)
                  .diskCacheStrategy(DiskCacheStrategy.ALL)
                  .crossFade()
                  .dontAnimate()
                  .into(holder.mProfileImage);
      }
        // Setting both VISIBLE and GONE keeps the check mark in step with the item's selected flag
        // each time the row is bound.
        if (mHomeworkList.get(position).isSelected()) {
            holder.check.setVisibility(View.VISIBLE);
        } else {
            holder.check.setVisibility(View.GONE);
        }

    }
    @Override
    public int getItemCount() {
        return mHomeworkList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView student_name;
        ImageView check;
        CircleImageView mProfileImage;
        public LinearLayout main_layout;
        public MyViewHolder(View view) {
            super(view);
            // The name goes into the view with id class_name, which the shared
            // row_design_clas_list layout provides.
            student_name = view.findViewById(R.id.class_name);
            check=view.findViewById(R.id.check);
            mProfileImage = view.findViewById(R.id.userProfileImages);
            main_layout=view.findViewById(R.id.main_layout);
        }
    }
    /**
     * Marks every student as selected or unselected, then calls notifyDataSetChanged so each
     * visible row rebinds and shows or hides its check mark. A null list skips the loop but still
     * notifies. No Exception thrown here reaches the caller.
     */
    public void selectAllItem(boolean value){
        try {
            if (this.mHomeworkList != null) {
                for(int i=0;i<mHomeworkList.size();i++) {
                    mHomeworkList.get(i).setSelected(value);
                }
            }
            notifyDataSetChanged();
        }catch (Exception e){

        }

    }
    /**
     * Since each position is its own view type, RecyclerView only reuses a view holder for the
     * position it was made for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
