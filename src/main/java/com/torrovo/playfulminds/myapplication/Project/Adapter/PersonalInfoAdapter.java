/*
 * Shows name/value rows in personal_list. When info equals "PersonalInfo" (compared ignoring
 * case), non-empty Email and Contact Number values are turned into tappable links. setUpdateValue
 * replaces the contents of the shared list in place and redraws every row.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Model.profile.PersonalInfo;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class PersonalInfoAdapter extends RecyclerView.Adapter<PersonalInfoAdapter.MyViewHolder> {

    private List<PersonalInfo> mMedicalHealthLists;
    private String info;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, value;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            value = (TextView) view.findViewById(R.id.value);
        }
    }


    public PersonalInfoAdapter(List<PersonalInfo> MedicalHealthList, String data) {
        this.mMedicalHealthLists = MedicalHealthList;
        this.info = data;
    }

    @Override
    public PersonalInfoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.personal_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PersonalInfoAdapter.MyViewHolder holder, int position) {
        final PersonalInfo MedicalHealthLists = mMedicalHealthLists.get(position);
        holder.name.setText(MedicalHealthLists.getName());
        holder.value.setText(MedicalHealthLists.getValue());
        // Only the "PersonalInfo" mode links values. Any other info string shows plain text.
        if (info.equalsIgnoreCase("PersonalInfo")) {
            if (MedicalHealthLists.getName().equalsIgnoreCase("Email")) {
                // Empty values are skipped, so there is nothing to scan for a link.
                if (!MedicalHealthLists.getValue().equalsIgnoreCase("")) {
                    // Linkify scans the text for email patterns and turns them into clickable
                    // spans. The link color is then set to black so the link matches the
                    // surrounding text.
                    Linkify.addLinks(holder.value, Linkify.EMAIL_ADDRESSES);
                    holder.value.setLinkTextColor(Color.BLACK);
                }
            }
            if (MedicalHealthLists.getName().equalsIgnoreCase("Contact Number")) {
                if (!MedicalHealthLists.getValue().equalsIgnoreCase("")) {
                    // Same as the email case, but it looks for phone number patterns instead.
                    Linkify.addLinks(holder.value, Linkify.PHONE_NUMBERS);
                    holder.value.setLinkTextColor(Color.BLACK);
                }
            }
        }
    }

    /**
     * Clears then refills the list the adapter was built with. Passing that same list object would
     * therefore leave it empty.
     */
    public void setUpdateValue(List<PersonalInfo> MedicalHealthList) {
        this.mMedicalHealthLists.clear();
        this.mMedicalHealthLists.addAll(MedicalHealthList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mMedicalHealthLists.size();
    }
}
