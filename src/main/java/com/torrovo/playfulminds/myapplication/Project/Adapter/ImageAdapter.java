/*
 * Shows classes as RecyclerView rows, each inflated from row_design_clas_list with the class name
 * and a logo. The adapter reads the public class_name and logo_path fields of each ClassList
 * directly. Glide fetches the logo into the row's image view, with requests bound to the context
 * given to the constructor.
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
import com.torrovo.playfulminds.myapplication.Project.Model.Response.ClassList;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder> {
    /**
     * Holds the ClassList entries passed in as horizontalList, by reference; its size is the row
     * count.
     */
    private List<ClassList> mHomeworkList;
    private Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView class_name;
        public ImageView mProfileImage;
        public LinearLayout main_layout;

        public MyViewHolder(View view) {
            super(view);
            class_name = (TextView) view.findViewById(R.id.class_name);
            mProfileImage = (ImageView) view.findViewById(R.id.userProfileImages);
            // The row's layout is looked up here, but this adapter attaches no listener to it.
            main_layout = (LinearLayout) view.findViewById(R.id.main_layout);
        }
    }


    public ImageAdapter(Context mContext, List<ClassList> horizontalList, String parentremail) {
        this.mHomeworkList = horizontalList;
        this.mContext = mContext;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_design_clas_list, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ClassList classList = mHomeworkList.get(position);

        holder.class_name.setText(classList.class_name);

        // No placeholder or error image is set, so while a logo loads, or if the load fails, the
        // row has no fallback picture.
        Glide.with(mContext)
                .load(mHomeworkList.get(position).logo_path)
                .crossFade()
                .into(holder.mProfileImage);


    }



    @Override
    public int getItemCount() {
        return mHomeworkList.size();
    }
}
