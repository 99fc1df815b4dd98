package com.torrovo.playfulminds.myapplication;

import static com.torrovo.playfulminds.myapplication.ReportAttendanceTest.laidOut;
import static com.torrovo.playfulminds.myapplication.ReportAttendanceTest.position;
import static com.torrovo.playfulminds.myapplication.ReportAttendanceTest.shownList;
import static com.torrovo.playfulminds.myapplication.ReportAttendanceTest.tapRow;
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
import android.graphics.Bitmap;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import schoolserver.Store;

/** Class transitions (J48, J49) and child progress (J50-J52). */
public class TransitionProgressTest extends AppTestBase {

    @Test
    public void listAndViewTransition() {
        JsonObject t = new JsonObject();
        t.addProperty("student_id", 3);
        t.addProperty("branch_id", 1);
        t.addProperty("from_class_id", 2);
        t.addProperty("to_class_id", 1);
        t.addProperty("teacher_id", 2);
        t.addProperty("comment", "Ready for the next group");
        t.addProperty("transition_date", "2024-09-02");
        t.addProperty("created_date", "2024-09-02 10:00:00");
        server.store().insert("class_transitions", t);
        TimeLineActivity home = signIn("siteadmin@playfulminds.test", "site123");
        openMenu(home, "Student Class Transition");
        RecyclerView rows = shownList(home, R.id.recyler);
        int row = position(laidOut(rows), "Noah Brown");
        assertTrue(texts(rows.getChildAt(row)).contains("Riverside, Caterpillars to Butterflies"));
        rows.getChildAt(row).findViewById(R.id.view_button).performClick();
        assertTrue(shown(home) instanceof TransitionDetailFragment);
        assertTrue(texts(shown(home).getView()).contains("Ready for the next group"));
    }

    @Test
    public void moveStudentToAnotherClass() {
        TimeLineActivity home = signIn("siteadmin@playfulminds.test", "site123");
        openMenu(home, "Student Class Transition");
        home.findViewById(R.id.fragemnt_add_icon).performClick();
        Activity sites = follow(home);
        tapRow(sites, "Riverside");
        Activity classes = follow(sites);
        tapRow(classes, "Caterpillars");
        Activity students = follow(classes);
        tapRow(students, "Leo Parent");
        students.findViewById(R.id.student_Done).performClick();
        relay(classes, students);
        relay(sites, classes);
        relay(home, sites);

        assertTrue(shown(home) instanceof AddChildTransitionFragment);
        RecyclerView rows = shown(home).getView().findViewById(R.id.studentList);
        tapItem(laidOut(rows), 0);
        View row = rows.getChildAt(0);
        row.findViewById(R.id.comment).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_text)).setText("Moves up early");
        d.findViewById(R.id.btnSave).performClick();
        row.findViewById(R.id.transfer_to).performClick();
        Activity target = follow(home);
        tapRow(target, "Butterflies");
        relay(home, target);
        shown(home).getView().findViewById(R.id.transfer_to_other_class).performClick();
        waitFor("the list again", () -> shown(home) instanceof TransitionListFragmant);

        assertEquals(1, Store.num(server.store().student(2), "class_id"));
        assertEquals("Moves up early", Store.str(last("class_transitions"), "comment"));
        RecyclerView list = shownList(home, R.id.recyler);
        assertTrue(texts(list).toString(), texts(laidOut(list)).contains("Leo Parent"));

        Activity overview = ReportAttendanceTest.overview(home);
        tapRow(overview, "Leo Parent");
        assertTrue(dialogText(), dialogText().contains("transferred from Caterpillars"));
    }

    @Test
    public void browseAndViewChildProgress() {
        post("First steps in painting", "Mixed colours alone", true);
        post("Counting song", "Counted to ten", false);
        TimeLineActivity home = signIn("teacher@playfulminds.test", "teacher123");
        openMenu(home, "Child Progress");
        RecyclerView rows = shownList(home, R.id.dailyReport);
        ((EditText) shown(home).getView().findViewById(R.id.search)).setText("painting");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(texts(laidOut(rows)).toString(), 1, rows.getAdapter().getItemCount());
        rows.getChildAt(0).findViewById(R.id.openReport).performClick();
        waitFor("the post", () -> shown(home) instanceof ChildProgressDetailFragment
                && texts(shown(home).getView()).contains("Mixed colours alone"));
        ViewPager files = shown(home).getView().findViewById(R.id.pager);
        assertEquals(1, files.getAdapter().getCount());
    }

    @Test
    public void postChildProgress() throws Exception {
        TimeLineActivity home = signIn("teacher@playfulminds.test", "teacher123");
        openMenu(home, "Child Progress");
        home.findViewById(R.id.fragemnt_add_icon).performClick();
        Activity picker = follow(home);
        tapRow(picker, "Mia Parent");
        relay(home, picker);
        View form = shown(home).getView();
        form.findViewById(R.id.date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) form.findViewById(R.id.title)).setText("Built a tower");
        ((EditText) form.findViewById(R.id.description)).setText("Ten blocks high");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        form.findViewById(R.id.add_photo).performClick();
        AlertDialog source = (AlertDialog) ShadowDialog.getLatestDialog();
        source.getListView().performItemClick(null, 1, 1);
        Intent gallery = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        home.findViewById(R.id.fragemnt_Done).performClick();
        waitFor("the list again", () -> shown(home) instanceof PostChildProgressListFragment);

        JsonObject saved = last("child_progress");
        assertEquals("Built a tower", Store.str(saved, "title"));
        assertEquals(1, saved.getAsJsonArray("files").size());
        TimeLineActivity parent = signIn("parent@playfulminds.test", "parent123");
        openMenu(parent, "Child Progress");
        assertTrue(texts(laidOut(shownList(parent, R.id.dailyReport))).contains("Built a tower"));
    }

    @Test
    public void replies() {
        post("Shared the toys", "Played well with others", false);
        TimeLineActivity parent = signIn("parent@playfulminds.test", "parent123");
        openReplies(parent, "Shared the toys");
        ((EditText) shown(parent).getView().findViewById(R.id.reply_message)).setText("Thank you, lovely to hear");
        shown(parent).getView().findViewById(R.id.send_reply).performClick();
        waitFor("the reply", () -> texts(shown(parent).getView()).contains("Thank you, lovely to hear"));

        TimeLineActivity teacher = signIn("teacher@playfulminds.test", "teacher123");
        openReplies(teacher, "Shared the toys");
        waitFor("the parent's reply", () -> texts(shown(teacher).getView()).contains("Thank you, lovely to hear"));
    }

    /** Child Progress -> the post with that title -> View replies. */
    private static void openReplies(TimeLineActivity home, String title) {
        openMenu(home, "Child Progress");
        RecyclerView rows = shownList(home, R.id.dailyReport);
        rows.getChildAt(position(laidOut(rows), title)).findViewById(R.id.openReport).performClick();
        waitFor("the reply link", () -> shown(home) instanceof ChildProgressDetailFragment
                && shown(home).getView().findViewById(R.id.view_replies).getVisibility() == View.VISIBLE);
        shown(home).getView().findViewById(R.id.view_replies).performClick();
        waitFor("the replies", () -> shown(home) instanceof ViewRepliesFragment);
    }

    /** A post of the teacher about Mia, with one picture or none. */
    private static void post(String title, String description, boolean picture) {
        JsonArray files = new JsonArray();
        if (picture) {
            JsonObject f = new JsonObject();
            f.addProperty("file_path", server.fileUrl("avatar.png"));
            f.addProperty("ext", "png");
            files.add(f);
        }
        JsonObject p = new JsonObject();
        p.addProperty("student_id", 1);
        p.addProperty("class_id", 1);
        p.addProperty("branch_id", 1);
        p.addProperty("title", title);
        p.addProperty("description", description);
        p.addProperty("date", "2025-01-15");
        p.add("files", files);
        p.addProperty("created_by", 3);
        p.addProperty("created_date", Store.now());
        server.store().insert("child_progress", p);
    }

    private static JsonObject last(String table) {
        List<JsonObject> rows = server.store().rows(table);
        return rows.get(rows.size() - 1);
    }

    /** A small PNG file, as a gallery pick hands it over. */
    private static File png() throws Exception {
        File f = new File(app().getCacheDir(), "tower.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Hands the finished child's result to the activity that started it, as the system does. */
    private static void relay(Activity parent, Activity child) {
        assertTrue(child.getClass().getSimpleName() + " is still open", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
