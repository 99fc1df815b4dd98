/*
 * Shows consent forms as a paged list that grows as the user scrolls to the bottom. onResume
 * resets paging and requests page 1. Each result reaches onSuccess, which appends the page to the
 * list held by the adapter and advances pageCount. Scrolling to the last row requests the next
 * page, and the loadMore flag stops scrolling from starting another request while one is open.
 * getHeaderDetail uses toolbar views from the host activity's layout, sets the title, and wires
 * the back button and the add button, which opens the form-creation screen on the back stack.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Adapter.ConcentListAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.SwitchSiteListRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.ConcentList;
import com.torrovo.playfulminds.myapplication.Project.Model.concentform.ConcentFormListModel;
import com.torrovo.playfulminds.myapplication.Project.Model.concentform.ConsentFormList;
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

public class ConcentFormListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ObserverCallBack.ServiceCallback {

    private RelativeLayout mFragemnt_tool, mFragmentBack;
    private Toolbar mToolbar;
    private RecyclerView homework_list_recycler;
    /**
     * Holds only the most recent page: onSuccess replaces it with each response's list, and the
     * adapter never sees it directly.
     */
    private List<ConsentFormList> mHomeworkListResponse = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    private OnFragmentInteractionListener mListener;
    private TextView fragemnt_select_category, fragemnt_Done, mTitle;
    private ConcentListAdapter mhomeworkAdapter;
    private SessionManagerPlayfulMinds sessionManager;
    /**
     * True from onResume until the first successful page; while it is true, onSuccess treats the
     * response as page 1 and clears both lists first.
     */
    private boolean progressBarVisible;
    /**
     * Page number sent with the next request. onResume sets it to 1 and each successful response
     * adds one: page 1 arrives, pageCount becomes 2, and the next scroll to the end asks for page
     * 2.
     */
    private int pageCount = 1;
    /**
     * Acts as an in-flight guard: the scroll listener only requests a page while this is false.
     * A successful result, an error, or the end of a scroll made while offline sets it back to
     * false.
     */
    private boolean loadMore = true;
    /** Set when a scroll asked for a page while offline; loadMore is freed once that scroll ends. */
    private boolean offlineScroll;
    ImageView fragement_icon;
    /**
     * The list given to the adapter. onSuccess changes it in place with clear and addAll and then
     * calls notifyDataSetChanged, so this same list object has to stay bound to the adapter.
     */
    private ArrayList<ConsentFormList> mHomeworkListResponseAddAll = new ArrayList<>();
    TextView no_data_found;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private ProgressBar progressBarCircular;
    /**
     * Static, so one value is shared by every instance; newInstanceNotification sets it.
     */
    public static ConcentList mconcentList;

    public ConcentFormListFragment() {
    }

    public static ConcentFormListFragment newInstance() {
        ConcentFormListFragment fragment = new ConcentFormListFragment();

        return fragment;
    }

    /**
     * Stores the value in the shared static field rather than in the fragment's arguments, so each
     * call replaces it for every instance.
     */
    public static ConcentFormListFragment newInstanceNotification(ConcentList mconcent) {
        ConcentFormListFragment fragment = new ConcentFormListFragment();
        ConcentFormListFragment.mconcentList = mconcent;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_work_list, container, false);
        // Must be set before getHeaderDetail, which reads the session to decide whether the add
        // icon is shown.
        sessionManager = SessionManagerPlayfulMinds.getInstance(getActivity());


        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The pull-to-refresh gesture is turned off; onSuccess still toggles this layout's
        // visibility to show or hide the list.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        homework_list_recycler = (RecyclerView) view.findViewById(R.id.homeWorkRecyler);
        progressBarCircular = (ProgressBar) view
                .findViewById(R.id.progressBarCircular);
        no_data_found = (TextView) view.findViewById(R.id.no_data_found);

        // Looks up header views in the activity, not in the inflated view, so the host layout must
        // already contain them.
        getHeaderDetail();

        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        homework_list_recycler.setLayoutManager(mLayoutManager);
        homework_list_recycler.setItemAnimator(new DefaultItemAnimator());
        mhomeworkAdapter = new ConcentListAdapter(getActivity(), mHomeworkListResponseAddAll, "ConcentList");
        homework_list_recycler.setAdapter(mhomeworkAdapter);
        progressBarVisible = true;

        homework_list_recycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Trigger example: with 10 rows loaded, a request fires only when the last visible
                // position is 9 and no request is already open.
                int listCount = mLayoutManager.getItemCount();
                int currentPosition = mLayoutManager
                        .findLastVisibleItemPosition();
                // load the next page once the last item is visible
                if ((listCount > 0)
                        && ((listCount - 1) == currentPosition)
                        && (!loadMore)) {
                    // Set before the request so that later onScrolled calls in the same gesture
                    // don't fire a second request.
                    loadMore = true;
                    if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                        callApiConcentFormList("load");
                    } else {
                        // With no connection nothing is sent, so loadMore stays true;
                        // offlineScroll lets onScrollStateChanged release it, and the next scroll
                        // to the end tries again.
                        offlineScroll = true;
                        SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline",
                                getActivity(), "");
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The guard is released only once the drag or fling stops, so one offline gesture
                // shows the dialog once rather than on every onScrolled call.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && offlineScroll) {
                    offlineScroll = false;
                    loadMore = false;
                }
            }
        });
        return view;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts over from page 1. progressBarVisible makes the next result clear the list, and
        // setting loadMore to true blocks scroll requests until that result arrives.
        progressBarVisible = true;
        pageCount = 1;
        loadMore = true;
        // Both branches request page 1; the first also sets MyFirebaseMessagingService's shared
        // checkValue back to 0.
        if (MyFirebaseMessagingService.checkValue == 10) {
            MyFirebaseMessagingService.checkValue = 0;
            if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                callApiConcentFormList("");
            } else
                SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline",
                        getActivity(), "");
        } else {
            if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                callApiConcentFormList("");
            } else
                SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline",
                        getActivity(), "");
        }

    }

    private void getHeaderDetail() {
        fragement_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);
        mTitle = (TextView) getActivity().findViewById(R.id.fragment_title);
        fragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.GONE);
        fragemnt_Done.setVisibility(View.GONE);
        fragement_icon.setImageResource(R.drawable.ic_add);

        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        // The add icon appears only when getcreateconcent_form() equals "1", ignoring case; any
        // other value hides it.
        if (sessionManager.getcreateconcent_form().equalsIgnoreCase("1")) {
            fragement_icon.setVisibility(View.VISIBLE);
        } else {
            fragement_icon.setVisibility(View.GONE);
        }

        mTitle.setText("Consent Form");
        // Back switches to the activity's main toolbar and then pops. If the back stack is empty,
        // nothing is popped but the toolbars are still switched; any exception is caught and
        // ignored.
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onClick(View v) {
                // Replaces the container's content with the add screen and records it on the back
                // stack, so going back recreates this view and onResume reloads from page 1.
                AddConcentFormFragment mFragment = new AddConcentFormFragment();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.container, mFragment);
                transaction.addToBackStack(null);
                transaction.commit();

            }
        });
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    private void callApiConcentFormList(String mz) {
        // A second connectivity check; when it fails, the server_error toast is shown and loadMore
        // keeps the value the caller set.
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            final ObserverCallBack mObserverCallBack = new ObserverCallBack(getActivity());
            mObserverCallBack.setListener(this);
            mObserverCallBack.setRequestTag(1);
            // An empty tag marks a full reload: true is passed to setLoading and the bottom
            // progress bar is hidden. The scroll listener's "load" passes false and shows the
            // bottom bar instead.
            if (mz.equalsIgnoreCase("")) {
                mObserverCallBack.setLoading(true);
                progressBarCircular.setVisibility(View.GONE);
            } else {
                mObserverCallBack.setLoading(false);
                progressBarCircular.setVisibility(View.VISIBLE);
            }
            SwitchSiteListRequest switchSiteListRequest = new SwitchSiteListRequest();
            // The page number is sent as text, for example "1".
            switchSiteListRequest.page = String.valueOf(pageCount);
            WebServiceCallHelper.callWebServiceConcentFormList(mObserverCallBack, switchSiteListRequest, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object responseObject, int tag) {
        if (tag == 1) {
            progressBarCircular.setVisibility(View.GONE);
            // First page after onResume: both lists are cleared so the reload replaces the rows
            // from an earlier visit rather than adding to them.
            if (progressBarVisible) {
                mHomeworkListResponseAddAll.clear();
                mHomeworkListResponse.clear();
            }
            try {
                ConcentFormListModel mHomeworkListResponseResult = (ConcentFormListModel) responseObject;
                if (mHomeworkListResponseResult != null) {

                    if (mHomeworkListResponseResult.getResult()) {
                        mHomeworkListResponse = mHomeworkListResponseResult.getConsentFormList();
                        homework_list_recycler.setVisibility(View.VISIBLE);
                        mHomeworkListResponseAddAll.addAll(mHomeworkListResponse);
                        mhomeworkAdapter.notifyDataSetChanged();
                        // Only a successful result releases the scroll guard and moves on to the
                        // next page.
                        loadMore = false;
                        progressBarVisible = false;
                        pageCount++;
                        // An empty list after page 1 shows the no-data text and hides the list
                        // container; later pages only append.
                        if (mHomeworkListResponseAddAll.size() == 0) {
                            no_data_found.setVisibility(View.VISIBLE);
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                        } else {
                            no_data_found.setVisibility(View.GONE);
                            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A false result on page 1 shows the no-data text. On a later page nothing
                        // changes and loadMore stays true, so scrolling requests no more pages
                        // until onResume.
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

    @Override
    public void onError(String ex, Throwable mException) {
        // loadMore is reset here, so scrolling can request the same page again.
        progressBarCircular.setVisibility(View.GONE);
        loadMore = false;
        SingaltonUtill.getInstance().showDialog(ex, getActivity(), "");
    }
}
