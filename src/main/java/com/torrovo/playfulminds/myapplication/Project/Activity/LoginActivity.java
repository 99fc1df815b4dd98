/*
 * Runs the sign-in screen. It checks that an email and a password were typed and that the email
 * has a plausible shape, then sends both as a login request with request tag 1 and waits for the
 * service callback. On a successful result it copies the role, school, branch, academic year,
 * token and user details from the response into the session store, opens the timeline screen and
 * finishes itself. A failed result or a transport error is shown in a dialog. The login button and
 * the forgot-password link both check connectivity first and show the no-network dialog when
 * offline.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovo.playfulminds.myapplication.Project.Model.Request.LoginRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.loginresponse.LoginResponseModelNew;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

/**
 * Acts as its own click, key and service-callback listener, so every event on this screen is
 * routed through the methods below by view id or by request tag.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener,View.OnKeyListener,
        ObserverCallBack.ServiceCallback {
    @BindView(R.id.etUserName)
    EditText etUsername;
    @BindView(R.id.etUserPassword)
    EditText etPassword;
    @BindView(R.id.login)
    Button btnlogin;
    @BindView(R.id.tv_forgotpassword)
    TextView tv_forgotpassword;
    /**
     * Assigned in onCreate; SaveDataInSessionManger writes every login field through it.
     */
    SessionManagerPlayfulMinds session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView because it looks the annotated fields up in the
        // inflated layout; the listener calls below would hit null views if the order were
        // swapped.
        ButterKnife.bind(this);
        session = SessionManagerPlayfulMinds.getInstance(this);
        btnlogin.setOnClickListener(this);
        tv_forgotpassword.setOnClickListener(this);
        etUsername.setOnKeyListener(this);
        etPassword.setOnKeyListener(this);
    }

    /**
     * Hides the keyboard using the window token of whichever view currently has focus in the given
     * activity; onKey calls it while the username field is in use.
     */
    public void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager)  activity.getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }
    public boolean validateSignInFields() {

        String email_id = etUsername.getText().toString();
        String password = etPassword.getText().toString();

        if (email_id.length() == 0 || password.length()==0) {
            if(email_id.length()==0){
                SingaltonUtill.getInstance().showDialog("Enter Email",this,"");
                return false;
            }

            if(password.length()==0)
            {
                SingaltonUtill.getInstance().showDialog("Enter Password",this,"");
                return false;
            }

        } else if (!email_id.matches("[a-zA-Z0-9+._%-+]{1,256}@[a-zA-Z0-9][a-zA-Z0-9-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9-]{0,25})+")) {
            SingaltonUtill.getInstance().showDialog("Enter a Valid Email",this,"");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                if(isOnline()) {
                    // The keyboard is hidden and the API called only after validation passes, so
                    // an invalid form leaves the keyboard up behind the dialog.
                    if (validateSignInFields()) {
                        SingaltonUtill.getInstance().HideKeyBoard(this);
                        callApi();
                    }
                }
                else {
                    noNetworkDialog();
                }

                break;
            case R.id.tv_forgotpassword:
                if(isOnline()) {
                    Intent intent = new Intent(this, ForgotPasswordActivity.class);
                    startActivity(intent);
                }
                else {
                    noNetworkDialog();
                }
                break;
        }
    }

    /**
     * Returns false, so the event is never consumed and the field still receives the key; for the
     * username field every key event also tries to hide the keyboard.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if(view == etPassword)
        {

        }
        else if(view == etUsername)
        {
            hideSoftKeyboard(this);
        }
        return false;
    }

    /**
     * Copies the response into the session store field by field; getUser() is read for six values,
     * so a response with a true result has to carry a user object.
     */
    private void SaveDataInSessionManger(LoginResponseModelNew loginresponse)
    {
        session.setACTIVE_ROLE(loginresponse.getActiveRole());
        session.setACTIVE_ROLE_ID(String.valueOf(loginresponse.getActiveRoleId()));
        session.setACTIVE_SCHOOL(String.valueOf(loginresponse.getActiveSchool()));
        session.setACTIVE_BRANCH(loginresponse.getActiveBranch());
        session.setCURRENT_ACADEMIC(String.valueOf(loginresponse.getCurrentAcademicYear()));
        session.setTOKEN(loginresponse.getToken());
        session.setFIRST_NAME(loginresponse.getUser().getFirstName());
        session.setLAST_NAME(loginresponse.getUser().getLastName());
        session.setEMAIL(loginresponse.getUser().getEmail());
        session.setEMAIL_VERIFIED(String.valueOf(loginresponse.getUser().getEmailVerified()));
        session.setACITIVE_STATUS(String.valueOf(loginresponse.getUser().getState()));
        session.setUSER_ID(String.valueOf(loginresponse.getUser().getId()));
    }

    /*call login api*/
    private void callApi() {
        // A second connectivity check; if it fails here, a toast with the server_error string is
        // shown instead of the no-network dialog.
        if (ConnectionUtils.isNetworkAvailable(LoginActivity.this)) {
            ObserverCallBack<LoginResponseModelNew> observerCallBack = new ObserverCallBack<>(this);
            observerCallBack.setLoading(true);
            observerCallBack.setListener(this);
            // onSuccess acts only on tag 1; a response carrying any other tag is ignored there.
            observerCallBack.setRequestTag(1);
            WebServiceCallHelper.callWebServiceLogin(observerCallBack, setInfo(), LoginActivity.this);
        } else {
            CommonUtils.showToast(LoginActivity.this, getString(R.string.server_error));
        }
    }

    /*set login data to api model*/
    public LoginRequest setInfo() {
        // Sends the raw field text, untrimmed, exactly as it was validated.
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setLoginEmail(etUsername.getText().toString());
        loginRequest.setLoginPassword(etPassword.getText().toString());
        return loginRequest;
    }

    @Override
    public void onSuccess(Object response, int requestTag) {

        if (requestTag == 1) {
            final LoginResponseModelNew loginResponse = (LoginResponseModelNew) response;
            // A null response does nothing: no dialog and no navigation.
            if (loginResponse != null) {
                if (loginResponse.getResult()) {
                    SaveDataInSessionManger(loginResponse);
                    startActivity(new Intent(LoginActivity.this, TimeLineActivity.class));
                    // Finishing removes the login form from the back stack, so Back from the
                    // timeline does not return to it.
                    finish();
                } else {
                    SingaltonUtill.getInstance().showDialog(loginResponse.getMessage(), LoginActivity.this, "");
                }
            }
        }
    }

    @Override
    public void onError(String errorMessage, Throwable error) {
        // Transport failures use the same dialog as validation errors, showing the message handed
        // over by the callback.
        SingaltonUtill.getInstance().showDialog(errorMessage,LoginActivity.this,"");
    }
}
