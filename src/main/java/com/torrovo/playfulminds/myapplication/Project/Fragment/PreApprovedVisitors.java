/*
 * Lists pre-approved visitors inside a tab, fetches them from the server each time the fragment
 * resumes, and lets the user filter, open or add entries. onResume calls getPreVisitorList, which
 * sends a request tagged 1; the result comes back through onSuccess or onError. onSuccess builds a
 * new VisitorsAdapter over the returned list and stores it in a static field shared by all
 * instances. The inflated view is cached, so view setup runs once per instance, and an adapter
 * left from an earlier fetch is shown at once until the new result arrives. The add icon lives in
 * the hosting activity's layout.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Adapter.VisitorsAdapter;
import com.torrovo.playfulminds.myapplication.Project.CallBackListner.RecylerviewClickListener;
import com.torrovo.playfulminds.myapplication.Project.Model.visitor.VisitorModel;
import com.torrovo.playfulminds.myapplication.Project.Model.visitor.VisitorPermission;
import com.torrovo.playfulminds.myapplication.Project.Model.visitor.VisitorsListModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;

public class PreApprovedVisitors extends Fragment implements RecylerviewClickListener, VisitorsAdapter.GetUid, View.OnClickListener, ObserverCallBack.ServiceCallback {

    private RecyclerView recyclerView;
    private View view;
    /**
     * Static and public, so it outlives this instance: onSuccess replaces it, findViewIds reuses
     * it, and onDestroy clears it only when this instance's list is showing it.
     */
    public static  VisitorsAdapter visitorsAdapter;
    /**
     * Holds the latest visibility hint; being static, the value is shared by every instance.
     */
    private static boolean m_iAmVisible;
    ImageView add_visitor;
    ArrayList<VisitorsListModel> myVisitorsModelArrayList;
    TextView empty;
    String selected_tab;
    public PreApprovedVisitors() {
    }
    public static PreApprovedVisitors newInstance(String selected_tab) {
        PreApprovedVisitors fragment = new PreApprovedVisitors();
        Bundle args = new Bundle();
        args.putString("selected_tab", selected_tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments bundle without a null check, so the fragment must be created through
        // newInstance.
        selected_tab = getArguments().getString("selected_tab");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        m_iAmVisible = isVisibleToUser;
        // The add icon belongs to the activity, not to this view, so each time this page becomes
        // visible after its view exists, the icon is shown again, its click handler is pointed
        // back at this fragment and its image is reset. Before the view exists, add_visitor has
        // not been looked up yet, hence the check.
        if (view != null && m_iAmVisible){
            add_visitor.setVisibility(View.VISIBLE);
            add_visitor.setOnClickListener(this);
            add_visitor.setImageResource(R.drawable.ic_add);
        }
    }

    VisitorPermission permission;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because the view is cached, findViewIds, the search listener and the icon setup run only
        // on the first call; later calls return the same view tree.
        if (view == null) {
            view = inflater.inflate(R.layout.pre_approved_layout, container, false);
            findViewIds(view);
        }
        return view;
    }

    private void findViewIds(View v) {
        // Looked up in the activity rather than in v, so this needs the fragment to be attached.
        add_visitor =getActivity().findViewById(R.id.fragemnt_add_icon);
        add_visitor.setVisibility(View.VISIBLE);
        add_visitor.setOnClickListener(this);
        empty = v.findViewById(R.id.empty);
        empty.setMovementMethod(new ScrollingMovementMethod());
        recyclerView =  v.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // An adapter from an earlier fetch, possibly made by another instance since the field is
        // static, is shown right away; the fetch started in onResume will replace it.
        if (visitorsAdapter != null) {
            recyclerView.setAdapter(visitorsAdapter);
        }
        EditText search_box = v.findViewById(R.id.inputSearch);
        search_box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering goes to whichever adapter is current; typing before the first
                // successful fetch has no effect.
                if (visitorsAdapter != null) {
                    visitorsAdapter.filter(s.toString());
                }
            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State is deliberately not saved
    }

    @Override
    public void getVisitorUid(int position) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fragemnt_add_icon) {
            Fragment fragment = new AddPreApprovedVisitor();
            // The new screen replaces the whole activity container and is pushed on the back stack
            // under its class name, so Back returns here. Its target is the root parent fragment
            // with request code 1.
            fragment.setTargetFragment(VisitorFragment.getRootParentFragment(this), 1);
            ((FragmentActivity) getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(fragment.getClass().getName()).commit();
        }
    }

    @Override
    public void onRecylerviewOnClick(int position) {
        // The detail screen opens only when online; otherwise a dialog reports the offline state
        // and nothing changes.
        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
            Bundle bundle = new Bundle();
            // The position indexes myVisitorsModelArrayList, the full list from the last
            // successful fetch, and the visitor id found there is passed under "Detail".
            bundle.putString("Detail", myVisitorsModelArrayList.get(position).getVisitorId());
            bundle.putString("YES", "YES");
            Fragment fragment = new VisitorsDetail();
            fragment.setArguments(bundle);
            fragment.setTargetFragment(VisitorFragment.getRootParentFragment(this), 1);
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(fragment.getClass().getName()).commit();
        } else {
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
        }
    }


    private void getPreVisitorList() {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack callBack = new ObserverCallBack(getActivity());
            callBack.setListener(this);
            // onSuccess compares apiMethod against this tag, so the two values must stay equal.
            callBack.setRequestTag(1);
            callBack.setLoading(true);
            WebServiceCallHelper.callWebServiceVisitorList(callBack, "Pre-approved", "1", getActivity());
        }else {
            // When offline, no request is sent and whatever list is currently shown stays.
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }

    }



    @Override
    public void onSuccess(Object data, int apiMethod) {
        if (apiMethod == 1) {
            VisitorModel visitorModel = (VisitorModel) data;
            try {
                // On success, the old adapter reference is dropped and a new adapter is built over
                // the returned list, with this fragment as both uid callback and click listener.
                if (visitorModel.getSuccess()) {
                    if (visitorsAdapter != null) {
                        visitorsAdapter = null;
                    }
                    myVisitorsModelArrayList = visitorModel.getVisitorsList();
                    visitorsAdapter = new VisitorsAdapter(myVisitorsModelArrayList, this, getActivity());
                    visitorsAdapter.setClickListener(this);
                    recyclerView.setAdapter(visitorsAdapter);
                    empty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    // When the server reports failure, its message replaces the list.
                    empty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    empty.setText(visitorModel.getMessage());
                }
            } catch (Exception e) {
                // Any exception while handling the response falls back to the empty state; the
                // null checks cover the case where findViewIds has not run.
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.GONE);
                }
                if (empty != null) {
                    empty.setVisibility(View.VISIBLE);
                    empty.setText(String.valueOf(visitorModel.getMessage()));
                }
            }
        }

    }

    @Override
    public void onError(String errorMessage, Throwable t) {
        // Errors appear only in a dialog; the list and the empty text are left as they were.
        SingaltonUtill.getInstance().showDialog(errorMessage, getActivity(), "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is refetched every time the fragment resumes, including on Back from the add or
        // detail screens.
        getPreVisitorList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check leaves alone an adapter that another instance has since put in the
        // static field; only the adapter shown by this instance's list is detached and cleared.
        if (visitorsAdapter != null && recyclerView != null && recyclerView.getAdapter() == visitorsAdapter) {
            recyclerView.setAdapter(null);
            visitorsAdapter = null;
        }
    }

}
