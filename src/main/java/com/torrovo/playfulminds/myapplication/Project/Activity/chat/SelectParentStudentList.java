/*
 * Lets a parent pick one of their children and opens SelectParentTeacherList for the child chosen.
 * The children are loaded from chat/students using the signed-in user id. onCreate reads the title
 * and class id from the intent, builds a two-column grid on ChatStudentListAdapter over
 * chatModelLists and calls hitApi. A successful reply replaces the adapter's contents through
 * setArray, and a tap forwards that child's first name, id, class and branch. Progress is shown
 * through the shared CustomProgress instance while the request is in flight.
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

public class SelectParentStudentList extends AppCompatActivity implements View.OnClickListener  {
    RecyclerView mRecyclerView;
    private SessionManagerPlayfulMinds sessionManager;
    private ArrayList<ChatStudentListModel> chatModelLists = new ArrayList<>();
    private ChatStudentListAdapter studentListAdapters;
    String title;
    String receiverId;
    /**
     * Read from the intent with a default of 0 when the key is absent or not an int.
     */
    int class_id;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_chat_class_layout);
        // The query below does not depend on these extras, since it is keyed only on the session's
        // user id.
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            class_id = getIntent().getIntExtra("class_id", 0);
        }
        // Obtained before hitApi, whose URL and headers both read the session.
        sessionManager = SessionManagerPlayfulMinds.getInstance(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter shares chatModelLists with the tap handler, which reads items from it by
        // position.
        studentListAdapters = new ChatStudentListAdapter(this, chatModelLists,receiverId);
        mRecyclerView.setAdapter(studentListAdapters);
        getHeaderDetail();
        // Runs after the adapter is attached so the reply has a view to update.
        hitApi();
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Each value sent on comes from the tapped child's own record, including its
                // branch, so the teacher list follows that child rather than the session's active
                // branch.
                ChatStudentListModel item = chatModelLists.get(position);
                Intent intent=new Intent(SelectParentStudentList.this,SelectParentTeacherList.class);
                intent.putExtra("title",item.getFirstName());
                intent.putExtra("studentId",item.getId());
                intent.putExtra("class_id",item.getClassId());
                intent.putExtra("branch_id",item.getBranchId());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }
    /**
     * Fixed header text; the back arrow is routed to onClick.
     */
    private void getHeaderDetail() {
        ((TextView) findViewById(R.id.title)).setText("Select Student");
        ((ImageView) findViewById(R.id.back)).setOnClickListener(this);
    }
    /**
     * Hides the shared indicator that showProgressDialog raised; whichever listener runs calls
     * this once per request.
     */
    protected void cancelProgressDialog(){
        CustomProgress.getInstance().hideProgress();
    }

    private  void showProgressDialog() {
        CustomProgress.getInstance().showProgress(this,"Please wait...",false);
    }
    public void hitApi(){
        showProgressDialog();
        // The parent is identified only by the stored user id; for user id 42 the path is
        // chat/students?parent_id=42.
        String  url = "chat/students?parent_id="+sessionManager.getUSER_ID();
        NetworkCustomRequest jsonObjReq = new NetworkCustomRequest(Request.Method.GET, url, ChatStudentModel.class,
                new Response.Listener<ChatStudentModel>() {
                    @Override
                    public void onResponse(ChatStudentModel response) {
                        cancelProgressDialog();
                        // A null body or a false result shows "Record not found". A network error
                        // hides the progress and shows an error message.
                        if(response!=null&&response.getResult()) {
                            // The list from the reply goes straight to setArray, replacing the
                            // grid's rows.
                            ArrayList<ChatStudentListModel> temp = response.getStudentList();
                            studentListAdapters.setArray(temp);
                        }else{
                            CommonUtils.Toast(SelectParentStudentList.this,"Record not found");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        cancelProgressDialog();
                        CommonUtils.Toast(SelectParentStudentList.this,"Unable to load students, please try again");
                    }
                }) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley asks for these headers when it sends the request, so session values are
                // read at that moment. A new FCMSessionManager supplies the FCM token each time,
                // and Build.SERIAL fills deviceToken.
                Map<String, String> headers = new HashMap<String, String>();
                FCMSessionManager fcmSessionManager = new FCMSessionManager(SelectParentStudentList.this);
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
        // Asynchronous: hitApi returns immediately and the grid stays empty until onResponse runs.
        UnifyApplication.getInstance().addToRequestQueue(jsonObjReq);
    }


    @Override
    public void onClick(View v) {
        // Back arrow only; finish returns to the activity that opened this picker.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
