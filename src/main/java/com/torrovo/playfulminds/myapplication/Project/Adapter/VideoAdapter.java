/*
 * Lists video attachments as thumbnails with a play icon and a delete button, in either an "Edit"
 * or an "Add" mode. Each thumbnail is decoded from the item's local file path at bind time. In Add
 * mode, and for Edit-mode items without a server file id, delete removes the entry locally.
 * Edit-mode items with an id are removed by a web service call, and the lists change only when
 * onSuccess receives a true result. position_to_delete carries the tapped position from the click
 * to that callback.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torrovo.playfulminds.myapplication.Project.Constant.ImageConstant;
import com.torrovo.playfulminds.myapplication.Project.Fragment.EditModerationFragment;
import com.torrovo.playfulminds.myapplication.Project.Model.CommonResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.ClassListRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.learningdetailresponse.LearningImage;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Myviewholder> implements ObserverCallBack.ServiceCallback {

    List<LearningImage> arrayList;
    Activity mContext;
    /**
     * Compared case-insensitively with "Edit" and "Add"; any other value makes the delete button
     * do nothing.
     */
    String type;
    /**
     * Set on each delete tap and read in onSuccess. A second tap before the reply arrives
     * overwrites it.
     */
    int position_to_delete;

    public VideoAdapter(Activity mContext, List<LearningImage> arrayList, String type) {
        this.arrayList = arrayList;
        this.mContext = mContext;
        this.type = type;

    }

    @Override
    public Myviewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_design_image_homework, parent, false);
        return new Myviewholder(itemView);
    }

    @Override
    public void onBindViewHolder(Myviewholder holder, final int position) {


        // The thumbnail is decoded synchronously during binding, on the UI thread. MICRO_KIND
        // gives a small thumbnail, and null comes back when the file cannot be read as a video.
        Bitmap b = ThumbnailUtils.createVideoThumbnail(arrayList.get(position).getFilePath(), MediaStore.Video.Thumbnails.MICRO_KIND);

        holder.play_icon.setVisibility(View.VISIBLE);
        if (b != null) {
            holder.imageView.setImageBitmap(b);

        } else {
            // Clearing the drawable lets the default background show; otherwise a recycled row
            // would keep the previous video's thumbnail.
            holder.imageView.setImageDrawable(null);
            holder.imageView.setBackgroundResource(R.drawable.default_image);
        }
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                position_to_delete = position;
                if (type.equalsIgnoreCase("Edit")) {
                    if (arrayList.get(position).getLearningFilesId() == null) {
                        // Unsaved videos are kept in EditModerationFragment.arrayListVideo, offset
                        // by the size of ImageConstant.videoarray, so this list must hold the
                        // server videos first. For example, with 3 server videos, tapping position
                        // 4 removes index 1.
                        EditModerationFragment.arrayListVideo.remove(position - ImageConstant.videoarray.size());
                        arrayList.remove(position);
                        VideoAdapter.this.notifyDataSetChanged();
                    } else {
                        // Only items already on the server go through the network, and such a row
                        // stays until the call succeeds.
                        if (SingaltonUtill.getInstance().CheckInternetConnection(mContext))
                            callApifileremove(String.valueOf(arrayList.get(position).getLearningFilesId()));
                    }
                } else if (type.equalsIgnoreCase("Add")) {
                    arrayList.remove(position);
                    VideoAdapter.this.notifyDataSetChanged();
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class Myviewholder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView delete, play_icon;

        public Myviewholder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            delete = (ImageView) itemView.findViewById(R.id.delete);
            play_icon = (ImageView) itemView.findViewById(R.id.play_icon);

        }
    }

    private void callApifileremove(String learning_files_id) {
        if (ConnectionUtils.isNetworkAvailable(mContext)) {
            ObserverCallBack mObserverCallBack = new ObserverCallBack(mContext);
            mObserverCallBack.setListener((ObserverCallBack.ServiceCallback) this);
            // Tag 1 comes back as requestCode; onSuccess treats every response the same way.
            mObserverCallBack.setRequestTag(1);
            mObserverCallBack.setLoading(true);
            ClassListRequest classListRequest = new ClassListRequest();
            classListRequest.learning_files_id = learning_files_id;
            WebServiceCallHelper.callWebServiceLearningFileRemove(mObserverCallBack, classListRequest, mContext);
        } else {
            CommonUtils.showToast(mContext, mContext.getString(R.string.server_error));
        }

    }

    @Override
    public void onSuccess(Object object, int requestCode) {

        try {
            CommonResponseModel commonResponseModel = (CommonResponseModel) object;
            if (commonResponseModel != null) {
                // A null response or a false result leaves both lists unchanged, and any cast or
                // index exception is swallowed.
                if (commonResponseModel.getResult()) {
                    // Removes the same index from the shared server list and from this list, which
                    // keeps the two aligned only while server items come first.
                    ImageConstant.videoarray.remove(position_to_delete);
                    arrayList.remove(position_to_delete);
                    VideoAdapter.this.notifyDataSetChanged();
                }
            }

        } catch (Exception e) {
        }

    }

    @Override
    public void onError(String message, Throwable b) {

        // Network or server failures are shown in a dialog, and nothing is removed.
        SingaltonUtill.getInstance().showDialog(message, mContext, "");

    }
}
