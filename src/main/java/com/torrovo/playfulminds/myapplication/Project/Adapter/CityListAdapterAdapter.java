/*
 * Shows a scrolling list of cities with one row per City. Each row shows only the city name.
 * RecyclerView calls onCreateViewHolder to inflate a row and look up its name view once. It then
 * calls onBindViewHolder to fill that row for a position, and getItemCount to know how many rows
 * there are.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Model.city.City;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class CityListAdapterAdapter extends RecyclerView.Adapter<CityListAdapterAdapter.MyViewHolder> {

    private List<City> mCityList;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView site_name;

        public MyViewHolder(View view) {
            super(view);
            site_name = (TextView) view.findViewById(R.id.site_name);


        }
    }


    public CityListAdapterAdapter(Context mContext, List<City> cityList, String screen_type) {
        // The adapter keeps the caller's list by reference. Later edits to that list appear only
        // after the caller notifies the adapter.
        this.mCityList = cityList;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the row
        // still takes the parent's layout params.
        View view = layoutInflater.inflate(R.layout.row_design_sitelist, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        City mCityList_object = mCityList.get(position);

        holder.site_name.setText(mCityList_object.getCity_name());

    }


    @Override
    public int getItemCount() {
        return mCityList.size();
    }


}
