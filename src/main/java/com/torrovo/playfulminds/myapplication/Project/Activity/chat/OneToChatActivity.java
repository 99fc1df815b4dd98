/*
 * Shows one conversation between two users about a student, loads its messages from the server and
 * lets either participant post new ones. onCreate reads the conversation keys from the launching
 * Intent, sets up the list, header and avatar, decides whether the send bar is shown, then calls
 * hitApi to fetch the history. A tap on send goes through onClick to sendMessage, which posts the
 * text and, on success, appends a locally built message to the adapter instead of reloading the
 * history. Both requests show the shared CustomProgress dialog before they are queued, hide it in
 * each listener, and attach the same set of session headers.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity.chat;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrovo.playfulminds.myapplication.Project.Adapter.OneToOneChatAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.OneTOneModel;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.OnetOneModelList;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.SendChatModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.CustomProgress;
import com.torrovo.playfulminds.myapplication.Project.Utils.FCMSessionManager;
import com.torrovo.playfulminds.myapplication.Project.Utils.NetworkCustomRequest;
import com.torrovo.playfulminds.myapplication.Project.Utils.RecyclerTouchListener;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.Utils.UnifyApplication;
import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class OneToChatActivity extends AppCompatActivity implements View.OnClickListener {

    private SessionManagerPlayfulMinds sessionManager;
    RecyclerView mRecyclerView;
    private OneToOneChatAdapter chatListAdapter;
    private ArrayList<OnetOneModelList> chatModelLists = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    /**
     * Filled from Intent extras in onCreate; a missing extra leaves the field null. send_to is
     * posted as receiver_id with each new message, while senderId and receiverId only select the
     * history and decide who may write.
     */
    String title, senderId, receiverId, studentId, send_to, class_id, branch_id;
    private LinearLayout bottomSendView;
    CircleImageView userImage;
    /**
     * Avatar URL opened in a dialog when userImage is tapped. It starts as the Intent extra and is
     * replaced after loading only by a display image ending in .jpeg, .png or .jpg.
     */
    String image = "";
    private EditText writeMessage;
    String my_id;
    /**
     * Static and public, so other classes can see it and it outlives this activity. Each onCreate
     * rewrites it: true while the current user is neither sender nor receiver, false otherwise.
     */
    public static boolean flag_value = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_to_one_chat_layout);
        // getStringExtra returns null for any key the caller did not supply, so every field read
        // here may be null.
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            senderId = getIntent().getStringExtra("senderId");
            receiverId = getIntent().getStringExtra("receiverId");
            studentId = getIntent().getStringExtra("studentId");
            class_id = getIntent().getStringExtra("class_id");
            branch_id = getIntent().getStringExtra("branch_id");
            my_id = getIntent().getStringExtra("my_id");
            send_to = getIntent().getStringExtra("send_to");
            image = getIntent().getStringExtra("image");
        }
        sessionManager = SessionManagerPlayfulMinds.getInstance(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyler);
        bottomSendView = (LinearLayout) findViewById(R.id.bottomSendView);
        userImage = (CircleImageView) findViewById(R.id.userImage);
        ImageView sendMessage = (ImageView) findViewById(R.id.sendMessage);
        writeMessage = (EditText) findViewById(R.id.writeMessage);

        // Kept as a field because the history response may switch it to stack from the end.
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts over the empty chatModelLists and the title; rows arrive later
        // through setArray or addMessageToList.
        chatListAdapter = new OneToOneChatAdapter(this, chatModelLists, title);
        mRecyclerView.setAdapter(chatListAdapter);
        getHeaderDetail();
        // The avatar from the Intent is loaded at once so the header has a picture before the
        // request returns; a null or empty URL leaves the layout's own image.
        if (image != null&&!image.equalsIgnoreCase("")){
            Glide.with(this)
                    .load(image)
                    .placeholder(R.mipmap.profile_picture)
                    .error(R.mipmap.profile_picture)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .dontAnimate()
                    .into(userImage);
        }

        // Only the two participants of the conversation may write into it
        if (!sessionManager.getUSER_ID().equalsIgnoreCase(senderId) && !sessionManager.getUSER_ID().equalsIgnoreCase(receiverId)) {
            // GONE removes the send bar from the layout so it takes no space; the id comparison
            // ignores case, and flag_value records the same read-only state.
            bottomSendView.setVisibility(View.GONE);
            flag_value = true;
        } else {
            bottomSendView.setVisibility(View.VISIBLE);
            flag_value = false;
        }
        sendMessage.setOnClickListener(this);
        userImage.setOnClickListener(this);
        // The history request runs after the click listeners are set, so back still works while it
        // is loading.
        hitApi(senderId, receiverId, studentId);
        // Both callbacks are empty, so taps and long presses on messages do nothing.
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    private void getHeaderDetail() {
        TextView tv_title = (TextView) findViewById(R.id.title);
        tv_title.setText(title);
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

    /**
     * Fetches the history with a GET whose query is built by plain concatenation: ids are sent as
     * given, and a null id becomes the text "null".
     */
    public void hitApi(String senderId, String receiver_id, String student_id) {
        showProgressDialog();
        String url = "chat/chat-detail?sender_id=" + senderId + "&receiver_id=" + receiver_id + "&student_id=" + student_id;
        NetworkCustomRequest req = new NetworkCustomRequest<OneTOneModel>(Request.Method.GET, url,
                OneTOneModel.class, new Response.Listener<OneTOneModel>() {
            @Override
            public void onResponse(OneTOneModel response) {
                cancelProgressDialog();
                if (response != null && response.getResult()) {
                    ArrayList<OnetOneModelList> chatList = response.getChatList();
                    // The list is anchored to the bottom only for more than five messages. With 6
                    // the latest message sits at the bottom; with 5 or fewer it fills from the
                    // top.
                    if (chatList != null && chatList.size() > 5) {
                        mLayoutManager.setStackFromEnd(true);
                    }
                    // The list goes to the adapter even when it is null or empty.
                    chatListAdapter.setArray(chatList);
                    // The scroll runs only for a non-empty list, since for an empty one
                    // getItemCount() - 1 would be -1.
                    if (chatList != null && chatList.size() > 0)
                        mRecyclerView.smoothScrollToPosition(mRecyclerView.getAdapter().getItemCount() - 1);
                    // endsWith is case-sensitive, so a URL ending in ".JPG" leaves image unchanged
                    // and the tap-to-enlarge keeps the earlier URL.
                    if (response.getDisplay_image() != null && !response.getDisplay_image().equalsIgnoreCase("")&&(response.getDisplay_image().endsWith(".jpeg")||response.getDisplay_image().endsWith(".png")||response.getDisplay_image().endsWith(".jpg")))
                        image = response.getDisplay_image();
                    // The header avatar loads the display image whether or not it passed the
                    // extension check, with the profile drawable as placeholder and error image.
                    Glide.with(OneToChatActivity.this)
                            .load(response.getDisplay_image())
                            .placeholder(R.mipmap.profile_picture)
                            .error(R.mipmap.profile_picture)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .crossFade()
                            .animate(R.anim.fade_in)
                            .into(userImage);
                } else {
                    // Reached when the response is null or its result is false; the list keeps
                    // whatever it held before.
                    CommonUtils.Toast(OneToChatActivity.this, "Record not found");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures hide the progress and show a message; the list stays empty.
                cancelProgressDialog();
                CommonUtils.Toast(OneToChatActivity.this, "Unable to load messages");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Headers are rebuilt for every request from the current session, with a new
                // FCMSessionManager each time; Build.SERIAL is sent as deviceToken.
                Map<String, String> headers = new HashMap<>();
                FCMSessionManager fcm = new FCMSessionManager(OneToChatActivity.this);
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
        // Back closes the screen, the avatar opens the image dialog, and send validates the text
        // before posting it.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.userImage:
                // The dialog opens only for a non-empty image URL; otherwise the tap is ignored.
                if (image != null && !image.equalsIgnoreCase(""))
                    SingaltonUtill.getInstance().SetImageTodialog(this, image);

                break;
            case R.id.sendMessage:
                String message = writeMessage.getText().toString();
                // The text is not trimmed, so a message of only spaces passes this check and is
                // sent.
                if (message == null || message.isEmpty()) {
                    CommonUtils.Toast(OneToChatActivity.this, "Enter Message");
                } else {
                    sendMessage(message);
                }
                break;
        }


    }

    /**
     * Posts one message. On success the screen updates from local data, so the list can differ
     * from the server until the history is loaded again.
     */
    public void sendMessage(final String message) {
        showProgressDialog();
        String url = "chat/save";
        NetworkCustomRequest req = new NetworkCustomRequest<SendChatModel>(Request.Method.POST, url,
                SendChatModel.class, new Response.Listener<SendChatModel>() {
            @Override
            public void onResponse(SendChatModel response) {
                cancelProgressDialog();
                if (response != null && response.getResult()) {
                    // The timestamp is taken on the device when the reply arrives, as
                    // day/month/year with a 12-hour clock and an English AM/PM marker.
                    String date = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH).format(new Date());
                    // The input is cleared only on success, so after a failure the typed text
                    // stays in the box.
                    writeMessage.setText("");
                    OnetOneModelList onetOneModelList = new OnetOneModelList();
                    onetOneModelList.setComment(message);
                    onetOneModelList.setCreatedDate(date);
                    // The local copy is attributed to the current user, not to senderId from the
                    // Intent.
                    onetOneModelList.setSenderId(sessionManager.getUSER_ID());
                    // Role ids 1 to 8 get approved status "1", every other role "2"
                    if(sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("1")||sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("2")||
                            sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("3")||
                            sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("4")||sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("5")||
                            sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("6")||sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("7")||
                            sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("8") ){
                        onetOneModelList.setApprovedStatus("1");
                    }else {
                        onetOneModelList.setApprovedStatus("2");
                    }
                    // The new message is appended and the list scrolls to its last item, which is
                    // the new message.
                    chatListAdapter.addMessageToList(message,onetOneModelList);
                    mRecyclerView.smoothScrollToPosition(mRecyclerView.getAdapter().getItemCount()-1);
                } else if (response != null) {
                    // The server's own message is shown; a null response shows nothing.
                    CommonUtils.Toast(OneToChatActivity.this, response.getMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error only hides the progress; nothing is shown and the text
                // stays in the input.
                cancelProgressDialog();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Form fields for the save request; receiver_id comes from send_to, and extras
                // missing from the Intent are put in as null.
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("comment", message);
                MyData.put("receiver_id", send_to);
                MyData.put("branch_id", branch_id);
                MyData.put("class_id", class_id);
                MyData.put("student_id", studentId);
                return MyData;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The same headers as the history request, rebuilt from the session for this call.
                Map<String, String> headers = new HashMap<String, String>();
                FCMSessionManager fcm = new FCMSessionManager(OneToChatActivity.this);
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
}
