/*
 * Shows the user's own visitor records with profile photo, QR code image, name, visit date,
 * address and a coloured status, plus a text search over them. The constructor keeps the caller's
 * list for display and takes a snapshot in searchList, which filter rebuilds from. Tapping the row
 * body sends its position to a RecylerviewClickListener through a view tag read in onClick.
 * Tapping the QR image opens a QrDetailFragment with that visitor's details in the activity's
 * container and pushes the transaction onto the back stack.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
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
import com.torrovo.playfulminds.myapplication.Project.Fragment.QrDetailFragment;
import com.torrovo.playfulminds.myapplication.Project.Model.visitor.VisitorsListModel;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class VisitorsAdapter extends RecyclerView.Adapter<VisitorsAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * Callback supplied through setClickListener; it is null until that method is called.
     */
    private GetUid getUid;
    /**
     * The caller's own list instance, which filter clears and refills.
     */
    private List<VisitorsListModel> myVisitorsModelList;
    /**
     * A snapshot taken once in the constructor. filter always matches against it, never against
     * the current display list.
     */
    private ArrayList<VisitorsListModel> searchList;
    private RecylerviewClickListener recylerviewClickListener;
    /**
     * This is a FragmentActivity rather than a plain Context because the QR tap needs its support
     * fragment manager.
     */
    private final FragmentActivity context;

    public VisitorsAdapter(List<VisitorsListModel> myVisitorsModelList, RecylerviewClickListener recylerviewClickListener, FragmentActivity context) {
        this.myVisitorsModelList = myVisitorsModelList;
        this.recylerviewClickListener = recylerviewClickListener;
        this.context = context;
        searchList = new ArrayList<>();
        this.searchList.addAll(myVisitorsModelList);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recycleClick:
                // The tag is rewritten on every bind, so recycled rows report the position they
                // currently show. Views other than recycleClick are ignored.
                int pos = (int) view.getTag();
                if (recylerviewClickListener != null) {
                    recylerviewClickListener.onRecylerviewOnClick(pos);
                }

                break;

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_visitors_item_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final VisitorsListModel myVisitorsModel = myVisitorsModelList.get(position);
        if(myVisitorsModel != null) {
            // Both image loads share one try block. An exception from the profile load also skips
            // the QR load, while the rest of the row still binds.
            try {
                Glide.with(context).load(myVisitorsModel.getProfileImagePath())
                        .placeholder(R.mipmap.profile_picture).error(R.mipmap.profile_picture)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().dontAnimate().listener(new RequestListener<String, GlideDrawable>() {
                    // Returning false from both callbacks lets Glide apply the placeholder, error
                    // or loaded image itself.
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                        return false;
                    }
                }).into(holder.facilityAppCompactImageView);


                // While loading or on failure, the QR code shows the generic default image instead
                // of the profile placeholder.
                Glide.with(context).load(myVisitorsModel.getQr_image_path())
                        .placeholder(R.drawable.default_image).error(R.drawable.default_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().dontAnimate().listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                        return false;
                    }
                }).into(holder.qrCode);
            } catch (Exception ignored) {
            }

            // getNoOfVisitors must parse as an integer. A group of 4 under the name X shows "X
            // +3", and a count of 1 or fewer shows only the name.
            if (Integer.parseInt(myVisitorsModel.getNoOfVisitors()) > 1) {
                holder.name.setText(myVisitorsModel.getVisitorName()+" +"+(Integer.parseInt(myVisitorsModel.getNoOfVisitors())-1));
            }else{
                holder.name.setText(myVisitorsModel.getVisitorName());
            }
            holder.date.setText(myVisitorsModel.getDateOfVisit());
            holder.address.setText(myVisitorsModel.getAddress());
            // getColor_code must be a colour string that Color.parseColor accepts, or binding
            // throws.
            holder.visitorStatus.setTextColor(Color.parseColor(myVisitorsModel.getColor_code()));
            holder.visitorStatus.setText(myVisitorsModel.getStatusName());

            // set tag inside RecylerView click listener

            holder.recycleClick.setTag(position);

            // The adapter is the shared listener for every row and reads the position from the tag
            // set above.
            holder.recycleClick.setOnClickListener(this);
            holder.qrCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the container already shows a QR detail screen, the tap does nothing, so
                    // repeated taps do not stack copies.
                    if (context.getSupportFragmentManager().findFragmentById(R.id.container) instanceof QrDetailFragment) {

                    } else {

                        // Passes the visitor's name, mobile, purpose, visitor count, visit date,
                        // unique id, QR path, person to meet and branch, in that order.
                        QrDetailFragment fragment = QrDetailFragment.newInstance(myVisitorsModel.getVisitorName()
                                ,myVisitorsModel.getMobile()
                                ,myVisitorsModel.getVisitingPurposeName()
                                ,myVisitorsModel.getNoOfVisitors()
                                ,myVisitorsModel.getDateOfVisit()
                                ,myVisitorsModel.getVisitor_unique_id()
                                ,myVisitorsModel.getQr_image_path()
                                ,myVisitorsModel.getPersonToMeetName()
                                ,myVisitorsModel.getBranchName());

                        FragmentTransaction fragmentManager = context.getSupportFragmentManager()
                                .beginTransaction();
                        fragmentManager.replace(R.id.container, fragment);
                        // Adding the transaction to the back stack lets Back return to this list.
                        fragmentManager.addToBackStack(null);
                        fragmentManager.commit();
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return myVisitorsModelList.size();
    }

    // All the view are initialized here
    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView facilityAppCompactImageView;
        private RelativeLayout recycleClick;
        private TextView name, date, address;
        private ImageView arrow_left, qrCode;
        private TextView visitorStatus;

        MyViewHolder(View itemView) {
            super(itemView);
            facilityAppCompactImageView = itemView.findViewById(R.id.userImage);
            recycleClick = itemView.findViewById(R.id.recycleClick);
            address = itemView.findViewById(R.id.address);
            name = itemView.findViewById(R.id.userName);
            date = itemView.findViewById(R.id.date);
            qrCode = itemView.findViewById(R.id.qrCode);
            arrow_left = itemView.findViewById(R.id.arrow_left);
            visitorStatus = itemView.findViewById(R.id.visitorStatus);

            // Sets the visibility in code on every new holder: the QR image is shown and the left
            // arrow is hidden.
            qrCode.setVisibility(View.VISIBLE);
            arrow_left.setVisibility(View.GONE);


        }


    }

    // Here we set click listener
    public void setClickListener(GetUid getUid) {
        // Replaces any earlier callback; passing null clears it.
        this.getUid = getUid;
    }

    // get uid
    public interface GetUid {
        /**
         * Callback contract that carries a visitor id as an int.
         */
        public void getVisitorUid(int uid);
    }


    // filter list
    public void filter(String charText) {
        // The query and the fields are both lowercased, so matching ignores case.
        charText = charText.toLowerCase();
        myVisitorsModelList.clear();
        // An empty query restores every row from the snapshot.
        if (charText.length() == 0) {
            myVisitorsModelList.addAll(searchList);
        } else {
            for (VisitorsListModel unknownVisitorsModel : searchList) {
                // A record matches when the query is a substring of its name, mobile, visit date
                // or unique id; for example, "abc" matches the unique id "XABC1". Each of these
                // fields must be non-null.
                if (unknownVisitorsModel.getVisitorName().toLowerCase().contains(charText) ||
                        unknownVisitorsModel.getMobile().toLowerCase().contains(charText)
                        || unknownVisitorsModel.getDateOfVisit().toLowerCase().contains(charText) ||
                        unknownVisitorsModel.getVisitor_unique_id().toLowerCase().contains(charText)) {
                    myVisitorsModelList.add(unknownVisitorsModel);
                }
            }
        }
        // Uses a full refresh because rows may have been added or removed anywhere.
        notifyDataSetChanged();
    }

}
