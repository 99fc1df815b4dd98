/*
 * Shows the list of student responses to one consent form in a vertical RecyclerView, and fetches
 * it again each time the fragment resumes. newInstance stores the form id both in the arguments
 * bundle and in a static field. onCreateView binds the list and swaps the host activity's header
 * for the fragment toolbar, onResume starts the request when online, and onSuccess fills the
 * adapter's list under request tag 1. The progressBarVisible flag links these steps: it is raised
 * on view creation and on every resume, so the next successful response replaces the shown rows
 * rather than appending to them.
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

import com.torrovo.playfulminds.myapplication.Project.Adapter.ConcentListViewResponseAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.SwitchSiteListRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.concentform.ConcentViewResponselistModel;
import com.torrovo.playfulminds.myapplication.Project.Model.concentform.ConsentFormStudentList;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class ConcentFormViewResponseFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ObserverCallBack.ServiceCallback {

    private RelativeLayout mFragmentBack, mFragemnt_tool;
    ImageView fragement_icon;
    private TextView fragemnt_select_category, fragemnt_Done, mTitle;
    private Toolbar mToolbar;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private ProgressBar progressBarCircular;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView homework_list_recycler;
    /**
     * Stays true until a successful response arrives after a view creation or resume. While it is
     * true, onSuccess clears both lists before adding, and a false result shows the empty-state
     * text. Example: three rows are shown and the user returns to the screen, so the flag is set
     * true; a response with four rows clears the three and shows four.
     */
    private boolean progressBarVisible;
    private ConcentListViewResponseAdapter mhomeworkAdapter;
    /**
     * This field is static, so every instance shares it and it holds the id from the latest
     * newInstance call. It is read only when the fragment has no arguments bundle.
     */
    static String id1;
    private List<ConsentFormStudentList> mHomeworkListResponse;
    /**
     * The adapter is given this same list object in onCreateView, so the list must be cleared and
     * filled in place. Assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<ConsentFormStudentList> mHomeworkListResponseAddAll;

    private OnFragmentInteractionListener mListener;
    TextView no_data_found;

    public ConcentFormViewResponseFragment() {
        // Required empty public constructor
        mHomeworkListResponse = new ArrayList<>();
        mHomeworkListResponseAddAll = new ArrayList<>();
    }


    public static ConcentFormViewResponseFragment newInstance(String id) {
        ConcentFormViewResponseFragment fragment = new ConcentFormViewResponseFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        id1 = id;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.home_work_list, container, false);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh is turned off, so a swipe never reaches onRefresh. Data is reloaded only
        // from onResume.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        homework_list_recycler = (RecyclerView) view.findViewById(R.id.homeWorkRecyler);
        progressBarCircular = (ProgressBar) view.findViewById(R.id.progressBarCircular);
        no_data_found = (TextView) view.findViewById(R.id.no_data_found);


        // The header views belong to the host activity, not to this layout, so the fragment must
        // be attached when this runs.
        getHeaderDetail();

        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homework_list_recycler.setLayoutManager(mLayoutManager);
        homework_list_recycler.setItemAnimator(new DefaultItemAnimator());
        mhomeworkAdapter = new ConcentListViewResponseAdapter(getActivity(), mHomeworkListResponseAddAll,"ConcentListViewResponse");
        homework_list_recycler.setAdapter(mhomeworkAdapter);
        progressBarVisible = true;

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        progressBarVisible = true;
        // This runs on every resume, including a return from the back stack, so the list is
        // fetched again each time the screen comes back.
        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
            callApiConcentFormViewResponseList();
        } else {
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
        // Swaps the activity's main toolbar for the fragment toolbar. The back handler below
        // reverses this before popping.
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.GONE);

        fragemnt_Done.setVisibility(View.GONE);
        fragement_icon.setImageResource(R.drawable.ic_add);

        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        fragement_icon.setVisibility(View.GONE);
        mTitle.setText("Consent Form");
        // Restores the main toolbar first so the previous screen gets its header back, then pops
        // only when the back stack has an entry. Any exception is dropped.
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    mFragemnt_tool.setVisibility(View.GONE);
                    mToolbar.setVisibility(View.VISIBLE);

                    if (getFragmentManager().getBackStackEntryCount() != 0)
                        getFragmentManager().popBackStack();
                } catch (Exception e) {

                }
            }
        });
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onRefresh() {

    }

    private void callApiConcentFormViewResponseList() {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            try {

                if (progressBarVisible)

                    progressBarCircular.setVisibility(View.GONE);

                else
                    progressBarCircular.setVisibility(View.VISIBLE);
            } catch (Exception w) {
            }
            ObserverCallBack<ConcentViewResponselistModel> mRequestCallback = new ObserverCallBack<>(getActivity());
            mRequestCallback.setListener(this);
            // Tag 1 is the value onSuccess checks before touching the list, so the two must stay
            // equal.
            mRequestCallback.setRequestTag(1);
            mRequestCallback.setLoading(true);
            SwitchSiteListRequest task = new SwitchSiteListRequest();
            // Uses the id from the arguments bundle, which survives fragment recreation. It falls
            // back to the static id1 only when no bundle is attached.
            task.consent_form_id = String.valueOf(getArguments() != null ? getArguments().getString("id") : id1);
            WebServiceCallHelper.callWebServiceConcentViewResponseList(mRequestCallback, task, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }


    /**
     * INTERFACE FOR CALL BACK SUCCESS AND FAILURE
     */

    @Override
    public void onSuccess(Object response, int CALL_TYPE) {
        if (CALL_TYPE == 1) {
            progressBarCircular.setVisibility(View.GONE);
            if (progressBarVisible) {
                // The lists are cleared only while the flag is up, so a second response within the
                // same resume cycle would append to the rows already shown.
                mHomeworkListResponseAddAll.clear();
                mHomeworkListResponse.clear();
            }
            try {
                ConcentViewResponselistModel notice_ListResponse = (ConcentViewResponselistModel) response;
                if (notice_ListResponse != null) {
                    if (notice_ListResponse.getResult()) {
                        // The field is repointed at the response's own list, but the adapter reads
                        // mHomeworkListResponseAddAll, which is why the rows are copied over with
                        // addAll.
                        mHomeworkListResponse =notice_ListResponse.getConsentFormStudentList();
                        homework_list_recycler.setVisibility(View.VISIBLE);
                        mHomeworkListResponseAddAll.addAll(mHomeworkListResponse);
                        mhomeworkAdapter.notifyDataSetChanged();
                        progressBarVisible = false;
                        // The empty state depends on this response's size alone. Zero rows hides
                        // the swipe container and shows the no-data text; any rows do the reverse.
                        if (mHomeworkListResponse.size() == 0) {
                            no_data_found.setVisibility(View.VISIBLE);
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                        } else {
                            no_data_found.setVisibility(View.GONE);
                            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A false result shows the empty state only while the flag is up.
                        // Otherwise the rows loaded earlier stay visible.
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
    public void onError(String message, Throwable e) {
        // An error only shows a dialog with the message; the progress bar and the list are left as
        // they were.
        SingaltonUtill.getInstance().showDialog(message, getActivity(), "");
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
