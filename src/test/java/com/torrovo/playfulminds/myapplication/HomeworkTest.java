package com.torrovo.playfulminds.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import schoolserver.Store;

/** Homework (J16, J17, moderation from the detail) and the media viewers (N9 video, N11 PDF, N12 image). */
public class HomeworkTest extends AppTestBase {

    /** A teacher opens a listed homework: its fields, and "+1" lists both students. */
    @Test
    public void browseAndViewHomework() {
        seed(1, "Bring a leaf");
        HomeworkDetailActivity detail = openFirstHomework(signInAs("teacher@playfulminds.test", "teacher123"));
        String all = texts(detail.findViewById(R.id.card_view_main)).toString();
        for (String s : new String[]{"Bring a leaf", "2030-01-15", "Reading", "Approved", "Tina Teacher", "Riverside", "+ 1"}) {
            assertTrue(all, all.contains(s));
        }
        detail.findViewById(R.id.name).performClick();
        Activity students = follow(detail);
        assertTrue(students instanceof HomeWorkStudentListActivity);
        layout(students.getWindow().getDecorView());
        String names = texts(students.getWindow().getDecorView()).toString();
        assertTrue(names, names.contains("Mia") && names.contains("Noah"));
    }

    /** A parent sees a child's approved homework without the status line, and not a pending one. */
    @Test
    public void parentSeesApprovedHomeworkWithoutStatus() {
        int pending = seed(2, "Still pending");
        seed(1, "For parents");
        HomeworkDetailActivity detail = openFirstHomework(signInAs("parent@playfulminds.test", "parent123"));
        assertTrue(texts(detail.findViewById(R.id.card_view_main)).contains("For parents"));
        assertEquals(View.GONE, detail.findViewById(R.id.status).getVisibility());
        HomeworkDetailActivity other = openDetail(pending);
        assertTrue(alertShown());
        assertEquals(View.GONE, other.findViewById(R.id.card_view_main).getVisibility());
    }

    /** From the detail: the image opens full size, the video plays, and the PDF button opens the PDF. */
    @Test
    public void mediaViewersOpenTheHomeworkFiles() {
        int id = seed(1, "With files", "page.png", "song.mp4", "sheet.pdf");
        signInAs("teacher@playfulminds.test", "teacher123");
        HomeworkDetailActivity detail = openDetail(id);
        ViewPager pager = detail.findViewById(R.id.pager);
        layout(detail.getWindow().getDecorView());
        pageShowing(pager, false).findViewById(R.id.image).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ImageView full = (ImageView) ((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0);
        waitFor("the full-size image", () -> popup.isShowing() && full.getDrawable() != null);
        popup.dismiss();

        pageShowing(pager, true).findViewById(R.id.imageViedo).performClick();
        Activity player = follow(detail);
        assertTrue(player instanceof VideoPlayActivity);
        Player exo = ((PlayerView) player.findViewById(R.id.videoFullScreenPlayer)).getPlayer();
        assertEquals(Uri.parse(fileUrl("homeworks", id, 1)), exo.getCurrentMediaItem().playbackProperties.uri);
        assertTrue(exo.getPlayWhenReady());

        detail.findViewById(R.id.pdf).performClick();
        Activity viewer = follow(detail);
        assertTrue(viewer instanceof WebViewActivityToLoadPdf);
        assertEquals(fileUrl("homeworks", id, 2), shadowOf((WebView) viewer.findViewById(R.id.webview01)).getLastLoadedUrl());
        assertTrue(texts(viewer.getWindow().getDecorView()).contains("sheet.pdf"));
    }

    /** A teacher creates homework through the pickers and the form; it is saved pending and listed. */
    @Test
    public void createHomework() throws Exception {
        TimeLineActivity home = signInAs("teacher@playfulminds.test", "teacher123");
        assertTrue(openMenu(home, "Homework") instanceof HomeWorkListFragment);
        home.findViewById(R.id.fragemnt_add_icon).performClick();
        pickStudents(home);
        RecyclerView categories = shown(home).getView().findViewById(R.id.recyler);
        waitFor("categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 3);
        tapItem(categories, 0);
        Fragment form = shown(home);
        assertTrue(form instanceof AddHomework_Fragment);

        form.getView().findViewById(R.id.select_sub_category).performClick();
        Intent subRequest = shadowOf(home).peekNextStartedActivityForResult().intent;
        Activity sub = follow(home);
        RecyclerView subs = sub.findViewById(R.id.homeWorkRecyler);
        waitFor("sub-categories", () -> subs.getAdapter() != null && subs.getAdapter().getItemCount() == 2);
        tapItem(subs, 1);
        sub.findViewById(R.id._Done).performClick();
        shadowOf(home).receiveResult(subRequest, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(form.getView()).toString(), texts(form.getView()).containsAll(java.util.Arrays.asList("Literacy", "Writing")));

        form.getView().findViewById(R.id.due_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2031, 2, 9);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) form.getView().findViewById(R.id.comment)).setText("Count ten stones");
        form.getView().findViewById(R.id.attach_file).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("stones.png"))));
        home.findViewById(R.id.fragemnt_Done).performClick();
        waitFor("the save answer", () -> messages().contains("sent for moderation"));

        JsonObject saved = last("homeworks");
        assertEquals("2031-03-09 [3] [1,3] 2 stones.png", Store.str(saved, "due_date") + " " + saved.get("hc_ids") + " "
                + saved.get("student_ids") + " " + Store.num(saved, "approved_status") + " "
                + Store.str(saved.getAsJsonArray("files").get(0).getAsJsonObject(), "file_name"));
        assertTrue(shown(home) instanceof HomeWorkListFragment);
        assertTrue(texts(openFirstHomework(home).findViewById(R.id.card_view_main)).contains("Count ten stones"));
    }

    /** A moderator approves one pending homework and rejects another from the detail; a reject needs a reason. */
    @Test
    public void approveAndRejectFromTheDetail() {
        int first = seed(2, "To approve");
        int second = seed(2, "To reject");
        signInAs("siteadmin@playfulminds.test", "site123");
        HomeworkDetailActivity detail = openDetail(first);
        detail.findViewById(R.id.approve).performClick();
        confirmYes();
        waitFor("approval", () -> texts(detail.findViewById(R.id.card_view_main)).contains("Approved"));
        assertEquals(1, Store.num(server.store().row("homeworks", first), "approved_status"));
        assertEquals(View.GONE, detail.findViewById(R.id.approved_reject_view).getVisibility());

        HomeworkDetailActivity other = openDetail(second);
        other.findViewById(R.id.reject).performClick();
        confirmYes();
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter reason", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Store.num(server.store().row("homeworks", second), "approved_status"));
        ((EditText) reason.findViewById(R.id.edit_text)).setText("Wrong class");
        reason.findViewById(R.id.btnSave).performClick();
        waitFor("rejection", () -> texts(other.findViewById(R.id.card_view_main)).contains("Rejected"));
        other.findViewById(R.id.view_reject_reason).performClick();
        assertTrue(dialogText().contains("Wrong class"));
    }

    // ---- helpers, also used by LearningTest ----

    /** A homework by the teacher for Mia and Noah (class 1, sub-category Reading), with files. */
    private static int seed(int status, String comment, String... files) {
        return insert("homeworks", "{user_id:3,branch_id:1,class_id:1,due_date:'2030-01-15',hc_ids:[2],student_ids:[1,3],approved_status:"
                + status + ",files:" + files(files) + "}", comment);
    }

    /** Inserts a store row given as lenient JSON, with its comment, no reject reason, dated now. */
    static int insert(String table, String json, String comment) {
        JsonObject o = new JsonParser().parse(json).getAsJsonObject();
        o.addProperty("comment", comment);
        o.addProperty("reject_reason", "");
        o.addProperty("created_date", Store.now());
        return Store.num(server.store().insert(table, o), "id");
    }

    /** Stores files on the server: [{id, name, file_name, type}] (PNGs are real, other files a few bytes). */
    static String files(String... names) {
        StringBuilder b = new StringBuilder("[");
        for (String f : names) {
            boolean png = f.endsWith(".png");
            String stored = server.store().saveFile(f, null, png ? pngBytes() : new byte[]{1, 2, 3});
            b.append(b.length() > 1 ? "," : "").append("{id:").append(stored.split("-")[0]).append(",name:'").append(stored)
                    .append("',file_name:'").append(f).append("',type:'").append(f.endsWith(".mp4") ? "video" : "image").append("'}");
        }
        return b.append("]").toString();
    }

    static String fileUrl(String table, int id, int index) {
        return server.fileUrl(Store.str(server.store().row(table, id).getAsJsonArray("files").get(index).getAsJsonObject(), "name"));
    }

    static JsonObject last(String table) {
        List<JsonObject> rows = server.store().rows(table);
        return rows.get(rows.size() - 1);
    }

    /** Signs in and waits until the timeline has stored the permissions. */
    static TimeLineActivity signInAs(String email, String password) {
        TimeLineActivity home = signIn(email, password);
        waitFor("permissions", () -> SessionManagerPlayfulMinds.getInstance(home).getread_homework().equals("1"));
        return home;
    }

    private static HomeworkDetailActivity openFirstHomework(TimeLineActivity home) {
        RecyclerView rows = openMenu(home, "Homework").getView().findViewById(R.id.homeWorkRecyler);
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
        waitFor("homework detail", () -> detail.findViewById(R.id.card_view_main).getVisibility() == View.VISIBLE || alertShown());
        return detail;
    }

    /** The laid-out view of a list row. */
    static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        layout(rows);
        return rows.getLayoutManager().findViewByPosition(position);
    }

    /** Lays a view out on a tall screen, so that lists and pagers make all their rows. */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 1600);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pager page that shows a video (its play overlay visible) or an image. */
    static View pageShowing(ViewPager pager, boolean video) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if ((pager.getChildAt(i).findViewById(R.id.viedo).getVisibility() == View.VISIBLE) == video) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no " + (video ? "video" : "image") + " page");
    }

    /** Answers "Yes" to the confirmation dialog. */
    static void confirmYes() {
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of every message dialog shown so far (a list's loading spinner may come after). */
    static String messages() {
        StringBuilder b = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof android.app.AlertDialog) {
                b.append(texts(d.getWindow().getDecorView())).append(' ');
            }
        }
        return b.toString();
    }

    /**
     * Drives the picker chain that the given screen started for a result: the first row of each
     * list (site, class), then every student and Done; each screen's result is handed back up.
     */
    static void pickStudents(Activity from) {
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        Activity picker = follow(from);
        RecyclerView rows = picker.findViewById(R.id.recyler);
        waitFor(picker.getClass().getSimpleName(), () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        if (picker instanceof StudentListActivity) {
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                tapItem(rows, i);
            }
            picker.findViewById(R.id.student_Done).performClick();
        } else {
            tapItem(rows, 0);
            pickStudents(picker);
        }
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static File png(String name) throws Exception {
        File f = new File(app().getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(f);
        out.write(pngBytes());
        out.close();
        return f;
    }

    static byte[] pngBytes() {
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
