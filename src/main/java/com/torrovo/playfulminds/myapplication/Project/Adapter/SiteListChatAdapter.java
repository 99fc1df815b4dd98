/*
 * Lists chat branches by school name and lets the caller replace the shown branches through
 * setArray, which refills the held list and redraws every row.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Model.Response.BranchListModel;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;

public class SiteListChatAdapter extends RecyclerView.Adapter<SiteListChatAdapter.MyViewHolder> {


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public  TextView site_name;
        private LinearLayout main_layout;

        public MyViewHolder(View view) {
            super(view);
            site_name = view.findViewById(R.id.site_name);

            main_layout=view.findViewById(R.id.main_layout);
        }
    }


    /**
     * The caller's list object. setArray rewrites its contents in place and never swaps the
     * reference.
     */
    private ArrayList<BranchListModel> mHomeworkList;
    private  Context mContext;

    public SiteListChatAdapter(Context context, ArrayList<BranchListModel> mHomeworkList, String type) {
        this.mHomeworkList = mHomeworkList;
        this.mContext = context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_design_sitelist, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        BranchListModel list = mHomeworkList.get(position);
        holder.site_name.setText(list.getSchoolName());


    }

    @Override
    public int getItemCount() {
        return mHomeworkList.size();
    }


    /**
     * Contents are copied into the held list, so the argument must be a different list object.
     * Passing the held list itself would clear it before addAll and leave the adapter empty.
     * notifyDataSetChanged redraws every row because both the count and the contents may change.
     */
    public void setArray(ArrayList<BranchListModel> size){

        mHomeworkList.clear();
        mHomeworkList.addAll(size);

        notifyDataSetChanged();

    }
}
