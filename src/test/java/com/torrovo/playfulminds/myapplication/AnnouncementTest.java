/*
 * Runs announcement flows end to end against the test server. Helpers write rows straight into the
 * server's store, sign users in, open screens and walk the pickers that the forms start. Each
 * picker's result is delivered back by hand through the Robolectric shadows. The tests then
 * compare on-screen texts and visibilities with the store's rows, covering parent viewing, teacher
 * creation with classes, students and a PDF, parent replies, staff counts and reply lists, and
 * staff announcements.
 */
package com.torrovo.playfulminds.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.torrovo.playfulminds.myapplication.Project.Activity.AnnoncemetDetailActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.TimeLineActivity;
import com.torrovo.playfulminds.myapplication.Project.Fragment.AddAnnouncement_Fragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.AnnouncementListFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.AnnouncementReplyListFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.AnnouncementViewReplyDetailFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.GeneralNotificationFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import schoolserver.Store;

/** Announcements and staff announcements. */
public class AnnouncementTest extends AppTestBase {

    /** An announcement of site 1 reaching the students, written into the server's store; its id. */
    private static int announcement(String title, String photo, String fileType, int... students) {
        // The announcement row is inserted first to get its id, which the link rows below need.
        Store st = server.store();
        JsonArray classes = new JsonArray();
        int id = Store.num(st.insert("announcements", json("title", title, "description", "About " + title, "photo", photo,
                "file_type", fileType, "branch_id", 1, "class_ids", classes, "created_by", 3, "created_date", Store.now())), "id");
        // One announcement_students row per student id, and that student's class_id is appended to
        // classes; two students in one class add the same class id twice.
        for (int sid : students) {
            st.insert("announcement_students", json("announcement_id", id, "student_id", sid));
            classes.add(Store.num(st.student(sid), "class_id"));
        }
        return id;
    }

    /** Opens the announcement list (unless shown) and the newest announcement's detail. */
    private static AnnoncemetDetailActivity openNewest(TimeLineActivity home, String title) {
        // Reuses the announcement list when it is already on top, and opens it from the menu
        // otherwise.
        Fragment list = shown(home) instanceof AnnouncementListFragment ? shown(home) : openMenu(home, "Announcement");
        RecyclerView rows = list.getView().findViewById(R.id.recyler);
        // Waits until the first row shows the title, so the test depends on the newest
        // announcement being listed at position 0.
        waitFor("the announcements", () -> rows.getAdapter().getItemCount() > 0
                && texts(rows.getLayoutManager().findViewByPosition(0)).contains(title));
        tapItem(rows, 0);
        AnnoncemetDetailActivity detail = (AnnoncemetDetailActivity) follow(home);
        // The detail screen counts as loaded once its main layout shows the description, which
        // announcement() writes as "About " plus the title.
        waitFor("the announcement", () -> texts(detail.findViewById(R.id.main_layout)).contains("About " + title));
        return detail;
    }

    /**
     * Taps Reply, follows the activity that opens, types the text and submits, then waits until
     * that activity finishes, which marks the reply as sent.
     */
    private static void reply(AnnoncemetDetailActivity detail, String text) {
        detail.findViewById(R.id.reply).performClick();
        Activity reply = follow(detail);
        type(reply, R.id.comment, text);
        reply.findViewById(R.id.submit).performClick();
        waitFor("the reply to be sent", reply::isFinishing);
    }

    /** Starts the activity that the given one started for a result. */
    private static Activity picker(Activity from) throws Exception {
        // Takes the intent the given activity started for a result, resolves its component class
        // and starts that class with the same intent.
        Intent next = request(from);
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Site Riverside and the classes, picked through SiteActivity and SelectClassActivity as the form starts them. */
    static void pickClasses(Activity home, View selectClass, String... classes) throws Exception {
        // The site picker is opened from the form, the class picker from the site picker, and they
        // are unwound innermost first, so the chosen classes reach the form through the site
        // picker.
        selectClass.performClick();
        Activity site = picker(home);
        tapNames(site, "Riverside");
        Activity klass = picker(site);
        tapNames(klass, classes);
        klass.findViewById(R.id.class_Done).performClick();
        back(site, klass);
        back(home, site);
    }

    /**
     * A single picker: tap the given names, press Done, then return its result to the calling
     * activity.
     */
    static void pickStudents(Activity home, View selectStudents, String... students) throws Exception {
        selectStudents.performClick();
        Activity list = picker(home);
        tapNames(list, students);
        list.findViewById(R.id.student_Done).performClick();
        back(home, list);
    }

    /** A small file handed back to the document pick that the view starts. */
    private static void attach(Activity home, View attach, String name, byte[] data) throws Exception {
        // Checks that attaching starts a GET_CONTENT request, then answers it with RESULT_OK and a
        // file URI to a file made from the given bytes.
        attach.performClick();
        Intent request = request(home);
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(name, data))));
    }

    @Test
    public void browseAndViewAnnouncement() {
        int id = announcement("Sports day", server.fileUrl("avatar.png"), "image", 1);
        TimeLineActivity home = signIn("parent@playfulminds.test", "parent123");
        AnnoncemetDetailActivity detail = openNewest(home, "Sports day");
        waitFor("the image check", () -> detail.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        List<String> seen = texts(detail.getWindow().getDecorView());
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("Sports day", "Riverside", "Butterflies", "Reply")));
        assertTrue(text(detail, R.id.date_).matches("\\d\\d \\w{3} \\d{4} .*"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.image).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.pdf).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.announcement_count_view).getVisibility());
        assertTrue(!Store.str(find("announcement_students", "announcement_id", id, "student_id", 1), "viewed_date").isEmpty());
    }

    @Test
    public void createAnnouncementReachesTheChosenStudentsParents() throws Exception {
        TimeLineActivity home = signIn("teacher@playfulminds.test", "teacher123");
        openMenu(home, "Announcement");
        home.findViewById(R.id.fragemnt_add_icon).performClick();
        Fragment form = shown(home);
        assertTrue(form instanceof AddAnnouncement_Fragment);
        View v = form.getView();
        ((TextView) v.findViewById(R.id.et_title)).setText("Picnic");
        ((TextView) v.findViewById(R.id.et_description)).setText("About Picnic");
        pickClasses(home, v.findViewById(R.id.select_class), "Butterflies");
        pickStudents(home, v.findViewById(R.id.select_students), "Mia Parent");
        attach(home, v.findViewById(R.id.attach_file), "plan.pdf", "%PDF-1.4\n%%EOF\n".getBytes());
        // Texts 2 to 4 of the form must be the chosen class, the chosen student and the attached
        // file name, in that order.
        assertEquals("[Butterflies, Mia Parent, plan.pdf]", texts(v).subList(2, 5).toString());
        home.findViewById(R.id.fragemnt_Done).performClick();
        waitFor("the answer", () -> said("Announcement added successfully"));
        assertEquals("4", notified("Picnic"));
        TimeLineActivity parent = signIn("parent@playfulminds.test", "parent123");
        waitFor("the timeline card", () -> texts(parent.findViewById(R.id.container)).contains("Picnic"));
        AnnoncemetDetailActivity detail = openNewest(parent, "Picnic");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pdf).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.image).getVisibility());
    }

    @Test
    public void parentRepliesAndReadsTheReply() {
        // An empty photo and file type give a text-only announcement. The reply lands in
        // reply_message, and reopening turns the button into "View Reply", which shows the reply
        // text in a dialog.
        int id = announcement("Book week", "", "", 1);
        TimeLineActivity home = signIn("parent@playfulminds.test", "parent123");
        reply(openNewest(home, "Book week"), "We will bring two books");
        assertEquals("We will bring two books", Store.str(find("announcement_students", "announcement_id", id, "student_id", 1), "reply_message"));
        AnnoncemetDetailActivity again = openNewest(home, "Book week");
        assertEquals("View Reply", text(again, R.id.reply));
        again.findViewById(R.id.reply).performClick();
        assertTrue(dialogText(), said("We will bring two books"));
    }

    @Test
    public void staffSeeWhoViewedRepliedOrTookNoAction() {
        announcement("Zoo trip", "", "", 1, 3, 4);
        openNewest(signIn("parent@playfulminds.test", "parent123"), "Zoo trip");
        reply(openNewest(signIn("parent2@playfulminds.test", "parent123"), "Zoo trip"), "Noah can come");
        AnnoncemetDetailActivity detail = openNewest(signIn("teacher@playfulminds.test", "teacher123"), "Zoo trip");
        assertEquals("3 2 1 1", text(detail, R.id.total_students) + " " + text(detail, R.id.viewd) + " "
                + text(detail, R.id.replied) + " " + text(detail, R.id.no_action));
        detail.findViewById(R.id.reply).performClick();
        TimeLineActivity replies = (TimeLineActivity) follow(detail);
        // The replied list must hold exactly one row; opening it shows the reply detail with the
        // reply text.
        RecyclerView rows = shown(replies).getView().findViewById(R.id.dailyReport);
        waitFor("who replied", () -> rows.getAdapter().getItemCount() == 1);
        View row = rows.getLayoutManager().findViewByPosition(0);
        assertTrue(texts(row).toString(), texts(row).contains("Noah Brown"));
        row.findViewById(R.id.openReport).performClick();
        waitFor("the reply", () -> shown(replies) instanceof AnnouncementViewReplyDetailFragment
                && texts(shown(replies).getView()).contains("Noah can come"));
        assertTrue(texts(shown(replies).getView()).contains("Nina Brown"));
        // The no-action list opens in AnnouncementReplyListFragment and holds one row for the
        // student whose parent did nothing.
        detail.findViewById(R.id.no_action).performClick();
        TimeLineActivity none = (TimeLineActivity) follow(detail);
        assertTrue(shown(none) instanceof AnnouncementReplyListFragment);
        RecyclerView idle = shown(none).getView().findViewById(R.id.dailyReport);
        waitFor("who took no action", () -> idle.getAdapter().getItemCount() == 1
                && texts(idle.getLayoutManager().findViewByPosition(0)).contains("Zoe King"));
    }

    @Test
    public void staffAnnouncementListAndDetail() {
        // A staff notification with an empty site_ids array is inserted directly; the detail is
        // expected to show "All sites".
        int id = Store.num(server.store().insert("staff_notifications", json("title", "Inspection visit", "description",
                "About Inspection visit", "photo", "avatar.png", "site_ids", new JsonArray(), "create_date", Store.now())), "id");
        TimeLineActivity home = signIn("teacher@playfulminds.test", "teacher123");
        RecyclerView rows = openMenu(home, "Staff Announcement").getView().findViewById(R.id.recyler);
        waitFor("the staff announcements", () -> rows.getAdapter().getItemCount() > 0
                && texts(rows.getLayoutManager().findViewByPosition(0)).contains("Inspection visit"));
        tapItem(rows, 0);
        waitFor("the staff announcement", () -> shown(home) instanceof GeneralNotificationFragment
                && shown(home).getView().findViewById(R.id.progressbar).getVisibility() == View.GONE);
        View v = shown(home).getView();
        assertTrue(texts(v).toString(), texts(v).containsAll(Arrays.asList("Inspection visit", "About Inspection visit", "All sites")));
        assertEquals(View.VISIBLE, v.findViewById(R.id.image).getVisibility());
        // Opening the detail must record a staff_notification_views row for user id 3 and this
        // notification.
        assertTrue(find("staff_notification_views", "notification_id", id, "user_id", 3) != null);
    }
}
