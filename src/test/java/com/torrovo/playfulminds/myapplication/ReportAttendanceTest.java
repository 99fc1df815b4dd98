/*
 * Tests for student daily reports and attendance, driven through the app's screens against a local
 * school server whose store the tests fill directly. The report and mark helpers insert rows into
 * the store before sign-in, so the screens load them on their first fetch. The navigation helpers
 * overview, calendar and cell find views on the fragment currently shown. Checks then read either
 * the visible texts or the store's rows afterwards.
 */
package com.torrovo.playfulminds.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torrovo.playfulminds.myapplication.Project.Activity.TimeLineActivity;
import com.torrovo.playfulminds.myapplication.Project.Fragment.AddDailyReportFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.AttendanceDetailFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.DailyReportDetailFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.DailyReportFoodCategory;
import com.torrovo.playfulminds.myapplication.Project.Fragment.MarkStudentAttendanceFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.ShowAttendanceFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import schoolserver.Store;

/** Student reports and attendance. */
public class ReportAttendanceTest extends AppTestBase {

    /** A report on the student with one pick (Sleep / Nap), written into the server's store. */
    private static void report(int studentId, int submitted, String comment) {
        JsonArray picks = new JsonArray();
        // The report carries a single pick whose comment is the text the tests later look for on
        // screen.
        picks.add(json("drc_id", 8, "comment", comment));
        // The class_id is copied from the student's own store row so the report lands in that
        // child's class; issubmitted decides whether parents see it, as
        // savedReportStaysOutOfParentsView relies on.
        server.store().insert("daily_reports", json("student_id", studentId, "class_id",
                Store.num(server.store().student(studentId), "class_id"), "branch_id", 1, "teacher_id", 3, "issubmitted", submitted,
                "picks", picks, "created_date", Store.now(), "updated_date", Store.now(), "submitted_date", Store.now(), "pdf_key", "k"));
    }

    @Test
    public void browseAndViewReport() throws Exception {
        report(1, 1, "Slept well all afternoon");
        TimeLineActivity home = signIn("teacher@playfulminds.test", "teacher123");
        openMenu(home, "Student Report");
        // Opens the first row of the teacher's report list; the single report inserted above is
        // expected there.
        rowAt(shownList(home, R.id.dailyReport), 0).findViewById(R.id.openReport).performClick();
        // The fragment swap and its data load are asynchronous, so the check polls until the
        // detail fragment shows the inserted comment.
        waitFor("the report", () -> shown(home) instanceof DailyReportDetailFragment
                && texts(shown(home).getView()).contains("Slept well all afternoon"));
        List<String> seen = texts(shown(home).getView());
        assertTrue(seen.toString(), seen.contains("Sleep") && seen.contains("Nap"));
        // On the detail screen the add icon starts another activity whose "url" extra points at
        // the report's PDF on the local server.
        home.findViewById(R.id.fragemnt_add_icon).performClick();
        String pdf = shadowOf(home).getNextStartedActivity().getStringExtra("url");
        // The "\A" delimiter makes next() return the whole stream as one token, so the check sees
        // the full page body.
        try (Scanner page = new Scanner(new URL(pdf).openStream(), "UTF-8").useDelimiter("\\A")) {
            assertTrue(pdf, page.next().contains("Slept well all afternoon"));
        }
    }

    @Test
    public void addSaveAndSubmitReport() {
        TimeLineActivity home = signIn("teacher@playfulminds.test", "teacher123");
        openMenu(home, "Student Report");
        home.findViewById(R.id.fragemnt_add_icon).performClick();
        // Each follow step takes the activity the previous tap started: site list, then class
        // list, then student list.
        Activity sites = follow(home);
        tapNames(sites, "Riverside");
        Activity classes = follow(sites);
        tapNames(classes, "Butterflies");
        Activity students = follow(classes);
        tapNames(students, "Mia Parent");
        // The intent the student list would send back is kept and reused to open the report form
        // three times with the same student.
        Intent form = request(students);

        // back leaves a pick unsaved: the form opened again starts from the server's report
        TimeLineActivity left = start(TimeLineActivity.class, form);
        pick(left, "Breakfast", "Ate toast");
        left.onBackPressed();
        // Back on the form finishes the activity without saving the pick.
        assertTrue(left.isFinishing());
        TimeLineActivity first = start(TimeLineActivity.class, form);
        final ExpandableListView fresh = shown(first).getView().findViewById(R.id.dalyCat);
        waitFor("the categories", () -> fresh.getExpandableListAdapter() != null && fresh.getExpandableListAdapter().getGroupCount() > 0);
        // A fresh form built from the same intent must not show the unsaved "Ate toast", proving
        // nothing was kept locally or sent to the server.
        assertFalse(texts(fresh).contains("Ate toast"));
        pick(first, "Breakfast", "Ate porridge");
        first.findViewById(R.id.fragemnt_Done).performClick();
        waitFor("the save", () -> first.isFinishing());
        // Done saves as a draft and finishes with result code 3.
        assertEquals(3, shadowOf(first).getResultCode());

        TimeLineActivity again = start(TimeLineActivity.class, form);
        final ExpandableListView cats = shown(again).getView().findViewById(R.id.dalyCat);
        // Reopening the form loads the saved pick from the server, so "Ate porridge" survives the
        // round trip.
        waitFor("the saved picks", () -> texts(cats).contains("Ate porridge"));
        // Submit marks the report as submitted, which is what lets the parent see it below.
        again.findViewById(R.id.fragemnt_Submit).performClick();
        waitFor("the submit", () -> again.isFinishing());

        TimeLineActivity parent = signIn("parent@playfulminds.test", "parent123");
        // The parent's timeline shows the submitted report as its first card, whose view button
        // opens the detail.
        RecyclerView cards = shownList(parent, R.id.recyler);
        rowAt(cards, 0).findViewById(R.id.view_button).performClick();
        waitFor("the submitted report", () -> shown(parent) instanceof DailyReportDetailFragment
                && texts(shown(parent).getView()).contains("Ate porridge"));
    }

    @Test
    public void savedReportStaysOutOfParentsView() {
        // Student 1's report is submitted (1) and student 2's is only saved (0); the parent list
        // must show the first child and hide the second.
        report(1, 1, "Slept a little");
        report(2, 0, "Draft words");
        TimeLineActivity parent = signIn("parent@playfulminds.test", "parent123");
        openMenu(parent, "Student Report");
        List<String> seen = texts(shownList(parent, R.id.dailyReport));
        assertTrue(seen.toString(), seen.contains("Mia Parent"));
        assertFalse(seen.toString(), seen.contains("Leo Parent"));
    }

    @Test
    public void classAttendanceOverview() {
        // One record of type 3 for student 3 today; the overview below is expected to count it as
        // the single absence and list that student.
        mark(3, 3, today(), "Fever");
        Activity overview = overview(signIn("teacher@playfulminds.test", "teacher123"));
        TextView absent = overview.findViewById(R.id.absent);
        assertEquals("2", text(overview, R.id.totalStudent));
        assertEquals("1", absent.getText().toString());
        // The absent count is drawn in opaque red, ARGB 0xFFF44336.
        assertEquals(0xFFF44336, absent.getCurrentTextColor());
        assertTrue(texts(overview.findViewById(R.id.recyler)).contains("Noah Brown"));
    }

    @Test
    public void markAndEditTodaysAttendance() {
        Activity overview = overview(signIn("teacher@playfulminds.test", "teacher123"));
        TextView dropIn = overview.findViewById(R.id.dropIn);
        // The drop-in count before marking is read so the test can expect exactly one more after
        // the save.
        int before = Integer.parseInt(dropIn.getText().toString());
        tapNames(overview, "Mia Parent");
        TimeLineActivity day = (TimeLineActivity) follow(overview);
        waitFor("the calendar", () -> shown(day) instanceof ShowAttendanceFragment && calendar(day).getAdapter() != null);
        day.findViewById(R.id.fragemnt_add_icon).performClick();
        waitFor("the marking screen", () -> shown(day) instanceof MarkStudentAttendanceFragment
                && shown(day).getView().findViewById(R.id.entrylayout).getVisibility() == View.VISIBLE);
        View form = shown(day).getView();
        // hc selects the arrival entry on the marking screen before the comment is typed.
        form.findViewById(R.id.hc).performClick();
        ((EditText) form.findViewById(R.id.comments)).setText("Came happily");
        day.findViewById(R.id.fragemnt_Submit).performClick();
        waitFor("the save", day::isFinishing);
        // Resuming the overview makes it reload its counts; without this call the drop-in number
        // would not change.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(overview);
        waitFor("the new count", () -> dropIn.getText().toString().equals(String.valueOf(before + 1)));

        tapNames(overview, "Mia Parent");
        TimeLineActivity again = (TimeLineActivity) follow(overview);
        waitFor("today's record", () -> shown(again) instanceof ShowAttendanceFragment
                && texts(shown(again).getView()).contains("Came happily"));
        // For a today of 2030-05-02, substring(8) is "02", so the cell tagged "02-..." must show
        // its event marker.
        assertEquals(View.VISIBLE, cell(again, today().substring(8) + "-").findViewById(R.id.num_events_per_day).getVisibility());
        again.findViewById(R.id.fragemnt_add_icon).performClick();
        waitFor("the pick-up entry", () -> again.findViewById(R.id.fragemnt_Done).getVisibility() == View.VISIBLE);
        View edit = shown(again).getView();
        // A day that already has an arrival opens on the pick-up entry, with the arrival button
        // hidden.
        assertTrue(edit.findViewById(R.id.pickup).isShown() && !edit.findViewById(R.id.hc).isShown());
        again.findViewById(R.id.fragemnt_Done).performClick();
        // Done here switches the form back to the arrival entry instead of finishing, so the
        // arrival can be edited.
        assertTrue(edit.findViewById(R.id.hc).isShown() && !edit.findViewById(R.id.pickup).isShown());
        edit.findViewById(R.id.hc).performClick();
        ((EditText) edit.findViewById(R.id.comments)).setText("Came late");
        again.findViewById(R.id.fragemnt_Submit).performClick();
        waitFor("the edit", again::isFinishing);
        List<String> comments = new ArrayList<>();
        // Gathers every store row for student 1 dated today; the list must hold only "Came late",
        // so the edit replaced the earlier record rather than adding another.
        for (JsonObject rec : server.store().rows("attendance")) {
            if (Store.num(rec, "student_id") == 1 && today().equals(Store.str(rec, "date"))) {
                comments.add(Store.str(rec, "comment"));
            }
        }
        assertEquals(Collections.singletonList("Came late"), comments);
    }

    @Test
    public void parentViewsChildsAttendance() {
        mark(2, 1, today(), "Leo arrived");
        TimeLineActivity parent = signIn("parent@playfulminds.test", "parent123");
        openMenu(parent, "Student Attendance");
        RecyclerView children = shownList(parent, R.id.studentList);
        tapItem(children, waitForRow(children, "Leo Parent"));
        waitFor("Leo's calendar", () -> shown(parent) instanceof ShowAttendanceFragment
                && texts(shown(parent).getView()).contains("Leo arrived"));
        // Parents can only view attendance, so the add icon stays hidden for them.
        assertEquals(View.GONE, parent.findViewById(R.id.fragemnt_add_icon).getVisibility());
    }

    @Test
    public void viewOneDay() {
        // substring(0, 8) keeps "yyyy-MM-", so the record falls on the first day of the current
        // month.
        String first = today().substring(0, 8) + "01";
        mark(2, 3, first, "Had a cold");
        TimeLineActivity parent = signIn("parent@playfulminds.test", "parent123");
        openMenu(parent, "Student Attendance");
        RecyclerView children = shownList(parent, R.id.studentList);
        tapItem(children, waitForRow(children, "Leo Parent"));
        waitFor("Leo's calendar", () -> shown(parent) instanceof ShowAttendanceFragment && calendar(parent).getAdapter() != null);
        // Tapping the day cell opens that day's detail fragment.
        cell(parent, "01-").findViewById(R.id.calendar_day_gridcell).performClick();
        waitFor("the day", () -> shown(parent) instanceof AttendanceDetailFragment
                && texts(shown(parent).getView()).contains("Had a cold"));
    }

    private static String today() {
        // Locale.US keeps ASCII digits so the string matches the dates stored by mark and the
        // calendar tags.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** A record of attendance type typeId for the student on the date, in the server's store. */
    private static void mark(int studentId, int typeId, String date, String comment) {
        // created_date puts the record at nine in the morning of its own date.
        server.store().insert("attendance", json("student_id", studentId, "class_id",
                Store.num(server.store().student(studentId), "class_id"), "branch_id", 1, "type_id", typeId, "comment", comment,
                "date", date, "marked_by", 3, "created_date", date + " 09:00:00"));
    }

    /** More -> Student Attendance -> Riverside -> Butterflies: the class overview, loaded. */
    static Activity overview(TimeLineActivity home) {
        openMenu(home, "Student Attendance");
        Activity sites = follow(home);
        tapNames(sites, "Riverside");
        Activity classes = follow(sites);
        tapNames(classes, "Butterflies");
        Activity overview = follow(classes);
        // The total-student text stays empty until the class data arrives, so a non-empty value
        // means the overview has loaded.
        waitFor("the overview", () -> !text(overview, R.id.totalStudent).isEmpty());
        return overview;
    }

    private static GridView calendar(FragmentActivity a) {
        // Reads the calendar grid from whichever fragment is shown now, so callers first wait for
        // the attendance fragment.
        return shown(a).getView().findViewById(R.id.calendar);
    }

    /** The calendar cell of this month whose day starts its tag ("05-"). */
    private static View cell(FragmentActivity a, String day) {
        GridView grid = calendar(a);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each cell is built afresh from the adapter with no recycled view, so the loop works
            // even for cells not laid out on screen.
            View cell = grid.getAdapter().getView(i, null, grid);
            String tag = (String) cell.findViewById(R.id.calendar_day_gridcell).getTag();
            // The trailing dash in the prefix anchors it to the day part of the tag; a cell whose
            // tag is null would fail here with a NullPointerException.
            if (tag.startsWith(day)) {
                return cell;
            }
        }
        // Reached when no cell of the shown month starts with the prefix.
        throw new AssertionError("no day " + day);
    }

    /** On the report form: opens the first category (Food), taps the leaf and saves the comment. */
    private static void pick(TimeLineActivity form, String leaf, String comment) {
        final ExpandableListView cats = shown(form).getView().findViewById(R.id.dalyCat);
        // The expandable list fills after a fetch, so clicking waits until at least one group
        // exists.
        waitFor("the categories", () -> cats.getExpandableListAdapter() != null && cats.getExpandableListAdapter().getGroupCount() > 0);
        // Group 0 is turned into its flat list position so performItemClick taps the first
        // category row itself.
        cats.performItemClick(null, cats.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(0)), 0);
        waitFor("the sub-categories", () -> shown(form) instanceof DailyReportFoodCategory
                && ((RecyclerView) shown(form).getView().findViewById(R.id.food_categoryList)).getAdapter() != null);
        RecyclerView subs = shown(form).getView().findViewById(R.id.food_categoryList);
        tapItem(subs, waitForRow(subs, leaf));
        // Tapping the leaf opens a comment dialog; the most recent dialog is taken to be that one.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_text)).setText(comment);
        d.findViewById(R.id.btnSave).performClick();
        // Saving returns to the report form; waiting for it lets the next pick or button tap run
        // on the form.
        waitFor("the form again", () -> shown(form) instanceof AddDailyReportFragment);
    }
}
