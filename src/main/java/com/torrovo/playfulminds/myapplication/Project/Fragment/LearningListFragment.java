/*
 * Shows a paged list of learning entries in a RecyclerView and opens the detail and add screens
 * from it. onResume resets paging to page 1 and requests it, and reaching the last item while
 * scrolling requests the next page. onSuccess clears the shared list for a first-page response,
 * appends each returned page and advances pageCount. The loadMore flag stops scrolling from
 * sending a request while one is pending, and progressVisible marks that the next response is a
 * first page. onCreateView also sets up the host activity's toolbar views and, when a push
 * notification opened the screen with an id, replaces this list with the matching detail screen.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.content.Intent;
import android.net.Uri;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovo.playfulminds.myapplication.Project.Activity.SiteActivity;
import com.torrovo.playfulminds.myapplication.Project.Adapter.LeaningListAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.HomeWorkRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.learning.LearningList;
import com.torrovo.playfulminds.myapplication.Project.Model.learning.LearningListModel;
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

/**
 * Acts as its own swipe-refresh listener and as the ObserverCallBack listener, so the result of
 * each list request comes back through onSuccess or onError with tag 1.
 */
public class LearningListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ObserverCallBack.ServiceCallback {

    /**
     * Holds only the entries of the most recent page, while learningAddAllData accumulates every
     * page.
     */
    private List<LearningList> mLearningResponse_byIds;
    private LinearLayoutManager
            mLayoutManager;
    private ProgressBar progressBarCircular;
    private LeaningListAdapter mLeaningListAdapter;
    private RecyclerView learning_list_recycler;
    /**
     * progressVisible stays true until a page succeeds, so onSuccess knows to drop old rows. While
     * loadMore is set, the scroll listener requests nothing.
     */
    private boolean progressVisible, loadMore;
    /** Set when a scroll asked for a page while offline; loadMore is freed once that scroll ends. */
    private boolean offlineScroll;
    /**
     * Page number sent with the next request. It is reset to 1 on resume and rises by one only
     * after a successful page: once page 1 succeeds, the next scroll asks for page 2.
     */
    int pageCount = 1;
    private Toolbar mToolbar;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView no_data_found;
    private TextView mToolBar_title, mfragment_title, mfragemnt_Done, mfragemnt_Submit,
            fragemnt_select_category;
    private ImageView fragemnt_add_icon;
    private SessionManagerPlayfulMinds sessionManager;
    private RelativeLayout toolbar_layout, mFragemnt_tool, mFragmentBack;


    private static final String ARG_PARAM1 = "param1";
    /**
     * Id stored by newInstanceNotification and forwarded to LearningDetailFragment when a push
     * notification opens this screen.
     */
    private String mParam1;
    /**
     * List handed to the adapter. onSuccess clears it for a first page and appends later pages
     * before notifying the adapter.
     */
    private List<LearningList> learningAddAllData = new ArrayList<>();

    public LearningListFragment() {
        // Required empty public constructor
    }

    public static LearningListFragment newInstance() {
        LearningListFragment fragment = new LearningListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the fragment for a push notification, storing the id that onCreateView passes on to
     * the detail screen.
     */
    public static LearningListFragment newInstanceNotification(String param1) {
        LearningListFragment fragment = new LearningListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_learning_list, container, false);
        // The session manager must be set before showAllParameter runs, because that method reads
        // the create-learning value from it.
        sessionManager = SessionManagerPlayfulMinds.getInstance(getActivity());
        showAllParameter();
        adapterView(view);

        // opened from a push notification
        if (MyFirebaseMessagingService.checkValue == 7) {
            // Resetting the flag before navigating means that later creations of this view, and
            // the following onResume, treat the screen as a normal open.
            MyFirebaseMessagingService.checkValue = 0;

            AppCompatActivity activity = (AppCompatActivity) getActivity();
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            // The instanceof check avoids stacking a second detail screen when one already fills
            // the container. Adding to the back stack lets the back action return to this list.
            if (mParam1 != null && !(fragment instanceof LearningDetailFragment)) {
                String pushTitle = "";
                LearningDetailFragment fragmentDetail = LearningDetailFragment.newInstance(mParam1, "learning", pushTitle);
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.container, fragmentDetail);
                ft.addToBackStack(null);
                ft.commit();

            }
            // Otherwise onResume, which follows with the flag already cleared, loads page 1.
        }
        return view;
    }


    private void adapterView(View view) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The pull-to-refresh gesture is turned off, so the layout only serves as the list
        // container that onSuccess shows or hides.
        mSwipeRefreshLayout.setEnabled(false);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);

        learning_list_recycler = (RecyclerView) view.findViewById(R.id.learningRecyler);
        no_data_found = (TextView) view.findViewById(R.id.no_data_found);
        progressBarCircular = (ProgressBar) view.findViewById(R.id.progressBarCircular);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        learning_list_recycler.setLayoutManager(mLayoutManager);
        learning_list_recycler.setItemAnimator(new DefaultItemAnimator());
        mLeaningListAdapter = new LeaningListAdapter(getActivity(), learningAddAllData, "Learning");
        learning_list_recycler.setAdapter(mLeaningListAdapter);

        learning_list_recycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // Despite its name, this holds the total item count. The next page is requested
                // when the last visible index equals count minus one: with 10 items, that is when
                // index 9 is visible.
                int lastCompletelyVisibleItemPosition = mLayoutManager.getItemCount();
                int lastPosition = mLayoutManager.findLastVisibleItemPosition();

                // load the next page once the last item is visible
                if (lastCompletelyVisibleItemPosition > 0) {
                    if (lastCompletelyVisibleItemPosition - 1 == lastPosition) {
                        // loadMore is set before the request so that repeated onScrolled calls
                        // during the same scroll don't send the same page again. A successful
                        // response with a true result, an error, or the end of a scroll made
                        // offline clears it.
                        if (!loadMore) {
                            loadMore = true;
                            // When offline, offlineScroll postpones clearing loadMore until the
                            // scroll settles, so the dialog appears once per scroll instead of on
                            // every onScrolled call.
                            if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                                callApiLearningList("load");
                            } else {
                                offlineScroll = true;
                                SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(),"");

                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                // Only an offline attempt releases loadMore here. After a real request it stays
                // set until onSuccess or onError clears it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && offlineScroll) {
                    offlineScroll = false;
                    loadMore = false;
                }
            }
        });
    }

    /**
     * Looks up the toolbar views in the host activity rather than in this fragment's layout, so
     * the activity must be attached and its layout must contain these ids. It hides the main
     * toolbar, shows the fragment toolbar, and shows the add icon only when the session's
     * create-learning value is "1".
     */
    private void showAllParameter() {

        mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbar_layout = (RelativeLayout) getActivity().findViewById(R.id.toolbar_layout);
        mToolBar_title = (TextView) getActivity().findViewById(R.id.toolbar_title);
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

        mToolbar.setVisibility(View.GONE);
        mfragment_title.setText("Learning");

        if (sessionManager.getcreate_learning().equalsIgnoreCase("1")) {
            mfragemnt_Done.setVisibility(View.GONE);
            mfragemnt_Done.setText("Save");
            fragemnt_add_icon.setVisibility(View.VISIBLE);
            mfragemnt_Submit.setVisibility(View.GONE);
        }
        else {
            mfragemnt_Done.setVisibility(View.GONE);
            fragemnt_add_icon.setVisibility(View.GONE);
        }

        // Same paging reset as in onResume. Both run for each new view, so the first page is
        // actually requested from onResume.
        progressVisible = true;
        loadMore = true;
        pageCount = 1;

        fragemnt_add_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Permission is checked again when the icon is tapped. Request code 14 links the
                // returned result to onActivityResult.
                if (sessionManager.getcreate_learning().equalsIgnoreCase("1")) {
                    Intent i = new Intent(getActivity(), SiteActivity.class);
                    i.putExtra("from_learning", "learning");
                    startActivityForResult(i, 14);

                } else {
                    Toast.makeText(getActivity(),
                            "No Permission for this action", Toast.LENGTH_SHORT).show();
                }

            }
        });

        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    mFragemnt_tool.setVisibility(View.VISIBLE);
                    toolbar_layout.setVisibility(View.GONE);

                    Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                    // Pops only while this list is the fragment in the container and the back
                    // stack is not empty. Any exception from the lookup or the pop is ignored.
                    if (fragment instanceof LearningListFragment && getFragmentManager().getBackStackEntryCount() != 0) {
                        getFragmentManager().popBackStack();
                    }
                } catch (Exception e) {

                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 14 with returned data opens the add screen. resultCode is not examined, so
        // any returned intent goes ahead.
        if (requestCode == 14 && data != null) {
            ArrayList array_data = (ArrayList) data.getSerializableExtra("array_data");

            // Passes the returned list extra plus the class and site ids to AddLearningFragment,
            // which replaces this list while the list stays on the back stack.
            AddLearningFragment addLearningFragment = new AddLearningFragment(array_data, data.getStringExtra("class_id"), data.getStringExtra("site_id"));

            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, addLearningFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts over from page 1 and marks the next response as a first page, so
        // coming back from the detail or add screens reloads the whole list.
        progressVisible = true;
        loadMore = true;
        pageCount = 1;
        // While the push flag is still 7, onCreateView handles the navigation, so nothing
        // is loaded here.
        if (MyFirebaseMessagingService.checkValue == 7) {

        } else {
            if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                callApiLearningList("");
            } else {
                SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(),"");

            }
        }
    }

    private OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * loadType "" is the initial load: it passes true to setLoading and hides the inline progress
     * bar. Any other value, such as "load" from scrolling, passes false and shows the inline bar
     * instead. The request carries the current pageCount as a string.
     */
    private void callApiLearningList(String loadType) {
        // A second connectivity check. If it fails, only a toast appears and no request is sent.
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack mObserverCallBack = new ObserverCallBack(getActivity());
            mObserverCallBack.setListener(this);

            mObserverCallBack.setRequestTag(1);
            HomeWorkRequest mHomeworkRequest = new HomeWorkRequest();

            if (loadType.equalsIgnoreCase("")) {
                mObserverCallBack.setLoading(true);
                progressBarCircular.setVisibility(View.GONE);
            } else {
                mObserverCallBack.setLoading(false);
                progressBarCircular.setVisibility(View.VISIBLE);
            }

            mHomeworkRequest.page = String.valueOf(pageCount);
            WebServiceCallHelper.callWebServiceLearningList(mObserverCallBack, mHomeworkRequest, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object object, int requestTag) {
        // Only tag 1, the learning list request, is handled.
        if (requestTag == 1) {
            progressBarCircular.setVisibility(View.GONE);
            // For a first-page response, the old rows are dropped before anything is appended,
            // even if the result later turns out false.
            if (progressVisible) {
                learningAddAllData.clear();
            }
            try {
                LearningListModel mLearningListModel = (LearningListModel) object;
                if (mLearningListModel != null) {
                    // A true result appends the page, frees loadMore for the next scroll and
                    // advances pageCount.
                    if (mLearningListModel.getResult()) {

                        mLearningResponse_byIds = mLearningListModel.getLearningList();
                        learningAddAllData.addAll(mLearningResponse_byIds);
                        mLeaningListAdapter.notifyDataSetChanged();
                        progressVisible = false;
                        loadMore = false;
                        pageCount++;

                        // Whether the empty view or the list is shown depends on the size of this
                        // page alone.
                        if (mLearningResponse_byIds != null && mLearningResponse_byIds.size() != 0) {
                            no_data_found.setVisibility(View.GONE);
                            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            no_data_found.setVisibility(View.VISIBLE);
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                        }

                    } else {
                        // A false result leaves loadMore set, so scrolling asks for no more pages
                        // until onResume resets paging. The empty view appears only when this was
                        // a first page.
                        if (progressVisible) {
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
     * Runs for a failed request. Clearing loadMore lets the next scroll retry the same page,
     * because pageCount was not advanced.
     */
    @Override
    public void onError(String errorMessage, Throwable error) {
        progressBarCircular.setVisibility(View.GONE);
        loadMore = false;
        SingaltonUtill.getInstance().showDialog(errorMessage, getActivity(),"");

    }

    @Override
    public void onRefresh() {

    }
}
