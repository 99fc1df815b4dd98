/*
 * Lists the guardians of one student so the user can start a chat with one of them. onCreate reads
 * the title, student and class ids from the launching intent and chooses the branch id by active
 * role. It then loads the list once through hitApi, a GET to "chat/guardians" for that student.
 * Tapping a guardian opens OneToChatActivity with the logged-in user as sender and the guardian's
 * id as both receiver and send_to, along with the stored student, class and branch ids.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity.chat;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torrovo.playfulminds.myapplication.Project.Adapter.ChatParentListAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.ParentListModel;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.ParentModel;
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

public class ChatParentListActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView mRecyclerView;
    /**
     * The adapter is built over this list, and the click handler indexes into it by the reported
     * position.
     */
    private ArrayList<ParentListModel> chatModelLists = new ArrayList<>();
    private ChatParentListAdapter studentListAdapters;
    private SessionManagerPlayfulMinds sessionManager;
    /**
     * These ids are filled in onCreate from the intent or the session and are passed unchanged to
     * each chat opened from this screen.
     */
    String title, studentId, receiverId, class_id, branch_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_chat_class_layout);
        sessionManager = SessionManagerPlayfulMinds.getInstance(this);
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            studentId = getIntent().getStringExtra("studentId");
            class_id = getIntent().getStringExtra("class_id");
            // Role ids "1" to "8" take branch_id from the intent extra. Any other role, for
            // example "13", uses the session's active branch.
            if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("1") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("2") ||
                    sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("3") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("4") ||
                    sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("5") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("6") ||
                    sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("7") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("8")) {
                branch_id = getIntent().getStringExtra("branch_id");
            } else {
                branch_id = sessionManager.getACTIVE_BRANCH();
            }
        }

        mRecyclerView = (RecyclerView) findViewById(R.id.recyler);

        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(this);
        linearlayoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        // A default vertical LinearLayoutManager that is not reversed, so guardians appear in the
        // order the server sends them.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        studentListAdapters = new ChatParentListAdapter(this, chatModelLists, receiverId);
        mRecyclerView.setAdapter(studentListAdapters);
        getHeaderDetail();
        // The list is loaded once per creation. Unlike the chat list, returning to this screen
        // does not reload it.
        hitApi();

        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, mRecyclerView, new RecyclerTouchListener.ClickListener() {
            public void onClick(View view, int position) {
                ParentListModel selectClassModel = chatModelLists.get(position);
                Intent intent = new Intent(ChatParentListActivity.this, OneToChatActivity.class);
                intent.putExtra("title", selectClassModel.getFullName());
                // The sender is always the logged-in user from the session, not a value carried in
                // the intent.
                intent.putExtra("senderId", sessionManager.getUSER_ID());
                // Concatenating with "" turns the guardian id into a String extra. The same value
                // is sent as receiverId and send_to.
                intent.putExtra("receiverId", "" + selectClassModel.getId());
                intent.putExtra("studentId", studentId);
                intent.putExtra("class_id", class_id);
                intent.putExtra("branch_id", branch_id);
                intent.putExtra("send_to", "" + selectClassModel.getId());
                startActivity(intent);
            }

            public void onLongClick(View view, int position) {
            }
        }));

    }

    private void getHeaderDetail() {
        TextView titleName = (TextView) findViewById(R.id.title);
        titleName.setText(title);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
    }

    protected void cancelProgressDialog() {
        //Here you can dismiss the progress dialog
        CustomProgress.getInstance().hideProgress();
    }

    private void showProgressDialog() {
        //show progress dialog
        CustomProgress.getInstance().showProgress(this, "Please wait...", false);
    }

    public void hitApi() {
        showProgressDialog();

        // studentId is appended to the query string as given. If the intent carried no such extra,
        // Java string concatenation appends the text "null".
        String BASE_URL = "chat/guardians?student_id=" + studentId;

        NetworkCustomRequest reqst = new NetworkCustomRequest(Request.Method.GET, BASE_URL, ParentModel.class, new Response.Listener<ParentModel>() {
            @Override
            public void onResponse(ParentModel response) {
                cancelProgressDialog();
                // A null response or a false result shows a toast and leaves the adapter's current
                // rows as they are.
                if (response != null && response.getResult()) {
                    ArrayList<ParentListModel> list = response.getGuardianList();
                    studentListAdapters.setArray(list);
                } else {
                    CommonUtils.Toast(ChatParentListActivity.this, "Record not found");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the dialog is closed and a message is shown.
                cancelProgressDialog();
                CommonUtils.Toast(ChatParentListActivity.this, "Unable to load parents, please try again");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The headers are rebuilt from the session for each request, the same set the chat
                // list screen sends.
                HashMap<String, String> params = new HashMap<>();
                FCMSessionManager fcmSessionManager = new FCMSessionManager(ChatParentListActivity.this);
                params.put("Authorization", sessionManager.getTOKEN());
                params.put("deviceType", "android");
                params.put("fcmToken", fcmSessionManager.getDeviceToken());
                params.put("deviceToken", Build.SERIAL);
                params.put("activeSchool", sessionManager.getACTIVE_SCHOOL());
                params.put("activeBranch", sessionManager.getACTIVE_BRANCH());
                params.put("activeRole", sessionManager.getACTIVE_ROLE());
                params.put("activeRoleId", sessionManager.getACTIVE_ROLE_ID());
                params.put("currentAcademicYear", sessionManager.getCURRENT_ACADEMIC());
                return params;
            }
        };
        // The request is asynchronous, and the list fills in only when the listener runs on the
        // main thread.
        UnifyApplication.getInstance().addToRequestQueue(reqst);
    }


    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, and clicks from any other view id
        // fall through the switch.
        int id = v.getId();
        switch (id) {
            case R.id.back:
                finish();
                break;
        }
    }
}
