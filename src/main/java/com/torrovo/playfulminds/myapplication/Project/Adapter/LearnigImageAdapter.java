/*
 * Shows learning images in a RecyclerView, each loaded with Glide and paired with a delete icon
 * whose action depends on the mode string. In "Edit" mode, an image with no server id is removed
 * at once from this list and from EditModerationFragment.arrayList. An image with a server id is
 * sent to a remove request, and it leaves SingaltonUtill.imagearray and this list only after the
 * server's response reports success. In "Add" mode the delete is purely local. The adapter is its
 * own ObserverCallBack listener, so the clicked index is kept in a field between the request and
 * its callback.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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

public class LearnigImageAdapter extends RecyclerView.Adapter<LearnigImageAdapter.Myviewholder> implements ObserverCallBack.ServiceCallback {

    /**
     * Kept by reference, so every removal here also shrinks the caller's list.
     */
    private List<LearningImage> arrayList;
    private Activity mContext;
    /**
     * Compared case-insensitively with "Edit" and "Add"; for any other value the delete icon does
     * nothing.
     */
    String type;
    /**
     * Set on each click because onSuccess gets no position from the callback and needs this index
     * to know which entry to drop.
     */
    int position_to_delete;

    @Override
    public Myviewholder onCreateViewHolder(ViewGroup parent , int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_design_image_homework , parent, false);

        return new Myviewholder(itemView);
    }


    public LearnigImageAdapter(Activity mContext , List<LearningImage> arrayList , String type){
        this.arrayList=arrayList;
        this.mContext=mContext;
        this.type=type;
    }

    @Override
    public void onBindViewHolder(Myviewholder myviewholder, final int position) {
        Glide.with(mContext)
                .load(arrayList.get(position).getFilePath())
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .dontAnimate()
                .into(myviewholder.imageView);
        myviewholder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position_to_delete=position;
                if(type.equalsIgnoreCase("Edit")) {

                    if(arrayList.get(position).getLearningFilesId()==null)
                    {
                        // Images without a server id are locally added and listed after the stored ones
                        EditModerationFragment.arrayList.remove(position-SingaltonUtill.imagearray.size());
                        arrayList.remove(position);
                        // A full rebind gives every row a new listener with its shifted position,
                        // so later clicks hit the right entry.
                        notifyDataSetChanged();

                    }
                    else {

                        // Nothing is removed locally here; the row stays until onSuccess confirms
                        // the server removed the file.
                        if (SingaltonUtill.getInstance().CheckInternetConnection(mContext)) {
                            callApifileremove(String.valueOf(arrayList.get(position).getLearningFilesId()));
                        }
                    }
                }
                else if(type.equalsIgnoreCase("Add"))
                {
                    arrayList.remove(position);
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class Myviewholder extends RecyclerView.ViewHolder  {

        public ImageView imageView,delete;

        public Myviewholder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.image);
            delete=(ImageView)view.findViewById(R.id.delete);

        }
    }
    /**
     * Sends one file id with request tag 1 and the loading flag set, so the result comes back
     * through this adapter's onSuccess or onError. When there is no network, a server_error toast
     * is shown instead.
     */
    private void callApifileremove(String learning_files_id) {

        boolean networkStatus = ConnectionUtils.isNetworkAvailable(mContext);
        if (networkStatus)
        {
            ObserverCallBack observerCallBack = new ObserverCallBack(mContext);
            observerCallBack.setListener(this);
            observerCallBack.setRequestTag(1);
            observerCallBack.setLoading(true);
            ClassListRequest request = new ClassListRequest();
            request.learning_files_id=learning_files_id;
            WebServiceCallHelper.callWebServiceLearningFileRemove(observerCallBack, request,mContext);
        }
        else
        {
            CommonUtils.showToast(mContext,mContext.getString(R.string.server_error));
        }

    }

    @Override
    public void onSuccess(Object builder, final int requestTag) {
        try {
            CommonResponseModel homework_response1 = (CommonResponseModel) builder;
            if(homework_response1!=null) {
                if (homework_response1.getResult()) {
                    SingaltonUtill.imagearray.remove(position_to_delete);
                    arrayList.remove(position_to_delete);
                    notifyDataSetChanged();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onError(String code, Throwable e) {
        // Only shows the error code in a dialog; the image stays in the list.
        SingaltonUtill.getInstance().showDialog(code,mContext,"");

    }
}
