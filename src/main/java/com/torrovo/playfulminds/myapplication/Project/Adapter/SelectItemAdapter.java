/*
 * Shows a filterable list of SelectModel items and reports taps through a
 * RecylerviewItemClickListener. The constructor copies the initial items into searchList as a
 * fixed snapshot. filter() then rebuilds the displayed list from that snapshot by case-insensitive
 * substring match. Because the displayed list is the one the caller passed in, filtering also
 * changes the caller's list. A tap looks up the item at its current position in the filtered list
 * and passes that item's id and name to the listener.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.CallBackListner.RecylerviewItemClickListener;
import com.torrovo.playfulminds.myapplication.Project.Model.visitor.SelectModel;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class SelectItemAdapter extends RecyclerView.Adapter<SelectItemAdapter.MyViewHolder> {
    /**
     * A snapshot taken once at construction. Items added to the caller's list later never appear
     * in filter results.
     */
    private List<SelectModel> searchList;
    /**
     * The list actually displayed; filter() clears and refills it.
     */
    private List<SelectModel> myVisitorsModelList;
    private RecylerviewItemClickListener recylerviewClickListener;

    public SelectItemAdapter(List<SelectModel> myVisitorsModelList, RecylerviewItemClickListener recylerviewClickListener) {
        this.myVisitorsModelList = myVisitorsModelList;
        this.recylerviewClickListener = recylerviewClickListener;
        searchList = new ArrayList<>();
        searchList.addAll(myVisitorsModelList);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SelectModel mSearchList = myVisitorsModelList.get(position);
        // A null entry leaves the row's text unchanged. A recycled holder would then keep the
        // previous item's name.
        if (null != mSearchList) {
            holder.item_name.setText(mSearchList.getItemName());
        }
    }

    @Override
    public int getItemCount() {
        return myVisitorsModelList.size();
    }

    public void filter(String charText) {
        // Both sides are lowercased, so "Ap" becomes "ap" and matches "Apple" or "grape".
        charText = charText.toLowerCase();
        myVisitorsModelList.clear();
        // An empty query restores every item from the snapshot.
        if (charText.length() == 0) {
            myVisitorsModelList.addAll(searchList);
        } else {
            for (SelectModel wp : searchList) {
                if (wp.getItemName().toLowerCase().contains(charText)) {
                    myVisitorsModelList.add(wp);
                }
            }
        }
        // A full refresh, because the filtered list can change in both size and order.
        notifyDataSetChanged();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView item_name;

        MyViewHolder(View itemView) {
            super(itemView);
            item_name = (TextView) itemView.findViewById(R.id.item_name);

            // getAdapterPosition is read when the tap happens, not when the holder is created.
            // After a filter, the id and name therefore come from the filtered list.
            itemView.setOnClickListener(view -> {
                String id = myVisitorsModelList.get(getAdapterPosition()).getItemId();
                String value = myVisitorsModelList.get(getAdapterPosition()).getItemName();
                // With no listener set, a tap is ignored.
                if (recylerviewClickListener != null) {
                    recylerviewClickListener.onRecylerviewOnClick(id, value);
                }
            });
        }
    }
}
