/*
 * Lets the user pick one purpose of visit from a searchable list loaded from the server, then
 * hands the choice back to the fragment that opened this one. Building the view sets up the header
 * and the list, then sends the request. onSuccess copies the response into selectModelsList and
 * creates the adapter, which the search box then filters as the text changes. A row click reaches
 * onRecylerviewOnClick, which passes the id and title to the target fragment and pops this screen.
 * The caller must therefore set a target fragment and request code before showing it.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Adapter.SelectPurposeofVisitAdapter;
import com.torrovo.playfulminds.myapplication.Project.CallBackListner.RecylerviewItemClickListener;
import com.torrovo.playfulminds.myapplication.Project.Model.visitor.PurposeofVisitResponsemodel;
import com.torrovo.playfulminds.myapplication.Project.Model.visitor.PurpostListModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;

public class TypeOfPurpose extends BaseFragment implements RecylerviewItemClickListener, ObserverCallBack.ServiceCallback {


    ImageView fragement_icon;
    private TextView fragemnt_Done;
    private RecyclerView recyclerView;
    private SelectPurposeofVisitAdapter reportIssueAdapter;
    /**
     * Owned by this fragment and passed to each new adapter; it is cleared and refilled on every
     * successful response.
     */
    ArrayList<PurpostListModel> selectModelsList = new ArrayList<>();
    private TextView fragemnt_select_category;
    private TextView mTitle;
    private Toolbar mToolbar;
    private RelativeLayout mFragmentBack;
    private RelativeLayout mFragemnt_tool;

    public TypeOfPurpose() {
        super();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_single_item, container, false);
        // Configures the activity's shared header before this fragment's own views are wired; it
        // relies on the activity layout, not on the inflated view.
        getHeaderDetail();
        findViewIds(view);
        return view;
    }

    private void findViewIds(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The search box filters the list as the user types.
        EditText inputSearch = (EditText) view.findViewById(R.id.inputSearch);
        /**
         * Enabling Search Filter
         * */
        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The adapter exists only after the first successful response, so typing before
                // then does nothing; the query is lowercased before it reaches the adapter.
                if (reportIssueAdapter != null) {
                    reportIssueAdapter.filter(editable.toString().toLowerCase());
                }
            }
        });
        // The request is sent once per view creation, after the RecyclerView is ready to receive
        // an adapter.
        getPurposeofvisitList();
    }

    @Override
    public void onClick(View view) {
        // Only the back icon id is handled; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.backIcon:
                popBackPressed();
                break;

        }
    }

    @Override
    public void onRecylerviewOnClick(String id, String title) {
        // Calls the target's onActivityResult directly, with RESULT_OK and the extras "listId" and
        // "listTitle"; getTargetFragment must be non-null here or the call throws
        // NullPointerException.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent()
                .putExtra("listId", id)
                .putExtra("listTitle", title));
        // Pops this screen only after the result is delivered, so the caller already holds the
        // selection when it returns to view.
        popBackPressed();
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
        fragement_icon.setVisibility(View.GONE);
        fragemnt_Done.setVisibility(View.GONE);
        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        // The header title and back behaviour are reset here because the header is shared with
        // other screens.
        mTitle.setText("Purpose of Visit");
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackPressed();
            }
        });
    }

    private void getPurposeofvisitList() {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack<PurposeofVisitResponsemodel> observerCallBack = new ObserverCallBack<>(getActivity());
            observerCallBack.setListener(this);
            observerCallBack.setRequestTag(1);
            observerCallBack.setLoading(true);
            WebServiceCallHelper.callWebServicegetVisitingPurpose(observerCallBack, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object response, int requestTag) {
        switch (requestTag) {
            case 1:
                PurposeofVisitResponsemodel responsemodel = (PurposeofVisitResponsemodel) response;
                // On a false result the previous list and adapter stay in place and the server
                // message is shown in a dialog.
                if (responsemodel.getResult()) {
                    selectModelsList.clear();
                    selectModelsList.addAll(responsemodel.getVisitingPurposeList());
                    // A new adapter is built on every success; the method reference passes this
                    // fragment's handler as the row-click listener.
                    reportIssueAdapter = new SelectPurposeofVisitAdapter(selectModelsList, this::onRecylerviewOnClick);
                    recyclerView.setAdapter(reportIssueAdapter);
                } else {
                    SingaltonUtill.getInstance().showDialog(responsemodel.getMessage(), getActivity(), "");
                }
                break;

        }
    }

    @Override
    public void onError(String error, Throwable t) {
        // Request failures show the error text in a dialog and leave any list already shown
        // unchanged.
        SingaltonUtill.getInstance().showDialog(error, getActivity(), "");
    }
}
