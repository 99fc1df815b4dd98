/*
 * Shows the students of a profile as a plain list of names, one row of the row_design_sitelist
 * layout per StudentList entry. The row count is the size of the list passed to the constructor,
 * and each bind reads that same list by position.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Model.profile.StudentList;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class StudentListAdapterProfile extends RecyclerView.Adapter<StudentListAdapterProfile.MyViewHolder> {


  private List<StudentList> mstudentlist;
  public class MyViewHolder extends RecyclerView.ViewHolder {
    public TextView name;

    public MyViewHolder(View view) {
      super(view);
      // The name goes into the layout's view with id site_name, which this adapter shares with the
      // state list.
      name = (TextView) view.findViewById(R.id.site_name);


    }
  }

  public StudentListAdapterProfile(Context mcontext, List<StudentList> studentlist, String siteName) {
    this.mstudentlist = studentlist;
  }


  @Override
  public StudentListAdapterProfile.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.row_design_sitelist, parent, false);
    return new StudentListAdapterProfile.MyViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(StudentListAdapterProfile.MyViewHolder holder, int position) {

      // Adding an empty string in front turns a null full name into the text "null".
      holder.name.setText(""+mstudentlist.get(position).getFullName());


  }

  @Override
  public int getItemCount() {
    return mstudentlist.size();
  }


}
