/*
 * Lists class transitions, each showing a student, the branch with the from and to classes, a
 * teacher and a time, in rows that reuse the homework list layout. Tapping the profile image opens
 * that student's profile. Tapping the row body or its view button goes through openDetailFragment,
 * which first checks for a connection and then replaces the fragment in R.id.container with the
 * transition's detail.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.support.v4.app.FragmentActivity;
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
import com.torrovo.playfulminds.myapplication.Project.Fragment.TransitionDetailFragment;
import com.torrovo.playfulminds.myapplication.Project.Model.classtransition.ClassTransition;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TransitionListAdapter  extends RecyclerView.Adapter<TransitionListAdapter.MyViewHolder> {

    /**
     * Keeps the caller's list object as passed; the adapter never changes it.
     */
    private List<ClassTransition> mlist;
    /**
     * Stored as a FragmentActivity so openDetailFragment can reach its support FragmentManager
     * directly.
     */
    private FragmentActivity mContext;


    public class MyViewHolder extends RecyclerView.ViewHolder {


        public TextView name,site_name,clas_name,date_;

        Button view_button;

        CircleImageView mProfileImage;
        LinearLayout main_layout;


        public MyViewHolder(View view) {
            super(view);

            name = (TextView)view.findViewById(R.id.name);
            site_name = (TextView)view.findViewById(R.id.school);
            clas_name = (TextView)view.findViewById(R.id.class_name);
            date_ = (TextView)view.findViewById(R.id.date_);
            view_button =(Button)view.findViewById(R.id.view_button);
            mProfileImage = (CircleImageView)view.findViewById(R.id.userProfileImages);
            main_layout =(LinearLayout)view.findViewById(R.id.main_layout);


        }
    }

    public TransitionListAdapter(FragmentActivity mContext, List<ClassTransition> studentList, String mStudentId) {

        this.mlist = studentList;
        this.mContext =mContext;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_design_homework_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ClassTransition mtransition_object = mlist.get(position);

        holder.name.setText(""+ mtransition_object.getStudentName());

        // Packs three fields into the school slot, e.g. branch "North", from "A", to "B" gives
        // "North, A to B".
        holder.site_name.setText(mtransition_object.getBranchName()+", "+mtransition_object.getFromClassName()
                + " to " + mtransition_object.getToClassName());

        // The class-name view of the reused layout shows the teacher's name here.
        holder.clas_name.setText(mtransition_object.getTeacherName());
        holder.date_.setText(mtransition_object.getDatetime());
        Glide.with(mContext)
                .load(mtransition_object.getProfileImagePath())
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
                        String.valueOf(mtransition_object.getStudentId()));
            }
        });

        // The row body and the view button share one handler, so both taps open the same detail.
        holder.main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetailFragment(mtransition_object);
            }
        });
        holder.view_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetailFragment(mtransition_object);
            }
        });



    }


    /**
     * Offline, a dialog is shown and nothing is pushed. Online, if R.id.container already holds a
     * TransitionDetailFragment the call does nothing, so repeated taps do not stack copies on the
     * back stack.
     */
    private void openDetailFragment(ClassTransition mtransition_object){


        if (SingaltonUtill.getInstance().CheckInternetConnection(mContext)) {

            if (!(mContext.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TransitionDetailFragment)) {
                TransitionDetailFragment fragment = TransitionDetailFragment.newInstance(mtransition_object);
                FragmentTransaction ft =mContext. getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.container, fragment);
                ft.addToBackStack(null);
                ft.commit();
             }
        } else {
            // The dialog gets the message plus an empty third argument; no transaction is started,
            // so the current screen stays.
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline",mContext , "");

        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }
}
