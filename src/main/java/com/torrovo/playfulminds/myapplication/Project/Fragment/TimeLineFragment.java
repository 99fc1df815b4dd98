/*
 * Shows a paged timeline in a RecyclerView: the general timeline, or one student's when the first
 * argument is a non-empty student id. onResume and a scroll to the last row both go through
 * callApi, which picks an endpoint and sends a TimeLineRequest that setInfo builds from the
 * current page. onSuccess and onError receive the reply under request tag 2. Two flags link these
 * steps: progressBarVisible marks the next success as a fresh page one that replaces the list, and
 * loadMore blocks a new page request while one is pending. Each successful reply, and an empty
 * page one, also copies the permission set into the session manager.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Adapter.TimeLineAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.TimeLineRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.timelineresponse.Permissions;
import com.torrovo.playfulminds.myapplication.Project.Model.timelineresponse.TimeLineResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.timelineresponse.TimelineList;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class TimeLineFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,ObserverCallBack.ServiceCallback {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Backs the adapter: onSuccess clears this list or appends to it, then calls
     * notifyDataSetChanged, so change it only together with that notification.
     */
    List<TimelineList> mtimelinelistAddAll = new ArrayList<>();
    /**
     * Set by onRefresh and cleared by getHeaderDetail, onPause and onDetach.
     */
    boolean swipe_refresh = false;
    private ProgressBar progressBar;
    private Toolbar mToolbar;
    private RelativeLayout mFragmentBack_timeline;
    private TextView mTitle,fragemnt_select_category,fragemnt_Done;
    private RelativeLayout mFragmentBack;
    private RelativeLayout mFragemnt_tool;
    private RelativeLayout toolbar_layout;
    ImageView fragement_icon;
    RecyclerView mrecyclerview;
    private TimeLineAdapter mtimelineAdapter;
    TextView no_data_found;
    /*
    Swipe layout
    */
    SwipeRefreshLayout mSwipeRefreshLayout;
    /*
           Page Int for scrollview
     */
    private int page = 1;
    /**
     * True while the next successful reply is page one. onSuccess then clears the list and sets
     * this to false, so later replies append and hide the inline bar instead.
     */
    private boolean progressBarVisible;
    /**
     * Works as a busy flag: while true, the scroll listener asks for no page. A successful reply
     * and onError set it back to false. A reply whose result is false leaves it true, so paging
     * stays blocked until a later success.
     */
    private boolean loadMore;
    /** Set when a scroll asked for a page while offline; loadMore is freed once that scroll ends. */
    private boolean offlineScroll;
    /**
     * Read from the first argument. Empty selects the general timeline and hides the back control;
     * non-empty selects the student endpoint. Every use calls equalsIgnoreCase on it, so it must
     * not be null once the view is created.
     */
    private String Student_Id;
    private SessionManagerPlayfulMinds sessionManager;
    /**
     * onPause sets this to null, and onButtonPressed checks for null before forwarding.
     */
    private OnFragmentInteractionListener mListener;
    TextView dropdown;
    public TimeLineFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings into the argument bundle, but onCreate reads only param1, as the student
     * id. Pass an empty string for the general timeline, never null.
     */
    public static TimeLineFragment newInstance(String param1, String param2) {
        TimeLineFragment fragment = new TimeLineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when present, so a fragment created without newInstance keeps
        // Student_Id null.
        if (getArguments() != null) {
            Student_Id = getArguments().getString(ARG_PARAM1);
           }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_line, container, false);
        // Runs before the local views are looked up because it only touches the hosting activity's
        // toolbar. It reads Student_Id, so onCreate must already have run.
        getHeaderDetail();
        sessionManager = SessionManagerPlayfulMinds.getInstance(getActivity());
        mrecyclerview = (RecyclerView) view.findViewById(R.id.recyler);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBarCircular);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        // The listener is registered, but the layout is disabled just below, so a swipe does not
        // reach onRefresh while it stays disabled.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        // Starts as a fresh first load with paging blocked. onResume repeats these resets, and the
        // first successful reply clears the list and sets loadMore to false.
        progressBarVisible = true;
        loadMore = true;
        page = 1;
        mtimelinelistAddAll.clear();
        // The manager is kept in a final local so the scroll listener can read the item count and
        // the last visible position from it.
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mrecyclerview.setLayoutManager(mLayoutManager);
        mrecyclerview.setItemAnimator(new DefaultItemAnimator());
        // The adapter is built over mtimelinelistAddAll, which onSuccess fills before calling
        // notifyDataSetChanged.
        mtimelineAdapter = new TimeLineAdapter(getActivity(), mtimelinelistAddAll, "TimelIne");
        mrecyclerview.setAdapter(mtimelineAdapter);
        no_data_found = (TextView) view.findViewById(R.id.no_data_found);
        mrecyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 20 rows, a request fires when findLastVisibleItemPosition returns
                // 19, that is, when the last row is at least partly on screen.
                int totalItemCount = mLayoutManager.getItemCount();
                int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                // Load the next page once the last item is visible and no request is pending
                if (totalItemCount > 0) {
                    if (totalItemCount - 1 == lastVisibleItem) {
                        if (!loadMore) {
                            // loadMore is set before the connectivity check, so repeated
                            // onScrolled calls during the same fling cannot start a second request
                            // or open a second offline dialog.
                            loadMore = true;
                            if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                                callApi("load");
                            } else {
                                // Unblocking loadMore is put off until scrolling stops. Clearing
                                // it here would let every further onScrolled call of the same
                                // gesture show the dialog again.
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
                // Once scrolling is idle after an offline attempt, paging is unblocked. The next
                // scroll to the end then retries the same page, because page was not advanced.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && offlineScroll) {
                    offlineScroll = false;
                    loadMore = false;
                }
            }
        });
        return view;
    }



    @Override
    public void onPause() {
        super.onPause();
        mListener = null;
        swipe_refresh = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page one. progressBarVisible makes the reply replace the list
        // rather than append to it, and loadMore stays true until that reply arrives, so scrolling
        // cannot ask for page two in the meantime. When offline, only a dialog is shown and these
        // flags stay set, so paging stays blocked.
        progressBarVisible = true;
        loadMore = true;
        page = 1;
        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
            // An empty load type makes callApi use the callback's own loading state rather than
            // the inline progress bar.
            callApi("");
        } else {
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
        }
    }
    /**
     * Copies each permission of the reply into the session manager, one setter per action and
     * area, converting each value with String.valueOf so it is stored as text. It runs on every
     * successful reply and on an empty page one, so the stored values follow the latest timeline
     * reply.
     */
    private void SaveDataInSessionManger(Permissions body) {
        sessionManager.setcreate_dashboard(String.valueOf(body.getCreateDashboard()));
        sessionManager.setread_dashboard(String.valueOf(body.getReadDashboard()));
        sessionManager.setupdate_dashboard(String.valueOf(body.getUpdateDashboard()));
        sessionManager.setdelete_dashboard(String.valueOf(body.getDeleteDashboard()));
        sessionManager.setcreate_category(String.valueOf(body.getCreateCategory()));
        sessionManager.setread_category(String.valueOf(body.getReadCategory()));
        sessionManager.setupdate_category(String.valueOf(body.getUpdateCategory()));
        sessionManager.setdelete_category(String.valueOf(body.getDeleteCategory()));
        sessionManager.setcreate_role(String.valueOf(body.getCreateRole()));
        sessionManager.setread_role(String.valueOf(body.getReadRole()));
        sessionManager.setupdate_role(String.valueOf(body.getUpdateRole()));
        sessionManager.setdelete_role(String.valueOf(body.getDeleteRole()));
        sessionManager.setcreate_menu(String.valueOf(body.getCreateMenu()));
        sessionManager.setread_menu(String.valueOf(body.getReadMenu()));
        sessionManager.setupdate_menu(String.valueOf(body.getUpdateMenu()));
        sessionManager.setdelete_menu(String.valueOf(body.getDeleteMenu()));
        sessionManager.setcreate_school(String.valueOf(body.getCreateSchool()));
        sessionManager.setread_school(String.valueOf(body.getReadSchool()));
        sessionManager.setupdate_school(String.valueOf(body.getUpdateSchool()));
        sessionManager.setdelete_school(String.valueOf(body.getDeleteSchool()));
        sessionManager.setcreate_branch(String.valueOf(body.getCreateBranch()));
        sessionManager.setread_branch(String.valueOf(body.getReadBranch()));
        sessionManager.setupdate_branch(String.valueOf(body.getUpdateBranch()));
        sessionManager.setdelete_branch(String.valueOf(body.getDeleteBranch()));
        sessionManager.setcreate_user(String.valueOf(body.getCreateUser()));
        sessionManager.setread_user(String.valueOf(body.getReadUser()));
        sessionManager.setupdate_user(String.valueOf(body.getUpdateUser()));
        sessionManager.setdelete_user(String.valueOf(body.getDeleteUser()));
        sessionManager.setcreate_role_permission(String.valueOf(body.getCreateRolePermission()));
        sessionManager.setread_role_permission(String.valueOf(body.getReadRolePermission()));
        sessionManager.setupdate_role_permission(String.valueOf(body.getUpdateRolePermission()));
        sessionManager.setdelete_role_permission(String.valueOf(body.getDeleteRolePermission()));
        sessionManager.setcreate_user_role(String.valueOf(body.getCreateUserRole()));
        sessionManager.setread_user_role(String.valueOf(body.getReadUserRole()));
        sessionManager.setupdate_user_role(String.valueOf(body.getUpdateUserRole()));
        sessionManager.setdelete_user_role(String.valueOf(body.getUpdateUserRole()));
        sessionManager.setcreate_user_school(String.valueOf(body.getCreateUserSchool()));
        sessionManager.setread_user_school(String.valueOf(body.getReadUserSchool()));
        sessionManager.setupdate_user_school(String.valueOf(body.getUpdateUserSchool()));
        sessionManager.setdelete_user_school(String.valueOf(body.getDeleteUserSchool()));
        sessionManager.setcreate_user_branch(String.valueOf(body.getCreateUserBranch()));
        sessionManager.setread_user_branch(String.valueOf(body.getReadUserBranch()));
        sessionManager.setupdate_user_branch(String.valueOf(body.getUpdateUserBranch()));
        sessionManager.setdelete_user_branch(String.valueOf(body.getDeleteUserBranch()));
        sessionManager.setcreate_students(String.valueOf(body.getCreateStudents()));
        sessionManager.setread_students(String.valueOf(body.getReadStudents()));
        sessionManager.setupdate_students(String.valueOf(body.getUpdateStudents()));
        sessionManager.setdelete_students(String.valueOf(body.getDeleteStudents()));
        sessionManager.setcreate_parents(String.valueOf(body.getCreateParents()));
        sessionManager.setread_parents(String.valueOf(body.getReadParents()));
        sessionManager.setupdate_parents(String.valueOf(body.getUpdateParents()));
        sessionManager.setdelete_parents(String.valueOf(body.getDeleteParents()));
        sessionManager.setcreate_setting(String.valueOf(body.getCreateSetting()));
        sessionManager.setread_setting(String.valueOf(body.getReadSetting()));
        sessionManager.setupdate_setting(String.valueOf(body.getUpdateSetting()));
        sessionManager.setdelete_setting(String.valueOf(body.getDeleteSetting()));
        sessionManager.setcreate_children(String.valueOf(body.getCreateChildren()));
        sessionManager.setread_children(String.valueOf(body.getReadChildren()));
        sessionManager.setupdate_children(String.valueOf(body.getUpdateChildren()));
        sessionManager.setdelete_children(String.valueOf(body.getDeleteChildren()));
        sessionManager.setcreate_daily_report_category(String.valueOf(body.getCreateDailyReportCategory()));
        sessionManager.setread_daily_report_category(String.valueOf(body.getReadDailyReportCategory()));
        sessionManager.setupdate_daily_report_category(String.valueOf(body.getUpdateDailyReportCategory()));
        sessionManager.setdelete_daily_report_category(String.valueOf(body.getDeleteDailyReportCategory()));
        sessionManager.setcreate_teacher_class(String.valueOf(body.getCreateTeacherClass()));
        sessionManager.setread_teacher_class(String.valueOf(body.getReadTeacherClass()));
        sessionManager.setupdate_teacher_class(String.valueOf(body.getUpdateTeacherClass()));
        sessionManager.setdelete_teacher_class(String.valueOf(body.getDeleteTeacherClass()));
        sessionManager.setcreate_elect_category(String.valueOf(body.getCreateElectCategory()));
        sessionManager.setread_elect_category(String.valueOf(body.getReadElectCategory()));
        sessionManager.setupdate_elect_category(String.valueOf(body.getUpdateElectCategory()));
        sessionManager.setdelete_elect_category(String.valueOf(body.getDeleteElectCategory()));
        sessionManager.setcreate_class(String.valueOf(body.getCreateClass()));
        sessionManager.setread_class(String.valueOf(body.getReadClass()));
        sessionManager.setupdate_class(String.valueOf(body.getUpdateClass()));
        sessionManager.setdelete_class(String.valueOf(body.getDeleteClass()));
        sessionManager.setcreate_section(String.valueOf(body.getCreateSection()));
        sessionManager.setread_section(String.valueOf(body.getReadSection()));
        sessionManager.setupdate_section(String.valueOf(body.getUpdateSection()));
        sessionManager.setdelete_section(String.valueOf(body.getDeleteSection()));
        sessionManager.setcreate_class_section(String.valueOf(body.getCreateClassSection()));
        sessionManager.setread_class_section(String.valueOf(body.getReadClassSection()));
        sessionManager.setupdate_class_section(String.valueOf(body.getUpdateClassSection()));
        sessionManager.setdelete_class_section(String.valueOf(body.getDeleteClassSection()));
        sessionManager.setcreate_teacher(String.valueOf(body.getCreateTeacher()));
        sessionManager.setread_teacher(String.valueOf(body.getReadTeacher()));
        sessionManager.setupdate_teacher(String.valueOf(body.getUpdateTeacher()));
        sessionManager.setdelete_teacher(String.valueOf(body.getDeleteTeacher()));
        sessionManager.setcreate_announcement(String.valueOf(body.getCreateAnnouncement()));
        sessionManager.setread_announcement(String.valueOf(body.getReadAnnouncement()));
        sessionManager.setupdate_announcement(String.valueOf(body.getUpdateAnnouncement()));
        sessionManager.setdelete_announcement(String.valueOf(body.getDeleteAnnouncement()));
        sessionManager.setcreate_events(String.valueOf(body.getCreateEvents()));
        sessionManager.setread_events(String.valueOf(body.getReadEvents()));
        sessionManager.setupdate_events(String.valueOf(body.getUpdateEvents()));
        sessionManager.setdelete_events(String.valueOf(body.getDeleteEvents()));
        sessionManager.setcreate_learning(String.valueOf(body.getCreateLearning()));
        sessionManager.setread_learning(String.valueOf(body.getReadLearning()));
        sessionManager.setupdate_learning(String.valueOf(body.getUpdateLearning()));
        sessionManager.setdelete_learning(String.valueOf(body.getDeleteLearning()));
        sessionManager.setcreate_student_attendance(String.valueOf(body.getCreateStudentAttendance()));
        sessionManager.setread_student_attendance(String.valueOf(body.getReadStudentAttendance()));
        sessionManager.setupdate_student_attendance(String.valueOf(body.getUpdateStudentAttendance()));
        sessionManager.setdelete_student_attendance(String.valueOf(body.getDeleteStudentAttendance()));
        sessionManager.setcreate_teacher_attendance(String.valueOf(body.getCreateTeacherAttendance()));
        sessionManager.setread_teacher_attendance(String.valueOf(body.getReadTeacherAttendance()));
        sessionManager.setupdate_teacher_attendance(String.valueOf(body.getUpdateTeacherAttendance()));
        sessionManager.setdelete_teacher_attendance(String.valueOf(body.getDeleteTeacherAttendance()));
        sessionManager.setcreate_homework(String.valueOf(body.getCreateHomework()));
        sessionManager.setread_homework(String.valueOf(body.getReadHomework()));
        sessionManager.setupdate_homework(String.valueOf(body.getUpdateHomework()));
        sessionManager.setdelete_homework(String.valueOf(body.getDeleteHomework()));
        sessionManager.setcreate_daily_report(String.valueOf(body.getCreateDailyReport()));
        sessionManager.setread_daily_report(String.valueOf(body.getReadDailyReport()));
        sessionManager.setupdate_daily_report(String.valueOf(body.getUpdateDailyReport()));
        sessionManager.setdelete_daily_report(String.valueOf(body.getDeleteDailyReport()));
        sessionManager.setcreate_feedback(String.valueOf(body.getCreateFeedback()));
        sessionManager.setread_feedback(String.valueOf(body.getReadFeedback()));
        sessionManager.setupdate_feedback(String.valueOf(body.getUpdateFeedback()));
        sessionManager.setdelete_feedback(String.valueOf(body.getDeleteFeedback()));
        sessionManager.setcreate_search_Student(String.valueOf(body.getCreateSearchStudent()));
        sessionManager.setread_search_Student(String.valueOf(body.getReadSearchStudent()));
        sessionManager.setupdate_search_Student(String.valueOf(body.getUpdateSearchStudent()));
        sessionManager.setdelete_search_Student(String.valueOf(body.getDeleteSearchStudent()));
        sessionManager.setcreate_search_employee(String.valueOf(body.getCreateSearchEmployee()));
        sessionManager.setread_search_employee(String.valueOf(body.getReadSearchEmployee()));
        sessionManager.setupdate_search_employee(String.valueOf(body.getUpdateSearchEmployee()));
        sessionManager.setdelete_search_employee(String.valueOf(body.getDeleteSearchEmployee()));
        sessionManager.setcreate_moderation(String.valueOf(body.getCreateModeration()));
        sessionManager.setread_moderation(String.valueOf(body.getReadModeration()));
        sessionManager.setupdate_moderation(String.valueOf(body.getUpdateModeration()));
        sessionManager.setdelete_moderation(String.valueOf(body.getDeleteModeration()));
        // For the class-transition, consent-form and child-progress areas, only the create
        // permission is stored.
        sessionManager.setcreate_student_class_transition(String.valueOf(body.getCreate_student_class_transition()));
        sessionManager.setcreate_homework_category(String.valueOf(body.getCreateHomeworkCategory()));
        sessionManager.setread_homework_category(String.valueOf(body.getReadHomeworkCategory()));
        sessionManager.setupdate_homework_category(String.valueOf(body.getUpdateHomeworkCategory()));
        sessionManager.setdelete_homework_category(String.valueOf(body.getDeleteHomeworkCategory()));
        sessionManager.setcreate_transition_report(String.valueOf(body.getCreateTransitionReport()));
        sessionManager.setread_transition_report(String.valueOf(body.getReadTransitionReport()));
        sessionManager.setupdate_transition_report(String.valueOf(body.getUpdateTransitionReport()));
        sessionManager.setdelete_transition_report(String.valueOf(body.getDeleteTransitionReport()));
        sessionManager.setcreate_chat(String.valueOf(body.getCreateChat()));
        sessionManager.setread_chat(String.valueOf(body.getReadChat()));
        sessionManager.setupdate_chat(String.valueOf(body.getUpdateChat()));
        sessionManager.setdelete_chat(String.valueOf(body.getDeleteChat()));
        sessionManager.setcreate_consent_form(String.valueOf(body.getCreateConsentForm()));
        sessionManager.setcreate_child_progress(String.valueOf(body.getCreate_child_progress()));

    }
    /**
     * Forwards the uri only while a listener is set; onPause clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        swipe_refresh = false;
    }

    @Override
    public void onRefresh() {
        // Resets to page one and marks the next success as a first-page load that replaces the
        // list. It sends no request itself, so the reload happens on the next callApi, for example
        // from onResume.
        swipe_refresh = true;
        page = 1;
        progressBarVisible = true;
    }

    /**
     * Sets up toolbar views that belong to the hosting activity, not to this fragment's layout.
     * The activity's layout must contain every id looked up here, or the first setVisibility or
     * setText on a missing view throws a NullPointerException.
     */
    private void getHeaderDetail() {
        swipe_refresh = false;
        toolbar_layout = (RelativeLayout) getActivity().findViewById(R.id.toolbar_layout);
        fragement_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);
        mTitle = (TextView) getActivity().findViewById(R.id.toolbar_title);
        fragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        mFragmentBack=(RelativeLayout)getActivity().findViewById(R.id.img_back);
        mFragmentBack_timeline=(RelativeLayout)getActivity().findViewById(R.id.img_back_);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        dropdown = (TextView) getActivity().findViewById(R.id.dropdown);
        dropdown.setVisibility(View.GONE);
        mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        TextView timeline=(TextView)getActivity().findViewById(R.id.timeline);
        timeline.setVisibility(View.GONE);
        mFragemnt_tool.setVisibility(View.GONE);
        toolbar_layout.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.VISIBLE);
        fragemnt_Done.setVisibility(View.GONE);
        fragement_icon.setImageResource(R.drawable.ic_add);
        fragemnt_select_category=(TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        fragement_icon.setVisibility(View.GONE);
        mTitle.setText("Timeline");

        // The back control appears only on a single student's timeline. Its click finishes the
        // whole activity rather than leaving just this fragment.
        if(!Student_Id.equalsIgnoreCase("")){
            mFragmentBack_timeline.setVisibility(View.VISIBLE);
           }else {
            mFragmentBack_timeline.setVisibility(View.GONE);
        }
        mFragmentBack_timeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getActivity().finish();
            }
        });
    }

    /**
     * Sends one timeline request for the current page. The load type only chooses the indicator.
     * Empty, from onResume, lets the callback show its loading state and hides the inline bar.
     * "load", from scrolling, shows the inline bar, which onSuccess or onError hides again.
     * onSuccess switches on the request tag set here.
     */
    private void callApi(String loadType) {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack mobserverCallBack = new ObserverCallBack<>(getActivity());
            if (loadType.equalsIgnoreCase("")) {
                mobserverCallBack.setLoading(true);
                progressBar.setVisibility(View.GONE);
            } else {
                mobserverCallBack.setLoading(false);
                progressBar.setVisibility(View.VISIBLE);
            }
            mobserverCallBack.setListener(this);
            mobserverCallBack.setRequestTag(2);
            // A non-empty student id selects the student timeline endpoint; both endpoints take
            // the same request from setInfo.
            if(!Student_Id.equalsIgnoreCase("")){
                WebServiceCallHelper.callWebServiceTimelineStudent(mobserverCallBack, setInfo(), getActivity());
            }else {
                WebServiceCallHelper.callWebServiceTimeline(mobserverCallBack, setInfo(), getActivity());
            }
               } else {
            // No request is sent here, so neither onSuccess nor onError runs, and the flags the
            // caller set keep their values.
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    /**
     * Example: after onResume, page is 1 and progressBarVisible is true, so the first success
     * clears the list, adds page one, sets page to 2 and frees loadMore. A later scroll to the end
     * asks for page 2; its success takes the else branch, hides the inline bar and appends the
     * rows.
     */
    @Override
    public void onSuccess(Object response, int requestTag) {
        switch (requestTag) {
            case 2:
                // The cast expects tag 2 to carry a TimeLineResponseModel. A null body changes
                // neither the list nor the flags.
                TimeLineResponseModel body = (TimeLineResponseModel) response;
                if (body != null) {
                    if (body.getResult()) {
                        // On page one the old rows are dropped here, not in onResume, so the
                        // previous list stays on screen until the new one arrives.
                        if (progressBarVisible == true) {
                            progressBarVisible = false;
                            mtimelinelistAddAll.clear();
                            no_data_found.setVisibility(View.GONE);
                            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            progressBar.setVisibility(View.GONE);
                        }
                        // Stops the swipe indicator on every successful reply, whether it came
                        // from a refresh or a scroll load.
                        mSwipeRefreshLayout.setRefreshing(false);
                        // If any step in this block throws, for example addAll on a null list, the
                        // rest is skipped: page does not advance, loadMore stays true, and no
                        // version dialog appears.
                        try {
                            mtimelinelistAddAll.addAll(body.getTimelineList());
                            mtimelineAdapter.notifyDataSetChanged();
                            // page now holds the number of the next page to request.
                            page++;
                            loadMore = false;
                            SaveDataInSessionManger(body.getPermissions());
                            if (body.getVersionUpdate()) {
                                SingaltonUtill.getInstance().dialogVersionUpdate(getActivity(), body.getVersionMessage());
                            }
                        } catch (Exception e) {

                        }
                    }
                    else
                    {
                        // A false result on a later page only hides the inline bar. On page one it
                        // shows the no-data text, hides the list and still stores permissions.
                        // progressBarVisible stays true, so the next success replaces the list,
                        // and loadMore is not reset here.
                        if (progressBarVisible == false) {
                            progressBar.setVisibility(View.GONE);
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (progressBarVisible) {
                            no_data_found.setVisibility(View.VISIBLE);
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                            SaveDataInSessionManger(body.getPermissions());
                        }
                    }
                }
                break;
        }

    }

    @Override
    public void onError(String message, Throwable throwable) {
        // Frees paging without advancing page, so the next scroll to the end retries the same
        // page. progressBarVisible is left as it was, so if page one failed, the next success
        // still replaces the list.
        progressBar.setVisibility(View.GONE);
        loadMore = false;
        SingaltonUtill.getInstance().showDialog(message, getActivity(), "");
    }
    /**
     * Builds the request from the current fields: studentID only for a non-empty student id, the
     * constant 13 as app_version, and page as text. page is read at call time, so whatever it
     * holds when callApi runs decides which page is fetched.
     */
    private TimeLineRequest setInfo() {
        TimeLineRequest timeLineRequest=new TimeLineRequest();
        if(!Student_Id.equalsIgnoreCase("")){
            timeLineRequest.studentID=Student_Id;
        }

        timeLineRequest.app_version = String.valueOf(13);
        timeLineRequest.page = String.valueOf(page);
        return timeLineRequest;
    }

    /**
     * Callback that onButtonPressed forwards a uri to while mListener is set.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
