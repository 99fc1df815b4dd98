/*
 * Lets the user type a reply to an item whose id and title arrive as the intent extras "id" and
 * "title". The title fills the toolbar, and Submit sends the id with the comment text as request
 * tag 1. An empty comment or no connection shows a dialog instead of sending. A successful result
 * shows the server message in a toast and closes the screen; a failed result or a transport error
 * shows it in a dialog and keeps the typed text for another try.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovo.playfulminds.myapplication.Project.Model.CommonResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

public class ReplyActivity extends AppCompatActivity implements ObserverCallBack.ServiceCallback {
    @BindView(R.id.comment)
    EditText comment;
    @BindView(R.id.submit)
    Button submit;
    /**
     * The back area is looked up by hand after binding instead of through an annotation; tapping
     * it only finishes the activity.
     */
    RelativeLayout img_back;
    SessionManagerPlayfulMinds sessionManager;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reply_activity);
        ButterKnife.bind(this);
        sessionManager = new SessionManagerPlayfulMinds(ReplyActivity.this);
        // If the caller passed no "title", getStringExtra returns null and the toolbar shows empty
        // text.
        mToolbarTitle.setText(getIntent().getStringExtra("title"));

        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The length is checked on the raw text, so a comment made only of spaces passes
                // and is sent.
                if (comment.getText().toString().length() == 0) {
                    SingaltonUtill.getInstance().showDialog("Enter comment", ReplyActivity.this, "");
                } else if(SingaltonUtill.getInstance().CheckInternetConnection(ReplyActivity.this)){
                    callApiReply();
                }
                else {
                    SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline",ReplyActivity.this,"");
                }
            }
        });
    }

    private void callApiReply() {
        if (ConnectionUtils.isNetworkAvailable(this)) {
            ObserverCallBack<CommonResponseModel> observerCallBack = new ObserverCallBack<>(this);
            observerCallBack.setLoading(true);
            observerCallBack.setListener(this);
            observerCallBack.setRequestTag(1);
            // The id extra is read from the intent at send time, and the comment is taken as it
            // stands when Submit is pressed.
            WebServiceCallHelper.callWebServiceAnnouncementReply(observerCallBack, getIntent().getStringExtra("id"), comment.getText().toString(), this);
        } else {
            CommonUtils.showToast(ReplyActivity.this, getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object response, int requestTag) {
        if (requestTag == 1) {
            try {
                final CommonResponseModel model = (CommonResponseModel) response;
                if (model.getResult()) {
                    // Prefixing an empty string turns the message into a String, so a null message
                    // shows as the text "null".
                    Toast.makeText(this, "" + model.getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    SingaltonUtill.getInstance().showDialog(model.getMessage(), ReplyActivity.this, "");
                }
            }catch (Exception e)
            {
            }
        }
    }

    @Override
    public void onError(String message, Throwable t) {
        SingaltonUtill.getInstance().showDialog(message, this, "");
    }
}
