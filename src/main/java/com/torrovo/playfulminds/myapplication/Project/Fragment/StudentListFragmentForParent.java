/*
 * Shows the parent's students in a list and opens an attendance screen for the student tapped.
 * onCreateView inflates the list and sets up the activity's shared toolbar through
 * showAllParameter. If the connection check passes, it then starts a request tagged 1, whose
 * result arrives in onSuccess or onError. onSuccess keeps the whole response in mSearchResponse,
 * and the tap handler reads the tapped row's name, branch, class and id from that same field, so
 * rows and data come from one list. setData builds a new layout manager and adapter each time it
 * runs.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Adapter.StudentListAdapterProfile;
import com.torrovo.playfulminds.myapplication.Project.Model.profile.ProfileModel;
import com.torrovo.playfulminds.myapplication.Project.Model.profile.StudentList;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.RecyclerTouchListener;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing ServiceCallback lets this fragment register itself as the listener of its own
 * network request and receive the result in onSuccess or onError.
 */
public class StudentListFragmentForParent extends Fragment  implements ObserverCallBack.ServiceCallback {

    private OnFragmentInteractionListener mListener;
    private RecyclerView studentList;
    private StudentListAdapterProfile mStudentListAdapter;
    /**
     * Starts empty, and setData points it at the response's own list object.
     */
    private List<StudentList> mStudentList_value = new ArrayList<>();
    /**
     * Holds the last response to request tag 1 and stays null until onSuccess runs. The tap
     * handler indexes into its student list by row position.
     */
    ProfileModel mSearchResponse;
    public StudentListFragmentForParent() {
        // Required empty public constructor
    }


    /**
     * No arguments bundle is set, because everything shown is loaded over the network.
     */
    public static StudentListFragmentForParent newInstance() {
        StudentListFragmentForParent fragment = new StudentListFragmentForParent();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * These views belong to the host activity, not to this fragment's layout, and are looked up in
     * showAllParameter.
     */
    private RelativeLayout toolbar_layout;
    private RelativeLayout mFragemnt_tool;
    private TextView mfragment_title;
    private RelativeLayout mFragmentBack;
    private TextView mfragemnt_Done;
    private LinearLayout error_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_student_list, container, false);

        // all view created here

        studentList = (RecyclerView) view.findViewById(R.id.studentList);
        error_view = (LinearLayout)view.findViewById(R.id.error_view);
        // Uses getActivity().findViewById, so it reaches the activity's toolbar views rather than
        // views in the layout inflated above.
        showAllParameter();
        // Two connectivity checks apply: this one shows a dialog when offline, and
        // callApiStudentListAttendanceParent checks again with ConnectionUtils and shows a toast
        // instead.
        if(SingaltonUtill.getInstance().CheckInternetConnection(getActivity()))
        {
            callApiStudentListAttendanceParent();
        }
        else
        {
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline",getActivity(),"");
        }

        studentList.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), studentList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // Skips navigation when the container already holds ShowAttendanceFragment, so a
                // repeated tap does not replace that screen with a new copy.
                if( !(getActivity().getSupportFragmentManager().findFragmentById(R.id.container) instanceof ShowAttendanceFragment) )
                {
                    // The position indexes mSearchResponse's student list, the same list handed to
                    // the adapter in setData, so the tapped row matches the data read. The numeric
                    // id is turned into a String for the factory, so an id of 42 is passed as
                    // "42".
                    Fragment fragment = ShowAttendanceFragment.newInstanceForParent(mSearchResponse.getStudentList().get(position).getFullName(), mSearchResponse.getStudentList().get(position).getBranch_id(),

                            mSearchResponse.getStudentList().get(position).getClass_id(),
                            String.valueOf(mSearchResponse.getStudentList().get(position).getId()));
                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    final FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // The fragment is replaced without addToBackStack, so this navigation adds no
                    // back-stack entry.
                    transaction.replace(R.id.container, fragment);
                    transaction.commit();
                }


            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));



        return view;
    }

    /**
     * Called only from onSuccess with a non-null student list. It makes the list visible and hides
     * the error view before binding.
     */
    private void setData(ProfileModel model)
    {
        // show  list in this method
        studentList.setVisibility(View.VISIBLE);
        error_view.setVisibility(View.GONE);

        mStudentList_value = model.getStudentList();

        // A new layout manager and item animator are installed on every call rather than once in
        // onCreateView.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        studentList.setLayoutManager(mLayoutManager);
        studentList.setItemAnimator(new DefaultItemAnimator());


        // The adapter receives the list together with the tag "StudentList".
        mStudentListAdapter = new StudentListAdapterProfile(getActivity(), mStudentList_value,"StudentList");

        studentList.setAdapter(mStudentListAdapter);
        mStudentListAdapter.notifyDataSetChanged();





    }



    /**
     * Switches the host's header for this screen: it hides toolbar_layout, shows the fragment
     * toolbar and titles it "Select Student".
     */
    private void showAllParameter() {
        toolbar_layout = (RelativeLayout) getActivity().findViewById(R.id.toolbar_layout);
        mfragment_title = (TextView) getActivity().findViewById(R.id.fragment_title);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        mfragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        toolbar_layout.setVisibility(View.GONE);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mfragment_title.setText("Select Student");
        // The title was set to "Select Student" on the line before, so this condition holds here
        // and Done is hidden.
        if(mfragment_title.getText().toString().equalsIgnoreCase("Student List") || mfragment_title.getText().toString().equalsIgnoreCase("Select Student"))
        {
            mfragemnt_Done.setVisibility(View.GONE);

        }


        // Back hides the fragment toolbar and pops only when the back stack has at least one
        // entry. Any exception is caught and ignored.
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    mFragemnt_tool.setVisibility(View.GONE);
                    final FragmentManager fragmentManager = getFragmentManager();
                    if (getActivity() != null && fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                    }
                }
                catch (Exception e)
                {

                }
            }
        });

    }

    /**
     * Forwards to mListener only while it is set; onDetach clears it.
     */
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
    public void onSuccess(Object response, int requestTag) {
        try {

            if (requestTag == 1) {

                // The cast relies on tag 1 being used only for the ProfileModel request set up in
                // callApiStudentListAttendanceParent.
                mSearchResponse = (ProfileModel) response;
                if (mSearchResponse != null) {
                    if (mSearchResponse.getResult()) {
                        if ((mSearchResponse.getStudentList() != null)) {


                            setData(mSearchResponse);


                        } else {
                            studentList.setVisibility(View.GONE);
                            error_view.setVisibility(View.VISIBLE);
                        }
                    } else {
                        studentList.setVisibility(View.GONE);
                        error_view.setVisibility(View.VISIBLE);
                        SingaltonUtill.getInstance().showDialog(mSearchResponse.getMessage(), getActivity(), "");
                    }

                }
            }

        } catch (Exception e) {


        }

    }

    @Override
    public void onError(String message, Throwable throwable) {

        // A failed request only shows the message in a dialog, and the visibility of the list and
        // the error view is left unchanged.
        SingaltonUtill.getInstance().showDialog(message,getActivity(),"");
    }

    /**
     * Builds the callback with this fragment as listener and tag 1, the value onSuccess checks
     * for, then hands it to the web-service helper.
     */
    private void callApiStudentListAttendanceParent() {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack<ProfileModel> observerCallBack = new ObserverCallBack<>(getActivity());
            observerCallBack.setListener(this);
            observerCallBack.setRequestTag(1);
            observerCallBack.setLoading(true);

            WebServiceCallHelper.callWebServiceStudentListAttendenceParent(observerCallBack, getActivity());
        }
        else {
            // When ConnectionUtils reports no network, no request is made and only the
            // server_error toast appears.
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));

        }
    }





    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
