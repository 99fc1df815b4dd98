/*
 * Shows the student class transitions fetched from the server and lets permitted users start
 * adding a new one. onCreateView builds the list and binds the adapter to mListResponseAddAll.
 * onResume starts the fetch each time the screen resumes. onSuccess refills that same list and
 * switches between the empty-state text and the list. The add icon opens SiteActivity for a
 * result, and onActivityResult puts AddChildTransitionFragment on the back stack. The header views
 * belong to the host activity, so this screen reconfigures them whenever its view is created.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Activity.SiteActivity;
import com.torrovo.playfulminds.myapplication.Project.Adapter.TransitionListAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.classtransition.ClassTransition;
import com.torrovo.playfulminds.myapplication.Project.Model.classtransition.ClassTransitionModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class TransitionListFragmant extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ObserverCallBack.ServiceCallback {

    RecyclerView mRecyclerView;

    private TransitionListAdapter mhomeworkAdapter;

    /**
     * Replaced by the server list in onSuccess, where only its size is read; the adapter never
     * sees this list.
     */
    private List<ClassTransition> mListResponse = new ArrayList<>();

    private OnFragmentInteractionListener mListener;

    SwipeRefreshLayout mSwipeRefreshLayout;
    private Toolbar mToolbar;
    private RelativeLayout mFragemnt_tool;
    private TextView mTitle;
    private TextView fragemnt_Done;
    private RelativeLayout mFragmentBack;
    ImageView fragement_icon;
    /**
     * Backing list handed to the adapter; onSuccess clears and refills it in place rather than
     * reassigning it, so the adapter keeps showing the current data.
     */
    private List<ClassTransition> mListResponseAddAll = new ArrayList<>();
    private TextView fragemnt_select_category;
    private SessionManagerPlayfulMinds sessionManager;
    TextView no_data_found;


    public TransitionListFragmant() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_announcement_list, container, false);
        sessionManager = SessionManagerPlayfulMinds.getInstance(getActivity());
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyler);
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh is switched off and onRefresh does nothing; the layout is kept so its
        // visibility can be swapped with the no-data text.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives mListResponseAddAll itself, so any change to that list must be
        // followed by a notify call, as onSuccess does.
        mhomeworkAdapter = new TransitionListAdapter(getActivity(), mListResponseAddAll, "Transition");
        mRecyclerView.setAdapter(mhomeworkAdapter);

        no_data_found = (TextView) rootView.findViewById(R.id.no_data_found);
        getHeaderDetail();
        return rootView;
    }

    private void getHeaderDetail() {
        // These views are looked up on the activity, not on rootView, so the host activity's
        // layout must contain every one of them or the visibility calls below throw
        // NullPointerException.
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
        // The add icon appears only when the session value equals "1" ignoring case; any other
        // value hides it.
        if(sessionManager.getcreate_student_class_transition().equalsIgnoreCase("1")){
            fragement_icon.setVisibility(View.VISIBLE);
        }else{
            fragement_icon.setVisibility(View.GONE);
        }
        mTitle.setText("Student Class Transition");
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Restores the activity's own toolbar before leaving, pops only when a
                    // back-stack entry exists, and swallows any exception so a failed pop leaves
                    // the screen as it is.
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
                // The selected site and class come back in onActivityResult with request code 14
                Intent i=new Intent(getActivity(),SiteActivity.class);
                i.putExtra("from_transition","transition");
                startActivityForResult(i, 14);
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
        // Runs on every resume, including the return from SiteActivity or from the add screen, so
        // the list is reloaded each time; when offline a dialog is shown instead.
        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
            callApiClassTransitionList();
        } else {
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        // Any result code is accepted as long as a data intent came back; a return without data is
        // ignored.
        if (requestCode == 14 && data!=null) {
            // Unchecked raw cast; the element type is whatever the returning activity stored under
            // "array_data".
            ArrayList detail = (ArrayList) data.getSerializableExtra("array_data");
            AddChildTransitionFragment fratag_home = new AddChildTransitionFragment(detail,data.getStringExtra("class_id"),data.getStringExtra("site_id"),data.getStringExtra("class_name"));
            FragmentTransaction transaction =  getFragmentManager().beginTransaction();
            // Replaces the contents of R.id.container and records the step on the back stack, so
            // Back returns here and onResume fetches the list again.
            transaction.replace(R.id.container, fratag_home);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    @Override
    public void onRefresh() {
    }

    private void callApiClassTransitionList() {
        // If the network is unavailable, only a toast with the server_error string is shown; the
        // list and views stay as they were.
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack<ClassTransitionModel> observerCallBack = new ObserverCallBack<>(getActivity());
            observerCallBack.setListener(this);
            // Tag 1 routes the response to case 1 in onSuccess.
            observerCallBack.setRequestTag(1);
            observerCallBack.setLoading(true);
            WebServiceCallHelper.callWebServiceClassTranisitionList(observerCallBack, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }
    @Override
    public void onSuccess(Object response, int requestTag) {
        switch (requestTag) {
            case 1:
                try {
                    // Cleared before the null and result checks, so a null or unsuccessful
                    // response leaves the in-memory list empty.
                    mListResponseAddAll.clear();
                    ClassTransitionModel classTransitionModel = (ClassTransitionModel) response;
                    if (classTransitionModel != null) {
                        if (classTransitionModel.getResult()) {
                            mListResponse = classTransitionModel.getClassTransitions();
                            mListResponseAddAll.addAll(classTransitionModel.getClassTransitions());
                            mhomeworkAdapter.notifyDataSetChanged();
                            // Example: zero transitions show the no-data text and hide the list;
                            // three transitions hide the text and show the list.
                            if(mListResponse.size() == 0){
                                no_data_found.setVisibility(View.VISIBLE);
                                mSwipeRefreshLayout.setVisibility(View.GONE);
                            }else{
                                no_data_found.setVisibility(View.GONE);
                                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A false result shows the empty state and puts the server's message
                            // in a dialog.
                            no_data_found.setVisibility(View.VISIBLE);
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                            SingaltonUtill.getInstance().showDialog(classTransitionModel.getMessage(), getActivity(), "");
                        }
                    }
                } catch (Exception e)
                {
                }

                break;
        }
    }

    @Override
    public void onError(String error, final Throwable t) {
        // Request failures show the error text in a dialog; the list and its visibility are left
        // untouched.
        SingaltonUtill.getInstance().showDialog(error, getActivity(), "");
    }

    /**
     * Callback for a host that wants Uri events; onButtonPressed forwards to it only when
     * mListener is non-null.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }

}
