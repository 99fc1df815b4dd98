/*
 * Lists the classes of one branch in a two-column grid and opens the student list for the class
 * that is tapped. onCreate resolves branch_id from the launching Intent, falling back to the
 * session's active branch, sets up the grid and header, then hitApi fetches the class list and
 * passes it to the adapter. A tap on a grid cell starts SelectChatStudnetList with that class's
 * name and id and the same branch_id. The request shows the shared CustomProgress dialog first and
 * hides it in both listeners.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity.chat;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torrovo.playfulminds.myapplication.Project.Adapter.ClassChatListAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.ChatClassListModel;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.SelectChatClassModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.CustomProgress;
import com.torrovo.playfulminds.myapplication.Project.Utils.FCMSessionManager;
import com.torrovo.playfulminds.myapplication.Project.Utils.NetworkCustomRequest;
import com.torrovo.playfulminds.myapplication.Project.Utils.RecyclerTouchListener;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.UnifyApplication;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectChatClass extends AppCompatActivity implements View.OnClickListener {

    private SessionManagerPlayfulMinds sessionManager;
    RecyclerView mRecyclerView;
    private ClassChatListAdapter classChatListAdapter;
    private ArrayList<ChatClassListModel> chatModelLists = new ArrayList<>();
    String title;
    /**
     * Stays "" only if there is no Intent; otherwise it takes the extra or the active branch.
     */
    String branch_id = "";
    String receiverId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_chat_class_layout);
        sessionManager = SessionManagerPlayfulMinds.getInstance(this);
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            branch_id = getIntent().getStringExtra("branch_id");
            // When the caller sent no branch, the session's active branch is used for both the
            // request and the next screen.
            if (branch_id == null)
                branch_id = sessionManager.getACTIVE_BRANCH();
        }
        mRecyclerView = (RecyclerView) findViewById(R.id.recyler);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Two cells per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        classChatListAdapter = new ClassChatListAdapter(this, chatModelLists, receiverId);
        mRecyclerView.setAdapter(classChatListAdapter);
        getHeaderDetail();
        // The request starts once the adapter is attached, so the result can be shown as soon as
        // it arrives.
        hitApi();
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Reads the tapped class from chatModelLists, the list given to the adapter's
                // constructor; the position matches the grid only while setArray fills that same
                // list.
                ChatClassListModel chatClassListModel = chatModelLists.get(position);
                Intent intent = new Intent(SelectChatClass.this, SelectChatStudnetList.class);
                intent.putExtra("title", chatClassListModel.getClassName());
                intent.putExtra("class_id", chatClassListModel.getClassId());
                // branch_id is passed on, including a fallback value, so the student list works
                // within the same branch.
                intent.putExtra("branch_id",branch_id);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    private void getHeaderDetail() {
        TextView tv_title = (TextView) findViewById(R.id.title);
        // The header always reads "Classes"; the title extra is not displayed.
        tv_title.setText("Classes");
        ImageView backBtn = (ImageView) findViewById(R.id.back);
        backBtn.setOnClickListener(this);
    }

    protected void cancelProgressDialog() {
        CustomProgress progress = CustomProgress.getInstance();
        progress.hideProgress();
    }

    private void showProgressDialog() {
        CustomProgress progress = CustomProgress.getInstance();
        progress.showProgress(this, "Please wait...", false);
    }

    public void hitApi() {
        showProgressDialog();
        // The branch id is appended as given; a null value would be sent as the text "null".
        String url = "branch/class-list?branch_id=" + branch_id;
        NetworkCustomRequest req = new NetworkCustomRequest<SelectChatClassModel>(Request.Method.GET, url,
                SelectChatClassModel.class, new Response.Listener<SelectChatClassModel>() {
            @Override
            public void onResponse(SelectChatClassModel response) {
                cancelProgressDialog();
                if (response != null && response.getResult()) {
                    ArrayList<ChatClassListModel> chatList = response.getClassList();
                    // The class list from the response replaces the grid's contents through the
                    // adapter.
                    classChatListAdapter.setArray(chatList);
                } else {
                    // Reached when the response is null or its result is false; the grid keeps
                    // whatever it showed before.
                    CommonUtils.Toast(SelectChatClass.this, "Record not found");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures hide the progress and tell the user the classes could not be loaded.
                cancelProgressDialog();
                CommonUtils.Toast(SelectChatClass.this, "Unable to load classes, please try again");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Headers are rebuilt from the current session for each request, including the FCM
                // token and Build.SERIAL as deviceToken.
                Map<String, String> headers = new HashMap<>();
                FCMSessionManager fcm = new FCMSessionManager(SelectChatClass.this);
                headers.put("Authorization", sessionManager.getTOKEN());
                headers.put("deviceType", "android");
                headers.put("fcmToken", fcm.getDeviceToken());
                headers.put("deviceToken", Build.SERIAL);
                headers.put("activeSchool", sessionManager.getACTIVE_SCHOOL());
                headers.put("activeBranch", sessionManager.getACTIVE_BRANCH());
                headers.put("activeRole", sessionManager.getACTIVE_ROLE());
                headers.put("activeRoleId", sessionManager.getACTIVE_ROLE_ID());
                headers.put("currentAcademicYear", sessionManager.getCURRENT_ACADEMIC());
                return headers;
            }
        };
        UnifyApplication.getInstance().addToRequestQueue(req);

    }

    @Override
    public void onClick(View view) {
        // Only the back button is routed here; grid taps go through the touch listener set in
        // onCreate.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

        }


    }
}
