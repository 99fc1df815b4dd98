/*
 * Shows the school sites open to the signed-in user as a vertical list, and opens SelectChatClass
 * for the site the user taps. onCreate reads the intent extras, wires the RecyclerView to
 * SiteListChatAdapter backed by chatModelLists, sets the header and then calls hitApi. hitApi
 * sends a GET to active-school-branch, and a successful reply fills the adapter through setArray.
 * Every request carries the session and device headers built in getHeaders. A progress indicator
 * stays up from the call until the success listener or the error listener runs.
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
import com.torrovo.playfulminds.myapplication.Project.Adapter.SiteListChatAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.BranchListModel;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.BranchModel;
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

public class SelectChatSite extends AppCompatActivity implements View.OnClickListener {
    RecyclerView mRecyclerView;
    private SessionManagerPlayfulMinds sessionManager;
    /**
     * Backing list handed to the adapter; the tap handler reads from this same list by row
     * position.
     */
    private ArrayList<BranchListModel> chatModelLists = new ArrayList<>();
    private SiteListChatAdapter siteListChatAdapter;
    String title;
    String senderId;
    String receiverId;
    String studentId;
    String class_id,branch_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_chat_class_layout);
        // Extras are read before the adapter is built because receiverId goes into its
        // constructor; any extra absent from the intent stays null.
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            senderId=getIntent().getStringExtra("senderId");
            receiverId=getIntent().getStringExtra("receiverId");
            studentId=getIntent().getStringExtra("studentId");
            class_id=getIntent().getStringExtra("class_id");
            branch_id=getIntent().getStringExtra("branch_id");
        }
        sessionManager = SessionManagerPlayfulMinds.getInstance(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // receiverId is passed exactly as read from the intent and is null when the caller did not
        // supply it.
        siteListChatAdapter = new SiteListChatAdapter(this, chatModelLists,receiverId);
        mRecyclerView.setAdapter(siteListChatAdapter);
        // The adapter is attached before hitApi so the asynchronous reply has a view to fill; the
        // list stays empty until then.
        getHeaderDetail();
        hitApi();
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Only the tapped item's school name and school id travel on; the sender,
                // receiver, student and class extras read in onCreate are not forwarded.
                BranchListModel item = chatModelLists.get(position);
                Intent intent=new Intent(SelectChatSite.this,SelectChatClass.class);
                intent.putExtra("title",item.getSchoolName());
                intent.putExtra("branch_id",item.getSchoolId());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }
    /**
     * Sets the fixed header text and routes the back arrow to this activity's onClick.
     */
    private void getHeaderDetail() {
        ((TextView) findViewById(R.id.title)).setText("Select Site");
        ((ImageView) findViewById(R.id.back)).setOnClickListener(this);
    }
    protected void cancelProgressDialog(){
        CustomProgress.getInstance().hideProgress();
    }

    /**
     * Shows the shared CustomProgress indicator; cancelProgressDialog hides it through the same
     * instance, and whichever listener runs calls it.
     */
    private  void showProgressDialog() {
        CustomProgress.getInstance().showProgress(this,"Please wait...",false);
    }
    public void hitApi(){
        showProgressDialog();
        // Only a relative path is given here; the reply body is parsed into BranchModel before it
        // reaches onResponse.
        NetworkCustomRequest jsonObjReq = new NetworkCustomRequest(Request.Method.GET, "active-school-branch", BranchModel.class,
                new Response.Listener<BranchModel>() {
                    @Override
                    public void onResponse(BranchModel response) {
                        cancelProgressDialog();
                        // A null body and a false result both lead to the "Record not found" toast
                        // and leave the list as it was.
                        if(response!=null&&response.getResult()) {
                            ArrayList<BranchListModel> temp = response.getBranchList();
                            siteListChatAdapter.setArray(temp);
                        }else{
                            CommonUtils.Toast(SelectChatSite.this,"Record not found");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        cancelProgressDialog();
                        CommonUtils.Toast(SelectChatSite.this, "Unable to load sites, please try again");
                    }
                }) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley asks for these headers when it sends the request, so the session values
                // are read then. A fresh FCMSessionManager supplies the FCM token each time, and
                // Build.SERIAL is sent as deviceToken.
                Map<String, String> headers = new HashMap<String, String>();
                FCMSessionManager fcmSessionManager = new FCMSessionManager(SelectChatSite.this);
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
        // Queued on the application-wide request queue, so hitApi returns at once and the result
        // arrives later through the listeners above.
        UnifyApplication.getInstance().addToRequestQueue(jsonObjReq);
    }
    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; finish closes this screen and returns to whichever
        // activity started it.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
