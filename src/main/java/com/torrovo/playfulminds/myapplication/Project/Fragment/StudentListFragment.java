/*
 * Lists the students held in a ProfileModel passed through the fragment's arguments, and opens a
 * profile screen for the student the user taps. newInstance stores the model as a Serializable
 * argument, onCreate reads it back, and onCreateView either loads its student list into the
 * adapter or shows the error view. When a model is present, the activity's shared header is
 * switched to a "Select Student" toolbar whose back button restores the main toolbar and pops the
 * back stack.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Adapter.StudentListAdapterProfile;
import com.torrovo.playfulminds.myapplication.Project.CallBackListner.ExampleCallBack;
import com.torrovo.playfulminds.myapplication.Project.Model.profile.ProfileModel;
import com.torrovo.playfulminds.myapplication.Project.Model.profile.StudentList;
import com.torrovo.playfulminds.myapplication.Project.Utils.RecyclerTouchListener;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class StudentListFragment extends Fragment implements ExampleCallBack {
    // argument key for the profile model
    private static final String ARG_PARAM1 = "profile_detail";
    private RecyclerView studentList;
    private RelativeLayout mFragemnt_tool, mFragmentBack, toolbar_layout;
    private TextView mfragemnt_Done, mfragment_title;
    private LinearLayout error_view;
    private StudentListAdapterProfile mStudentListAdapter;
    private OnFragmentInteractionListener mListener;
    /**
     * Read from the arguments in onCreate. It stays null when no arguments were set, and then the
     * error view is shown.
     */
    private ProfileModel mLoginUserProfile;
    private List<StudentList> mStudentList_value = new ArrayList<>();

    public StudentListFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the model in the arguments rather than a field, so it is written into the fragment's
     * saved state and read again in onCreate. The model must be Serializable.
     */
    public static StudentListFragment newInstance(ProfileModel mLoginUserProfile) {
        StudentListFragment fragment = new StudentListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, mLoginUserProfile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mLoginUserProfile = (ProfileModel) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        View v = inflater.inflate(R.layout.fragment_student_list, container, false);
        studentList = (RecyclerView) v.findViewById(R.id.studentList);
        error_view = (LinearLayout) v.findViewById(R.id.error_view);

        if (mLoginUserProfile != null) {
            setData(mLoginUserProfile);
            showAllParameter();
        } else {
            studentList.setVisibility(View.GONE);
            error_view.setVisibility(View.VISIBLE);
        }
        studentList.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), studentList, new RecyclerTouchListener.ClickListener() {

            @Override
            public void onClick(View view, int position) {
                // Reads the id from the model's own student list. setData gives that same list to
                // the adapter, so positions line up.
                final String studentId = String.valueOf(mLoginUserProfile.getStudentList().get(position).getId());
                Fragment oldFrag = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                // If the container already holds a profile screen, it is kept as is and no second
                // one is opened.
                if (!(oldFrag instanceof ViewProfileFragment)) {
                    Fragment personalInfoFragment = ViewProfileFragment.newInstance();
                    Bundle arguments = new Bundle();
                    arguments.putString("student_id", studentId);
                    // The profile screen gets the id as text, with a fixed type and action that
                    // mark it as a student viewed from the parent side.
                    arguments.putString("type", "Student");
                    arguments.putString("action", "ParentView");
                    personalInfoFragment.setArguments(arguments);
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.container, personalInfoFragment);
                    ft.addToBackStack(null);
                    ft.commit();
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        return v;
    }

    private void setData(ProfileModel profileModel) {
        studentList.setVisibility(View.VISIBLE);
        error_view.setVisibility(View.GONE);
        // The adapter is built over the model's list instead of a copy, so clicks and rows index
        // the same entries.
        mStudentList_value = profileModel.getStudentList();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        studentList.setLayoutManager(mLayoutManager);
        studentList.setItemAnimator(new DefaultItemAnimator());
        mStudentListAdapter = new StudentListAdapterProfile(getActivity(), mStudentList_value, "StudentList");
        studentList.setAdapter(mStudentListAdapter);
        mStudentListAdapter.notifyDataSetChanged();
    }

    private void showAllParameter() {
        // These header views belong to the activity layout and are shared with other screens, so
        // this changes what they show.
        toolbar_layout = (RelativeLayout) getActivity().findViewById(R.id.toolbar_layout);
        mfragment_title = (TextView) getActivity().findViewById(R.id.fragment_title);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        mfragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        toolbar_layout.setVisibility(View.GONE);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mfragment_title.setText("Select Student");
        // The title was set just above, so this condition holds here and the Done button is
        // hidden.
        if (mfragment_title.getText().toString().equalsIgnoreCase("Select Student")) {
            mfragemnt_Done.setVisibility(View.GONE);
        }
        mFragmentBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Back hides the fragment toolbar and shows the main one again. It pops the top
                // entry only when the back stack has one and otherwise just logs, and any
                // exception is ignored.
                try {

                    mFragemnt_tool.setVisibility(View.GONE);
                    toolbar_layout.setVisibility(View.VISIBLE);
                    FragmentManager fm = getFragmentManager();
                    if (getActivity() != null) {
                        if (fm.getBackStackEntryCount() > 0) {
                            Log.i("MainActivity", "popping backstack");
                            fm.popBackStack();
                        } else {
                            Log.i("MainActivity", "nothing on backstack, calling super");
                        }
                    }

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

    /**
     * A host without the interface triggers a RuntimeException, which this method catches itself,
     * so attaching goes on with mListener left null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof OnFragmentInteractionListener) {
                mListener = (OnFragmentInteractionListener) context;
                if (mLoginUserProfile != null) {
                    setData(mLoginUserProfile);
                    showAllParameter();
                } else {
                    studentList.setVisibility(View.GONE);
                    error_view.setVisibility(View.VISIBLE);
                }
            } else {
                throw new RuntimeException(context.toString()
                        + " must implement OnFragmentInteractionListener");
            }
        } catch (RuntimeException e) {


        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the host reference here stops onButtonPressed from calling into a detached
        // activity.
        mListener = null;
    }

    /**
     * Empty implementation of the ExampleCallBack interface, so calling it has no effect.
     */
    @Override
    public void callback() {

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
