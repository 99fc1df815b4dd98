/*
 * Shows the teachers a student can chat with as a two-column grid and opens a one-to-one chat with
 * the chosen one. onCreate reads the title and ids from the launching intent, attaches the adapter
 * to chatModelLists, sets up the header and calls hitApi. hitApi sends an authenticated GET
 * through the app's Volley queue and returns at once. On success the adapter's setArray clears and
 * refills chatModelLists itself, because the adapter keeps that same list object, so the positions
 * the touch listener receives index the items on screen. Tapping a row passes the student, class
 * and branch ids plus the teacher's id to OneToChatActivity.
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
import com.torrovo.playfulminds.myapplication.Project.Adapter.ChatParentTeacherListAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.ClassTeacherListModel;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.TeacherModel;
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

public class SelectParentTeacherList extends AppCompatActivity implements View.OnClickListener {
    RecyclerView mRecyclerView;
    /**
     * Filled from intent extras in onCreate; each stays null when its extra is absent. receiverId
     * is never assigned in this class, so it is null when handed to the adapter.
     */
    String studentId, class_id, branch_id, title, receiverId;
    /**
     * Backing list shared with studentListAdapters; it changes only through the adapter's
     * setArray, and the row click handler reads from it by position.
     */
    private ArrayList<ClassTeacherListModel> chatModelLists = new ArrayList<>();
    private ChatParentTeacherListAdapter studentListAdapters;
    private SessionManagerPlayfulMinds sessionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_chat_class_layout);
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            studentId = getIntent().getStringExtra("studentId");
            class_id = getIntent().getStringExtra("class_id");
            branch_id = getIntent().getStringExtra("branch_id");
        }
        sessionManager = SessionManagerPlayfulMinds.getInstance(this);
        mRecyclerView = findViewById(R.id.recyler);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter ignores its third argument, so passing receiverId has no effect on what is
        // shown.
        studentListAdapters = new ChatParentTeacherListAdapter(this, chatModelLists, receiverId);
        mRecyclerView.setAdapter(studentListAdapters);
        getHeaderDetail();
        // Runs after the adapter is attached so the response can refill it; until then the grid is
        // empty.
        hitApi();
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position comes from the grid, which mirrors chatModelLists because both
                // refer to the same list.
                ClassTeacherListModel mObject = chatModelLists.get(position);
                Intent intent = new Intent(SelectParentTeacherList.this, OneToChatActivity.class);
                intent.putExtra("title", mObject.getFirstName());
                intent.putExtra("studentId", studentId);
                intent.putExtra("class_id", class_id);
                intent.putExtra("senderId", sessionManager.getUSER_ID());
                // The teacher's id is sent both as receiverId and as send_to; the empty-string
                // prefix makes it a String extra whatever type getId returns.
                intent.putExtra("receiverId", "" + mObject.getId());
                intent.putExtra("branch_id", branch_id);
                intent.putExtra("send_to", "" + mObject.getId());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    private void getHeaderDetail() {
        TextView title_ = findViewById(R.id.title);
        title_.setText("Select Teacher");
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(this);
    }


    protected void cancelProgressDialog() {
        CustomProgress.getInstance().hideProgress();
    }

    private void showProgressDialog() {
        CustomProgress.getInstance().showProgress(SelectParentTeacherList.this, "Please wait...", false);
    }

    public void hitApi() {
        // Shown before queueing; both the success and the error callbacks hide it, so every
        // finished request clears it.
        showProgressDialog();

        // Relative path with the student id appended as is; a null studentId becomes the text null
        // in the query.
        String URL = "chat/teachers?student_id=" + studentId;
        NetworkCustomRequest request = new NetworkCustomRequest(Request.Method.GET, URL, TeacherModel.class, new Response.Listener<TeacherModel>() {
            @Override
            public void onResponse(TeacherModel response) {
                cancelProgressDialog();
                // A null body or a false result flag leaves the current list untouched and only
                // shows a toast.
                if (response != null && response.getResult()) {
                    ArrayList<ClassTeacherListModel> list = response.getClassTeacherList();
                    studentListAdapters.setArray(list);
                } else {
                    CommonUtils.Toast(SelectParentTeacherList.this, "Record not found");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelProgressDialog();
                CommonUtils.Toast(SelectParentTeacherList.this, "Unable to load teachers, please try again");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                FCMSessionManager mSession = new FCMSessionManager(SelectParentTeacherList.this);
                headers.put("Authorization", sessionManager.getTOKEN());
                headers.put("deviceType", "android");
                headers.put("fcmToken", mSession.getDeviceToken());
                // Build.SERIAL is sent as the device identifier alongside the push token.
                headers.put("deviceToken", Build.SERIAL);
                headers.put("activeSchool", sessionManager.getACTIVE_SCHOOL());
                headers.put("activeBranch", sessionManager.getACTIVE_BRANCH());
                headers.put("activeRole", sessionManager.getACTIVE_ROLE());
                headers.put("activeRoleId", sessionManager.getACTIVE_ROLE_ID());
                headers.put("currentAcademicYear", sessionManager.getCURRENT_ACADEMIC());
                return headers;
            }
        };
        // Queued on the shared application queue; results arrive later through the listeners
        // above.
        UnifyApplication.getInstance().addToRequestQueue(request);

    }

    @Override
    public void onClick(View view) {
        // Only the back arrow registered in getHeaderDetail uses this listener, and it closes the
        // screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

        }
    }
}
