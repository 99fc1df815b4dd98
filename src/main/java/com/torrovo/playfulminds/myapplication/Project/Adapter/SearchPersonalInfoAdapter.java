/*
 * Shows name/value rows in personal_list, in the same way as PersonalInfoAdapter but without a
 * method to replace the list. When info equals "PersonalInfo" (ignoring case), non-empty Email and
 * Contact Number values become tappable links. The list is held by reference, so a caller that
 * changes it must also notify the adapter.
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

public class SearchPersonalInfoAdapter extends RecyclerView.Adapter<SearchPersonalInfoAdapter.MyViewHolder> {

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

    public SearchPersonalInfoAdapter(List<PersonalInfo> MedicalHealthList, String data) {
        this.mMedicalHealthLists = MedicalHealthList;
        this.info = data;
    }

    @Override
    public SearchPersonalInfoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.personal_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SearchPersonalInfoAdapter.MyViewHolder holder, int position) {
        final PersonalInfo MedicalHealthLists = mMedicalHealthLists.get(position);
        holder.name.setText(MedicalHealthLists.getName());
        holder.value.setText(MedicalHealthLists.getValue());
        // The mode string decides whether any linking happens. Any other value leaves all values
        // as plain text.
        if (info.equalsIgnoreCase("PersonalInfo")) {
            if (MedicalHealthLists.getName().equalsIgnoreCase("Email")) {
                // An empty value is left as it is, with no link scan.
                if (!MedicalHealthLists.getValue().equalsIgnoreCase("")) {
                    Linkify.addLinks(holder.value, Linkify.EMAIL_ADDRESSES);
                    holder.value.setLinkTextColor(Color.BLACK);
                }
            }
            if (MedicalHealthLists.getName().equalsIgnoreCase("Contact Number")) {
                if (!MedicalHealthLists.getValue().equalsIgnoreCase("")) {
                    // Linkify turns any phone-number pattern in the text into a clickable span,
                    // and the link color is set to black.
                    Linkify.addLinks(holder.value, Linkify.PHONE_NUMBERS);
                    holder.value.setLinkTextColor(Color.BLACK);
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return mMedicalHealthLists.size();
    }
}
