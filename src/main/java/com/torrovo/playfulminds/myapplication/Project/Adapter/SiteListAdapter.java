/*
 * Lists sites by school name. In "SwitchSiteList" mode it colours the site matching the session's
 * active branch light blue and every other site black. The session manager is built once from the
 * constructor's context and read on each bind.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Model.switchsite.SiteList;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class SiteListAdapter extends RecyclerView.Adapter<SiteListAdapter.MyViewHolder> {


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
     * Sites in display order; it is the caller's list object, used as given.
     */
    private List<SiteList> mHomeworkList;
    private  Context mContext;
    private SessionManagerPlayfulMinds sessionManager;
    /**
     * Mode string from the constructor. Only "SwitchSiteList", in any letter case, turns on the
     * highlight.
     */
    private String info;

    public SiteListAdapter(Context context, List<SiteList> mHomeworkList, String type) {
        this.mHomeworkList = mHomeworkList;
        this.mContext = context;
        sessionManager = new SessionManagerPlayfulMinds(mContext);
        info = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_design_sitelist, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        SiteList list = mHomeworkList.get(position);
        holder.site_name.setText(list.getSchoolName());

        // Outside switch mode no colour is set, so rows keep the colour their layout gives them.
        // In switch mode both branches set a colour, because holders are reused. Without the black
        // branch, a recycled row could stay blue.
        if (info.equalsIgnoreCase("SwitchSiteList")) {
            // The stored active branch string is compared, ignoring case, with the school id
            // converted by String.valueOf. An active branch of "12" and a school id of 12 both
            // give "12", so that row turns blue.
            if (sessionManager.getACTIVE_BRANCH().equalsIgnoreCase(String.valueOf(list.getSchoolId()))) {
                holder.site_name.setTextColor(mContext.getResources().getColor(R.color.light_blue));
            } else {
                holder.site_name.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mHomeworkList.size();
    }
}
