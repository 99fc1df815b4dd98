/*
 * Takes an email, checks connectivity and format, then sends a forgot-password request through
 * WebServiceCallHelper with request tag 1. The reply comes back through the ServiceCallback
 * methods: a true result opens a dialog whose OK button logs the user out through the session
 * manager, and a false result or an error shows the message in a plain dialog. Key events on the
 * email field hide the soft keyboard.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovo.playfulminds.myapplication.Project.Model.CommonResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.ForgotPasswordRequest;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener, ObserverCallBack.ServiceCallback {
    @BindView(R.id.etUserName)
    EditText etUserName;

    @BindView(R.id.submit)
    Button btnSubmit;

    @BindView(R.id.back)
    ImageView back;
    /**
     * Obtained once in onCreate; used only by the success dialog's OK handler.
     */
    private SessionManagerPlayfulMinds sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
       ButterKnife.bind(this);
        sessionManager = SessionManagerPlayfulMinds.getInstance(getApplicationContext());
        btnSubmit.setOnClickListener(this);
        back.setOnClickListener(this);
        etUserName.setOnKeyListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // Connectivity is checked before validation, so offline users see the network
                // dialog even with an empty field.
                if (isOnline()) {
                    if (validateSignInFields()) {
                        callApiForgotPassword();
                    }
                } else {
                    noNetworkDialog();
                }
                break;
            case R.id.back:
                finish();
                break;
        }

    }

    /**
     * Returns false after showing a dialog for an empty or badly formed email. It validates the
     * untrimmed text, so surrounding spaces fail the pattern.
     */
    public boolean validateSignInFields() {
        String mEmail = etUserName.getText().toString();
        if (mEmail.length() == 0) {
            if (mEmail.length() == 0) {
                SingaltonUtill.getInstance().showDialog("Enter Email", this, "");
                return false;
            }
        } else if (!mEmail.matches("[a-zA-Z0-9+._%-+]{1,256}@[a-zA-Z0-9][a-zA-Z0-9-]{0,64}" + "(\\.[a-zA-Z0-9][a-zA-Z0-9-]{0,25})+")) {
            SingaltonUtill.getInstance().showDialog("Enter a Valid Email", this, "");
            return false;
        }
        return true;
    }

    @Override
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Any key event on the email field hides the keyboard. Returning false leaves the key
        // unconsumed, so typing still reaches the field.
        if (v == etUserName) {
            hideSoftKeyboard(this);
        }
        return false;
    }

    public void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        // Uses the focused view's window token, so it needs a focused view to act on.
        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);


    }

    private void callApiForgotPassword() {
        // A second connectivity test, this time through ConnectionUtils; when it fails, a
        // server-error toast is shown instead of a dialog.
        if (ConnectionUtils.isNetworkAvailable(ForgotPasswordActivity.this)) {
            ObserverCallBack<CommonResponseModel> observerCallback = new ObserverCallBack<CommonResponseModel>(ForgotPasswordActivity.this);
            observerCallback.setLoading(true);
            observerCallback.setListener(this);
            // Tag 1 is the only value onSuccess handles; it must match the check there.
            observerCallback.setRequestTag(1);
            ForgotPasswordRequest forgotPasswordRequest = new ForgotPasswordRequest();
            // The request gets the trimmed text, while validation saw it untrimmed.
            forgotPasswordRequest.email = etUserName.getText().toString().trim();
            WebServiceCallHelper.callWebServiceforgotPassword(observerCallback, forgotPasswordRequest, ForgotPasswordActivity.this);
        } else {
            CommonUtils.showToast(ForgotPasswordActivity.this, getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object response, int requestTag) {
        if (requestTag == 1) {  //forgot Password
            try {
                // Any failure in this block, such as a reply of another type, is caught and
                // ignored, so the user sees no dialog.
                CommonResponseModel commonResponse = (CommonResponseModel) response;
                if (commonResponse.getResult()) {
                    showSuccessfullDialog(commonResponse.getMessage());
                } else {
                    SingaltonUtill.getInstance().showDialog(commonResponse.getMessage(), this, "");
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onError(String error, Throwable throwable) {
        // Network and server failures show the supplied error text directly.
        SingaltonUtill.getInstance().showDialog(error, this, "");
    }

    public void showSuccessfullDialog(String message) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        // An empty message leaves the dialog with only the OK button.
        if (!message.equalsIgnoreCase("")) {
            builder1.setMessage(message);
        }
        // Not cancelable, so OK is the only way to dismiss it and the logout always runs.
        builder1.setCancelable(false);
        builder1.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Logout comes before dismissal.
                        sessionManager.logoutUser();
                        dialog.dismiss();
                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }
}
