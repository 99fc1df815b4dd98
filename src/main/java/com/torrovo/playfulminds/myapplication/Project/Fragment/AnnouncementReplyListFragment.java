/*
 * Shows the student list returned for one announcement id and one type value in a vertical
 * RecyclerView. The id and type come from newInstance and the fragment arguments. The type picks
 * the header title and is passed to both the adapter and the web request. onCreateView fetches the
 * list once through callApiConcentReplyList, and onSuccess refills the list the adapter holds in
 * place. The header views belong to the hosting activity, and the back button finishes that
 * activity.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Adapter.AnnouncementViewRepliedAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.announcement.AnnouncementReplyListResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.announcement.StudentList;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementReplyListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ObserverCallBack.ServiceCallback {

    /**
     * These fields belong to each instance and are kept in the fragment's arguments.
     */
    private String announcement_id, type;

    private OnFragmentInteractionListener mListener;
    private RecyclerView replies_list_recycler;
    private AnnouncementViewRepliedAdapter mhomeworkAdapter;
    private LinearLayoutManager mLayoutManager;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private List<StudentList> mHomeworkListResponse = new ArrayList<>();

    LinearLayout no_data_found;
    private ProgressBar progressBarCircular;
    private TextView mTitle, fragemnt_Done;
    private RelativeLayout mFragmentBack, mFragemnt_tool, toolbar_layout;
    ImageView fragement_icon;
    private Toolbar mToolbar;
    private TextView fragemnt_select_category;

    /**
     * Sets the fields directly and also stores them as arguments. When the system recreates the
     * fragment through its no-argument constructor, the fields start empty and onCreate reads them
     * back from those arguments.
     */
    public static AnnouncementReplyListFragment newInstance(String announcement_id, String type) {
        AnnouncementReplyListFragment fragment = new AnnouncementReplyListFragment();
        fragment.announcement_id = announcement_id;
        fragment.type = type;
        Bundle args = new Bundle();
        args.putString("announcement_id", announcement_id);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings ({"EmptyMethod","unused"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When arguments exist they overwrite the fields on every create; when none were set, the
        // fields keep whatever was assigned to them directly.
        if (getArguments() != null) {
            announcement_id = getArguments().getString("announcement_id");
            type = getArguments().getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daily_report, container, false);

        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        replies_list_recycler = view.findViewById(R.id.dailyReport);
        progressBarCircular = view.findViewById(R.id.progressBarCircular);
        no_data_found = view.findViewById(R.id.error_view);

        // getHeaderDetail must run after onCreate has restored type, because it reads that field.
        getHeaderDetail();

        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        replies_list_recycler.setLayoutManager(mLayoutManager);
        replies_list_recycler.setItemAnimator(new DefaultItemAnimator());

        // The adapter keeps a reference to mHomeworkListResponse, so onSuccess must change that
        // list in place rather than assign a new one.
        mhomeworkAdapter = new AnnouncementViewRepliedAdapter(getActivity(), mHomeworkListResponse, type);
        replies_list_recycler.setAdapter(mhomeworkAdapter);

        // The list is requested each time the view is created, not on resume.
        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
            callApiConcentReplyList();
        } else {
            SingaltonUtill.getInstance().
                    showDialog("Your internet Connection appears to be offline",
                            getActivity(), "");

        }
        return view;
    }

    /**
     * type must be non-null here, because equalsIgnoreCase is called on it. The values "replied",
     * "viewed", "noaction" and the empty string each set a title, ignoring case; any other value
     * leaves the title the activity already showed. The add icon is hidden in every case.
     */
    private void getHeaderDetail() {
        toolbar_layout = getActivity().findViewById(R.id.toolbar_layout);
        fragement_icon = getActivity().findViewById(R.id.fragemnt_add_icon);
        mTitle = getActivity().findViewById(R.id.fragment_title);
        fragemnt_Done = getActivity().findViewById(R.id.fragemnt_Done);
        mFragmentBack = getActivity().findViewById(R.id.img_back);
        mFragemnt_tool = getActivity().findViewById(R.id.fragmenttoolbar);
        mToolbar = getActivity().findViewById(R.id.toolbar);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.GONE);
        fragemnt_Done.setVisibility(View.GONE);
        fragement_icon.setImageResource(R.drawable.ic_add);

        fragemnt_select_category = getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        fragement_icon.setVisibility(View.GONE);

        if (type.equalsIgnoreCase("replied")) {
            mTitle.setText("View Replies");
        } else if (type.equalsIgnoreCase("viewed")) {
            mTitle.setText("Viewed");
        } else if (type.equalsIgnoreCase("noaction")) {
            mTitle.setText("No Action");
        } else if (type.equalsIgnoreCase("")) {
            mTitle.setText("Total Students");
        }

        // Back finishes the whole hosting activity instead of popping a fragment. Any exception is
        // printed and otherwise ignored.
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    mFragemnt_tool.setVisibility(View.VISIBLE);
                    toolbar_layout.setVisibility(View.GONE);
                    getActivity().finish();
                } catch (Exception e) {
                    e.printStackTrace();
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
    public void onRefresh() {

    }

    /**
     * Unlike the paged announcement list, this always passes setLoading(true) and sends no page,
     * so the whole list arrives in one response tagged 1.
     */
    private void callApiConcentReplyList() {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack<AnnouncementReplyListResponseModel> listener = new ObserverCallBack<>(getActivity());
            listener.setListener(this);
            listener.setRequestTag(1);
            listener.setLoading(true);
            WebServiceCallHelper.callWebServiceAnnouncementReplyList(listener, announcement_id, type, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object responseObject, int requestTag) {
        if (requestTag == 1) {
            progressBarCircular.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
            try {
                AnnouncementReplyListResponseModel mAnnouncementReplyListResponseModel
                        = (AnnouncementReplyListResponseModel) responseObject;
                if (mAnnouncementReplyListResponseModel != null) {
                    if (mAnnouncementReplyListResponseModel.getResult()) {
                        // Clearing before addAll makes a repeated response replace the rows
                        // instead of doubling them.
                        mHomeworkListResponse.clear();
                        mHomeworkListResponse.addAll(mAnnouncementReplyListResponseModel.getStudentList());
                        replies_list_recycler.setVisibility(View.VISIBLE);
                        mhomeworkAdapter.notifyDataSetChanged();

                        // An empty list and a false result both show the error view and hide the
                        // list container.
                        if (mHomeworkListResponse.size() == 0) {
                            no_data_found.setVisibility(View.VISIBLE);
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                        } else {
                            no_data_found.setVisibility(View.GONE);
                            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        no_data_found.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onError(String errorMessage, Throwable t) {
        SingaltonUtill.getInstance().showDialog(errorMessage, getActivity(), "");
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
