/*
 * Shows a paged list of daily student reports and can open one report's detail when created from a
 * notification. onResume resets paging and requests page 1. Later pages are requested by the
 * scroll listener once the last row is fully visible. onSuccess appends each page to listAddAll,
 * the list the adapter shares, and advances pageCount. loadMore acts as a gate between these
 * steps: it is false only after a response arrives, so at most one page request runs at a time.
 * The fragment also sets up the host activity's toolbar: the title, an add icon shown when a
 * permission flag allows it, and a back button.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovo.playfulminds.myapplication.Project.Activity.SiteActivity;
import com.torrovo.playfulminds.myapplication.Project.Adapter.DailyReportAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.DailyReport_Request;
import com.torrovo.playfulminds.myapplication.Project.Model.dailyreport.DailyReportListModel;
import com.torrovo.playfulminds.myapplication.Project.Model.dailyreport.StuDailyReport;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.MyFirebaseMessagingService;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class DailyReportFragment extends Fragment implements  SwipeRefreshLayout.OnRefreshListener, ObserverCallBack.ServiceCallback {
    private RecyclerView dailyReport;
    private LinearLayoutManager mLayoutManager;
    private DailyReportAdapter mDailyReportAdapter;
    private ImageView fragemnt_add_icon;
    /**
     * The adapter is built over this same list object, so onSuccess clears and appends to it in
     * place and then calls notifyDataSetChanged; replacing the list would detach it from the
     * adapter.
     */
    List<StuDailyReport> listAddAll = new ArrayList<>();
    SwipeRefreshLayout mSwipeRefreshLayout;
    private List<StuDailyReport> mstuDailyReport_reponse;
    private SessionManagerPlayfulMinds sessionManager;
    private ProgressBar progressBarCircular;
    /**
     * True means the next successful response is treated as page 1: onSuccess clears the existing
     * rows first and, on a false result, swaps the list for the error view.
     */
    private boolean progressBarVisible=true;
    /**
     * True while a request is in flight or paging is stopped; set false when a page succeeds or a
     * request errors, which is what lets the scroll listener ask for another page.
     */
    private boolean loadMore=true;
    private LinearLayout error_view;
    /**
     * Next page number to request; reset to 1 in onResume and incremented only after a successful
     * page.
     */
    private int pageCount=1;
    private RelativeLayout mFragmentBack,mFragemnt_tool;
    private TextView mfragment_title,fragemnt_select_category,mfragemnt_Done,mfragemnt_Submit;
    private RelativeLayout toolbar_layout;
    private static final String ARG_PARAM_NOTIFICATION = "notification";
    private String notificationParam;
    public static DailyReportFragment newInstance() {
        DailyReportFragment fragment = new DailyReportFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
    /**
     * The string is read back in onCreate, and onCreateView uses it to open the matching detail
     * screen when the messaging service flag is 8.
     */
    public static DailyReportFragment newInstanceNotification(String notification) {
        DailyReportFragment fragment = new DailyReportFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_NOTIFICATION, notification);
        fragment.setArguments(args);
        return fragment;
    }
    public DailyReportFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            notificationParam = getArguments().getString(ARG_PARAM_NOTIFICATION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootview =  inflater.inflate(R.layout.fragment_daily_report, container, false);
        sessionManager = SessionManagerPlayfulMinds.getInstance(getActivity());
        // The flag is reset to 0 before redirecting, so only the first view creation after a
        // notification opens the detail fragment. Because the detail fragment is added to the back
        // stack, Back returns to this list. Nothing is replaced when the container already holds a
        // LearningListFragment.
        if( MyFirebaseMessagingService.checkValue==8 && notificationParam!=null ) {
            MyFirebaseMessagingService.checkValue = 0;
            if (!(getActivity().getSupportFragmentManager().findFragmentById(R.id.container) instanceof LearningListFragment)) {
                DailyReportDetailFragment detailFragment = DailyReportDetailFragment.newInstance(notificationParam);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, detailFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }

        }
        // adapterView must run before the scroll listener is attached, because it assigns
        // dailyReport.
        adapterView(rootview);
        showAllParameter();
        dailyReport.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Example: page 1 returns 10 rows and sets loadMore false. When row index 9 (size
                // - 1) becomes fully visible, page 2 is requested in "load" mode, which shows the
                // bottom progress bar.
                if (!loadMore)
                {
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == listAddAll.size() - 1)
                    {
                        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                            callApiDailyReportList("load", "");
                            // Setting loadMore true blocks repeat requests while the user keeps
                            // scrolling, until onSuccess or onError clears it.
                            loadMore = true;
                        } else {
                            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                        }
                    }

                }

            }
        });

        return rootview;

    }
    private void adapterView(View rootview)
    {
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootview.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The pull gesture is turned off; the list reloads through onResume instead.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        dailyReport=(RecyclerView)rootview.findViewById(R.id.dailyReport);
        error_view = (LinearLayout)rootview.findViewById(R.id.error_view);
        progressBarCircular =(ProgressBar)rootview.findViewById(R.id.progressBarCircular);
        mLayoutManager = new LinearLayoutManager(getActivity());
        dailyReport.setLayoutManager(mLayoutManager);
        dailyReport.setItemAnimator(new DefaultItemAnimator());
        mDailyReportAdapter = new DailyReportAdapter(getActivity(),listAddAll,"");
        dailyReport.setAdapter(mDailyReportAdapter);


    }


    private void showAllParameter() {
        // These views come from the host activity's layout, not from this fragment's view, and are
        // used without null checks, so the activity layout must contain every one of these ids.
        toolbar_layout = (RelativeLayout)getActivity().findViewById(R.id.toolbar_layout);
        mfragment_title = (TextView)getActivity().findViewById(R.id.fragment_title);
        mFragemnt_tool = (RelativeLayout)getActivity().findViewById(R.id.fragmenttoolbar);
        mFragmentBack = (RelativeLayout)getActivity().findViewById(R.id.img_back);
        mfragemnt_Done = (TextView)getActivity().findViewById(R.id.fragemnt_Done);
        mfragemnt_Submit = (TextView)getActivity().findViewById(R.id.fragemnt_Submit);
        fragemnt_add_icon= (ImageView)getActivity().findViewById(R.id.fragemnt_add_icon);
        toolbar_layout.setVisibility(View.GONE);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mfragment_title.setText("Student Report");
        mfragemnt_Submit.setVisibility(View.GONE);
        fragemnt_select_category = (TextView)getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        fragemnt_add_icon.setImageResource(R.drawable.ic_add);
        // The add icon is shown only when the session value is "1"; Done is hidden in both
        // branches.
        if (sessionManager.getcreate_daily_report_category().equalsIgnoreCase("1")) {
            mfragemnt_Done.setVisibility(View.GONE);
            fragemnt_add_icon.setVisibility(View.VISIBLE);
        }else {
            mfragemnt_Done.setVisibility(View.GONE);
            fragemnt_add_icon.setVisibility(View.GONE);
        }
        fragemnt_add_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The permission is checked again at click time, and the user gets a toast if it
                // no longer allows the action.
                if (sessionManager.getcreate_daily_report_category().equalsIgnoreCase("1")) {
                    Intent intent = new Intent(getActivity(), SiteActivity.class);
                    intent.putExtra("from_dailyreport", "learning");
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "No Permission for this action", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mFragemnt_tool.setVisibility(View.VISIBLE);
                    toolbar_layout.setVisibility(View.GONE);
                    getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                    // The back stack is popped only when it is non-empty; any exception from this
                    // block is swallowed.
                    if (getFragmentManager().getBackStackEntryCount() != 0) {
                        getFragmentManager().popBackStack();
                    }
                } catch (Exception e) {

                }
            }


        });

    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Every resume restarts from page 1 with the gate closed, and progressBarVisible makes
            // the first response replace the rows instead of appending to them.
            progressBarVisible = true;
            pageCount = 1;
            loadMore = true;
            if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                callApiDailyReportList("", "");
            } else {
                SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
            }
        }catch (Exception e)
        {

        }

    }
    @Override
    public void onRefresh() {

    }


    /**
     * DailyReport API
     * @param loading
     */
    private void callApiDailyReportList(String loading, String student_id) {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack<DailyReportListModel> observerCallBack = new ObserverCallBack<>(getActivity());
            observerCallBack.setListener(this);
            observerCallBack.setRequestTag(1);
            DailyReport_Request mrequest = new DailyReport_Request();
            // An empty loading string is used for the first page: it calls setLoading(true) on the
            // callback and hides the bottom progress bar. Any other value, such as "load", calls
            // setLoading(false) and shows the bottom bar.
            if (loading.equalsIgnoreCase("")) {
                observerCallBack.setLoading(true);
                progressBarCircular.setVisibility(View.GONE);
            } else {
                observerCallBack.setLoading(false);
                progressBarCircular.setVisibility(View.VISIBLE);
            }
            mrequest.page = String.valueOf(pageCount);
            // studentID is set only for a non-empty id; both calls here pass "", so requests carry
            // just the page number.
            if(!student_id.equalsIgnoreCase(""))
            {
                mrequest.studentID = student_id;
            }

            WebServiceCallHelper.callWebServiceDailyReportList(observerCallBack, mrequest, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object result, int requestTag) {
        // Matches the tag 1 set in callApiDailyReportList.
        if (requestTag == 1) {
            progressBarCircular.setVisibility(View.GONE);
            // On page 1 the rows are cleared before the response is parsed, so a false result
            // leaves the list empty and the error view is shown.
            if (progressBarVisible) {
                listAddAll.clear();
            }
            try {
                DailyReportListModel rsme = (DailyReportListModel) result;
                if (rsme != null) {
                    if (rsme.getResult()) {
                        mstuDailyReport_reponse = rsme.getStuDailyReport();
                        listAddAll.addAll(mstuDailyReport_reponse);
                        mDailyReportAdapter.notifyDataSetChanged();
                        // Reopening the gate and advancing the page: after page 1 succeeds,
                        // pageCount becomes 2 and the next scroll trigger requests "2".
                        loadMore = false;
                        progressBarVisible = false;
                        pageCount++;
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        error_view.setVisibility(View.GONE);

                    } else {
                        // A false result on a later page keeps the rows already shown. Because
                        // loadMore stays true after a false result, paging stops until the next
                        // onResume.
                        if (progressBarVisible) {
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                            error_view.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e) {

            }

        }

    }

    @Override
    public void onError(String message, Throwable e) {
        progressBarCircular.setVisibility(View.GONE);
        // pageCount is not advanced here, so reopening the gate lets the next scroll to the end
        // retry the same page. This handler does not check the request tag.
        loadMore = false;
        SingaltonUtill.getInstance().showDialog(message, getActivity(), "");
    }


}
