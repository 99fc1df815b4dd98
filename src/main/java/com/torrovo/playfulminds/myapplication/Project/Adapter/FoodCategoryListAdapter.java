/*
 * Lists daily-report categories in a RecyclerView with one name per row and an arrow shown only
 * for categories that have children. The context argument is not stored.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Model.dailyreport.Category;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class FoodCategoryListAdapter extends RecyclerView.Adapter<FoodCategoryListAdapter.MyViewHolder> {
    private List<Category> mcategorylist;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView class_name;
        public ImageView marroe;

        public MyViewHolder(View view) {
            super(view);
            class_name = (TextView) view.findViewById(R.id.cat_name);
            marroe = (ImageView) view.findViewById(R.id.arroe);
        }
    }

    public FoodCategoryListAdapter(Context context, List<Category> categorylist) {
        this.mcategorylist = categorylist;
    }

    @Override
    public FoodCategoryListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_name_row_time, parent, false);

        return new FoodCategoryListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FoodCategoryListAdapter.MyViewHolder holder, int position) {
        final Category category = mcategorylist.get(position);
        holder.class_name.setText(category.getName());
        // A child count of 0 hides the arrow, and any other value, negative ones included, shows
        // it. Both branches set the visibility because a recycled row keeps whatever it had from
        // its last bind.
        if (category.getChildCount() == 0) {
            holder.marroe.setVisibility(View.GONE);
        } else {
            holder.marroe.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mcategorylist.size();
    }

}
