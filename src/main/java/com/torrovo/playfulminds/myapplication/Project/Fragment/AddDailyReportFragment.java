/*
 * Shows one student's daily report categories in an expandable list and sends the details entered
 * under them to the server, either to save or to submit. onCreate reads four string arguments, and
 * onCreateView binds the fragment's views through adapter(). It then either fetches the category
 * list or reuses the one already held in the static mAddDailyReport_MainList, depending on the
 * static flag. showAllParameter configures the host activity's toolbar and wires Back, Save and
 * Submit. Both network calls report back through onSuccess, which tells them apart by request tag:
 * 1 for save and 2 for the list fetch.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovo.playfulminds.myapplication.Project.Adapter.DailyReportCategoryListAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.CommonResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.DailyReportSaveRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.LoginUserProfile;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.AddDailyReport_ParentList;
import com.torrovo.playfulminds.myapplication.Project.Model.dailyreport.DailyReportAddStudentModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ServiceCallback so that each ObserverCallBack created here delivers its result to
 * onSuccess or onError on this instance.
 */
public class AddDailyReportFragment extends Fragment implements ObserverCallBack.ServiceCallback {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    /**
     * Static, so the category list outlives any one instance of this fragment, including while it
     * is replaced by the category screen. It is replaced wholesale when the list fetch succeeds
     * and cleared after a successful save. Each parent entry carries its own msubDailyReport list,
     * which is what gets sent.
     */
    public static List<AddDailyReport_ParentList> mAddDailyReport_MainList = new ArrayList<>();
    public DailyReportCategoryListAdapter mDailyReportCategoryListAdapter;
    /**
     * When false, onCreateView fetches the list from the server; when true, it reuses the static
     * list. Back and a successful save both reset it to false, so the next opening fetches fresh
     * data.
     */
    public static Boolean flag = false;

    private ExpandableListView mDailyCatList;


    /**
     * Filled from the arguments bundle. In adapter(), the first three become the student, site and
     * class header texts and the fourth becomes the student id.
     */
    private String mParam1;
    private String mParam2;
    private String mParam3;
    private String mParam4;
    private TextView studentName;
    private TextView siteName;
    private TextView className;
    private TextView mfragemnt_Done;
    private RelativeLayout toolbar_layout;
    private ImageView fragemnt_add_icon;
    private RelativeLayout mFragemnt_tool;
    private RelativeLayout mFragmentBack;
    private TextView mfragment_title;
    private TextView mfragemnt_Submit;
    private  SessionManagerPlayfulMinds sessionManager;
    private TextView fragemnt_select_category;
    /**
     * Copied from mParam4 in adapter() and used only for the list request; the save request reads
     * mParam4 directly.
     */
    private String student_id = "";

    /**
     * Storing the values in the arguments bundle rather than in fields lets onCreate read them
     * back when the system recreates the fragment.
     */
    public static AddDailyReportFragment newInstance(String param1, String param2, String param3, String param4) {
        AddDailyReportFragment fragment = new AddDailyReportFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, param4);
        fragment.setArguments(args);
        return fragment;
    }

    public AddDailyReportFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent if the fragment was built with the bare constructor, in which case
        // all four params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
            mParam4 = getArguments().getString(ARG_PARAM4);
        }
    }

    /**
     * Looks these views up in the host activity's layout, not the fragment's, so the activity must
     * contain every one of these ids. It also reads sessionManager, so it must run after that
     * field is assigned.
     */
    private void showAllParameter() {
        toolbar_layout= (RelativeLayout) getActivity().findViewById(R.id.toolbar_layout);
        mfragment_title = (TextView)getActivity().findViewById(R.id.fragment_title);
        mFragemnt_tool=(RelativeLayout)getActivity().findViewById(R.id.fragmenttoolbar);
        mFragmentBack=(RelativeLayout) getActivity().findViewById(R.id.img_back);
        mfragemnt_Done=(TextView)getActivity().findViewById(R.id.fragemnt_Done);
        mfragemnt_Submit=(TextView)getActivity().findViewById(R.id.fragemnt_Submit);
        fragemnt_add_icon=(ImageView)getActivity().findViewById(R.id.fragemnt_add_icon);
        toolbar_layout.setVisibility(View.GONE);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        fragemnt_select_category=(TextView)getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        mfragment_title.setText("Add Student Report");

        // With the create permission equal to "1", the Done view is relabelled Save and Submit is
        // shown. Otherwise Done is hidden and Submit keeps whatever visibility the activity layout
        // gave it.
        if(sessionManager.getcreate_daily_report().equalsIgnoreCase("1"))
        {
            mfragemnt_Done.setVisibility(View.VISIBLE);
            mfragemnt_Done.setText("Save");
            fragemnt_add_icon.setVisibility(View.GONE);
            mfragemnt_Submit.setVisibility(View.VISIBLE);
        }
        else{
            mfragemnt_Done.setVisibility(View.GONE);
            fragemnt_add_icon.setVisibility(View.GONE);
        }

        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                mFragemnt_tool.setVisibility(View.VISIBLE);
                toolbar_layout.setVisibility(View.GONE);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                Fragment fr = fm.findFragmentById(R.id.container);

                // Acts only when this fragment is the one in the container. It finishes the
                // activity, clears flag and pops the back stack if it has entries. Any exception
                // in the handler is ignored.
                if (fr instanceof AddDailyReportFragment) {
                    getActivity().finish();
                    flag = false;
                    if(getFragmentManager().getBackStackEntryCount() != 0) {
                        getFragmentManager().popBackStack();
                    }
                }
                }catch (Exception e){

                }

            }
        });

        mfragemnt_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The list gathered here serves only to check that at least one detail exists across
              // all categories. callApiDailyReportSave builds its own copy of the same entries.
              List msubDailyReportList = new ArrayList<>();
                try {
                    for (int i = 0; i < mAddDailyReport_MainList.size(); i++) {

                        for (int i1 = 0; i1 < mAddDailyReport_MainList.get(i).msubDailyReport.size(); i1++) {
                            msubDailyReportList.add(mAddDailyReport_MainList.get(i).msubDailyReport.get(i1));
                        }
                    }
                } catch (Exception ex) {

                }
                    if (msubDailyReportList.size() > 0) {
                        // Connectivity is checked here through SingaltonUtill and again inside
                        // callApiDailyReportSave through ConnectionUtils. The two failures show
                        // different messages: a dialog here, a toast there.
                        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {

                            // Save sends "0" as isSelected, while Submit below sends "1"; apart
                            // from that, the two handlers are identical.
                            callApiDailyReportSave("0");

                        } else {
                            SingaltonUtill.getInstance().showDialog(
                                    "Your internet Connection appears to be offline", getActivity(), "");
                        }
                    } else {
                        Toast.makeText(getActivity(), "Select At Least One Category And Enter Details To Save Student Report", Toast.LENGTH_SHORT).show();
                    }



            }
        });

        mfragemnt_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List msubDailyReportList = new ArrayList<>();
                try {
                    for (int i = 0; i < mAddDailyReport_MainList.size(); i++) {

                        for (int i1 = 0; i1 < mAddDailyReport_MainList.get(i).msubDailyReport.size(); i1++) {
                            msubDailyReportList.add(mAddDailyReport_MainList.get(i).msubDailyReport.get(i1));
                        }
                    }
                } catch (Exception ex) {

                }
                if (msubDailyReportList.size() > 0) {
                    if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {

                        callApiDailyReportSave("1");

                    } else {
                        SingaltonUtill.getInstance().showDialog(
                                "Your internet Connection appears to be offline", getActivity(), "");
                    }
                } else {
                    Toast.makeText(getActivity(), "Select At Least One Category And Enter Details To Save Student Report", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_daily_report, container, false);
        adapter(view);
        sessionManager=SessionManagerPlayfulMinds.getInstance(getActivity());

         // The first opening fetches from the server. When flag is true, the list already in
         // memory is rebound instead, and any exception from that rebinding is ignored.
         if (!(flag)) {
                if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {

                    callApiDailyReportStudent();

                } else {
                    SingaltonUtill.getInstance().showDialog(
                            "Your internet Connection appears to be offline", getActivity(), "");
                }
            } else {

                 try {
                     mDailyReportCategoryListAdapter.setNewItems(mAddDailyReport_MainList);
                     mDailyCatList.setAdapter(mDailyReportCategoryListAdapter);
                 }catch (Exception e){

                 }
            }


        // Placed after sessionManager is assigned, because showAllParameter reads the report
        // permission from it.
        showAllParameter();

        mDailyCatList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Tapping a group opens the category screen for that group's drc_id and name. It
                // replaces the container and adds the change to the back stack, so Back returns
                // here. Returning true suppresses the list's own expand or collapse.
                DailyReportFoodCategory dailyReportFoodCategory=DailyReportFoodCategory.newInstance(mAddDailyReport_MainList.get(groupPosition).drc_id,
                        mAddDailyReport_MainList.get(groupPosition).name);

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, dailyReportFoodCategory);
                transaction.addToBackStack(null);
                transaction.commit();
                return true;
            }
        });

        mDailyCatList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Each expansion resets the adapter's items from the static list and reattaches
                // the adapter, so the list redraws from the current shared data.
                mDailyReportCategoryListAdapter.setNewItems(mAddDailyReport_MainList);
                mDailyCatList.setAdapter(mDailyReportCategoryListAdapter);
            }
        });
        return view;
    }

    /**
     * Binds the fragment's own views and fills the header texts from the arguments, then removes
     * the default group and child arrow icons.
     */
    private void adapter(View view) {

        /***********************TextView*************************/
        studentName=(TextView)view.findViewById(R.id.studentName);
        siteName=(TextView)view.findViewById(R.id.siteName);
        className=(TextView)view.findViewById(R.id.className);

        /************************Expand List view*****************/
        mDailyCatList=(ExpandableListView)view.findViewById(R.id.dalyCat);

        studentName.setText(mParam1);
        siteName.setText(mParam2);
        className.setText(mParam3);
        student_id = mParam4;

        /***********************Hide Expand list group icon************/
        mDailyCatList.setGroupIndicator(null);

        mDailyCatList.setGroupIndicator(null);
        mDailyCatList.setChildIndicator(null);
    }
    /**
     * Builds and sends the save request with tag 1 and a loading indicator. The details from every
     * category are flattened into one list: for example, parents holding 2 and 3 details give 5
     * entries in mSubDailyReport. An exception during flattening sends whatever was gathered
     * before it.
     */
    private void callApiDailyReportSave(String isSelect) {
        List msubDailyReportList=new ArrayList<>();
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack<Object> observer = new ObserverCallBack<>(getActivity());
            observer.setListener(this);
            observer.setRequestTag(1);
            observer.setLoading(true);
            DailyReportSaveRequest mLoginUserProfile = new DailyReportSaveRequest();
            mLoginUserProfile.studentID=mParam4;
            mLoginUserProfile.isSelected=isSelect;
            msubDailyReportList.clear();
            try{
                for(int i=0;i<mAddDailyReport_MainList.size();i++){

                    for(int i1=0;i1<mAddDailyReport_MainList.get(i).msubDailyReport.size();i1++){
                        msubDailyReportList.add(mAddDailyReport_MainList.get(i).msubDailyReport.get(i1));

                    }

                }

            }catch (Exception ex)
            {

            }

            mLoginUserProfile.mSubDailyReport=msubDailyReportList;
            WebServiceCallHelper.callWebServicesaveDailyReport(observer, mLoginUserProfile, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }
    /**
     * Requests the category list for student_id with tag 2; the response is handled in onSuccess.
     */
    private void callApiDailyReportStudent() {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack<Object> observer = new ObserverCallBack<>(getActivity());
            observer.setListener(this);
            observer.setRequestTag(2);
            observer.setLoading(true);
            LoginUserProfile mLoginUserProfile = new LoginUserProfile();
            mLoginUserProfile.studentID=student_id;

            WebServiceCallHelper.callWebServiceStudentDailyReportList(observer, mLoginUserProfile, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object data, int requestTag) {
        // The tag is the one set on the observer that made the call: 1 for save, 2 for the list
        // fetch. A null or unexpectedly typed response is caught and ignored.
        switch (requestTag) {

            case 1:
                try {
                    CommonResponseModel mCommonResponseModel = (CommonResponseModel) data;
                    if (mCommonResponseModel != null) {
                        if (mCommonResponseModel.getResult()) {
                            // On a successful save, the shared list is cleared and flag reset so
                            // nothing carries over. The activity result is set to code 3 with
                            // "result" = "finish" for the caller, the activity is finished, and
                            // the server's message is shown.
                            mAddDailyReport_MainList.clear();

                            Intent intent = new Intent();
                            intent.putExtra("result", "finish");
                            getActivity().setResult(3, intent);
                            flag = false;
                            getActivity().finish();
                            Toast.makeText(getActivity(), "" + mCommonResponseModel.getMessage(), Toast.LENGTH_SHORT).show();

                        } else {

                            // A save the server rejects shows its message in a dialog and leaves
                            // the entered data in place.
                            SingaltonUtill.getInstance().showDialog(
                                    mCommonResponseModel.getMessage(), getActivity(), "");
                        }
                    }
                }catch (Exception e){
                }
                break;

            case 2:

                try {

                    DailyReportAddStudentModel mDailyReportAddStudentModel = (DailyReportAddStudentModel) data;

                    if (mDailyReportAddStudentModel != null) {

                        if (mDailyReportAddStudentModel.getResult()) {

                            // The server's parent list replaces the static list, and a new adapter
                            // is built over it, so later reuse through flag sees this data.
                            mAddDailyReport_MainList =mDailyReportAddStudentModel.getParentCat();

                            mDailyReportCategoryListAdapter=new DailyReportCategoryListAdapter(getActivity(),mDailyCatList,mAddDailyReport_MainList);

                            mDailyCatList.setAdapter(mDailyReportCategoryListAdapter);

                            // Expands every group so each category's children are visible without
                            // tapping.
                            for(int i=0; i < mDailyReportCategoryListAdapter.getGroupCount(); i++)
                                mDailyCatList.expandGroup(i);

                            mDailyReportCategoryListAdapter.notifyDataSetChanged();

                        } else {

                            SingaltonUtill.getInstance().showDialog(
                                    mDailyReportAddStudentModel.getMessage(), getActivity(), "");
                        }

                    }
                } catch (Exception ex) {
                }
                break;
        }

    }

    @Override
    public void onError(String message, Throwable throwable) {
        // Failures from either request show the same dialog, with no difference by tag.
        SingaltonUtill.getInstance().showDialog(
                message, getActivity(), "");

    }
}
