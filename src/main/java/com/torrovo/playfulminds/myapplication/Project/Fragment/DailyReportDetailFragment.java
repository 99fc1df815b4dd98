/*
 * Shows one daily report: header fields for the student, date, site, class and teacher, then an
 * expandable list of categories with every group opened, plus an optional PDF link in the host
 * activity's header. The id passed to newInstance is read back in onCreate and sent in the detail
 * request from onCreateView. The reply comes back to onSuccess under tag 1. onSuccess writes into
 * views bound by adapterView and showAllParameter, and keeps the response in a field that the PDF
 * icon's click handler reads later.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovo.playfulminds.myapplication.Project.Activity.WebViewActivityToLoadPdf;
import com.torrovo.playfulminds.myapplication.Project.Adapter.DailyReportExpandableList;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.DailyReport_Request;
import com.torrovo.playfulminds.myapplication.Project.Model.dailyreportDetailresponse.Category;
import com.torrovo.playfulminds.myapplication.Project.Model.dailyreportDetailresponse.DailyReportDetailModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class DailyReportDetailFragment extends Fragment implements ObserverCallBack.ServiceCallback {
    private static final String ARG_PARAM1 = "param1";
    DailyReportDetailModel mDailyReportDetailResponse;
    /**
     * Defaults to empty, so the request is sent without a student id when no arguments are given.
     */
    private String stu_dr_id = "";
    private List<Category> mDailyCategory_response;
    private ExpandableListView mDailyReportDetail;
    private DailyReportExpandableList mDailyReportExpandableList;
    private SessionManagerPlayfulMinds sessionManager;
    private TextView fragemnt_select_category;
    private TextView mfragment_title, mfragemnt_Done;
    private RelativeLayout mFragemnt_tool, mFragmentBack;
    private ImageView fragemnt_add_icon;
    private TextView date,siteName,className,teacherName;
    LinearLayout parent_layout;
    private RelativeLayout toolbar_layout;

    public DailyReportDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment DailyReportDetailFragment.
     */
    public static DailyReportDetailFragment newInstance(String param1) {
        DailyReportDetailFragment fragment = new DailyReportDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            stu_dr_id = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_daily_report_detail, container, false);
        sessionManager = SessionManagerPlayfulMinds.getInstance(getActivity());
        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
            // The request is started before the views are bound. onSuccess relies on the fields
            // that adapterView and showAllParameter set a few lines down.
            callApiDailyReportDetail(stu_dr_id);
        } else {
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
        }
        adapterView(view);
        showAllParameter();
        return view;
    }

    private void adapterView(View view) {
        parent_layout = (LinearLayout) view.findViewById(R.id.parent_layout);
       mDailyReportDetail= (ExpandableListView) view.findViewById(R.id.dailyreportExpandableList);
       date= (TextView) view.findViewById(R.id.date);
       siteName = (TextView) view.findViewById(R.id.siteName);
       className= (TextView) view.findViewById(R.id.className);
       teacherName= (TextView) view.findViewById(R.id.teacherName);
        // Removes the expand and collapse arrows so groups look like plain sections, which suits
        // onSuccess expanding every group.
        mDailyReportDetail.setGroupIndicator(null);
        //some extra adjustments
        mDailyReportDetail.setChildIndicator(null);
        mDailyReportDetail.setChildDivider(null);

        // The divider drawable is cleared first and the height is set afterwards, which gives a
        // 20-pixel gap between rows with no line drawn.
        mDailyReportDetail.setDivider(null);
        mDailyReportDetail.setDividerHeight(20);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void showAllParameter() {
        toolbar_layout = (RelativeLayout) getActivity().findViewById(R.id.toolbar_layout);
        mfragment_title = (TextView) getActivity().findViewById(R.id.fragment_title);
        // The title is blanked until the response supplies the student's full name.
        mfragment_title.setText("");
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        mFragmentBack.setVisibility(View.VISIBLE);
        mfragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        fragemnt_add_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);
        toolbar_layout.setVisibility(View.GONE);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);


        // Both branches hide the Done text and the icon, so for any role id the icon stays hidden
        // until onSuccess finds a PDF URL.
        if (sessionManager.getACTIVE_ROLE_ID().equalsIgnoreCase("14")) {
            mfragemnt_Done.setVisibility(View.GONE);
            fragemnt_add_icon.setVisibility(View.GONE);

        } else {
            mfragemnt_Done.setVisibility(View.GONE);
            fragemnt_add_icon.setVisibility(View.GONE);
        }
        // The icon is made visible only when a response has a non-empty PDF URL, so
        // mDailyReportDetailResponse is set by the time this runs. The click passes the URL, a
        // fixed title, the student's full name and a module key to the PDF viewer activity.
        fragemnt_add_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), WebViewActivityToLoadPdf.class);
                intent.putExtra("url",mDailyReportDetailResponse.getPdfUrl());
                intent.putExtra("title","Student Report");
                intent.putExtra("student_name",mDailyReportDetailResponse.getStudent().getFullName());
                intent.putExtra("module","DailyReport");
                startActivity(intent);
            }
        });

        // Pops only when the fragment in R.id.container is this type and the back stack has an
        // entry, so a tap while another screen owns the shared header does not pop. Exceptions are
        // dropped.
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mFragemnt_tool.setVisibility(View.VISIBLE);
                    toolbar_layout.setVisibility(View.GONE);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    if (fragmentManager.findFragmentById(R.id.container) instanceof DailyReportDetailFragment) {
                        if (getFragmentManager().getBackStackEntryCount() != 0)
                            getFragmentManager().popBackStack();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    private void callApiDailyReportDetail(String studentID) {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack<DailyReportDetailModel> mRequestCallback = new ObserverCallBack<>(getActivity());
            mRequestCallback.setLoading(true);
            mRequestCallback.setListener(this);
            // Tag 1 must match the check in onSuccess, or the reply is ignored.
            mRequestCallback.setRequestTag(1);
            DailyReport_Request dailyReport_request = new DailyReport_Request();
            // An empty id leaves the request's studentID at its default instead of sending an
            // empty string.
            if (!studentID.equalsIgnoreCase(""))
                dailyReport_request.studentID = studentID;
            WebServiceCallHelper.callWebServiceDailyReportDetail(mRequestCallback, dailyReport_request, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }

    }

    @Override
    public void onSuccess(Object response, int CALL_TYPE) {
        if (CALL_TYPE == 1) {
            try {
                // Kept in a field because the PDF icon's click handler later reads the URL and the
                // student name from it.
                mDailyReportDetailResponse = (DailyReportDetailModel) response;
                if (mDailyReportDetailResponse != null) {
                    if (mDailyReportDetailResponse.getResult()) {
                        // set date and all header details
                        parent_layout.setVisibility(View.VISIBLE);
                        mDailyCategory_response = mDailyReportDetailResponse.getCategory();
                        if(mDailyCategory_response != null)
                        {
                            //for the set Title
                            mfragment_title.setText(mDailyReportDetailResponse.getStudent().getFullName());
                            //for the set Date
                            date.setText(mDailyReportDetailResponse.getDailyReportDate());

                            //for the sitename
                            siteName.setText(mDailyReportDetailResponse.getStudent().getSiteName());

                            //for the set class name
                            className.setText(mDailyReportDetailResponse.getStudentClass());

                            //for the teacherName.
                            teacherName.setText(mDailyReportDetailResponse.getTeacherName());

                            mDailyReportExpandableList = new DailyReportExpandableList(getActivity(), mDailyReportDetail, mDailyCategory_response);
                            mDailyReportDetail.setAdapter(mDailyReportExpandableList);
                            // Opens every group so all categories show their items without a tap.
                            // The loop bound is the adapter's group count, so four categories
                            // expand indexes 0 to 3.
                            for (int x = 0; x < mDailyReportExpandableList.getGroupCount(); x++)
                                mDailyReportDetail.expandGroup(x);
                            mDailyReportExpandableList.notifyDataSetChanged();

                            // A null or empty URL hides the icon. Any other value swaps the icon's
                            // image to the PDF drawable and shows it.
                            if(mDailyReportDetailResponse.getPdfUrl()!=null && !mDailyReportDetailResponse.getPdfUrl().equals(""))
                            {
                                fragemnt_add_icon.setImageResource(R.drawable.pdf);
                                fragemnt_add_icon.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                fragemnt_add_icon.setVisibility(View.GONE);
                            }
                        }
                        else
                        {
                            Toast.makeText(getActivity(),"Something went wrong",Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // A false result shows the server's message in a dialog, and nothing is
                        // filled in.
                        SingaltonUtill.getInstance().showDialog(mDailyReportDetailResponse.getMessage(), getActivity(), "");
                    }
                }
            } catch (Exception w) {

            }
        }
    }

    @Override
    public void onError(String message, Throwable e) {
        // An error only shows a dialog with the message; the views are left unchanged.
        SingaltonUtill.getInstance().showDialog(message, getActivity(), "");
    }
}
