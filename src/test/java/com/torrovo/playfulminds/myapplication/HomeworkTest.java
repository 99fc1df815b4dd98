/*
 * Tests of the homework screens for teachers, parents and moderators: the list, the detail,
 * creation through the picker chain, approval and rejection, and the image, video and PDF viewers.
 * seed stores homework rows for class 1 with any files. In these tests approved_status 1 reads
 * Approved and 2 means pending; a new homework is saved as 2. signInAs waits until the homework
 * permissions are stored, and the other tests start only after that. Details are reached either
 * from the Homework menu list (openFirstHomework) or by starting the activity with an id as a
 * notification does (openDetail). The package-level helpers are also called from another test
 * class.
 */
package com.torrovo.playfulminds.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;
import com.torrovo.playfulminds.myapplication.Project.Activity.HomeWorkStudentListActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.HomeworkDetailActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.StudentListActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.TimeLineActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.VideoPlayActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.WebViewActivityToLoadPdf;
import com.torrovo.playfulminds.myapplication.Project.Fragment.AddHomework_Fragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.HomeWorkListFragment;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import schoolserver.Store;

/** Homework (list, create, moderation from the detail) and the media viewers (video, PDF, image). */
public class HomeworkTest extends AppTestBase {

    /** A teacher opens a listed homework: its fields, and "+1" lists both students. */
    @Test
    public void browseAndViewHomework() {
        // An approved homework (status 1) for two students of class 1 under sub-category 2.
        seed(1, "Bring a leaf");
        HomeworkDetailActivity detail = openFirstHomework(signInAs("teacher@playfulminds.test", "teacher123"));
        String all = texts(detail.findViewById(R.id.card_view_main)).toString();
        // The card shows the due date in day, short month and year form. "+ 1" shows because the
        // homework has two students: one is named and one more is counted.
        for (String s : new String[]{"Bring a leaf", "15 Jan 2030", "Reading", "Approved", "Tina Teacher", "Riverside", "+ 1"}) {
            assertTrue(all, all.contains(s));
        }
        // Tapping the student name opens the list of every student on the homework.
        detail.findViewById(R.id.name).performClick();
        Activity students = follow(detail);
        assertTrue(students instanceof HomeWorkStudentListActivity);
        // Idles so that the student list has bound its rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        String names = texts(students.getWindow().getDecorView()).toString();
        assertTrue(names, names.contains("Mia") && names.contains("Noah"));
    }

    /** A parent sees a child's approved homework without the status line, and not a pending one. */
    @Test
    public void parentSeesApprovedHomeworkWithoutStatus() {
        // The pending homework is stored first, so the parent's first list row can only be the
        // approved one if pending homework is left out of their list.
        int pending = seed(2, "Still pending");
        seed(1, "For parents");
        HomeworkDetailActivity detail = openFirstHomework(signInAs("parent@playfulminds.test", "parent123"));
        assertTrue(texts(detail.findViewById(R.id.card_view_main)).contains("For parents"));
        // Parents get no status line on the detail.
        assertEquals(View.GONE, detail.findViewById(R.id.status).getVisibility());
        HomeworkDetailActivity other = openDetail(pending);
        // Opening the pending one by id gives an alert and keeps the card hidden.
        assertTrue(alertShown());
        assertEquals(View.GONE, other.findViewById(R.id.card_view_main).getVisibility());
    }

    /** From the detail: the image opens full size, the video plays, and the PDF button opens the PDF. */
    @Test
    public void mediaViewersOpenTheHomeworkFiles() {
        // The files get indexes 0, 1 and 2 in order, so fileUrl(..., 1) is the video and
        // fileUrl(..., 2) is the PDF.
        int id = seed(1, "With files", "page.png", "song.mp4", "sheet.pdf");
        signInAs("teacher@playfulminds.test", "teacher123");
        HomeworkDetailActivity detail = openDetail(id);
        ViewPager pager = detail.findViewById(R.id.pager);
        shadowOf(Looper.getMainLooper()).idle();
        pageShowing(pager, false).findViewById(R.id.image).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        // The full-size image is the first child of the popup's content view. The wait covers its
        // drawable loading later.
        ImageView full = (ImageView) ((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0);
        waitFor("the full-size image", () -> popup.isShowing() && full.getDrawable() != null);
        // Dismissed so that later dialog lookups do not find this popup.
        popup.dismiss();

        pageShowing(pager, true).findViewById(R.id.imageViedo).performClick();
        Activity player = follow(detail);
        assertTrue(player instanceof VideoPlayActivity);
        Player exo = ((PlayerView) player.findViewById(R.id.videoFullScreenPlayer)).getPlayer();
        // The player must be given file 1's URL and set to play when ready, so playback starts by
        // itself.
        assertEquals(Uri.parse(fileUrl("homeworks", id, 1)), exo.getCurrentMediaItem().playbackProperties.uri);
        assertTrue(exo.getPlayWhenReady());

        detail.findViewById(R.id.pdf).performClick();
        Activity viewer = follow(detail);
        assertTrue(viewer instanceof WebViewActivityToLoadPdf);
        WebView web = viewer.findViewById(R.id.webview01);
        assertEquals(fileUrl("homeworks", id, 2), shadowOf(web).getLastLoadedUrl());
        // the WebView hands the PDF it can't show over as a download: a viewer app opens it
        shadowOf(web).getDownloadListener().onDownloadStart(fileUrl("homeworks", id, 2), "", "", "application/pdf", 16);
        // What is started is a chooser whose EXTRA_INTENT is a VIEW intent on the PDF's URL.
        Intent opened = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse(fileUrl("homeworks", id, 2)), opened.getData());
        assertTrue(texts(viewer.getWindow().getDecorView()).contains("sheet.pdf"));
    }

    /** A teacher creates homework through the pickers and the form; it is saved pending and listed. */
    @Test
    public void createHomework() throws Exception {
        TimeLineActivity home = signInAs("teacher@playfulminds.test", "teacher123");
        assertTrue(openMenu(home, "Homework") instanceof HomeWorkListFragment);
        // The add icon starts the site, class and student picker chain. The category list appears
        // only after that chain has returned.
        home.findViewById(R.id.fragemnt_add_icon).performClick();
        pickStudents(home);
        RecyclerView categories = shown(home).getView().findViewById(R.id.recyler);
        waitFor("categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 3);
        // Category row 0 is expected to be Literacy; sub-category row 1 is expected to be Writing.
        tapItem(categories, 0);
        Fragment form = shown(home);
        assertTrue(form instanceof AddHomework_Fragment);

        form.getView().findViewById(R.id.select_sub_category).performClick();
        Activity sub = follow(home);
        RecyclerView subs = sub.findViewById(R.id.homeWorkRecyler);
        waitFor("sub-categories", () -> subs.getAdapter() != null && subs.getAdapter().getItemCount() == 2);
        tapItem(subs, 1);
        sub.findViewById(R.id._Done).performClick();
        // Goes back to the form with the picker's result, after which the form must show both
        // chosen names.
        back(home, sub);
        assertTrue(texts(form.getView()).toString(), texts(form.getView()).containsAll(java.util.Arrays.asList("Literacy", "Writing")));

        form.getView().findViewById(R.id.due_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so the arguments 2031, 2, 9 are saved as 2031-03-09.
        date.updateDate(2031, 2, 9);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) form.getView().findViewById(R.id.comment)).setText("Count ten stones");
        form.getView().findViewById(R.id.attach_file).performClick();
        // Answers the attach request with a PNG file, using the request code of the activity just
        // started for it.
        shadowOf(home).receiveResult(request(home), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("stones.png", pngBytes()))));
        home.findViewById(R.id.fragemnt_Done).performClick();
        waitFor("the save answer", () -> said("Homework saved and sent for moderation."));

        JsonObject saved = lastRow("homeworks");
        // Expected: the picked date; hc_ids [3], the sub-category chosen; student_ids [1,3], every
        // student the chain selected; status 2, pending; and the attached file's name.
        assertEquals("2031-03-09 [3] [1,3] 2 stones.png", Store.str(saved, "due_date") + " " + saved.get("hc_ids") + " "
                + saved.get("student_ids") + " " + Store.num(saved, "approved_status") + " "
                + Store.str(saved.getAsJsonArray("files").get(0).getAsJsonObject(), "file_name"));
        assertTrue(shown(home) instanceof HomeWorkListFragment);
        // Back on the list, the new homework is the first row and its detail shows the comment.
        assertTrue(texts(openFirstHomework(home).findViewById(R.id.card_view_main)).contains("Count ten stones"));
    }

    /** A moderator approves one pending homework and rejects another from the detail; a reject needs a reason. */
    @Test
    public void approveAndRejectFromTheDetail() {
        // Both homeworks start pending (status 2), so the site admin can act on them.
        int first = seed(2, "To approve");
        int second = seed(2, "To reject");
        signInAs("siteadmin@playfulminds.test", "site123");
        HomeworkDetailActivity detail = openDetail(first);
        detail.findViewById(R.id.approve).performClick();
        confirm();
        waitFor("approval", () -> texts(detail.findViewById(R.id.card_view_main)).contains("Approved"));
        // The approval reaches the store as status 1, and the approve and reject buttons are
        // hidden afterwards.
        assertEquals(1, Store.num(server.store().row("homeworks", first), "approved_status"));
        assertEquals(View.GONE, detail.findViewById(R.id.approved_reject_view).getVisibility());

        HomeworkDetailActivity other = openDetail(second);
        other.findViewById(R.id.reject).performClick();
        confirm();
        // After Yes, a reject asks for a reason in a second dialog.
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter reason", ShadowToast.getTextOfLatestToast());
        // Saving an empty reason only shows the toast; the store keeps status 2.
        assertEquals(2, Store.num(server.store().row("homeworks", second), "approved_status"));
        ((EditText) reason.findViewById(R.id.edit_text)).setText("Wrong class");
        reason.findViewById(R.id.btnSave).performClick();
        waitFor("rejection", () -> texts(other.findViewById(R.id.card_view_main)).contains("Rejected"));
        other.findViewById(R.id.view_reject_reason).performClick();
        // The reason link shows the stored reason in a dialog.
        assertTrue(dialogText().contains("Wrong class"));
    }

    // ---- helpers, some also used by LearningTest ----

    /** A homework by the teacher for Mia and Noah (class 1, sub-category Reading), with files. */
    private static int seed(int status, String comment, String... files) {
        // The row is written as JSON text with single-quoted strings. The status is spliced in and
        // the files list comes from files(files). The comment goes in as the third argument, and
        // the stored id is returned.
        return insert("homeworks", "{user_id:3,branch_id:1,class_id:1,due_date:'2030-01-15',hc_ids:[2],student_ids:[1,3],approved_status:"
                + status + ",files:" + files(files) + "}", comment);
    }

    /** Signs in and waits until the timeline has stored the permissions. */
    static TimeLineActivity signInAs(String email, String password) {
        TimeLineActivity home = signIn(email, password);
        // Only roles whose read_homework becomes "1" get past this wait, so the helper suits roles
        // allowed to read homework.
        waitFor("permissions", () -> SessionManagerPlayfulMinds.getInstance(home).getread_homework().equals("1"));
        return home;
    }

    private static HomeworkDetailActivity openFirstHomework(TimeLineActivity home) {
        RecyclerView rows = openMenu(home, "Homework").getView().findViewById(R.id.homeWorkRecyler);
        // Waits for at least one row; the first row is then opened through its view button.
        waitFor("homework list", () -> rows.getAdapter().getItemCount() > 0);
        row(rows, 0).findViewById(R.id.view_button).performClick();
        HomeworkDetailActivity detail = (HomeworkDetailActivity) follow(home);
        waitFor("homework detail", () -> detail.findViewById(R.id.card_view_main).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Opens a homework as a notification does. */
    private static HomeworkDetailActivity openDetail(int id) {
        HomeworkDetailActivity detail = start(HomeworkDetailActivity.class,
                new Intent(app(), HomeworkDetailActivity.class).putExtra("home_work_id", String.valueOf(id)));
        // Either outcome ends the wait: a visible card, or an alert for a homework that cannot be
        // shown.
        waitFor("homework detail", () -> detail.findViewById(R.id.card_view_main).getVisibility() == View.VISIBLE || alertShown());
        return detail;
    }

    /** The laid-out view of a list row. */
    static View row(RecyclerView rows, int position) {
        // Scrolling to the position and idling lays the row out, because findViewByPosition
        // returns null for rows that are not laid out.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rows.getLayoutManager().findViewByPosition(position);
    }

    /** The pager page that shows a video (its play overlay visible) or an image. */
    static View pageShowing(ViewPager pager, boolean video) {
        // Only pages the pager has already created are searched. A page counts as video when its
        // viedo overlay is visible; otherwise it counts as image.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if ((pager.getChildAt(i).findViewById(R.id.viedo).getVisibility() == View.VISIBLE) == video) {
                return pager.getChildAt(i);
            }
        }
        // An AssertionError is thrown when no created page matches.
        throw new AssertionError("no " + (video ? "video" : "image") + " page");
    }

    /**
     * Drives the picker chain that the given screen started for a result: the first row of each
     * list (site, class), then every student and Done; each screen's result is handed back up.
     */
    static void pickStudents(Activity from) {
        Activity picker = follow(from);
        RecyclerView rows = picker.findViewById(R.id.recyler);
        waitFor(picker.getClass().getSimpleName(), () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // At the student list every row is tapped and Done is pressed. Any other picker taps its
        // first row and recurses into the screen that tap starts.
        if (picker instanceof StudentListActivity) {
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                tapItem(rows, i);
            }
            picker.findViewById(R.id.student_Done).performClick();
        } else {
            tapItem(rows, 0);
            pickStudents(picker);
        }
        // The result is handed back only after the deeper pickers have returned, so results reach
        // `from` from the innermost screen outward.
        back(from, picker);
    }
}
