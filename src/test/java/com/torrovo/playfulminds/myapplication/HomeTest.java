/*
 * Tests of the home screen reached after sign-in: paging of the timeline, the update prompt, the
 * role-dependent More menu, site switching, the about page and the notification list. Tests write
 * homework rows into the test server's store and change settings on its "server" object. Each
 * setting they change is put back in a finally block, so later tests see the usual values. The
 * private helpers bind adapter rows directly, whether or not they are laid out, and read their
 * texts to find rows by content. scrollDown gives the timeline a fixed size and scrolls it so that
 * the next page is requested.
 */
package com.torrovo.playfulminds.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torrovo.playfulminds.myapplication.Project.Activity.HomeworkDetailActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.TimeLineActivity;
import com.torrovo.playfulminds.myapplication.Project.Fragment.AboutSchoolBaxFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.NotificationFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.SwitchSiteListFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.ViewProfileFragment;
import com.torrovo.playfulminds.myapplication.Project.Utils.NotificationCounter;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The home screen: timeline and update prompt, More menu, site switch, about page, notifications. */
public class HomeTest extends AppTestBase {

    @Test
    public void timelinePagesCopyPermissionsAndEnd() {
        // Noah (#3, parent2's only child) gets three cards: two pages of two
        homework(1, 3, "2031-01-01 10:00:00");
        homework(1, 3, "2032-01-01 10:00:00");
        homework(1, 3, "2033-01-01 10:00:00");
        // With 3 cards and a page size of 2, the pages hold 2, 1 and then 0 cards.
        server.store().object("server").addProperty("page_size", 2);
        try {
            TimeLineActivity home = signIn("parent2@playfulminds.test", "parent123");
            RecyclerView list = home.findViewById(R.id.recyler);
            // the first page does not fill the screen, so the second one follows it
            waitFor("two pages", () -> list.getAdapter().getItemCount() == 3);
            // Cards come newest first, so the rows run from the latest created_date to the
            // earliest.
            assertTrue(row(list, 0).contains("2033"));
            assertTrue(row(list, 1).contains("2032"));
            assertTrue(row(list, 2).contains("2031"));
            // The timeline copies the parent's homework permissions into the session: read is "1"
            // and create is "0".
            SessionManagerPlayfulMinds s = SessionManagerPlayfulMinds.getInstance(home);
            assertEquals("1", s.getread_homework());
            assertEquals("0", s.getcreate_homework());

            // the third page is empty: the list ends, keeps its rows and asks no more
            View loading = home.findViewById(R.id.progressBarCircular);
            scrollDown(list);
            // The loader shows as soon as the scroll asks for the next page, before that page
            // arrives.
            assertEquals(View.VISIBLE, loading.getVisibility());
            waitFor("the empty page", () -> loading.getVisibility() == View.GONE);
            // Once an empty page has come back, a further scroll asks for nothing, so the loader
            // stays hidden.
            scrollDown(list);
            assertEquals(View.GONE, loading.getVisibility());
            assertEquals(3, list.getAdapter().getItemCount());
            // The empty page ends the list but keeps its 3 rows, so the no-data view stays hidden.
            assertEquals(View.GONE, home.findViewById(R.id.no_data_found).getVisibility());
        } finally {
            // Puts the page size back to 10, the value the other tests are written against.
            server.store().object("server").addProperty("page_size", 10);
        }
    }

    @Test
    public void newerServerVersionPromptsAnUpdate() {
        // A server version of "14" against the "13" restored below is what the test expects to
        // bring up the Update Available dialog.
        server.store().object("server").addProperty("app_version", "14");
        try {
            signIn("teacher@playfulminds.test", "teacher123");
            waitFor("the update prompt", () -> alertShown() && dialogText().startsWith("Update Available"));
            // The dialog text must include the version_message setting held in the store.
            assertTrue(dialogText().contains(server.store().setting("version_message")));
        } finally {
            server.store().object("server").addProperty("app_version", "13");
        }
    }

    @Test
    public void studentTimelineShowsOnlyThatStudent() {
        // One card for student 1 in class 1 and one for student 2 in class 2. The parent sees both
        // on the shared timeline.
        homework(1, 1, "2030-02-01 10:00:00");
        homework(2, 2, "2030-02-02 10:00:00");
        TimeLineActivity home = signIn("parent@playfulminds.test", "parent123");
        RecyclerView list = home.findViewById(R.id.recyler);
        waitFor("both children's cards", () -> indexOf(list, "Mia Parent") >= 0 && indexOf(list, "Leo Parent") >= 0);

        // Mia's avatar opens her profile, whose Timeline opens her own timeline
        bind(list, indexOf(list, "Mia Parent")).findViewById(R.id.userProfileImages).performClick();
        Activity profile = follow(home);
        // The profile screen is another TimeLineActivity that shows ViewProfileFragment.
        assertTrue(shown((TimeLineActivity) profile) instanceof ViewProfileFragment);
        profile.findViewById(R.id.timeline).performClick();
        Activity mia = follow(profile);
        RecyclerView own = mia.findViewById(R.id.recyler);
        waitFor("Mia's timeline", () -> indexOf(own, "Mia Parent") >= 0);
        // indexOf returns -1 when no row holds the text, so the second child has no card on the
        // first child's own timeline.
        assertEquals(-1, indexOf(own, "Leo Parent"));
    }

    @Test
    public void moreMenuRowsFollowTheRole() {
        TimeLineActivity home = signIn("teacher@playfulminds.test", "teacher123");
        List<String> teacher = menu(home);
        // The footer text is read while the teacher's More tab is open.
        assertEquals("Ver 1.0", ((TextView) home.findViewById(R.id.footer_text)).getText().toString());
        List<String> siteAdmin = menu(signIn("siteadmin@playfulminds.test", "site123"));
        assertTrue(teacher.contains("Homework"));
        assertFalse(teacher.contains("Moderation") || teacher.contains("Search Employee"));
        // Moderation and Search Employee appear only for the site admin.
        assertTrue(siteAdmin.contains("Moderation") && siteAdmin.contains("Search Employee"));
    }

    @Test
    public void switchSiteSendsTheChosenBranch() {
        TimeLineActivity home = signIn("admin@playfulminds.test", "admin123");
        Fragment f = openMenu(home, "Switch Site");
        SessionManagerPlayfulMinds s = SessionManagerPlayfulMinds.getInstance(home);
        // An admin starts with "All Sites" as the site name.
        assertEquals("All Sites", s.getSITE_NAME());
        assertTrue(f instanceof SwitchSiteListFragment);
        RecyclerView sites = f.getView().findViewById(R.id.homeWorkRecyler);
        waitFor("the sites", () -> indexOf(sites, "Hillview") >= 0);
        tapItem(sites, indexOf(sites, "Hillview"));
        // The tap stores branch "2" at once. The site name only follows when the menu's next
        // answer arrives, which is why the name is waited for.
        assertEquals("2", s.getACTIVE_BRANCH());
        // back on the menu, whose next answer is for the branch sent
        waitFor("the menu of Hillview", () -> "Hillview".equals(s.getSITE_NAME()));
    }

    @Test
    public void aboutPageShowsTheRowsWebUrlAndSharesIt() {
        TimeLineActivity home = signIn("teacher@playfulminds.test", "teacher123");
        Fragment f = openMenu(home, "About Playful Minds");
        assertTrue(f instanceof AboutSchoolBaxFragment);
        String url = server.apiUrl("about");
        // The web view loads the server's about address, and the same address is what the share
        // icon sends.
        assertEquals(url, shadowOf((WebView) f.getView().findViewById(R.id.webview01)).getLastLoadedUrl());
        assertEquals("About Playful Minds", ((TextView) home.findViewById(R.id.fragment_title)).getText().toString());
        home.findViewById(R.id.fragemnt_add_icon).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // The share goes out as a chooser. The wrapped intent in EXTRA_INTENT carries the URL as
        // EXTRA_TEXT.
        assertEquals(url, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void notificationsListOpensItsModuleAndClearsTheBadge() {
        int homeworkId = homework(1, 1, "2030-03-01 10:00:00").get("id").getAsInt();
        JsonObject data = new JsonObject();
        data.addProperty("homework_id", homeworkId);
        // Sends user 4 a homework notification whose data holds the homework id, which is what the
        // tapped row passes on.
        server.store().notify(4, "homework", "New homework for Mia", "homework", homeworkId, data);
        new NotificationCounter(app());
        // The parent badge is preset to "3" so that the bottom bar shows a 3 after sign-in.
        NotificationCounter.setBagerParent("3");

        TimeLineActivity home = signIn("parent@playfulminds.test", "parent123");
        View bar = home.findViewById(R.id.bottom_view);
        assertTrue(texts(bar).contains("3"));
        bottomTab(home, 1);
        // Opening tab 1 resets the stored parent badge to "0" and removes the 3 from the bar.
        assertEquals("0", new NotificationCounter(app()).getBadgerParent());
        assertFalse(texts(bar).contains("3"));

        Fragment f = shown(home);
        assertTrue(f instanceof NotificationFragment);
        RecyclerView list = f.getView().findViewById(R.id.recyler);
        waitFor("the notifications", () -> indexOf(list, "New homework for Mia") >= 0);
        tapItem(list, indexOf(list, "New homework for Mia"));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeworkDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets the homework id as a string extra named home_work_id.
        assertEquals(String.valueOf(homeworkId), next.getStringExtra("home_work_id"));
    }

    /** An approved homework of the teacher (user 3) for one student of that class, dated as given. */
    private static JsonObject homework(int classId, int studentId, String created) {
        // approved_status 1 makes the card visible to parents. The created_date decides where the
        // card sorts on the timeline.
        return server.store().insert("homeworks", json("user_id", 3, "branch_id", 1, "class_id", classId,
                "student_ids", new int[] {studentId}, "approved_status", 1, "reject_reason", "", "created_date", created,
                "comment", "Read a story", "hc_ids", new JsonArray(), "files", new JsonArray()));
    }

    /** The More tab's row names. */
    private static List<String> menu(TimeLineActivity home) {
        // Tab 3 is the More tab. Its rows arrive asynchronously, so the helper waits for a
        // non-empty adapter.
        bottomTab(home, 3);
        RecyclerView menu = home.findViewById(R.id.menulist_recyler);
        waitFor("the More menu", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            names.add(row(menu, i));
        }
        return names;
    }

    /** The row at a position as its adapter shows it. */
    @SuppressWarnings("unchecked")
    private static View bind(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = list.getAdapter();
        // Creates and binds a fresh holder for the position's view type, independent of layout, so
        // that rows off screen can also be read and clicked. The view is not attached to the list.
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    private static String row(RecyclerView list, int position) {
        // Joins the row's texts with " | ", so indexOf matches any part of any one text in the
        // row.
        return String.join(" | ", texts(bind(list, position)));
    }

    /** The first row whose texts hold that text, or -1. */
    private static int indexOf(RecyclerView list, String text) {
        // The null check makes a list that has no adapter yet report -1 rather than throw.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            if (row(list, i).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** Scrolls a short list window to its end, as a finger would. */
    private static void scrollDown(RecyclerView list) {
        // Idles first so that pending adapter changes are in place before the layout.
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed 480 by 200 window is shorter than the 3 cards, so there is room to scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 200);
        // Scrolling 10000 pixels goes past any content here, which brings the list to its last
        // row, the point at which the next page is requested.
        list.scrollBy(0, 10000);
    }
}
