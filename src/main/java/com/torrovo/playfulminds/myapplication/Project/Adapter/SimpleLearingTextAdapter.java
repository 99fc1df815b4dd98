/*
 * Shows learning titles as text rows, breaking each title onto separate lines at every ">"
 * character.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Model.learningdetailresponse.SelectedLearningText;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class SimpleLearingTextAdapter extends RecyclerView.Adapter<SimpleLearingTextAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public  TextView class_name;


        public MyViewHolder(View view) {
            super(view);
            class_name = view.findViewById(R.id.text);
        }
    }


    /**
     * Titles are read from this list by position, and it is the list object passed to the
     * constructor.
     */
    private List<SelectedLearningText> mlist;


    public SimpleLearingTextAdapter(Context context, List<SelectedLearningText> mHomeworkList, String info) {
        this.mlist = mHomeworkList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.simple_learing_row, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Each ">" becomes a line break. The title "Colours>Shapes" splits into "Colours" and
        // "Shapes" and displays as "Colours\nShapes\n". String.split drops trailing empty pieces,
        // so "Colours>Shapes>" gives the same two lines, while a leading ">" yields an empty first
        // line.
        String value=  mlist.get(position).getTitle();
        String[] tokens = value.split(">");

        StringBuilder sb = new StringBuilder();

        // The text is replaced on every pass, so after the last token the row shows the full built
        // string.
        for (int i=0; i< tokens.length; i++) {
            String cT1 = tokens[i] + "\n";
            sb.append(cT1);
            holder.class_name.setText(sb.toString());
        }

    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

}
