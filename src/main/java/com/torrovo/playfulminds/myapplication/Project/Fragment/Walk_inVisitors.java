/*
 * Lists walk-in visitors in one tab, reloads them from the server on every resume, and filters
 * them as the user types. newInstance stores the tab name in the arguments. onCreateView inflates
 * the layout only once and keeps it, and onSuccess replaces the adapter with the fetched list or
 * shows the server message in the empty view. Tapping a row opens VisitorsDetail for that visitor,
 * with the root parent fragment as target and request code 1, so the detail screen can report
 * back. The search box also filters the adapter that PreApprovedVisitors holds statically.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import com.torrovo.playfulminds.myapplication.Project.Adapter.UnknownVisitorAdapter;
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

public class Walk_inVisitors extends Fragment implements RecylerviewClickListener, View.OnClickListener, ObserverCallBack.ServiceCallback {

    private RecyclerView recyclerView;
    private UnknownVisitorAdapter myVisitorsAdapter;
    private View view;
    /**
     * Because this flag is static, every instance of this fragment shares it.
     */
    private static boolean m_iAmVisible = false;

    ArrayList<VisitorsListModel> myVisitorsArrayList;

    TextView empty;
    String selected_tab;
    VisitorPermission permission;
    ImageView add_visitor;

    public static Walk_inVisitors newInstance(String response) {
        Walk_inVisitors walk_inVisitors = new Walk_inVisitors();
        Bundle bundle = new Bundle();
        bundle.putString("selected_tab", response);
        walk_inVisitors.setArguments(bundle);
        return walk_inVisitors;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This relies on the fragment having been built by newInstance. Otherwise getArguments()
        // returns null and this line throws.
        selected_tab = getArguments().getString("selected_tab");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in the field, so later calls return the same view without
        // binding it again.
        if (view == null) {
            view = inflater.inflate(R.layout.pre_approved_layout, container, false);
            findViewIds(view);
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        m_iAmVisible = isVisibleToUser;
        // The add icon is hidden only when the tab becomes visible after its view exists. Becoming
        // invisible leaves the icon unchanged.
        if (view != null && m_iAmVisible) {
            // hide the add icon while this tab is visible
            add_visitor.setVisibility(View.GONE);
        }
    }

    private void findViewIds(View view) {
        // The add icon lives in the activity's toolbar, so it is looked up on the activity rather
        // than on this view.
        add_visitor = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);
        empty = (TextView) view.findViewById(R.id.empty);
        empty.setMovementMethod(new ScrollingMovementMethod());
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Reattaches an adapter kept from an earlier load, if one exists.
        if (myVisitorsAdapter != null) {
            recyclerView.setAdapter(myVisitorsAdapter);
        }


        EditText editText = (EditText) view.findViewById(R.id.inputSearch);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (myVisitorsAdapter != null) {
                    // The text is lowercased before filtering, so typing "JOHN" filters on "john".
                    myVisitorsAdapter.filter(editable.toString().toLowerCase());
                }

                // The same text also filters the other tab's static adapter, when that adapter has
                // been created.
                if (PreApprovedVisitors.visitorsAdapter != null) {
                    PreApprovedVisitors.visitorsAdapter.filter(editable.toString().toLowerCase());
                }

            }
        });
    }


    @Override
    public void onRecylerviewOnClick(int position) {
        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
            Bundle args = new Bundle();
            // The position indexes myVisitorsArrayList. VisitorsDetail reads the visitor id from
            // the "Detail" key.
            args.putString("Detail", myVisitorsArrayList.get(position).getVisitorId());
            Fragment fragment = new VisitorsDetail();
            fragment.setArguments(args);
            // Request code 1 becomes the detail screen's getTargetRequestCode(), which it passes
            // back when forwarding its result.
            fragment.setTargetFragment(VisitorFragment.getRootParentFragment(this), 1);
            // The detail screen replaces the container content and is pushed onto the back stack
            // under its class name, so back returns here.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(fragment.getClass().getName()).commit();
        } else {
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
        }

    }

    private void getWalkingVisitor() {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack serviceCallback = new ObserverCallBack(getActivity());
            serviceCallback.setListener(this);
            serviceCallback.setRequestTag(1);
            // No loading indicator is shown, because this request runs on every resume.
            serviceCallback.setLoading(false);
            WebServiceCallHelper.callWebServiceVisitorList(serviceCallback, "Walk In", "1", getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object response, int requestTag) {
        switch (requestTag) {
            case 1:
                try {
                    VisitorModel visitorModel = (VisitorModel) response;
                    // When permission or its add value is null, the add icon keeps its current
                    // visibility.
                    if (permission != null && permission.getAdd() != null) {
                        if (permission.getAdd().equals("1"))
                            add_visitor.setVisibility(View.VISIBLE);
                        else
                            add_visitor.setVisibility(View.GONE);
                    }
                    if (visitorModel.getSuccess()) {
                        myVisitorsArrayList = visitorModel.getVisitorsList();

                        // Every successful load builds a new adapter over the fresh list, so
                        // earlier filtering is not carried over.
                        myVisitorsAdapter = new UnknownVisitorAdapter(myVisitorsArrayList, this, getActivity());
                        recyclerView.setAdapter(myVisitorsAdapter);
                        empty.setVisibility(View.GONE);

                    } else {
                        empty.setVisibility(View.VISIBLE);
                        empty.setText(visitorModel.getMessage());
                    }
                } catch (Exception e) {
                    // After an exception the empty view is shown with whatever text it already
                    // had.
                    empty.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onError(String message, Throwable error) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from the detail screen.
        getWalkingVisitor();
    }

    @Override
    public void onClick(View view) {

    }
}
