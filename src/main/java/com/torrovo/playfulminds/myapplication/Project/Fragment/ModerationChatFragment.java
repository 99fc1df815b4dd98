/*
 * Shows one chat message under moderation and lets the user approve, reject or edit it. The chat
 * ID arrives as the first fragment argument, and onCreateView starts the detail request, switches
 * the host activity's toolbar and binds this layout's views. Each server call registers this
 * fragment as its listener with its own request tag (1 detail, 2 approve, 3 reject, 4 update).
 * onSuccess switches on that tag, either to fill the screen or to report the outcome and pop back.
 * The loaded model and its chat list are kept in fields that the click handlers and dialogs read
 * later.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrovo.playfulminds.myapplication.Project.Activity.chat.OneToChatActivity;
import com.torrovo.playfulminds.myapplication.Project.Model.CommonResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.ChatModerationRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.ChatUpdateModerationRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.ModerationRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.moderation.ChatList;
import com.torrovo.playfulminds.myapplication.Project.Model.moderation.ModerationChatDetailModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements the service callback so that each request started here reports back to onSuccess or
 * onError.
 */
public class ModerationChatFragment extends Fragment implements ObserverCallBack.ServiceCallback{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Views from fragment_moderation_chat, looked up in adapter; tag_approve, tag_reject and
     * tag_edit act as buttons, and txt_msg holds the message text being moderated.
     */
    private TextView  teacherUser,designation,branchName,parentName,childName,
    relation,status,txt_msg,tag_approve,tag_reject,tag_edit,tag_chat,view_reject_reason,view_chat,child_type;
    private CircleImageView userImage,parentImage,childImage;
    /**
     * Holds the trimmed text last saved from the edit or reject dialog; the tag 4 success branch
     * copies it into txt_msg so the screen shows the accepted edit.
     */
    private String UpdatedString="";
    LinearLayout parent_layout;
    /**
     * Toolbar views owned by the host activity, found through getActivity() rather than this
     * fragment's layout, so showAllParameter needs the fragment to be attached.
     */
    private TextView mfragment_title,mfragemnt_Done,mfragemnt_Submit,fragemnt_select_category;
    private RelativeLayout toolbar_layout,mFragemnt_tool,mFragmentBack;
    private ImageView fragemnt_add_icon;
    private LinearLayout mbutton_home;
    private SessionManagerPlayfulMinds sessionManager;

    /**
     * Chat ID read from the first argument in onCreate; it stays null if the fragment was created
     * without arguments.
     */
    private String mchat_id;
    /**
     * Set only in the tag 1 success branch; the reject-reason, view-chat, approve, reject and edit
     * handlers read these, so those actions depend on the detail call having succeeded.
     */
    ModerationChatDetailModel mChatModerationResponse;
    private ChatList chatListObejct;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; data
     * travels through the arguments bundle instead.
     */
    public ModerationChatFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ModerationChatFragment.
     */
    public static ModerationChatFragment newInstance(String param1, String param2) {
        // The first parameter is the chat ID that onCreate reads back from the arguments bundle
        // under ARG_PARAM1.
        ModerationChatFragment fragment = new ModerationChatFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are kept by the framework when the fragment is recreated, so the chat ID is
        // restored the same way after a configuration change.
        if (getArguments() != null) {
            mchat_id = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_moderation_chat, container, false);
        sessionManager = SessionManagerPlayfulMinds.getInstance(getActivity());
        // Two connectivity checks guard the detail call: this one shows an offline dialog, and
        // callApiModerationDetail checks again and shows a toast.
        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
            callApiModerationDetail(mchat_id);
        }else{
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
        }
        // adapter must have run before the tag 1 result is bound, since setDataOnUI writes into
        // the view fields that adapter assigns.
        showAllParameter();
        adapter(view);
        return view;
    }
    /**
     * Switches the host from its main toolbar to the fragment toolbar, shows only the back
     * control, hides and clears Done, Submit, add and category, and makes back pop this fragment.
     */
    private void showAllParameter() {

        toolbar_layout = (RelativeLayout) getActivity().findViewById(R.id.toolbar_layout);
        mfragment_title=(TextView)getActivity().findViewById(R.id.fragment_title);
        mFragemnt_tool = (RelativeLayout)getActivity().findViewById(R.id.fragmenttoolbar);
        mFragmentBack = (RelativeLayout)getActivity().findViewById(R.id.img_back);
        mFragmentBack.setVisibility(View.VISIBLE);
        mfragemnt_Done = (TextView)getActivity().findViewById(R.id.fragemnt_Done);
        mfragemnt_Submit = (TextView)getActivity().findViewById(R.id.fragemnt_Submit);
        fragemnt_add_icon=(ImageView)getActivity().findViewById(R.id.fragemnt_add_icon);
        toolbar_layout.setVisibility(View.GONE);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        fragemnt_select_category=(TextView)getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        mfragemnt_Done.setVisibility(View.GONE);
        mfragemnt_Done.setText("");
        fragemnt_add_icon.setVisibility(View.GONE);
        mfragemnt_Submit.setVisibility(View.GONE);
        mfragemnt_Submit.setText("");
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoBackToPreviousFragment();
            }
        });
    }


    /**
     * Pops the back stack only when this fragment is the one in R.id.container and the stack is
     * not empty, so a callback arriving after navigation does not pop another screen. Any
     * exception, such as getActivity() returning null after detach, is swallowed.
     */
    private void GoBackToPreviousFragment() {
        try {
            mFragemnt_tool.setVisibility(View.VISIBLE);
            toolbar_layout.setVisibility(View.GONE);
            if(getActivity().getSupportFragmentManager().findFragmentById(com.torrovo.playfulminds.myapplication.R.id.container) instanceof ModerationChatFragment){
                if( getFragmentManager().getBackStackEntryCount() != 0 ) {
                    getFragmentManager().popBackStack();
                }
            }
        }catch (Exception ex){

        }
    }

    /**
     * Binds the layout's views, sets the action labels and wires the click handlers; the handlers
     * read txt_msg and the loaded detail model at click time, not at binding time.
     */
    private void adapter(View view) {
        parent_layout=(LinearLayout) view.findViewById(R.id.parent_layout);
        mbutton_home=(LinearLayout) view.findViewById(R.id.button_home);
        teacherUser=(TextView) view.findViewById(R.id.teacherUser);
        designation=(TextView) view.findViewById(R.id.designation);
        branchName=(TextView) view.findViewById(R.id.branchName);
        parentName=(TextView) view.findViewById(R.id.parentName);
        childName=(TextView) view.findViewById(R.id.childName);
        relation=(TextView) view.findViewById(R.id.relation);
        status=(TextView) view.findViewById(R.id.status_chat);
        view_chat=(TextView) view.findViewById(R.id.view_chat);
        tag_chat=(TextView) view.findViewById(R.id.tag_chat);
        child_type=(TextView) view.findViewById(R.id.child_type);
        view_reject_reason = (TextView) view.findViewById(R.id.view_reject_reason);
        userImage=(CircleImageView) view.findViewById(R.id.userImage);
        parentImage=(CircleImageView) view.findViewById(R.id.parentImage);
        childImage=(CircleImageView) view.findViewById(R.id.childImage);
        txt_msg=(TextView) view.findViewById(R.id.txt_msg);
        tag_approve = (TextView)view.findViewById(R.id.tag_approve_chat);
        tag_reject = (TextView)view.findViewById(R.id.tag_reject_chat);
        tag_edit = (TextView)view.findViewById(R.id.tag_edit_chat);
        tag_approve.setText("Approve");
        tag_reject.setText("Reject");
        tag_edit.setText("Edit");
        // Edit opens the comment dialog prefilled with the message text currently shown.
        tag_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCommentdialog(txt_msg.getText().toString().trim());
            }
        });
        tag_approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Approve asks for confirmation only when the trimmed message is not empty; with
                // an empty message the tap does nothing.
                if (!txt_msg.getText().toString().trim().equalsIgnoreCase("") && txt_msg.getText().length()>0) {
                    ShowAlertDialog("approve");
                }
            }
        });
        tag_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reject always confirms first; the reason is collected afterwards in
                // showCommentdialogReject.
                ShowAlertDialog("reject");
            }
        });
        view_reject_reason.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Shows the reject reason stored on the server; this link is visible only for
                // status 3.
                SingaltonUtill.getInstance().showDialog(mChatModerationResponse.getChatList().getRejectReason(), getActivity(), "Reason for Rejection");

            }
        });
        view_chat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OneToChatActivity.class);
                // For active role IDs "1" through "8" the chat screen title is the sender name;
                // for any other role it is the receiver name.
                if(sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("1") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("2") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("3") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("4") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("5") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("6") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("7") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("8")) {
                    intent.putExtra("title",mChatModerationResponse.getChatList().getSendername());
                }else{
                    intent.putExtra("title",mChatModerationResponse.getChatList().getReceivername());
                }
                // All IDs are passed as strings, and send_to repeats the receiver ID.
                intent.putExtra("senderId",String.valueOf(mChatModerationResponse.getChatList().getSenderId()));
                intent.putExtra("receiverId",String.valueOf(mChatModerationResponse.getChatList().getReceiverId()));
                intent.putExtra("studentId",String.valueOf(mChatModerationResponse.getChatList().getStudentId()));
                intent.putExtra("send_to",String.valueOf(mChatModerationResponse.getChatList().getReceiverId()));
                intent.putExtra("class_id",String.valueOf(mChatModerationResponse.getChatList().getClassId()));
                intent.putExtra("branch_id",String.valueOf(mChatModerationResponse.getChatList().getBranchId()));
                startActivity(intent);
            }
        });
    }

    /**
     * Collects a reject reason and sends it; the dialog is not cancelable, so it closes only
     * through Close or a valid Save.
     */
    private void showCommentdialogReject()  {
        final Dialog dialogs = new Dialog(getActivity(), R.style.Theme_AppCompat_Dialog);
        dialogs.setContentView(R.layout.comment_dialog);
        dialogs.setTitle("");
        dialogs.setCancelable(false);
        Button btnSave = (Button) dialogs.findViewById(R.id.btnSave);
        final EditText etText = (EditText) dialogs.findViewById(R.id.edit_text);
        Button btnClose = (Button) dialogs.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs.dismiss();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving needs non-blank text: for example "  " trims to "" and shows the toast
                // instead of calling the server.
                if (!etText.getText().toString().trim().equalsIgnoreCase("") && etText.getText().toString().length()>0) {
                    UpdatedString=etText.getText().toString().trim();
                    // Type "chat" plus the chat ID from chatListObejct identify the item for the
                    // reject request.
                    callApiModerationReject("chat",String.valueOf(chatListObejct.getChatId()),etText.getText().toString().trim());
                    dialogs.dismiss();
                }else{
                    Toast.makeText(getActivity(),"Entre reason.",Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialogs.show();
    }

    /**
     * Confirms an action, with type embedded in the prompt, so "reject" asks "Are you sure want to
     * reject?". Yes on reject opens the reason dialog, Yes on approve calls the approve request
     * directly, and No dismisses.
     */
    private void ShowAlertDialog(final String type){
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        //Yes button clicked
                        if(type.equalsIgnoreCase("reject")){
                            showCommentdialogReject();
                            dialog.dismiss();
                        }else if(type.equalsIgnoreCase("approve")){
                            // Approve sends only the type and the chat ID, with no reason text.
                            callApiModerationApprove("chat",String.valueOf(chatListObejct.getChatId()));

                        }
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        dialog.dismiss();
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Are you sure want to "+type+"?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }

    /**
     * Uses the same dialog layout as the reject flow, but prefilled with the message, and Save
     * sends the edited text as the new comment through the update request.
     */
    private void showCommentdialog(String text) {
        final Dialog dialogs = new Dialog(getActivity(), R.style.Theme_AppCompat_Dialog);
        dialogs.setContentView(R.layout.comment_dialog);
        dialogs.setTitle("");
        dialogs.setCancelable(false);
        Button btnSave = (Button) dialogs.findViewById(R.id.btnSave);
        final EditText etText= (EditText) dialogs.findViewById(R.id.edit_text);
        Button btnClose = (Button) dialogs.findViewById(R.id.btnClose);
        etText.setText(text);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs.dismiss();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!etText.getText().toString().trim().equalsIgnoreCase("") && etText.getText().toString().length()>0) {
                    // Stored so the tag 4 success branch can show the accepted text without
                    // another detail call.
                    UpdatedString=etText.getText().toString().trim();
                    callApiModerationUpdate(String.valueOf(chatListObejct.getChatId()),etText.getText().toString().trim());
                    dialogs.dismiss();
                }else{
                    Toast.makeText(getActivity(),"Entre reason.",Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialogs.show();
    }

    /**
     * Fills the names, status, date and avatars from the detail model; the parameter shadows the
     * chatListObejct field and holds the whole response model, not its chat list.
     */
    private void setDataOnUI(ModerationChatDetailModel chatListObejct) {

        teacherUser.setText(chatListObejct.getChatList().getSendername());
        designation.setText("Teacher");
        branchName.setText(chatListObejct.getChatList().getBranchName()+", "+chatListObejct.getChatList().getStudentClassName());
        parentName.setText(chatListObejct.getChatList().getReceivername());
        relation.setText("Parent");
        child_type.setText("Child");
        childName.setText(chatListObejct.getChatList().getStudentname());
        // Status 1 means approved, 2 pending and 3 rejected; any other value leaves the status
        // text and button visibility as the layout defines them.
        if(chatListObejct.getChatList().getApprovedStatus()==1){
            status.setText("Approved");
            status.setTextColor(Color.parseColor("#73B51D"));
            mbutton_home.setVisibility(View.GONE);
            view_reject_reason.setVisibility(View.GONE);
        }
        if(chatListObejct.getChatList().getApprovedStatus()==2){
            status.setText("Pending");
            status.setTextColor(getResources().getColor(R.color.pending));
            // For pending chats the action buttons appear only when the session value update_chat
            // is "1".
            if(sessionManager.getupdate_chat().equalsIgnoreCase("1")) {
                mbutton_home.setVisibility(View.VISIBLE);
            }else{
                mbutton_home.setVisibility(View.GONE);
            }
            view_reject_reason.setVisibility(View.GONE);
        }
        if(chatListObejct.getChatList().getApprovedStatus()==3){
            status.setText("Rejected");
            status.setTextColor(getResources().getColor(R.color.rejected));
            mbutton_home.setVisibility(View.GONE);
            view_reject_reason.setVisibility(View.VISIBLE);
        }
        txt_msg.setText(chatListObejct.getChatList().getComment());
        mfragment_title.setText("Chat");
        tag_chat.setText(chatListObejct.getChatList().getCreatedDate());
        // Each avatar shows the profile_picture image while loading and again if loading fails,
        // and is cached on disk with DiskCacheStrategy.ALL.
        Glide.with(getActivity())
                .load(chatListObejct.getChatList().getSenderimage())
                .placeholder(R.mipmap.profile_picture)
                .error(R.mipmap.profile_picture)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .dontAnimate()
                .into(userImage);
        Glide.with(getActivity())
                .load(chatListObejct.getChatList().getReceiverimage())
                .placeholder(R.mipmap.profile_picture)
                .error(R.mipmap.profile_picture)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .dontAnimate()
                .into(parentImage);
        Glide.with(getActivity())
                .load(chatListObejct.getChatList().getStudentimage())
                .placeholder(R.mipmap.profile_picture)
                .error(R.mipmap.profile_picture)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .dontAnimate()
                .into(childImage);
    }

    /**
     * Builds a framework AlertDialog with one Ok button; setCancelable(true) on the created dialog
     * comes after the builder's false, so back or an outside tap also closes it.
     */
    public void showErrorDialog(String message) {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    /**
     * Tag 1 sends the detail response to the onSuccess branch that binds the screen; the request
     * carries only the chat ID.
     */
    private void callApiModerationDetail(String chatId) {
        boolean isInternetAvailable = ConnectionUtils.isNetworkAvailable(getActivity());
        if (isInternetAvailable) {
            ObserverCallBack observerCallBack = new ObserverCallBack<>(getActivity());
            observerCallBack.setListener(this);
            observerCallBack.setRequestTag(1);
            ChatModerationRequest chatModerationRequest = new ChatModerationRequest();
            observerCallBack.setLoading(true);
            chatModerationRequest.chatId=chatId;
            WebServiceCallHelper.callWebServiceModerationChatDetail(observerCallBack, chatModerationRequest, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    /**
     * Tag 2; the request carries only the ID and the type.
     */
    private void callApiModerationApprove(String type,String id) {
        boolean isInternetAvailable = ConnectionUtils.isNetworkAvailable(getActivity());
        if (isInternetAvailable) {
            ObserverCallBack observerCallBack = new ObserverCallBack<>(getActivity());
            observerCallBack.setLoading(true);
            observerCallBack.setListener(this);
            observerCallBack.setRequestTag(2);
            ModerationRequest approveRequest = new ModerationRequest();
            approveRequest.id=id;
            approveRequest.type=type;
            WebServiceCallHelper.callWebServiceModerationApproved(observerCallBack, approveRequest, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    /**
     * Tag 3; uses the same request type as approve, plus the reason.
     */
    private void callApiModerationReject(String type,String id,String reason) {
        boolean isInternetAvailable = ConnectionUtils.isNetworkAvailable(getActivity());
        if (isInternetAvailable) {
            ObserverCallBack observerCallBack = new ObserverCallBack<>(getActivity());
            observerCallBack.setLoading(true);
            observerCallBack.setListener(this);
            observerCallBack.setRequestTag(3);
            ModerationRequest approveRequest = new ModerationRequest();
            approveRequest.id=id;
            approveRequest.type=type;
            approveRequest.reason=reason;
            WebServiceCallHelper.callWebServiceModerationReject(observerCallBack, approveRequest, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    /**
     * Tag 4; uses its own request type, which carries the chat ID and the edited comment.
     */
    private void callApiModerationUpdate(String id,String comment) {
        boolean isInternetAvailable = ConnectionUtils.isNetworkAvailable(getActivity());
        if (isInternetAvailable) {
            ObserverCallBack observerCallBack = new ObserverCallBack<>(getActivity());
            observerCallBack.setLoading(true);
            observerCallBack.setListener(this);
            observerCallBack.setRequestTag(4);
            ChatUpdateModerationRequest chatUpdateModerationRequest = new ChatUpdateModerationRequest();
            chatUpdateModerationRequest.chatId=id;
            chatUpdateModerationRequest.comment=comment;
            WebServiceCallHelper.callWebServiceModerationUpdate(observerCallBack, chatUpdateModerationRequest, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    /**
     * Casts the response according to the tag, so each tag must match what its helper returns:
     * ModerationChatDetailModel for 1 and CommonResponseModel for 2 to 4.
     */
    @Override
    public void onSuccess(Object response, int requestTag) {
        switch (requestTag){
            case 1:
                try {
                    // parent_layout is shown before the cast, so it becomes visible even when
                    // binding then fails; failures in tag 1, such as a bad cast, are swallowed
                    // with no message.
                    parent_layout.setVisibility(View.VISIBLE);
                    mChatModerationResponse = (ModerationChatDetailModel) response;
                    chatListObejct = mChatModerationResponse.getChatList();
                    setDataOnUI(mChatModerationResponse);
                }catch (Exception ex){

                }
                break;
            case 2:
                // A null response is ignored without any dialog, here and in tags 3 and 4.
                CommonResponseModel approveModel=(CommonResponseModel)response;
                if(approveModel!=null){
                    if(approveModel.getResult()){
                        parent_layout.setVisibility(View.VISIBLE);
                        SingaltonUtill.getInstance().showDialog(approveModel.getMessage(),getActivity(),"");
                        // On success the server message is shown and the fragment pops itself if
                        // it is still the current one.
                        GoBackToPreviousFragment();
                    }else{
                        SingaltonUtill.getInstance().showDialog(approveModel.getMessage(),getActivity(),"");
                    }
                }
                break;
            case 3:
                CommonResponseModel rejectModel=(CommonResponseModel)response;
                if(rejectModel!=null){
                    if(rejectModel.getResult()){
                        parent_layout.setVisibility(View.VISIBLE);
                        SingaltonUtill.getInstance().showDialog(rejectModel.getMessage(),getActivity(),"");
                        GoBackToPreviousFragment();
                    }else{
                        SingaltonUtill.getInstance().showDialog(rejectModel.getMessage(),getActivity(),"");
                    }
                }
                break;
            case 4:
                CommonResponseModel updateModel=(CommonResponseModel)response;
                if(updateModel!=null){
                    if(updateModel.getResult()){
                        parent_layout.setVisibility(View.VISIBLE);
                        SingaltonUtill.getInstance().showDialog(updateModel.getMessage(),getActivity(),"");
                        // The new text is set before popping, so it is what shows if the fragment
                        // stays on screen.
                        txt_msg.setText(UpdatedString);
                        GoBackToPreviousFragment();
                    }else{
                        SingaltonUtill.getInstance().showDialog(updateModel.getMessage(),getActivity(),"");
                    }
                }
                break;
        }
    }

    /**
     * Failures from all four requests end here and show the error text; no request tag is passed,
     * so this handler cannot tell which request failed.
     */
    @Override
    public void onError(String error, Throwable throwable) {
        SingaltonUtill.getInstance().showDialog(error, getActivity(), "");
    }
}
