/*
 * Lists menu names in a RecyclerView, inflating one more_menu_list row for each entry and setting
 * its name text. The item count follows the size of the list passed to the constructor.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bartoszlipinski.constraint.StaggeredAnimationGroup;
import com.torrovo.playfulminds.myapplication.Project.Model.menulist.MenuList;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class MenuListAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Kept by reference, so the caller must notify the adapter after changing this list for the
     * rows to update.
     */
    private List<MenuList> mMenuList;
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView name;
        public StaggeredAnimationGroup group;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
        }

    }


    public MenuListAdapter(Context mContext, List<MenuList> mMenuList, String flag) {

        this.mMenuList = mMenuList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.more_menu_list, parent, false);

        return new MenuListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The adapter is typed on the generic ViewHolder, so this check guards the cast.
        // onCreateViewHolder only ever returns a MyViewHolder.
        if (holder instanceof MenuListAdapter.MyViewHolder) {
            final MenuList list = mMenuList.get(position);
           ((MyViewHolder) holder).name.setText(list.getMenuName());
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list would throw a NullPointerException here.
        return mMenuList.size();
    }
}
