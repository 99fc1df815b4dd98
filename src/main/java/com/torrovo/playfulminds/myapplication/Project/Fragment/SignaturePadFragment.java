/*
 * A signature screen that submits a consent-form decision. The action and form arrive as fragment
 * arguments; onCreateView adds a drawing pad, shows the reason field only for a rejection and
 * turns the shared header's Done button into Submit. Submit checks the signature, the reason and
 * connectivity, then writes the drawing to a cache-dir PNG and uploads it with request tag 1. The
 * success and error callbacks delete that file and show the server's message, and only a true
 * result leaves the screen. If leaving throws, mPendingGoBack defers it to the next onResume.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import static com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper.getRequestBodyForString;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovo.playfulminds.myapplication.Project.Model.CommonResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.concentform.ConsentFormList;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A parent signs a consent form to approve or reject it (action "approve" or "reject", from
 * ConcentDetailFragment); a rejection also needs a reason. The signature is sent as a PNG file to
 * consent-form/accept-reject with the form, the child and the status (1 approved, 2 rejected).
 */
public class SignaturePadFragment extends Fragment implements ObserverCallBack.ServiceCallback {
    /**
     * Argument keys for the action string and the serialized consent form.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Only "reject" in any letter case counts as a rejection; any other value, null included, is
     * handled as an approval.
     */
    private String action;
    private ConsentFormList mConsentForm;
    private Toolbar mToolbar;
    private TextView mTitle, fragemnt_Done, fragemnt_select_category;
    private RelativeLayout mFragmentBack, mFragemnt_tool;
    ImageView fragement_icon;
    SignatureView signatureView;
    EditText reject_reason;
    /**
     * The PNG written for the latest submission, kept so it can be deleted when the request ends
     * or before a new one is written.
     */
    private File mSignatureFile;
    /**
     * Set when removing this fragment threw; onResume retries the exit.
     */
    private boolean mPendingGoBack;

    public SignaturePadFragment() {
        // Required empty public constructor
    }

    /**
     * Storing both values in the arguments bundle lets them be read back in onCreate after the
     * system re-creates the fragment.
     */
    public static SignaturePadFragment newInstance(String action, ConsentFormList consentForm) {
        SignaturePadFragment fragment = new SignaturePadFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, action);
        args.putSerializable(ARG_PARAM2, consentForm);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both fields stay null, and the null action reads as an approval.
        if (getArguments() != null) {
            action = getArguments().getString(ARG_PARAM1);
            mConsentForm = (ConsentFormList) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signature_pad, container, false);
        // The pad is built in code and fills the FrameLayout from the layout.
        signatureView = new SignatureView(getActivity());
        ((FrameLayout) view.findViewById(R.id.signature_pad)).addView(signatureView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        reject_reason = (EditText) view.findViewById(R.id.reject_reason);
        reject_reason.setVisibility(isReject() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.clear_signature).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signatureView.clear();
            }
        });
        getHeaderDetail();
        return view;
    }

    private boolean isReject() {
        // Calling equalsIgnoreCase on the literal means a null action gives false rather than an
        // exception.
        return "reject".equalsIgnoreCase(action);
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
        fragement_icon.setVisibility(View.GONE);
        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        mTitle.setText(isReject() ? "Reject" : "Approve");
        fragemnt_Done.setVisibility(View.VISIBLE);
        fragemnt_Done.setText("Submit");
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoBackToPreviousFragment();
            }
        });
        // The checks run in order and stop at the first failure: no stroke, then an empty or
        // whitespace-only reason when rejecting, then no connection.
        fragemnt_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!signatureView.signed) {
                    Toast.makeText(getActivity(), "Please sign", Toast.LENGTH_SHORT).show();
                } else if (isReject() && reject_reason.getText().toString().trim().equals("")) {
                    Toast.makeText(getActivity(), "Enter reason for rejection", Toast.LENGTH_SHORT).show();
                } else if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                    callApiAcceptReject();
                } else {
                    SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                }
            }
        });
    }

    private void callApiAcceptReject() {
        // Only one signature file is tracked at a time, so any earlier one is removed before its
        // reference is overwritten.
        deleteSignatureFile();
        // The millisecond timestamp gives each submission its own file name in the cache
        // directory.
        File file = new File(getActivity().getCacheDir(), "signature_" + System.currentTimeMillis() + ".png");
        mSignatureFile = file;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            signatureView.getSignature().compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (Exception e) {
            deleteSignatureFile();
            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The part is sent under the form field "file". The request body reads the file's bytes
        // from disk when it is sent, which is why the file is deleted only in the callbacks.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack<CommonResponseModel> callBack = new ObserverCallBack<>(getActivity());
            callBack.setLoading(true);
            callBack.setListener(this);
            callBack.setRequestTag(1);
            // Arguments after the file part: student id, form id, status ("1" approve, "2"
            // reject), then the typed reason for a rejection or an empty string for an approval.
            WebServiceCallHelper.callWebServiceupdateConcentApproveReject(callBack, body,
                    getRequestBodyForString(String.valueOf(mConsentForm.getStudentId())),
                    getRequestBodyForString(String.valueOf(mConsentForm.getId())),
                    getRequestBodyForString(isReject() ? "2" : "1"),
                    getRequestBodyForString(isReject() ? reject_reason.getText().toString() : ""), getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object successObject, int requestTag) {
        // Tag 1 is the only tag this screen sets, and it marks the accept/reject upload.
        if (requestTag == 1) {
            deleteSignatureFile();
            CommonResponseModel commonResponseModel = (CommonResponseModel) successObject;
            if (commonResponseModel != null) {
                SingaltonUtill.getInstance().showDialog(commonResponseModel.getMessage(), getActivity(), "");
                // The message dialog shows for any non-null response, but only result true closes
                // the screen; on false the user stays here and can submit again.
                if (commonResponseModel.getResult()) {
                    GoBackToPreviousFragment();
                }
            }
        }
    }

    @Override
    public void onError(String message, Throwable t) {
        // Errors carry no tag here, so any failure removes the pending file and shows the message.
        deleteSignatureFile();
        SingaltonUtill.getInstance().showDialog(message, getActivity(), "");
    }

    private void deleteSignatureFile() {
        if (mSignatureFile != null) {
            mSignatureFile.delete();
            mSignatureFile = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the retry, so a second failure sets it again rather than
        // looping.
        if (mPendingGoBack) {
            mPendingGoBack = false;
            GoBackToPreviousFragment();
        }
    }

    /**
     * The detail screen replaced itself with this one off the back stack, so this one is removed
     * before the pop brings the consent-form list back.
     */
    private void GoBackToPreviousFragment() {
        // A commit after the activity has saved its state throws IllegalStateException, which can
        // happen when the response arrives while the screen is paused.
        try {
            getFragmentManager().beginTransaction().remove(this).commit();
            // The pop happens only when the back stack has entries; with an empty stack only the
            // removal is done.
            if (getFragmentManager().getBackStackEntryCount() != 0) {
                getFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            mPendingGoBack = true;
        }
    }

    /**
     * Draws the path of the finger in black on white.
     */
    public static class SignatureView extends View {
        /**
         * Every stroke is kept in one path; moveTo on each touch-down starts a new stroke without
         * joining it to the last.
         */
        private final Path path = new Path();
        private final Paint paint = new Paint();
        /**
         * Set by any MOVE or UP, so even a bare tap (DOWN then UP at the same point) counts as
         * signed; cleared only by clear().
         */
        boolean signed = false;

        public SignatureView(Context context) {
            super(context);
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(6f);
            setBackgroundColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // getAction returns the raw value, so multi-touch actions that carry a pointer index
            // reach the default branch.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    path.lineTo(event.getX(), event.getY());
                    signed = true;
                    break;
                default:
                    // Other actions, such as cancel, leave the path unchanged and trigger no
                    // redraw.
                    return false;
            }
            invalidate();
            // Returning true for DOWN is what makes the view receive the MOVE and UP events that
            // follow.
            return true;
        }

        void clear() {
            path.reset();
            signed = false;
            invalidate();
        }

        /**
         * The signature as drawn, on white, at the pad's size.
         */
        Bitmap getSignature() {
            // createBitmap rejects zero sizes, so before layout (width or height 0) a 1×1 bitmap
            // is made instead.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // A new ARGB_8888 bitmap starts fully transparent, and the view's white background is
            // not part of it, so white is filled in before the path is drawn.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            return bitmap;
        }
    }
}
