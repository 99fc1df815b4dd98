/*
 * Shows staff announcements in a RecyclerView, fetched from a web service one page at a time, and
 * turns the activity's shared header into a titled toolbar with a back button. onResume resets to
 * page 1 and sends a request, and onSuccess adds each returned page to the list the adapter shows.
 * A successful result also advances page and clears loadMore, so scrolling to the last item can
 * request the next page. The first result after a reset replaces the list, and only for that
 * result does a false result flag show the no-data view. Tapping an item opens a detail fragment
 * built from that item's fields.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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

import com.torrovo.playfulminds.myapplication.Project.Adapter.StaffAnnouncemtAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.EmployeeListRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.announcement.StaffAnnouncemetListModel;
import com.torrovo.playfulminds.myapplication.Project.Model.announcement.StaffNotification;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.RecyclerTouchListener;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class StaffAnnouncementListFragment extends Fragment implements  SwipeRefreshLayout.OnRefreshListener,ObserverCallBack.ServiceCallback {
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ImageView fragement_icon;
    TextView no_data_found;
    private ProgressBar progressBar;
    private RelativeLayout mFragemnt_tool, mFragmentBack;
    private TextView mTitle, fragemnt_Done, fragemnt_select_category, mfragemnt_Submit;
    private OnFragmentInteractionListener mListener;
    private Toolbar mToolbar;
    private  StaffAnnouncemtAdapter mhomeworkAdapter;
    private SessionManagerPlayfulMinds sessionManager;
    /**
     * Number sent with the next request, starting at 1. It is reset to 1 in onResume and goes up
     * by one after each successful result, so an error leaves it on the page that failed.
     */
    int page = 1;
    /**
     * While true, scrolling to the end does not request another page. It is set before each
     * request and cleared by a successful result or by an error, so at most one page request is started from
     * scrolling at a time.
     */
    private boolean loadMore;
    /** Set when a scroll asked for a page while offline; loadMore is freed once that scroll ends. */
    private boolean offlineScroll;
    /**
     * True from a reset until the next successful result. While true, a result replaces the list
     * instead of appending to it, and a false result flag shows the no-data view.
     */
    private boolean progressBarVisible;
    /**
     * Holds only the page from the most recent result, and its size decides between the no-data
     * view and the list.
     */
    private List<StaffNotification> mHomeworkListResponse= new ArrayList<>();
    /**
     * Every page received since the last reset, in arrival order. The adapter is built over this
     * list and is notified after the list is cleared or appended in place, and click positions
     * index into it.
     */
    private List<StaffNotification> mHomeworkListResponseAddAll= new ArrayList<>();

    public StaffAnnouncementListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        View v = inflater.inflate(R.layout.fragment_announcement_list, container, false);
        sessionManager=SessionManagerPlayfulMinds.getInstance(getActivity());
        // Setup any handles to view objects here
        mRecyclerView = (RecyclerView) v.findViewById(R.id.recyler);
        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_container);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBarCircular);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh is turned off and onRefresh does nothing. The layout is only shown or
        // hidden opposite the no-data view.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        // Starts true so that scroll callbacks during the first layout cannot ask for a page
        // before the first result arrives.
        loadMore = true;
        progressBarVisible = true;
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mhomeworkAdapter = new StaffAnnouncemtAdapter(getActivity(), mHomeworkListResponseAddAll, "Announcement");
        mRecyclerView.setAdapter(mhomeworkAdapter);
        no_data_found = (TextView) v.findViewById(R.id.no_data_found);
        // The header views are looked up in the activity's layout, not this fragment's view, so
        // they are shared with any other screen that uses them.
        getHeaderDetail();
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position matches the adapter's rows because both read this same accumulated
                // list.
                final StaffNotification staffList = mHomeworkListResponseAddAll.get(position);
                Fragment oldFrag = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                // If the container already holds a detail screen, it is kept as is and no second
                // one is stacked on top.
                if (!(oldFrag instanceof GeneralNotificationFragment)) {
                    GeneralNotificationFragment genralFragement = GeneralNotificationFragment.newInstance(staffList.getTitle(),staffList.getDescription(),staffList.getPhotoPath(),staffList.getSiteName(),staffList.getCreateDate(),"fragment", String.valueOf(staffList.getId()));
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.container, genralFragement);
                    // The back stack entry lets the user return to this list, and onResume then
                    // reloads it from page 1.
                    ft.addToBackStack(null);
                    ft.commit();
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // For example, with 20 items loaded, a request fires when position 19 is the last
                // visible item and loadMore is false.
                final int itemCount = mLayoutManager.getItemCount();
                final int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                if (itemCount > 0) {
                    // Load the next page once the last item becomes visible
                    if (((itemCount - 1) == lastVisibleItem) && !loadMore) {
                        // Set before the request so that later scroll events during the request do
                        // not start duplicates.
                        loadMore = true;
                        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                            callApiAnnouncementList("load");
                        } else {
                            // loadMore stays true, so each scroll event does not raise another
                            // dialog. It is released once the scroll goes idle, and the next
                            // scroll to the end tries again.
                            offlineScroll = true;
                            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");

                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && offlineScroll) {
                    offlineScroll = false;
                    loadMore = false;
                }
            }
        });
        return v;
    }

    private void getHeaderDetail() {
        // Each of these lookups goes through getActivity(), so the method needs the fragment to be
        // attached to its activity.
        fragement_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);
        mTitle = (TextView) getActivity().findViewById(R.id.fragment_title);
        fragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        mfragemnt_Submit = (TextView) getActivity().findViewById(R.id.fragemnt_Submit);
        mfragemnt_Submit.setVisibility(View.GONE);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.GONE);
        fragemnt_Done.setVisibility(View.GONE);
        fragement_icon.setImageResource(R.drawable.ic_add);
        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        if (sessionManager.getcreate_announcement().equalsIgnoreCase("1")) {
            fragement_icon.setVisibility(View.GONE);
        } else {
            fragement_icon.setVisibility(View.GONE);
        }
        mTitle.setText("Staff Announcement");

        // Back hides the fragment toolbar and shows the main toolbar again, then pops the top back
        // stack entry if there is one. Any exception thrown here is ignored.
        mFragmentBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {

                    mFragemnt_tool.setVisibility(View.GONE);
                    mToolbar.setVisibility(View.VISIBLE);
                    if (getFragmentManager().getBackStackEntryCount() != 0) {
                        getFragmentManager().popBackStack();
                    }

                } catch (Exception e) {
                }
            }
        });
        fragement_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including a return from the detail screen, restarts at page 1 and blocks
        // scroll loading until the result arrives.
        page = 1;
        loadMore = true;
        progressBarVisible = true;
        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
            callApiAnnouncementList("");
        } else {
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
        }
    }

    /**
     * An empty type marks the first request after a reset: the callback's loading flag is set and
     * the inline progress bar is hidden. Any other type, such as "load" from scrolling, clears
     * that flag and shows the inline progress bar instead.
     */
    private void callApiAnnouncementList(String type) {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack<StaffAnnouncemetListModel> observerCallBack = new ObserverCallBack<>(getActivity());
            observerCallBack.setListener(this);
            // Tag 1 is the only request id that onSuccess handles.
            observerCallBack.setRequestTag(1);
            EmployeeListRequest employeeListRequest = new EmployeeListRequest();
            if (type.equalsIgnoreCase("")) {
                observerCallBack.setLoading(true);
                progressBar.setVisibility(View.GONE);
            } else {
                observerCallBack.setLoading(false);
                progressBar.setVisibility(View.VISIBLE);
            }
            // The page number is sent as text, for example "3" for the third page.
            employeeListRequest.page = String.valueOf(page);
            WebServiceCallHelper.callWebServiceAnnouncementListStaff(observerCallBack, employeeListRequest, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }

    }

    @Override
    public void onSuccess(Object object, int requestId) {
        // Results with any other request id are ignored, so the progress bar stays as it was.
        if (requestId == 1) {
            progressBar.setVisibility(View.GONE);
            try {
                StaffAnnouncemetListModel staffAnnouncemetListModel = (StaffAnnouncemetListModel) object;
                if (staffAnnouncemetListModel != null) {
                    // The first result after a reset clears what the list showed before, so
                    // repeated resumes do not duplicate entries.
                    if (progressBarVisible) {
                        mHomeworkListResponseAddAll.clear();
                    }
                    if (staffAnnouncemetListModel.getResult()) {
                        mHomeworkListResponse = staffAnnouncemetListModel.getStaffNotifications();
                        mHomeworkListResponseAddAll.addAll(staffAnnouncemetListModel.getStaffNotifications());
                        mhomeworkAdapter.notifyDataSetChanged();
                        // Scroll loading opens again and the next request asks for the following
                        // page. For example, after the page 1 result, page becomes 2.
                        loadMore = false;
                        page = page + 1;
                        progressBarVisible = false;
                        // This checks only the page just received, not the whole list, so an empty
                        // later page also shows the no-data view.
                        if (mHomeworkListResponse.size() == 0) {
                            no_data_found.setVisibility(View.VISIBLE);
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                        } else if (mHomeworkListResponse.size() > 0) {
                            no_data_found.setVisibility(View.GONE);
                            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // When the result flag is false, the no-data view is shown only on the
                        // first result after a reset. Later pages keep the items already shown,
                        // and loadMore stays true.
                        if (progressBarVisible) {
                            no_data_found.setVisibility(View.VISIBLE);
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                        }
                    }

                }
            } catch (Exception e) {

            }
        }

    }

    /**
     * Releasing loadMore leaves page unchanged, so the next scroll to the end retries the same
     * page.
     */
    @Override
    public void onError(String msg, Throwable throwable) {
        progressBar.setVisibility(View.GONE);
        loadMore = false;
        SingaltonUtill.getInstance().showDialog(msg, getActivity(), "");
    }

    @Override
    public void onRefresh() {

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
