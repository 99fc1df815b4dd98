/*
 * Binds chat messages into one_to_one_chat rows. Each row holds both a received bubble
 * (sendLayout) and an own-message bubble (fromMeLayout), and each bind shows exactly one of them.
 * onBindViewHolder reads the active role and user id from a SessionManagerPlayfulMinds, picks
 * which bubble to show, sets a moderation label from the message's approved status, and loads the
 * profile image with Glide. The adapter keeps the caller's list rather than a copy, so setArray,
 * addMessageToList and addQuestion change that same list before notifying the RecyclerView.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrovo.playfulminds.myapplication.Project.Activity.chat.OneToChatActivity;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.OnetOneModelList;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;

public class OneToOneChatAdapter extends RecyclerView.Adapter<OneToOneChatAdapter.MyViewHolder> {

    /**
     * This is the caller's own list. The adapter never copies it, so every add or clear here is
     * visible to the caller, and changes the caller makes are visible here.
     */
    private ArrayList<OnetOneModelList> mHomeworkList;
    /**
     * An Activity rather than a plain Context, because tapping a pending-moderation label calls
     * finish() on it. It is also used for the session lookup, resources and Glide.
     */
    private Activity mContext;

    /**
     * Compared with each message's sender name. It only decides the bubble side when the sender id
     * does not match the logged-in user.
     */
    private String title;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView messageText, messageTextMe, moderationPendingStatus;
        public TextView date, dateMe;
        public TextView moderationPendingStatusSender;
        public ImageView mProfileImage;
        public LinearLayout sendLayout, fromMeLayout;


        public MyViewHolder(View view) {
            super(view);

            messageText = (TextView) view.findViewById(R.id.messageText);
            date = (TextView) view.findViewById(R.id.date);
            messageTextMe = (TextView) view.findViewById(R.id.messageTextMe);
            moderationPendingStatus = (TextView) view.findViewById(R.id.moderationPendingStatus);
            moderationPendingStatusSender = (TextView) view.findViewById(R.id.moderationPendingStatusSender);
            dateMe = (TextView) view.findViewById(R.id.dateMe);
            mProfileImage = (ImageView) view.findViewById(R.id.sendToImage);
            sendLayout = (LinearLayout) view.findViewById(R.id.sendLayout);
            fromMeLayout = (LinearLayout) view.findViewById(R.id.fromMeLayout);

        }
    }


    /**
     * Stores the list reference as given; later mutations operate on this same object.
     */
    public OneToOneChatAdapter(Activity context, ArrayList<OnetOneModelList> mHomeworkList, String title) {
        this.mHomeworkList = mHomeworkList;
        this.mContext = context;
        this.title = title;
    }

    @Override
    public OneToOneChatAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.one_to_one_chat, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final OneToOneChatAdapter.MyViewHolder holder, int position) {
        // A new session manager is built on every bind; the role and user id are read from it
        // several times below.
        final SessionManagerPlayfulMinds sessionManagerPlayfulMinds = new SessionManagerPlayfulMinds(mContext);
        final OnetOneModelList homework = mHomeworkList.get(position);
        // Both bubbles get the same text and date. The visibility logic further down decides which
        // one the user actually sees.
        holder.messageText.setText(homework.getComment());
        holder.date.setText(homework.getCreatedDate());
        holder.messageTextMe.setText(homework.getComment());
        holder.dateMe.setText(homework.getCreatedDate());

        // Holders are recycled, so every label and bubble is reset here first. Without this reset,
        // a row would keep the previous message's bubble side or moderation label. The sender
        // label uses INVISIBLE rather than GONE, so it still reserves its space.
        holder.fromMeLayout.setVisibility(View.GONE);
        holder.sendLayout.setVisibility(View.GONE);
        holder.moderationPendingStatus.setVisibility(View.GONE);
        holder.moderationPendingStatusSender.setVisibility(View.INVISIBLE);
        holder.moderationPendingStatus.setTextColor(Color.BLACK);

        // Moderation status is shown for every role except 13
        if (!sessionManagerPlayfulMinds.getACTIVE_ROLE_ID().equalsIgnoreCase("13")) {
            // Status "2" shows "Moderation Pending" on both labels. Status "3" shows "Rejected".
            // Any other value leaves both labels hidden.
            if (homework.getApprovedStatus().equalsIgnoreCase("2")) {
                holder.moderationPendingStatus.setText("Moderation Pending");
                holder.moderationPendingStatusSender.setText("Moderation Pending");
                holder.moderationPendingStatus.setVisibility(View.VISIBLE);
                holder.moderationPendingStatusSender.setVisibility(View.VISIBLE);
                // Color.parseColor accepts both #RRGGBB and #AARRGGBB. The second label's
                // eight-digit value therefore includes an alpha byte.
                holder.moderationPendingStatus.setTextColor(Color.parseColor("#FFFF00"));
                holder.moderationPendingStatusSender.setTextColor(Color.parseColor("#FFFF9800"));
            } else if (homework.getApprovedStatus().equalsIgnoreCase("3")) {
                holder.moderationPendingStatus.setText("Rejected");
                holder.moderationPendingStatusSender.setText("Rejected");
                holder.moderationPendingStatus.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.moderationPendingStatusSender.setTextColor(mContext.getResources().getColor(R.color.rejected));
                holder.moderationPendingStatus.setVisibility(View.VISIBLE);
                holder.moderationPendingStatusSender.setVisibility(View.VISIBLE);
            } else {
                holder.moderationPendingStatus.setVisibility(View.GONE);
                holder.moderationPendingStatusSender.setVisibility(View.INVISIBLE);
            }
        }

        // The tap only finishes the Activity while the label reads "Moderation Pending". Tapping a
        // "Rejected" label does nothing.
        holder.moderationPendingStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.moderationPendingStatus.getText().toString().equalsIgnoreCase("Moderation Pending")) {
                    mContext.finish();
                }
            }
        });

        holder.moderationPendingStatusSender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This checks the first label's text, not the sender label's own text. Both labels
                // are always given the same text above, so the result is the same.
                if (holder.moderationPendingStatus.getText().toString().equalsIgnoreCase("Moderation Pending")) {
                    mContext.finish();
                }
            }
        });

        // For roles "1" through "8", a message from the current user id goes on the own side. A
        // message whose sender name equals the title goes on the side chosen by
        // OneToChatActivity.flag_value. Everything else goes on the received side.
        if (sessionManagerPlayfulMinds.getACTIVE_ROLE_ID().equalsIgnoreCase("1") ||
                sessionManagerPlayfulMinds.getACTIVE_ROLE_ID().equalsIgnoreCase("2") ||
                sessionManagerPlayfulMinds.getACTIVE_ROLE_ID().equalsIgnoreCase("3") ||
                sessionManagerPlayfulMinds.getACTIVE_ROLE_ID().equalsIgnoreCase("4") ||
                sessionManagerPlayfulMinds.getACTIVE_ROLE_ID().equalsIgnoreCase("5") ||
                sessionManagerPlayfulMinds.getACTIVE_ROLE_ID().equalsIgnoreCase("6") ||
                sessionManagerPlayfulMinds.getACTIVE_ROLE_ID().equalsIgnoreCase("7") ||
                sessionManagerPlayfulMinds.getACTIVE_ROLE_ID().equalsIgnoreCase("8")) {

            if (sessionManagerPlayfulMinds.getUSER_ID().equals(homework.getSenderId())) {
                holder.sendLayout.setVisibility(View.GONE);
                holder.fromMeLayout.setVisibility(View.VISIBLE);
            } else if (title.equals(homework.getSendername())) {
                // The static flag is read at bind time. Rows bound before and after the flag
                // changes can therefore disagree until they are rebound.
                if (OneToChatActivity.flag_value) {
                    holder.sendLayout.setVisibility(View.GONE);
                    holder.fromMeLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.sendLayout.setVisibility(View.VISIBLE);
                    holder.fromMeLayout.setVisibility(View.GONE);
                }
            } else {
                holder.sendLayout.setVisibility(View.VISIBLE);
                holder.fromMeLayout.setVisibility(View.GONE);
            }
        } else {
            // Every other role, including "13", places a message by sender id alone: a match goes
            // on the own side, anything else on the received side.
            if (sessionManagerPlayfulMinds.getUSER_ID().equals(homework.getSenderId())) {
                holder.fromMeLayout.setVisibility(View.VISIBLE);
                holder.sendLayout.setVisibility(View.GONE);
            } else {
                holder.sendLayout.setVisibility(View.VISIBLE);
                holder.fromMeLayout.setVisibility(View.GONE);
            }
        }

        // The same mipmap serves as placeholder and error image, so a missing or failed image
        // still shows a profile picture. DiskCacheStrategy.ALL caches both the source and the
        // resized image.
        Glide.with(mContext).load(homework.getMyImage())
                .placeholder(R.mipmap.profile_picture)
                .error(R.mipmap.profile_picture)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .animate(R.anim.fade_in)
                .crossFade()
                .into(holder.mProfileImage);
    }

    @Override
    public int getItemCount() {
        return mHomeworkList.size();
    }


    /**
     * Clears and then refills the shared list. Passing that same list object in would therefore
     * leave the adapter empty.
     */
    public void setArray(ArrayList<OnetOneModelList> homeworkLists) {
        this.mHomeworkList.clear();
        this.mHomeworkList.addAll(homeworkLists);
        notifyDataSetChanged();
    }


    public void addMessageToList(String key, OnetOneModelList value) {
        // Appends at the end and notifies that index. For example, with 5 messages the new one
        // lands at index 5 and notifyItemInserted(5) is called.
        mHomeworkList.add(mHomeworkList.size(), value);
        notifyItemInserted(mHomeworkList.size() - 1);
    }


    public void addQuestion(ArrayList<OnetOneModelList> homeworkLists) {
        // Walks the batch backwards and inserts each item at position 0, so the batch keeps its
        // order at the top. For example, [A,B,C] added to [X] inserts C, then B, then A, giving
        // [A,B,C,X]. Each insertion notifies position 0.
        for (int i = homeworkLists.size() - 1; i >= 0; i--) {
            mHomeworkList.add(0, homeworkLists.get(i));
            notifyItemInserted(0);
        }
    }
}
