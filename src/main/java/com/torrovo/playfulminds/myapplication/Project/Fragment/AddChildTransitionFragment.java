/*
 * Shows a list of students leaving one class, lets the user pick a target class for each row, and
 * sends all the picks to the server in one request. Touching a row records that row's view and
 * index. The class picked in SelectClassActivity returns through onActivityResult under request
 * code 222 and is stored at the same index in arrayList, which lines up with the static
 * studentLists. The transfer button checks that every row has a pick, builds a JSON array and
 * calls callApiAddClassTransition. The reply reaches onSuccess under request tag 1; on success it
 * clears both lists and pops the back stack.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovo.playfulminds.myapplication.Project.Activity.SelectClassActivity;
import com.torrovo.playfulminds.myapplication.Project.Adapter.TransitionStudentListAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.CommonResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.ClassListRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.students.StudentList;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.RecyclerTouchListener;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddChildTransitionFragment extends Fragment implements ObserverCallBack.ServiceCallback {
    private TextView fragemnt_Done;
    /**
     * The last row view reported by the row touch listener, not the fragment root, since
     * onCreateView inflates into a local variable; it stays null until a row is touched.
     */
    View view;
    /**
     * Adapter index of the row touched last; onActivityResult stores the returned class id at this
     * index.
     */
    int position;
    private TextView fragemnt_select_category;
    private OnFragmentInteractionListener mListener;
    private RelativeLayout mFragmentBack, mFragemnt_tool;
    private android.support.v7.widget.Toolbar mToolbar;
    private TextView mTitle;


    private TransitionStudentListAdapter mhomeworkAdapter;

    ImageView fragement_icon;
    @BindView(R.id.studentList)
    RecyclerView studentList_recycler;
    @BindView(R.id.transfer_to_other_class)
    TextView transfer_to_other_class;


    /**
     * Target class id per student, indexed like studentLists; rows with no pick yet hold null.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Static, so every instance shares one list and each constructor call replaces it; the adapter
     * and the JSON builder read this same list object.
     */
    public static ArrayList<StudentList> studentLists;
    String class_id_from, site_id, class_name_str, class_id_to;

    public AddChildTransitionFragment() {
        // Required empty public constructor
    }

    /**
     * The ValidFragment lint is suppressed because state arrives through constructor arguments,
     * not a Bundle; the empty constructor leaves these fields null.
     */
    @SuppressLint("ValidFragment")
    public AddChildTransitionFragment(ArrayList<StudentList> studentLists, String class_id, String site_id, String class_name) {
        this.studentLists = studentLists;
        this.class_id_from = class_id;
        this.site_id = site_id;
        this.class_name_str = class_name;
    }

    /**
     * Factory method for a new instance of this fragment.
     */
    public static AddChildTransitionFragment newInstance(String param1) {
        // The argument is ignored and the empty constructor is used, so no students, class or site
        // are set.
        return new AddChildTransitionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_child_transition_store, container, false);
        // Binding must come before getHeaderDetail, which uses studentList_recycler and
        // transfer_to_other_class.
        ButterKnife.bind(this, view);
        getHeaderDetail();
        return view;
    }

    private void getHeaderDetail() {

        // These views belong to the host activity's layout, so getActivity() must be attached and
        // must contain these ids or the calls that follow throw.
        fragement_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);
        mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        fragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        mToolbar = (android.support.v7.widget.Toolbar) getActivity().findViewById(R.id.toolbar);

        mTitle = (TextView) getActivity().findViewById(R.id.fragment_title);

        mFragemnt_tool.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.GONE);
        fragement_icon.setVisibility(View.GONE);
        fragemnt_Done.setVisibility(View.GONE);
        fragement_icon.setImageResource(R.drawable.ic_share_black);

        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        // The title shows today's date from getCurrentDate.
        mTitle.setText("" + getCurrentDate());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        studentList_recycler.setLayoutManager(mLayoutManager);
        studentList_recycler.setItemAnimator(new DefaultItemAnimator());
        mhomeworkAdapter = new TransitionStudentListAdapter(getActivity(), studentLists, "StudentList");
        studentList_recycler.setAdapter(mhomeworkAdapter);
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoBackToPreviousFragment();
            }
        });

        transfer_to_other_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row must have been touched and every student needs a target class
                if (AddChildTransitionFragment.this.view != null) {
                    // Fewer entries than students, or a null one, means some row has no target yet.
                    if (arrayList.size() >= studentLists.size() && !arrayList.contains(null)) {
                        try {
                            JSONArray jsonArray = new JSONArray();
                            // One object per student, in list order, paired with arrayList entry
                            // i; the size and null checks above keep arrayList.get(i) in range and
                            // non-null.
                            for (int i = 0; i < studentLists.size(); i++) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("student_id", String.valueOf(studentLists.get(i).getId()));
                                jsonObject.put("to_class_id", arrayList.get(i).toString());
                                // A missing comment is sent as a single space instead of a null
                                // value.
                                if (studentLists.get(i).getComment() == null)
                                    jsonObject.put("comment", " ");
                                else
                                    jsonObject.put("comment", studentLists.get(i).getComment());

                                jsonObject.put("transition_status", studentLists.get(i).getTransition_status());
                                jsonArray.put(jsonObject);
                            }

                            // Connectivity is checked here and again inside
                            // callApiAddClassTransition; either failure shows a message and sends
                            // nothing.
                            if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                                callApiAddClassTransition(jsonArray);
                            } else SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");


                        } catch (JSONException e) {
                        }

                    } else {
                        // For example, with three students and picks only on rows 0 and 2,
                        // arrayList is [a, null, c], so the request is refused here.
                        SingaltonUtill.getInstance().showDialog("Select Class to", getActivity(), "");
                    }
                } else {
                    SingaltonUtill.getInstance().showDialog("Select Class to ", getActivity(), "");
                }
            }
        });
        // The transfer_to listener is set inside this row callback, so it exists only on rows this
        // touch listener has already reported.
        studentList_recycler.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), studentList_recycler, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int pos) {
                AddChildTransitionFragment.this.view = view;
                AddChildTransitionFragment.this.position = pos;
                TextView textView = (TextView) view.findViewById(R.id.transfer_to);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), SelectClassActivity.class);
                        // Request code 222 must match the check in onActivityResult, or the picked
                        // class is never stored.
                        intent.putExtra("student_id", String.valueOf(studentLists.get(pos).getId()));
                        intent.putExtra("from_transition", "from_transition");
                        startActivityForResult(intent, 222);
                    }

                });
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


    }

    /**
     * Forwards the uri only when a listener has been set; otherwise nothing happens.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Restores the host toolbars first, then pops only when the back stack has entries; any
     * exception is swallowed.
     */
    private void GoBackToPreviousFragment() {
        try {
            mFragemnt_tool.setVisibility(View.GONE);
            mToolbar.setVisibility(View.VISIBLE);
            if (getFragmentManager().getBackStackEntryCount() == 0) {

            } else {

                getFragmentManager().popBackStack();
            }

        } catch (Exception e) {

        }
    }

    /**
     * Formats the device's current time as two-digit month, two-digit day and four-digit year,
     * joined by hyphens.
     */
    private String getCurrentDate() {
        String date = null;
        Date mDate = Calendar.getInstance().getTime();
        SimpleDateFormat formatter;
        formatter = new SimpleDateFormat("MM-dd-yyyy");
        date = formatter.format(mDate);
        return date;
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        if (requestCode == 222) {
            try {
                // The label is updated on the row view touched last, reading e.g. "<from class> to
                // <picked class name>".
                TextView mClassName = (TextView) view.findViewById(R.id.class_name);
                // Any exception, such as a null data Intent, is caught below, and the row keeps
                // its earlier pick.
                class_id_to = data.getStringExtra("class_id");
                mClassName.setText(class_name_str + " " + "to" + " " + data.getStringExtra("result"));
                // Each row's choice is kept at its position; rows not picked yet hold null.
                while (arrayList.size() <= position) arrayList.add(null);
                arrayList.set(position, class_id_to);
            } catch (Exception w) {
            }
        }
    }


    /**
     * Sends the origin class, the site and the per-student JSON as one string; school_id is always
     * "1". The reply comes back through onSuccess or onError on this fragment.
     */
    private void callApiAddClassTransition(JSONArray jsonArray) {

        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack<CommonResponseModel> callBack = new ObserverCallBack<>(getActivity());
            callBack.setListener(this);
            // Tag 1 is the case that onSuccess handles; any other tag is ignored there.
            callBack.setRequestTag(1);
            callBack.setLoading(true);
            ClassListRequest classListRequest = new ClassListRequest();
            classListRequest.site_id = site_id;
            classListRequest.class_id = class_id_from;
            classListRequest.student_list = jsonArray.toString();
            classListRequest.school_id = "1";
            WebServiceCallHelper.callWebServiceAddClassTransition(callBack, classListRequest, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }

    }

    @Override
    public void onSuccess(Object resultList, int requestTag) {
        switch (requestTag) {
            case 1: {
                try {
                    CommonResponseModel commonResponseModel = (CommonResponseModel) resultList;
                    // A null response shows nothing and leaves both lists untouched.
                    if (commonResponseModel != null) {
                        if (commonResponseModel.getResult()) {
                            // Both lists are emptied only when the server reports success.
                            arrayList.clear();
                            // This clears the very list object passed to the constructor, since
                            // only the reference was stored.
                            studentLists.clear();
                            mhomeworkAdapter.notifyDataSetChanged();
                            SingaltonUtill.getInstance().showDialog("" + commonResponseModel.getMessage(), getActivity(), "");
                            GoBackToPreviousFragment();
                        } else
                            SingaltonUtill.getInstance().showDialog("" + commonResponseModel.getMessage(), getActivity(), "");
                    }
                } catch (Exception e) {

                }
            }
            break;
        }

    }

    @Override
    public void onError(String error, Throwable throwable) {
        // Only a dialog is shown; the lists keep their contents, so the user can press transfer
        // again.
        SingaltonUtill.getInstance().showDialog(error, getActivity(), "");
    }
}
