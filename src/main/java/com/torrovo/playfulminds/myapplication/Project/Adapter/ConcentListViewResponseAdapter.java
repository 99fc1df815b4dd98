/*
 * Lists the students' responses to a consent form. Each row shows the student's name, site and
 * photo, plus the response's class, creation date and a coloured status label. Rows are bound from
 * the ConsentFormStudentList at their position. Tapping a row opens a
 * ConcentFormViewResponseDetailFragment for that response's id in the activity's container and
 * adds a back-stack entry. The adapter holds a FragmentActivity rather than a plain Context
 * because the click handler needs its support fragment manager.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrovo.playfulminds.myapplication.Project.Fragment.ConcentFormViewResponseDetailFragment;
import com.torrovo.playfulminds.myapplication.Project.Model.concentform.ConsentFormStudentList;
import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ConcentListViewResponseAdapter extends RecyclerView.Adapter<ConcentListViewResponseAdapter.MyViewHolder> {

    private List<ConsentFormStudentList> mstudentList;
    private FragmentActivity mContext=null;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name,site_name,clas_name,date_;
        Button view_button;
        CircleImageView mProfileImage;
        LinearLayout main_layout;
        public TextView status;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            site_name=(TextView)view.findViewById(R.id.school);
            clas_name=(TextView)view.findViewById(R.id.class_name);
            date_=(TextView)view.findViewById(R.id.date_);
            view_button=(Button)view.findViewById(R.id.view_button);
            mProfileImage=(CircleImageView)view.findViewById(R.id.userProfileImages);
            main_layout=(LinearLayout)view.findViewById(R.id.main_layout);
            status= (TextView)view.findViewById(R.id.status);


        }
    }


    public ConcentListViewResponseAdapter(FragmentActivity mContext, List<ConsentFormStudentList> mstudentList, String screen_type) {
        this.mstudentList = mstudentList;
        this.mContext=mContext;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.row_design_homework_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Declared final so the row's click listener can read this response's id when tapped.
        final ConsentFormStudentList mHomework_object = mstudentList.get(position);

        // Name, site and photo path come from the nested student object, so getStudent must return
        // non-null for every item in the list.
        holder.name.setText(mstudentList.get(position).getStudent().getFullName()+"");

        holder.site_name.setText(mstudentList.get(position).getStudent().getSiteName());

        holder.clas_name.setText(mHomework_object.getClassName());

        holder.date_.setText(mHomework_object.getCreatedAt());

        Glide.with(mContext)
                .load(mstudentList.get(position).getStudent().getProfileImagePath())
                .placeholder(R.mipmap.profile_picture)
                .error(R.mipmap.profile_picture)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .dontAnimate()
                .into(holder.mProfileImage);



        // Status 0 shows Pending, 1 shows Approved and 2 shows Rejected, and each branch sets the
        // colour, text and visibility of the label together.
        if(mHomework_object.getStatus()==0){
            holder.status.setTextColor(mContext.getResources().getColor(R.color.pending));
            holder.status.setText("Pending");
            holder.status.setVisibility(View.VISIBLE);

        }else if(mHomework_object.getStatus()==1){
            // Approved uses a literal colour string parsed at bind time, while Pending and
            // Rejected use colour resources.
            holder.status.setTextColor(Color.parseColor("#73B51D"));
            holder.status.setVisibility(View.VISIBLE);
            holder.status.setText("Approved");

        }else if(mHomework_object.getStatus()==2){
            holder.status.setTextColor(mContext.getResources().getColor(R.color.rejected));
            holder.status.setText("Rejected");
            holder.status.setVisibility(View.VISIBLE);

        }

        // Rebinding replaces the listener, so a recycled row always opens the response it
        // currently shows. The replace is skipped when the container already shows the response
        // detail fragment.
        holder.main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment myFragment = (Fragment) mContext.getSupportFragmentManager().findFragmentById(R.id.container);
                if(!(myFragment instanceof ConcentFormViewResponseDetailFragment)){

                    // newInstance takes the id as a String, so String.valueOf turns an id of 42
                    // into "42".
                    Fragment fragment = ConcentFormViewResponseDetailFragment.newInstance(String.valueOf(mHomework_object.getId()));
                    FragmentManager fragmentManager =mContext.getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.container, fragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                }
            }
        });

        // The layout's view button is hidden here, and taps are handled by main_layout across the
        // whole row.
        holder.view_button.setVisibility(View.GONE);

    }


    @Override
    public int getItemCount() {
        return mstudentList.size();
    }


}
