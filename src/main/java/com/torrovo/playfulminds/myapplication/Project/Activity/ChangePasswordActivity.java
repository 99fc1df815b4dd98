/*
 * Lets a user change their password. A tap on the toolbar's Done button validates three text
 * fields, and if they pass, their values go as a ChangePasswordRequest through
 * WebServiceCallHelper; the reply comes back through the ServiceCallback methods onSuccess and
 * onError. ButterKnife injects the views in onCreate before initToolBar wires the listeners, and
 * that order must hold. Request tag 1 links the change-password call to its response handling. A
 * successful reply shows a non-cancelable dialog whose Ok button logs the user out through the
 * session manager, while any failure is shown in a dialog and leaves the screen open.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovo.playfulminds.myapplication.Project.Model.CommonResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.ChangePasswordRequest;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

public class ChangePasswordActivity extends AppCompatActivity implements ObserverCallBack.ServiceCallback {

    @BindView(R.id.toolbar_title)
    TextView mToolBar_title;
    @BindView(R.id.img_back)
    RelativeLayout mToolbarBack;
    @BindView(R.id.toolbar_Done)
    TextView mToolbar_Done;

    @BindView(R.id.oldPasswordLayout)
    TextInputLayout oldPasswordLayout;
    @BindView(R.id.oldPassword)
    EditText oldPassword;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.passwordLayout)
    TextInputLayout passwordLayout;
    @BindView(R.id.conformPassword)
    EditText conformPassword;
    @BindView(R.id.conformPasswordLayout)
    TextInputLayout conformPasswordLayout;

    /**
     * Set in initToolBar and used only when the success dialog's Ok button is pressed.
     */
    private SessionManagerPlayfulMinds sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Must run before initToolBar, which dereferences the bound toolbar views.
        ButterKnife.bind(this);
        initToolBar();
    }

    public void initToolBar() {
        // Fetched at setup so it is ready before any server reply can reach showSuccessfullDialog.
        sessionManager = SessionManagerPlayfulMinds.getInstance(this.getApplicationContext());
        mToolBar_title.setText("Change Password");
        mToolbarBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        mToolbar_Done.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The network call runs only when validation returns true; a failed check has
                // already shown its own dialog.
                if (validateSignInFields()) {
                    callApiChnagePassword();
                }
                }

        });
    }

    /**
     * Returns true only when all three trimmed fields are non-empty and the new and confirm values
     * are exactly equal; otherwise it shows one dialog for the first problem and returns false.
     * Because of the trim, a field holding only spaces counts as empty. Example: old "a", new
     * "Abc", confirm "abc" passes the empty checks but fails the exact comparison, so the mismatch
     * dialog appears.
     */
    public boolean validateSignInFields() {
        boolean isValidate = false;
        String oldPass = oldPassword.getText().toString().trim();
        String pass = password.getText().toString().trim();
        String confirmpass = conformPassword.getText().toString().trim();
        // Fields are checked in screen order, so when both old and new are empty, only the
        // old-password message is shown.
        if (oldPass.length() == 0 || pass.length() == 0 || confirmpass.length() == 0) {
            if (oldPass.length() == 0) {
                SingaltonUtill.getInstance().showDialog("Enter Old Password", this, "");
                return isValidate;
            } else if (pass.length() == 0) {
                SingaltonUtill.getInstance().showDialog("Enter New Password", this, "");
                return isValidate;
            } else if (confirmpass.length() == 0) {
                SingaltonUtill.getInstance().showDialog("Enter Confirm Password", this, "");
                return isValidate;
            }
        }
        if (!pass.equalsIgnoreCase("")) {
            try {
            // passwords are case-sensitive, so compare exactly
            if (!pass.equals(confirmpass)) {
                SingaltonUtill.getInstance().showDialog("New Passwords Do Not Match. Please Re-enter Passwords.", this, "");
               return isValidate;
            }
            }catch (Exception e){
            }
        }
        isValidate = true;
        return isValidate;
    }

    /**
     * Builds the request from the same trimmed text that validation checked, so leading or
     * trailing spaces never reach the server.
     */
    private void callApiChnagePassword() {
        if (ConnectionUtils.isNetworkAvailable(this)) {
            ObserverCallBack observableCall = new ObserverCallBack(this);
            observableCall.setLoading(true);
            observableCall.setListener(this);
            // Tag 1 is what onSuccess matches on; changing it here means changing it there as
            // well.
            observableCall.setRequestTag(1);
            ChangePasswordRequest mChangePassword = new ChangePasswordRequest();
            mChangePassword.old_password = oldPassword.getText().toString().trim();
            mChangePassword.newpassword = password.getText().toString().trim();
            mChangePassword.newpassword_confirmation = conformPassword.getText().toString().trim();
            WebServiceCallHelper.callWebServiceChnagePassword(observableCall, mChangePassword, this);
        } else {
            // When no network is detected, a toast with the server_error string is shown and no
            // request is sent.
            CommonUtils.showToast(this, getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object data, int requestTag) {
        if (requestTag == 1) {
            try {
                CommonResponseModel mresponse = (CommonResponseModel) data;
                // A true result means the server accepted the change; the server's message is
                // shown in both branches.
                if (mresponse.getResult()) {
                    showSuccessfullDialog(mresponse.getMessage());
                }else {
                    SingaltonUtill.getInstance().showDialog(mresponse.getMessage(), this, "");
                }
            }catch (Exception e){}
        }
    }

    @Override
    public void onError(String e, Throwable throwable) {
        // Shows the error string as it is; the throwable is not used.
        SingaltonUtill.getInstance().showDialog(e, this, "");
    }

    /**
     * With an empty message the dialog shows only its Ok button. A null msg would throw at
     * equalsIgnoreCase. Because the dialog is not cancelable, pressing Ok, which logs the user
     * out, is the only way to leave it.
     */
    public void showSuccessfullDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (!msg.equalsIgnoreCase("")) {
            builder.setMessage(msg);
        }
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Calls the session manager's logout before dismissing, so the success
                        // path always ends the current session.
                        sessionManager.logoutUser();
                        dialog.dismiss();

                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }
}
