/*
 * Binds the users from an employee search to RecyclerView rows, showing each one's name, site,
 * role, email and a profile picture loaded through Glide. Row views are looked up once per holder
 * and refilled on each bind.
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
import com.torrovo.playfulminds.myapplication.Project.Model.searchemployee.UserList;
import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class EmployeeListAdapter extends RecyclerView.Adapter<EmployeeListAdapter.MyViewHolder> {
    private List<UserList> userlist;
    private Context mContext;

    /**
     * Holds a row's views; the field names follow the homework row layout, not the employee data
     * placed in them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, site_name,clas_name,date_;
        Button view_button;
        CircleImageView mProfileImage;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            site_name = (TextView) view.findViewById(R.id.school);
            clas_name = (TextView) view.findViewById(R.id.class_name);
            date_ = (TextView) view.findViewById(R.id.date_);
            view_button= (Button)view.findViewById(R.id.view_button);
            mProfileImage=(CircleImageView)view.findViewById(R.id.userProfileImages);
        }
    }

    /**
     * Keeps the caller's list reference, so later changes to it appear once the adapter is
     * notified.
     */
    public EmployeeListAdapter(Context context, List<UserList> userlist,String s) {
        this.userlist = userlist;
        mContext=context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_design_homework_list, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final UserList category =userlist.get(position);
        // The layout's view button is hidden for every user.
        holder.view_button.setVisibility(View.GONE);
        // Concatenating with "" turns a null name into the text "null".
        holder.name.setText(""+userlist.get(position).getFullName());
        holder.site_name.setText(category.getSiteName());
        holder.clas_name.setText(category.getUserRole());
        holder.date_.setText(category.getEmail());
        // Glide loads the image path into the circular view. The same profile_picture resource
        // shows while loading and on failure, and both the original and the resized images are
        // written to the disk cache.
        Glide.with(mContext)
                .load(userlist.get(position).getProfileImagePath())
                .placeholder(R.mipmap.profile_picture)
                .error(R.mipmap.profile_picture)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .dontAnimate()
                .into(holder.mProfileImage);
    }

    @Override
    public int getItemCount() {
        return userlist.size();
    }

}
