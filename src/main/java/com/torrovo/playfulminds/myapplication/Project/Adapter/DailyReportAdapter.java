/*
 * Lists student daily reports. Each row shows the student's name and photo, the site, class and
 * date, and an open-report button. Each row wires two taps. The photo opens that student's profile
 * through SingaltonUtill. The button replaces the activity's container fragment with a
 * DailyReportDetailFragment for the report's id and records the change on the back stack. The
 * FragmentActivity passed in serves both Glide and the fragment manager.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrovo.playfulminds.myapplication.Project.Fragment.DailyReportDetailFragment;
import com.torrovo.playfulminds.myapplication.Project.Model.dailyreport.StuDailyReport;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DailyReportAdapter extends RecyclerView.Adapter<DailyReportAdapter.MyViewHolder> {

    private List<StuDailyReport> mStudentDailyReport;
    private FragmentActivity mContext=null;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView studentName,siteName,className,date;
        public Button openReport;
        public CircleImageView mProfileImage;

        public MyViewHolder(View view) {
            super(view);
            studentName = (TextView) view.findViewById(R.id.studentName);
            siteName = (TextView) view.findViewById(R.id.siteName);
            className = (TextView) view.findViewById(R.id.className);
            date = (TextView) view.findViewById(R.id.date);
            openReport = (Button) view.findViewById(R.id.openReport);
            mProfileImage= (CircleImageView) view.findViewById(R.id.userProfileImages);


        }
    }


    public DailyReportAdapter(FragmentActivity mContext, List<StuDailyReport> mStudentDailyReport, String screen_type) {
        this.mStudentDailyReport = mStudentDailyReport;
        this.mContext=mContext;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.daily_report_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Declared final so both listeners below capture this row's report. Because both listeners
        // are set again on every bind, a recycled row always acts on the report it currently
        // shows.
        final StuDailyReport mStudentDailyReport_obj = mStudentDailyReport.get(position);

        // getStudent must return non-null for each item, because the name, the photo path and the
        // profile id all read through it.
        holder.studentName.setText(mStudentDailyReport_obj.getStudent().getFullName());
        holder.siteName.setText(mStudentDailyReport_obj.getSiteName());
        holder.className.setText(mStudentDailyReport_obj.getClassName());
        holder.date.setText(mStudentDailyReport_obj.getCreateDate());

        // The profile picture fills in while loading and on failure. All cached variants are kept
        // on disk for recycled rows.
        Glide.with(mContext)
                .load(mStudentDailyReport_obj.getStudent().getProfileImagePath())
                .placeholder(R.mipmap.profile_picture)
                .error(R.mipmap.profile_picture)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .crossFade()
                .into(holder.mProfileImage);

        holder.mProfileImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The student id is passed as text, so an id of 7 becomes "7".
                SingaltonUtill.getInstance().OpenStudentProfile(mContext,String.valueOf(mStudentDailyReport_obj.getStudent().getId()));
            }
        });


        holder.openReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen gets the daily report's own id from getStuDrId, not the
                // student's id.
                String reportId = String.valueOf(mStudentDailyReport_obj.getStuDrId());
                Fragment myFragment = (Fragment) mContext.getSupportFragmentManager().findFragmentById(R.id.container);
                // The replace runs only when the container does not already hold a
                // DailyReportDetailFragment, so one report detail is not opened over another. The
                // back-stack entry lets Back return here.
                if(!(myFragment instanceof DailyReportDetailFragment)){

                    Fragment fragment = DailyReportDetailFragment.newInstance(reportId);
                    FragmentManager fragmentManager =mContext.getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.container, fragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return mStudentDailyReport.size();
    }


}
