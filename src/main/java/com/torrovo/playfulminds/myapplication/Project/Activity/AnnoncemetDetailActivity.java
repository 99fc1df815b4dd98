/*
 * Shows one announcement, fetched from a web service by the "id" extra of the launching intent.
 * onCreate binds the views, wires the click handlers and, when online, requests the detail with
 * tag 1. onSuccess fills the views and stores photo_path and file_type, which the image, pdf and
 * MyTask code read later. It also picks a reply button or a count panel from the session's active
 * role id. Count taps open TimeLineActivity with a filter type. Back and the toolbar arrow go
 * through handleMessage, which reads and clears the static MyFirebaseMessagingService.checkValue.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torrovo.playfulminds.myapplication.R;
import com.torrovo.playfulminds.myapplication.Project.Model.announcement.AnnouncementDetailResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.MyFirebaseMessagingService;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Implements ServiceCallback so that the request started in callApiAnnouncementDetail reports back
 * through onSuccess or onError on this instance.
 */
public class AnnoncemetDetailActivity extends AppCompatActivity  implements ObserverCallBack.ServiceCallback {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.main_layout)
    LinearLayout main_layout;
    @BindView(R.id.description)
    TextView mdescription;
    @BindView(R.id.site)
    TextView msite;
    @BindView(R.id.class_)
    TextView mclass_;
    @BindView(R.id.date_)
    TextView mdate_;
    @BindView(R.id.reply)
    Button reply;

    /**
     * Created in onCreate and read only in onSuccess, where its active role id decides which
     * controls appear.
     */
    SessionManagerPlayfulMinds sessionManager;
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.pdf)
    LinearLayout pdf_view;
    @BindView(R.id.total_students_view)
    TextView total_students_view;
    @BindView(R.id.total_students)
    TextView total_students;
    @BindView(R.id.total_viewd_view)
    TextView total_viewd_view;
    @BindView(R.id.viewd)
    TextView viewd;
    @BindView(R.id.total_no_action_view)
    TextView total_no_action_view;
    @BindView(R.id.no_action)
    TextView no_action;
    @BindView(R.id.total_replied_view)
    TextView total_replied_view;
    @BindView(R.id.replied)
    TextView replied;
    @BindView(R.id.announcement_count_view)
    LinearLayout announcement_count_view;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    /**
     * Both stay null until onSuccess sets them, so the image and pdf click handlers pass whatever
     * photo_path holds at tap time.
     */
    String photo_path,file_type;
    private ProgressDialog progressDialog;

    /**
     * Empty until a response has parent reply status 1; the "View Reply" tap shows it in a dialog.
     */
    String replaymessage = "";

    /**
     * Not a bound field, so onCreate looks it up with findViewById.
     */
    RelativeLayout img_back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.announcement_detail_activity);
        // Must follow setContentView so the @BindView fields resolve against the inflated layout;
        // every field use below depends on it.
        ButterKnife.bind(this);

        sessionManager = new SessionManagerPlayfulMinds(this);

        // When offline, only a dialog is shown and no request is made, so the views keep their
        // inflated state.
        if (SingaltonUtill.getInstance().CheckInternetConnection(this)) {
            callApiAnnouncementDetail();
            }else{
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline",this,"");

        }

        // A provisional title from the intent; onSuccess replaces it with the title from the
        // response.
        mToolbarTitle.setText(getIntent().getStringExtra("title"));

        img_back = findViewById(R.id.img_back);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toolbar arrow takes the same exit path as system back.
                handleMessage();

            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SingaltonUtill.getInstance().SetImageTodialog(AnnoncemetDetailActivity.this,photo_path);
            }
        });

        pdf_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the pdf viewer with photo_path as the url; the "student_name" extra
                // carries the toolbar title.
                Intent intent = new Intent(getApplicationContext(),WebViewActivityToLoadPdf.class);
                intent.putExtra("url",photo_path);
                intent.putExtra("title","Announcement");
                intent.putExtra("student_name",mToolbarTitle.getText().toString());
                intent.putExtra("module","Announcement");
                startActivity(intent);
            }
        });

        // Each count has a label view and a number view, and both open TimeLineActivity with the
        // same filter type; the total uses an empty filter type.
        total_students_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getAnnouncementFilterRecord("");
            }
        });


        total_students.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getAnnouncementFilterRecord("");
            }
        });

        total_replied_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getAnnouncementFilterRecord("replied");
            }
        });

        total_viewd_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getAnnouncementFilterRecord("viewed");
            }
        });

        total_no_action_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getAnnouncementFilterRecord("noaction");
            }
        });

        no_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getAnnouncementFilterRecord("noaction");
            }
        });

        viewd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getAnnouncementFilterRecord("viewed");
            }
        });

        replied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getAnnouncementFilterRecord("replied");
            }
        });

        reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The action follows the label that onSuccess set: "View Reply" for role 13 with
                // parent reply status 1, and "View Replies" for the listed roles that have
                // replies; a label of "Reply" opens ReplyActivity.
                if (reply.getText().toString().equalsIgnoreCase("Reply")) {
                    Intent intent = new Intent(getApplicationContext(), ReplyActivity.class);
                    intent.putExtra("title", mToolbarTitle.getText().toString());
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                    startActivity(intent);
                    // The static flag is cleared and finish is called directly, so this path,
                    // unlike handleMessage, never starts TimeLineActivity.
                    MyFirebaseMessagingService.checkValue = 0;
                    finish();
                } else if (reply.getText().toString().equalsIgnoreCase("View Reply")) {

                    // Shows the parent's stored reply text, with "Reply" as the dialog's third
                    // argument.
                    SingaltonUtill.getInstance().showDialog(replaymessage,AnnoncemetDetailActivity.this,"Reply");

                } else if (reply.getText().toString().equalsIgnoreCase("View Replies")) {

                    getAnnouncementFilterRecord("replied");

                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // handleMessage runs after the default back handling, so system back still gets the
        // TimeLineActivity redirect.
        super.onBackPressed();

        handleMessage();
    }

    /**
     * checkValue is a static shared with MyFirebaseMessagingService. When it is 6, it is reset to
     * 0 before TimeLineActivity starts, so the redirect happens once per set. This screen is
     * closed in every case.
     */
    public void handleMessage() {
        if (MyFirebaseMessagingService.checkValue == 6) {
            MyFirebaseMessagingService.checkValue = 0;
            startActivity(new Intent(AnnoncemetDetailActivity.this,TimeLineActivity.class));
        }
        finish();
    }

    /**
     * Forwards this screen's own announcement id with the filter type and does not finish, so back
     * from the list returns here.
     */
    private void getAnnouncementFilterRecord(String type){

        Intent intent = new Intent(getApplicationContext(),TimeLineActivity.class);
        intent.putExtra("announcement_id", getIntent().getStringExtra("id"));
        intent.putExtra("filter_type",type);
        intent.putExtra("from_announcement_detail", "ViewReplies");
        startActivity(intent);
    }


    /**
     * A second connectivity check, through ConnectionUtils; if it fails only a toast with the
     * server_error string is shown.
     */
    private void callApiAnnouncementDetail() {
        if (ConnectionUtils.isNetworkAvailable(this)){
            ObserverCallBack mObserverCallback = new ObserverCallBack(this);
            mObserverCallback.setLoading(true);
            mObserverCallback.setListener(this);
            // onSuccess acts only when requestCode is 1, the same value as this tag, so the two
            // must change together.
            mObserverCallback.setRequestTag(1);
            WebServiceCallHelper.callWebServiceAnnouncementDetail(mObserverCallback,getIntent().getStringExtra("id"),this);
        }
        else{
            CommonUtils.showToast(this, getString(R.string.server_error));
        }


    }

    // Checks with a HEAD request that the image exists before loading it
    private class MyTask extends AsyncTask<String, Void, Boolean>{

        /**
         * The spinner and the image slot are both shown while the HEAD check runs; onPostExecute
         * decides what stays visible.
         */
        @Override
        protected void onPreExecute() {

            progressbar.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(String... strings) {

            try {
                boolean validImage = false;
                // Redirect following is turned off for this connection only. A redirect then
                // answers 3xx and counts as no image.
                URL imgUrl = new URL(strings[0]);
                HttpURLConnection con = (HttpURLConnection) imgUrl.openConnection();
                con.setInstanceFollowRedirects(false);
                con.setRequestMethod("HEAD");
                // Only an exact 200 counts as a valid image; 404, 204 or any other code returns
                // false.
                if ((con.getResponseCode() == HttpURLConnection.HTTP_OK)) {
                    validImage =  true;
                }
                return validImage;
            } catch (Exception e ) {
                // Any failure, such as a null or malformed URL or an unreachable host, ends in
                // return false, which hides the image.
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean value) {
            if (value==true)
            {
                imageView.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.VISIBLE);
                // Loads the photo_path field, the value onSuccess passed to execute. The default
                // image fills the slot while loading and on error, and DiskCacheStrategy.ALL
                // caches both the source and the transformed result.
                Glide.with(getApplicationContext()).load(  photo_path)
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .diskCacheStrategy( DiskCacheStrategy.ALL )
                        .crossFade()
                        .dontAnimate()
                        .listener( new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {

                                progressbar.setVisibility( View.GONE );

                                // Returning false lets Glide apply its error drawable as usual;
                                // the listener only hides the spinner.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                progressbar.setVisibility( View.GONE );
                                // Returning false lets Glide set the loaded image into imageView
                                // itself.
                                return false;
                            }
                        } )
                        .into( imageView );
            }else{
                // A failed check removes both the image and the spinner, so no empty slot remains.
                imageView.setVisibility(View.GONE);
                progressbar.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onSuccess(Object data, int requestCode) {

        // Responses with any other request code are ignored.
        if (requestCode ==1){

            try {
                // Any exception in this block, including a failed cast, ends the update at that
                // point with no message shown.
                AnnouncementDetailResponseModel model = (AnnouncementDetailResponseModel) data;

                // On a false result nothing is filled in, and the server's message appears in a
                // dialog instead.
                if (model.getResult()){

                    main_layout.setVisibility(View.VISIBLE);

                    mToolbarTitle.setText(model.getAnnouncementDetail().getTitle());
                    mdescription.setText(model.getAnnouncementDetail().getDescription());
                    msite.setText(model.getAnnouncementDetail().getSiteName());
                    mclass_.setText(model.getAnnouncementDetail().getClassName());
                    mdate_.setText(model.getAnnouncementDetail().getCreateDate());
                    photo_path = (model.getAnnouncementDetail().getPhotoPath());
                    file_type = model.getAnnouncementDetail().getFileType();

                    // The type is matched case-insensitively; a null type hides the pdf link.
                    if (file_type != null && file_type.equalsIgnoreCase("pdf")) {
                        pdf_view.setVisibility(View.VISIBLE);
                    } else {
                        pdf_view.setVisibility(View.GONE);
                    }

                    // Role "13" gets only the reply button, with no count panel.
                    if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("13")){

                        announcement_count_view.setVisibility(View.GONE);
                        reply.setVisibility(View.VISIBLE);
                        // On status 1 the button becomes "View Reply" and the reply text is kept;
                        // otherwise the label is left as it is, and a label of "Reply" leads to
                        // ReplyActivity.
                        if (model.getParentReplyStatus()==1){

                            reply.setText("View Reply");
                            reply.setTextColor(getResources().getColor(R.color.white));
                            reply.setBackgroundResource(R.drawable.loginsubmit);
                            replaymessage = model.getParentReplyMessage();
                        }
                    }else  if(sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("1") ||
                            sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("2") ||
                            sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("3") ||
                            sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("4") ||
                            sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("5")||
                            sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("6") ||
                            sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("7") ||
                            sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("8") ||
                            sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("17") ||
                            sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("14") ){

                        // The listed roles see the counts panel instead.
                        announcement_count_view.setVisibility(View.VISIBLE);

                        // Concatenating with an empty string gives setText a String, so a numeric
                        // count is shown as text and not taken as a resource id.
                        total_students.setText(""+model.getAnnouncementDetail().getTotalStudent());
                        replied.setText(""+model.getAnnouncementDetail().getTotalReplied());
                        viewd.setText(""+model.getAnnouncementDetail().getTotalViewed());

                        // No-action is total minus viewed, for example 30 students and 18 viewed
                        // give 12. A value that is not a plain integer makes parseInt throw.
                        int i= Integer.parseInt(String.valueOf(model.getAnnouncementDetail().getTotalStudent()));
                        int j= Integer.parseInt(String.valueOf(model.getAnnouncementDetail().getTotalViewed()));

                        no_action.setText(""+(i-j));

                        // With no replies the button is hidden; otherwise it becomes "View
                        // Replies", which opens the list filtered by "replied".
                        if (model.getRepliesCount() == 0) {
                            reply.setVisibility(View.GONE);
                        } else {
                            reply.setVisibility(View.VISIBLE);
                            reply.setText("View Replies");
                            reply.setTextColor(getResources().getColor(R.color.white));
                            reply.setBackgroundResource(R.drawable.loginsubmit);
                        }

                    }else{

                        // Any other role gets no reply button, and the count panel's visibility is
                        // left unchanged.
                        reply.setVisibility(View.GONE);
                    }
                    // MyTask runs only for a non-null, non-pdf file type; with a null type the
                    // image is never loaded.
                    if (file_type != null) {
                        if (!file_type.equalsIgnoreCase("pdf")) {
                            new MyTask().execute(photo_path);
                        }
                    }

                }else{
                    SingaltonUtill.getInstance().showDialog(model.getMessage(), this,"");
                }




            }catch (Exception ex){

            }

        }
    }

    @Override
    public void onError(String message, Throwable t) {

        // Network or parse failures reported by the callback are shown as a dialog; the screen is
        // left open.
        SingaltonUtill.getInstance().showDialog(message, this,"");
    }
}
