/*
 * Shows one visitor's record fetched by id, lets the user approve or reject a visitor who is still
 * awaiting a decision, and can crop a picked image into the visitor photo. onCreate takes the id
 * from the arguments. onCreateView then binds the activity's shared header and this layout's views
 * and requests the details. onSuccess fills the screen when the tag 2 response arrives. On tag 1
 * it shows the server message and pops back after a successful approval. onActivityResult handles
 * two request codes: one forwards a result to the target fragment and closes this screen, and the
 * other opens a crop dialog whose output is scaled, displayed and written to external storage.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.torrovo.playfulminds.myapplication.Project.Model.CommonResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.visitor.VisitorDetailsDescModel;
import com.torrovo.playfulminds.myapplication.Project.Model.visitor.VisitorDetailsModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VisitorsDetail extends BaseFragment implements ObserverCallBack.ServiceCallback {
    ScrollView main_layout;
    /**
     * visitorId comes from the "Detail" argument and is sent with both the details request and the
     * approval request.
     */
    private String visitorId, screenView;
    /**
     * Stays null until a details response succeeds, and the photo click reads it.
     */
    private  VisitorDetailsDescModel detailsDescModel;
    private TextView visitorName, status, date, in_time, out_time, personToMeet, purpose_of_visit, vehicleName, remarks, noOfVisitor, site_name, mobile;
    ImageView fragement_icon, visitorsImage;
    private TextView mTitle, fragemnt_select_category, fragemnt_Done;
    private RelativeLayout mFragemnt_tool, mFragmentBack;
    private Toolbar mToolbar;
    LinearLayout approved_reject_view, visitorImageCard;
    /**
     * Created together with the fragment, so posts run on the thread whose looper it bound. The
     * crop worker uses it to hand the scaled bitmap back for display.
     */
    Handler handler = new Handler();
    private int photo_type = 0;
    /**
     * The worker thread reassigns this on every confirmed crop, because each crop writes a new
     * file.
     */
    File destinationVisitorImage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // "Detail" is the key Walk_inVisitors uses when it opens this screen. If the key is
            // absent the value is null, and it is still passed to the details request.
            visitorId = bundle.getString("Detail");
            screenView = bundle.getString("YES");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.approved_visitor_layout, container, false);
        // The header must be bound before the details are requested, because onSuccess writes the
        // visitor name into mTitle.
        getHeaderDetail();
        findViewIds(view);

        // This runs on every view creation, so returning to this screen from the back stack
        // fetches the details again.
        visitorDetails(visitorId);
        return view;
    }

    private void findViewIds(View view) {

        main_layout = (ScrollView) view.findViewById(R.id.main_layout);
        approved_reject_view = (LinearLayout) view.findViewById(R.id.approved_reject_view);
        status = (TextView) view.findViewById(R.id.status);
        visitorImageCard = (LinearLayout) view.findViewById(R.id.visitorImageCard);
        date = (TextView) view.findViewById(R.id.date);
        visitorName = (TextView) view.findViewById(R.id.visitorName);
        mobile = (TextView) view.findViewById(R.id.mobile);
        vehicleName = (TextView) view.findViewById(R.id.vehicleName);
        personToMeet = (TextView) view.findViewById(R.id.personToMeet);
        remarks = (TextView) view.findViewById(R.id.remarks);
        out_time = (TextView) view.findViewById(R.id.out_time);
        noOfVisitor = (TextView) view.findViewById(R.id.noOfVisitor);

        in_time = (TextView) view.findViewById(R.id.in_time);
        site_name = (TextView) view.findViewById(R.id.site_name);
        TextView approve = (TextView) view.findViewById(R.id.approve);
        TextView reject = (TextView) view.findViewById(R.id.reject);
        // The approve and reject views route to onClick below, which sends the approval request
        // with the matching status code.
        approve.setOnClickListener(this);
        reject.setOnClickListener(this);
        purpose_of_visit = (TextView) view.findViewById(R.id.purpose_of_visit);

        visitorsImage = (ImageView) view.findViewById(R.id.visitorsImage);
        visitorsImage.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // status "2" approves the visitor, "3" rejects it
            case R.id.approve:
                visitorApproval(visitorId, "2");

                break;
            case R.id.reject:
                visitorApproval(visitorId, "3");
                break;
            case R.id.visitorsImage:
                // A full-size image dialog opens only when the loaded details hold a non-empty
                // image path.
                if (detailsDescModel.getProfileImagePath() != null && !detailsDescModel.getProfileImagePath().equals("")) {
                    SingaltonUtill.getInstance().SetImageTodialog(getActivity(), detailsDescModel.getProfileImagePath());
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to the target fragment with getTargetRequestCode(), which
        // Walk_inVisitors sets to 1, and a "walking" title extra, then leaves this screen.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent().putExtra("title", "walking"));
            popBackPressed();
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            Uri imageUri;
            // The image URI comes from getPickImageResultUri(data) when imageFilePath() is false,
            // and from getImageURiPath() otherwise.
            if (!imageFilePath())
                imageUri = getPickImageResultUri(data);
            else
                imageUri = getImageURiPath();
            boolean requirePermissions = false;
            // On API 23 and up, if reading external storage is not granted and the URI needs it,
            // permission is requested with code 0. The crop dialog is then skipped for this
            // result.
            if (Build.VERSION.SDK_INT >= 23 && getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && isUriRequiresPermissions(imageUri)) {
                requirePermissions = true;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            }
            if (!requirePermissions) {
                final Dialog dialog = new Dialog(getActivity());
                // The dialog is not cancelable, so only the crop or cancel button closes it.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.crop_image);
                final CropImageView imageView = (CropImageView) dialog.findViewById(R.id.cropedImage);
                // Locks the crop frame to a 1:1 square.
                imageView.setAspectRatio(600, 600);
                imageView.setFixedAspectRatio(true);
                Button btnRotate = (Button) dialog.findViewById(R.id.cropButton);
                Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                btnRotate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Cropping, encoding and writing the file run on a new thread so the
                        // dialog can close at once.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bitmap = imageView.getCroppedImage();

                                if (bitmap != null) {
                                    final ByteArrayOutputStream bs = new ByteArrayOutputStream();
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bs);
                                    // The JPEG round-trip at quality 80 is followed by halving
                                    // each side. For example, a 1200x1200 crop becomes a 600x600
                                    // bitmap.
                                    Bitmap newImg = BitmapFactory.decodeStream(new ByteArrayInputStream(bs.toByteArray()));
                                    newImg = Bitmap.createScaledBitmap(newImg, newImg.getWidth() / 2, newImg.getHeight() / 2, true);
                                    final Bitmap finalNewImg = newImg;
                                    // The view must be updated on the handler's thread, not on
                                    // this worker thread.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            visitorsImage.setImageBitmap(finalNewImg);
                                        }
                                    });
                                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                    newImg.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                                    // The file is named by the current time in milliseconds, so
                                    // successive crops get separate files such as "<millis>.jpg"
                                    // at the storage root.
                                    destinationVisitorImage = new File(Environment.getExternalStorageDirectory(),
                                            System.currentTimeMillis() + ".jpg");
                                    FileOutputStream fo;
                                    try {
                                        destinationVisitorImage.createNewFile();
                                        fo = new FileOutputStream(destinationVisitorImage);
                                        fo.write(bytes.toByteArray());
                                        fo.close();

                                    } catch (IOException e) {
                                    }
                                }
                            }
                        }).start();

                    }
                });
                dialog.show();
                // The image loads asynchronously after the dialog is shown, so the crop view fills
                // in once decoding finishes.
                imageView.setImageUriAsync(imageUri);
            }
        }
    }

    private void visitorApproval(String visitorId, String s) {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack serviceCallback = new ObserverCallBack(getActivity());
            serviceCallback.setListener(this);
            // Tag 1 tells onSuccess to read the response as a CommonResponseModel for the approval
            // outcome.
            serviceCallback.setRequestTag(1);
            serviceCallback.setLoading(true);
            WebServiceCallHelper.callWebServiceVisitorApproval(serviceCallback, visitorId, s, getActivity());

        } else {
            // When offline, only the server_error toast is shown and no request is made.
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    private void visitorDetails(String visitorId) {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack serviceCallback = new ObserverCallBack(getActivity());
            serviceCallback.setListener(this);
            // Tag 2 tells onSuccess to read the response as a VisitorDetailsModel.
            serviceCallback.setRequestTag(2);
            serviceCallback.setLoading(true);
            WebServiceCallHelper.callWebServiceVisitorDetail(serviceCallback, visitorId, getActivity());

        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object response, int requestTag) {
        switch (requestTag) {
            case 1:


                try {
                    // Any exception in this branch, such as a failed cast, is caught, and then no
                    // dialog is shown.
                    CommonResponseModel commonResponseModel = (CommonResponseModel) response;
                    if (commonResponseModel != null) {
                        if (commonResponseModel.getResult()) {
                            SingaltonUtill.getInstance().showDialog(commonResponseModel.getMessage(), getActivity(), "");

                            // The screen pops back only when the server reports success. On
                            // failure the user stays here with the message.
                            GoBackToPreviousFragment();
                        } else {
                            SingaltonUtill.getInstance().showDialog(commonResponseModel.getMessage(), getActivity(), "");
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case 2:
                // Unlike tag 1, this branch has no try, so exceptions thrown while filling the
                // views propagate.
                VisitorDetailsModel visitorDetailsModel = (VisitorDetailsModel) response;
                if (visitorDetailsModel.getSuccess()) {
                    // The scroll content is revealed only after a successful load.
                    main_layout.setVisibility(View.VISIBLE);
                    detailsDescModel = visitorDetailsModel.getVisitorDetail();
                    mTitle.setText(detailsDescModel.getVisitorName());
                    visitorName.setText(detailsDescModel.getVisitorName());
                    mobile.setText(detailsDescModel.getMobile());
                    vehicleName.setText(detailsDescModel.getVehicleNo());
                    date.setText(detailsDescModel.getDateOfVisit());
                    remarks.setText(detailsDescModel.getRemarks());
                    purpose_of_visit.setText(detailsDescModel.getVisitingPurposeName());
                    personToMeet.setText(detailsDescModel.getPersonToMeetName());
                    in_time.setText(detailsDescModel.getInTime());
                    out_time.setText(detailsDescModel.getOutTime());
                    status.setText(detailsDescModel.getStatusName());
                    // The color code must be in a format Color.parseColor accepts, such as
                    // "#RRGGBB", or it throws IllegalArgumentException.
                    status.setTextColor(Color.parseColor(detailsDescModel.getColor_code()));
                    noOfVisitor.setText(detailsDescModel.getNoOfVisitors());
                    site_name.setText(detailsDescModel.getBranchName());
                    if (detailsDescModel.getProfileImagePath() != null && !detailsDescModel.getProfileImagePath().equals("")) {
                        visitorImageCard.setVisibility(View.VISIBLE);
                        // The profile picture drawable serves as both the placeholder and the
                        // error image. DiskCacheStrategy.ALL caches both the source and the
                        // transformed result.
                        Glide.with(getActivity()).load(detailsDescModel.getProfileImagePath()).placeholder(R.mipmap.profile_picture).error(R.mipmap.profile_picture).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().dontAnimate().listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                // Returning false from both callbacks lets Glide do its default
                                // handling: it shows the error drawable or sets the loaded image.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                return false;
                            }
                        }).into(visitorsImage);
                    } else
                        visitorImageCard.setVisibility(View.GONE);

                    // approve/reject buttons only for visitors still awaiting a decision
                    if (detailsDescModel.getStatusId().equalsIgnoreCase("1")) {


                        approved_reject_view.setVisibility(View.VISIBLE);
                    } else
                        approved_reject_view.setVisibility(View.GONE);

                } else {
                    // On an unsuccessful response, main_layout keeps its layout-defined visibility
                    // and only the message is shown.
                    SingaltonUtill.getInstance().showDialog(visitorDetailsModel.getMessage(), getActivity(), "");
                }
        }
    }

    @Override
    public void onError(String message, Throwable error) {
        // Errors from both the approval request and the details request surface through this
        // single dialog.
        SingaltonUtill.getInstance().showDialog(message, getActivity(), "");
    }

    private void GoBackToPreviousFragment() {
        popBackPressed();
    }

    private void getHeaderDetail() {
        // These views belong to the hosting activity, not to this fragment's layout, so their
        // changes persist after this screen closes.
        fragement_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);
        mTitle = (TextView) getActivity().findViewById(R.id.fragment_title);
        fragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.GONE);
        fragement_icon.setVisibility(View.GONE);
        fragemnt_Done.setVisibility(View.GONE);
        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        // The title stays blank until the details response supplies the visitor name.
        mTitle.setText("");
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoBackToPreviousFragment();
            }
        });
    }

}
