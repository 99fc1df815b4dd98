/*
 * Robolectric tests of the events calendar and the consent-form flows. Each test writes rows
 * straight into the test server's store, signs in as a role and then drives the screens by clicks,
 * dialogs and list rows. Consent forms belong to site 1 and get one consent_students row per
 * student, starting at status 0, which the list shows as Pending; status 1 shows Approved and
 * status 2 shows Rejected. The tests read those rows back through answer to check what a response
 * wrote. The main looper is idled after clicks that open dialogs, so that each dialog exists
 * before the next step looks for it.
 */
package com.torrovo.playfulminds.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.torrovo.playfulminds.myapplication.AnnouncementTest.pickClasses;
import static com.torrovo.playfulminds.myapplication.AnnouncementTest.pickStudents;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torrovo.playfulminds.myapplication.Project.Activity.TimeLineActivity;
import com.torrovo.playfulminds.myapplication.Project.Fragment.AddConcentFormFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.ConcentDetailFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.ConcentFormViewResponseDetailFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.ConcentFormViewResponseFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.SignaturePadFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import schoolserver.Store;

/** Events and consent forms. */
public class EventConsentTest extends AppTestBase {

    /**
     * Computed once, when the class loads, as yyyy-MM-dd with a US locale. Events are dated on it
     * so that they fall in the month and day cell the calendar opens on. The picker fields and the
     * event detail are checked against it as well.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    /** The events list row with the title, once the month's events have arrived. */
    private static View eventRow(Fragment calendar, String title) {
        ListView list = calendar.getView().findViewById(R.id.event_list);
        // A one-element array lets the polling lambda hand a view back. The loop returns as soon
        // as a row matches, so after the wait this slot holds the matching row, not just the last
        // one built.
        View[] row = new View[1];
        waitFor("the event " + title, () -> {
            // The adapter null check makes polls that run before the month's events arrive return
            // false instead of throwing.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                // Builds a fresh row with no recycled view. The returned view is therefore a copy
                // made by the adapter, not a child laid out inside the ListView.
                row[0] = list.getAdapter().getView(i, null, list);
                if (texts(row[0]).contains(title)) {
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    /** Picks today in the date picker the field opens, then the time. */
    private static void pickDateTime(View field, int hour, int minute) {
        // Expects the click to open a DatePickerDialog; the idle lets it show so that
        // getLatestDialog finds it.
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the date opens the time picker, which becomes the latest dialog once the
        // looper has idled.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A consent form of site 1 asked of the students, written into the server's store; its id. */
    private static int consentForm(String title, int... students) {
        // insert returns the stored row, and its generated id is read back from it. created_by 3
        // and branch_id 1 tie the form to that user and site.
        int id = Store.num(server.store().insert("consent_forms", json("title", title, "description", "About " + title,
                "branch_id", 1, "created_by", 3, "created_date", Store.now())), "id");
        // Each student id gets its own unanswered row (status 0). A form built with no ids has no
        // recipients.
        for (int sid : students) {
            server.store().insert("consent_students", json("consent_form_id", id, "student_id", sid, "status", 0));
        }
        return id;
    }

    private static JsonObject answer(int formId, int studentId) {
        // Matches on both the form id and the student id. staffViewResponsesAndTheSignature edits
        // the returned object in place, and the screens then show those edits.
        return find("consent_students", "consent_form_id", formId, "student_id", studentId);
    }

    /** The shown consent-form list (or response list), once its row shows the text. */
    private static RecyclerView rows(TimeLineActivity home, int row, String text) {
        // Keeps polling until the fragment currently shown has a view, its list has a laid-out
        // view at that position, and that view's texts include the text. Either lookup can be null
        // while a fragment transaction is still pending.
        waitFor("a row with " + text, () -> {
            View v = shown(home).getView();
            RecyclerView list = v == null ? null : v.findViewById(R.id.homeWorkRecyler);
            // findViewByPosition only returns rows that have been laid out, so a row that is off
            // screen keeps the wait going.
            View r = list == null ? null : list.getLayoutManager().findViewByPosition(row);
            return r != null && texts(r).contains(text);
        });
        // The list is looked up again from the fragment shown after the wait, which is the one the
        // condition just passed on.
        return shown(home).getView().findViewById(R.id.homeWorkRecyler);
    }

    /** Opens the row's detail, then Approve or Reject and Yes: the signature pad. */
    private static View pad(TimeLineActivity home, int row, String title, int button) {
        // The sequence is: the row opens ConcentDetailFragment, the Approve or Reject button asks
        // for confirmation, and confirm answers Yes, which brings up SignaturePadFragment.
        rows(home, row, title).getLayoutManager().findViewByPosition(row).performClick();
        assertTrue(shown(home) instanceof ConcentDetailFragment);
        shown(home).getView().findViewById(button).performClick();
        confirm();
        assertTrue(shown(home) instanceof SignaturePadFragment);
        View pad = shown(home).getView();
        // The drawing view is the first child of the signature_pad frame, so the touches go to it
        // rather than to the frame.
        View sign = ((FrameLayout) pad.findViewById(R.id.signature_pad)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // A single stroke: down at (10,10), a move to (60,40) 10 ms later, and up at (80,30) at 20
        // ms. All three share one down time, so they form one gesture. Without it the pad holds no
        // drawing when Done is pressed.
        sign.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sign.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        sign.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 80, 30, 0));
        // The pad's view is returned so that callers can fill reject_reason on it before pressing
        // Done.
        return pad;
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void eventsCalendarAndDetail() {
        // One event today from 10:00 to 15:00 for class 1 on site 1, with an image. It should fill
        // today's calendar cell and the event list.
        server.store().insert("events", json("title", "Music show", "description", "About Music show", "venue", "Main hall",
                "start_date_time", TODAY + " 10:00:00", "end_date_time", TODAY + " 15:00:00", "branch_id", 1, "class_ids", new int[] {1},
                "photo", server.fileUrl("avatar.png"), "file_type", "image", "created_by", 2, "created_date", Store.now()));
        TimeLineActivity home = signIn("parent@playfulminds.test", "parent123");
        Fragment calendar = openMenu(home, "Events");
        View row = eventRow(calendar, "Music show");
        // The month header is expected in MMMM yyyy form for the current month, e.g. a full month
        // name followed by the year.
        assertEquals(new SimpleDateFormat("MMMM yyyy", Locale.US).format(new Date()), text(calendar.getView(), R.id.currentMonth));
        GridView grid = calendar.getView().findViewById(R.id.calendar);
        Adapter days = grid.getAdapter();
        int today = 0;
        // The day adapter's items are yyyy-MM-dd strings. The loop walks them until it reaches
        // today's cell.
        while (!TODAY.equals(days.getItem(today))) {
            today++;
        }
        // num_events_per_day on today's cell is expected to be visible because the seeded event
        // falls on that day.
        assertEquals(View.VISIBLE, days.getView(today, null, grid).findViewById(R.id.num_events_per_day).getVisibility());
        row.performClick();
        Activity detail = follow(home);
        // The detail shows its progress bar while the photo is checked. Texts are read only after
        // the bar is gone.
        waitFor("the image check", () -> detail.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        List<String> seen = texts(detail.getWindow().getDecorView());
        // Reorders TODAY from yyyy-MM-dd into dd/MM/yyyy: characters 8 onward give the day, 5 to 7
        // the month and 0 to 4 the year. The times are expected in 12-hour form, so 10:00:00 shows
        // as 10:00 AM and 15:00:00 as 03:00 PM.
        String day = TODAY.substring(8) + "/" + TODAY.substring(5, 7) + "/" + TODAY.substring(0, 4);
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("Music show", "About Music show", "Main hall", "Riverside",
                "Butterflies", day + " 10:00 AM", day + " 03:00 PM")));
        // The event's image view must be visible, since file_type is image.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.image).getVisibility());
    }

    @Test
    public void createEventShowsInCalendarAndTimeline() throws Exception {
        TimeLineActivity home = signIn("siteadmin@playfulminds.test", "site123");
        Fragment calendar = openMenu(home, "Events");
        // For a site admin on the events screen, the add icon opens the new-event form as a dialog
        // rather than as a fragment.
        home.findViewById(R.id.fragemnt_add_icon).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.et_title)).setText("Parents evening");
        ((TextView) form.findViewById(R.id.et_description)).setText("Meet the teachers");
        ((TextView) form.findViewById(R.id.et_venue)).setText("Room 4");
        // The start is set to 17:00 and the end to 19:30, both on today through pickDateTime.
        pickDateTime(form.findViewById(R.id.start_date_time), 17, 0);
        pickDateTime(form.findViewById(R.id.end_date_time), 19, 30);
        pickClasses(home, form.findViewById(R.id.select_class), "Butterflies");
        // In the dialog's text order, positions 3 to 5 come after title, description and venue.
        // They hold the start, the end and the class. The pickers write yyyy-MM-dd HH:mm:ss, so
        // 19:30 shows as 19:30:00.
        assertEquals("[" + TODAY + " 17:00:00, " + TODAY + " 19:30:00, Butterflies]",
                texts(form.getWindow().getDecorView()).subList(3, 6).toString());
        form.findViewById(R.id.event_save).performClick();
        waitFor("the answer", () -> said("Event added successfully"));
        // The calendar fragment taken before the dialog opened must list the new event, so saving
        // has to refresh that fragment's list.
        eventRow(calendar, "Parents evening");
        TimeLineActivity parent = signIn("parent2@playfulminds.test", "parent123");
        // A parent then signs in, and the saved event has to show as a timeline card for them.
        waitFor("the timeline card", () -> texts(parent.findViewById(R.id.container)).contains("Parents evening"));
    }

    @Test
    public void browseAndViewConsentForm() {
        // A form asked of student 1 only. Its row must read Pending until a response is stored.
        consentForm("Swimming lessons", 1);
        TimeLineActivity home = signIn("parent@playfulminds.test", "parent123");
        openMenu(home, "Consent Form");
        View row = rows(home, 0, "Swimming lessons").getLayoutManager().findViewByPosition(0);
        assertTrue(texts(row).contains("Pending"));
        row.performClick();
        View detail = shown(home).getView();
        assertTrue(texts(detail).toString(), texts(detail).containsAll(Arrays.asList("About Swimming lessons", "Riverside",
                "Pending", "Approve", "Reject")));
        // On the parent's detail, both the student counts and the reject-reason link are hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.student_count_view).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.view_reject_reason).getVisibility());
    }

    /** Leaving a detail before its picture's check answers, and a detail that the system restores after the process was killed. */
    @Test
    public void consentDetailLeftEarlyOrRestored() throws Exception {
        // The stored row is changed in place before signing in, so the detail opens with an image
        // whose check is still outstanding.
        JsonObject form = server.store().row("consent_forms", consentForm("Swimming lessons", 1));
        form.addProperty("photo", server.fileUrl("avatar.png"));
        form.addProperty("file_type", "image");
        TimeLineActivity home = signIn("parent@playfulminds.test", "parent123");
        openMenu(home, "Consent Form");
        rows(home, 0, "Swimming lessons").getLayoutManager().findViewByPosition(0).performClick();
        // Running the pending transactions attaches the detail before Back is pressed, so the
        // detail is left while its image check has not answered.
        home.getSupportFragmentManager().executePendingTransactions();
        home.findViewById(R.id.img_back).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        rows(home, 0, "Swimming lessons");
        // Advancing the looper by one second lets the late answer arrive after the detail has
        // left. The test only needs no exception to be thrown here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        rows(home, 0, "Swimming lessons").getLayoutManager().findViewByPosition(0).performClick();
        assertTrue(shown(home) instanceof ConcentDetailFragment);
        // mHomeworkList1 is a static field, which is why set is called with a null instance.
        // Clearing it mimics a process restart, in which statics start empty, before restore
        // recreates the detail.
        Field shared = ConcentDetailFragment.class.getDeclaredField("mHomeworkList1");
        shared.setAccessible(true);
        shared.set(null, null);
        restore(home);
    }

    @Test
    public void createConsentFormReachesTheStudentsParents() throws Exception {
        TimeLineActivity home = signIn("teacher@playfulminds.test", "teacher123");
        openMenu(home, "Consent Form");
        home.findViewById(R.id.fragemnt_add_icon).performClick();
        // On the consent screen the teacher's add icon shows AddConcentFormFragment in place
        // rather than as a dialog.
        Fragment form = shown(home);
        assertTrue(form instanceof AddConcentFormFragment);
        View v = form.getView();
        ((TextView) v.findViewById(R.id.et_title)).setText("Nature walk");
        ((TextView) v.findViewById(R.id.et_description)).setText("About Nature walk");
        pickClasses(home, v.findViewById(R.id.select_class), "Butterflies");
        // Two students are chosen after the class, so the form reaches only those two.
        pickStudents(home, v.findViewById(R.id.select_students), "Mia Parent", "Noah Brown");
        home.findViewById(R.id.fragemnt_Done).performClick();
        waitFor("the answer", () -> said("Consent form added successfully"));
        rows(home, 0, "Nature walk");
        // The notification record that the server keeps under the form's title must hold the value
        // 45.
        assertEquals("45", notified("Nature walk"));
    }

    @Test
    public void parentAcceptsAndRejectsWithASignature() {
        // A form for students 1, 2 and 3. The parent's list shows two rows: row 0 is answered for
        // student 1 and row 1 for student 2, while student 3 stays unanswered.
        int id = consentForm("Farm visit", 1, 2, 3);
        TimeLineActivity home = signIn("parent@playfulminds.test", "parent123");
        openMenu(home, "Consent Form");
        // The first Approve: pad has already drawn a stroke, so Done can send a signature.
        pad(home, 0, "Farm visit", R.id.approve);
        home.findViewById(R.id.fragemnt_Done).performClick();
        waitFor("the acceptance", () -> said("Consent form accepted"));
        rows(home, 0, "Approved");
        // The store's row for student 1 must now carry a non-empty signature.
        assertTrue(!Store.str(answer(id, 1), "signature").isEmpty());
        // The returned pad view is kept so that the reject reason can be typed into it after the
        // first Done fails.
        View pad = pad(home, 1, "Farm visit", R.id.reject);
        home.findViewById(R.id.fragemnt_Done).performClick();
        // A rejection without a reason is stopped on the device by a toast, and nothing reaches
        // the store: student 2 stays at status 0.
        assertEquals("Enter reason for rejection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Store.num(answer(id, 2), "status"));
        ((TextView) pad.findViewById(R.id.reject_reason)).setText("Leo is unwell");
        home.findViewById(R.id.fragemnt_Done).performClick();
        waitFor("the rejection", () -> said("Consent form rejected"));
        rows(home, 1, "Rejected").getLayoutManager().findViewByPosition(1).performClick();
        // On a rejected form, the parent's reject-reason link shows the typed reason.
        shown(home).getView().findViewById(R.id.view_reject_reason).performClick();
        assertTrue(said("Leo is unwell"));
        TimeLineActivity staff = signIn("teacher@playfulminds.test", "teacher123");
        openMenu(staff, "Consent Form");
        rows(staff, 0, "Farm visit").getLayoutManager().findViewByPosition(0).performClick();
        View detail = shown(staff).getView();
        // Counts are read in the order total, accepted, rejected and no action. Of 3 students, 1
        // approved, 1 rejected and 1 unanswered give "3 1 1 1".
        assertEquals("3 1 1 1", text(detail, R.id.total_students) + " " + text(detail, R.id.Accepted) + " "
                + text(detail, R.id.Rejected) + " " + text(detail, R.id.no_action));
    }

    @Test
    public void staffViewResponsesAndTheSignature() {
        int id = consentForm("Photo day", 1, 3);
        // Student 1 is marked approved (status 1). Student 3 is marked rejected (status 2) with a
        // reason, a signature file and a response time.
        answer(id, 1).addProperty("status", 1);
        JsonObject noah = answer(id, 3);
        noah.addProperty("status", 2);
        noah.addProperty("reject_reason", "No photos please");
        noah.addProperty("signature", server.fileUrl("avatar.png"));
        noah.addProperty("responded_date", Store.now());
        TimeLineActivity home = signIn("teacher@playfulminds.test", "teacher123");
        openMenu(home, "Consent Form");
        View form = rows(home, 0, "Photo day").getLayoutManager().findViewByPosition(0);
        // With both students answered, the teacher's row must not say Pending.
        assertTrue(texts(form).toString(), !texts(form).contains("Pending"));
        form.performClick();
        View detail = shown(home).getView();
        // For staff, the same reject-reason view is labelled View Response and opens the response
        // list instead of a reason.
        assertEquals("View Response", text(detail, R.id.view_reject_reason));
        detail.findViewById(R.id.view_reject_reason).performClick();
        assertTrue(shown(home) instanceof ConcentFormViewResponseFragment);
        // Response rows follow the form's students: row 0 is the approved student 1 and row 1 is
        // the rejected student 3.
        assertTrue(texts(rows(home, 0, "Mia Parent").getLayoutManager().findViewByPosition(0)).contains("Approved"));
        View row = rows(home, 1, "Noah Brown").getLayoutManager().findViewByPosition(1);
        assertTrue(texts(row).contains("Rejected"));
        row.performClick();
        // The wait holds until the response detail is shown, its signature image is visible and
        // its progress bar has gone.
        waitFor("the response", () -> shown(home) instanceof ConcentFormViewResponseDetailFragment
                && shown(home).getView().findViewById(R.id.multi_image_view).getVisibility() == View.VISIBLE
                && shown(home).getView().findViewById(R.id.progressbar).getVisibility() == View.GONE);
        assertTrue(texts(shown(home).getView()).containsAll(Arrays.asList("Noah Brown", "Rejected")));
        shown(home).getView().findViewById(R.id.view_reject_reason).performClick();
        assertTrue(said("No photos please"));
    }
}
