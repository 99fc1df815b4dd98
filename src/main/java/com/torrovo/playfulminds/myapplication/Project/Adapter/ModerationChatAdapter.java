/*
 * Binds a mixed list of moderation items into one row layout that holds both a chat section and a
 * homework/learning section, showing one and hiding the other according to each item's type.
 * onBindViewHolder fills the visible section and maps the approval status code to a label and
 * colour. It shows the approve/reject bar only for pending items, and only when the session's
 * update_moderation value is "1". Approve and reject taps go to the OnItemClickListener given at
 * construction. Taps on a section or on Edit open a fragment in the host's R.id.container or, for
 * homework, a detail activity. The click handlers cast the view's context to AppCompatActivity, so
 * the host must be one.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrovo.playfulminds.myapplication.Project.Activity.HomeworkDetailActivity;
import com.torrovo.playfulminds.myapplication.Project.Fragment.EditModerationFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.LearningDetailFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.ModerationChatFragment;
import com.torrovo.playfulminds.myapplication.Project.Model.moderation.HomeworkStudent;
import com.torrovo.playfulminds.myapplication.Project.Model.moderation.LearningStudent;
import com.torrovo.playfulminds.myapplication.Project.Model.moderation.ModerationList;
import com.torrovo.playfulminds.myapplication.Project.Utils.FCMSessionManager;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ModerationChatAdapter extends RecyclerView.Adapter<ModerationChatAdapter.MyViewHolder> {

    /**
     * The caller's list, held by reference rather than copied; getItemCount and onBindViewHolder
     * read it directly.
     */
    private List<ModerationList> mHomeworkList;
    private FragmentActivity mContext;
    /**
     * Consulted on every pending row: its getupdate_moderation value decides whether the
     * approve/reject bar is offered.
     */
    private SessionManagerPlayfulMinds sessionManager;
    FCMSessionManager sessionManagerFCM;
    /**
     * Receives both approve and reject taps and is set once in the constructor.
     */
    OnItemClickListener listener;

    public String date ="";



    /**
     * Caches the views of both sections of the shared row layout; each bind fills only the section
     * that matches the item's type.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
        {
        public TextView duedate,home_status;

        public TextView tag_chat;
        public TextView Tag;
        public TextView tag,teacherUser,designation,branchName,parentName,relation,studentName, siteName, className,tag_edit;
        public TextView tag_approve,tag_reject;
        public TextView childName,child_type,date_;
        public TextView status;
        public LinearLayout mChatLayout,mHomeLayout;
        public LinearLayout button_home;
        public CircleImageView userImage,parentImage,childImage,student_Image;

        public MyViewHolder(View view) {
            super(view);


            button_home=(LinearLayout)view.findViewById(R.id.button_home);
            tag_chat=(TextView)view.findViewById(R.id.tag_chat);
            teacherUser=(TextView)view.findViewById(R.id.teacherUser);
            designation=(TextView)view.findViewById(R.id.designation);
            branchName=(TextView)view.findViewById(R.id.branchName);
            parentName=(TextView)view.findViewById(R.id.parentName);
            childName=(TextView)view.findViewById(R.id.childName);
            relation=(TextView)view.findViewById(R.id.relation);
            child_type=(TextView)view.findViewById(R.id.child_type);
            date_=(TextView)view.findViewById(R.id.date_);
            status=(TextView)view.findViewById(R.id.status_chat);
            userImage=(CircleImageView)view.findViewById(R.id.userImage);
            parentImage=(CircleImageView)view.findViewById(R.id.parentImage);
            childImage=(CircleImageView)view.findViewById(R.id.childImage);

            Tag= (TextView)view.findViewById(R.id.tag);
            studentName = (TextView) view.findViewById(R.id.studentName);
            siteName = (TextView) view.findViewById(R.id.siteName);
            className = (TextView) view.findViewById(R.id.className);
            duedate = (TextView) view.findViewById(R.id.duedate);
            home_status=(TextView)view.findViewById(R.id.home_status);

            tag_approve=(TextView)view.findViewById(R.id.tag_approve);
            tag_reject=(TextView)view.findViewById(R.id.tag_reject);

            tag_edit=(TextView)view.findViewById(R.id.tag_edit);
                mChatLayout=(LinearLayout)view.findViewById(R.id.chat_layout);
                mHomeLayout=(LinearLayout)view.findViewById(R.id.home_layout);
                student_Image=(CircleImageView)view.findViewById(R.id.student_image);
                tag= (TextView) view.findViewById(R.id.tag);

            // These labels are the same for every row, so they are set once per holder instead of
            // on each bind.
            tag_approve.setText("Approve");
            tag_reject.setText("Reject");

            tag_edit.setText("Edit");


        }
    }


    /**
     * The context is used for Glide, colour lookups, the session managers and starting the
     * homework activity.
     */
    public ModerationChatAdapter(FragmentActivity context, List<ModerationList> moviesList,String date,OnItemClickListener mItemClickListener) {
        this.mHomeworkList = moviesList;
        this.mContext = context;
        sessionManager = SessionManagerPlayfulMinds.getInstance(mContext);
        sessionManagerFCM = new FCMSessionManager(mContext);
        this.date = date;
        this.listener = mItemClickListener;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever its type, so a recycled holder may last have
        // shown either kind of row.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.moderation_approve_disapprove, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Each click listener below captures this item, so they are set again on every bind to
        // point at the current row rather than the one the recycled holder last showed.
        final ModerationList mModerationListResponse = mHomeworkList.get(position);


        // The match ignores case, so "Chat" or "CHAT" also take this branch; every other type,
        // including unknown ones, goes to the homework/learning branch.
        if(mModerationListResponse.getType().equalsIgnoreCase("chat")){
            holder.mChatLayout.setVisibility(View.VISIBLE);
            holder.mHomeLayout.setVisibility(View.GONE);

            // An exception anywhere in this block is caught and ignored, so the views after the
            // failing step keep their previous values.
            try {
                holder.tag_reject.setVisibility(View.VISIBLE);
                holder.tag_approve.setVisibility(View.VISIBLE);



                // Reset here because a recycled homework row hides this button.
                holder.tag_edit.setVisibility(View.VISIBLE);

                // Capitalises only the first character of the type, so "chat" shows as "Chat".
                String first = mModerationListResponse.getType().substring(0, 1).toUpperCase();
                String afterfirst = mModerationListResponse.getType().substring(1);
                holder.tag_chat.setText(first + afterfirst);
                holder.teacherUser.setText(mModerationListResponse.getData().getSendername());
                holder.designation.setText("Teacher");
                // Site and class are joined with a comma, e.g. site "North" and class "Year 2"
                // show as "North, Year 2".
                holder.branchName.setText(mModerationListResponse.getData().getSiteName()+", "+ mModerationListResponse.getData().getClassName());
                holder.parentName.setText(mModerationListResponse.getData().getReceivername());
                holder.relation.setText("Parent");
                holder.child_type.setText("Child");
                // Chat rows read getCreatedDate, while homework and learning rows read
                // getCreateDate.
                holder.date_.setText(mModerationListResponse.getData().getCreatedDate());
                holder.childName.setText(mModerationListResponse.getData().getStudentname());

                // Status codes are 1 approved, 2 pending and 3 rejected. Any other value leaves
                // the status text, its colour and button_home as the recycled holder had them.
                if(mModerationListResponse.getData().getApprovedStatus() == 1){
                    holder.status.setText("Approved");
                    holder.status.setTextColor(Color.parseColor("#73B51D"));
                    holder.button_home.setVisibility(View.GONE);
                }

                if(mModerationListResponse.getData().getApprovedStatus() == 2){
                    holder.status.setText("Pending");
                    holder.status.setTextColor(mContext.getResources().getColor(R.color.pending));

                    // The status test repeats the outer one, so only the session value decides
                    // here: "1" shows the bar and anything else hides it.
                    if(mModerationListResponse.getData().getApprovedStatus() == 2 && sessionManager.getupdate_moderation().equalsIgnoreCase("1")){
                        holder.button_home.setVisibility(View.VISIBLE);
                    }else{
                        holder.button_home.setVisibility(View.GONE);
                    }



                }

                if(mModerationListResponse.getData().getApprovedStatus() == 3){
                    holder.status.setText("Rejected");
                    holder.status.setTextColor(mContext.getResources().getColor(R.color.rejected));
                    holder.button_home.setVisibility(View.GONE);
                }

                // Each of the three avatars shows the profile_picture resource while loading and
                // on failure, and results are cached on disk.
                Glide.with(mContext)
                        .load(mModerationListResponse.getData().getSenderimage())
                        .placeholder(R.mipmap.profile_picture)
                        .error(R.mipmap.profile_picture)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .dontAnimate()
                        .into(holder.userImage);

                // Unlike the sender and child images, the parent image fades in.
                Glide.with(mContext)
                        .load(mModerationListResponse.getData().getReceiverimage())
                        .placeholder(R.mipmap.profile_picture)
                        .error(R.mipmap.profile_picture)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .animate(R.anim.fade_in)
                        .into(holder.parentImage);

                Glide.with(mContext)
                        .load(mModerationListResponse.getData().getStudentimage())
                        .placeholder(R.mipmap.profile_picture)
                        .error(R.mipmap.profile_picture)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .dontAnimate()
                        .into(holder.childImage);


            }catch (Exception ex){
                ex.getMessage();
            }

        }else{

            try {
                holder.mChatLayout.setVisibility(View.GONE);
                holder.mHomeLayout.setVisibility(View.VISIBLE);


                // Same capitalisation as the chat branch, e.g. "learning" becomes "Learning". An
                // empty type throws here, and the rest of the block is skipped.
                String first = mModerationListResponse.getType().substring(0, 1).toUpperCase();
                String afterfirst = mModerationListResponse.getType().substring(1);
                holder.tag.setText(first + afterfirst);


                // One student shows that student's full name. More than one shows the first full
                // name followed by a count of the rest, so three students give the first name plus
                // " + 2". With no students neither branch writes, and the field keeps its previous
                // text.
                if (mModerationListResponse.getType().equalsIgnoreCase("homework") && mModerationListResponse.getData().getHomeworkStudents().size() == 1) {
                    holder.studentName.setText(((HomeworkStudent) mModerationListResponse.getData().getHomeworkStudents().get(0)).getFullName());
                } else if(mModerationListResponse.getType().equalsIgnoreCase("homework") && mModerationListResponse.getData().getHomeworkStudents().size() > 1){
                    holder.studentName.setText(((HomeworkStudent) mModerationListResponse.getData().getHomeworkStudents().get(0)).getFullName() + " + " + String.valueOf(mModerationListResponse.getData().getHomeworkStudents().size() - 1));
                }

                // Same rule for learning items, read from the learning student list instead.
                if (mModerationListResponse.getType().equalsIgnoreCase("learning") && mModerationListResponse.getData().getLearningStudents().size() == 1) {
                    holder.studentName.setText(((LearningStudent) mModerationListResponse.getData().getLearningStudents().get(0)).getFullName());
                } else if(mModerationListResponse.getType().equalsIgnoreCase("learning") && mModerationListResponse.getData().getLearningStudents().size() > 1){
                    holder.studentName.setText(((LearningStudent) mModerationListResponse.getData().getLearningStudents().get(0)).getFullName() + " + " + String.valueOf(mModerationListResponse.getData().getLearningStudents().size() - 1));
                }

                holder.siteName.setText(mModerationListResponse.getData().getSiteName());

                holder.className.setText(mModerationListResponse.getData().getClassName());

                // The date shown here is the creation date, under the "duedate" view.
                holder.duedate.setText(mModerationListResponse.getData().getCreateDate());

                // Within this branch, Edit is offered for every type except homework.
                if(mModerationListResponse.getType().equalsIgnoreCase("homework")) {
                    holder.tag_edit.setVisibility(View.GONE);
                }else{
                    holder.tag_edit.setVisibility(View.VISIBLE);
                }

                // Same status mapping as the chat branch, written to home_status instead of
                // status.
                if(mModerationListResponse.getData().getApprovedStatus() == 1){
                    holder.home_status.setText("Approved");
                    holder.home_status.setTextColor(Color.parseColor("#73B51D"));
                    holder.button_home.setVisibility(View.GONE);
                }

                if(mModerationListResponse.getData().getApprovedStatus() == 2){
                    holder.home_status.setText("Pending");
                    holder.home_status.setTextColor(mContext.getResources().getColor(R.color.pending));

                    if(mModerationListResponse.getData().getApprovedStatus() == 2 && sessionManager.getupdate_moderation().equalsIgnoreCase("1")){
                        holder.button_home.setVisibility(View.VISIBLE);
                    }else{
                        holder.button_home.setVisibility(View.GONE);
                    }

                }

                if(mModerationListResponse.getData().getApprovedStatus() == 3){
                    holder.home_status.setText("Rejected");
                    holder.home_status.setTextColor(mContext.getResources().getColor(R.color.rejected));
                    holder.button_home.setVisibility(View.GONE);
                }

                // The avatar comes from the first student in the list that matches the type. An
                // empty list throws here, which also skips setting the profile click listener
                // below.
                if(mModerationListResponse.getType().equalsIgnoreCase("learning")) {
                    Glide.with(mContext)
                            .load(((LearningStudent) mModerationListResponse.getData().getLearningStudents().get(0)).getProfileImagePath())
                            .placeholder(R.mipmap.profile_picture)
                            .error(R.mipmap.profile_picture)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .crossFade()
                            .animate(R.anim.fade_in)
                            .into(holder.student_Image);
                }else{
                    Glide.with(mContext)
                            .load(((HomeworkStudent) mModerationListResponse.getData().getHomeworkStudents().get(0)).getProfileImagePath())
                            .placeholder(R.mipmap.profile_picture)
                            .error(R.mipmap.profile_picture)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .crossFade()
                            .animate(R.anim.fade_in)
                            .into(holder.student_Image);
                }

                // Opens the first student's profile, picking the learning or homework list the
                // same way as the image load above.
                holder.student_Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mModerationListResponse.getType().equalsIgnoreCase("learning")) {
                            SingaltonUtill.getInstance().OpenStudentProfile(mContext, String.valueOf(((LearningStudent) mModerationListResponse.getData().getLearningStudents().get(0)).getId()));

                        }else{
                            SingaltonUtill.getInstance().OpenStudentProfile(mContext, String.valueOf(((HomeworkStudent) mModerationListResponse.getData().getHomeworkStudents().get(0)).getId()));
                        }

                    }
                });


            }catch (Exception ex){
                ex.getMessage();
            }
            }

        // Approve and reject pass the same item to the same callback; the receiver tells them
        // apart by the view that was tapped.
        holder.tag_approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view,mModerationListResponse);
            }
        });
        holder.tag_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view,mModerationListResponse);
            }
        });


        // Only learning and homework items open anything; other types in this section do nothing
        // on tap.
        holder.mHomeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mModerationListResponse.getType().equalsIgnoreCase("learning")){
                    AppCompatActivity activity = (AppCompatActivity) view.getContext();

                    // Passes the item id, type and create date. Replace plus addToBackStack lets
                    // Back return to this list.
                    LearningDetailFragment learningDetailFragment =  LearningDetailFragment.newInstance(String.valueOf(mModerationListResponse.getId()),mModerationListResponse.getType(),mModerationListResponse.getData().getCreateDate());

                    FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container, learningDetailFragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
                if(mModerationListResponse.getType().equalsIgnoreCase("homework")) {
                    Intent intent = new Intent(mContext, HomeworkDetailActivity.class);
                    // The homework id is passed as a string under the key "home_work_id".
                    intent.putExtra("home_work_id", String.valueOf(mModerationListResponse.getId()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
        });

        holder.mChatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppCompatActivity activity = (AppCompatActivity) view.getContext();

             // Opens the chat moderation screen for this item's chat id in "chatLayout" mode; Edit
             // opens the same fragment in "edit" mode.
             ModerationChatFragment moderationChatFragment = ModerationChatFragment.newInstance(String.valueOf(mModerationListResponse.getData().getChatId()),"chatLayout");

                FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.container, moderationChatFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        holder.tag_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (mModerationListResponse.getType().equalsIgnoreCase("learning")) {
                        AppCompatActivity activity = (AppCompatActivity) view.getContext();

                        // Skips the transaction when an EditModerationFragment already fills the
                        // container, so repeated taps don't stack copies on the back stack.
                        if (!(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof EditModerationFragment)) {
                            EditModerationFragment editModerationFragment = EditModerationFragment.newInstance(String.valueOf(mModerationListResponse.getId()),mModerationListResponse.getType());

                            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.container, editModerationFragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        }
                    } else {
                        // Reached by every non-learning type whose Edit button is showing,
                        // including chat; homework rows hide the button.
                        AppCompatActivity activity = (AppCompatActivity) view.getContext();

                        ModerationChatFragment moderationChatFragment = ModerationChatFragment.newInstance(String.valueOf(mModerationListResponse.getData().getChatId()),"edit");

                        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.container, moderationChatFragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                }catch (Exception ex){
                    ex.getMessage();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the shared list at call time, so the caller must notify the adapter after
        // changing it.
        return mHomeworkList.size();
    }

    /**
     * Implemented by the caller to act on approve and reject taps. view is the tapped button, and
     * the second argument is that row's item.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ModerationList mModerationListResponse);

    }
}
