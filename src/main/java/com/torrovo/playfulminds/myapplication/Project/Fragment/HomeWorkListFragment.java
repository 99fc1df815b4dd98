/*
 * Lists homework in pages. onResume resets to page 1 and requests it, and scrolling to the last
 * row requests the next page when no request is pending. Each successful tag-1 response is
 * appended to mHomeworkListResponseAddAll, the list the adapter was built with; progressBarVisible
 * marks a fresh first load, which empties that list first. The fragment also takes over the host
 * activity's header. Its add icon opens either a site picker or a class picker, depending on the
 * active role, and onActivityResult turns the returned data into a HomeworkCategoryListFragment.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.content.Intent;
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

import com.torrovo.playfulminds.myapplication.Project.Activity.SelectClassActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.SiteActivity;
import com.torrovo.playfulminds.myapplication.Project.Adapter.HomeWorkListAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.HomeWorkRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.homework.HomeworkList;
import com.torrovo.playfulminds.myapplication.Project.Model.homework.HomeworktListModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ObserverCallBack.ServiceCallback {

    SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView homework_list_recycler;
    /**
     * Holds only the most recent page. onSuccess points it at the response's list, so it is not
     * the list the adapter shows.
     */
    private List<HomeworkList> mHomeworkListResponse = new ArrayList<>();
    private HomeWorkListAdapter mhomeworkAdapter;
    /**
     * True for a fresh load started in onResume. onSuccess then empties the shown list before
     * adding, and sets this to false so later pages append.
     */
    private boolean progressBarVisible;
    private OnFragmentInteractionListener mListener;
    private LinearLayoutManager mLayoutManager;

    TextView no_data_found;
    private SessionManagerPlayfulMinds sessionManager;

    private RelativeLayout mFragemnt_tool, mFragmentBack;
    private Toolbar mToolbar;
    private TextView mTitle, fragemnt_select_category, fragemnt_Done;
    private ProgressBar progressBarCircular;
    ImageView fragement_icon;
    /**
     * The next page number to request. It is reset to 1 in onResume and advanced only after a
     * successful result.
     */
    private int pageCount = 1;
    /**
     * True while a request is pending, and scrolling requests a page only when it is false. It is
     * cleared on a successful result, an error, or the end of a scroll made while offline, so a
     * false result stops further paging.
     */
    private boolean loadMore = true;
    /** Set when a scroll asked for a page while offline; loadMore is freed once that scroll ends. */
    private boolean offlineScroll;
    /**
     * Handed to the adapter when the adapter is created. After that it is only cleared and filled
     * in place, never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<HomeworkList> mHomeworkListResponseAddAll = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.home_work_list, container, false);
        sessionManager = SessionManagerPlayfulMinds.getInstance(getActivity());
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh is disabled and onRefresh is empty. The layout still acts as the
        // container whose visibility swaps with no_data_found.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
        homework_list_recycler = (RecyclerView) view.findViewById(R.id.homeWorkRecyler);
        progressBarCircular = (ProgressBar) view.findViewById(R.id.progressBarCircular);
        no_data_found = (TextView) view.findViewById(R.id.no_data_found);
        // getHeaderDetail reads sessionManager, so it must run after the session lookup above.
        getHeaderDetail();
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homework_list_recycler.setLayoutManager(mLayoutManager);
        homework_list_recycler.setItemAnimator(new DefaultItemAnimator());
        mhomeworkAdapter = new HomeWorkListAdapter(getActivity(), mHomeworkListResponseAddAll, "HomeWorkList");
        homework_list_recycler.setAdapter(mhomeworkAdapter);
        progressBarVisible = true;
        homework_list_recycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // getItemCount returns the total number of items, not only the visible ones, so
                // the check below fires when the last row comes on screen. For example, with 20
                // items, last visible position 19 requests the next page and position 18 does not.
                int visibleItemCount = mLayoutManager.getItemCount();
                mLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();

                if (visibleItemCount > 0) {
                    if (visibleItemCount - 1 == lastVisibleItem) {
                        // loadMore is set before the request so that later scroll events in the
                        // same gesture do not send duplicate requests.
                        if (!loadMore) {
                            loadMore = true;
                            if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                                callApiDailyReportList("load");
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
                // Waiting until scrolling is idle keeps the offline dialog from reappearing on
                // every scroll event of the same gesture, because loadMore stays true until then.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && offlineScroll) {
                    offlineScroll = false;
                    loadMore = false;
                }
            }


        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the return from the pickers started below, reloads from page 1
        // and replaces the list. loadMore stays true so scrolling cannot request a page while this
        // one is pending.
        progressBarVisible = true;
        pageCount = 1;
        loadMore = true;
        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
            callApiDailyReportList("");
        } else {
            // Offline, no request is made and loadMore stays true, so scrolling cannot request
            // pages until a later load finishes.
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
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
        // The add icon is shown only when the session's create_homework value is "1".
        if (sessionManager.getcreate_homework().equalsIgnoreCase("1")) {
            fragement_icon.setVisibility(View.VISIBLE);
        } else {
            fragement_icon.setVisibility(View.GONE);
        }
        mTitle.setText("Homework");
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    mFragemnt_tool.setVisibility(View.GONE);
                    mToolbar.setVisibility(View.VISIBLE);
                    if ((getFragmentManager().getBackStackEntryCount() != 0)) {
                        getFragmentManager().popBackStack();
                    }
                } catch (Exception e) {
                }

            }
        });
        fragement_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Active role ids "1" to "8" go to the site picker with request code 14, and any
                // other id goes to the class picker with 555. onActivityResult branches on these
                // two codes.
                if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("1") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("2") ||
                        sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("3") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("4") ||
                        sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("5") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("6") ||
                        sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("7") || sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("8")) {
                    Intent intent = new Intent(getActivity(), SiteActivity.class);
                    intent.putExtra("from_learning", "learning");
                    startActivityForResult(intent, 14);
                } else {
                    Intent intent = new Intent(getActivity(), SelectClassActivity.class);
                    intent.putExtra("add_homework_fragment", "add_homework");
                    startActivityForResult(intent, 555);
                }
            }
        });
    }


    @Override
    public void onRefresh() {

    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code and a non-null data intent decide the branch; resultCode is not
        // consulted. A null intent does nothing.
        if (requestCode == 555) {
            //from select Class ACtivity
            if (data != null) {
                ArrayList mStaffcategoryArrayList = (ArrayList) data.getSerializableExtra("array_data");

                // The class picker returns an array list and a class id. The category fragment
                // replaces the container's content and goes on the back stack, so pressing back
                // returns here and onResume reloads page 1.
                HomeworkCategoryListFragment fragmentDemo = new HomeworkCategoryListFragment(mStaffcategoryArrayList, data.getStringExtra("class_id"));

                FragmentTransaction fragmentManager = getFragmentManager().beginTransaction();
                fragmentManager.replace(R.id.container, fragmentDemo);
                fragmentManager.addToBackStack(null);
                fragmentManager.commit();
            }
        } else if (requestCode == 14) {
            //from Site Activity
            if (data != null) {
                ArrayList mStaffcategoryArrayList = (ArrayList) data.getSerializableExtra("array_data");

                // The site picker path also passes the returned site id.
                HomeworkCategoryListFragment fragmentDemo = new HomeworkCategoryListFragment(mStaffcategoryArrayList, data.getStringExtra("class_id"), data.getStringExtra("site_id"));

                FragmentTransaction fragmentManager = getFragmentManager().beginTransaction();
                fragmentManager.replace(R.id.container, fragmentDemo);
                fragmentManager.addToBackStack(null);
                fragmentManager.commit();
            }
        }
    }


    /**
     * An empty method string marks a first-page load, which uses the callback's own loading
     * indicator. "load" marks a scroll load, which shows the circular bar under the list instead.
     */
    private void callApiDailyReportList(String method) {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack<Object> observerCallBack = new ObserverCallBack<Object>(getActivity());
            observerCallBack.setListener(HomeWorkListFragment.this);
            observerCallBack.setRequestTag(1);
            HomeWorkRequest mHomeworkRequest = new HomeWorkRequest();
            if (method.equalsIgnoreCase("")) {
                observerCallBack.setLoading(true);
                progressBarCircular.setVisibility(View.GONE);
            } else {
                observerCallBack.setLoading(false);
                progressBarCircular.setVisibility(View.VISIBLE);
            }
            // The page number is sent as a string. pageCount advances only in onSuccess, so after
            // an error the next scroll asks for the same page again.
            mHomeworkRequest.page = String.valueOf(pageCount);
            WebServiceCallHelper.callWebServiceHomeworkList(observerCallBack, mHomeworkRequest, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    @Override
    public void onError(String errorMessage, Throwable t) {
        progressBarCircular.setVisibility(View.GONE);
        // Clearing loadMore lets the next scroll to the bottom retry the same page.
        loadMore = false;
        SingaltonUtill.getInstance().showDialog(errorMessage, getActivity(), "");
    }

    @Override
    public void onSuccess(Object response, int requestTag) {
        if (requestTag == 1) {
            progressBarCircular.setVisibility(View.GONE);
            // On a fresh load the shown list is emptied before the response is checked, so a false
            // result or an exception leaves it empty.
            if (progressBarVisible) {
                mHomeworkListResponseAddAll.clear();
                mHomeworkListResponse.clear();
            }
            // Any exception in this block, such as a response of another type, is swallowed after
            // the circular bar has been hidden.
            try {
                HomeworktListModel mHomeworkModel = (HomeworktListModel) response;
                if (mHomeworkModel != null) {
                    if (mHomeworkModel.getResult()) {
                        // For example, after page 1 with 10 items the adapter shows 10 rows and
                        // pageCount is 2. Page 2 with 10 more appends to 20 rows and pageCount
                        // becomes 3.
                        mHomeworkListResponse = mHomeworkModel.getHomeworkList();
                        homework_list_recycler.setVisibility(View.VISIBLE);
                        mHomeworkListResponseAddAll.addAll(mHomeworkListResponse);
                        mhomeworkAdapter.notifyDataSetChanged();
                        loadMore = false;
                        progressBarVisible = false;
                        pageCount++;
                        // Emptiness is judged on the page just received, not on the accumulated
                        // list.
                        if (mHomeworkListResponse.size() == 0) {
                            no_data_found.setVisibility(View.VISIBLE);
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                        } else {
                            no_data_found.setVisibility(View.GONE);
                            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A false result on a later page changes nothing visible. Only a fresh
                        // load shows the empty view and the server's message.
                        if (progressBarVisible) {

                            no_data_found.setVisibility(View.VISIBLE);
                            mSwipeRefreshLayout.setVisibility(View.GONE);

                            SingaltonUtill.getInstance().showDialog(mHomeworkModel.getMessage(), getActivity(), "");
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
