/*
 * Shows visitor records in a list with name, visit date, mobile number, profile photo and a
 * coloured status label, and offers a text search over them. The constructor snapshots the
 * supplied list into searchList. filter rebuilds the displayed list from that snapshot, so the
 * caller's list instance is cleared and refilled in place. Row taps go through the adapter itself:
 * each bind stores the row position as a tag on the click area, and onClick reads the tag back and
 * hands it to the RecylerviewClickListener.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torrovo.playfulminds.myapplication.Project.CallBackListner.RecylerviewClickListener;
import com.torrovo.playfulminds.myapplication.Project.Model.visitor.VisitorsListModel;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class UnknownVisitorAdapter extends RecyclerView.Adapter<UnknownVisitorAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * This is the same list instance the caller passed in, and filter changes it directly.
     */
    private List<VisitorsListModel> unknownVisitorsModelList;
    /**
     * A full copy taken once at construction. Entries the caller adds to its list afterwards are
     * not searched.
     */
    private ArrayList<VisitorsListModel> searchList;
    private RecylerviewClickListener recylerviewClickListener;
    private final Context context;

    public UnknownVisitorAdapter(List<VisitorsListModel> unknownVisitorsModelList, RecylerviewClickListener recylerviewClickListener, Context context) {
        this.unknownVisitorsModelList = unknownVisitorsModelList;
        this.recylerviewClickListener = recylerviewClickListener;
        this.context = context;
        searchList = new ArrayList<>();
        this.searchList.addAll(unknownVisitorsModelList);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clickLayout:
                // The tag holds the position set during this row's latest bind, so a recycled row
                // reports the position it currently shows.
                int pos = (int) view.getTag();
                // With a null listener, taps do nothing; other view ids are ignored as well.
                if (recylerviewClickListener != null) {
                    recylerviewClickListener.onRecylerviewOnClick(pos);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.unknown_visitors_item_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final VisitorsListModel unknownVisitorsModel = unknownVisitorsModelList.get(position);
        // A null entry leaves the row's views as they were last bound.
        if(unknownVisitorsModel!=null) {
            // getNoOfVisitors must be a decimal integer string, or parseInt throws. Extra visitors
            // appear as a suffix: a count of 3 for a visitor named X displays "X +2", and a count
            // of 1 or less shows just the name.
            if (Integer.parseInt(unknownVisitorsModel.getNoOfVisitors()) > 1) {
                holder.name.setText(unknownVisitorsModel.getVisitorName()+" +"+(Integer.parseInt(unknownVisitorsModel.getNoOfVisitors())-1));
            }else{
                holder.name.setText(unknownVisitorsModel.getVisitorName());
            }
            holder.date.setText(unknownVisitorsModel.getDateOfVisit());
            holder.mobileNo.setText(unknownVisitorsModel.getMobile());
            try {
                // Shows the profile placeholder while loading and on failure, and caches both the
                // source and the resized image on disk. An exception thrown while starting the
                // load is swallowed, so the rest of the row still binds.
                Glide.with(context).load(unknownVisitorsModel.getProfileImagePath()).placeholder(R.mipmap.profile_picture)
                        .error(R.mipmap.profile_picture).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().dontAnimate().listener(new RequestListener<String, GlideDrawable>() {
                    // Both callbacks return false, so Glide itself still puts the placeholder,
                    // error image or loaded image on the view.
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                        return false;
                    }
                }).into(holder.facilityAppCompactImageView);
            } catch (Exception ignored) {
            }


            // getColor_code must be a colour string that Color.parseColor accepts, such as
            // #RRGGBB; any other value throws IllegalArgumentException.
            holder.status.setTextColor(Color.parseColor(unknownVisitorsModel.getColor_code()));
            holder.status.setText(unknownVisitorsModel.getStatusName());


            // click listener set
            holder.clickLayout.setOnClickListener(this);
            holder.clickLayout.setTag(position);

            if (unknownVisitorsModel.getProfileImagePath() != null && !unknownVisitorsModel.getProfileImagePath().equals("")) {

            }
       }

    }

    @Override
    public int getItemCount() {
        return unknownVisitorsModelList.size();
    }

    // All the view are initialized here
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView facilityAppCompactImageView;
        private TextView name, date, mobileNo, status, vechileNo;
        private RelativeLayout clickLayout;
        private TextView visitorsIdentity;

        public MyViewHolder(View itemView) {
            super(itemView);
            facilityAppCompactImageView = itemView.findViewById(R.id.userImage);

            name = itemView.findViewById(R.id.userName);
            date = itemView.findViewById(R.id.date);

            mobileNo = itemView.findViewById(R.id.mobile);

            status = itemView.findViewById(R.id.status);

            vechileNo = itemView.findViewById(R.id.vehicleName);

            clickLayout = itemView.findViewById(R.id.clickLayout);

            visitorsIdentity = itemView.findViewById(R.id.visitorsIdentity);
        }
    }


    // filter list
    public void filter(String charText) {
        // The query and the fields are both lowercased, so matching ignores case.
        charText = charText.toLowerCase();
        unknownVisitorsModelList.clear();
        // An empty query restores every row from the snapshot.
        if (charText.length() == 0) {
            unknownVisitorsModelList.addAll(searchList);
        } else {
            for (VisitorsListModel unknownVisitorsModel : searchList) {
                // A record is kept when the query is a substring of its name, mobile, visit date
                // or unique id; for example, "98" matches a mobile containing 98. Each of these
                // getters must return non-null, because toLowerCase is called on it.
                if (unknownVisitorsModel.getVisitorName().toLowerCase().contains(charText) ||
                        unknownVisitorsModel.getMobile().toLowerCase().contains(charText)
                        || unknownVisitorsModel.getDateOfVisit().toLowerCase().contains(charText) ||
                        unknownVisitorsModel.getVisitor_unique_id().toLowerCase().contains(charText)) {
                    unknownVisitorsModelList.add(unknownVisitorsModel);
                }
            }
        }
        // Uses a full refresh because the list may have shrunk or grown anywhere.
        notifyDataSetChanged();
    }
}
