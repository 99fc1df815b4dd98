/*
 * Shows homework categories in a RecyclerView. Every row repeats the main and sub category passed
 * to the constructor and adds its own category name as the third line. Each of the three lines is
 * hidden when its value is null.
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

public class HomeWorkCategoryListAdapter extends RecyclerView.Adapter<HomeWorkCategoryListAdapter.MyViewHolder> {
    private List<Category> mcategorylist;
    /**
     * Shared by every row; either one may be null, which hides its line.
     */
    String main_cat,sub_cat;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, category, sub_category;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            category = (TextView) view.findViewById(R.id.category);
            sub_category = (TextView) view.findViewById(R.id.sub_category);
        }
    }

    public HomeWorkCategoryListAdapter(Context context, List<Category> categorylist,String main_cat,String sub_cat) {
        this.mcategorylist = categorylist;
        this.main_cat = main_cat;
        this.sub_cat = sub_cat;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_design_homework_detail_category, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Category category = mcategorylist.get(position);

        // Any exception during binding is dropped, which can leave the row partly filled.
        try {
            // Each line sets its visibility in both branches, because a recycled holder may still
            // be GONE from an earlier row whose value was null.
            if(main_cat==null) {
                holder.title.setVisibility(View.GONE);
            }else{
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(main_cat);
            }
            if(sub_cat==null) {
                holder.category.setVisibility(View.GONE);
            }else {
                holder.category.setVisibility(View.VISIBLE);

                holder.category.setText(sub_cat);
            }
            if(category.getName()==null) {
                holder.sub_category.setVisibility(View.GONE);
            }else {

                holder.sub_category.setVisibility(View.VISIBLE);
                holder.sub_category.setText(category.getName());
            }
        }catch (Exception err){}
    }

    @Override
    public int getItemCount() {
        return mcategorylist.size();
    }

}
