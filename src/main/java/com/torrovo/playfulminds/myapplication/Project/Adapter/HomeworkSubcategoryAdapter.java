/*
 * Lists homework subcategories in a RecyclerView, one row per Category, inflated from
 * row_design_homework_sub_category. MyViewHolder looks up a title and a selected image.
 * onBindViewHolder fills only the title, using the name of the category at that position.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Model.homework.Category;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class HomeworkSubcategoryAdapter extends RecyclerView.Adapter<HomeworkSubcategoryAdapter.MyViewHolder>{
    /**
     * Shared by reference with the caller; its size is what getItemCount reports as the row count.
     */
    private List<Category> mcategoryList;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        /**
         * Found once per row, but binding never changes it, so it looks as the inflated layout
         * defines it.
         */
        ImageView selected;


        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            selected = (ImageView) view.findViewById(R.id.selected);

        }
    }


    public HomeworkSubcategoryAdapter(Context mContext, List<Category> mcategoryList,String parentremail) {
        this.mcategoryList = mcategoryList;

    }

    @Override
    public HomeworkSubcategoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_design_homework_sub_category, parent, false);

        return new HomeworkSubcategoryAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HomeworkSubcategoryAdapter.MyViewHolder holder, int position) {
        final Category mcategory = mcategoryList.get(position);


        // No click listener is set, so these rows carry no selection logic of their own.
        holder.title.setText(mcategory.getName());


    }


    @Override
    public int getItemCount() {
        return mcategoryList.size();
    }

}
