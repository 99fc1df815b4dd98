/*
 * Shows one student's attendance for a given date: a name, a photo and drop-in, pick-up or absent
 * details. The three arguments are the student id, branch id and date. They are packed into a
 * SendStudentAttendance request sent while the views are bound. onSuccess chooses a display from
 * the returned records. Two records mean a drop-in row plus a pick-up row, and a single non-absent
 * record gives only the drop-in row. An "Absent" first record reuses the drop-in row with an
 * absent label. The back button, taken over on the host activity's shared toolbar, pops the back
 * stack or finishes the activity.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.SendStudentAttendance;
import com.torrovo.playfulminds.myapplication.Project.Model.attendence.AttendenceModel;
import com.torrovo.playfulminds.myapplication.Project.Model.attendence.StudentAttendance;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AttendanceDetailFragment extends Fragment implements ObserverCallBack.ServiceCallback {
    /**
     * Bundle keys: param1 student id, param2 branch id, param3 attendance date, all copied into
     * the request unchanged.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private String student_id;
    private String branch_id;
    private String attendance_date;
    private RelativeLayout toolbar_layout;
    private RelativeLayout mFragemnt_tool, mFragmentBack;
    private TextView mfragemnt_Done, mfragemnt_Submit, fragemnt_select_category;
    private ImageView fragemnt_add_icon;
    private CircleImageView userprofile;
    private TextView tvStudentName, hctimeUpdate, hccommentUpdate, pickupComment, pickupTime, mfragment_title;
    /**
     * Containers toggled by onSuccess: showlayout wraps the details, showHc holds the drop-in or
     * absent row, showpick the pick-up row, and image_layout the profile picture.
     */
    private LinearLayout showlayout, showHc, showpick, image_layout;

    /**
     * Starts empty but is replaced by the response's list, which may be null; onSuccess checks for
     * that before indexing.
     */
    private List<StudentAttendance> markStudentAttendances = new ArrayList<>();


    public AttendanceDetailFragment() {
        // Required empty public constructor
    }


    public static AttendanceDetailFragment newInstance(String param1, String param2, String param3) {
        AttendanceDetailFragment fragment = new AttendanceDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave all three null, and they are sent in the request as null.
        if (getArguments() != null) {
            student_id = getArguments().getString(ARG_PARAM1);
            branch_id = getArguments().getString(ARG_PARAM2);
            attendance_date = getArguments().getString(ARG_PARAM3);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_attendance_detail, container, false);
        // getID sends the request before showAllParameter looks up the shared title, so the title
        // is cleared first and later set to the student's name by onSuccess.
        getID(view);
        showAllParameter();
        return view;
    }

    /**
     * Binds only views from this fragment's layout; the last step sends the attendance request.
     */
    private void getID(View view) {
        showlayout = (LinearLayout) view.findViewById(R.id.showlayout);
        userprofile = (CircleImageView) view.findViewById(R.id.userprofile);
        tvStudentName = (TextView) view.findViewById(R.id.tvStudentName);
        hctimeUpdate = (TextView) view.findViewById(R.id.hctimeUpdate);
        hccommentUpdate = (TextView) view.findViewById(R.id.hccommentUpdate);
        pickupComment = (TextView) view.findViewById(R.id.pickupComment);
        pickupTime = (TextView) view.findViewById(R.id.pickupTime);
        showHc = (LinearLayout) view.findViewById(R.id.showHc);
        image_layout = (LinearLayout) view.findViewById(R.id.image_layout);
        showpick = (LinearLayout) view.findViewById(R.id.showpick);
        callApiStudentAttendenceDetail();
    }


    /**
     * These ids are looked up in the host activity, so the host must provide them. The main
     * toolbar is hidden and only the back button and title stay visible on the fragment toolbar.
     */
    private void showAllParameter() {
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
        mfragment_title.setVisibility(View.VISIBLE);
        mfragment_title.setText("");
        mfragemnt_Done.setVisibility(View.GONE);
        mfragemnt_Done.setText("Edit");
        fragemnt_add_icon.setVisibility(View.GONE);
        mfragemnt_Submit.setVisibility(View.GONE);
        mfragemnt_Submit.setText("Done");
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mFragemnt_tool.setVisibility(View.VISIBLE);
                    toolbar_layout.setVisibility(View.GONE);
                    // Acts only when the fragment currently in the container is an
                    // AttendanceDetailFragment; if another fragment has replaced it, the tap
                    // changes only toolbar visibility. Exceptions are swallowed without logging.
                    Fragment f = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                    if (f instanceof AttendanceDetailFragment) {
                        // With back stack entries the previous fragment is restored; with none,
                        // the whole host activity is closed.
                        if (getFragmentManager().getBackStackEntryCount() != 0) {
                            getFragmentManager().popBackStack();
                        } else {
                            getActivity().finish();
                        }
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Offline, only a toast appears and no request is built. Online, the three arguments go into
     * one SendStudentAttendance object, and tag 1 marks the response for onSuccess.
     */
    private void callApiStudentAttendenceDetail() {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack mServiceCallback = new ObserverCallBack(getActivity());
            mServiceCallback.setListener(this);
            mServiceCallback.setRequestTag(1);
            mServiceCallback.setLoading(true);
            SendStudentAttendance amStudentAttendance = new SendStudentAttendance();
            amStudentAttendance.studentID = student_id;
            amStudentAttendance.Branch_id = branch_id;
            amStudentAttendance.attendance_date = attendance_date;
            WebServiceCallHelper.callWebServiceStudentAttendenceOfSelectedDate(mServiceCallback, amStudentAttendance, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object object, int requestTag) {
        if (requestTag == 1) {
            AttendenceModel attendenceModel = (AttendenceModel) object;
            if (attendenceModel != null) {
                // A false result fills nothing and shows the server's message in a dialog instead.
                if (attendenceModel.getResult()) {
                    markStudentAttendances = attendenceModel.getStudentAttendance();
                    tvStudentName.setText(attendenceModel.getStudent().getFullName());
                    mfragment_title.setText(attendenceModel.getStudent().getFullName());
                    image_layout.setVisibility(View.VISIBLE);
                    // Uses the default profile picture as both placeholder and error image, and
                    // caches all image versions on disk.
                    Glide.with(getActivity())
                            .load(attendenceModel.getStudent().getProfileImagePath())
                            .placeholder(R.mipmap.profile_picture)
                            .error(R.mipmap.profile_picture)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .crossFade()
                            .dontAnimate()
                            .into(userprofile);
                    // The tap handler is attached only after a successful response, so before that
                    // the avatar does nothing; it opens the photo path from this response in a
                    // dialog.
                    userprofile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SingaltonUtill.getInstance().SetImageTodialog(getActivity(), attendenceModel.getStudent().getProfileImagePath());
                        }
                    });
                    // A null or empty list hides the details, the picture and the toolbar actions,
                    // leaving only the name and title.
                    if (markStudentAttendances != null && markStudentAttendances.size() > 0) {
                        // Exactly two records: index 0 is treated as drop-in and index 1 as
                        // pick-up. The avatar border takes the second record's colour string
                        // through Color.parseColor, e.g. "#FF0000" gives a red border.
                        if (markStudentAttendances.size() == 2) {
                            showlayout.setVisibility(View.VISIBLE);
                            mfragemnt_Done.setVisibility(View.GONE);
                            hctimeUpdate.setText("Drop In: " + markStudentAttendances.get(0).getTimeValue());
                            hccommentUpdate.setText(markStudentAttendances.get(0).getComment());
                            pickupTime.setText("Pick Up: " + markStudentAttendances.get(1).getTimeValue());
                            pickupComment.setText(markStudentAttendances.get(1).getComment());
                            String color = markStudentAttendances.get(1).getColor();
                            userprofile.setBorderColor(Color.parseColor(color));
                            showHc.setVisibility(View.VISIBLE);
                            showpick.setVisibility(View.VISIBLE);
                            mfragemnt_Submit.setVisibility(View.GONE);
                            mfragemnt_Done.setVisibility(View.GONE);
                        } else if (!markStudentAttendances.get(0).getCatName().equalsIgnoreCase("Absent")) {
                            // Time and comment are written only when non-null and non-empty;
                            // otherwise the text views keep their layout text.
                            if (markStudentAttendances.get(0).getTimeValue() != null && !markStudentAttendances.get(0).getTimeValue().equalsIgnoreCase("")) {
                                hctimeUpdate.setText("Drop In: " + markStudentAttendances.get(0).getTimeValue());
                            }
                            showlayout.setVisibility(View.VISIBLE);
                            if (markStudentAttendances.get(0).getComment() != null && !markStudentAttendances.get(0).getComment().equalsIgnoreCase("")) {
                                hccommentUpdate.setText(markStudentAttendances.get(0).getComment());
                            }
                            showHc.setVisibility(View.VISIBLE);
                            showpick.setVisibility(View.GONE);
                            mfragemnt_Submit.setVisibility(View.GONE);
                            mfragemnt_Done.setVisibility(View.GONE);
                        } else {
                            if (markStudentAttendances.get(0).getTimeValue() != null && !markStudentAttendances.get(0).getTimeValue().equalsIgnoreCase("")) {
                                hctimeUpdate.setText("Absent: " + markStudentAttendances.get(0).getTimeValue());
                            }
                            showlayout.setVisibility(View.VISIBLE);
                            if (markStudentAttendances.get(0).getComment() != null && !markStudentAttendances.get(0).getComment().equalsIgnoreCase("")) {
                                hccommentUpdate.setText(markStudentAttendances.get(0).getComment());
                            }
                            showHc.setVisibility(View.VISIBLE);
                            showpick.setVisibility(View.GONE);
                            mfragemnt_Submit.setVisibility(View.GONE);
                            mfragemnt_Done.setVisibility(View.GONE);
                        }
                    } else {
                        showlayout.setVisibility(View.GONE);
                        image_layout.setVisibility(View.GONE);
                        mfragemnt_Submit.setVisibility(View.GONE);
                        mfragemnt_Done.setVisibility(View.GONE);
                    }
                } else {
                    SingaltonUtill.getInstance().showDialog(attendenceModel.getMessage(),getActivity(),"");
                }
            }
        }
    }

    @Override
    public void onError(String errorMessage, Throwable t) {
        // Failures from the network layer are shown as a dialog with their message, and the views
        // stay as inflated.
        SingaltonUtill.getInstance().showDialog(errorMessage,getActivity(),"");
    }

}
