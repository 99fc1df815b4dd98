/*
 * Shows the replies on a child-progress entry as a chat-style list in a RecyclerView.
 * getItemViewType compares the active role from SessionManagerPlayfulMinds with each reply's user
 * type to split the viewer's own side from the other side, onCreateViewHolder inflates the
 * matching row layout and holder class, and onBindViewHolder fills in name, message, date, profile
 * picture and an optional attached image. Both row kinds load pictures through Glide and open them
 * in the SingaltonUtill image dialog when tapped. The type returned for a position decides which
 * holder class gets built and which cast the bind step makes, so getItemViewType and both switches
 * must stay in step.
 */
package com.torrovo.playfulminds.myapplication.Project.childprogress;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ViewRepliesAdapter extends RecyclerView.Adapter {

    /**
     * Row kind for replies from the other side, built and bound through MyViewHolder.
     */
    public static final int TYPE_FROM = 0;
    /**
     * Row kind for replies on the viewer's own side, built and bound through MyViewHolderMe.
     */
    public static final int TYPE_ME = 1;

    private FragmentActivity mContext;
    /**
     * Replies in display order, indexed by adapter position for type lookup, binding and the click
     * listeners.
     */
    private List<ChildProgressReplyList> dataModelList;
    /**
     * Source of the active role that getItemViewType reads on every call.
     */
    SessionManagerPlayfulMinds sessionManager;

    public ViewRepliesAdapter(FragmentActivity act, List<ChildProgressReplyList> dataList, String userRole) {
        dataModelList = dataList;
        mContext = act;
        // The role that decides row kinds is read from this session manager rather than from the
        // constructor arguments.
        sessionManager = new SessionManagerPlayfulMinds(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // viewType comes from getItemViewType, which returns only TYPE_FROM or TYPE_ME, so one of
        // the two cases below is taken.
        switch (viewType) {
            case TYPE_FROM:
                //Inflating Layout which should be shown when the message is from the reciever
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_design_child_progress_reply, parent, false);
                return new MyViewHolder(v);

            case TYPE_ME:
                //Inflating Layout which should be shown when the message is from the Sender
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_design_child_reply_me, parent, false);
                return new MyViewHolderMe(v);

        }
        return null;


    }

    /**
     * Holder for the viewer's own rows, with views looked up in row_design_child_reply_me; its
     * spinner uses the id progressbar.
     */
    public class MyViewHolderMe extends RecyclerView.ViewHolder {
        FrameLayout fromMeLayout;
        TextView messageTextMe, date_me, my_name;
        CircleImageView sendToImageMe;
        ImageView file_me;
        LinearLayout file_view_me;
        ProgressBar me_progress;

        public MyViewHolderMe(View itemView) {
            super(itemView);

            fromMeLayout = (FrameLayout) itemView.findViewById(R.id.fromMeLayout);
            messageTextMe = (TextView) itemView.findViewById(R.id.messageTextMe);
            date_me = (TextView) itemView.findViewById(R.id.date_me);
            my_name = (TextView) itemView.findViewById(R.id.my_name);
            sendToImageMe = (CircleImageView) itemView.findViewById(R.id.sendToImageMe);
            file_me = (ImageView) itemView.findViewById(R.id.file_me);
            file_view_me = (LinearLayout) itemView.findViewById(R.id.file_view_me);
            me_progress = (ProgressBar) itemView.findViewById(R.id.progressbar);
        }
    }

    /**
     * Holder for the other side's rows, with the same parts as MyViewHolderMe but looked up by the
     * _from ids of row_design_child_progress_reply.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView messageText_from, date_from, parent_name_from;
        CircleImageView sendToImage_from;
        ImageView file_from;
        LinearLayout file_view_from;
        ProgressBar from_progress;

        public MyViewHolder(View v) {
            super(v);
            messageText_from = (TextView) v.findViewById(R.id.messageText_from);
            date_from = (TextView) v.findViewById(R.id.date_from);
            parent_name_from = (TextView) v.findViewById(R.id.parent_name_from);
            sendToImage_from = (CircleImageView) v.findViewById(R.id.sendToImage_from);
            file_from = (ImageView) v.findViewById(R.id.file_from);
            file_view_from = (LinearLayout) v.findViewById(R.id.file_view_from);
            from_progress = (ProgressBar) v.findViewById(R.id.progressbar_from);
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own type, fixed when it was created from getItemViewType, so
        // each cast below matches the class built for that type.
        switch (holder.getItemViewType()) {
            case TYPE_FROM:
                // Final so the click listeners set below can read this reply when they fire.
                final ChildProgressReplyList dataModel = dataModelList.get(position);
                ((MyViewHolder) holder).parent_name_from.setText(dataModel.getUserName());
                ((MyViewHolder) holder).messageText_from.setText(dataModel.getMessage());
                ((MyViewHolder) holder).date_from.setText(dataModel.getDate());
                // The profile picture shows the default profile mipmap while loading and on
                // failure; both callbacks return false so Glide still applies the image or the
                // fallback.
                Glide.with(mContext).load(dataModel.getProfileImagePath())
                        .placeholder(R.mipmap.profile_picture)
                        .error(R.mipmap.profile_picture)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .animate(R.anim.fade_in)
                        .listener(new RequestListener<String, GlideDrawable>() {

                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String
                                    model, Target<GlideDrawable> target, boolean
                                                                   isFromMemoryCache, boolean isFirstResource) {
                                return false;
                            }
                        }).into(((MyViewHolder) holder).sendToImage_from);
                // Holders get reused for other rows, so the attachment block is made visible or
                // gone on every bind; a null or empty path hides it.
                if (dataModel.getFilePath() != null && !dataModel.getFilePath().equalsIgnoreCase("")) {
                    ((MyViewHolder) holder).file_view_from.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).from_progress.setVisibility(View.VISIBLE);
                    // The spinner made visible above is hidden in both callbacks, once the
                    // attachment has loaded or failed.
                    Glide.with(mContext).load(dataModel.getFilePath())
                            .placeholder(R.drawable.default_image)
                            .error(R.drawable.default_image)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .crossFade()
                            .animate(R.anim.fade_in)
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    ((MyViewHolder) holder).from_progress.setVisibility(View.GONE);
                                    return false;

                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    ((MyViewHolder) holder).from_progress.setVisibility(View.GONE);

                                    return false;
                                }

                            }).into(((MyViewHolder) holder).file_from);
                } else {
                    ((MyViewHolder) holder).file_view_from.setVisibility(View.GONE);
                }

                ((MyViewHolder) holder).file_from.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the attachment path in the image dialog; the tapped view only
                        // shows when that path is non-empty.
                        SingaltonUtill.getInstance().SetImageTodialog(mContext, dataModel.getFilePath());

                    }
                });
                ((MyViewHolder) holder).sendToImage_from.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the sender's picture opens their profile image path in the same
                        // dialog.
                        SingaltonUtill.getInstance().SetImageTodialog(mContext, dataModel.getProfileImagePath());
                    }
                });
                // Ends the other-side branch so it does not run on into the own-reply binding
                // below.
                break;
            case TYPE_ME:
                // Mirrors the branch above using MyViewHolderMe's views, with the same
                // placeholders and fallbacks.
                final ChildProgressReplyList dataModelMe = dataModelList.get(position);
                ((MyViewHolderMe) holder).my_name.setText(dataModelMe.getUserName());
                ((MyViewHolderMe) holder).messageTextMe.setText(dataModelMe.getMessage());
                ((MyViewHolderMe) holder).date_me.setText(dataModelMe.getDate());
                Glide.with(mContext).load(dataModelMe.getProfileImagePath())
                        .placeholder(R.mipmap.profile_picture)
                        .error(R.mipmap.profile_picture)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .animate(R.anim.fade_in)
                        .listener(new RequestListener<String, GlideDrawable>() {

                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String
                                    model, Target<GlideDrawable> target, boolean
                                                                   isFromMemoryCache, boolean isFirstResource) {
                                return false;
                            }
                        }).into(((MyViewHolderMe) holder).sendToImageMe);
                // Set on every bind for the same reuse reason as above; a null or empty path hides
                // the attachment block.
                if (dataModelMe.getFilePath() != null && !dataModelMe.getFilePath().equalsIgnoreCase("")) {
                    ((MyViewHolderMe) holder).file_view_me.setVisibility(View.VISIBLE);
                    ((MyViewHolderMe) holder).me_progress.setVisibility(View.VISIBLE);
                    // The own-row spinner shown above is hidden by both callbacks, on success or
                    // failure.
                    Glide.with(mContext).load(dataModelMe.getFilePath())
                            .placeholder(R.drawable.default_image)
                            .error(R.drawable.default_image)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .crossFade()
                            .animate(R.anim.fade_in)
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    ((MyViewHolderMe) holder).me_progress.setVisibility(View.GONE);
                                    return false;

                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    ((MyViewHolderMe) holder).me_progress.setVisibility(View.GONE);

                                    return false;
                                }

                            }).into(((MyViewHolderMe) holder).file_me);
                } else {
                    ((MyViewHolderMe) holder).file_view_me.setVisibility(View.GONE);
                }

                ((MyViewHolderMe) holder).file_me.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the attachment path in the image dialog; the view is only visible
                        // when the path is non-empty.
                        SingaltonUtill.getInstance().SetImageTodialog(mContext, dataModelMe.getFilePath());

                    }
                });
                ((MyViewHolderMe) holder).sendToImageMe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the viewer's own picture opens that profile image path in the
                        // dialog.
                        SingaltonUtill.getInstance().SetImageTodialog(mContext, dataModelMe.getProfileImagePath());


                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row per reply, so an empty list shows no rows.
        return dataModelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        ChildProgressReplyList dataModelMe = dataModelList.get(position);

        // Because && binds tighter than ||, this reads as (role is Parent and sender is Parent) or
        // (role is not Parent and sender is not Parent), ignoring case. For example, role "parent"
        // with user type "PARENT" gives TYPE_ME, and role "parent" with any other user type gives
        // TYPE_FROM. Two non-Parent values give TYPE_ME even when they differ from each other.
        if (sessionManager.getACTIVE_ROLE().equalsIgnoreCase("Parent") &&
                dataModelMe.getUserType().equalsIgnoreCase("Parent") ||
                !sessionManager.getACTIVE_ROLE().equalsIgnoreCase("Parent") &&
                        !dataModelMe.getUserType().equalsIgnoreCase("Parent")) {

            return TYPE_ME;

        } else return TYPE_FROM;

    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so a reply's id changes when items before it are inserted
        // or removed.
        return position;
    }
}
