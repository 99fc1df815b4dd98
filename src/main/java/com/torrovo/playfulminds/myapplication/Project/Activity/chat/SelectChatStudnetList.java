/*
 * Lists the students of one class in a two-column grid and opens ChatParentListActivity for the
 * student the user taps. onCreate first obtains the session, because the active role decides
 * whether the branch comes from the intent or from the session. It then builds the grid and calls
 * hitApi. hitApi queries student/list with that branch and the class id, and a successful reply
 * replaces the adapter's contents through setArray. This activity manages its own ProgressDialog
 * field, which showProgressDialog creates and cancelProgressDialog dismisses.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity.chat;

import android.app.ProgressDialog;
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
import com.torrovo.playfulminds.myapplication.Project.Adapter.ChatStudentListAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.ChatStudentListModel;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.ChatStudentModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.FCMSessionManager;
import com.torrovo.playfulminds.myapplication.Project.Utils.NetworkCustomRequest;
import com.torrovo.playfulminds.myapplication.Project.Utils.RecyclerTouchListener;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.UnifyApplication;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectChatStudnetList extends AppCompatActivity implements View.OnClickListener  {
    RecyclerView mRecyclerView;
    private SessionManagerPlayfulMinds sessionManager;
    private ArrayList<ChatStudentListModel> chatModelLists = new ArrayList<>();
    private ChatStudentListAdapter studentListAdapters;
    String title;
    String receiverId;
    /**
     * Read as an int extra, so callers must put an int under class_id; when the key is missing or
     * holds another type, Android returns the default 0.
     */
    int class_id;
    /**
     * Chosen once in onCreate by role, then used both in the request URL and in the extra passed
     * to the next screen.
     */
    String branch_id;
    /**
     * Holds the dialog from the most recent showProgressDialog call; it stays null if building the
     * dialog failed before the assignment.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_chat_class_layout);
        // Must come before the intent block, since the role test below reads the active role id
        // from the session.
        sessionManager = SessionManagerPlayfulMinds.getInstance(this);
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            class_id = getIntent().getIntExtra("class_id", 0);
            // Roles 1-8 use the branch passed in; other roles use their active branch
            if(sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("1") ||
                    sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("2") ||
                    sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("3") ||
                    sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("4") ||
                    sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("5") ||
                    sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("6") ||
                    sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("7") ||
                    sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("8")){
                branch_id=getIntent().getStringExtra("branch_id");
            }else{
                branch_id=sessionManager.getACTIVE_BRANCH();
            }
        }
        mRecyclerView = (RecyclerView) findViewById(R.id.recyler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // Students appear two per row through the grid manager.
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        studentListAdapters = new ChatStudentListAdapter(this, chatModelLists,receiverId);
        mRecyclerView.setAdapter(studentListAdapters);
        getHeaderDetail();
        hitApi();
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // position indexes chatModelLists, the list the adapter was built with.
                ChatStudentListModel item = chatModelLists.get(position);
                Intent intent=new Intent(SelectChatStudnetList.this,ChatParentListActivity.class);
                intent.putExtra("title",item.getFullName());
                intent.putExtra("studentId",item.getId());
                intent.putExtra("class_id",item.getClassId());
                // Forwards the branch chosen in onCreate, not one taken from the student record,
                // alongside the student's full name, id and class id.
                intent.putExtra("branch_id",branch_id);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }
    private void getHeaderDetail() {
        ((TextView) findViewById(R.id.title)).setText("Student List");
        ((ImageView) findViewById(R.id.back)).setOnClickListener(this);

    }

    protected void cancelProgressDialog(){
        // The null check covers the case where showProgressDialog failed before assigning the
        // field.
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
    }

    private   void showProgressDialog() {
        // Any failure while building or showing the dialog is swallowed, so hitApi still sends the
        // request below.
        try {
            // The themed constructor is used from Honeycomb on; older versions get the default
            // dialog style.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            }else{
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {

        }
    }
    public void hitApi(){
        showProgressDialog();
        // Values are joined in as plain text. For example, branch 12 and class 3 give
        // student/list?branch_id=12&class_id=3, and a null branch appears as the text null.
        String  url = "student/list?branch_id="+branch_id+"&class_id="+class_id;
        NetworkCustomRequest jsonObjReq = new NetworkCustomRequest(Request.Method.GET, url, ChatStudentModel.class,
                new Response.Listener<ChatStudentModel>() {
                    @Override
                    public void onResponse(ChatStudentModel response) {
                        cancelProgressDialog();
                        // A null body or a false result shows "Record not found" and keeps
                        // whatever the grid already held.
                        if(response!=null&&response.getResult()) {
                            ArrayList<ChatStudentListModel> temp = response.getStudentList();
                            studentListAdapters.setArray(temp);
                        }else{
                            CommonUtils.Toast(SelectChatStudnetList.this,"Record not found");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        cancelProgressDialog();
                        CommonUtils.Toast(SelectChatStudnetList.this, "Unable to load students, please try again");
                    }
                }) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Built when Volley sends the request, from the token, the FCM and device
                // identifiers, and the session's active school, branch, role and academic year.
                // activeBranch always comes from the session, even when the query uses the branch
                // from the intent.
                Map<String, String> headers = new HashMap<String, String>();
                FCMSessionManager fcmSessionManager = new FCMSessionManager(SelectChatStudnetList.this);
                headers.put("Authorization", sessionManager.getTOKEN());
                headers.put("deviceType", "android");
                headers.put("fcmToken", fcmSessionManager.getDeviceToken());
                headers.put("deviceToken", Build.SERIAL);
                headers.put("activeSchool", sessionManager.getACTIVE_SCHOOL());
                headers.put("activeBranch", sessionManager.getACTIVE_BRANCH());
                headers.put("activeRole", sessionManager.getACTIVE_ROLE());
                headers.put("activeRoleId", sessionManager.getACTIVE_ROLE_ID());
                headers.put("currentAcademicYear", sessionManager.getCURRENT_ACADEMIC());
                return headers;
            }

        };
        // Queued on the application-wide queue; hitApi returns at once and the listeners above
        // finish the flow.
        UnifyApplication.getInstance().addToRequestQueue(jsonObjReq);
    }


    @Override
    public void onClick(View v) {
        // Only the back arrow triggers an action, and it closes this screen.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
