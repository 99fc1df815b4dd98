/*
 * Shows one consent form response in full: the student's name, site and class, the creation date,
 * a status label, the profile photo and, when it can be reached, the signature image. onCreateView
 * binds the header and body views and requests the detail by id. onSuccess passes the response to
 * setDataToView, which fills the views and starts MyTask. MyTask probes the signature URL off the
 * main thread and, on HTTP 200, loads it with Glide into multi_image_view, showing a spinner until
 * Glide reports back. The back button restores the activity's main toolbar and pops the back
 * stack.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.ModerationRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.concentform.ConcentViewResponseDetailModel;
import com.torrovo.playfulminds.myapplication.Project.Model.concentform.ConsentFormResponse;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.HttpURLConnection;
import java.net.URL;

public class ConcentFormViewResponseDetailFragment extends Fragment implements ObserverCallBack.ServiceCallback {

    private RelativeLayout mFragemnt_tool, mFragmentBack;
    private Toolbar mToolbar;

    private OnFragmentInteractionListener mListener;
    private TextView fragemnt_select_category, fragemnt_Done, mTitle;
    ImageView fragement_icon;

    TextView name, site_name, class_name, date_, status, date, view_reject_reason;
    private CircleImageView userProfileImages;
    /**
     * Static, so it is shared by all instances. Each instance requests the id kept in its own
     * arguments; this field is read only when an instance has none.
     */
    public static String id_;
    /**
     * Set by setDataToView from the latest response; the reject-reason click reads it, and
     * setDataToView makes that link visible only for status 2.
     */
    public ConsentFormResponse concent_list;

    ImageView multi_image_view;
    private ProgressBar progressbar;
    /**
     * Signature URL from the response. MyTask's result handler, the Glide load and the image click
     * all read it, and each of them runs after setDataToView has set it.
     */
    String photo_path;

    /**
     * Stores the id in two places: in the arguments, which stay with this instance, and in the
     * static id_, which each call overwrites.
     */
    public static ConcentFormViewResponseDetailFragment newInstance(String id) {
        ConcentFormViewResponseDetailFragment fragment = new ConcentFormViewResponseDetailFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        id_ = id;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.concent_form_view_responce_detail, container, false);

        // Header views come from the activity layout, so this needs the fragment attached to its
        // activity.
        getHeaderDetail();

        name = (TextView) view.findViewById(R.id.name);
        progressbar = (ProgressBar) view.findViewById(R.id.progressbar);
        site_name = (TextView) view.findViewById(R.id.site_name);
        class_name = (TextView) view.findViewById(R.id.class_name);
        date_ = (TextView) view.findViewById(R.id.date_);
        status = (TextView) view.findViewById(R.id.status);
        date = (TextView) view.findViewById(R.id.date);
        view_reject_reason = (TextView) view.findViewById(R.id.view_reject_reason);
        userProfileImages = (CircleImageView) view.findViewById(R.id.userProfileImages);
        multi_image_view = (ImageView) view.findViewById(R.id.multi_image_view);

        // The detail is requested on every onCreateView, so coming back to this screen from the
        // back stack fetches it again.
        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
            callApiConcentFormViewResponseDetail();
        } else
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline",
                    getActivity(), "");

        view_reject_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SingaltonUtill.getInstance().showDialog(concent_list.getRejectReason(),
                        getActivity(), "Reason for Rejection");
            }
        });
        multi_image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SingaltonUtill.getInstance().SetImageTodialog(getActivity(), photo_path);
            }
        });
        return view;
    }

    private void getHeaderDetail() {
        fragement_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);
        mTitle = (TextView) getActivity().findViewById(R.id.fragment_title);
        fragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.GONE);
        // The add icon is hidden here, so the share image set on it is not shown.
        fragement_icon.setVisibility(View.GONE);
        fragemnt_Done.setVisibility(View.GONE);
        fragement_icon.setImageResource(R.drawable.ic_share_black);

        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoBackToPreviousFragment();
            }
        });
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Switches back to the main toolbar even when the back stack is empty; any exception is caught
     * and ignored.
     */
    private void GoBackToPreviousFragment() {
        try {
            mFragemnt_tool.setVisibility(View.GONE);
            mToolbar.setVisibility(View.VISIBLE);
            if (getFragmentManager().getBackStackEntryCount() != 0) {
                getFragmentManager().popBackStack();
            }
        } catch (Exception e) {
        }
    }

    private void setDataToView(ConsentFormResponse concent_list) {
        userProfileImages.setVisibility(View.VISIBLE);
        // Kept so that the reject-reason click can show this response's reason later.
        this.concent_list = concent_list;
        // The screen title becomes the form's own title from the response.
        mTitle.setText(this.concent_list.getTitle());
        name.setText(this.concent_list.getStudent().getFullName());
        site_name.setText(this.concent_list.getStudent().getSiteName());
        class_name.setText(this.concent_list.getClassName());
        date_.setText(this.concent_list.getCreatedAt());


        photo_path = this.concent_list.getSignaturePath();

        // Status codes map to labels: 0 is Pending, 1 is Approved and 2 is Rejected, and only 2
        // shows the reject-reason link. Any other value leaves the status and link views as they
        // were.
        if (this.concent_list.getStatus() == 0) {
            status.setTextColor(getActivity().getResources().getColor(R.color.pending));
            status.setText("Pending");
            status.setVisibility(View.VISIBLE);
            view_reject_reason.setVisibility(View.GONE);
        } else if (this.concent_list.getStatus() == 1) {
            status.setTextColor(Color.parseColor("#73B51D"));
            status.setVisibility(View.VISIBLE);
            status.setText("Approved");
            view_reject_reason.setVisibility(View.GONE);
        } else if (this.concent_list.getStatus() == 2) {
            status.setTextColor(getActivity().getResources().getColor(R.color.rejected));
            status.setText("Rejected");
            status.setVisibility(View.VISIBLE);
            view_reject_reason.setVisibility(View.VISIBLE);
        }

        // The profile image shows the profile_picture resource while loading and again if loading
        // fails.
        Glide.with(getActivity())
                .load(this.concent_list.getStudent().getProfileImagePath())
                .placeholder(R.mipmap.profile_picture).error(R.mipmap.profile_picture)
                .diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().dontAnimate()
                .into(userProfileImages);
        // photo_path is passed to the task for the probe, and onPostExecute reads it again from
        // the field for the Glide load.
        new MyTask().execute(photo_path);
    }

    // Checks with a HEAD request whether the signature image exists before showing it
    private class MyTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                // Redirect following is turned off for this connection only. A 3xx response
                // therefore counts as missing here.
                HttpURLConnection con = (HttpURLConnection) new URL(params[0]).openConnection();
                con.setInstanceFollowRedirects(false);
                con.setRequestMethod("HEAD");

                System.out.println(con.getResponseCode());
                // Only 200 counts as present; a 404 or 500 gives false. Any exception also gives
                // false, for example when a null or malformed photo_path makes new URL fail, and
                // the image is then hidden.
                return (con.getResponseCode() == HttpURLConnection.HTTP_OK);
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The fragment may be detached by the time the probe finishes; with no activity there
            // is nothing to load into.
            if (getActivity() == null) {
                return;
            }
            if (result) {
                multi_image_view.setVisibility(View.VISIBLE);
                // The spinner stays until one of the Glide listener callbacks below hides it.
                progressbar.setVisibility(View.VISIBLE);
                Glide.with(getActivity())
                        .load(photo_path)
                        .placeholder(R.drawable.default_image)
                        .error((R.drawable.default_image))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .dontAnimate()
                        .listener(new RequestListener<String, GlideDrawable>() {
                            // Returning false from both callbacks lets Glide still put the error
                            // drawable or the loaded image into the view.
                            @Override
                            public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<GlideDrawable> target, boolean isFirstResource) {
                                progressbar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, com.bumptech.glide.request.target.Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                progressbar.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(multi_image_view);
            } else {
                // A missing or unreachable signature hides the image area entirely instead of
                // showing the default image.
                multi_image_view.setVisibility(View.GONE);
            }
        }

    }


    private void callApiConcentFormViewResponseDetail() {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            final ObserverCallBack mObserverCallBack = new ObserverCallBack(getActivity());
            mObserverCallBack.setListener(this);
            // Tag 1 is the value onSuccess checks before handling the response.
            mObserverCallBack.setRequestTag(1);
            mObserverCallBack.setLoading(true);
            ModerationRequest switchSiteListRequest = new ModerationRequest();
            // String.valueOf turns the chosen id into the request's text field.
            switchSiteListRequest.id = String.valueOf(getArguments() != null ? getArguments().getString("id") : id_);
            WebServiceCallHelper.callWebServiceConcentViewResponseDetail(mObserverCallBack, switchSiteListRequest, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object responseObject, int tag) {
        if (tag == 1) {
            try {
                ConcentViewResponseDetailModel mHomeworkListResponseResult = (ConcentViewResponseDetailModel) responseObject;
                if (mHomeworkListResponseResult != null) {
                    // A false result shows the server's message in a dialog and leaves the body
                    // views unfilled. A null response, or any exception while reading it, is
                    // ignored.
                    if (mHomeworkListResponseResult.getResult()) {
                        setDataToView(mHomeworkListResponseResult.getConsentFormResponse());
                    } else {
                        SingaltonUtill.getInstance().showDialog(mHomeworkListResponseResult.getMessage(),
                                getActivity(), "");
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onError(String ex, Throwable mException) {
        // Network or server errors only show a dialog; nothing is retried and the views keep their
        // inflated state.
        SingaltonUtill.getInstance().showDialog(ex, getActivity(), "");
    }
}
