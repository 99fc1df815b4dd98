/*
 * Lists learning categories in a RecyclerView using the elect_category row, which shows the
 * category name and an arrow image. onBindViewHolder sets the name, then checks the subcategory
 * count, which arrives as a string, to decide the arrow's visibility.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Model.learning.Category;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class LearingElect_Adapter extends RecyclerView.Adapter<LearingElect_Adapter.MyViewHolder> {
    /**
     * Held by reference from the constructor; its size is the row count.
     */
    private List<Category> mcategorylist;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView class_name;
        public ImageView marrow;


        public MyViewHolder(View view) {
            super(view);
            class_name = (TextView) view.findViewById(R.id.cat_name);
            marrow = (ImageView) view.findViewById(R.id.arroe);


        }
    }


    public LearingElect_Adapter(Context mContext, List<Category> mcategorylist, String parentremail) {
        this.mcategorylist = mcategorylist;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.elect_category, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Category mcategory = mcategorylist.get(position);


        holder.class_name.setText(mcategory.getName());


        // The count is compared as text, so "0" matches but "00" or " 0" does not; a null count
        // throws here, and the empty catch leaves the arrow's visibility as it was.
        try {

            // the arrow stays hidden in both cases
            if (mcategory.getSub_category_count().equalsIgnoreCase("0")) {
                holder.marrow.setVisibility(View.GONE);
            } else {
                holder.marrow.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }


    }


    @Override
    public int getItemCount() {
        return mcategorylist.size();
    }
}
