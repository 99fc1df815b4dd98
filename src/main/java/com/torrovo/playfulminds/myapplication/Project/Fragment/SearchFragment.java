/*
 * Builds a student search. The site and class are picked in separate activities started for a
 * result, and the name or admission number is typed in. onClick handles taps on the site field,
 * the class field and the shared header's Done button. onActivityResult stores the picked text and
 * the site or class ID. Done opens SearchStudentList with all four values once a name or admission
 * number is present. The header setup matches the other search screens: fragment toolbar shown,
 * main toolbar hidden, and back restores it and pops the back stack.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovo.playfulminds.myapplication.Project.Activity.SearchStudentList;
import com.torrovo.playfulminds.myapplication.Project.Activity.SelectClassActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.SiteActivity;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.R;

public class SearchFragment extends Fragment implements View.OnClickListener {


    private EditText mSearchByName;
    private EditText mSearchBySite;
    private EditText mSearchByClass;
    private EditText mSearchByAddmission;

    private OnFragmentInteractionListener mListener;
    private Toolbar mToolbar;
    private RelativeLayout mFragemnt_tool;
    private RelativeLayout mFragmentBack;
    private TextView mTitle;
    private TextView fragemnt_Done;
    private ImageView mFragement_icon;
    TextInputLayout siteLayout;
    /**
     * IDs chosen through the two pickers, where an empty string means nothing is chosen. Picking a
     * new site clears class_id, because a class is chosen for a particular site.
     */
    String class_id="";
    String site_id="";

    public SearchFragment() {
        // Required empty public constructor
    }

    public static SearchFragment newInstance(String param1, String param2) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // getHeaderDetail must run first, because initview attaches the listener to fragemnt_Done,
        // which getHeaderDetail looks up.
        getHeaderDetail();
        initview(view);
        return view;
    }

    private void initview(View view) {
        mSearchByName = (EditText) view.findViewById(R.id.nameEdit);
        mSearchBySite = (EditText) view.findViewById(R.id.siteEdit);
        siteLayout = (TextInputLayout)view.findViewById(R.id.siteLayout);
        mSearchByClass = (EditText) view.findViewById(R.id.classes_edit);
        mSearchByAddmission = (EditText) view.findViewById(R.id.addmission_edit);
        // A click on the site field or the class field opens a picker activity instead of editing
        // text here.
        mSearchBySite.setOnClickListener(this);
        mSearchByClass.setOnClickListener(this);
        fragemnt_Done.setOnClickListener(this);
    }

    private void getHeaderDetail() {
        mTitle = (TextView) getActivity().findViewById(R.id.fragment_title);
        fragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mFragement_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);
        mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.GONE);
        fragemnt_Done.setVisibility(View.VISIBLE);
        // The label is set explicitly because this Done view belongs to the activity and is shared
        // with other screens.
        fragemnt_Done.setText("Done");
        mFragement_icon.setVisibility(View.GONE);
        mTitle.setText("Search Student");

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
    public void onClick(View v) {
        switch (v.getId()) {
            // Request code 111 marks the site picker's result in onActivityResult.
            case R.id.siteEdit:
                Intent siteIn = new Intent(getActivity(), SiteActivity.class);
                siteIn.putExtra("from_search","search");
                startActivityForResult(siteIn,111);
                break;

            case R.id.classes_edit:
                // A class can be picked only after a site, because site_id is passed to the class
                // picker. Request code 222 marks the class result.
                if(site_id.equalsIgnoreCase("")){
                    Toast.makeText(getActivity(),"Select Site First!",Toast.LENGTH_SHORT).show();
                }else {
                    Intent in = new Intent(getActivity(), SelectClassActivity.class);
                    in.putExtra("site_id", site_id);
                    in.putExtra("from_search","search");
                    startActivityForResult(in, 222);
                }
                break;
            case R.id.fragemnt_Done:
                // Only a name or an admission number is required. The site and class are optional
                // and sent as empty strings when unset; for example, a typed name with no site
                // picked sends empty branch_id and class_id.
                if(mSearchByName.getText().toString().length()==0 && mSearchByAddmission.getText().toString().length()==0){
                    SingaltonUtill.getInstance().showDialog("Enter student name or admission number",getActivity(),"");
                }else {
                    Intent studentSearchIn = new Intent(getActivity(), SearchStudentList.class);
                    studentSearchIn.putExtra("branch_id", site_id);
                    studentSearchIn.putExtra("class_id", class_id);
                    studentSearchIn.putExtra("name", mSearchByName.getText().toString());
                    studentSearchIn.putExtra("admission_no", mSearchByAddmission.getText().toString());
                    startActivity(studentSearchIn);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == 111) {
                mSearchBySite.setText(data.getStringExtra("result"));
                site_id=data.getStringExtra("site_id");
                class_id="";
                mSearchByClass.setText("");
            }else if (requestCode == 222) {
                mSearchByClass.setText(data.getStringExtra("result"));
                class_id=data.getStringExtra("class_id");
            }
        }catch (Exception ignored){}
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
