/*
 * Tests class transitions and child progress posts against the server, seeding rows with
 * server.store().insert and checking what the app saved through the Store helpers. Each test signs
 * in with a role, opens a menu entry and drives lists, pickers, dialogs and activity results
 * through AppTestBase helpers. pickClass, openReplies and post wrap the steps shared by several
 * tests. Picture uploads follow the same path each time: grant the storage permission, choose the
 * second entry of the source dialog, and deliver a file through receiveResult.
 */
package com.torrovo.playfulminds.myapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torrovo.playfulminds.myapplication.Project.Activity.TimeLineActivity;
import com.torrovo.playfulminds.myapplication.Project.Fragment.AddChildTransitionFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.TransitionDetailFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.TransitionListFragmant;
import com.torrovo.playfulminds.myapplication.Project.childprogress.ChildProgressDetailFragment;
import com.torrovo.playfulminds.myapplication.Project.childprogress.PostChildProgressListFragment;
import com.torrovo.playfulminds.myapplication.Project.childprogress.ViewRepliesFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import schoolserver.Store;

/** Class transitions and child progress. */
public class TransitionProgressTest extends AppTestBase {

    @Test
    public void listAndViewTransition() {
        // Class id 2 shows as Caterpillars and class id 1 as Butterflies, matching the row text
        // checked at 430.
        server.store().insert("class_transitions", json("student_id", 3, "branch_id", 1, "from_class_id", 2, "to_class_id", 1,
                "teacher_id", 2, "comment", "Ready for the next group", "transition_date", "2024-09-02",
                "created_date", "2024-09-02 10:00:00"));
        TimeLineActivity home = signIn("siteadmin@playfulminds.test", "site123");
        openMenu(home, "Student Class Transition");
        RecyclerView rows = shownList(home, R.id.recyler);
        // waitForRow waits until the name appears and returns its index, because the list loads
        // from the server after the menu opens.
        View row = rowAt(rows, waitForRow(rows, "Noah Brown"));
        assertTrue(texts(row).contains("Riverside, Caterpillars to Butterflies"));
        row.findViewById(R.id.view_button).performClick();
        assertTrue(shown(home) instanceof TransitionDetailFragment);
        assertTrue(texts(shown(home).getView()).contains("Ready for the next group"));
        // the system restores the detail after the process, and the static transition with it, was killed
        TransitionDetailFragment.transitionListList_ = null;
        // No assertion follows, so the test passes as long as restoring home with the cleared
        // static completes without an exception.
        restore(home);
    }

    @Test
    public void moveStudentToAnotherClass() {
        TimeLineActivity home = signIn("siteadmin@playfulminds.test", "site123");
        openMenu(home, "Student Class Transition");
        home.findViewById(R.id.fragemnt_add_icon).performClick();
        // follow opens each screen in the chain in turn: sites, then classes, then students.
        Activity sites = follow(home);
        tapNames(sites, "Riverside");
        Activity classes = follow(sites);
        tapNames(classes, "Caterpillars");
        Activity students = follow(classes);
        // Two students are ticked, so the form shows two rows, each with its own target class.
        tapNames(students, "Leo Parent", "Zoe King");
        students.findViewById(R.id.student_Done).performClick();
        back(classes, students);
        back(sites, classes);
        back(home, sites);

        assertTrue(shown(home) instanceof AddChildTransitionFragment);
        RecyclerView rows = shown(home).getView().findViewById(R.id.studentList);
        // Row 1 is set first; row 0 is set again at 464 after the comment dialog.
        pickClass(home, rows, 1, "Dragonflies");
        pickClass(home, rows, 0, "Butterflies");
        View row = rowAt(rows, 0);
        row.findViewById(R.id.comment).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_text)).setText("Moves up early");
        d.findViewById(R.id.btnSave).performClick();
        pickClass(home, rows, 0, "Butterflies");
        // The order of the two rows is not fixed, so the row text decides which index holds the
        // student whose name contains "Leo".
        int leo = texts(row).toString().contains("Leo") ? 0 : 1;
        shown(home).getView().findViewById(R.id.transfer_to_other_class).performClick();
        waitFor("the list again", () -> shown(home) instanceof TransitionListFragmant);

        // Butterflies is class 1 and Dragonflies class 5, and student 2 is the "Leo" row. With leo
        // == 0, row 0 holds student 2, who gets class 1, while student 4 gets class 5.
        assertEquals(leo == 0 ? 1 : 5, Store.num(server.store().student(2), "class_id"));
        assertEquals(leo == 0 ? 5 : 1, Store.num(server.store().student(4), "class_id"));
        // The comment was typed on row 0, so it is looked up on the transition row of whichever
        // student row 0 held, going to class 1.
        assertEquals("Moves up early", Store.str(find("class_transitions", "student_id", leo == 0 ? 2 : 4, "to_class_id", 1), "comment"));
        RecyclerView list = shownList(home, R.id.recyler);
        assertTrue(texts(list).toString(), rowOf(list, "Leo Parent") >= 0);

        // The attendance overview, opened through another test class's helper, shows the move when
        // the moved student is tapped.
        Activity overview = ReportAttendanceTest.overview(home);
        tapNames(overview, "Leo Parent");
        assertTrue(dialogText(), dialogText().contains("transferred from Caterpillars"));
    }

    @Test
    public void browseAndViewChildProgress() {
        // Two posts are seeded, and only the first carries a picture, which 494 counts.
        post("First steps in painting", "Mixed colours alone", true);
        post("Counting song", "Counted to ten", false);
        TimeLineActivity home = signIn("teacher@playfulminds.test", "teacher123");
        openMenu(home, "Child Progress");
        RecyclerView rows = shownList(home, R.id.dailyReport);
        ((EditText) shown(home).getView().findViewById(R.id.search)).setText("painting");
        // Idling runs any filtering the text change posted to the main looper before the count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(texts(rows).toString(), 1, rows.getAdapter().getItemCount());
        rowAt(rows, 0).findViewById(R.id.openReport).performClick();
        waitFor("the post", () -> shown(home) instanceof ChildProgressDetailFragment
                && texts(shown(home).getView()).contains("Mixed colours alone"));
        ViewPager files = shown(home).getView().findViewById(R.id.pager);
        // The post seeded with one file yields one page in the file pager.
        assertEquals(1, files.getAdapter().getCount());
    }

    @Test
    public void postChildProgress() throws Exception {
        TimeLineActivity home = signIn("teacher@playfulminds.test", "teacher123");
        openMenu(home, "Child Progress");
        home.findViewById(R.id.fragemnt_add_icon).performClick();
        Activity picker = follow(home);
        tapNames(picker, "Mia Parent");
        back(home, picker);
        View form = shown(home).getView();
        form.findViewById(R.id.date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) form.findViewById(R.id.title)).setText("Built a tower");
        ((EditText) form.findViewById(R.id.description)).setText("Ten blocks high");
        // The permission is granted first, so choosing a picture skips the runtime permission
        // request.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        form.findViewById(R.id.add_photo).performClick();
        AlertDialog source = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is the second entry of the source dialog; the file then comes back as that
        // request's result.
        source.getListView().performItemClick(null, 1, 1);
        // request(home) supplies the request code the app used, so the result reaches the form's
        // handler.
        shadowOf(home).receiveResult(request(home), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("tower.png", pngBytes()))));
        home.findViewById(R.id.fragemnt_Done).performClick();
        waitFor("the list again", () -> shown(home) instanceof PostChildProgressListFragment);

        // lastRow is the newest child_progress row, the one just posted.
        JsonObject saved = lastRow("child_progress");
        assertEquals("Built a tower", Store.str(saved, "title"));
        assertEquals(1, saved.getAsJsonArray("files").size());
        // A parent sign-in sees the new post in the same list, as the post is about that parent's
        // child.
        TimeLineActivity parent = signIn("parent@playfulminds.test", "parent123");
        openMenu(parent, "Child Progress");
        assertTrue(rowOf(shownList(parent, R.id.dailyReport), "Built a tower") >= 0);
    }

    /** Native graphics, as the start command runs: legacy graphics can't decode the picked picture's file. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void replies() throws Exception {
        post("Shared the toys", "Played well with others", false);
        TimeLineActivity parent = signIn("parent@playfulminds.test", "parent123");
        openReplies(parent, "Shared the toys");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shown(parent).getView().findViewById(R.id.attach_file).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(parent).receiveResult(request(parent), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("toys.png", pngBytes()))));
        ((EditText) shown(parent).getView().findViewById(R.id.reply_message)).setText("Thank you, lovely to hear");
        shown(parent).getView().findViewById(R.id.send_reply).performClick();
        waitFor("the reply", () -> texts(shown(parent).getView()).contains("Thank you, lovely to hear"));
        // file_path may hold a URL, so the text after the last '/' is the stored name. Without a
        // '/', lastIndexOf returns -1 and the whole string is used.
        String stored = Store.str(lastRow("child_progress_replies"), "file_path");
        // The stored bytes must match the picked file exactly.
        assertArrayEquals(pngBytes(), server.store().file(stored.substring(stored.lastIndexOf('/') + 1)).data);

        TimeLineActivity teacher = signIn("teacher@playfulminds.test", "teacher123");
        openReplies(teacher, "Shared the toys");
        // The teacher opens the same post and waits for the parent's reply to load.
        waitFor("the parent's reply", () -> texts(shown(teacher).getView()).contains("Thank you, lovely to hear"));
    }

    /** Touches a student's row on the transition form and picks its target class. */
    private static void pickClass(TimeLineActivity home, RecyclerView rows, int i, String name) {
        // The row is tapped before its transfer_to button, so the picker's choice is applied to
        // this row.
        tapItem(rows, i);
        rowAt(rows, i).findViewById(R.id.transfer_to).performClick();
        Activity target = follow(home);
        tapNames(target, name);
        back(home, target);
    }

    /** Child Progress -> the post with that title -> View replies. */
    private static void openReplies(TimeLineActivity home, String title) {
        openMenu(home, "Child Progress");
        RecyclerView rows = shownList(home, R.id.dailyReport);
        rowAt(rows, waitForRow(rows, title)).findViewById(R.id.openReport).performClick();
        waitFor("the reply link", () -> shown(home) instanceof ChildProgressDetailFragment
                && shown(home).getView().findViewById(R.id.view_replies).getVisibility() == View.VISIBLE);
        shown(home).getView().findViewById(R.id.view_replies).performClick();
        waitFor("the replies", () -> shown(home) instanceof ViewRepliesFragment);
    }

    /** A post of the teacher about Mia, with one picture or none. */
    private static void post(String title, String description, boolean picture) {
        JsonArray files = new JsonArray();
        if (picture) {
            // fileUrl gives the server's URL for avatar.png, so the picture loads from the server
            // like an upload.
            files.add(json("file_path", server.fileUrl("avatar.png"), "ext", "png"));
        }
        // Student 1 in class 1, created by user 3, with the store's current time so the post sorts
        // as new.
        server.store().insert("child_progress", json("student_id", 1, "class_id", 1, "branch_id", 1, "title", title,
                "description", description, "date", "2025-01-15", "files", files, "created_by", 3, "created_date", Store.now()));
    }
}
