/*
 * Shows a web page in a WebView, using a URL and title passed as fragment arguments, and takes
 * over the host activity's toolbar while visible. newInstance stores both strings, and onCreate
 * reads them back. onCreateView then inflates the layout, reconfigures the toolbar through
 * getHeaderDetail and loads the URL. The inner client keeps link navigation in the same WebView
 * and toggles a progress bar. The back button restores the normal toolbar and pops the back stack.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.R;

public class AboutSchoolBaxFragment extends Fragment {

    WebView web;
    String url ="";
    ProgressBar progressBar;
    String title = "";

    private OnFragmentInteractionListener mListener;
    private TextView mTitle,fragemnt_select_category, fragemnt_Done;
    private RelativeLayout mFragmentBack, mFragemnt_tool;
    private Toolbar mToolbar;
    ImageView fragement_icon;

    /**
     * The values go into the arguments bundle, which the framework restores if the fragment is
     * recreated.
     */
    public static AboutSchoolBaxFragment newInstance(String url, String title) {
        AboutSchoolBaxFragment fragment = new AboutSchoolBaxFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, url and title stay empty strings; with arguments but a missing key,
        // getString yields null instead.
        if (getArguments() != null) {
            url = getArguments().getString("url");
            title = getArguments().getString("title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.about_schoolbox_fragment, container, false);
        web = v.findViewById(R.id.webview01);
        progressBar =  v.findViewById(R.id.progressBar1);
        /* for set toolbar title*/
        getHeaderDetail();
        web.setWebViewClient(new myWebClient());
        WebSettings webSettings = web.getSettings();
        // JavaScript is enabled for script-driven pages; overview mode plus a wide viewport scale
        // the page to the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        web.loadUrl(url);
        return v;
    }

    /**
     * Requires the host activity's layout to contain every id looked up here, because each result
     * is dereferenced without a null check. It swaps the activity toolbar for the fragment
     * toolbar, shows a share icon and hides the Done and category controls.
     */
    private void getHeaderDetail() {
        /* for get id of toolbar view */
        fragement_icon = getActivity().findViewById(R.id.fragemnt_add_icon);
        mTitle = getActivity().findViewById(R.id.fragment_title);
        fragemnt_Done =  getActivity().findViewById(R.id.fragemnt_Done);
        mFragmentBack = getActivity().findViewById(R.id.img_back);
        mFragemnt_tool = getActivity().findViewById(R.id.fragmenttoolbar);
        mToolbar = getActivity().findViewById(R.id.toolbar);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.GONE);
        fragement_icon.setVisibility(View.VISIBLE);
        fragemnt_Done.setVisibility(View.GONE);
        fragement_icon.setImageResource(R.drawable.ic_share_black);
        fragemnt_select_category = getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        mTitle.setText(title);


        /* on toolbar back key clickable method*/
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoBackToPreviousFragment();
            }
        });

        // Shares the url field, which is the address given at creation, not the page shown after
        // the user follows links.
        fragement_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, url);
                startActivity(Intent.createChooser(sharingIntent, "Share"));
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
     * Its url parameters shadow the fragment's url field, so navigation here never changes what
     * the share button sends.
     */
    public class myWebClient extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // show the progress bar while the next page loads
            progressBar.setVisibility(View.VISIBLE);
            // Loading the URL here and returning true keeps navigation inside this WebView instead
            // of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // to remove progress bar
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Undoes the toolbar swap from getHeaderDetail, then pops only when the back stack has
     * entries, so an empty stack changes only the toolbar.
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
}
