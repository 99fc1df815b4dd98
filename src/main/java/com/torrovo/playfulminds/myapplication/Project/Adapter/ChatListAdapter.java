/*
 * Binds the chat conversation list, where each row shows a student's name, the last comment, its
 * date and three avatars: the student, the other party and the current user. The other party is
 * chosen per row by comparing the sender id with the current user's id. setArray replaces the
 * contents in place, keeping the list object the constructor received; the third constructor
 * argument is not used.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.ChatModelList;
import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.MyViewHolder> {

    private ArrayList<ChatModelList> mHomeworkList;
    private Context mContext;

    public ChatListAdapter(Context mContext, ArrayList<ChatModelList> list, String time) {
        this.mHomeworkList = list;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        ChatModelList list = mHomeworkList.get(position);
        holder.name.setText(list.getStudentname());

        holder.comment.setText(list.getComment());
        // Raises senderImage above its siblings in the row's drawing order so it is drawn over any
        // view that overlaps it.
        holder.senderImage.bringToFront();

        // If the current user sent the message, the receiver is the other party; otherwise the
        // sender is. For example, with senderId 12 and myId 12 the row shows the receiver's name
        // and image, while with senderId 7 it shows the sender's. The comparison ignores case.
        if (list.getSenderId().equalsIgnoreCase(list.getMyId())) {
            holder.sendToUser.setText(list.getReceivername());
            // Each avatar load uses the profile picture as both placeholder and error image and
            // caches with DiskCacheStrategy.ALL.
            Glide.with(mContext).load(list.getReceiverimage())
                    .placeholder(R.mipmap.profile_picture)
                    .error(R.mipmap.profile_picture)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().dontAnimate()
                    .into(holder.studentImage);
        } else {
            Glide.with(mContext).load(list.getSenderimage())
                    .placeholder(R.mipmap.profile_picture)
                    .error(R.mipmap.profile_picture)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().dontAnimate()
                    .into(holder.studentImage);
            holder.sendToUser.setText(list.getSendername());
        }

        holder.date_.setText(list.getCreatedDate());

        // The view named senderImage receives the student's image, not the sender's.
        Glide.with(mContext).load(list.getStudentimage())
                .placeholder(R.mipmap.profile_picture)
                .error(R.mipmap.profile_picture)
                .diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().dontAnimate()
                .into(holder.senderImage);
        // The current user's own image goes into mProfileImage on every row.
        Glide.with(mContext).load(list.getMyImage())
                .placeholder(R.mipmap.profile_picture)
                .error(R.mipmap.profile_picture)
                .diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().dontAnimate()
                .into(holder.mProfileImage);

    }

    @Override
    public int getItemCount() {
        return mHomeworkList.size();
    }

    /**
     * Clears, then copies, so the argument must be a different list object from the backing one;
     * passing the same list would leave the adapter empty.
     */
    public void setArray(ArrayList<ChatModelList> list) {
        mHomeworkList.clear();
        mHomeworkList.addAll(list);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, date_, comment, sendToUser;
        public CircleImageView mProfileImage, senderImage, studentImage;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.studentName);
            sendToUser = (TextView) view.findViewById(R.id.sendToUser);
            comment = (TextView) view.findViewById(R.id.comment);
            date_ = (TextView) view.findViewById(R.id.date);
            mProfileImage = (CircleImageView) view.findViewById(R.id.userImage);
            senderImage = (CircleImageView) view.findViewById(R.id.senderImage);
            studentImage = (CircleImageView) view.findViewById(R.id.studentImage);
        }
    }


}
