/*
 * Shows one announcement. newInstance packs the title, description, attachment address, site name,
 * creation date, source and id into the fragment arguments, onCreate copies them into fields, and
 * onCreateView writes the text values into the layout. getHeaderDetail then reconfigures header
 * views owned by the host activity: an attachment address ending in .pdf shows a PDF icon that
 * opens a web view, and any other non-empty address goes to MyTask, which checks it with a HEAD
 * request before Glide loads it. The view also sends the announcement id to a web service through
 * callApi.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.content.Intent;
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
import com.bumptech.glide.request.target.Target;
import com.torrovo.playfulminds.myapplication.Project.Activity.WebViewActivityToLoadPdf;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.MyFirebaseMessagingService;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.net.HttpURLConnection;
import java.net.URL;

public class GeneralNotificationFragment extends Fragment implements ObserverCallBack.ServiceCallback {

    ProgressBar progressbar;
    /**
     * These empty-string defaults apply only when the fragment has no arguments. onCreate replaces
     * them with the argument values, which are null wherever newInstance was given null.
     */
    String title = "", description = "", photo = "", siteName = "", createDate = "",ann_id = "";
    private OnFragmentInteractionListener mListener;
    private ImageView image;
    ImageView  fragement_icon;
    private TextView title_textview, description_textview,site,date_;
    /**
     * getHeaderDetail compares this with "notification" to choose the title padding and whether
     * the back control is shown.
     */
    String from;
    private RelativeLayout mFragemnt_tool,  mFragmentBack;
    private Toolbar mToolbar;
    private TextView  mTitle, fragemnt_select_category,fragemnt_Done;


    public GeneralNotificationFragment() {
        // Required empty public constructor
    }


    /**
     * Every value is stored under a fixed key, and onCreate must read the same keys; the
     * attachment is stored as "image" and read back into photo. Arguments are kept when the system
     * re-creates the fragment, which constructor parameters would not be.
     */
    public static GeneralNotificationFragment newInstance(String title, String description, String image, String sitename,String createdate,String from,String id) {
        GeneralNotificationFragment fragment = new GeneralNotificationFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        args.putString("image", image);
        args.putString("sitename", sitename);
        args.putString("createdate", createdate);
        args.putString("from", from);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment is built with the bare constructor, and then the
        // field defaults stay in place.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            description = getArguments().getString("description");
            photo = getArguments().getString("image");
            from = getArguments().getString("from");
            siteName = getArguments().getString("sitename");
            createDate = getArguments().getString("createdate");
            ann_id = getArguments().getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.general_notification, container, false);
        progressbar = (ProgressBar) view.findViewById(R.id.progressbar);
        image = (ImageView) view.findViewById(R.id.image);
        title_textview = (TextView) view.findViewById(R.id.title);
        description_textview = (TextView) view.findViewById(R.id.description);
        site = (TextView) view.findViewById(R.id.site);
        date_ = (TextView) view.findViewById(R.id.date_);
        title_textview.setText(title);
        description_textview.setText(description);
        site.setText(siteName);
        date_.setText(createDate);
        // Resets a static field shared with the messaging service to zero each time this view is
        // built.
        MyFirebaseMessagingService.checkValue = 0;
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current attachment address to the singleton's SetImageTodialog
                // together with the host activity.
                SingaltonUtill.getInstance().SetImageTodialog(getActivity(), photo);
            }
        });
        // Header setup runs after the views are bound because it reads photo and from, both set in
        // onCreate, and may start MyTask, which uses image and progressbar.
        getHeaderDetail();
        callApi(ann_id);
        return view;
    }

    /**
     * Looks up views in the host activity, not in this fragment's layout, so the activity layout
     * must contain every id used here. The header changes stay in effect after this fragment is
     * gone, until GoBackToPreviousFragment restores the main toolbar.
     */
    private void getHeaderDetail() {
        fragement_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);
        mTitle = (TextView) getActivity().findViewById(R.id.fragment_title);
        fragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.GONE);
        // The PDF icon starts hidden and only the .pdf branch below shows it; its drawable is set
        // either way.
        fragement_icon.setVisibility(View.GONE);
        fragemnt_Done.setVisibility(View.GONE);
        fragement_icon.setImageResource(R.drawable.pdf);
        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        // A null or empty address hides the icon and leaves the image view as laid out. An address
        // ending in ".pdf" shows the icon; the match is case-sensitive, so ".PDF" goes to MyTask.
        // For example, "a/b.pdf" shows the icon and "a/b.png" starts the HEAD check.
        if (photo != null && !photo.equalsIgnoreCase("")) {
            if(photo.endsWith(".pdf")) {
                fragement_icon.setVisibility(View.VISIBLE);
            }else {
                new MyTask().execute(photo);
            }
        } else {
            fragement_icon.setVisibility(View.GONE);
        }
        // When opened from a notification, the title gets three leading spaces and the back
        // control is hidden. From anywhere else the plain title is shown with the back control
        // visible.
        if (from.equalsIgnoreCase("notification")) {
            mTitle.setText("   "+title);
            mFragmentBack.setVisibility(View.GONE);
        }else {
            mTitle.setText(title);
            mFragmentBack.setVisibility(View.VISIBLE);
        }
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoBackToPreviousFragment();
            }
        });
        // Opens the attachment address in the PDF web view activity with fixed title and module
        // labels, and passes the current header title text as the student_name extra.
        fragement_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent iv = new Intent(getActivity(), WebViewActivityToLoadPdf.class);
                iv.putExtra("url",photo);
                iv.putExtra("title", "Staff Announcement" );
                iv.putExtra("student_name", mTitle.getText().toString());
                iv.putExtra("module", "Staff Announcement");
                startActivity(iv);
            }
        });
    }

    /**
     * Runs the reachability check off the main thread; onPreExecute and onPostExecute run on the
     * main thread, so only they touch views. The image view and spinner are shown before the check
     * starts.
     */
    private class MyTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            image.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                // Redirect following is turned off for this connection only. A redirect then
                // returns 3xx and counts as unreachable.
                HttpURLConnection con =
                        (HttpURLConnection) new URL(params[0]).openConnection();
                con.setInstanceFollowRedirects(false);
                con.setRequestMethod("HEAD");
                System.out.println(con.getResponseCode());
                // Only an exact 200 counts as reachable, so 204, 404 or any 3xx return false. Any
                // exception, including a malformed URL or a failed connection, also returns false.
                return (con.getResponseCode() == HttpURLConnection.HTTP_OK);
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean sucess) {
            // The task can finish after the fragment has been detached, when getActivity is null
            // and there is no context for Glide, so the result is dropped.
            if (getActivity() == null) {
                return;
            }
            if (sucess) {
                image.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.VISIBLE);
                // The spinner stays visible until one of the listener methods hides it. The
                // default image serves as both the placeholder and the error drawable.
                Glide.with(getActivity()).load(photo)
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .animate(R.anim.fade_in)
                        .listener(new RequestListener<String, GlideDrawable>() {
                            // Both listener methods return false, so Glide still applies its error
                            // drawable or sets the loaded image itself; the listener only hides
                            // the spinner.
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {

                                progressbar.setVisibility(View.GONE);

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                progressbar.setVisibility(View.GONE);

                                return false;
                            }

                        }).into(image);
            } else {
                // A failed check shows the default image directly without calling Glide.
                image.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                image.setImageResource(R.drawable.default_image);
            }
        }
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


    /**
     * Restores the activity's main toolbar and hides the fragment header before popping. With an
     * empty back stack only the header swap happens. Any exception thrown here is swallowed.
     */
    private void GoBackToPreviousFragment() {
        try {
            mFragemnt_tool.setVisibility(View.GONE);
            mToolbar.setVisibility(View.VISIBLE);
            if ((getFragmentManager().getBackStackEntryCount() != 0)) {
                getFragmentManager().popBackStack();
            }
        } catch (Exception e) {
        }
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    //************* Staff Anouncement View ***********************
    private void callApi(String annuId) {
        // Offline, the app shows the server_error string as a toast and makes no call. Online, the
        // response comes back through this fragment's onError and onSuccess with request tag 1,
        // and neither changes the screen.
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack<Object> observerCallBack = new ObserverCallBack<Object>(getActivity());
            observerCallBack.setListener(GeneralNotificationFragment.this);
            observerCallBack.setRequestTag(1);
            observerCallBack.setLoading(true);
            WebServiceCallHelper.callWebServiceaddcaptureStaffAnnouncementView(observerCallBack, annuId,getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    @Override
    public void onError(String errorMessage, Throwable t) {

    }

    @Override
    public void onSuccess(Object response, int requestTag) {
    }
}
