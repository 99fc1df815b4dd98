/*
 * Shows the user's notifications in a pull-to-refresh list and opens the matching screen when a
 * row is tapped, based on the row's module. When the view is created it checks connectivity and
 * sends one GET through the app-wide Volley queue, with headers taken from the session. On a
 * successful result it attaches a new adapter over the returned list, and the tap handler reads
 * rows from that same list by position. Swipe-to-refresh sends the same request again. Each
 * request shows a progress overlay, and every response, parse failure or error path hides it.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.torrovo.playfulminds.myapplication.Project.Activity.AnnoncemetDetailActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.EventDetailActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.HomeworkDetailActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.chat.OneToChatActivity;
import com.torrovo.playfulminds.myapplication.Project.Adapter.NotificationListAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.ModelMapper;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.NotificationList;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.NotificationResponse;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.CustomProgress;
import com.torrovo.playfulminds.myapplication.Project.Utils.FCMSessionManager;
import com.torrovo.playfulminds.myapplication.Project.Utils.RecyclerTouchListener;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.Utils.UnifyApplication;
import com.torrovo.playfulminds.myapplication.Project.childprogress.ChildProgressDetailFragment;
import com.torrovo.playfulminds.myapplication.Project.childprogress.ViewRepliesFragment;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Registers itself as the swipe container's listener in onCreateView, so pulling the list down
 * calls onRefresh.
 */
public class NotificationFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private RelativeLayout toolbar_layout;
    private TextView mTitle;
    private TextView fragemnt_select_category;
    private Toolbar mToolbar;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private RelativeLayout mFragemnt_tool;
    private SessionManagerPlayfulMinds sessionManager;
    private NotificationListAdapter mnotificationAdapter;
    /**
     * Rows bound to the current adapter. It starts empty and is replaced as a whole on each
     * successful response, and the tap handler reads it by tapped position, so it has to be the
     * same list the adapter was built over.
     */
    private List<NotificationList> mHomeworkListResponse = new ArrayList<>();
    private OnFragmentInteractionListener mListener;
    private TextView fragemnt_Done;
    private TextView dropdown;
    ImageView fragement_icon;
    TextView  no_data_found;

    public NotificationFragment() {
        // Required empty public constructor
    }

    /**
     * Packs both values into the argument bundle, which the framework keeps and restores when it
     * re-creates the fragment.
     */
    public static NotificationFragment newInstance(String param1, String param2) {
        NotificationFragment fragment = new NotificationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflates the announcement list layout, which supplies the recycler, the swipe container
        // and the empty-state text looked up below.
        View view = inflater.inflate(R.layout.fragment_announcement_list, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyler);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Configure the refreshing colors
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        // The session manager must exist before hitApi runs, because the request's header builder
        // reads the token and the active school, branch, role and academic year from it.
        sessionManager = new SessionManagerPlayfulMinds(getActivity());
        // This only queues the request. Volley delivers its callbacks later on the main thread,
        // after onCreateView has returned, so the layout manager, the empty-state view and the
        // touch listener set up below are already in place when the response arrives.
        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
            hitApi();
        }else{
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline",getActivity(),"");
        }
        // A vertical linear list, one notification per row.
        LinearLayoutManager mvLayoutManager = new LinearLayoutManager(getActivity());
        mvLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mvLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        no_data_found = (TextView)view.findViewById(R.id.no_data_found);

        // Looks up views by id in the host activity, so that activity's layout must contain every
        // toolbar id used there.
        getHeaderDetail();

        // A tapped row is dispatched on its module string, compared case-insensitively. Each
        // branch reads only the nested object for that module, such as homework, eventList,
        // chatList or attendanceDetail. A module that matches no branch does nothing, and long
        // presses are ignored.
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position comes from the recycler, so it indexes the list the current adapter
                // was built over.
                NotificationList notificationDetail = mHomeworkListResponse.get(position);
                if (notificationDetail.module.equalsIgnoreCase("homework")) {
                    Intent intent = new Intent(getActivity(), HomeworkDetailActivity.class);
                    intent.putExtra("home_work_id", notificationDetail.homework.homework_id);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (notificationDetail.module.equalsIgnoreCase("learning")) {

                    AppCompatActivity activity = (AppCompatActivity) getActivity();
                    // In-app destinations replace the container and are added to the back stack.
                    // Pressing Back pops to this fragment, which re-runs onCreateView and requests
                    // the notifications again.
                    Fragment fragment = LearningDetailFragment.newInstance(notificationDetail.module_id, notificationDetail.type, notificationDetail.created_date);
                    FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container, fragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                } else if (notificationDetail.module.equalsIgnoreCase("daily report")) {
                    String dailyID = notificationDetail.module_id;
                    AppCompatActivity activity = (AppCompatActivity) getActivity();
                    Fragment fragment = DailyReportDetailFragment.newInstance(dailyID);
                    FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container, fragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                }else if (notificationDetail.module.equalsIgnoreCase("announcement")) {
                    Intent intent = new Intent(getActivity(), AnnoncemetDetailActivity.class);
                    intent.putExtra("id", notificationDetail.announcementList.announcement_id);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (notificationDetail.module.equalsIgnoreCase("event")) {
                    // The event screen gets every field as a separate extra rather than an id, so
                    // it can show the event without loading it again.
                    Intent in = new Intent(getActivity(), EventDetailActivity.class);
                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    in.putExtra("title", notificationDetail.eventList.title);
                    in.putExtra("description", notificationDetail.eventList.description);
                    in.putExtra("site", notificationDetail.eventList.site_name);
                    in.putExtra("class", notificationDetail.eventList.class_name);
                    in.putExtra("start_date", notificationDetail.eventList.from_date);
                    in.putExtra("end_date", notificationDetail.eventList.date_to);
                    in.putExtra("venue", notificationDetail.eventList.venue);
                    in.putExtra("image", notificationDetail.eventList.photo_path);
                    in.putExtra("file_type", notificationDetail.eventList.file_type);
                    startActivity(in);
                } else if (notificationDetail.module.equalsIgnoreCase("chat")) {
                    // A moderation value of "1", in any case, opens the moderated chat inside the
                    // container. Any other value starts the one-to-one chat activity, passing the
                    // sender, receiver, student, class, branch and send-to ids from the chat
                    // entry.
                    if (notificationDetail.moderation.equalsIgnoreCase("1")) {
                        AppCompatActivity activity = (AppCompatActivity) getActivity();
                        Fragment fragment = ModerationChatFragment.newInstance(notificationDetail.chatList.chat_id, "chatLayout");
                        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.container, fragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    } else {
                        Intent in = new Intent(getActivity(), OneToChatActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        in.putExtra("title", notificationDetail.chatList.receivername);
                        in.putExtra("senderId", notificationDetail.chatList.sender_id);
                        in.putExtra("receiverId", notificationDetail.chatList.receiver_id);
                        in.putExtra("studentId", notificationDetail.chatList.student_id);
                        in.putExtra("class_id", notificationDetail.chatList.class_id);
                        in.putExtra("branch_id", notificationDetail.chatList.branch_id);
                        in.putExtra("send_to", notificationDetail.chatList.sendto_id);
                        in.putExtra("my_id", "");
                        startActivity(in);
                    }
                } else if(notificationDetail.module.equalsIgnoreCase("generalNotification")){
                    AppCompatActivity activity = (AppCompatActivity) getActivity();
                    Fragment fragment = GeneralNotificationFragment.newInstance(notificationDetail.generalNotification.title,
                            notificationDetail.generalNotification.description,
                            notificationDetail.generalNotification.photo,
                            notificationDetail.generalNotification.sitename,
                            notificationDetail.generalNotification.craetedate, "fragment", notificationDetail.generalNotification.id);
                    FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container, fragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }else if(notificationDetail.module.equalsIgnoreCase("consentForm")){
                    // The transaction is skipped if the consent form list is already in the
                    // container, so repeated taps don't push extra copies onto the back stack.
                    Fragment currentfragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                    if (!(currentfragment instanceof ConcentFormListFragment)) {
                        Fragment secondFragment = ConcentFormListFragment.newInstance();
                        FragmentTransaction mFragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        mFragmentTransaction.replace(R.id.container, secondFragment);
                        mFragmentTransaction.addToBackStack(null);
                        mFragmentTransaction.commit();
                    }
                }
                else if(notificationDetail.module.equalsIgnoreCase("consentFormResponse")){
                    AppCompatActivity activity = (AppCompatActivity) getActivity();
                    Fragment fragment = ConcentFormViewResponseDetailFragment.newInstance(notificationDetail.mresponselist.id);
                    FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container, fragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
                else if (notificationDetail.module.equalsIgnoreCase("attendance")) {
                    AppCompatActivity activity = (AppCompatActivity) getActivity();
                    // The attendance screen is keyed by student, branch and attendance date, not
                    // by module_id.
                    Fragment fragment = AttendanceDetailFragment.newInstance(notificationDetail.attendanceDetail.student_id,notificationDetail.attendanceDetail.branch_id,notificationDetail.attendanceDetail.attendance_date);
                    FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container, fragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
                else if (notificationDetail.module.equalsIgnoreCase("class transition")) {
                    AppCompatActivity activity = (AppCompatActivity) getActivity();
                    // Passes the whole transition list object from the row, not an id.
                    Fragment fragment = TransitionDetailFragment.newInstance(notificationDetail.transitionListList);
                    FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container, fragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
                else if (notificationDetail.module.equalsIgnoreCase("visitors") || notificationDetail.module.equalsIgnoreCase("visitors-in") || notificationDetail.module.equalsIgnoreCase("visitors-out")) {
                    if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                        Bundle bundle = new Bundle();
                        // The visitor detail screen gets the row's module_id under "Detail", plus
                        // a "YES" flag, through its argument bundle.
                        bundle.putString("Detail", notificationDetail.module_id);
                        bundle.putString("YES", "YES");
                        VisitorsDetail edit = new VisitorsDetail();
                        edit.setArguments(bundle);
                        // Registers a result target with request code 1, using the fragment that
                        // VisitorFragment.getRootParentFragment returns for this one.
                        edit.setTargetFragment(VisitorFragment.getRootParentFragment(NotificationFragment.this), 1);
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container, edit)
                                .addToBackStack(edit.getClass().getName())
                                .commit();

                    }else{
                        SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline",getActivity(),"");
                    }
                }
                else if(notificationDetail.module.equalsIgnoreCase("child progress")) {
                    if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                        Fragment currentfragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                        // Does nothing if a child progress detail screen already occupies the
                        // container.
                        if (!(currentfragment instanceof ChildProgressDetailFragment)) {
                            Fragment secondFragment = ChildProgressDetailFragment.newInstance(notificationDetail.childProgressReply.child_progress_id, notificationDetail.childProgressReply.student_id);
                            FragmentTransaction mFragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            mFragmentTransaction.replace(R.id.container, secondFragment);
                            mFragmentTransaction.addToBackStack(null);
                            mFragmentTransaction.commit();
                        }
                    }else{
                        SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline",getActivity(),"");
                    }
                }
                else if(notificationDetail.module.equalsIgnoreCase("child progress reply")) {
                    if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                        Fragment currentfragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                        if (!(currentfragment instanceof ViewRepliesFragment)) {
                            // The replies screen is built through its constructor with the
                            // progress id and student id, not through a newInstance factory.
                            Fragment secondFragment = new ViewRepliesFragment(notificationDetail.childProgressReply.child_progress_id,notificationDetail.childProgressReply.student_id);
                            FragmentTransaction mFragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            mFragmentTransaction.replace(R.id.container, secondFragment);
                            mFragmentTransaction.addToBackStack(null);
                            mFragmentTransaction.commit();
                        }
                    }else{
                        SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline",getActivity(),"");
                    }
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        return view;
    }

    /**
     * Shows the activity's main toolbar with only the title "Notifications". It hides the fragment
     * toolbar, dropdown, timeline, Done text, category selector and add icon. These views belong
     * to the activity, and nothing in this class restores them when the fragment is replaced.
     */
    private void getHeaderDetail() {

        toolbar_layout = (RelativeLayout) getActivity().findViewById(R.id.toolbar_layout);
        fragement_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);
        mTitle = (TextView) getActivity().findViewById(R.id.fragment_title);
        fragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        dropdown = (TextView) getActivity().findViewById(R.id.dropdown);
        TextView timeline = (TextView) getActivity().findViewById(R.id.timeline);
        timeline.setVisibility(View.GONE);
        dropdown.setVisibility(View.GONE);
        mFragemnt_tool.setVisibility(View.GONE);
        toolbar_layout.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.VISIBLE);
        fragemnt_Done.setVisibility(View.GONE);
        fragement_icon.setImageResource(R.drawable.ic_add);
        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        fragement_icon.setVisibility(View.GONE);
        mTitle.setText("  Notifications");
    }


    /**
     * Forwards the uri only when a listener has been set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Swipe-to-refresh reloads the whole list. The spinner is stopped once the request ends,
     * whether it succeeds or fails.
     */
    @Override
    public void onRefresh() {
        // When offline, the spinner has to be stopped here because no request will be sent to stop
        // it.
        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
            hitApi();
        }else{
            mSwipeRefreshLayout.setRefreshing(false);
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline",getActivity(),"");
        }
    }


    /**
     * Callback contract that onButtonPressed forwards a uri through.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * A second connectivity check, using ConnectionUtils. If it fails, only a server-error toast
     * is shown: the overlay never opens and the request is not queued.
     */
    public void hitApi() {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            // The overlay opens before the request is queued, and each callback below closes it.
            showProgressDialog();
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, "https://school-api.example/app/api/v3/notifications", null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    // This local variable has the same name as the list field. The field is
                    // assigned further down through NotificationFragment.this.
                    NotificationResponse mHomeworkListResponse = null;
                    try {
                        // Hides the overlay before parsing, so a mapping exception caught below
                        // still leaves no overlay on screen.
                        cancelProgressDialog();
                        // Maps the JSON into a NotificationResponse. Any exception thrown here or
                        // in the view updates below goes to the catch block.
                        mHomeworkListResponse = ModelMapper.transformJSONArrayToNotificationList(jsonObject);
                        // The result is compared as a string, ignoring case: "true" or "TRUE"
                        // passes, but "1" or a missing value does not.
                        if (mHomeworkListResponse.result.equalsIgnoreCase("true")) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            NotificationFragment.this.mHomeworkListResponse = mHomeworkListResponse.mnotificationLists;
                            // Builds a new adapter each time instead of updating the old one. It
                            // is built over the field, so tapped positions and displayed rows stay
                            // aligned.
                            mnotificationAdapter = new NotificationListAdapter(getActivity(), NotificationFragment.this.mHomeworkListResponse,"Notification");
                            mRecyclerView.setAdapter(mnotificationAdapter);

                            // For an empty list, shows the server's message and hides the swipe
                            // container along with the list inside it.
                            if (NotificationFragment.this.mHomeworkListResponse.size()==0){
                                no_data_found.setText(mHomeworkListResponse.message);
                                no_data_found.setVisibility(View.VISIBLE);
                                mSwipeRefreshLayout.setVisibility(View.GONE);
                            }else{
                                no_data_found.setVisibility(View.GONE);
                                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // When the result is not "true", the server's message replaces the
                            // list. The previous adapter stays attached but hidden.
                            no_data_found.setText(mHomeworkListResponse.message);
                            no_data_found.setVisibility(View.VISIBLE);
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                            cancelProgressDialog();
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                    } catch (Exception e) {
                        cancelProgressDialog();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    cancelProgressDialog();
                    mSwipeRefreshLayout.setRefreshing(false);
                    // Shows the Volley error's own message in the shared dialog.
                    SingaltonUtill.getInstance().showDialog(volleyError.getMessage(), getActivity(), "");
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    FCMSessionManager fcmSessionManager = new FCMSessionManager(getActivity());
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
            // Adds the request to the application-wide queue. Its callbacks keep references to
            // this fragment and its views until they run.
            UnifyApplication.getInstance().addToRequestQueue(jsonRequest);
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }

    }

    /**
     * Called on every completion path of hitApi, and twice on the path where the result is not
     * "true".
     */
    protected void cancelProgressDialog() {
        CustomProgress.getInstance().hideProgress();
    }

    private void showProgressDialog() {
        CustomProgress.getInstance().showProgress(getActivity(), "Please wait...", false);

    }
}
