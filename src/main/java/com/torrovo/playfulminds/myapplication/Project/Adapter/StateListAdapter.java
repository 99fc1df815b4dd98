/*
 * Shows each State in the given list as one RecyclerView row built from the row_design_sitelist
 * layout, with the state's name in its text view. The constructor stores the caller's list
 * reference, and both the row count and each bind read from it.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Model.state.State;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class StateListAdapter extends RecyclerView.Adapter<StateListAdapter.MyViewHolder> {

    private List<State> mStateList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView site_name;
        public MyViewHolder(View view) {
            super(view);
            // The lookup runs once per inflated row, so rebinding a recycled row only has to set
            // its text.
            site_name = (TextView) view.findViewById(R.id.site_name);
        }
    }

    public StateListAdapter(Context mcontext, List<State> StateList, String siteName) {
        this.mStateList = StateList;
    }

    @Override
    public StateListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_design_sitelist, parent, false);
        return new StateListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(StateListAdapter.MyViewHolder holder, int position) {
        // The position always lies below getItemCount, so get never goes past the end of the list.
        State movie = mStateList.get(position);
        holder.site_name.setText(movie.getState_name());
    }

    @Override
    public int getItemCount() {
        return mStateList.size();
    }

}
