/*
 * Shows one month at a time, keeping month (1 to 12) and year. Each switch through
 * setGridCellAdapterToDate clears the loaded events, draws an empty grid and requests that month's
 * list. onSuccess with tag 1 fills mEventList, counts events per "yyyy-MM-dd" start day into
 * eventsPerDay, and redraws both the grid and the list. GridCellAdapter and showEvents read these
 * same fields plus selectedDay, which a day tap toggles. The add-event dialog keeps its picks in
 * site_id, class_id_list and mFile, filled by onActivityResult while addEventDialog is non-null.
 * Saving posts with tag 2, and a true result closes the dialog and reloads the month.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import static com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper.getRequestBodyForString;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.torrovo.playfulminds.myapplication.Project.Activity.SiteActivity;
import com.torrovo.playfulminds.myapplication.Project.Adapter.EventAdapter;
import com.torrovo.playfulminds.myapplication.Project.Model.CommonResponseModel;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.EventList;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.EventModal;
import com.torrovo.playfulminds.myapplication.Project.Model.classes.ClassList;
import com.torrovo.playfulminds.myapplication.Project.Model.event.EventListModel;
import com.torrovo.playfulminds.myapplication.Project.Utils.CommonUtils;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;
import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;
import com.torrovo.playfulminds.myapplication.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Month calendar of events (event/list by month and year). Each day shows how many events start
 * on it; the list under the calendar shows the month's events, or the tapped day's, and a row
 * opens EventDetailActivity. With the create_events permission the "+" icon opens a form that
 * posts a new event (event/store) for a site and its classes.
 */
public class EventsCalendarFragment extends Fragment implements View.OnClickListener, ObserverCallBack.ServiceCallback {
    private Toolbar mToolbar;
    private TextView mTitle, fragemnt_Done, fragemnt_select_category;
    private RelativeLayout mFragmentBack, mFragemnt_tool;
    ImageView fragement_icon;
    /**
     * Compared by identity in onClick to tell the two arrows apart.
     */
    private ImageView prevMonth, nextMonth;
    private TextView currentMonth, no_data_found;
    private GridView calendarView;
    private ListView eventListView;
    /**
     * month runs from 1 to 12.
     */
    private int month, year;
    /**
     * Read in getHeaderDetail for the create_events value.
     */
    private SessionManagerPlayfulMinds sessionManager;
    /**
     * The shown month's events as returned by the server; only onSuccess with tag 1 fills it, and
     * each month switch empties it.
     */
    private List<EventList> mEventList = new ArrayList<>();
    /**
     * Number of events starting on each day, keyed "yyyy-MM-dd".
     */
    private HashMap<String, Integer> eventsPerDay = new HashMap<>();
    /**
     * The tapped day ("yyyy-MM-dd"), or "" for the whole month.
     */
    private String selectedDay = "";
    /**
     * Parses each event's from_date for the day and month-year labels of the list rows.
     */
    SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    /**
     * The add-event form and what its pickers returned.
     */
    private Dialog addEventDialog;
    /**
     * Site chosen in the picker, sent as the branch id; reset to "" whenever the dialog opens.
     */
    String site_id = "";
    /**
     * Class ids from the picker, sent as List.toString text, for example "[4, 9]"; while it is
     * empty, Save stops with a toast.
     */
    ArrayList<String> class_id_list = new ArrayList<>();
    /**
     * Optional attachment as a cached copy; when it is null, the request carries no file part.
     */
    File mFile;

    public EventsCalendarFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_events_calendar, container, false);
        sessionManager = SessionManagerPlayfulMinds.getInstance(getActivity());
        prevMonth = (ImageView) view.findViewById(R.id.prevMonth);
        nextMonth = (ImageView) view.findViewById(R.id.nextMonth);
        currentMonth = (TextView) view.findViewById(R.id.currentMonth);
        calendarView = (GridView) view.findViewById(R.id.calendar);
        eventListView = (ListView) view.findViewById(R.id.event_list);
        no_data_found = (TextView) view.findViewById(R.id.no_data_found);
        prevMonth.setOnClickListener(this);
        nextMonth.setOnClickListener(this);
        // The header is set up first so the activity toolbar is in place before the first month
        // loads.
        getHeaderDetail();
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to fit the 1 to 12 range; for example, a
        // MONTH of 2 becomes month 3.
        setGridCellAdapterToDate(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
        return view;
    }

    private void getHeaderDetail() {
        // These views belong to the activity, so each onCreateView sets them up again.
        fragement_icon = (ImageView) getActivity().findViewById(R.id.fragemnt_add_icon);
        mTitle = (TextView) getActivity().findViewById(R.id.fragment_title);
        fragemnt_Done = (TextView) getActivity().findViewById(R.id.fragemnt_Done);
        mFragmentBack = (RelativeLayout) getActivity().findViewById(R.id.img_back);
        mFragemnt_tool = (RelativeLayout) getActivity().findViewById(R.id.fragmenttoolbar);
        mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        mFragemnt_tool.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.GONE);
        fragemnt_Done.setVisibility(View.GONE);
        fragemnt_select_category = (TextView) getActivity().findViewById(R.id.fragemnt_select_category);
        fragemnt_select_category.setVisibility(View.GONE);
        fragement_icon.setImageResource(R.drawable.ic_add);
        // The add icon shows only when the session's create_events value is "1".
        if (sessionManager.getcreate_events().equalsIgnoreCase("1")) {
            fragement_icon.setVisibility(View.VISIBLE);
        } else {
            fragement_icon.setVisibility(View.GONE);
        }
        mTitle.setText("Events");
        // Restores the main toolbar before popping; any exception during the pop is swallowed.
        mFragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mFragemnt_tool.setVisibility(View.GONE);
                    mToolbar.setVisibility(View.VISIBLE);
                    if (getFragmentManager().getBackStackEntryCount() != 0) {
                        getFragmentManager().popBackStack();
                    }
                } catch (Exception e) {
                }
            }
        });
        // Opens the add form; the icon is only visible with the create_events value "1".
        fragement_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddEventDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Wraps across years: going back from month 1 of year y shows month 12 of y-1, and going
        // forward from 12 shows month 1 of y+1.
        if (view == prevMonth) {
            if (month <= 1) {
                setGridCellAdapterToDate(12, year - 1);
            } else {
                setGridCellAdapterToDate(month - 1, year);
            }
        } else if (view == nextMonth) {
            if (month >= 12) {
                setGridCellAdapterToDate(1, year + 1);
            } else {
                setGridCellAdapterToDate(month + 1, year);
            }
        }
    }

    /**
     * Shows the month with no events until its list arrives.
     */
    private void setGridCellAdapterToDate(int month, int year) {
        // The fields are set before the adapter is built, because GridCellAdapter's constructor
        // reads month and year.
        this.month = month;
        this.year = year;
        // Clears the old month's selection and data so they never show under the new month while
        // its list loads.
        selectedDay = "";
        mEventList.clear();
        eventsPerDay.clear();
        // GregorianCalendar counts months from 0, hence month - 1 for the "MMMM yyyy" header.
        currentMonth.setText(new SimpleDateFormat("MMMM yyyy", Locale.US).format(new GregorianCalendar(year, month - 1, 1).getTime()));
        calendarView.setAdapter(new GridCellAdapter());
        // With the list just emptied, this shows no_data_found until the response arrives.
        showEvents();
        // When offline, a dialog appears and the grid stays without event counts.
        if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
            callApiEventList();
        } else {
            SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
        }
    }

    private void callApiEventList() {
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            // Tag 1 routes the response to the list branch of onSuccess.
            ObserverCallBack<EventListModel> callBack = new ObserverCallBack<>(getActivity());
            callBack.setListener(this);
            callBack.setRequestTag(1);
            callBack.setLoading(true);
            // The helper's two values are sent as the month (1 to 12) and the year.
            WebServiceCallHelper.callWebServiceEventList(callBack, String.valueOf(month), String.valueOf(year), getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    /**
     * Fills the list with the selected day's events, or with the whole month's when no day is
     * selected.
     */
    private void showEvents() {
        ArrayList<EventModal> eventModals = new ArrayList<>();
        for (int i = 0; i < mEventList.size(); i++) {
            EventList event = mEventList.get(i);
            // Matches on the "yyyy-MM-dd" prefix of from_date, so an event is listed under its
            // start day only.
            if (selectedDay.equals("") || selectedDay.equals(dayOf(event.from_date))) {
                String date_day = "", date_year = "";
                // An unparseable from_date leaves the day and month labels empty but still lists
                // the event.
                try {
                    Date start = serverFormat.parse(event.from_date);
                    date_day = new SimpleDateFormat("dd", Locale.US).format(start);
                    date_year = new SimpleDateFormat("MMM yyyy", Locale.US).format(start);
                } catch (Exception e) {
                }
                eventModals.add(new EventModal(event.title, date_year, date_day, event.description, event.venue, event.from_date,
                        event.date_to, event.class_name, event.site_name, event.photo_path, event.file_type));
            }
        }
        // A new adapter on every call, built from the filtered rows.
        eventListView.setAdapter(new EventAdapter(getActivity(), R.layout.row_design_event, eventModals));
        no_data_found.setVisibility(eventModals.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * "yyyy-MM-dd" part of a "yyyy-MM-dd HH:mm:ss" date, or "" when there is none.
     */
    private static String dayOf(String dateTime) {
        // Both null and text shorter than 10 characters give "", which matches no grid cell.
        return dateTime != null && dateTime.length() >= 10 ? dateTime.substring(0, 10) : "";
    }

    private void showAddEventDialog() {
        // Clears the picks from any earlier dialog so they don't carry into this one.
        site_id = "";
        class_id_list.clear();
        mFile = null;
        addEventDialog = new Dialog(getActivity());
        addEventDialog.setTitle("Add Event");
        addEventDialog.setContentView(R.layout.dialog_add_event);
        final EditText et_title = (EditText) addEventDialog.findViewById(R.id.et_title);
        final EditText et_description = (EditText) addEventDialog.findViewById(R.id.et_description);
        final EditText et_venue = (EditText) addEventDialog.findViewById(R.id.et_venue);
        final TextView start_date_time = (TextView) addEventDialog.findViewById(R.id.start_date_time);
        final TextView end_date_time = (TextView) addEventDialog.findViewById(R.id.end_date_time);
        start_date_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDateTime(start_date_time);
            }
        });
        end_date_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDateTime(end_date_time);
            }
        });
        addEventDialog.findViewById(R.id.select_class).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same site and class pickers as the announcement form.
                Intent intent = new Intent(getActivity(), SiteActivity.class);
                // The site and class result comes back to onActivityResult with request code 333.
                intent.putExtra("from_announcement", "Event");
                startActivityForResult(intent, 333);
            }
        });
        addEventDialog.findViewById(R.id.attach_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is limited to images and PDFs; the result comes back with request
                // code 7.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
                startActivityForResult(intent, 7);
            }
        });
        addEventDialog.findViewById(R.id.event_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addEventDialog.dismiss();
            }
        });
        addEventDialog.findViewById(R.id.event_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: title, description, venue, both dates, end not before
                // start, classes, connection; the first failure shows its message and stops. Equal
                // start and end pass, because compareTo returns 0, not less than 0.
                String start = start_date_time.getText().toString();
                String end = end_date_time.getText().toString();
                if (et_title.getText().toString().trim().equals("")) {
                    Toast.makeText(getActivity(), "Enter title", Toast.LENGTH_SHORT).show();
                } else if (et_description.getText().toString().trim().equals("")) {
                    Toast.makeText(getActivity(), "Enter description", Toast.LENGTH_SHORT).show();
                } else if (et_venue.getText().toString().trim().equals("")) {
                    Toast.makeText(getActivity(), "Enter venue", Toast.LENGTH_SHORT).show();
                } else if (start.equals("") || end.equals("")) {
                    Toast.makeText(getActivity(), "Select start and end date", Toast.LENGTH_SHORT).show();
                } else if (end.compareTo(start) < 0) {
                    // Same fixed-width format on both sides, so text order is time order.
                    Toast.makeText(getActivity(), "End date must be after start date", Toast.LENGTH_SHORT).show();
                } else if (class_id_list.size() == 0) {
                    Toast.makeText(getActivity(), "Select site and class", Toast.LENGTH_SHORT).show();
                } else if (SingaltonUtill.getInstance().CheckInternetConnection(getActivity())) {
                    // The trimmed text is only used for the empty checks; the values are sent as
                    // typed.
                    callApiAddEvent(et_title.getText().toString(), et_description.getText().toString(), et_venue.getText().toString(), start, end);
                } else {
                    SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", getActivity(), "");
                }
            }
        });
        addEventDialog.show();
        // Widens the dialog to full screen width, with height fitting its content.
        addEventDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A date (today or later), then a time; the target shows "yyyy-MM-dd HH:mm:ss", the form the
     * server takes and the detail screen reads.
     */
    private void pickDateTime(final TextView target) {
        // Seeded with today's year, month and day through the arguments Bundle.
        DatePickerFragment date = new DatePickerFragment();
        Calendar calendar = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calendar.get(Calendar.YEAR));
        args.putInt("month", calendar.get(Calendar.MONTH));
        args.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        date.setCallBack(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
                // The time picker opens once a date is set, starting at 9:00 in 24-hour mode;
                // seconds are always written as 00.
                new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        // The picker's month counts from 0.
                        target.setText(String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:00", year, month + 1, dayOfMonth, hourOfDay, minute));
                    }
                }, 9, 0, true).show();
            }
        });
        date.show(getFragmentManager(), "Date Picker");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are ignored when no dialog is open, for example after a successful save set it
        // to null, and also when the pick was cancelled or came back without data.
        if (addEventDialog == null || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 333) {
            // Ids are kept for the request, and names are joined with ", " into the select_class
            // label; for example, classes A and B show as "A, B".
            ArrayList<ClassList> classLists = (ArrayList<ClassList>) data.getSerializableExtra("array_data");
            site_id = data.getStringExtra("site_id");
            class_id_list.clear();
            String names = "";
            for (int i = 0; i < classLists.size(); i++) {
                class_id_list.add(String.valueOf(classLists.get(i).getClassId()));
                names = names + (i == 0 ? "" : ", ") + classLists.get(i).getClassName();
            }
            ((TextView) addEventDialog.findViewById(R.id.select_class)).setText(names);
        } else if (requestCode == 7) {
            // A null copy clears the label, and no file is sent.
            mFile = AddAnnouncement_Fragment.copyToCache(getActivity(), data.getData());
            ((TextView) addEventDialog.findViewById(R.id.attach_file)).setText(mFile != null ? mFile.getName() : "");
        }
    }

    private void callApiAddEvent(String title, String description, String venue, String start, String end) {
        MultipartBody.Part body = null;
        if (mFile != null) {
            String type = mFile.getName().toLowerCase().endsWith(".pdf") ? "application/pdf" : "image/*";
            body = MultipartBody.Part.createFormData("file", mFile.getName(), RequestBody.create(MediaType.parse(type), mFile));
        }
        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            ObserverCallBack<CommonResponseModel> callBack = new ObserverCallBack<>(getActivity());
            callBack.setListener(this);
            // Tag 2 routes the save response to its branch of onSuccess.
            callBack.setRequestTag(2);
            callBack.setLoading(true);
            // By position: branch_id, title, description, class_id, file, venue, start_date_time,
            // end_date_time.
            WebServiceCallHelper.callWebServiceaddEvent(callBack, getRequestBodyForString(site_id), getRequestBodyForString(title),
                    getRequestBodyForString(description), getRequestBodyForString(class_id_list.toString()), body,
                    getRequestBodyForString(venue), getRequestBodyForString(start), getRequestBodyForString(end), getActivity());
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(Object response, int requestTag) {
        if (requestTag == 1) {
            try {
                EventListModel eventListModel = (EventListModel) response;
                // On a false result or a null list, nothing is redrawn, and the month stays as
                // setGridCellAdapterToDate left it; exceptions are swallowed.
                if (eventListModel != null && eventListModel.getResult() && eventListModel.getEventList() != null) {
                    mEventList.clear();
                    eventsPerDay.clear();
                    mEventList.addAll(eventListModel.getEventList());
                    // Counts per start day; for example, three events whose from_date share the
                    // same first 10 characters put 3 under that key.
                    for (int i = 0; i < mEventList.size(); i++) {
                        String day = dayOf(mEventList.get(i).from_date);
                        Integer count = eventsPerDay.get(day);
                        eventsPerDay.put(day, count == null ? 1 : count + 1);
                    }
                    // A fresh adapter so every cell reads the updated counts.
                    calendarView.setAdapter(new GridCellAdapter());
                    showEvents();
                }
            } catch (Exception e) {
            }
        } else if (requestTag == 2) {
            CommonResponseModel commonResponseModel = (CommonResponseModel) response;
            if (commonResponseModel != null) {
                SingaltonUtill.getInstance().showDialog(commonResponseModel.getMessage(), getActivity(), "");
                // On success the dialog closes and is set to null, so late activity results are
                // ignored, and the month reloads to show the new event.
                if (commonResponseModel.getResult()) {
                    addEventDialog.dismiss();
                    addEventDialog = null;
                    setGridCellAdapterToDate(month, year);
                }
            }
        }
    }

    @Override
    public void onError(String message, Throwable throwable) {
        SingaltonUtill.getInstance().showDialog(message, getActivity(), "");
    }

    /**
     * One cell per day of the shown month (screen_gridcell), after blank cells up to its first
     * weekday (the grid starts on Sunday). A cell shows how many events start that day; today is
     * highlighted; tapping a day lists only its events, tapping it again the whole month's.
     */
    private class GridCellAdapter extends BaseAdapter {
        /**
         * Leading "" entries for blank cells, then one "yyyy-MM-dd" key per day of the month.
         */
        private final List<String> days = new ArrayList<>();
        /**
         * Today's key is taken once, when the adapter is built.
         */
        private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

        GridCellAdapter() {
            // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so the loop adds DAY_OF_WEEK - 1
            // blanks; a month starting on Wednesday (4) gets 3.
            Calendar first = new GregorianCalendar(year, month - 1, 1);
            for (int i = Calendar.SUNDAY; i < first.get(Calendar.DAY_OF_WEEK); i++) {
                days.add("");
            }
            for (int day = 1; day <= first.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
                // month is already 1-based here, so these keys match dayOf of the server's dates;
                // for example, month 3, day 5 gives a key ending "-03-05".
                days.add(String.format(Locale.US, "%04d-%02d-%02d", year, month, day));
            }
        }

        @Override
        public int getCount() {
            return days.size();
        }

        @Override
        public String getItem(int position) {
            return days.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            if (row == null) {
                row = LayoutInflater.from(parent.getContext()).inflate(R.layout.screen_gridcell, parent, false);
            }
            Button gridcell = (Button) row.findViewById(R.id.calendar_day_gridcell);
            TextView num_events_per_day = (TextView) row.findViewById(R.id.num_events_per_day);
            Button selectedDate = (Button) row.findViewById(R.id.selectedDate);
            final String day = days.get(position);
            Integer count = eventsPerDay.get(day);
            // The label is characters 8 and 9 of the key, parsed to drop the leading zero: "05"
            // shows as "5".
            gridcell.setText(day.equals("") ? "" : String.valueOf(Integer.parseInt(day.substring(8))));
            // Resource 0 clears the highlight that a recycled row may still carry.
            gridcell.setBackgroundResource(day.equals(today) ? R.drawable.round_blue : 0);
            gridcell.setTextColor(day.equals(today) ? Color.WHITE : Color.BLACK);
            // The badge shows only on real days with events; on other cells setText writes "null",
            // but the view is hidden.
            num_events_per_day.setVisibility(count != null && !day.equals("") ? View.VISIBLE : View.GONE);
            num_events_per_day.setText(String.valueOf(count));
            // The marker shows only on the tapped day.
            selectedDate.setVisibility(!day.equals("") && day.equals(selectedDay) ? View.VISIBLE : View.GONE);
            // Blank cells get a null listener so a recycled row doesn't keep an old day's tap.
            gridcell.setOnClickListener(day.equals("") ? null : new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the selected day again returns to "", which lists the whole month.
                    selectedDay = day.equals(selectedDay) ? "" : day;
                    notifyDataSetChanged();
                    showEvents();
                }
            });
            return row;
        }
    }
}
