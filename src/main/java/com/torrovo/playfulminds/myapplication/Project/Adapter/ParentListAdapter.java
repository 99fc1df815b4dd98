/*
 * Shows one parent_list row per Parent. The relation is the row label, followed by the full name,
 * a fixed "Email" label with the parent's email, and the phone number. The list is held by
 * reference and read on each bind.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Model.profile.Parent;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class ParentListAdapter extends RecyclerView.Adapter<ParentListAdapter.MyViewHolder> {
    private Context mContext;
    private List<Parent> mParentsList;
    private String info;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, nameValue,mobile,mobilevalue,email,emailvalue;


        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            nameValue = (TextView) view.findViewById(R.id.value);
            email = (TextView) view.findViewById(R.id.email);
            emailvalue = (TextView) view.findViewById(R.id.emailvalue);
            mobile = (TextView) view.findViewById(R.id.phone);
            mobilevalue = (TextView) view.findViewById(R.id.phoneValue);

        }
    }


    /**
     * Keeps the given list rather than a copy, so changes the caller makes show up after the
     * RecyclerView is notified.
     */
    public ParentListAdapter(List<Parent> MedicalHealthList, String data, Context context) {
        this.mParentsList = MedicalHealthList;
        this.info = data;
        this.mContext=context;
    }

    @Override
    public ParentListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.parent_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ParentListAdapter.MyViewHolder holder, int position) {
        final Parent MedicalHealthLists = mParentsList.get(position);
        holder.name.setText(MedicalHealthLists.getRelation());
        holder.nameValue.setText(MedicalHealthLists.getFullName());
        // Only the email label text is set in code. The phone label keeps whatever text the layout
        // defines.
        holder.email.setText("Email");
        holder.emailvalue.setText(MedicalHealthLists.getEmail());
        // The phone value is set on every bind, so recycled rows never show the previous parent's
        // number.
        holder.mobilevalue.setText(MedicalHealthLists.getPhoneNumber());
       }

    @Override
    public int getItemCount() {
        return mParentsList.size();
    }
}
