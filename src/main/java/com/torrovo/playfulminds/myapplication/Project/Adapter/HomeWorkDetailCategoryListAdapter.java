/*
 * Shows the categories of a homework detail in a RecyclerView, splitting each title at ">" into up
 * to three lines for main category, category and sub category. The constructor keeps only the
 * list.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Model.homeworkdetailresponse.Category;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class HomeWorkDetailCategoryListAdapter extends RecyclerView.Adapter<HomeWorkDetailCategoryListAdapter.MyViewHolder> {
    private List<Category> mstudentList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, category, sub_category;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            category = (TextView) view.findViewById(R.id.category);
            sub_category = (TextView) view.findViewById(R.id.sub_category);
        }
    }

    public HomeWorkDetailCategoryListAdapter(Context context, List<Category> studentlist,String type) {
        this.mstudentList = studentlist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_design_homework_detail_category, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
       String  s=mstudentList.get(position).getTitle();

       // split takes a regular expression, but ">" has no special meaning there. Trailing empty
       // parts are dropped, so "Art > Paint >" gives two parts, while "Art >> Paint" gives three
       // with an empty middle part.
       String[] parts=s.split(">");



        // With fewer than three parts the lines after the last part
        // are cleared.
        try {
            // Trimming removes the spaces around each separator, so " Paint " becomes "Paint"; any
            // parts beyond the third are not shown.
            holder.title.setText( parts[0].trim());
            holder.category.setText(parts.length > 1 ? parts[1].trim() : "");
            holder.sub_category.setText(parts.length > 2 ? parts[2].trim() : "");
        }catch (Exception err){

        }
    }

    @Override
    public int getItemCount() {
        return mstudentList.size();
    }

}
