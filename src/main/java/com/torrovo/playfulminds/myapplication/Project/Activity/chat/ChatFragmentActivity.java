/*
 * Shows the user's chat conversations in a pull-to-refresh list and opens a one-to-one chat for
 * the tapped row. onCreate builds the list, its adapter and the header, and the first load happens
 * in onResume. Both onResume and onRefresh check connectivity and then call hitApi, which sends an
 * authenticated GET to "chat/chat-list" and gives the reversed result to the adapter. The
 * swipe_refresh flag is set by onRefresh and read by showProgressDialog, so the blocking dialog is
 * skipped once the user has pulled to refresh. The header's add icon opens a different picker
 * depending on the active role id.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torrovo.playfulminds.myapplication.Project.Adapter.ChatListAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.ChatModel;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.ChatModelList;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.CustomProgress;
import com.torrovo.playfulminds.myapplication.Project.Utils.FCMSessionManager;
import com.torrovo.playfulminds.myapplication.Project.Utils.NetworkCustomRequest;
import com.torrovo.playfulminds.myapplication.Project.Utils.RecyclerTouchListener;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.Utils.UnifyApplication;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ChatFragmentActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    Context context;
    // Required vars
    RecyclerView mRecyclerView;
    /**
     * The adapter is built over this list, and the row click handler indexes into it by the
     * position the touch listener reports.
     */
    private ArrayList<ChatModelList> chatModelLists = new ArrayList<>();
    private ChatListAdapter chatListAdapter;
    private SessionManagerPlayfulMinds sessionManager;
    private TextView fragemnt_Done, mTitle;
    private RelativeLayout mFragmentBack, mFragemnt_tool;
    ImageView fragement_icon;
    private Toolbar mToolbar;
    /**
     * When true, showProgressDialog shows nothing, so only the SwipeRefreshLayout spinner signals
     * loading; onRefresh sets it.
     */
    private boolean swipe_refresh = false;
    // refresh the layout
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_announcement_list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);

        sessionManager = SessionManagerPlayfulMinds.getInstance(this);

        // Recycler view
        mRecyclerView = (RecyclerView) findViewById(R.id.recyler);

        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(this);
        linearlayoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        // Reverse layout draws position 0 at the bottom, and stacking from the end opens the list
        // scrolled to that bottom. Together with the Collections.reverse in hitApi, server order
        // [A,B,C] becomes [C,B,A] in the adapter and reads A, B, C from top to bottom.
        linearlayoutmanager.setReverseLayout(true);
        linearlayoutmanager.setStackFromEnd(true);

        mRecyclerView.setLayoutManager(linearlayoutmanager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        chatListAdapter = new ChatListAdapter(this, chatModelLists, "");
        mRecyclerView.setAdapter(chatListAdapter);
        // Has to run after setContentView, because it looks up the header views in this layout.
        getHeaderDetail();

        // click event on list item
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, mRecyclerView, new RecyclerTouchListener.ClickListener() {
            public void onClick(View view, int position) {
                // The position comes from RecyclerTouchListener, so this lookup relies on
                // chatModelLists holding the same rows the adapter is drawing.
                ChatModelList chatModelList = chatModelLists.get(position);
                Intent intent = new Intent(ChatFragmentActivity.this, OneToChatActivity.class);
                // Every extra comes from the tapped row, so the chat screen opens with the sender,
                // receiver, student, class, branch and send_to ids stored on it.
                intent.putExtra("title", chatModelList.getReceivername());
                intent.putExtra("senderId", chatModelList.getMyId());
                intent.putExtra("receiverId", chatModelList.getReceiverId());
                intent.putExtra("studentId", chatModelList.getStudentId());
                intent.putExtra("class_id", chatModelList.getClassId());
                intent.putExtra("branch_id", chatModelList.getBranchId());
                intent.putExtra("send_to", chatModelList.getSendtoId());
                startActivity(intent);
            }

            public void onLongClick(View view, int position) {
            }
        }));

    }

    private void getHeaderDetail() {
        fragement_icon = (ImageView) findViewById(R.id.fragement_icon);
        mTitle = (TextView) findViewById(R.id.fragment_title);
        fragemnt_Done = (TextView) findViewById(R.id.fragemnt_Done);
        mFragmentBack = (RelativeLayout) findViewById(R.id.img_back);
        mFragemnt_tool = (RelativeLayout) findViewById(R.id.fragmenttoolbar);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The custom fragment toolbar is shown and the standard toolbar hidden. The back handler
        // swaps them back before leaving.
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.GONE);
        fragemnt_Done.setVisibility(View.GONE);
        fragement_icon.setVisibility(View.VISIBLE);
        fragement_icon.setImageResource(R.drawable.ic_add);
        mTitle.setText("Chat");

        // Back button event
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The toolbar visibility is restored first, so the screen revealed by popping
                    // the back stack shows the standard toolbar again.
                    mFragemnt_tool.setVisibility(View.GONE);
                    mToolbar.setVisibility(View.VISIBLE);
                    // This pops when the fragment back stack has entries. Otherwise the tap
                    // closes the chat list. Any exception is swallowed.
                    if (getFragmentManager().getBackStackEntryCount() != 0) {
                        getFragmentManager().popBackStack();
                    } else {
                        finish();
                    }
                } catch (Exception e) {

                }
            }
        });

        fragement_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The role id is compared as a string. Id "13" goes to SelectParentStudentList,
                // and any other id, for example "5", goes to SelectChatClass.
                if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("13")) {
                    //check active role
                    Intent in = new Intent(ChatFragmentActivity.this, SelectParentStudentList.class);
                    startActivity(in);
                } else {
                    //check active role
                    Intent in = new Intent(ChatFragmentActivity.this, SelectChatClass.class);
                    startActivity(in);
                }
            }
        });
    }

    protected void cancelProgressDialog() {
        //Here you can dismiss the progress dialog
        CustomProgress.getInstance().hideProgress();
    }

    /**
     * The dialog is skipped during pull-to-refresh so that two loading indicators are not shown at
     * once.
     */
    private void showProgressDialog() {
        //show progress dialog
        if (!swipe_refresh) {
            CustomProgress.getInstance().showProgress(this, "Please wait...", false);
        }
    }

    /**
     * Builds a GET request whose headers are read from the session at send time and adds it to the
     * application-wide Volley queue. Both callbacks close the dialog and stop the swipe spinner.
     */
    public void hitApi() {
        showProgressDialog();

        NetworkCustomRequest reqst = new NetworkCustomRequest(Request.Method.GET, "chat/chat-list", ChatModel.class, new Response.Listener<ChatModel>() {
            @Override
            public void onResponse(ChatModel response) {
                cancelProgressDialog();
                // This is called on every response, even when no swipe started the load, because
                // setRefreshing(false) on an idle layout has no effect.
                mSwipeRefreshLayout.setRefreshing(false);
                // A null response or a false result only shows a toast. The adapter keeps whatever
                // rows it already had.
                if (response != null && response.getResult()) {
                    ArrayList<ChatModelList> list = response.getChatList();
                    // Reverses the server list in place before handing it over; see the layout
                    // setup in onCreate for the resulting order.
                    Collections.reverse(list);
                    chatListAdapter.setArray(list);
                } else {
                    CommonUtils.Toast(ChatFragmentActivity.this, "Record not found");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelProgressDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                CommonUtils.Toast(ChatFragmentActivity.this, "Unable to load chats, please try again");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The map is rebuilt for each request, so a change of school, branch or role in
                // the session is sent on the next load.
                HashMap<String, String> params = new HashMap<>();
                FCMSessionManager fcmSessionManager = new FCMSessionManager(ChatFragmentActivity.this);
                params.put("Authorization", sessionManager.getTOKEN());
                params.put("deviceType", "android");
                params.put("fcmToken", fcmSessionManager.getDeviceToken());
                // Build.SERIAL is sent as the device identifier, next to the FCM token from
                // FCMSessionManager.
                params.put("deviceToken", Build.SERIAL);
                params.put("activeSchool", sessionManager.getACTIVE_SCHOOL());
                params.put("activeBranch", sessionManager.getACTIVE_BRANCH());
                params.put("activeRole", sessionManager.getACTIVE_ROLE());
                params.put("activeRoleId", sessionManager.getACTIVE_ROLE_ID());
                params.put("currentAcademicYear", sessionManager.getCURRENT_ACADEMIC());
                return params;
            }
        };
        // The request runs asynchronously, and Volley delivers its listener callbacks on the main
        // thread, which lets them touch views directly.
        UnifyApplication.getInstance().addToRequestQueue(reqst);
    }


    @Override
    public void onResume() {
        super.onResume();
        // This runs each time the activity returns to the foreground, including right after
        // onCreate, so coming back from a chat reloads the list.
        if (SingaltonUtill.getInstance().CheckInternetConnection(this)) {
            hitApi();
        } else {
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", this, "");
        }
    }

    @Override
    public void onRefresh() {
        // The flag is set before hitApi so that showProgressDialog sees it and skips the dialog.
        swipe_refresh = true;
        if (SingaltonUtill.getInstance().CheckInternetConnection(this)) {
            hitApi();
        } else {
            // No request is sent when offline, so the spinner the swipe started has to be stopped
            // here.
            mSwipeRefreshLayout.setRefreshing(false);
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", this, "");
        }
    }
}
