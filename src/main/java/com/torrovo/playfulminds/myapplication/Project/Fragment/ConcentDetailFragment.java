/*
 * Shows the details of one consent form and lets the user act on it. newInstance stores the form
 * in the arguments and in a static field, and onCreateView binds both this layout and parts of the
 * hosting activity's toolbar, then fills them from that form. Users with active role id "13" see
 * the approval status and, while it is pending, approve and reject buttons. These lead through a
 * confirmation dialog to SignaturePadFragment. Other roles see student counts and a link to
 * ConcentFormViewResponseFragment. A PDF attachment shows an icon that opens
 * WebViewActivityToLoadPdf, and any other attachment is checked by MyTask before Glide loads it.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torrovo.playfulminds.myapplication.R;
import com.torrovo.playfulminds.myapplication.Project.Activity.WebViewActivityToLoadPdf;
import com.torrovo.playfulminds.myapplication.Project.Model.concentform.ConsentFormList;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;

import java.net.HttpURLConnection;
import java.net.URL;

public class ConcentDetailFragment extends Fragment {
    /**
     * Static, so every instance shares this one form and each newInstance call replaces it. Each
     * instance sets it again in onCreate from the form kept in its arguments, so a fragment that
     * the system restores shows its own form.
     */
    static ConsentFormList mHomeworkList1;
    private OnFragmentInteractionListener mListener;
    /**
     * These toolbar views belong to the hosting activity, not to this fragment's layout, so
     * changes to them stay after this fragment leaves unless GoBackToPreviousFragment puts them
     * back.
     */
    private RelativeLayout mFragmentBack;
    private Toolbar mToolbar;
    private RelativeLayout mFragemnt_tool;
    private TextView fragemnt_Done;
    ImageView fragement_icon;
    private TextView fragemnt_select_category;
    private TextView description;
    private TextView site;
    private TextView class_;
    private TextView date_;
    private TextView total_students;
    private TextView Accepted;
    private TextView Rejected;
    private TextView no_action;
    private TextView approve;
    private TextView reject;
    private TextView mTitle;
    private TextView view_response;
    private TextView approved_status;
    LinearLayout student_count_view;
    LinearLayout approved_reject_view;
    SessionManagerPlayfulMinds sessionManager;
    /**
     * Copied from the form in getHeaderDetail and read later by the image, PDF icon and MyTask
     * handlers.
     */
    String photo_path,file_type;
    ImageView imageView;
    ProgressBar progressbar;


    public ConcentDetailFragment() {
        // Required empty public constructor
    }

    public static ConcentDetailFragment newInstance(ConsentFormList mHomeworkList) {
        ConcentDetailFragment fragment = new ConcentDetailFragment();
        Bundle args = new Bundle();
        // The key "form" must match the one onCreate reads back.
        args.putSerializable("form", mHomeworkList);
        fragment.setArguments(args);
        mHomeworkList1 =mHomeworkList;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only fragments built through newInstance have arguments, so creating one with the empty
        // constructor leaves getArguments() null and this line throws.
        mHomeworkList1 = (ConsentFormList) getArguments().getSerializable("form");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.concent_detail_fragment, container, false);
        // All binding and listener setup happens here, once per created view, before the view is
        // returned.
        getHeaderDetail(view);
        return view;
    }

    /**
     * Looks up views from both the inflated layout and the activity. The activity must contain
     * fragemnt_add_icon, fragment_title, fragemnt_Done, img_back, fragmenttoolbar, toolbar and
     * fragemnt_select_category, or the later setVisibility calls fail on null.
     */
    private void getHeaderDetail(View view) {
        sessionManager = SessionManagerPlayfulMinds.getInstance(getActivity());
        fragement_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);
        mTitle = (TextView) getActivity().findViewById(R.id.fragment_title);
        description = (TextView) view.findViewById(R.id.description);
        site = (TextView) view.findViewById(R.id.site);
        class_ = (TextView) view.findViewById(R.id.class_);
        date_ = (TextView) view.findViewById(R.id.date_);
        view_response = (TextView) view.findViewById(R.id.view_reject_reason);
        total_students = (TextView) view.findViewById(R.id.total_students);
        Accepted = (TextView) view.findViewById(R.id.Accepted);
        Rejected = (TextView) view.findViewById(R.id.Rejected);
        no_action = (TextView) view.findViewById(R.id.no_action);
        approve = (TextView) view.findViewById(R.id.approve);
        reject= (TextView) view.findViewById(R.id.reject);
        approved_status  = (TextView) view.findViewById(R.id.status);
        imageView  = (ImageView) view.findViewById(R.id.image);
        progressbar  = (ProgressBar) view.findViewById(R.id.progressbar);
        student_count_view =  (LinearLayout) view.findViewById(R.id.student_count_view);
        approved_reject_view =(LinearLayout) view.findViewById(R.id.approved_reject_view);
        fragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        // Swaps the activity's main toolbar for the fragment toolbar. GoBackToPreviousFragment
        // reverses these two visibility changes.
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.GONE);
        fragement_icon.setVisibility(View.GONE);
        fragemnt_Done.setVisibility(View.GONE);
        // Only the image is set here. Whether the icon shows is decided later from file_type.
        fragement_icon.setImageResource(R.drawable.pdf);
        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        // Concatenating with "" turns any value, including null, into text.
        mTitle.setText(""+mHomeworkList1.getTitle());
        description.setText(mHomeworkList1.getDescription());
        site.setText(mHomeworkList1.getSiteName());
        class_.setText(mHomeworkList1.getClassName());
        date_.setText(mHomeworkList1.getCreateDate());
        // The concatenation hands setText a string, so a numeric count is shown as digits instead
        // of being looked up as a resource id.
        total_students.setText(""+mHomeworkList1.getTotalstudent());
        Accepted.setText(mHomeworkList1.getAccepted());
        Rejected.setText(mHomeworkList1.getRejected());
        no_action.setText(mHomeworkList1.getPending());
        photo_path= mHomeworkList1.getPhotoPath();
        file_type= mHomeworkList1.getFileType();
        // getACTIVE_ROLE_ID must not be null here. The role "13" branch hides the counts and picks
        // its view from getApproved_status: 0 shows the approve and reject buttons, 1 and 2 hide
        // them, and null or any other value leaves the buttons as the layout set them.
        if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("13")) {
            student_count_view.setVisibility(View.GONE);
            view_response.setVisibility(View.GONE);
            if(mHomeworkList1.getApproved_status()!= null && mHomeworkList1.getApproved_status()==0){
                approved_status.setTextColor(getActivity().getResources().getColor(R.color.pending));
                approved_status.setText("Pending");
                approved_status.setVisibility(View.VISIBLE);
                approved_reject_view.setVisibility(View.VISIBLE);
                view_response.setVisibility(View.GONE);
                view_response.setText("View Response");
            }else if(mHomeworkList1.getApproved_status()!= null && mHomeworkList1.getApproved_status()==1){
                approved_status.setTextColor(getActivity().getResources().getColor(R.color.approve));
                approved_status.setText("Approved");
                approved_status.setVisibility(View.VISIBLE);
                approved_reject_view.setVisibility(View.GONE);
                view_response.setVisibility(View.GONE);
                view_response.setText("View Response");
            }else if(mHomeworkList1.getApproved_status()!= null && mHomeworkList1.getApproved_status()==2) {
                approved_status.setTextColor(getActivity().getResources().getColor(R.color.rejected));
                approved_status.setText("Rejected");
                approved_status.setVisibility(View.VISIBLE);
                approved_reject_view.setVisibility(View.GONE);
                view_response.setVisibility(View.VISIBLE);
                view_response.setText("View Reason");
            }
            else{
                approved_status.setVisibility(View.GONE);
            }

        }else{
            // Other roles always get the "View Response" link with the counts. The click handler
            // tells the two link modes apart by this label text.
            view_response.setText("View Response");
            approved_status.setVisibility(View.GONE);
            view_response.setVisibility(View.VISIBLE);
            student_count_view.setVisibility(View.VISIBLE);
            approved_reject_view.setVisibility(View.GONE);
        }
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoBackToPreviousFragment();
            }
        });
        view_response.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is the only state the handler checks, so these strings must stay
                // identical to the ones set in getHeaderDetail.
                if(view_response.getText().toString().equalsIgnoreCase("View Reason")){
                    SingaltonUtill.getInstance().showDialog(mHomeworkList1.getReject_reason(), getActivity(), "Reason for Rejection");
                }
                else {
                    if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                        Fragment justCreatedFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                        // Checking the container's current fragment stops repeated taps from
                        // stacking a second response screen.
                        if (!(justCreatedFragment instanceof ConcentFormViewResponseFragment)) {
                            Fragment fragemnt = ConcentFormViewResponseFragment.newInstance(String.valueOf(mHomeworkList1.getId()));
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.container, fragemnt);
                            // Recorded on the back stack, so GoBackToPreviousFragment or the back
                            // key returns to this form.
                            transaction.addToBackStack(null);
                            transaction.commit();
                        }
                    } else {
                        SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                    }
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same photo_path that MyTask checks, whether or not the check
                // succeeded.
                SingaltonUtill.getInstance().SetImageTodialog(getActivity(),photo_path);
            }
        });
        // The comparison ignores case, so "PDF" also shows the icon. A null file_type hides the
        // icon and starts no image check, which leaves imageView as the layout defines it.
        if(file_type != null && file_type.equalsIgnoreCase("pdf")){
            fragement_icon.setVisibility(View.VISIBLE);
        }else{
            fragement_icon.setVisibility(View.GONE);
        }
        fragement_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),WebViewActivityToLoadPdf.class);
                intent.putExtra("url",photo_path);
                intent.putExtra("title",mHomeworkList1.getTitle());
                // The title is sent both as "title" and as "student_name".
                intent.putExtra("student_name",mHomeworkList1.getTitle());
                intent.putExtra("module","ConsentForm");
                startActivity(intent);
            }
        });
        // Only attachments that are not PDFs get the HEAD check and image load, so a PDF never
        // fills imageView.
        if(file_type != null && !file_type.equalsIgnoreCase("pdf")){
            new MyTask().execute(photo_path);
        }

        approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                   // The same word is shown in the confirmation message and passed on as the
                   // action for SignaturePadFragment.
                   ShowAlertDialog("approve");

            }
        });
        reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowAlertDialog("reject");

            }
        });

    }

    public void onButtonPressed(Uri uri) {
        // mListener is cleared in onDetach, so calls after detaching do nothing.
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

    private void GoBackToPreviousFragment() {
        // The toolbars are restored first. With an empty back stack nothing is popped, and this
        // fragment stays while the main toolbar returns. Any exception is swallowed.
        try {
            mFragemnt_tool.setVisibility(View.GONE);
            mToolbar.setVisibility(View.VISIBLE);
            if (getFragmentManager().getBackStackEntryCount() != 0) {
                getFragmentManager().popBackStack();
            }
        } catch (Exception e) {
        }
    }

    // Checks with a HEAD request that the photo exists before loading it
    private class MyTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            // Both are shown while the request runs, so a spinner appears over the image area
            // until onPostExecute or a Glide callback hides it.
            imageView.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                // Redirect following is turned off for this connection only. A redirect response
                // here is not 200, so the photo is treated as missing.
                HttpURLConnection con =
                        (HttpURLConnection) new URL(strings[0]).openConnection();
                con.setInstanceFollowRedirects(false);
                con.setRequestMethod("HEAD");
                // The connection keeps the response code after the first call, so the second call
                // sends no second request.
                System.out.println(con.getResponseCode());
                return (con.getResponseCode() == HttpURLConnection.HTTP_OK);
            } catch (Exception e) {
                // Any failure, such as a null or malformed URL or no network, counts as a missing
                // photo.
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean existsValue) {
            // The task can finish after the fragment has been detached. Returning here keeps
            // Glide.with from receiving a null activity.
            if (getActivity() == null) {
                return;
            }
            if(existsValue){
                imageView.setVisibility(View.VISIBLE);
                // The spinner stays visible until one of the listener callbacks below hides it.
                progressbar.setVisibility(View.VISIBLE);
                Glide.with(getActivity())
                        .load(photo_path)
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .dontAnimate()
                        .listener(new RequestListener<String, GlideDrawable>() {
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
                        })
                        .into(imageView);
            }else{
                // A missing or unreachable photo hides the image area entirely instead of showing
                // the default image.
                imageView.setVisibility(View.GONE);
                progressbar.setVisibility(View.GONE);
            }

        }

    }

    /**
     * One listener serves both buttons. Only the positive button with type "approve" or "reject"
     * moves on, and the negative button just closes the dialog.
     */
    private void ShowAlertDialog(final String type) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        if(type.equalsIgnoreCase("approve")){
                            openSignatureFragment("approve");
                        }else if(type.equalsIgnoreCase("reject")){
                            openSignatureFragment("reject");
                            dialog.dismiss();
                        }
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        dialog.dismiss();
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Are you sure want to " +type+"?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }
    private void openSignatureFragment(String action){
        Fragment justCreatedFragment;
         Fragment fragment;
        // The connectivity check happens before navigating, so offline users get a dialog and stay
        // on this form.
        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
            justCreatedFragment =getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
            // This guard skips the replace if a signature pad is already in the container, as with
            // a double confirmation.
            if(!(justCreatedFragment instanceof SignaturePadFragment)) {

                fragment  =SignaturePadFragment.newInstance(action,mHomeworkList1);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, fragment);
                // Unlike the response screen, this replace is not recorded on the back stack.
                transaction.commit();
            }

        } else{
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
        }

    }
}
