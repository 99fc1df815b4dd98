/*
 * Collects a name and/or an employee ID and opens SearchEmployeeListActivity with them.
 * onCreateView first calls getHeaderDetail, which takes over the host activity's shared header
 * (fragment toolbar with a Done button, main toolbar hidden) and wires the back button. It then
 * calls initview, which binds the two inputs and sends Done taps to onClick. The back button
 * restores the main toolbar before popping the back stack.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Activity.SearchEmployeeListActivity;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.R;

public class SearchEmployeeFragment extends Fragment implements View.OnClickListener {

    private EditText mSearchByName;
    private EditText employee_id;
    private OnFragmentInteractionListener mListener;
    private Toolbar mToolbar;
    private RelativeLayout mFragemnt_tool;
    private RelativeLayout mFragmentBack;
    private TextView mTitle;
    private TextView fragemnt_Done;
    ImageView fragement_icon;


    public SearchEmployeeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_employee, container, false);
        // The order matters: initview sets this fragment as the Done listener, so getHeaderDetail
        // must have looked up fragemnt_Done first.
        getHeaderDetail();
        initview(view);
        return view;
    }

    private void initview(View view) {
        mSearchByName =  view.findViewById(R.id.name);
        employee_id =  view.findViewById(R.id.employee_id);
        // Done lives in the activity's header, so this call replaces whatever click listener was
        // set on that view before.
        fragemnt_Done.setOnClickListener(this);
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
        // Done is shown and the add icon hidden. QrDetailFragment sets the opposite combination on
        // the same shared views, so each screen sets both explicitly.
        fragemnt_Done.setVisibility(View.VISIBLE);
        fragement_icon.setVisibility(View.GONE);
        mTitle.setText("Search Employee");

        // Restores the main toolbar before popping the back stack. With an empty stack only the
        // toolbars change, and any exception is swallowed.
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    mFragemnt_tool.setVisibility(View.GONE);
                    mToolbar.setVisibility(View.VISIBLE);
                    if (getFragmentManager().getBackStackEntryCount() != 0) {
                        getFragmentManager().popBackStack();
                    }
                } catch (Exception ignored) {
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
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragemnt_Done:
                // At least one field must be filled in. Only zero-length text is rejected, so a
                // single space counts as input. Both fields are always sent, with an empty field
                // passed as an empty string.
                if(mSearchByName.getText().toString().length()==0 && employee_id.getText().toString().length()==0){
                    SingaltonUtill.getInstance().showDialog("Enter Name or Employee ID",getActivity(),"");
                }else {
                    Intent siteIn = new Intent(getActivity(), SearchEmployeeListActivity.class);
                    siteIn.putExtra("name", mSearchByName.getText().toString());
                    siteIn.putExtra("employee_id", employee_id.getText().toString());
                    startActivity(siteIn);
                }
                break;
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
