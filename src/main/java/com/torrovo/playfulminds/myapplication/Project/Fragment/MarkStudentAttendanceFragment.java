/*
 * Shows one student's attendance for the current month and lets staff record a drop-in ("HC"),
 * pick-up or absence for them. newInstance packs the student, site, class, attendance categories
 * and student record into arguments, and onCreate unpacks them and works out the current month and
 * year. onCreateView binds the views, loads the photo, requests the existing attendance (tag 2)
 * and takes over the host activity's toolbar. The reply to that request decides which layout is
 * shown: a fresh entry form, a pick-up form, a read-only absent view with Edit, or a read-only
 * record of both entries. Submitting sends the selected category (tag 1), and on success the
 * activity closes.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrovo.playfulminds.myapplication.Project.Model.CommonResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.SendStudentAttendance;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.AttendanceType;
import com.torrovo.playfulminds.myapplication.Project.Model.attendence.AttendenceModel;
import com.torrovo.playfulminds.myapplication.Project.Model.attendence.StudentAttendance;
import com.torrovo.playfulminds.myapplication.Project.Model.students.StudentList;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Receives both network replies through ServiceCallback, and onSuccess tells them apart by request
 * tag. The attendance-type buttons, the submit handler and the response handler communicate only
 * through the action, attendanceType and edit fields.
 */
public class MarkStudentAttendanceFragment extends Fragment implements ObserverCallBack.ServiceCallback{

    /**
     * These keys link newInstance to onCreate, so a key written under one index must be read back
     * under the same index.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private static final String ARG_PARAM6 = "param6";

    private String studentName;
    private String siteName;
    private String classID;
    private String studentId;
    private Button mPickUp,mAbsent,mHc;
    private LinearLayout mPickupLayout,hcLayout,showlayout,entrylayout;
    private EditText comment;
    private RelativeLayout toolbar_layout,mFragemnt_tool,mFragmentBack;
    private TextView mfragment_title,mfragemnt_Submit,mfragemnt_Done,fragemnt_select_category;
    private CircleImageView userprofile;
    private TextView tvStudentName,tvHcTime,tvHcComment,hctimeUpdate,hccommentUpdate,pickupComment,pickupTime;
    /**
     * action starts empty, so submitting before any of the three buttons is tapped only shows a
     * toast. attendanceType stays null until a button finds a matching category.
     */
    private String action="", attendanceType,responseComment="";
    private LinearLayout showHc,showpick;
    private StudentList mStudentListAttendance = new StudentList();
    private List<AttendanceType> attendanceTypeList = new ArrayList<>();
    private SessionManagerPlayfulMinds sessionManager;
    private ImageView fragemnt_add_icon;
    private List<StudentAttendance> markStudentAttendances = new ArrayList<>();
    public String edit="";
    String selectedMonth="";
    String selectedYear="";
    /**
     * Both formats are fixed to Locale.US so the month and year are sent as ASCII digits: a
     * two-digit month such as "03" and a four-digit year.
     */
    SimpleDateFormat currentMonthFormat = new SimpleDateFormat("MM", Locale.US);
    SimpleDateFormat currentYearFormat = new SimpleDateFormat("yyyy", Locale.US);
    /**
     * Captured when the instance is built, so the month and year describe when the fragment was
     * created, not when the request is sent.
     */
    Date d = new Date();

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static MarkStudentAttendanceFragment newInstance(String param1, String param2,String param3,String param4,List<AttendanceType> param5,StudentList param6) {
        // Everything travels in the arguments Bundle, so the values survive the fragment being
        // recreated through the empty constructor.
        MarkStudentAttendanceFragment fragment = new MarkStudentAttendanceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, param4);
        // The cast works only if the list implementation is Serializable. ArrayList is, so passing
        // one is enough.
        args.putSerializable(ARG_PARAM5, (Serializable) param5);
        args.putSerializable(ARG_PARAM6, param6);
        fragment.setArguments(args);
        return fragment;
    }

    public MarkStudentAttendanceFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: an empty type list, a blank StudentList
        // and empty month and year strings.
        if (getArguments() != null) {
            studentName = getArguments().getString(ARG_PARAM1);
            siteName = getArguments().getString(ARG_PARAM2);
            classID = getArguments().getString(ARG_PARAM3);
            studentId = getArguments().getString(ARG_PARAM4);
            // This is an unchecked cast. Element types are not verified here, so a wrong element
            // type fails later, inside the button handlers, where that exception is swallowed.
            attendanceTypeList = (List<AttendanceType>) getArguments().getSerializable(ARG_PARAM5);
            mStudentListAttendance=(StudentList)getArguments().getSerializable(ARG_PARAM6);
            try {
                selectedMonth=currentMonthFormat.format(d);
                selectedYear=currentYearFormat.format(d);
            }catch (Exception e){

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_mark_student_attendance, container, false);
        // Stored here because callApiSaveAttendence reads the active school from it, and that call
        // can only come after the view exists.
        sessionManager = SessionManagerPlayfulMinds.getInstance(getActivity());
        // getID starts the attendance request. showAllParameter then assigns the toolbar views
        // that the response handler changes, so those must be set before the reply is handled.
        getID(rootView);
        showAllParameter();
        return rootView;
    }

    private void getID(View rootView) {
        comment=(EditText)rootView.findViewById(R.id.comments);
        mHc=(Button)rootView.findViewById(R.id.hc);
        mAbsent=(Button)rootView.findViewById(R.id.absent);
        mPickUp=(Button)rootView.findViewById(R.id.pickup);
        mPickupLayout=(LinearLayout) rootView.findViewById(R.id.pickuplayout);
        hcLayout=(LinearLayout)rootView.findViewById(R.id.hcLayout);
        showlayout=(LinearLayout)rootView.findViewById(R.id.showlayout);
        entrylayout=(LinearLayout)rootView.findViewById(R.id.entrylayout);
        userprofile=(CircleImageView)rootView.findViewById(R.id.userprofile);
        tvStudentName=(TextView)rootView.findViewById(R.id.tvStudentName);
        tvHcTime=(TextView)rootView.findViewById(R.id.hctime);
        tvHcComment=(TextView)rootView.findViewById(R.id.hccomment);
        hctimeUpdate=(TextView)rootView.findViewById(R.id.hctimeUpdate);
        hccommentUpdate=(TextView)rootView.findViewById(R.id.hccommentUpdate);
        pickupComment=(TextView)rootView.findViewById(R.id.pickupComment);
        pickupTime=(TextView)rootView.findViewById(R.id.pickupTime);
        showHc=(LinearLayout)rootView.findViewById(R.id.showHc);
        showpick=(LinearLayout)rootView.findViewById(R.id.showpick);
        // With a null student record, no photo or name is shown and no attendance request is made,
        // so the form keeps its layout defaults.
        if (mStudentListAttendance != null) {


            // The placeholder and error drawables ensure a null or failing image path still shows
            // a default picture. Caching all variants avoids reloading when the screen is
            // reopened.
            Glide.with(getActivity()).load(mStudentListAttendance.getProfileImagePath())
                    .placeholder(R.mipmap.profile_picture)
                    .error(R.mipmap.profile_picture)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade().dontAnimate()
                    .into(userprofile);
            tvStudentName.setText(studentName);
            // Sends request tag 2. Its reply in onSuccess chooses which of the entry and display
            // layouts is visible.
            callApiStudentAttendence();
            // Tapping the photo passes the same image path to a shared dialog helper, which
            // displays it larger.
            userprofile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SingaltonUtill.getInstance().SetImageTodialog(getActivity(), mStudentListAttendance.getProfileImagePath());

                }
            });

        }

        // The three buttons work as a single-choice group. Each one resets the other two to the
        // unselected drawable and black text, highlights itself, stores its action label and looks
        // up the matching category id.
        mHc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPickUp.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.view_btn_layout));
                mAbsent.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.view_btn_layout));
                mHc.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.signout_layout));
                mAbsent.setTextColor(getResources().getColor(R.color.black));
                mPickUp.setTextColor(getResources().getColor(R.color.black));
                mHc.setTextColor(getResources().getColor(R.color.white));
                action = "HC";
                try {
                    if (attendanceTypeList != null && attendanceTypeList.size() > 0) {
                        // Names are compared ignoring case and the loop does not stop at a hit, so
                        // with duplicate "HC" entries the last one's id wins. With no match,
                        // attendanceType keeps its previous value.
                        for (int i = 0; i < attendanceTypeList.size(); i++) {
                            if (attendanceTypeList.get(i).getCat_name().equalsIgnoreCase("HC")) {
                                attendanceType = String.valueOf(attendanceTypeList.get(i).getCategory_master_id());
                            }
                        }
                    }
                }catch (Exception e){

                }
            }
        });
        // Same pattern as the HC button. The Absent category id is found by matching its name
        // "Absent", ignoring case.
        mAbsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPickUp.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.view_btn_layout));
                mAbsent.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.signout_layout));
                mHc.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.view_btn_layout));
                mAbsent.setTextColor(getResources().getColor(R.color.white));
                mPickUp.setTextColor(getResources().getColor(R.color.black));
                mHc.setTextColor(getResources().getColor(R.color.black));
                action = "Absent";
                try {
                    if (attendanceTypeList != null && attendanceTypeList.size() > 0) {
                        for (int i = 0; i < attendanceTypeList.size(); i++) {
                            if (attendanceTypeList.get(i).getCat_name().equalsIgnoreCase("Absent")) {
                                attendanceType = String.valueOf(attendanceTypeList.get(i).getCategory_master_id());
                            }
                        }
                    }
                }catch (Exception e){

                }
            }
        });
        // Same pattern again. The label "Pick Up", with its space, must match the category name
        // (case ignored) for an id to be found.
        mPickUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAbsent.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.view_btn_layout));
                mPickUp.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.signout_layout));
                mHc.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.view_btn_layout));
                mAbsent.setTextColor(getResources().getColor(R.color.black));
                mPickUp.setTextColor(getResources().getColor(R.color.white));
                mHc.setTextColor(getResources().getColor(R.color.black));
                action = "Pick Up";
                try {
                    if (attendanceTypeList != null && attendanceTypeList.size() > 0) {
                        for (int i = 0; i < attendanceTypeList.size(); i++) {
                            if (attendanceTypeList.get(i).getCat_name().equalsIgnoreCase("Pick Up")) {
                                attendanceType = String.valueOf(attendanceTypeList.get(i).getCategory_master_id());
                            }
                        }
                    }
                }catch (Exception e){

                }
            }
        });
    }

    private void showAllParameter() {
        // These views are looked up in the host activity, not in the fragment's own layout, so the
        // activity layout must contain every one of these ids.
        toolbar_layout = (RelativeLayout) getActivity().findViewById(R.id.toolbar_layout);
        mfragment_title = (TextView) getActivity().findViewById(R.id.fragment_title);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        mFragmentBack.setVisibility(View.VISIBLE);
        mfragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        mfragemnt_Submit = (TextView) getActivity().findViewById(R.id.fragemnt_Submit);
        fragemnt_add_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);
        toolbar_layout.setVisibility(View.GONE);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        mfragment_title.setText(studentName);
        mfragment_title.setVisibility(View.VISIBLE);
        // The view named Done is relabelled "Edit" and the one named Submit is relabelled "Done".
        // Both start hidden until the attendance reply decides whether they are needed.
        mfragemnt_Done.setVisibility(View.GONE);
        mfragemnt_Done.setText("Edit");
        fragemnt_add_icon.setVisibility(View.GONE);
        mfragemnt_Submit.setVisibility(View.GONE);
        mfragemnt_Submit.setText("Done");
        // Back closes the whole activity, but only when the fragment in R.id.container is this
        // one. Any exception in that lookup is ignored, and the screen stays open.
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mFragemnt_tool.setVisibility(View.VISIBLE);
                    toolbar_layout.setVisibility(View.GONE);
                    Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                    if (fragment instanceof MarkStudentAttendanceFragment) {
                        getActivity().finish();
                    }
                } catch (Exception e) {
                }
            }
        });
        mfragemnt_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three known actions lead to the same save call. The only other value action
                // can hold is the initial empty string, which gets the reminder toast.
                if (action.equalsIgnoreCase("HC")){
                    callApiSaveAttendence();
                }else if (action.equalsIgnoreCase("Absent")){
                    callApiSaveAttendence();
                }else if (action.equalsIgnoreCase("Pick Up")){
                    callApiSaveAttendence();
                }else {
                    Toast.makeText(getActivity(),"Please Mark Attendance By Selecting Drop In or Pick Up or Absent",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Edit reopens the entry form with the HC layout and marks the next save as an edit. edit
        // is only checked for being non-empty, so its exact text does not matter.
        mfragemnt_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment.setVisibility(View.VISIBLE);
                hcLayout.setVisibility(View.VISIBLE);
                mPickupLayout.setVisibility(View.GONE);
                showlayout.setVisibility(View.GONE);
                entrylayout.setVisibility(View.VISIBLE);
                mfragemnt_Done.setVisibility(View.GONE);
                edit="edit=1";
            }
        });
    }

    /**
     * Request tag 1 sends the reply to the save branch of onSuccess. Without a network connection
     * only a toast is shown and nothing is sent.
     */
    private void callApiSaveAttendence() {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack observerCallBack = new ObserverCallBack(getActivity());
            observerCallBack.setListener(this);
            observerCallBack.setRequestTag(1);
            observerCallBack.setLoading(true);
            SendStudentAttendance sendStudentAttendance = new SendStudentAttendance();
            // siteName is sent as the branch id. The same three identifiers go into both requests,
            // so both act on the same student record.
            sendStudentAttendance.studentID=studentId;
            sendStudentAttendance.Branch_id=siteName;
            sendStudentAttendance.classID=classID;
            sendStudentAttendance.schoolId=sessionManager.getACTIVE_SCHOOL();
            // Sent as the category id found by the last button tap. If no category name matched,
            // this is null.
            sendStudentAttendance.attendanceType=attendanceType;
            // The comment is trimmed and may be empty.
            sendStudentAttendance.comment=comment.getText().toString().trim();
            // Any non-empty edit marker becomes "1", so a save after tapping Edit is flagged as an
            // edit and a first-time save sends an empty flag.
            if (edit.equalsIgnoreCase("")){
                sendStudentAttendance.edit="";

            }else {
                sendStudentAttendance.edit="1";

            }
            WebServiceCallHelper.callWebServiceSaveAttendence(observerCallBack, sendStudentAttendance,getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    /**
     * Request tag 2 asks for this student's attendance in the month and year computed in onCreate.
     * Unlike a save, it sends no category or comment.
     */
    private void callApiStudentAttendence() {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack observerCallBack = new ObserverCallBack(getActivity());
            observerCallBack.setListener(this);
            observerCallBack.setRequestTag(2);
            observerCallBack.setLoading(true);
            SendStudentAttendance sendStudentAttendance = new SendStudentAttendance();
            sendStudentAttendance.studentID=studentId;
            sendStudentAttendance.Branch_id=siteName;
            sendStudentAttendance.classID=classID;
            sendStudentAttendance.month=selectedMonth;
            sendStudentAttendance.year=selectedYear;
            WebServiceCallHelper.callWebServiceStudentAttendence(observerCallBack, sendStudentAttendance,getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object result, int requestTag) {
        // Replies are routed by the tag set on each ObserverCallBack. An unknown tag falls to the
        // empty default and is ignored.
        switch (requestTag) {

            // save attendance
            case 1:
                // A null save reply is ignored silently, leaving the form as it was so the user
                // can submit again.
                CommonResponseModel commonResponseModel = (CommonResponseModel) result;
                if (commonResponseModel != null) {
                    if (commonResponseModel.getResult()) {
                        // The message is shown as a toast, which outlives the closing screen.
                        CommonUtils.showToast(getActivity(), commonResponseModel.getMessage());
                        getActivity().finish();
                    } else {
                        // When the server reports failure, its message is shown in a dialog and
                        // the screen stays open, so the entry can be corrected and sent again.
                        SingaltonUtill.getInstance().showDialog(commonResponseModel.getMessage(),getActivity(),"");
                    }
                }
                break;
            // current month's attendance of the student
            case 2:
                AttendenceModel attendenceModel = (AttendenceModel) result;
                if (attendenceModel != null) {
                    if (attendenceModel.getResult()) {
                        if (attendenceModel != null) {
                            // The reply's list replaces the field. Its length decides the layout:
                            // zero or null gives a fresh form, exactly two gives the full record,
                            // and any other length uses only the first entry.
                            markStudentAttendances = attendenceModel.getStudentAttendance();
                            if (markStudentAttendances != null && markStudentAttendances.size() > 0) {
                                // With two entries, index 0 is shown as the drop-in and index 1 as
                                // the pick-up. No further entry is possible, so both toolbar
                                // buttons are hidden.
                                if (markStudentAttendances.size() == 2){
                                    entrylayout.setVisibility(View.GONE);
                                    showlayout.setVisibility(View.VISIBLE);
                                    mfragemnt_Done.setVisibility(View.GONE);
                                    hctimeUpdate.setText("Drop In: " +markStudentAttendances.get(0).getTimeValue());
                                    hccommentUpdate.setText(markStudentAttendances.get(0).getComment());
                                    pickupTime.setText("Pick Up: "+markStudentAttendances.get(1).getTimeValue());
                                    pickupComment.setText(markStudentAttendances.get(1).getComment());
                                    // The border colour comes from the second entry and must be a
                                    // string Color.parseColor accepts, for example "#FF0000".
                                    userprofile.setBorderColor(Color.parseColor(markStudentAttendances.get(1).getColor()));
                                    showHc.setVisibility(View.VISIBLE);
                                    showpick.setVisibility(View.VISIBLE);
                                    mfragemnt_Submit.setVisibility(View.GONE);
                                    mfragemnt_Done.setVisibility(View.GONE);
                                }else {
                                    // For an Absent entry, the record is shown read-only with Edit
                                    // and Done visible. Tapping Edit brings back the HC entry form
                                    // and marks the save as an edit.
                                    if (markStudentAttendances.get(0).getCatName().equalsIgnoreCase("Absent")) {
                                        responseComment = markStudentAttendances.get(0).getComment();
                                        hctimeUpdate.setText("Absent: " + markStudentAttendances.get(0).getTimeValue());
                                        entrylayout.setVisibility(View.GONE);
                                        showlayout.setVisibility(View.VISIBLE);
                                        tvHcComment.setText(markStudentAttendances.get(0).getComment());
                                        hcLayout.setVisibility(View.GONE);
                                        mPickupLayout.setVisibility(View.GONE);
                                        showHc.setVisibility(View.VISIBLE);
                                        showpick.setVisibility(View.GONE);
                                        mfragemnt_Submit.setVisibility(View.VISIBLE);
                                        mfragemnt_Done.setVisibility(View.VISIBLE);
                                        // The input box is cleared so that the recorded comment,
                                        // shown separately, is not sent again with the next save.
                                        comment.setText("");
                                    } else {
                                        responseComment = markStudentAttendances.get(0).getComment();

                                        tvHcTime.setText("Drop In: " + markStudentAttendances.get(0).getTimeValue());
                                        entrylayout.setVisibility(View.VISIBLE);
                                        showlayout.setVisibility(View.GONE);
                                        tvHcComment.setText(markStudentAttendances.get(0).getComment());
                                        hcLayout.setVisibility(View.GONE);
                                        mPickupLayout.setVisibility(View.VISIBLE);
                                        showHc.setVisibility(View.GONE);
                                        showpick.setVisibility(View.GONE);
                                        comment.setVisibility(View.VISIBLE);
                                        mfragemnt_Submit.setVisibility(View.VISIBLE);
                                        mfragemnt_Done.setVisibility(View.VISIBLE);
                                        comment.setText("");
                                    }
                                }
                            }else {
                                comment.setVisibility(View.VISIBLE);
                                hcLayout.setVisibility(View.VISIBLE);
                                mPickupLayout.setVisibility(View.GONE);
                                showlayout.setVisibility(View.GONE);
                                entrylayout.setVisibility(View.VISIBLE);
                                mfragemnt_Done.setVisibility(View.GONE);
                                mfragemnt_Submit.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // A reply with a false result shows the server's message and leaves the
                        // layouts as they are.
                        SingaltonUtill.getInstance().showDialog(attendenceModel.getMessage(),getActivity(),"");
                    }
                }
                break;
            default:
        }
    }

    @Override
    public void onError(String error, Throwable t) {
        // Errors from both requests are handled the same way, as a dialog with the error text. No
        // layout is changed and a save does not close the screen.
        SingaltonUtill.getInstance().showDialog(error,getActivity(),"");
    }
}
