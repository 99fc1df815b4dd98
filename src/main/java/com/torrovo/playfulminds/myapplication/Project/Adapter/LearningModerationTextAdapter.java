/*
 * Shows the title of each selected learning text as one row in a RecyclerView. Each row's holder
 * also exposes a background and a foreground container next to the title. removeItem and
 * restoreItem edit the shared list and fire item-level notifications, so a removed entry can be
 * put back at its old index.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Model.learningdetailresponse.SelectedLearningText;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class LearningModerationTextAdapter extends RecyclerView.Adapter<LearningModerationTextAdapter.MyViewHolder> {
    /**
     * Kept by reference, so removeItem and restoreItem change the caller's list directly.
     */
    private List<SelectedLearningText> mHomeworkList;

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView class_name;
        public LinearLayout viewBackground;
        public LinearLayout viewForeground;

        public MyViewHolder(View view) {
            super(view);
            class_name = (TextView) view.findViewById(R.id.text);
            // itemView is the same view passed to super, so these lookups search the inflated row.
            viewBackground = (LinearLayout) itemView.findViewById(R.id.view_background);
            viewForeground = (LinearLayout) itemView.findViewById(R.id.view_foreground);
        }

    }


    public LearningModerationTextAdapter(Context mContext, List<SelectedLearningText> students, String flag) {

        mHomeworkList = students;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.learning_selected_text, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

            final SelectedLearningText list = mHomeworkList.get(position);
            holder.class_name.setText(list.getTitle());

    }

    /**
     * The position must be from 0 to size-1. notifyItemRemoved updates only that row instead of
     * rebinding the whole list.
     */
    public void removeItem(int position) {
        mHomeworkList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The inverse of removeItem: passing back the removed item and its old index restores the
     * previous order. A position equal to the list size appends the item.
     */
    public void restoreItem(SelectedLearningText item, int position) {
        mHomeworkList.add(position, item);
        notifyItemInserted(position);
    }

    @Override
    public int getItemCount() {
        return mHomeworkList.size();
    }
}
