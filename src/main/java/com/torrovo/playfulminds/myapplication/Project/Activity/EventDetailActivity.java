/*
 * Shows one event from the launching intent's extras, reformatting its start and end timestamps
 * for display. The "file_type" extra picks the media path. For "pdf" a tappable entry opens the
 * PDF viewer with the "image" extra as its URL. For any other non-null type, MyTask first sends a
 * HEAD request to that URL and loads it with Glide only on a 200 reply. Both the toolbar back
 * control and the system back key end in handleMessage, which reads and resets the static
 * MyFirebaseMessagingService.checkValue to choose whether TimeLineActivity opens next.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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
import com.torrovo.playfulminds.myapplication.Project.Utils.MyFirebaseMessagingService;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EventDetailActivity extends AppCompatActivity {
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;


    @BindView(R.id.description)
    TextView mdescription;

    @BindView(R.id.site)
    TextView msite;

    @BindView(R.id.class_)
    TextView mclass_;

    @BindView(R.id.start_date)
    TextView start_date;

    @BindView(R.id.end_date)
    TextView end_date;

    @BindView(R.id.venue)
    TextView venue;

    /**
     * URL from the "image" extra, used as the image source, as the dialog image and as the PDF
     * URL.
     */
    String photo_path;

    @BindView(R.id.image)
    ImageView imageView;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Not bound by ButterKnife; it is looked up with findViewById in onCreate.
     */
    RelativeLayout img_back;

    @BindView(R.id.pdf)
    LinearLayout pdf_view;

    /**
     * Raw "file_type" extra; null hides the PDF entry and also skips the image check.
     */
    String file_type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_detail_activity);

        ButterKnife.bind(this);

        mToolbarTitle.setText(getIntent().getStringExtra("title"));
        mdescription.setText(getIntent().getStringExtra("description"));
        msite.setText(getIntent().getStringExtra("site"));
        mclass_.setText(getIntent().getStringExtra("class"));
        String start_dates = getIntent().getStringExtra("start_date");
        String end_dates = getIntent().getStringExtra("end_date");

        file_type = getIntent().getStringExtra("file_type");

        // Start and end dates arrive as "yyyy-MM-dd HH:mm:ss" and are shown as day/month/year with
        // a 12-hour time and its am/pm marker.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = null;
        Date date2 = null;
        // Both parses share one try block, so a failed start date also skips the end date and both
        // fields end up blank.
        try {
            date1 = sdf.parse(start_dates);
            date2 = sdf.parse(end_dates);
        }catch (ParseException e){
            e.printStackTrace();
        }
        SimpleDateFormat new_sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm aaa");
        String startDate = date1 != null ? new_sdf.format(date1) : "";
        String endDate = date2 != null ? new_sdf.format(date2) : "";
        start_date.setText(startDate);
        end_date.setText(endDate);
        // The same path serves as an image and as a PDF; file_type alone decides which.
        photo_path = getIntent().getStringExtra("image");
        venue.setText(getIntent().getStringExtra("venue"));

        img_back = (RelativeLayout) findViewById(R.id.img_back);
        // Routes through handleMessage, so leaving this way follows the same checkValue rule as
        // the back key.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleMessage();
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the image shows it enlarged in a dialog, whether or not the inline load
                // succeeded.
                SingaltonUtill.getInstance().SetImageTodialog(EventDetailActivity.this, photo_path);
            }
        });

        // Matching ignores case, so "PDF" and "Pdf" also show the PDF entry.
        if (file_type != null && file_type.equalsIgnoreCase("pdf")) {
            pdf_view.setVisibility(View.VISIBLE);
        } else {
            pdf_view.setVisibility(View.GONE);

        }

        pdf_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer gets the event title under the "student_name" key and a fixed "Event"
                // for both the title and module.
                Intent intent = new Intent(getApplicationContext(), WebViewActivityToLoadPdf.class);
                intent.putExtra("url", photo_path);
                intent.putExtra("title", "Event");
                intent.putExtra("student_name", mToolbarTitle.getText().toString());
                intent.putExtra("module", "Event");
                startActivity(intent);
            }
        });

        // Only a non-null type other than "pdf" starts the check; with a null type the image view
        // keeps its layout default.
        if (file_type != null && !file_type.equalsIgnoreCase("pdf")) {
            new MyTask().execute(photo_path);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this activity first; handleMessage may then still start
        // TimeLineActivity and call finish again.
        super.onBackPressed();
        handleMessage();
    }

    /**
     * Checks on a background thread that the URL answers before Glide is asked to load it, keeping
     * the network call off the UI thread.
     */
    private class MyTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            // Shows the image area and spinner while the reachability check runs.
            imageView.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(String... params) {

            try {
                // Redirect following is turned off for this connection only. A 3xx redirect then
                // counts as failure here.
                HttpURLConnection con =
                        (HttpURLConnection) new URL(params[0]).openConnection();
                con.setInstanceFollowRedirects(false);
                con.setRequestMethod("HEAD");
                System.out.println(con.getResponseCode());
                // Only an exact 200 counts. Any other status, or any exception such as a malformed
                // URL or unreachable host, yields false.
                return (con.getResponseCode() == HttpURLConnection.HTTP_OK);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                progressbar.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);

                // The placeholder and error image are both default_image, so a failed load still
                // shows a picture; DiskCacheStrategy.ALL caches both the source and the resized
                // result.
                Glide.with(getApplicationContext())
                        .load(photo_path)
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .animate(R.anim.fade_in)
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                // Both callbacks only hide the spinner and return false, so Glide
                                // still sets the error or loaded drawable itself.
                                progressbar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                progressbar.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(imageView);
            } else {
                // A failed check hides the image area entirely instead of showing the default
                // image.
                imageView.setVisibility(View.GONE);
                progressbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When checkValue equals 5 it is reset to 0 first, so later calls just finish.
     * TimeLineActivity is then started before this screen closes; any other value only finishes.
     */
    public void handleMessage() {

        if(MyFirebaseMessagingService.checkValue==5){
            MyFirebaseMessagingService.checkValue =0;
            Intent intent = new Intent(EventDetailActivity.this, TimeLineActivity.class);
            startActivity(intent);
            finish();
        }else {
            finish();
        }

    }
}
