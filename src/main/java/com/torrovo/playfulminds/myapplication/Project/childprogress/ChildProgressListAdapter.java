/*
 * Lists child progress entries and lets the user search them and open one. The adapter keeps two
 * lists: the full list from the constructor and the list currently shown, which start as the same
 * reference. The filter from getFilter searches the full list, and its result replaces the shown
 * list that getItemCount and onBindViewHolder read. Each row shows branch, class, student, title,
 * description and date, and loads the student's picture through Glide. Tapping the picture shows
 * it in a dialog, and the row's button opens ChildProgressDetailFragment for that entry.
 */
package com.torrovo.playfulminds.myapplication.Project.childprogress;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>ChildProgressListAdapter</h1>
 * <p>Adapter for child progress list</p>
 */

public class ChildProgressListAdapter extends RecyclerView.Adapter<ChildProgressListAdapter.MyViewHolder> implements Filterable {

    /**
     * Full, unfiltered list. Every search starts from it, so clearing the query restores all rows.
     */
    private List<ChildProgressList> dataModelList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView site_name, class_name, studentName,title,description,date;
        public Button openReport;
        public CircleImageView mProfileImage;

        LinearLayout main_layout;

        public MyViewHolder(View view) {
            super(view);
            site_name = (TextView) view.findViewById(R.id.site_name);
            class_name = (TextView) view.findViewById(R.id.class_name);
            studentName = (TextView) view.findViewById(R.id.studentName);
            title = (TextView) view.findViewById(R.id.title);
            description = (TextView) view.findViewById(R.id.description);
            date = (TextView) view.findViewById(R.id.date);
            openReport = (Button) view.findViewById(R.id.openReport);
            mProfileImage = (CircleImageView) view.findViewById(R.id.userProfileImages);

            main_layout = (LinearLayout) view.findViewById(R.id.main_layout);


        }


    }

    /**
     * Rows currently displayed; the list is replaced, not edited, each time a filter finishes.
     */
    private List<ChildProgressList> mValuesfiltered;
    private FragmentActivity mContext;

    public ChildProgressListAdapter(FragmentActivity context, List<ChildProgressList> dataModelList, String typeFrom) {
        this.dataModelList = dataModelList;
        this.mValuesfiltered = dataModelList;
        this.mContext = context;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ChildProgressList> result;
                // An empty query returns the full list itself, not a copy.
                if (charString.isEmpty()) {
                    result = dataModelList;
                } else {
                    // Matching is a case-insensitive substring test on four fields. For example,
                    // the query "ma" keeps a row titled "Math Week" and a row in class "Mango". A
                    // row is added once even if several of its fields contain the query.
                    List<ChildProgressList> filteredList = new ArrayList<>();
                    for (ChildProgressList row : dataModelList) {
                        // match on class, branch, student name or title
                        if (row.getClassName().toLowerCase().contains(charString.toLowerCase()) || row.getBranchName().toLowerCase().contains(charString.toLowerCase()) || row.getStudentName().toLowerCase().contains(charString.toLowerCase())||row.getTitle().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                mValuesfiltered = (ArrayList<ChildProgressList>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_design_child_progress, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position indexes the filtered list, the same list getItemCount counts.
        final ChildProgressList mStudentDailyReport_obj = mValuesfiltered.get(position);
        holder.site_name.setText(mStudentDailyReport_obj.getBranchName() + "");
        holder.class_name.setText(mStudentDailyReport_obj.getClassName() + "");
        holder.studentName.setText(mStudentDailyReport_obj.getStudentName() + "");
        holder.title.setText(mStudentDailyReport_obj.getTitle());
        holder.description.setText(mStudentDailyReport_obj.getDescription());
        holder.date.setText(mStudentDailyReport_obj.getDate());


        // Both listener methods return false, which lets Glide carry on with its normal handling:
        // it shows the image, or the profile_picture error image on failure.
        Glide.with(mContext).load(mStudentDailyReport_obj.getProfile_image_path()).placeholder(R.mipmap.profile_picture).error(R.mipmap.profile_picture).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().animate(R.anim.fade_in).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                return false;
            }
        }).into(holder.mProfileImage);
        // Tapping the avatar shows the same image path in a dialog through SingaltonUtill.
        holder.mProfileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingaltonUtill.getInstance().SetImageTodialog(mContext, mStudentDailyReport_obj.getProfile_image_path());
            }
        });


        holder.openReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress id becomes the detail fragment's first argument, which it uses for
                // its request, and the student id becomes the second; both are turned into
                // strings.
                String childProgressId = String.valueOf(mStudentDailyReport_obj.getChildProgressId());
                String student_id = String.valueOf(mStudentDailyReport_obj.getStudentId());
                Fragment frg = mContext.getSupportFragmentManager().findFragmentById(R.id.container);
                // If the detail screen is already in the container the tap does nothing, so
                // repeated taps cannot stack copies.
                if (!(frg instanceof ChildProgressDetailFragment)) {
                    ChildProgressDetailFragment childProgressDetailFragment = ChildProgressDetailFragment.newInstance(childProgressId,student_id);
                    FragmentTransaction fragmentTransaction = mContext.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container, childProgressDetailFragment);
                    // The back-stack entry lets Back return to this list.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }

            }
        });


    }


    @Override
    public int getItemCount() {
        return mValuesfiltered.size();
    }


}
