/*
 * A single-choice list of visitor counts from 1 to MAX_VISITORS, built locally and shown through
 * SelectItemAdapter, with this fragment as the adapter's row-click listener. The shared header in
 * the host activity is set up first in onCreateView, then the list and search box are wired. Each
 * edit of the search box passes its lowercased text to the adapter's filter. A tapped row is
 * handed back to the target fragment and this screen closes.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import com.torrovo.playfulminds.myapplication.Project.Adapter.SelectItemAdapter;
import com.torrovo.playfulminds.myapplication.Project.CallBackListner.RecylerviewItemClickListener;
import com.torrovo.playfulminds.myapplication.Project.Model.visitor.SelectModel;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;

/**
 * Single-choice picker for the number of visitors (1 to MAX_VISITORS), with a search box. Like
 * TypeOfPurpose, the pick goes straight to the target fragment's onActivityResult under listId and
 * listTitle, and then this screen is popped.
 */
public class SelectNoOfVisitor extends BaseFragment implements RecylerviewItemClickListener {

    /**
     * Inclusive upper bound for the loop below, so the value 10 yields exactly ten rows, "1"
     * through "10".
     */
    private static final int MAX_VISITORS = 10;
    private RecyclerView recyclerView;
    private SelectItemAdapter selectItemAdapter;
    /**
     * This list belongs to the fragment instance and outlives its view, which is why it is cleared
     * before each rebuild; otherwise a re-created view would show every count twice.
     */
    ArrayList<SelectModel> selectModelsList = new ArrayList<>();

    public SelectNoOfVisitor() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_single_item, container, false);
        getHeaderDetail();
        findViewIds(view);
        return view;
    }

    private void findViewIds(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Adding or removing rows does not change the RecyclerView's own size, so it can skip
        // relayout of itself when the filtered data changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The counts are fixed, so the list is built here instead of being fetched.
        selectModelsList.clear();
        for (int i = 1; i <= MAX_VISITORS; i++) {
            SelectModel selectModel = new SelectModel();
            // The id and the name are both the decimal count, so picking the third row sends "3"
            // as both listId and listTitle.
            selectModel.setItemId(String.valueOf(i));
            selectModel.setItemName(String.valueOf(i));
            selectModelsList.add(selectModel);
        }
        // Passing this fragment as the listener routes each row tap to onRecylerviewOnClick below.
        selectItemAdapter = new SelectItemAdapter(selectModelsList, this);
        recyclerView.setAdapter(selectItemAdapter);
        EditText inputSearch = (EditText) view.findViewById(R.id.inputSearch);
        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This runs after every edit, including one that empties the box, so the adapter
                // always gets the current full query; the matching itself is done in the adapter's
                // filter.
                selectItemAdapter.filter(editable.toString().toLowerCase());
            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onRecylerviewOnClick(String id, String title) {
        // The caller sets itself as target with setTargetFragment; AddPreApprovedVisitor reads
        // listTitle for request code 6.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent()
                .putExtra("listId", id)
                .putExtra("listTitle", title));
        // The result is delivered by a direct call first, so the target has handled the choice
        // before this screen leaves.
        popBackPressed();
    }

    /**
     * These header views belong to the activity and are shared by the fragments it hosts, so this
     * screen sets each one's visibility itself and shows only the fragment toolbar, back button
     * and title.
     */
    private void getHeaderDetail() {
        ImageView fragement_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);
        TextView mTitle = (TextView) getActivity().findViewById(R.id.fragment_title);
        TextView fragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        RelativeLayout mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        RelativeLayout mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        Toolbar mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        TextView fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.GONE);
        fragement_icon.setVisibility(View.GONE);
        fragemnt_Done.setVisibility(View.GONE);
        fragemnt_select_category.setVisibility(View.GONE);
        mTitle.setText("Number of Visitors");
        // The shared back button keeps only the most recently set listener, so this replaces
        // whatever the previous screen attached.
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackPressed();
            }
        });
    }
}
