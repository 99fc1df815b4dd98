/*
 * Shows a selectable list of classes. Each row has a name, a round logo, and a check mark that
 * appears when the ClassList item is marked selected. Selection state lives on the model objects,
 * not in the adapter, so the caller's list and the adapter read the same flags. selectAllItem sets
 * every item's flag and redraws. onBindViewHolder reads the flag on each bind, which keeps
 * recycled rows in step with the model.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrovo.playfulminds.myapplication.Project.Model.classes.ClassList;
import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.MyViewHolder> {

    private List<ClassList> mClassList;
    private Context mContext=null;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView class_name;
        public ImageView check;
        public LinearLayout main_layout;
        CircleImageView mProfileImage;



        public MyViewHolder(View view) {
            super(view);
            class_name = (TextView) view.findViewById(R.id.class_name);
            mProfileImage=(CircleImageView)view.findViewById(R.id.userProfileImages);
            check = (ImageView) view.findViewById(R.id.check);
            main_layout=(LinearLayout)view.findViewById(R.id.main_layout);


        }
    }


    public ClassListAdapter(Context mContext, List<ClassList> mClassList, String screen_type) {
        this.mClassList = mClassList;
        this.mContext=mContext;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.row_design_clas_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        ClassList mHomework_object = mClassList.get(position);

        holder.class_name.setText(mHomework_object.getClassName());

        Glide.with(mContext)
                .load(mClassList.get(position).getLogoPath())
                .placeholder(R.mipmap.profile_picture)
                .error(R.mipmap.profile_picture)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .dontAnimate()
                .into(holder.mProfileImage);

        // Both branches set visibility because rows are recycled. Without the else, a check mark
        // left from a previously bound selected item would stay visible on an unselected one.
        if(mClassList.get(position).isSelected()){
            holder.check.setVisibility(View.VISIBLE);
        }else{
            holder.check.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return mClassList.size();
    }


    public void selectAllItem(boolean b) {

        try {
            // A null list is skipped, but notifyDataSetChanged still runs after it.
            if(mClassList!=null){
                // For example, with three items and b set to false, all three flags become false
                // and every check mark hides on the next bind.
                for(int i=0;i<mClassList.size();i++){
                    mClassList.get(i).setSelected(b);
                }
            }
            notifyDataSetChanged();
        }catch (Exception e){

        }
    }
}
