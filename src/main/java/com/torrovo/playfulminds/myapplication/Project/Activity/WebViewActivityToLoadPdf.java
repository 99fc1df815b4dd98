package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.R;

/**
 * Shows an attachment (a PDF) of a homework, student report, announcement, event, consent form or
 * staff announcement. The callers hand over only its URL ("url"), which the WebView loads as it
 * is, the screen heading ("title") and the item it belongs to ("student_name"), shown under the
 * heading.
 */
public class WebViewActivityToLoadPdf extends AppCompatActivity {

    WebView web;
    ProgressBar progressBar;
    RelativeLayout img_back;
    TextView mToolbarTitle, mSubTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_pdf);

        img_back = (RelativeLayout) findViewById(R.id.img_back);
        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        mSubTitle = (TextView) findViewById(R.id.student_name);
        web = (WebView) findViewById(R.id.webview01);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);

        mToolbarTitle.setText(getIntent().getStringExtra("title"));
        mSubTitle.setText(getIntent().getStringExtra("student_name"));

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        web.setWebViewClient(new myWebClient());
        // The WebView can't show a PDF: it hands the file over as a download, which is opened in
        // an app that views its type.
        web.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                progressBar.setVisibility(View.GONE);
                Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), mimetype);
                startActivity(Intent.createChooser(view, mToolbarTitle.getText()));
            }
        });
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // A null URL (an attachment without a path) leaves the page blank.
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            web.loadUrl(url);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }
}
