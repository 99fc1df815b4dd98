/*
 * Binds a list of students to rows that show name, class and profile photo, and lets the user edit
 * each student's comment in a modal dialog. Binding reads the shared student list by position.
 * Tapping the photo opens the student's profile, and tapping the comment opens the dialog. Saving
 * writes the comment into the row's model object and stores that object at the same index in both
 * this adapter's list and AddChildTransitionFragment.studentLists. It also records the position as
 * edited, so that row's comment text is drawn in light blue.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrovo.playfulminds.myapplication.Project.Fragment.AddChildTransitionFragment;
import com.torrovo.playfulminds.myapplication.Project.Model.students.StudentList;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TransitionStudentListAdapter extends RecyclerView.Adapter<TransitionStudentListAdapter.MyViewHolder> {

    /**
     * The constructor stores the caller's list reference, so the caller and this adapter see the
     * same entries, and getItemCount reads the current size.
     */
    public List<StudentList> mstudentList;
    private FragmentActivity mContext;
    /**
     * Holds the row positions whose comment was saved while this adapter exists. It is keyed by
     * adapter position rather than by student, so the mark follows the index.
     */
    private final Set<Integer> editedPositions = new HashSet<Integer>();


    public TransitionStudentListAdapter(FragmentActivity mContext,List<StudentList> studentListList,String type) {
        mstudentList=studentListList;
        this.mContext=mContext;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name,clas_name,comment,transfer_to;
        CircleImageView mProfileImage;
        LinearLayout main_layout;
        ColorStateList defaultCommentColors;
        public MyViewHolder(View view) {
            super(view);
            name = (TextView)view.findViewById(R.id.name);
            clas_name = (TextView)view.findViewById(R.id.class_name);
            comment = (TextView)view.findViewById(R.id.comment);
            // Captured once from the inflated layout, so a recycled holder can return to its
            // original colours after it has shown an edited row.
            defaultCommentColors = comment.getTextColors();
            transfer_to = (TextView)view.findViewById(R.id.transfer_to);
            mProfileImage=(CircleImageView)view.findViewById(R.id.userProfileImages);

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_design_transition_list, parent, false);
        return new MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // When no full name is present, first and last name are joined with a space; for example,
        // first "A" and last "B" gives "A B".
        if(mstudentList.get(position).getFullName()==null ){
            holder.name.setText(""+mstudentList.get(position).getFirstName() +" "+mstudentList.get(position).getLastName() );
        }else {
            holder.name.setText(""+mstudentList.get(position).getFullName());
        }

        holder.clas_name.setText(mstudentList.get(position).getClass_name_text());

        // Both branches are needed because holders are reused. Without the else, a row bound after
        // an edited row would keep the blue colour.
        if(editedPositions.contains(position)){
            holder.comment.setTextColor(mContext.getResources().getColor(R.color.light_blue));
        }else {
            holder.comment.setTextColor(holder.defaultCommentColors);
        }

        //image view
        Glide.with(mContext).load(mstudentList.get(position).getProfileImagePath())
                .placeholder(R.mipmap.profile_picture)
                .error(R.mipmap.profile_picture)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .dontAnimate()
                .into(holder.mProfileImage);

        holder.mProfileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured by this bind is used to read the id from the list at tap
                // time, and the id is passed on as a string.
                SingaltonUtill.getInstance().OpenStudentProfile(mContext,String.valueOf(mstudentList.get(position).getId()));
            }
        });


        //comment in dialogue
        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showCommentdialog(position,holder);

            }
        });

    }

    @Override
    public int getItemCount() {
        return mstudentList.size();
    }

    private void showCommentdialog(final int position, final MyViewHolder holder) {

        // The dialog is not cancelable, so a back press or a touch outside does not close it. Only
        // Close or Save dismiss it.
        final Dialog dialogs = new Dialog(mContext, R.style.Theme_AppCompat_Dialog);
        dialogs.setContentView(R.layout.comment_dialog);
        dialogs.setTitle("");
        dialogs.setCancelable(false);

        final Button btnClose, btnSave;

        btnSave = (Button) dialogs.findViewById(R.id.btnSave);
        final EditText etText=(EditText) dialogs.findViewById(R.id.edit_text);
        // Pre-fills the editor with the current comment, so Save writes the edited version of it.
        etText.setText(mstudentList.get(position).getComment());
        btnClose = (Button) dialogs.findViewById(R.id.btnClose);



        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close discards whatever was typed and leaves the model untouched.
                dialogs.dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save updates the comment on the existing row object, so its other fields
                // are kept.
                StudentList data1= mstudentList.get(position);
                data1.setComment(etText.getText().toString());
                data1.setId(mstudentList.get(position).getId());
                data1.setTransition_status(mstudentList.get(position).getTransition_status());
                mstudentList.set(position,data1);
                // The fragment's static list must hold the same students in the same order,
                // because the same index is written to both lists.
                AddChildTransitionFragment.studentLists.set(position,data1);
                // The colour marks the comment as edited. The position is recorded so the colour
                // is applied or reset when a row is bound again.
                editedPositions.add(position);
                // Applies the colour to the visible row at once, without waiting for a rebind.
                holder.comment.setTextColor(mContext.getResources().getColor(R.color.light_blue));
                dialogs.dismiss();
            }
        });

        dialogs.show();


    }

}
