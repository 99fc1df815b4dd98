/*
 * Shows one student's attendance as a month calendar with present and absent markers, monthly and
 * yearly counts, and the day's drop-in and pick-up entries. onCreate reads the arguments, and
 * onCreateView binds the views, sets up the activity's toolbar and sends the attendance request
 * (tag 1) for the selected month and year. onSuccess fills the counters, builds date-keyed maps
 * from the returned list and installs a new GridCellAdapter. The arrows change the month and year
 * fields, redraw the grid and request that month again. The adapter reads the fragment's maps and
 * selected-day state directly, and tapping a day marks it and opens AttendanceDetailFragment.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovo.playfulminds.myapplication.Project.Model.Request.SendStudentAttendance;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.AttendanceType;
import com.torrovo.playfulminds.myapplication.Project.Model.attendence.AttendanceList;
import com.torrovo.playfulminds.myapplication.Project.Model.attendence.AttendenceModel;
import com.torrovo.playfulminds.myapplication.Project.Model.students.StudentList;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.FCMSessionManager;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Acts as the click listener for the two month arrows and as the network callback, whose success
 * handler only reacts to request tag 1.
 */
public class ShowAttendanceFragment extends Fragment implements View.OnClickListener, ObserverCallBack.ServiceCallback{
    /**
     * Argument keys: 1 student name, 2 site name (sent as the branch id), 3 class id, 4 student
     * id, 5 attendance type list, 6 StudentList, 7 the today-class flag ("1" allows marking, "0"
     * triggers the today-class dialog).
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private static final String ARG_PARAM6 = "param6";
    private static final String ARG_PARAM7 = "param7";
    private TextView absentbyyear;
    private Toolbar mToolbar;
    private RelativeLayout toolbar_layout;
    private RelativeLayout mFragmentBack;
    private TextView mfragemnt_Done;
    private TextView mfragemnt_Submit;
    private ImageView fragemnt_add_icon;
    private TextView mfragment_title;
    private RelativeLayout mFragemnt_tool;
    private TextView fragemnt_select_category;
    private TextView hcTime;
    private TextView hcComment;
    private TextView pickupComment;
    private TextView pickupTime;

    /**
     * Latest attendance list from the server; its dates feed PresentMap, AbsentMap and map.
     */
    public List<AttendanceList> mAttendanceLists;
    private ImageView prevMonth;
    private ImageView nextMonth;
    private TextView currentMonth;
    private GridView calendarView;
    private GridCellAdapter adapter;
    private Calendar _calendar;
    /**
     * month is 1-based (1..12) and, with year, is what every GridCellAdapter built here is given.
     */
    private int month, year;
    int monthIndex;

    private TextView dateText;
    private TextView montyear;
    private TextView presentbyMonth,absentbyMonth, presentbyyear;
    private String classID;
    private String siteName;
    private String studentId;
    private String studentName;
    SimpleDateFormat getCurrentMonthFormat;
    private SessionManagerPlayfulMinds sessionManager;
    FCMSessionManager sessionManagerFCM;
    SimpleDateFormat dateDigit;
    private LinearLayout todaylayout;
    private String todayclass;
    LinearLayout till_date_attandence_view;
    /**
     * String flag, "false" or "true", so the today-class dialog appears at most once per fragment
     * instance even though each month change repeats the request.
     */
    String already_shown="false";
    private List<AttendanceType> attendanceTypeList=new ArrayList<>();
    private StudentList mStudentListAttendance=new StudentList();
    /**
     * Day numbers of the tapped cell; printMonth tags these days WHITE2 so they draw with white
     * text.
     */
    ArrayList<Integer> integers=new ArrayList<Integer>();
    /**
     * Keys come from parseDateToddMMyyyy, e.g. "2024-March-05", and values are list indexes. These
     * maps are not cleared on a month change, but the keys carry year and month name, so they only
     * match cells of their own month.
     */
    private HashMap<String, Integer> PresentMap = new HashMap<>();
    private HashMap<String, Integer> AbsentMap = new HashMap<>();
    /**
     * Holds every returned date; the adapter uses this same object as eventsPerMonthMap, so
     * clearing it here also empties the adapter's map.
     */
    HashMap<String, Integer> map = new HashMap<>();
    String date_month_year = "";
    String selectedDate ="0";
    Date today=new Date();
    /**
     * Give the first request's month and year, e.g. "03" and "2024".
     */
    SimpleDateFormat currentMonthFormat=new SimpleDateFormat("MM",Locale.US);
    SimpleDateFormat currentYearFormat=new SimpleDateFormat("yyyy",Locale.US);

    String selectedMonth="";
    String selectedYear="";
    /**
     * Keyed by the tapped cell's zero-padded day string, e.g. "05", which is the form getView
     * checks.
     */
    HashMap<String, Integer> selectedDateMap = new HashMap<>();



    @Override
    public void onClick(View view) {
        // Wraps across years: January back becomes December of the previous year, and December
        // forward becomes January of the next.
        if (view == prevMonth) {
            if (month <= 1) {
                month = 12;
                year--;
            } else {
                month--;
            }
            setGridCellAdapterToDate(month, year);
        }
        if (view == nextMonth) {
            if (month > 11) {
                month = 1;
                year++;
            } else {
                month++;
            }
            setGridCellAdapterToDate(month, year);
        }
    }

    /**
     * The parameters mirror the fields already changed in onClick. Clearing map and the selection
     * drops the old month's markers and highlight before the grid is rebuilt.
     */
    private void setGridCellAdapterToDate(int month, int year) {
        map.clear();
        selectedDateMap.clear();
        integers.clear();
        // The background step does nothing, so onPostExecute is posted to the main thread and runs
        // only after this method returns, by which time currentMonth already shows the new label
        // that getView compares with.
        new ReloadCalendar().execute();
        // Sent as String.valueOf, e.g. "3", whereas the first request uses the "MM" form, e.g.
        // "03".
        selectedMonth= String.valueOf(month);
        selectedYear=String.valueOf(year);
        // Day 1 of the chosen month, so the label formats as that month's "MMMM yyyy".
        _calendar.set(year, month - 1, 1);
        currentMonth.setText(getCurrentMonthFormat.format(_calendar.getTime()));
        callApiStudentAttendence();
    }

    /**
     * Turns "2024-03-05" into "2024-March-05", the same year-monthname-day form getView builds for
     * each cell. If parsing fails, formatting a null date throws too, so the method returns null.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "yyyy-MMMM-dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.US);
        Date date = null;
        String str = null;
        try {
            date = inputFormat.parse(time);
        } catch (Exception ignored) {
        }
        try {
            str = outputFormat.format(date);
        } catch (Exception ignored) {
        }
        return str;
    }
    /**
     * Leaves keys 5, 6 and 7 unset, so onCreate reads null for them: the till-date view is then
     * hidden and the add icon stays hidden.
     */
    public static ShowAttendanceFragment newInstanceForParent(String param1, String param2, String param3, String param4) {
        ShowAttendanceFragment fragment = new ShowAttendanceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, param4);
        fragment.setArguments(args);
        return fragment;
    }

    public static ShowAttendanceFragment newInstance(String param1, String param2, String param3, String param4,
                                                     List<AttendanceType> attendanceTypeList, StudentList mStudentListAttendance, String todayclass) {
        ShowAttendanceFragment fragment = new ShowAttendanceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, param4);
        args.putSerializable(ARG_PARAM5, (Serializable) attendanceTypeList);
        args.putSerializable(ARG_PARAM6, mStudentListAttendance);
        args.putString(ARG_PARAM7, todayclass);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults. The try block below then fails on the
        // null Bundle and its exception is swallowed, leaving the empty list and new StudentList
        // in place.
        if (getArguments() != null) {
            studentName = getArguments().getString(ARG_PARAM1);
            siteName = getArguments().getString(ARG_PARAM2);
            classID = getArguments().getString(ARG_PARAM3);
            studentId = getArguments().getString(ARG_PARAM4);
            todayclass=getArguments().getString(ARG_PARAM7);
        }
        try {
            attendanceTypeList = (List<AttendanceType>) getArguments().getSerializable(ARG_PARAM5);
            mStudentListAttendance = (StudentList) getArguments().getSerializable(ARG_PARAM6);
        }catch (Exception ignored){

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_show_attendance, container, false);
        sessionManager= SessionManagerPlayfulMinds.getInstance(getActivity());
        sessionManagerFCM=new FCMSessionManager(getActivity());
        // Month label in the stored language. getView compares the displayed label with today
        // formatted this way to decide whether the BLUE cell is really today.
        getCurrentMonthFormat = new SimpleDateFormat("MMMM yyyy", new Locale(sessionManager.getLanguageSelection()));
        // getID formats the label with getCurrentMonthFormat, and showAllParameter reads
        // sessionManager, so both must be set first.
        getID(view);
        showAllParameter();
        // Only the day-of-month field is used; parsing and formatting share UTC, so the day number
        // survives the round trip and is rendered with the stored language's locale.
        dateDigit=new SimpleDateFormat("dd",new Locale(sessionManager.getLanguageSelection(),"IN"));
        dateDigit.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            selectedMonth =currentMonthFormat.format(today);
            selectedYear =currentYearFormat.format(today);
        }catch (Exception ignored){

        }

        // The first request uses today's month and year, which match the month and year fields
        // getID took from the device calendar.
        callApiStudentAttendence();
        return view;
    }

    private void getID(View view) {
        todaylayout=(LinearLayout)view.findViewById(R.id.todaylayout);
        till_date_attandence_view=(LinearLayout)view.findViewById(R.id.till_date_attandence_view);
        hcTime=(TextView)view.findViewById(R.id.hcTime);
        hcComment=(TextView)view.findViewById(R.id.hcComment);
        pickupTime=(TextView)view.findViewById(R.id.pickupTime);
        pickupComment=(TextView)view.findViewById(R.id.pickupComment);
        presentbyMonth =(TextView)view.findViewById(R.id.presentbyMonth);
        absentbyMonth =(TextView)view.findViewById(R.id.absentbyMonth);
        presentbyyear =(TextView)view.findViewById(R.id.presentbyyear);
        absentbyyear =(TextView)view.findViewById(R.id.absentbyyear);
        dateText =(TextView)view.findViewById(R.id.dateText);
        montyear =(TextView)view.findViewById(R.id.montyear);

        calendarView = (GridView) view.findViewById(R.id.calendar);
        _calendar = Calendar.getInstance(Locale.getDefault());
        // month becomes 1-based here, e.g. Calendar.MONTH 2 (March) gives 3.
        month = _calendar.get(Calendar.MONTH) + 1;
        monthIndex=_calendar.get(Calendar.MONTH);
        year = _calendar.get(Calendar.YEAR);
        prevMonth = (ImageView) view.findViewById(R.id.prevMonth);
        prevMonth.setOnClickListener(this);
        currentMonth = (TextView) view.findViewById(R.id.currentMonth);
        currentMonth.setText(getCurrentMonthFormat.format(_calendar.getTime()));
        nextMonth = (ImageView) view.findViewById(R.id.nextMonth);
        nextMonth.setOnClickListener(this);
        calendarView = (GridView) view.findViewById(R.id.calendar);

        // A null StudentList (as with newInstanceForParent) hides the till-date section.
        if (mStudentListAttendance != null) {
            if (!mStudentListAttendance.getCat_name().equalsIgnoreCase("")) {
                if (mStudentListAttendance.getCat_name().equalsIgnoreCase("Drop In")) {
                } else if (mStudentListAttendance.getCat_name().equalsIgnoreCase("Pick Up")) {
                } else if (mStudentListAttendance.getCat_name().equalsIgnoreCase("Absent")) {
                }
            }
        }else {
            till_date_attandence_view.setVisibility(View.GONE);
        }

    }


    /**
     * Reuses views owned by the hosting activity: it hides the main toolbar, shows the fragment
     * toolbar and puts the student name in its title.
     */
    private void showAllParameter() {
        mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbar_layout=(RelativeLayout)getActivity().findViewById(R.id.toolbar_layout);
        mfragment_title=(TextView)getActivity().findViewById(R.id.fragment_title);
        mFragemnt_tool=(RelativeLayout)getActivity().findViewById(R.id.fragmenttoolbar);
        mFragmentBack=(RelativeLayout)getActivity().findViewById(R.id.img_back);
        mfragemnt_Done=(TextView) getActivity().findViewById(R.id.fragemnt_Done);
        mfragemnt_Submit=(TextView) getActivity().findViewById(R.id.fragemnt_Submit);
        fragemnt_add_icon=(ImageView)getActivity().findViewById(R.id.fragemnt_add_icon);

        toolbar_layout.setVisibility(View.GONE);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        fragemnt_select_category=(TextView)getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        mToolbar.setVisibility(View.GONE);
        mfragment_title.setText(studentName);

        // The add icon appears only when the session allows creating attendance and todayclass is
        // "1"; the Done and Submit buttons stay hidden either way.
        if(sessionManager.getcreate_student_attendance().equalsIgnoreCase("1")&&todayclass!=null&&todayclass.equalsIgnoreCase("1")) {
            mfragemnt_Done.setVisibility(View.GONE);
            mfragemnt_Done.setText("Save");
            fragemnt_add_icon.setVisibility(View.VISIBLE);
            mfragemnt_Submit.setVisibility(View.GONE);
        }else {
            mfragemnt_Done.setVisibility(View.GONE);
            fragemnt_add_icon.setVisibility(View.GONE);
        }

        fragemnt_add_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the permission again at click time. The fragment is swapped into the
                // container unless it is already there.
                if(sessionManager.getcreate_student_attendance().equalsIgnoreCase("1")){
                    mfragment_title.setText(studentName);
                    Fragment mFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                    if (!(mFragment instanceof MarkStudentAttendanceFragment)) {
                        Fragment markAttendancefragmentFragment = MarkStudentAttendanceFragment.newInstance(studentName, siteName,
                                classID, studentId,attendanceTypeList,mStudentListAttendance);
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        // This transaction has no addToBackStack call, so the marking screen
                        // replaces this one without a back-stack entry.
                        fragmentTransaction.replace(R.id.container, markAttendancefragmentFragment);
                        fragmentTransaction.commit();
                    }
                }else{
                    Toast.makeText(getActivity(),"No Permission for this action",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Acts only while this fragment is the one in the container. It pops the back stack if
        // there is an entry, otherwise it closes the activity, and any exception is swallowed.
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mFragemnt_tool.setVisibility(View.VISIBLE);
                    toolbar_layout.setVisibility(View.GONE);
                    Fragment mFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                    if (mFragment instanceof ShowAttendanceFragment) {
                        if (mFragment instanceof ShowAttendanceFragment) {
                            if (getFragmentManager().getBackStackEntryCount() != 0)
                                getFragmentManager().popBackStack();
                            else
                                getActivity().finish();
                        }
                    }
                }catch (Exception ignored){

                }
            }
        });

    }
    /**
     * Tag 1 is the only tag onSuccess handles. Without a network it only shows a toast, and the
     * grid keeps whatever adapter it had.
     */
    private void callApiStudentAttendence() {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            final ObserverCallBack<AttendenceModel> serviceCallBack = new ObserverCallBack<>(getActivity());
            serviceCallBack.setListener(this);
            serviceCallBack.setRequestTag(1);
            serviceCallBack.setLoading(true);
            SendStudentAttendance request = new SendStudentAttendance();
            request.studentID = studentId;
            request.Branch_id = siteName;
            request.classID = classID;
            request.month = selectedMonth;
            request.year = selectedYear;

            WebServiceCallHelper.callWebServiceStudentAttendence(serviceCallBack, request, getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object response, int requestTag) {
        if (requestTag == 1) {
            AttendenceModel attendenceModel = (AttendenceModel) response;
            if (attendenceModel != null) {
                // Runs before the result check, so the server's today-class message shows even
                // when the result is false.
                if(todayclass!=null&&todayclass.equalsIgnoreCase("0")&&already_shown.equalsIgnoreCase("false")){
                    SingaltonUtill.getInstance().showDialog(attendenceModel.getTodayClassMsg(),getActivity(),"");
                    already_shown="true";
                }
                if(attendenceModel.getResult()){
                    mAttendanceLists =attendenceModel.getAttendanceList();
                    presentbyMonth.setText(attendenceModel.getPresentMonthCount()+"");
                    absentbyMonth.setText(attendenceModel.getAbsentMonthCount()+"");
                    presentbyyear.setText(attendenceModel.getPresentYearCount()+"");
                    absentbyyear.setText(attendenceModel.getAbsentYearCount()+"");
                    // Assumes currentDate has at least three characters: the first two are the
                    // day, and a separator at index 2 is skipped, e.g. "05 March 2024" gives "05"
                    // and "March 2024".
                    dateText.setText(attendenceModel.getCurrentDate().substring(0,2));
                    montyear.setText(attendenceModel.getCurrentDate().substring(3));
                    if (attendenceModel != null) {
                        if(attendenceModel.getStudentAttendance()!=null&&attendenceModel.getStudentAttendance().size()>0) {
                            // With exactly two records, the first is shown as Drop In and the
                            // second as Pick Up. With one (or more than two), only the first is
                            // shown, labelled Absent or Drop In by its category.
                            if (attendenceModel.getStudentAttendance().size() == 2) {
                                todaylayout.setVisibility(View.VISIBLE);
                                hcTime.setText("Drop In: " + attendenceModel.getStudentAttendance().get(0).getTimeValue());
                                hcComment.setText(attendenceModel.getStudentAttendance().get(0).getComment());
                                pickupTime.setText("Pick Up: " + attendenceModel.getStudentAttendance().get(1).getTimeValue());
                                pickupComment.setText(attendenceModel.getStudentAttendance().get(1).getComment());
                            } else {
                                if (attendenceModel.getStudentAttendance().get(0).getCatName().equalsIgnoreCase("Absent")) {
                                    hcTime.setText("Absent: " + attendenceModel.getStudentAttendance().get(0).getTimeValue());
                                    todaylayout.setVisibility(View.VISIBLE);
                                    hcComment.setText(attendenceModel.getStudentAttendance().get(0).getComment());
                                }else {
                                    hcTime.setText("Drop In: " + attendenceModel.getStudentAttendance().get(0).getTimeValue());
                                    hcComment.setText(attendenceModel.getStudentAttendance().get(0).getComment());
                                    todaylayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                    // Repeats the visibility decision, so the today block is hidden when the list
                    // is null or empty.
                    if (attendenceModel.getStudentAttendance()!=null&&attendenceModel.getStudentAttendance().size()>0) {
                        todaylayout.setVisibility(View.VISIBLE);
                    } else {
                        todaylayout.setVisibility(View.GONE);
                    }
                    try {
                        if(mAttendanceLists!=null) {
                            // Fills the maps before any adapter is built, because getView looks
                            // dates up in them.
                            for (int i = 0; i < mAttendanceLists.size(); i++) {

                                String date = parseDateToddMMyyyy(mAttendanceLists.get(i).getAttendanceDate());

                                // Drop In and Pick Up count as present, and any other category
                                // counts as absent. If a date has both kinds, getView tests
                                // PresentMap first, so the present marker wins; a later record for
                                // the same date overwrites the stored index.
                                if (mAttendanceLists.get(i).getCatName().equalsIgnoreCase("Drop In") ||
                                        mAttendanceLists.get(i).getCatName().equalsIgnoreCase("Pick Up")) {
                                    PresentMap.put(date, i);
                                } else {
                                    AbsentMap.put(date, i);
                                }
                                map.put(date, i);
                            }
                            // Built from the month and year fields, which match the month this
                            // request was sent for unless the user navigated again before the
                            // response arrived.
                            adapter = new GridCellAdapter(getActivity(), R.id.calendar_day_gridcell, month, year);
                            calendarView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }else {
                            adapter = new GridCellAdapter(getActivity(), R.id.calendar_day_gridcell, month, year);
                            calendarView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                        }
                    }catch (Exception ignored){

                    }
                }else {
                    // On a false result, the server message is shown and the grid and counters
                    // keep their previous content.
                    SingaltonUtill.getInstance().showDialog(attendenceModel.getMessage(),getActivity(),"");
                }

            }
        }
    }

    @Override
    public void onError(String message, Throwable throwable) {
        // Any network failure is shown to the user as a dialog with the message.
        SingaltonUtill.getInstance().showDialog(message,getActivity(),"");
    }


    /**
     * Rebuilds the grid from the current month and year fields, using the selection and the maps
     * as they are when onPostExecute runs on the main thread.
     */
    private class ReloadCalendar extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... args) {
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            adapter = new GridCellAdapter(getActivity(), R.id.calendar_day_gridcell, month, year);
            calendarView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }




    /**
     * Each list entry is "day-COLOR-MonthName-year", e.g. "5-WHITE-March-2024". The colors are
     * GREY for filler cells from the neighbouring months, BLUE for today's day number, WHITE2 for
     * the selected day and WHITE for the rest.
     */
    public class GridCellAdapter extends BaseAdapter {
        private final Context _context;
        private final List<String> list;
        /**
         * English names, because the cell keys and tags must match parseDateToddMMyyyy's Locale.US
         * output and the Locale.US parser used on click.
         */
        private final String[] months = {"January", "February", "March",
                "April", "May", "June", "July", "August", "September",
                "October", "November", "December"};
        /**
         * Indexed 0..11. February is listed as 28 and printMonth adds the leap day.
         */
        private final int[] daysOfMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30,
                31, 30, 31};
        private int daysInMonth;
        private int currentDayOfMonth;
        private int currentWeekDay;
        private Button gridcell;
        private TextView num_events_per_day;
        private final HashMap<String, Integer> eventsPerMonthMap;
        String[] day_color;

        /**
         * Today's day of month comes from a fresh Calendar, so the BLUE entry falls on that day
         * number in whatever month is shown.
         */
        public GridCellAdapter(Context context, int textViewResourceId,
                               int month, int year) {
            this._context = context;
            this.list = new ArrayList<>();

            Calendar calendar = Calendar.getInstance();
            setCurrentDayOfMonth(calendar.get(Calendar.DAY_OF_MONTH));
            setCurrentWeekDay(calendar.get(Calendar.DAY_OF_WEEK));
            printMonth(month, year);
            eventsPerMonthMap = findNumberOfEventsPerMonth(year, month);
        }

        private String getMonthAsString(int i) {
            return months[i];
        }

        private int getNumberOfDaysOfMonth(int i) {
            return daysOfMonth[i];
        }

        @Override
        public String getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * mm is 1-based. The previous and next month and year only name the filler cells, e.g.
         * January 2024 gets December 2023 before it and February 2024 after it.
         */
        private void printMonth(int mm, int yy) {
            int currentMonth = mm - 1;
            daysInMonth = getNumberOfDaysOfMonth(currentMonth);

            GregorianCalendar cal = new GregorianCalendar(yy, currentMonth, 1);
            int prevMonth;
            int prevYear;
            int nextMonth;
            int nextYear;
            if (currentMonth == 11) {
                prevMonth = currentMonth - 1;
                prevYear = yy;
                nextMonth = 0;
                nextYear = yy + 1;
            } else if (currentMonth == 0) {
                prevMonth = 11;
                prevYear = yy - 1;
                nextYear = yy;
                nextMonth = 1;
            } else {
                prevMonth = currentMonth - 1;
                prevYear = yy;
                nextYear = yy;
                nextMonth = currentMonth + 1;
            }

            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so a month starting on a Wednesday (4) gets
            // three leading GREY cells.
            int firstDayOfMonth = cal.get(GregorianCalendar.DAY_OF_WEEK);

            // February gets its 29th day in leap years
            if (cal.isLeapYear(cal.get(Calendar.YEAR)) && mm == 2)
                daysInMonth++;
            // Filler cells use day "44", which the click handler ignores and getView draws with
            // transparent text.
            for (int i = 0; i < firstDayOfMonth - 1; i++)
                list.add("44"
                        + "-GREY"
                        + "-" + getMonthAsString(prevMonth) + "-" + prevYear);
            for (int j = 1; j <= daysInMonth; j++) {
                if (j == getCurrentDayOfMonth()) {
                    list.add(String.valueOf(j) + "-BLUE" + "-"
                            + getMonthAsString(currentMonth) + "-" + yy);
                }
                else if (integers.contains(j)) {
                    list.add(String.valueOf(j) + "-WHITE2" + "-"
                            + getMonthAsString(currentMonth) + "-" + yy);
                } else {
                    list.add(String.valueOf(j) + "-WHITE" + "-"
                            + getMonthAsString(currentMonth) + "-" + yy);
                }
            }
            // list grows inside the loop, so this pads up to the next full week
            for (int i = 0; i < list.size() % 7; i++) {
                // With 36 entries (remainder 1) this adds six cells to reach 42. With a remainder
                // of 0 the loop does not run.
                list.add("44" + "-GREY" + "-" + getMonthAsString(nextMonth)
                        + "-" + nextYear);
            }
        }

        /**
         * Ignores its year and month. It returns the fragment's shared map after adding a "0"
         * entry to it and to both marker maps, so each of them is non-empty right after an adapter
         * is built.
         */
        private HashMap<String, Integer> findNumberOfEventsPerMonth(int year,
                                                                    int month) {
            HashMap<String, Integer> map = ShowAttendanceFragment.this.map;
            map.put("0", 0);
            PresentMap.put("0",0);
            AbsentMap.put("0",0);
            return map;
        }

        /**
         * The day cell, its click handler, its tag, its marker and its colors are all reset on
         * every bind, because rows are recycled.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            if (row == null) {
                LayoutInflater inflater = (LayoutInflater) _context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(R.layout.screen_gridcell, parent, false);
            }
            gridcell = (Button) row.findViewById(R.id.calendar_day_gridcell);
            day_color = list.get(position).split("-");
            String theday = day_color[0];
            String themonth = day_color[2];
            String theyear = day_color[3];
            gridcell.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The tag is "dd-MonthName-yyyy" and is set below. MMM parsing also accepts
                    // full month names, and it uses Locale.US because the tag is always
                    // English. If parsing fails, date stays empty.
                    date_month_year = (String) view.getTag();
                    // When parsing fails, the empty date is what AttendanceDetailFragment
                    // receives.
                    String date="";
                    SimpleDateFormat dateFormatParser = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                    Date dateObject = null;
                    try {
                        dateObject = dateFormatParser.parse(date_month_year);
                        SimpleDateFormat dateFormatFormatter = new SimpleDateFormat("yyyy-MM-dd");
                        date = dateFormatFormatter.format(dateObject);
                    } catch (ParseException e) {
                    }
                    // The first field is the zero-padded day from the tag, e.g. "05", or "44" for
                    // filler cells.
                    String[] splitDate = date_month_year.split("-");
                    selectedDate = splitDate[0];
                    integers.clear();
                    // Filler cells do nothing. A real day replaces the single selection, rebuilds
                    // the grid so printMonth colors it WHITE2, then opens the detail screen.
                    if (!selectedDate.equals("44")) {
                        selectedDateMap.clear();
                        selectedDateMap.put(selectedDate, Integer.parseInt(selectedDate));
                        integers.add(Integer.parseInt(selectedDate));
                        new ReloadCalendar().execute();

                        new Date(date_month_year);
                        Fragment mFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                        // The detail fragment is swapped in without a back-stack entry, and only
                        // if it is not already in the container.
                        if (!(mFragment instanceof AttendanceDetailFragment)) {
                            Fragment contactDetailFragment = AttendanceDetailFragment.newInstance(studentId,
                                    siteName,date);
                            FragmentTransaction mFragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            mFragmentTransaction.replace(R.id.container, contactDetailFragment);
                            mFragmentTransaction.commit();
                        }

                    }

                }
            });
            Date date = new Date();
            Button selectedDate = (Button) row.findViewById(R.id.selectedDate);
            num_events_per_day = (TextView) row.findViewById(R.id.num_events_per_day);
            //number of events
            if (!eventsPerMonthMap.isEmpty() && eventsPerMonthMap != null) {
                // Pads to match the keys, e.g. "5" becomes "05". Filler cells keep "44", which no
                // key contains.
                if (Integer.parseInt(theday) < 10) {
                    theday = "0" + theday;
                }
                // For example "2024-March-05". Present is tested before absent.
                String date1 = theyear + "-" + themonth + "-" + theday;
                if (PresentMap.containsKey(date1)) {
                    num_events_per_day.setVisibility(View.VISIBLE);
                    num_events_per_day.setBackgroundResource(R.drawable.present);
                } else if (AbsentMap.containsKey(date1)) {
                    num_events_per_day.setVisibility(View.VISIBLE);
                    num_events_per_day.setBackgroundResource(R.drawable.absent);
                } else {
                    num_events_per_day.setVisibility(View.GONE);
                }
            }
            if (!eventsPerMonthMap.isEmpty() && eventsPerMonthMap != null) {
                if (selectedDateMap.containsKey(theday)) {
                    // The color read here is whatever the row's button carried from the layout or
                    // a previous bind, since this row's color is only set below; 0 equals
                    // Color.TRANSPARENT.
                    if (gridcell.getCurrentTextColor() != 0) {
                        selectedDate.setVisibility(View.VISIBLE);
                    }
                } else {
                    selectedDate.setVisibility(View.GONE);
                }
            }

            // The lenient parser accepts "44" as some other day, but filler cells get transparent
            // text below, so the number is not seen.
            try{
                Date dt=dateDigit.parse(theday);
                gridcell.setText(dateDigit.format(dt));
            }catch(Exception ignored){

            }

            // The tag holds the padded day, e.g. "05-March-2024", which the click handler parses
            // and splits.
            gridcell.setTag(theday + "-" + themonth + "-" + theyear);
            if (day_color[1].equals("GREY")) {
                num_events_per_day.setVisibility(View.GONE);
            }
            // Starts transparent, so GREY filler cells show no number; the next checks replace the
            // color for the other kinds.
            gridcell.setTextColor(Color.TRANSPARENT);
            if (day_color[1].equals("WHITE2")) {
                gridcell.setTextColor(Color.WHITE);
            }
            if (day_color[1].equals("WHITE")) {
                gridcell.setTextColor(Color.BLACK);
            }
            // BLUE marks today's day number in every month shown, so the round highlight is drawn
            // only when the displayed label equals today's month label; otherwise that cell is
            // drawn like any other day.
            if (day_color[1].equals("BLUE") && currentMonth.getText().toString().equals(getCurrentMonthFormat.format(date))) {
                gridcell.setTextColor(Color.WHITE);
                gridcell.setBackgroundResource(R.drawable.round_blue);
            } else if (day_color[1].equals("BLUE") && !currentMonth.getText().toString().equals(getCurrentMonthFormat.format(date))) {
                gridcell.setTextColor(Color.BLACK);
            }

            return row;
        }

        public int getCurrentDayOfMonth() {
            return currentDayOfMonth;
        }

        private void setCurrentDayOfMonth(int currentDayOfMonth) {
            this.currentDayOfMonth = currentDayOfMonth;
        }

        public void setCurrentWeekDay(int currentWeekDay) {
            this.currentWeekDay = currentWeekDay;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }
}
