/*
 * Fills searchlist_layout rows from ParentsList entries by reading their public fields directly.
 * The views do not show what their ids suggest: name shows the relation, site shows the full name,
 * gender shows the email, and classes is blanked.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Model.Response.ParentsList;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.MyViewHolder> {
    private Context mContext;
    private List<ParentsList> mParentsList;
    private String info;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, site, classes, gender;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            site = (TextView) view.findViewById(R.id.site);
            classes = (TextView) view.findViewById(R.id.classes);
            gender = (TextView) view.findViewById(R.id.gender);

        }
    }


    /**
     * Keeps the caller's list by reference; the data and context arguments are only stored.
     */
    public SearchListAdapter(List<ParentsList> MedicalHealthList, String data, Context context) {
        this.mParentsList = MedicalHealthList;
        this.info = data;
        this.mContext=context;
    }

    @Override
    public SearchListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.searchlist_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final ParentsList MedicalHealthLists = mParentsList.get(position);
        holder.name.setText(MedicalHealthLists.relation);
        holder.site.setText(MedicalHealthLists.full_name);
        // Cleared on every bind so that a recycled row cannot keep text left over from an earlier
        // use.
        holder.classes.setText("");
        holder.gender.setText(MedicalHealthLists.Email);
    }

    @Override
    public int getItemCount() {
        return mParentsList.size();
    }

}
