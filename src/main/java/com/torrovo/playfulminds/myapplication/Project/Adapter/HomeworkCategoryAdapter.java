/*
 * Shows homework categories as a RecyclerView list of plain titles: each row is inflated from
 * row_design_homework_category, MyViewHolder keeps its title view, and onBindViewHolder writes the
 * name of the category at the row's position.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Model.homework.Category;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class HomeworkCategoryAdapter extends RecyclerView.Adapter<HomeworkCategoryAdapter.MyViewHolder> {
    /**
     * Kept by reference from the constructor; the row count and titles are read straight from it,
     * so later changes show only after the adapter is notified.
     */
    private List<Category> mcategoryList;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;


        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);

        }
    }


    public HomeworkCategoryAdapter(Context mContext, List<Category> mcategoryList,String parentremail) {
        this.mcategoryList = mcategoryList;

    }

    @Override
    public HomeworkCategoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_design_homework_category, parent, false);

        return new HomeworkCategoryAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HomeworkCategoryAdapter.MyViewHolder holder, int position) {
        final Category mcategory = mcategoryList.get(position);


        // Only the name is bound, and no tap handling is attached to the row here.
        holder.title.setText(mcategory.getName());



    }


    @Override
    public int getItemCount() {
        return mcategoryList.size();
    }
}
