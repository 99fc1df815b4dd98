/*
 * Shows the reply thread of one progress post and lets the user add a reply. Creating the view
 * sets up the host toolbar, binds the list and the reply box, then requests the replies with tag
 * 1. Sending checks the text and the connection, attaches the picked photo if there is one, and
 * posts with tag 2. A successful post clears the box and the photo and loads the list again. The
 * adapter and the reply list are shared between the view set-up and onSuccess, so the list must be
 * bound before the first response arrives.
 */
package com.torrovo.playfulminds.myapplication.Project.childprogress;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovo.playfulminds.myapplication.Project.Fragment.BaseFragment;
import com.torrovo.playfulminds.myapplication.Project.Model.CommonResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Replies of one child progress post, with a reply box and an optional photo. Request tag 1 loads
 * the replies and tag 2 posts a reply, after which the list is loaded again.
 */
@SuppressLint("ValidFragment")
public class ViewRepliesFragment extends BaseFragment implements ObserverCallBack.ServiceCallback {

    /**
     * Both come only from the two-argument constructor. child_progress_id selects the thread to
     * load, and both ids are sent as text parts with each reply.
     */
    private String child_progress_id, student_id;
    private RelativeLayout toolbar_layout, mFragemnt_tool, mFragmentBack;
    private TextView mfragment_title, no_record;
    private RecyclerView mRecyclerView;
    private LinearLayout error_view;
    private EditText reply_message;
    private ImageView attach_file;
    private ViewRepliesAdapter mViewRepliesAdapter;
    /**
     * The adapter holds this same list; onSuccess replaces its contents in place rather than
     * assigning a new list.
     */
    private List<ChildProgressReplyList> replyLists = new ArrayList<>();
    /**
     * Path of the photo picked for the next reply; "" sends the reply without a file.
     */
    private String picturePath = "";

    /**
     * Used on framework recreation; the ids then stay null and the load sends a null post id.
     */
    public ViewRepliesFragment() {
    }

    @SuppressLint("ValidFragment")
    public ViewRepliesFragment(String child_progress_id, String student_id) {
        this.child_progress_id = child_progress_id;
        this.student_id = student_id;
    }

    /**
     * The order of the three calls matters: the adapter must exist before callApiRepliesList's
     * answer reaches onSuccess, which notifies it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_replies_fragment, container, false);
        showAllParameter();
        adapter(view);
        callApiRepliesList();
        return view;
    }

    /**
     * Binds the list, empty view and reply controls. The adapter gets the active role from the
     * session, so the rows can depend on who is signed in.
     */
    private void adapter(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.replies_list);
        error_view = (LinearLayout) view.findViewById(R.id.error_view);
        no_record = (TextView) view.findViewById(R.id.no_record);
        reply_message = (EditText) view.findViewById(R.id.reply_message);
        attach_file = (ImageView) view.findViewById(R.id.attach_file);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mViewRepliesAdapter = new ViewRepliesAdapter(getActivity(), replyLists, SessionManagerPlayfulMinds.getInstance(getActivity()).getACTIVE_ROLE());
        mRecyclerView.setAdapter(mViewRepliesAdapter);
        attach_file.setOnClickListener(this);
        view.findViewById(R.id.send_reply).setOnClickListener(this);
    }

    /**
     * Same host toolbar set-up as ChildProgressDetailFragment, titled "Replies".
     */
    private void showAllParameter() {
        // Works on the host activity's views, not this fragment's layout, and hides Done, Submit,
        // category and add icon so that only back and the title remain.
        toolbar_layout = (RelativeLayout) getActivity().findViewById(R.id.toolbar_layout);
        mfragment_title = (TextView) getActivity().findViewById(R.id.fragment_title);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        mFragmentBack.setVisibility(View.VISIBLE);
        toolbar_layout.setVisibility(View.GONE);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.fragemnt_select_category).setVisibility(View.GONE);
        getActivity().findViewById(R.id.fragemnt_Done).setVisibility(View.GONE);
        getActivity().findViewById(R.id.fragemnt_Submit).setVisibility(View.GONE);
        getActivity().findViewById(R.id.fragemnt_add_icon).setVisibility(View.GONE);
        mfragment_title.setText("Replies");
        mfragment_title.setVisibility(View.VISIBLE);
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBackPressed();
            }
        });
    }

    /**
     * Handles the attach icon (opens the photo picker) and the send button; the send button
     * carries the validation.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.attach_file:
                selectImage();
                break;
            case R.id.send_reply:
                // Whitespace-only text counts as empty. The trimmed text is what gets sent, and it
                // is read again in the call below.
                if (reply_message.getText().toString().trim().equals("")) {
                    Toast.makeText(getActivity(), "Enter reply", Toast.LENGTH_SHORT).show();
                } else if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                    callApiAddReply(reply_message.getText().toString().trim());
                } else {
                    SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                }
                break;
        }
    }

    /**
     * Only a successful photo pick is handled. A new pick replaces the earlier one, since a reply
     * carries at most one photo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK_IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Uri uri = imageFilePath() ? getImageURiPath() : getPickImageResultUri(data);
            // The stored path is what callApiAddReply later opens as a File.
            picturePath = getPath(uri);
            // The attach icon previews the chosen photo until a successful send resets it to the
            // camera drawable.
            attach_file.setImageURI(uri);
        }
    }

    /**
     * Loads the thread under tag 1. Offline, it shows a toast and leaves the current list as it
     * was.
     */
    private void callApiRepliesList() {
        if (!ConnectionUtils.isNetworkAvailable(getActivity())) {
            CommonUtils.Toast(getActivity(), getString(R.string.server_error));
            return;
        }
        ObserverCallBack<RepliesListModel> mObserverCallBack = new ObserverCallBack<RepliesListModel>(getActivity());
        mObserverCallBack.setLoading(true);
        mObserverCallBack.setListener(ViewRepliesFragment.this);
        mObserverCallBack.setRequestTag(1);
        WebServiceCallHelper.callWebServiceRepliesList(mObserverCallBack, getActivity(), child_progress_id);
    }

    /**
     * Posts under tag 2 with the post id, the student id and the message as plain-text parts, plus
     * the photo part if one was picked.
     */
    private void callApiAddReply(String message) {
        if (!ConnectionUtils.isNetworkAvailable(getActivity())) {
            CommonUtils.Toast(getActivity(), getString(R.string.server_error));
            return;
        }
        // Without a photo the file part is null, and Retrofit leaves it out.
        MultipartBody.Part file = null;
        // An empty picturePath means no photo was picked, so no file part is built.
        if (!picturePath.equals("")) {
            File data = new File(picturePath);
            file = MultipartBody.Part.createFormData("file", data.getName(), RequestBody.create(MediaType.parse("image/*"), data));
        }
        ObserverCallBack<CommonResponseModel> mObserverCallBack = new ObserverCallBack<CommonResponseModel>(getActivity());
        mObserverCallBack.setLoading(true);
        mObserverCallBack.setListener(ViewRepliesFragment.this);
        mObserverCallBack.setRequestTag(2);
        WebServiceCallHelper.childProgressAddReply(getActivity(), mObserverCallBack, RequestBody.create(MediaType.parse("text/plain"), child_progress_id),
                RequestBody.create(MediaType.parse("text/plain"), student_id), RequestBody.create(MediaType.parse("text/plain"), message), file);
    }

    /**
     * Tag 1 refreshes the list and tag 2 handles the answer to a sent reply; other tags are
     * ignored.
     */
    @Override
    public void onSuccess(Object response, int requestTag) {
        if (requestTag == 1) {
            RepliesListModel mRepliesListModel = (RepliesListModel) response;
            // The list is cleared before the check, so a null response or a failed result empties
            // the screen instead of keeping stale replies.
            replyLists.clear();
            // Replies are added only when the response exists, result is exactly TRUE and the list
            // is non-null.
            if (mRepliesListModel != null && Boolean.TRUE.equals(mRepliesListModel.getResult()) && mRepliesListModel.getChildProgressReplyList() != null) {
                replyLists.addAll(mRepliesListModel.getChildProgressReplyList());
            }
            mViewRepliesAdapter.notifyDataSetChanged();
            // With at least one reply the list is shown; otherwise the empty view is shown.
            if (replyLists.size() > 0) {
                error_view.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // The newest reply is at the end, next to the reply box.
                mRecyclerView.scrollToPosition(replyLists.size() - 1);
            } else {
                // The empty view keeps the layout's own text unless the server sent a message; a
                // null message leaves the last text in place.
                error_view.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                if (mRepliesListModel != null && mRepliesListModel.getMessage() != null) {
                    no_record.setText(mRepliesListModel.getMessage());
                }
            }
        } else if (requestTag == 2) {
            CommonResponseModel commonResponseModel = (CommonResponseModel) response;
            // Only a TRUE result resets the box, the stored path and the icon before reloading, so
            // a failed send keeps the text and photo for a retry.
            if (commonResponseModel != null && Boolean.TRUE.equals(commonResponseModel.getResult())) {
                reply_message.setText("");
                picturePath = "";
                attach_file.setImageResource(R.drawable.ic_camera);
                callApiRepliesList();
            } else if (commonResponseModel != null) {
                SingaltonUtill.getInstance().showDialog(commonResponseModel.getMessage(), getActivity(), "");
            }
        }
    }

    /**
     * Both the load and the send report errors here as a dialog, and neither is retried
     * automatically.
     */
    @Override
    public void onError(String error, Throwable throwable) {
        SingaltonUtill.getInstance().showDialog(error, getActivity(), "");
    }
}
