/*
 * Lists consent forms as cards showing title, description, site, class, creation date, an image
 * view and an approval status label. onBindViewHolder fills a recycled row from the
 * ConsentFormList at that position and colours the status label from getApproved_status. Tapping a
 * card replaces the activity's container fragment with a ConcentDetailFragment built from that
 * form. The transaction goes on the back stack, so Back returns to this list. The host must be an
 * AppCompatActivity whose layout has a view with the id container.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torrovo.playfulminds.myapplication.Project.Fragment.ConcentDetailFragment;
import com.torrovo.playfulminds.myapplication.Project.Model.concentform.ConsentFormList;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;

public class ConcentListAdapter extends RecyclerView.Adapter<ConcentListAdapter.MyViewHolder> {

    private ArrayList<ConsentFormList> mConcentkList;
    private Context mContext = null;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, description, site_name, clas_name, date_, approved_status;
        ImageView mProfileImage;
        LinearLayout main_layout;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            description = (TextView) view.findViewById(R.id.description);
            site_name = (TextView) view.findViewById(R.id.school);
            clas_name = (TextView) view.findViewById(R.id.class_name);
            date_ = (TextView) view.findViewById(R.id.date_);
            approved_status = (TextView) view.findViewById(R.id.status);
            mProfileImage = (ImageView) view.findViewById(R.id.image);
            main_layout = (LinearLayout) view.findViewById(R.id.main_layout);


        }
    }


    public ConcentListAdapter(Context mContext, ArrayList<ConsentFormList> mHomeworkList, String screen_type) {
        // The list is kept by reference, so the caller's later changes to it are what the adapter
        // shows once notified.
        this.mConcentkList = mHomeworkList;
        this.mContext = mContext;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.row_design_announcement_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Declared final so the click listener created below can capture this binding's form and
        // pass it to the detail fragment.
        final ConsentFormList mconcent_object = mConcentkList.get(position);

        // Concatenating an empty string turns the title into text, so a null title appears as the
        // word null.
        holder.name.setText(mConcentkList.get(position).getTitle() + "");

        holder.site_name.setText(mconcent_object.getSiteName());

        holder.clas_name.setText(mconcent_object.getClassName());

        holder.date_.setText(mconcent_object.getCreateDate());

        holder.description.setText(mconcent_object.getDescription());

        holder.mProfileImage.setVisibility(View.GONE);
        Glide.with(mContext)
                .load(mConcentkList.get(position).getPhotoPath())

                .crossFade()
                .into(holder.mProfileImage);

        // Status 0 maps to Pending, 1 to Approved and 2 to Rejected, each with its own colour
        // resource. Null or any other value hides the label. Each test checks for null first, so a
        // null boxed value is never unboxed in the comparison.
        if (mconcent_object.getApproved_status() != null && mconcent_object.getApproved_status() == 0) {

            holder.approved_status.setTextColor(mContext.getResources().getColor(R.color.pending));
            holder.approved_status.setText("Pending");
            holder.approved_status.setVisibility(View.VISIBLE);

        } else if (mconcent_object.getApproved_status() != null && mconcent_object.getApproved_status() == 1) {

            holder.approved_status.setTextColor(mContext.getResources().getColor(R.color.approve));
            holder.approved_status.setText("Approved");
            holder.approved_status.setVisibility(View.VISIBLE);

        } else if (mconcent_object.getApproved_status() != null && mconcent_object.getApproved_status() == 2) {

            holder.approved_status.setTextColor(mContext.getResources().getColor(R.color.rejected));
            holder.approved_status.setText("Rejected");
            holder.approved_status.setVisibility(View.VISIBLE);

        } else {
            holder.approved_status.setVisibility(View.GONE);
        }

        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a tap opens the form currently shown in that row.
        holder.main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The cast works only when the row's context is an AppCompatActivity.
                    // Otherwise a ClassCastException is raised, caught below, and the tap has no
                    // effect.
                    AppCompatActivity activity = (AppCompatActivity) view.getContext();
                    Fragment myFragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);

                    // The replace runs only when the container does not already hold a
                    // ConcentDetailFragment, so one detail screen is not placed over another.
                    if (!(myFragment instanceof ConcentDetailFragment)) {
                        Fragment fragment = ConcentDetailFragment.newInstance(mconcent_object);
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.container, fragment);
                        // A null back-stack name still records the entry, so pressing Back pops
                        // the detail screen and restores this list.
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }

                } catch (Exception e) {

                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mConcentkList.size();
    }


}
