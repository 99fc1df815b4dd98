/*
 * Shows the students of a branch or class in a two-column grid and either returns the user's
 * selection to the caller or opens TimeLineActivity for one student. The list comes from one of
 * four web services, chosen by the launching intent's extras and the session's permission flags.
 * onCreate picks the request, and each request tags its ObserverCallBack with 1 to 4. onSuccess
 * switches on that tag to rebuild the adapter and then decides which controls are visible. The
 * same extras decide again in the tap handler whether a tap toggles a selection, opens attendance
 * marking or opens a daily report, and the check flag ties an attendance tap to a reload in
 * onResume.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovo.playfulminds.myapplication.Project.Adapter.StudentListAdapterAnnouncement;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.StudentAttendanceRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.Request.StudentListRequest;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.AttendanceStatus;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.AttendanceType;
import com.torrovo.playfulminds.myapplication.Project.Model.students.StudentList;
import com.torrovo.playfulminds.myapplication.Project.Model.students.StudentListModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.RecyclerTouchListener;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives web-service results through ServiceCallback; onSuccess and onError are called back by
 * the ObserverCallBack objects that the callApi methods create with this activity as listener.
 */
public class StudentListActivity extends AppCompatActivity implements ObserverCallBack.ServiceCallback {

    @BindView(R.id.recyler)
    RecyclerView mRecyclerView;

    /**
     * Not annotated for binding, so onCreate assigns it with findViewById after ButterKnife.bind;
     * its only job is to finish the activity.
     */
    RelativeLayout img_back;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.student_Done)
    TextView done_button;

    @BindView(R.id.totalStudent)
    TextView totalStudent;

    @BindView(R.id.dropIn)
    TextView dropIn;

    @BindView(R.id.pickup)
    TextView pickup;

    @BindView(R.id.absent)
    TextView absent;

    @BindView(R.id.attendanceLayout)
    LinearLayout attendanceLayout;

    @BindView(R.id.select_all)
    TextView select_all;

    private SessionManagerPlayfulMinds sessionManager;
    private StudentListAdapterAnnouncement mhomeworkAdapter;
    /**
     * Backs the grid, and the tap handler reads it by adapter position. onSuccess clears it and
     * then replaces it with the response's list, so it ends up empty whenever a response is null,
     * has a false result or throws.
     */
    private List<StudentList> mListResponse = new ArrayList<>();
    /**
     * Students picked in a selection mode; the Done button refuses an empty list and otherwise
     * returns this list as the array_data extra.
     */
    private List<StudentList> selected_students = new ArrayList<>();

    /**
     * Filled only by the attendance response (tag 3) and passed whole to TimeLineActivity as the
     * attend extra.
     */
    private List<AttendanceType> attendanceTypeArrayList = new ArrayList<>();
    private AttendanceStatus attendanceStatus = new AttendanceStatus();

    TextView no_data_found;
    /**
     * Copy of the class_id_list extra, sent as classLists in the announcement request; it is
     * cleared before each fill so repeated calls don't append the ids twice.
     */
    ArrayList<String> class_id_array = new ArrayList();

    /**
     * Set when an attendance tap opens TimeLineActivity so that onResume reloads the list on
     * return. The attendance and transition responses clear it, and it starts false, so the first
     * onResume after onCreate does not start a second load.
     */
    private boolean check = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_student_list_activity);

        ButterKnife.bind(this);

        sessionManager = SessionManagerPlayfulMinds.getInstance(getApplicationContext());

        // The first matching branch wins, and each needs both its session permission flag equal to
        // "1" and its own extra. Anything else, including an attendance extra without permission,
        // falls through to the announcement or learning list.
        if (sessionManager.getcreate_daily_report().equalsIgnoreCase("1") && getIntent().getStringExtra("action_dailyreport") != null) {
            if (SingaltonUtill.getInstance().CheckInternetConnection(StudentListActivity.this))
                callApiStudentListDailyReport();
            else
                SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", StudentListActivity.this, "");

        } else if (sessionManager.getcreate_student_attendance().equalsIgnoreCase("1") && getIntent().getStringExtra("action_attendance") != null) {
            if (SingaltonUtill.getInstance().CheckInternetConnection(StudentListActivity.this))
                callApiStudentListAttendance();
            else
                SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", StudentListActivity.this, "");

        } else if (sessionManager.getcreate_student_class_transition().equalsIgnoreCase("1") && getIntent().getStringExtra("action_transition") != null) {
            if (SingaltonUtill.getInstance().CheckInternetConnection(StudentListActivity.this))
                callApiStudentListStudentTransaction();
            else
                SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", StudentListActivity.this, "");

        } else {
            if (SingaltonUtill.getInstance().CheckInternetConnection(StudentListActivity.this))
                callApiStudentListAnnouncement();
            else
                SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", StudentListActivity.this, "");
        }

        // Two columns stacked vertically; the adapter itself is attached later in onSuccess, once
        // data arrives.
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        img_back = (RelativeLayout) findViewById(R.id.img_back);
        no_data_found = (TextView) findViewById(R.id.no_data_found);

        mRecyclerView.setVisibility(View.VISIBLE);

        // At start, Done is shown for the four selection modes. Otherwise it is hidden when the
        // user may create daily reports, because then a tap opens a report instead of picking a
        // student. onSuccess applies the same rule again after the data loads.
        if (getIntent().getStringExtra("from_announcement") != null || getIntent().getStringExtra("add_homework_fragment") != null || getIntent().getStringExtra("action_learning") != null || getIntent().getStringExtra("action_transition") != null) {
            done_button.setVisibility(View.VISIBLE);
        } else {
            if (sessionManager.getcreate_daily_report().equalsIgnoreCase("1")) {
                done_button.setVisibility(View.GONE);
            } else {
                done_button.setVisibility(View.VISIBLE);
            }
        }

        done_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every branch returns array_data, each with its own result code: 555 for
                // homework, 12 for learning and transition, RESULT_OK otherwise. The homework and
                // transition results also echo class_id and class_name from the launching intent,
                // and learning echoes class_id only.
                if (selected_students.size() == 0) {
                    Toast.makeText(StudentListActivity.this, "Select At Least One Student!", Toast.LENGTH_SHORT).show();

                } else if (getIntent().getStringExtra("add_homework_fragment") != null) {

                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("array_data", (ArrayList<StudentList>) selected_students);
                    returnIntent.putExtra("class_id", getIntent().getStringExtra("class_id"));
                    returnIntent.putExtra("class_name", getIntent().getStringExtra("class_name"));
                    setResult(555, returnIntent);
                    returnIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finish();

                } else if (getIntent().getStringExtra("action_learning") != null) {

                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("array_data", (ArrayList<StudentList>) selected_students);
                    returnIntent.putExtra("class_id", getIntent().getStringExtra("class_id"));
                    setResult(12, returnIntent);
                    returnIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finish();

                } else if (getIntent().getStringExtra("action_transition") != null) {

                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("array_data", (ArrayList<StudentList>) selected_students);
                    returnIntent.putExtra("class_id", getIntent().getStringExtra("class_id"));
                    returnIntent.putExtra("class_name", getIntent().getStringExtra("class_name"));
                    setResult(12, returnIntent);
                    returnIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finish();

                } else {

                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("array_data", (ArrayList<StudentList>) selected_students);
                    setResult(RESULT_OK, returnIntent);
                    returnIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finish();
                }
            }
        });

        // The button's own label holds the toggle state. "Select All" adds every loaded student,
        // marks all of them in the adapter and flips the label to "Deselect All"; the reverse
        // unmarks them and flips it back. selected_students is emptied first, so repeated presses
        // never list a student twice.
        select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selected_students.clear();

                if (select_all.getText().toString().equalsIgnoreCase("Select All")) {

                    for (int i = 0; i < mListResponse.size(); i++) {
                        StudentList studentList = mListResponse.get(i);

                        selected_students.add(studentList);
                        mhomeworkAdapter.selectAllItem(true);
                        mhomeworkAdapter.notifyDataSetChanged();
                    }

                    select_all.setText("Deselect All");
                } else if (select_all.getText().toString().equalsIgnoreCase("Deselect All")) {

                    for (int i = 0; i < mListResponse.size(); i++) {
                        StudentList studentList = mListResponse.get(i);

                        selected_students.remove(studentList);
                        mhomeworkAdapter.selectAllItem(false);
                        mhomeworkAdapter.notifyDataSetChanged();
                    }

                    select_all.setText("Select All");
                }

            }
        });


        // Taps follow the same extras as onCreate. The selection modes toggle the student;
        // attendance mode with permission opens marking; daily-report permission opens a report.
        // With none of these, a tap does nothing.
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                if (getIntent().getStringExtra("from_announcement") != null || getIntent().getStringExtra("add_homework_fragment") != null || getIntent().getStringExtra("action_learning") != null || getIntent().getStringExtra("action_transition") != null) {

                    StudentList studentList = mListResponse.get(position);

                    // Toggles the student's membership and check mark; for example, tapping the
                    // same card twice adds it and then removes it, leaving selected_students as
                    // before.
                    if (selected_students.contains(studentList)) {

                        selected_students.remove(studentList);
                        unhighlightView(view);

                    } else {

                        selected_students.add(studentList);
                        highlightView(view);
                    }

                    // Sets the check mark again from the final membership, so the cell always
                    // matches the list after the toggle above.
                    if (selected_students.contains(studentList)) {

                        highlightView(view);
                    } else {

                        unhighlightView(view);
                    }

                } else if (getIntent().getStringExtra("action_attendance") != null && sessionManager.getcreate_student_attendance().equalsIgnoreCase("1")) {

                    // A student whose transition status is "1" can't be marked here; instead, the
                    // dialog names the class and time of the move.
                    if (mListResponse.get(position).getTransition_status().equalsIgnoreCase("1")) {

                        SingaltonUtill.getInstance().showDialog("This child is transferred from " + mListResponse.get(position).getFrom_class_name() + " at " + mListResponse.get(position).getTime(), StudentListActivity.this, "");

                    } else {

                        // Tells onResume to reload the attendance list when TimeLineActivity
                        // returns, so the counts show the new mark.
                        check = true;

                        Intent intent = new Intent(getApplicationContext(), TimeLineActivity.class);
                        // student_id is the numeric id as a string, and siteName carries the
                        // branch_id extra. The daily-report intent below instead uses the
                        // student's own site name and class name.
                        intent.putExtra("student_id", String.valueOf(mListResponse.get(position).getId()));
                        intent.putExtra("class_id", getIntent().getStringExtra("class_id"));
                        intent.putExtra("siteName", getIntent().getStringExtra("branch_id"));
                        intent.putExtra("studentName", mListResponse.get(position).getFullName());

                        intent.putExtra("attend", (Serializable) attendanceTypeArrayList);
                        intent.putExtra("studentdata", (Serializable) mListResponse.get(position));
                        intent.putExtra("todayclass", (Serializable) String.valueOf(mListResponse.get(position).getTodayclass()));
                        intent.putExtra("type", "Mark_Attendance");
                        startActivity(intent);
                    }

                } else if (sessionManager.getcreate_daily_report().equalsIgnoreCase("1")) {

                    Intent intent = new Intent(getApplicationContext(), TimeLineActivity.class);
                    intent.putExtra("student_id", String.valueOf(mListResponse.get(position).getId()));
                    intent.putExtra("className", mListResponse.get(position).getClassname());
                    intent.putExtra("siteName", mListResponse.get(position).getSiteName());
                    intent.putExtra("studentName", mListResponse.get(position).getFullName());
                    intent.putExtra("type", "Add_daily_report");

                    // Request code 3 is matched in onActivityResult, which closes this screen once
                    // the report screen comes back.
                    startActivityForResult(intent, 3);
                }

            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Shows or hides the check ImageView inside the tapped item view only; the adapter's own state
     * is not changed.
     */
    private void highlightView(View view) {
        ImageView check = (ImageView) view.findViewById(R.id.check);
        check.setVisibility(View.VISIBLE);
    }

    private void unhighlightView(View view) {
        ImageView check = (ImageView) view.findViewById(R.id.check);
        check.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any return from the daily report closes this screen too, whatever its result code, and
        // hands the caller result code 3 with result set to finish.
        if (requestCode == 3) {
            try {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", "finish");
                setResult(3, returnIntent);
                finish();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the screen, including the first start. It reloads only after an
        // attendance tap has set check, and only in attendance mode with permission.
        if (check && getIntent().getStringExtra("action_attendance") != null && sessionManager.getcreate_student_attendance().equalsIgnoreCase("1")) {
            if (SingaltonUtill.getInstance().CheckInternetConnection(StudentListActivity.this))
                callApiStudentListAttendance();
            else
                SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", StudentListActivity.this, "");
        }
    }

    /**
     * Sends the list request under tag 1. With a class_id_list extra it asks the announcement
     * service for all those classes; otherwise it asks the learning service for the single
     * class_id. If ConnectionUtils reports no network, it only shows a toast and nothing loads.
     */
    private void callApiStudentListAnnouncement() {

        if (ConnectionUtils.isNetworkAvailable(StudentListActivity.this)) {

            ObserverCallBack observerCallBack = new ObserverCallBack(StudentListActivity.this);
            observerCallBack.setListener(StudentListActivity.this);
            observerCallBack.setRequestTag(1);
            observerCallBack.setLoading(true);

            StudentListRequest studentListRequest = new StudentListRequest();
            studentListRequest.branch_id = getIntent().getStringExtra("branch_id");

            if (getIntent().getSerializableExtra("class_id_list") != null) {

                class_id_array.clear();

                ArrayList<String> id_array = (ArrayList<String>) getIntent().getSerializableExtra("class_id_list");

                for (int i = 0; i < id_array.size(); i++) {
                    class_id_array.add(id_array.get(i).toString());
                }

                studentListRequest.classLists = class_id_array;

                WebServiceCallHelper.callWebServiceStudentListAnnouncements(observerCallBack, studentListRequest, StudentListActivity.this);

            } else {
                studentListRequest.class_id = getIntent().getStringExtra("class_id");

                WebServiceCallHelper.callWebServiceStudentListLearning(observerCallBack, studentListRequest, StudentListActivity.this);
            }

        } else {
            CommonUtils.showToast(this, this.getString(R.string.server_error));
        }
    }


    /**
     * Tag 2: asks for the daily report list of one branch and class, using the same request type
     * as the announcement call.
     */
    private void callApiStudentListDailyReport() {

        if (ConnectionUtils.isNetworkAvailable(StudentListActivity.this)) {

            ObserverCallBack observerCallBack = new ObserverCallBack(StudentListActivity.this);
            observerCallBack.setListener(StudentListActivity.this);
            observerCallBack.setRequestTag(2);
            observerCallBack.setLoading(true);

            StudentListRequest studentListRequest = new StudentListRequest();
            studentListRequest.branch_id = getIntent().getStringExtra("branch_id");
            studentListRequest.class_id = getIntent().getStringExtra("class_id");

            WebServiceCallHelper.callWebServiceStudentListDailyReport(observerCallBack, studentListRequest, StudentListActivity.this);

        } else {
            CommonUtils.showToast(this, this.getString(R.string.server_error));
        }
    }


    /**
     * Tag 3: asks for the attendance list, whose response also carries the summary counts and the
     * attendance types. It is called from onCreate and again from onResume after a student is
     * marked.
     */
    private void callApiStudentListAttendance() {

        if (ConnectionUtils.isNetworkAvailable(StudentListActivity.this)) {

            ObserverCallBack observerCallBack = new ObserverCallBack(StudentListActivity.this);
            observerCallBack.setListener(StudentListActivity.this);
            observerCallBack.setRequestTag(3);
            observerCallBack.setLoading(true);

            StudentAttendanceRequest studentAttendanceRequest = new StudentAttendanceRequest();
            studentAttendanceRequest.Branch_id = getIntent().getStringExtra("branch_id");
            studentAttendanceRequest.classId = getIntent().getStringExtra("class_id");

            WebServiceCallHelper.callWebServiceStudentListAttendence(observerCallBack, studentAttendanceRequest, StudentListActivity.this);

        } else {
            CommonUtils.showToast(this, this.getString(R.string.server_error));
        }
    }

    /**
     * Tag 4: asks for the class transition list; onSuccess gives its adapter the
     * StudentListTransition mode instead of StudentListAnnouncement.
     */
    private void callApiStudentListStudentTransaction() {

        if (ConnectionUtils.isNetworkAvailable(StudentListActivity.this)) {

            ObserverCallBack observerCallBack = new ObserverCallBack(StudentListActivity.this);
            observerCallBack.setListener(StudentListActivity.this);
            observerCallBack.setRequestTag(4);
            observerCallBack.setLoading(true);

            StudentAttendanceRequest studentAttendanceRequest = new StudentAttendanceRequest();
            studentAttendanceRequest.Branch_id = getIntent().getStringExtra("branch_id");
            studentAttendanceRequest.classId = getIntent().getStringExtra("class_id");

            WebServiceCallHelper.callWebServiceStudentListStudentTransaction(observerCallBack, studentAttendanceRequest, StudentListActivity.this);

        } else {
            CommonUtils.showToast(this, this.getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object o, int requestTag) {
        // Clearing first means that any case which does not assign a new list leaves the list
        // empty, and the block at the end then shows no_data_found. An exception inside a case is
        // caught and skips the rest of that case.
        mListResponse.clear();

        switch (requestTag) {

            case 1:
                try {
                    StudentListModel mData = (StudentListModel) o;

                    if (mData != null) {
                        if (mData.getResult()) {

                            mListResponse = mData.getStudentList();
                            mhomeworkAdapter = new StudentListAdapterAnnouncement(getApplicationContext(), mListResponse, "StudentListAnnouncement");
                            mRecyclerView.setAdapter(mhomeworkAdapter);
                        }
                    }
                } catch (Exception e) {
                }

                break;


            case 2:
                try {
                    StudentListModel mData = (StudentListModel) o;

                    if (mData != null) {
                        if (mData.getResult()) {

                            mListResponse = mData.getStudentList();
                            mhomeworkAdapter = new StudentListAdapterAnnouncement(getApplicationContext(), mListResponse, "StudentListAnnouncement");
                            mRecyclerView.setAdapter(mhomeworkAdapter);
                        }
                    }
                } catch (Exception e) {
                }

                break;

            case 3:
                try {
                    check = false;
                    StudentListModel mData = (StudentListModel) o;

                    if (mData != null) {
                        if (mData.getResult()) {

                            mListResponse = mData.getStudentList();

                            attendanceTypeArrayList = mData.getAttendanceType();
                            attendanceStatus = mData.getAttendanceStatus();

                            // The counts become text by concatenation. The colour strings go
                            // through Color.parseColor, which throws on a malformed value and
                            // jumps to the catch before the new adapter is attached.
                            totalStudent.setText("" + attendanceStatus.TotalStudent);
                            dropIn.setText("" + attendanceStatus.HCCount);
                            dropIn.setTextColor(Color.parseColor(attendanceStatus.HCColor));
                            pickup.setText("" + attendanceStatus.PickUpCount);
                            pickup.setTextColor(Color.parseColor(attendanceStatus.PickUpColor));
                            absent.setText("" + attendanceStatus.AbsentCount);
                            absent.setTextColor(Color.parseColor(attendanceStatus.AbsentColor));

                            mhomeworkAdapter = new StudentListAdapterAnnouncement(getApplicationContext(), mListResponse, "StudentListAnnouncement");
                            mRecyclerView.setAdapter(mhomeworkAdapter);
                        }
                    }
                } catch (Exception e) {
                }

                break;

            case 4:
                try {
                    check = false;
                    StudentListModel mData = (StudentListModel) o;

                    if (mData != null) {
                        if (mData.getResult()) {

                            mListResponse = mData.getStudentList();
                            mhomeworkAdapter = new StudentListAdapterAnnouncement(getApplicationContext(), mListResponse, "StudentListTransition");
                            mRecyclerView.setAdapter(mhomeworkAdapter);
                        }
                    }
                } catch (Exception e) {
                }

                break;
        }

        // After an empty result, every control is hidden and no_data_found is shown. Otherwise the
        // mode picks the controls: attendance shows the counts strip without selection; the four
        // selection modes show Select All and Done; all other modes repeat onCreate's daily-report
        // rule for Done.
        if (mListResponse.size() == 0) {

            attendanceLayout.setVisibility(View.GONE);
            done_button.setVisibility(View.GONE);
            select_all.setVisibility(View.GONE);
            no_data_found.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);

        } else {

            if (getIntent().getStringExtra("action_attendance") != null) {

                attendanceLayout.setVisibility(View.VISIBLE);
                select_all.setVisibility(View.GONE);
                no_data_found.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                done_button.setVisibility(View.GONE);

            } else if (getIntent().getStringExtra("from_announcement") != null || getIntent().getStringExtra("add_homework_fragment") != null || getIntent().getStringExtra("action_learning") != null || getIntent().getStringExtra("action_transition") != null) {

                attendanceLayout.setVisibility(View.GONE);
                select_all.setVisibility(View.VISIBLE);
                done_button.setVisibility(View.VISIBLE);
                no_data_found.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);

            } else {
                attendanceLayout.setVisibility(View.GONE);
                select_all.setVisibility(View.GONE);
                no_data_found.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);

                if (sessionManager.getcreate_daily_report().equalsIgnoreCase("1")) {
                    done_button.setVisibility(View.GONE);
                } else {
                    done_button.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Shows the service's error message in a dialog; the list and the visibility of views are left
     * as they were.
     */
    @Override
    public void onError(String e, Throwable throwable) {
        SingaltonUtill.getInstance().showDialog(e, StudentListActivity.this, "");
    }
}
