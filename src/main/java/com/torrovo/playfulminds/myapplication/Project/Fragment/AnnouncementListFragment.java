/*
 * Shows a paged list of announcements in a vertical RecyclerView and opens an announcement's
 * detail screen on tap. onResume resets the page to 1 and calls callApiAnnouncementList. The
 * response comes back through onSuccess or onError, and onSuccess appends each page to the list
 * the adapter holds, then advances the page. The loadMore flag gates scroll-driven paging: it is
 * true while a request is pending or paging has stopped, and false once a page has arrived.
 * progressBarVisible marks a first-page load, so that response replaces the list instead of
 * extending it. getHeaderDetail reconfigures toolbar views owned by the hosting activity.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

import com.torrovo.playfulminds.myapplication.Project.Activity.AnnoncemetDetailActivity;
import com.torrovo.playfulminds.myapplication.Project.Adapter.AnnouncementListAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.EmployeeListRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.announcement.AnnouncementList;
import com.torrovo.playfulminds.myapplication.Project.Model.announcement.AnnouncementListModel;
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

public class AnnouncementListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ObserverCallBack.ServiceCallback {

    private OnFragmentInteractionListener mListener;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    private RelativeLayout mFragmentBack, mFragemnt_tool;
    private TextView mTitle,fragemnt_Done;
    ImageView fragement_icon;
    private Toolbar mToolbar;
    /**
     * Next page to request. It starts at 1, is reset to 1 in onResume and goes up by one after
     * each successful page, so after two pages have loaded it is 3.
     */
    int page = 1;
    /**
     * True while a request is in flight, which stops onScrolled from asking for another page. It
     * is cleared only by a successful response, an error on a later page, or the end of an offline
     * scroll.
     */
    private boolean loadMore;
    /** Set when a scroll asked for a page while offline; loadMore is freed once that scroll ends. */
    private boolean offlineScroll;
    private AnnouncementListAdapter mhomeworkAdapter;
    /**
     * Holds only the page most recently received; onSuccess uses it for the empty check.
     */
    private List<AnnouncementList> mHomeworkListResponse = new ArrayList<>();
    /**
     * Items gathered across all pages. The adapter was given this same list, so it is changed in
     * place and followed by notifyDataSetChanged, never reassigned.
     */
    private List<AnnouncementList> mHomeworkListResponseAddAll = new ArrayList<>();
    TextView no_data_found;
    private TextView fragemnt_select_category;

    /**
     * True until the first page of a load succeeds. While it is true, onSuccess clears the
     * gathered list and onError leaves loadMore set.
     */
    private boolean progressBarVisible;
    private ProgressBar progressBar;

    private SessionManagerPlayfulMinds sessionManager;

    @SuppressWarnings ({"EmptyMethod","unused"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_announcement_list, container, false);

        // The session manager must be set before getHeaderDetail runs, because that method reads
        // the create_announcement value from it.
        sessionManager = SessionManagerPlayfulMinds.getInstance(getActivity());

        mRecyclerView = rootView.findViewById(R.id.recyler);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_container);
        progressBar = rootView.findViewById(R.id.progressBarCircular);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh is disabled, so the empty onRefresh is never reached by a gesture; the
        // layout only wraps the list and is hidden when there is nothing to show.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        // Both flags start true so that no scroll can ask for a page before onResume's first-page
        // response arrives.
        loadMore = true;
        progressBarVisible = true;

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mhomeworkAdapter = new AnnouncementListAdapter(getActivity(), mHomeworkListResponseAddAll, "Announcement");
        mRecyclerView.setAdapter(mhomeworkAdapter);

        no_data_found = rootView.findViewById(R.id.no_data_found);

        getHeaderDetail();

        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position indexes the gathered list, which is the adapter's own list, so it
                // matches the tapped row. The id is sent as a String extra.
                AnnouncementList response = mHomeworkListResponseAddAll.get(position);
                Intent intent = new Intent(getActivity(), AnnoncemetDetailActivity.class);
                intent.putExtra("title", response.getTitle());
                intent.putExtra("id", String.valueOf(response.getAnnouncementId()));
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) { }
        }));

        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int totalItemCount = mLayoutManager.getItemCount();
                int lastVisible = mLayoutManager.findLastVisibleItemPosition();

                // Load the next page once the last item is visible and no request is pending
                if (totalItemCount > 0) {
                    // For example, with 20 items loaded, a request fires when
                    // findLastVisibleItemPosition returns 19 and loadMore is false.
                    if ((totalItemCount - 1 == lastVisible) && (!loadMore)) {
                        // Set before the request so repeated scroll callbacks cannot send the same
                        // page twice. If the device is offline, it is freed once that scroll ends.
                        loadMore = true;
                        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                            callApiAnnouncementList("load");
                        } else {
                            offlineScroll = true;
                            SingaltonUtill.getInstance().
                                    showDialog("Your internet Connection appears to be offline", getActivity(), "");
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Waiting for SCROLL_STATE_IDLE keeps the many onScrolled calls of one fling from
                // showing the offline dialog again and again; the next scroll may then retry.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && offlineScroll) {
                    offlineScroll = false;
                    loadMore = false;
                }
            }
        });

        return rootView;
    }

    /**
     * Works on header views that belong to the hosting activity, so getActivity() must be non-null
     * and those ids must exist in its layout. It swaps the activity toolbar for the fragment
     * toolbar and hides the Done and category views. The add icon is shown only when the session's
     * create_announcement value equals "1", ignoring case.
     */
    private void getHeaderDetail() {

        fragement_icon = getActivity().findViewById(R.id.fragemnt_add_icon);
        mTitle = getActivity().findViewById(R.id.fragment_title);
        fragemnt_Done = getActivity().findViewById(R.id.fragemnt_Done);
        mFragmentBack = getActivity().findViewById(R.id.img_back);
        mFragemnt_tool = getActivity().findViewById(R.id.fragmenttoolbar);
        mToolbar= getActivity().findViewById(R.id.toolbar);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.GONE);
        fragemnt_Done.setVisibility(View.GONE);
        fragement_icon.setImageResource(R.drawable.ic_add);

        fragemnt_select_category = getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);

        if(sessionManager.getcreate_announcement().equalsIgnoreCase("1")){
            fragement_icon.setVisibility(View.VISIBLE);
        }else {
            fragement_icon.setVisibility(View.GONE);
        }

        mTitle.setText("Announcement");



        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Restores the activity toolbar before leaving. Any exception here is caught
                    // and ignored, so a failure leaves the screen as it was.
                    mFragemnt_tool.setVisibility(View.GONE);
                    mToolbar.setVisibility(View.VISIBLE);

                    if (getFragmentManager().getBackStackEntryCount() != 0) {
                        getFragmentManager().popBackStack();
                    }
                }catch (Exception e){

                }
            }
        });

        fragement_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replacing the container and adding the transaction to the back stack lets back
                // return here, where onResume reloads from page 1.
                AddAnnouncement_Fragment mAddAnnouncement_fragment = new AddAnnouncement_Fragment();
                FragmentManager childFragment = getFragmentManager();
                FragmentTransaction mFragment = childFragment.beginTransaction();
                mFragment.replace(R.id.container, mAddAnnouncement_fragment);
                mFragment.addToBackStack(null);
                mFragment.commit();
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

        // Every resume starts over: page 1, paging locked, and progressBarVisible set so that the
        // response replaces whatever the list held.
        page = 1;
        loadMore = true;
        progressBarVisible = true;
        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
            callApiAnnouncementList("");
        } else {
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * An empty load string marks a first-page load: it passes setLoading(true) to the callback and
     * keeps the inline progress bar hidden. Any other value, such as "load" from scrolling, passes
     * setLoading(false) and shows the inline bar instead. The page number goes into the request as
     * a String.
     */
    private void callApiAnnouncementList(String load) {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack<AnnouncementListModel> listener = new ObserverCallBack<>(getActivity());
            listener.setListener(this);
            // onSuccess checks for tag 1 before it handles the response.
            listener.setRequestTag(1);

            EmployeeListRequest request = new EmployeeListRequest();
            if (load.equalsIgnoreCase("")) {
                listener.setLoading(true);
                progressBar.setVisibility(View.GONE);
            } else {
                listener.setLoading(false);
                progressBar.setVisibility(View.VISIBLE);
            }
            request.page = String.valueOf(page);
            WebServiceCallHelper.callWebServiceAnnouncementList(listener, request, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object responseObject, int requestTag) {
        if (requestTag == 1) {
            progressBar.setVisibility(View.GONE);
            try {
                AnnouncementListModel mAnnouncementListModel = (AnnouncementListModel) responseObject;
                if (mAnnouncementListModel != null) {

                    // Clearing only on a first-page load makes a resume replace the list, while
                    // later pages append to it.
                    if (progressBarVisible) {
                        mHomeworkListResponseAddAll.clear();
                    }
                    if (mAnnouncementListModel.getResult()) {

                        mHomeworkListResponse = mAnnouncementListModel.getAnnouncementList();
                        mHomeworkListResponseAddAll.addAll(mAnnouncementListModel.getAnnouncementList());
                        mhomeworkAdapter.notifyDataSetChanged();

                        // Freeing loadMore here lets the next scroll to the end request the
                        // following page. For example, after page 1 succeeds, page becomes 2.
                        loadMore = false;
                        page = page + 1;
                        progressBarVisible = false;
                        // The check uses the page just received, so an empty later page also shows
                        // the no-data view and hides the list container.
                        if (mHomeworkListResponse.size() == 0) {
                            no_data_found.setVisibility(View.VISIBLE);
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                        } else {
                            no_data_found.setVisibility(View.GONE);
                            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A false result on a later page changes no view and leaves loadMore true,
                        // so scrolling asks for no more pages until onResume resets paging.
                        if (progressBarVisible) {
                            no_data_found.setVisibility(View.VISIBLE);
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }catch (Exception e){

            }
        }
    }

    @Override
    public void onError(String errorMessage, Throwable t) {
        progressBar.setVisibility(View.GONE);
        if (!progressBarVisible) {
            loadMore = false;
        }
        SingaltonUtill.getInstance().showDialog(errorMessage, getActivity(), "");
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
