/*
 * Shows a paged list of moderation items in a RecyclerView and lets the user approve or reject
 * each one. onCreateView wires the views and asks for page 1, and scrolling onto the last row asks
 * for the next page. Every request goes through WebServiceCallHelper with an ObserverCallBack
 * whose request tag (1 list, 2 approve, 3 reject) routes the answer to onSuccess. The paging
 * fields loadMore, progressDialogShow and pageCount are shared by the scroll listener, the request
 * methods and these callbacks. A successful approve or reject resets paging and reloads page 1.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovo.playfulminds.myapplication.Project.Adapter.ModerationChatAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.CommonResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.LoginUserProfile;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.ModerationRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.moderation.ModerationList;
import com.torrovo.playfulminds.myapplication.Project.Model.moderation.ModerationListModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class ModerationFragment extends Fragment implements ObserverCallBack.ServiceCallback, ModerationChatAdapter.OnItemClickListener {
    private RecyclerView mModerationRecylerview;

    private LinearLayoutManager mLayoutManager;
    private ModerationChatAdapter moderationChatAdapter;
    /**
     * Rows shown so far, across all pages fetched since the last reset; the adapter is built over
     * this list and is notified after each change to it.
     */
    public List<ModerationList> moderationListResponseListAddall = new ArrayList<ModerationList>();
    /**
     * The most recent page as returned by the server, kept only to test whether that page was
     * empty.
     */
    public List<ModerationList> moderationListResponse_object;
    /**
     * Page number sent with the next list request; starts at 1 and goes up by one after each list
     * response whose result is true, even an empty one.
     */
    int pageCount = 1;
    /**
     * True when the next list response should replace the list rather than extend it; set for the
     * first load and after each approve or reject, cleared once a page arrives.
     */
    boolean progressDialogShow;
    /**
     * True while a page request is in flight or paging is blocked. Starting it as true in
     * onCreateView keeps the scroll listener from asking for page 2 before page 1 has come back.
     */
    private boolean loadMore;
    /** Set when a scroll asked for a page while offline; loadMore is freed once that scroll ends. */
    private boolean offlineScroll;
    private ProgressBar progressBarCircular;

    private RelativeLayout toolbar_layout, mFragemnt_tool;
    private RelativeLayout mFragmentBack;
    private TextView mfragment_title, fragemnt_select_category, mfragemnt_Done, mfragemnt_Submit;
    private ImageView fragemnt_add_icon;
    TextView no_data_found;

    public ModerationFragment() {
    }


    /**
     * Returns a fragment with an empty argument bundle; no arguments are read.
     */
    public static ModerationFragment newInstance() {
        ModerationFragment fragment = new ModerationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_moderation, container, false);
        // Must run before the first request, because callApiModerationList and onSuccess use the
        // progress bar, list view and adapter that it sets up.
        adapter(view);
        loadMore = true;
        progressDialogShow = true;
        pageCount = 1;
        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
            // An empty type marks the first load, which uses the callback's own loading indicator
            // instead of the inline progress bar.
            callApiModerationList("");
        } else {
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
        }

        showAllParameter();

        mModerationRecylerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Despite its name this is the adapter's total row count, not the number on
                // screen.
                int visibleItemCount = mLayoutManager.getItemCount();
                int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                if (visibleItemCount > 0) {
                    // Fires when the last row is visible: with 10 rows,
                    // findLastVisibleItemPosition returning 9 triggers a request for the next
                    // page. onScrolled can run many times for one scroll, which is why loadMore is
                    // checked.
                    if ((visibleItemCount - 1) == lastVisibleItemPosition) {
                        // loadMore blocks repeat requests while scrolling. It is set before the
                        // call and cleared by a successful list response, an error or the end of a
                        // scroll made offline, so an empty-result page stops further paging until
                        // the list is reset.
                        if (!loadMore) {
                            loadMore = true;
                            if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                                callApiModerationList("load");
                            } else {
                                offlineScroll = true;
                                SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Freeing loadMore only when the scroll settles keeps a single offline scroll from
                // raising the offline dialog again on every onScrolled call.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && offlineScroll) {
                    offlineScroll = false;
                    loadMore = false;
                }
            }
        });


        return view;
    }

    /**
     * Sets up a vertical linear list bound to the shared row list; this fragment is passed as the
     * click listener so onItemClick receives approve and reject taps.
     */
    private void adapter(View view) {
        mModerationRecylerview = (RecyclerView) view.findViewById(R.id.moderation_recyler);
        progressBarCircular = (ProgressBar) view.findViewById(R.id.progressBarCircular);
        no_data_found = (TextView) view.findViewById(R.id.no_data_found);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mModerationRecylerview.setLayoutManager(mLayoutManager);
        mModerationRecylerview.setItemAnimator(new DefaultItemAnimator());
        moderationChatAdapter = new ModerationChatAdapter(getActivity(), moderationListResponseListAddall, "", this);
        mModerationRecylerview.setAdapter(moderationChatAdapter);

    }

    /**
     * Looks these views up in the host activity, not in the fragment's own view, so the activity
     * layout must contain each id or the calls below fail. It hides the activity's main toolbar
     * and shows the fragment toolbar titled "Moderation" with its extra controls hidden.
     */
    private void showAllParameter() {

        toolbar_layout = (RelativeLayout) getActivity().findViewById(R.id.toolbar_layout);
        mfragment_title = (TextView) getActivity().findViewById(R.id.fragment_title);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);

        mfragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        mfragemnt_Submit = (TextView) getActivity().findViewById(R.id.fragemnt_Submit);

        fragemnt_add_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);

        toolbar_layout.setVisibility(View.GONE);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);

        mfragment_title.setText("Moderation");
        mfragemnt_Done.setVisibility(View.GONE);
        fragemnt_add_icon.setVisibility(View.GONE);
        mfragemnt_Submit.setVisibility(View.GONE);


        // Pops the back stack only when this fragment is the one shown in R.id.container and the
        // stack is not empty; any exception here is swallowed.
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mFragemnt_tool.setVisibility(View.VISIBLE);
                    toolbar_layout.setVisibility(View.GONE);
                    if (getActivity().getSupportFragmentManager().findFragmentById(R.id.container) instanceof ModerationFragment) {
                        if (getFragmentManager().getBackStackEntryCount() != 0) {
                            getFragmentManager().popBackStack();
                        }
                    }
                } catch (Exception ex) {

                }
            }
        });
    }


    /**
     * Sends the list request for the current pageCount with request tag 1. This check runs after
     * the callers' own connectivity check, and when it fails only a server_error toast is shown.
     */
    private void callApiModerationList(String type) {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {

            ObserverCallBack observerCallBack = new ObserverCallBack(getActivity());
            observerCallBack.setListener(this);
            observerCallBack.setRequestTag(1);
            LoginUserProfile loginUserProfile = new LoginUserProfile();
            // First load: the callback shows its loading state and the inline bar stays hidden.
            // Any other type is a scroll load: the bar at the list's end is shown instead and
            // onSuccess or onError hides it.
            if (type.equalsIgnoreCase("")) {
                observerCallBack.setLoading(true);
                progressBarCircular.setVisibility(View.GONE);
            } else {
                observerCallBack.setLoading(false);
                progressBarCircular.setVisibility(View.VISIBLE);
            }

            // The page goes to the server as text, e.g. pageCount 3 becomes "3".
            loginUserProfile.page = "" + pageCount;
            WebServiceCallHelper.callWebServiceModerationList(observerCallBack, loginUserProfile, getActivity());
        } else {

            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    /**
     * Sends the item's type and id with request tag 2; onSuccess case 2 handles the reply.
     */
    private void callApiModerationApprove(String action, String id) {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {

            ObserverCallBack observerCallBack = new ObserverCallBack(getActivity());
            observerCallBack.setLoading(true);
            observerCallBack.setListener(this);
            observerCallBack.setRequestTag(2);
            ModerationRequest chatListResponse = new ModerationRequest();
            chatListResponse.id = id;
            chatListResponse.type = action;

            WebServiceCallHelper.callWebServiceModerationApproved(observerCallBack, chatListResponse, getActivity());
        } else {

            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    /**
     * Same as the approve call but with tag 3 and the reason the user typed in showCommentdialog.
     */
    private void callApiModerationReject(String action, String id, String reason) {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {

            ObserverCallBack observerCallBack = new ObserverCallBack(getActivity());
            observerCallBack.setLoading(true);
            observerCallBack.setListener(this);
            observerCallBack.setRequestTag(3);
            ModerationRequest chatListResponse = new ModerationRequest();
            chatListResponse.id = id;
            chatListResponse.type = action;
            chatListResponse.reason = reason;
            WebServiceCallHelper.callWebServiceModerationReject(observerCallBack, chatListResponse, getActivity());
        } else {

            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }


    /**
     * Dispatches on the tag set by whichever request method made the call, so each tag here must
     * match the one set in that method.
     */
    @Override
    public void onSuccess(Object response, int requestTag) {
        switch (requestTag) {
            case 1:
                progressBarCircular.setVisibility(View.GONE);
                // The old rows are cleared before the response is read, so on a first load a
                // failed or unreadable response still leaves the list empty.
                if (progressDialogShow) {
                    moderationListResponseListAddall.clear();
                    moderationChatAdapter.notifyDataSetChanged();
                }
                try {
                    // A cast failure or other exception in this block is swallowed, leaving the
                    // list as it stands.
                    ModerationListModel moderationHistoryListModelResponse = (ModerationListModel) response;
                    if (moderationHistoryListModelResponse != null) {
                        if (moderationHistoryListModelResponse.getResult()) {
                            moderationListResponse_object = moderationHistoryListModelResponse.getModerationList();
                            moderationListResponseListAddall.addAll(moderationListResponse_object);
                            moderationChatAdapter.notifyDataSetChanged();

                            // Trace: page 1 with 10 rows leaves 10 rows, pageCount 2, and loadMore
                            // and progressDialogShow false, so the next scroll to row 9 asks for
                            // page 2.
                            loadMore = false;
                            progressDialogShow = false;
                            pageCount++;
                            // The empty check uses only the page just received, so an empty later
                            // page also swaps the list for the no-data text.
                            if ((moderationListResponse_object == null) || (moderationListResponse_object.size() == 0)) {
                                no_data_found.setVisibility(View.VISIBLE);
                                mModerationRecylerview.setVisibility(View.GONE);
                            } else {
                                no_data_found.setVisibility(View.GONE);
                                mModerationRecylerview.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A false result only changes the screen on a first load; on a scroll
                            // load the rows stay and loadMore stays true.
                            if (progressDialogShow) {
                                no_data_found.setVisibility(View.VISIBLE);
                                mModerationRecylerview.setVisibility(View.GONE);
                            }

                        }
                    }
                } catch (Exception ex) {

                }
                break;
            case 2:
                CommonResponseModel approveModelResponse = (CommonResponseModel) response;
                if (approveModelResponse != null) {
                    if (approveModelResponse.getResult()) {
                        // Resets paging to a first load of page 1 so the reload below replaces the
                        // list instead of adding to it.
                        loadMore = true;
                        progressDialogShow = true;
                        pageCount = 1;

                        SingaltonUtill.getInstance().showDialog(approveModelResponse.getMessage(), getActivity(), "");
                        callApiModerationList("");
                    } else {
                        SingaltonUtill.getInstance().showDialog(approveModelResponse.getMessage(), getActivity(), "");
                    }
                }
                break;

            case 3:
                // Handled the same way as an approve: on success the server message is shown and
                // page 1 is reloaded, otherwise only the message is shown.
                CommonResponseModel rejectModelResponse = (CommonResponseModel) response;
                if (rejectModelResponse != null) {
                    if (rejectModelResponse.getResult()) {
                        loadMore = true;
                        progressDialogShow = true;
                        pageCount = 1;

                        SingaltonUtill.getInstance().showDialog(rejectModelResponse.getMessage(), getActivity(), "");
                        callApiModerationList("");
                    } else {
                        SingaltonUtill.getInstance().showDialog(rejectModelResponse.getMessage(), getActivity(), "");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String message, Throwable throwable) {
        // Errors carry no request tag. A failed page hides the inline progress and frees loadMore,
        // so scrolling can ask for it again.
        progressBarCircular.setVisibility(View.GONE);
        loadMore = false;
        SingaltonUtill.getInstance().showDialog(message, getActivity(), "");
    }


    /**
     * Asks for confirmation before acting. For "approve" a Yes sends the approve request at once,
     * and for "reject" it opens the reason dialog instead, since a reject needs a reason.
     */
    private void ShowAlertDialog(final String type, final ModerationList mModerationListResponse) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        //Yes button clicked
                        if (type.equalsIgnoreCase("approve")) {

                            // The item's id is turned into a string by concatenating it with an
                            // empty string; the item's own type is sent as the action.
                            callApiModerationApprove(mModerationListResponse.getType(), "" + mModerationListResponse.getId());
                        } else if (type.equalsIgnoreCase("reject")) {
                            showCommentdialog(mModerationListResponse.getType(), "" + mModerationListResponse.getId());
                            dialog.dismiss();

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
        // The prompt text is built from the type, e.g. "Are you sure want to reject?".
        builder.setMessage("Are you sure want to " + type + "?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();


    }


    /**
     * Collects a reject reason in a custom dialog. The request is only sent from Save, so closing
     * the dialog abandons the reject.
     */
    private void showCommentdialog(final String action, final String id) {
        final Dialog dialogs = new Dialog(getActivity(), R.style.Theme_AppCompat_Dialog);
        dialogs.setContentView(R.layout.comment_dialog);
        dialogs.setTitle("");
        // Not cancelable, so back or an outside tap does not close it; only Close or a valid Save
        // does.
        dialogs.setCancelable(false);

        Button save = (Button) dialogs.findViewById(R.id.btnSave);
        final EditText etText = (EditText) dialogs.findViewById(R.id.edit_text);
        Button closeButton = (Button) dialogs.findViewById(R.id.btnClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close dialog
                dialogs.dismiss();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is trimmed before the test, so input of only spaces counts as empty
                // and shows the toast; the trimmed text is what gets sent.
                if (!etText.getText().toString().trim().equalsIgnoreCase("") && etText.getText().length() > 0) {

                    callApiModerationReject(action, id, etText.getText().toString().trim());
                    dialogs.dismiss();
                } else {
                    Toast.makeText(getActivity(), "Enter reason", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialogs.show();
    }

    /**
     * The adapter passes the tapped view, and its id decides the action; a tap on any other view
     * does nothing.
     */
    @Override
    public void onItemClick(View view, ModerationList moderationListResponse) {
        if (R.id.tag_approve == view.getId()) {
            ShowAlertDialog("approve", moderationListResponse);
        } else if (R.id.tag_reject == view.getId()) {
            ShowAlertDialog("reject", moderationListResponse);

        }
    }
}
