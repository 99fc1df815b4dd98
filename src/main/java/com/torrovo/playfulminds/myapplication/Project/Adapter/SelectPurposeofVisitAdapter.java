/*
 * Shows purpose-of-visit choices as a clickable, searchable list and reports the chosen entry's id
 * and name to a listener. The adapter displays and changes the very list passed in. A copy taken
 * at construction keeps the full set, and filter rebuilds the shown list from that copy. Entries
 * the caller adds to its list after construction are therefore absent from the copy and are lost
 * on the next filter call.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.CallBackListner.RecylerviewItemClickListener;
import com.torrovo.playfulminds.myapplication.Project.Model.visitor.PurpostListModel;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class SelectPurposeofVisitAdapter extends RecyclerView.Adapter<SelectPurposeofVisitAdapter.MyViewHolder> {



    /**
     * Rows that binding, item count and clicks index into. This is the caller's list object, so
     * filter empties and refills it in place.
     */
    private List<PurpostListModel> myVisitorsModelList;
    /**
     * Snapshot of every entry at construction, the only source filter rebuilds the shown list
     * from.
     */
    private List<PurpostListModel> searchList;
    private RecylerviewItemClickListener recylerviewClickListener;


    public SelectPurposeofVisitAdapter(final List<PurpostListModel> myVisitorsModelList, RecylerviewItemClickListener listener) {
        this.myVisitorsModelList = myVisitorsModelList;
        this.recylerviewClickListener = listener;
        // The snapshot must be a separate list. filter clears the shown list first, so an alias
        // would lose every entry.
        searchList = new ArrayList<PurpostListModel>();
        searchList.addAll(myVisitorsModelList);


    }


    @Override
    public SelectPurposeofVisitAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_item, parent, false);

        return new SelectPurposeofVisitAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SelectPurposeofVisitAdapter.MyViewHolder holder, final int position) {
        // A null entry skips setText, so a recycled row keeps the name it showed before.
        PurpostListModel Model = myVisitorsModelList.get(position);

        if (Model != null) {

            holder.item_name.setText(Model.getName());
        }

    }

    @Override
    public int getItemCount() {
        return myVisitorsModelList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {


        private TextView item_name;


        MyViewHolder(View view) {
            super(view);

            item_name = (TextView) view.findViewById(R.id.item_name);


            // Id and name are read from the shown list at the holder's current adapter position.
            // After filtering, the callback therefore gets the entry displayed in that row, not
            // the one at that index in the full set.
            view.setOnClickListener(v -> {

                    String id = myVisitorsModelList.get(getAdapterPosition()).getId();
                    String name = myVisitorsModelList.get(getAdapterPosition()).getName();
                    if (recylerviewClickListener != null) {
                        recylerviewClickListener.onRecylerviewOnClick(id,name);
                    }

            });

        }


    }


    // Narrows the shown list to entries whose name contains the given text
    public void filter(String charText) {
        // Matching is a case-insensitive substring test. With entries "Meeting" and "Delivery",
        // filter("ME") lowercases to "me" and keeps only "Meeting". An empty string restores every
        // entry from the snapshot.
        charText = charText.toLowerCase();
        myVisitorsModelList.clear();
        if (charText.length() == 0) {
            myVisitorsModelList.addAll(searchList);
        } else {
            for (PurpostListModel wp : searchList) {
                if (wp.getName().toLowerCase().contains(charText)) {
                    myVisitorsModelList.add(wp);
                }
            }
        }
        // A full refresh is used because rows can both appear and vanish in one call.
        notifyDataSetChanged();
    }


}
