/*
 * Shows one visitor pass. The factory packs nine strings into the argument bundle, onCreate copies
 * them into fields, and onCreateView inflates the layout and calls getHeaderDetail.
 * getHeaderDetail fills the text views and loads the QR image with Glide. It also takes over the
 * host activity's shared header: it shows the fragment toolbar with a share icon and hides the
 * main toolbar, and the back button reverses both changes before popping the back stack. Tapping
 * the share icon starts ShareImage, which draws main_layout into a bitmap, writes it as a PNG file
 * and sends it through an ACTION_SEND intent while a progress dialog is shown.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torrovo.playfulminds.myapplication.Project.Utils.CustomProgress;
import com.torrovo.playfulminds.myapplication.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class QrDetailFragment extends Fragment {

    private OnFragmentInteractionListener mListener;
    View view;
    private TextView mobile;
    private TextView purpose;
    private TextView visit_date;
    private TextView uidNumber;
    private TextView visiting;
    private TextView name;
    private ImageView scanImage;
    /**
     * These fields keep their empty defaults only when there is no arguments bundle at all. A key
     * missing from an existing bundle makes getString return null instead.
     */
    String name_ = "";
    String meet_ = "";
    String mobile_ = "";
    String date_of_visit_ = "";
    String no_of_visitore = "";
    String purpose_ = "";
    String unique_id = "";
    String qr_image = "";
    String site_name = "";
    LinearLayout main_layout;
    private RelativeLayout mFragmentBack;
    private RelativeLayout mFragemnt_tool;
    private Toolbar mToolbar;
    private TextView mTitle;
    private TextView fragemnt_Done;
    ImageView fragement_icon;
    private TextView fragemnt_select_category;
    private TextView site_name_;

    public QrDetailFragment() {
        // Required empty public constructor
    }

    /**
     * The keys written here must match the keys read back in onCreate. The Bundle is kept by the
     * framework when the fragment is recreated, which a constructor parameter would not be.
     */
    public static QrDetailFragment newInstance(String name,String mobile,String purpose,String no_of_vistor,String date_of_visit,String unique_id,String qr_image,String meet,String site_name) {
        QrDetailFragment fragment = new QrDetailFragment();
        Bundle args = new Bundle();
        args.putString("meet", meet);
        args.putString("name", name);
        args.putString("mobile", mobile);
        args.putString("purpose", purpose);
        args.putString("no_of_visitore", no_of_vistor);
        args.putString("date_of_visit", date_of_visit);
        args.putString("unique_id", unique_id);
        args.putString("qr_image", qr_image);
        args.putString("site_name", site_name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            meet_ = getArguments().getString("meet");
            name_ = getArguments().getString("name");
            mobile_ = getArguments().getString("mobile");
            purpose_ = getArguments().getString("purpose");
            no_of_visitore = getArguments().getString("no_of_visitore");
            date_of_visit_ = getArguments().getString("date_of_visit");
            unique_id = getArguments().getString("unique_id");
            qr_image = getArguments().getString("qr_image");
            site_name =getArguments().getString("site_name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.qr_detail_fragment, container, false);
        // getHeaderDetail reads the view field, so view must be assigned before this call.
        getHeaderDetail();
        return view;
    }

    /**
     * The header widgets are looked up on the activity, not on this fragment's view, because they
     * belong to the host layout and not to qr_detail_fragment.
     */
    private void getHeaderDetail() {
        fragement_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);
        mTitle = (TextView) getActivity().findViewById(R.id.fragment_title);
        fragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        // Swaps the main toolbar for the fragment toolbar. GoBackToPreviousFragment undoes exactly
        // these two visibility changes.
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.GONE);
        fragement_icon.setVisibility(View.VISIBLE);
        fragemnt_Done.setVisibility(View.GONE);
        fragement_icon.setImageResource(R.drawable.ic_share_black);
        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        mTitle.setText(meet_);

        name = view.findViewById(R.id.name);
        mobile = view.findViewById(R.id.mobile);
        purpose = view.findViewById(R.id.purpose);
        visit_date = view.findViewById(R.id.visit_date);
        uidNumber = view.findViewById(R.id.uidNumber);
        visiting = view.findViewById(R.id.visiting);
        site_name_ = view.findViewById(R.id.site_name);
        scanImage = view.findViewById(R.id.scanImage);
        main_layout = view.findViewById(R.id.main_layout);

        // no_of_visitore must hold a decimal integer, or parseInt throws. A count of 3 shows the
        // name followed by " +2", the visitors beyond the named one, while a count of 1 or less
        // shows the name alone.
        if(Integer.parseInt(no_of_visitore)>1){
            name.setText(name_+" +"+(Integer.parseInt(no_of_visitore)-1));
        }else{
            name.setText(name_);
        }

        mobile.setText(mobile_);
        purpose.setText(purpose_);
        visit_date.setText(date_of_visit_);
        uidNumber.setText(unique_id);
        visiting.setText("Visiting: "+meet_);
        site_name_.setText("Site Name: "+site_name);

        // qr_image is the load model. The default image is shown while loading and again if
        // loading fails, and DiskCacheStrategy.ALL caches both the source and the transformed
        // result on disk.
        Glide
                .with(getActivity())
                .load(qr_image)
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .dontAnimate()
                .listener(new RequestListener<String, GlideDrawable>() {
                    // Returning false from both callbacks lets Glide go on to put the error
                    // drawable or the loaded image into the target itself.
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(scanImage);

        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoBackToPreviousFragment();
            }
        });

        fragement_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new task because an AsyncTask instance can be executed only
                // once.
                new ShareImage(main_layout).execute();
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

    /**
     * Restores the main toolbar before popping, so the previous screen comes back with its own
     * header. With an empty back stack only the toolbars change. Any exception is swallowed.
     */
    private void GoBackToPreviousFragment() {
        try {
            mFragemnt_tool.setVisibility(View.GONE);
            mToolbar.setVisibility(View.VISIBLE);
            if (getFragmentManager().getBackStackEntryCount() != 0) {
                getFragmentManager().popBackStack();
            }
        } catch (Exception ignored) {
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Writes the bitmap to a new temp file and then shares it. FileProvider turns the file into a
     * content URI under the authority "package name + .provider", which must match a provider in
     * the manifest whose paths cover this directory. If the file cannot be created the method
     * returns quietly, and later exceptions are swallowed too, so the caller gets no signal of
     * failure.
     */
    public void shareBitmap(Bitmap bitmap, String fileName, Activity activity) {
        try {
            File file = null;
            try {
                file = createImageFile();
            } catch (IOException e) {
                return;
            }
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            file.setReadable(true, false);
            final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/png");
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Creates an empty, uniquely named file in the app's external Pictures directory.
     * createTempFile puts random digits between the IMG_<date>_<time>_ prefix and the .png suffix,
     * so two shares in the same second still get different files. Nothing here deletes the files
     * afterwards.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".png",         /* suffix */
                storageDir      /* directory */
        );


        Uri photoURI = Uri.fromFile(image);
        return image;
    }

    /**
     * Takes the screenshot and shares it off the UI thread, with a progress dialog shown in
     * onPreExecute and hidden in onPostExecute.
     */
    private class ShareImage extends AsyncTask<String, Void, Bitmap> {
        LinearLayout image;

        public ShareImage(LinearLayout image) {
            this.image = image;
        }

        @Override
        protected void onPreExecute() {
            CustomProgress.getInstance().showProgress(getActivity(), "Please wait...", false);

        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            try {
                // A failure in either step is caught here, so the task still completes and the
                // dialog still gets hidden.
                Bitmap icon = screenShot(image);
                shareBitmap(icon, "myimage", getActivity());
                return null;
            } catch (Exception e) {
            }
            return null;
        }

        /**
         * doInBackground returns null on every path, and both branches hide the dialog, so the
         * dialog closes whether or not the share worked.
         */
        protected void onPostExecute(Bitmap result) {
            if (result != null) {
                CustomProgress.getInstance().hideProgress();
            } else {
                CustomProgress.getInstance().hideProgress();
            }
        }
    }

    /**
     * Draws the view's current contents into an ARGB_8888 bitmap of the view's laid-out size. The
     * view must already be laid out, because Bitmap.createBitmap throws IllegalArgumentException
     * for a width or height of zero. At 4 bytes per pixel, a 1080 by 1920 layout needs about 8.3
     * million bytes.
     */
    public Bitmap screenShot(View view) {
        Bitmap bitmap = null;
        bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
