/*
 * Robolectric tests drive the app's visitor screens against the stub server's store. Each test
 * seeds or counts rows in that store, signs in as a site admin and opens the Visitors menu, then
 * finds a tab's RecyclerView through list(). After each tap the test idles the main looper or
 * polls with waitFor, so posted work and loads can finish before anything is asserted. Store rows
 * are read back to prove what the app sent, such as the purpose id, the date format, the approval
 * status and the uploaded photo.
 */
package com.torrovo.playfulminds.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonObject;
import com.torrovo.playfulminds.myapplication.Project.Activity.TimeLineActivity;
import com.torrovo.playfulminds.myapplication.Project.Fragment.AddPreApprovedVisitor;
import com.torrovo.playfulminds.myapplication.Project.Fragment.PreApprovedVisitors;
import com.torrovo.playfulminds.myapplication.Project.Fragment.QrDetailFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.VisitorFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.VisitorsDetail;
import com.torrovo.playfulminds.myapplication.Project.Fragment.Walk_inVisitors;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;

import schoolserver.Store;

/** Visitors: the two lists and their filter, adding a pre-approved visitor, approval, the QR pass. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisitorTest extends AppTestBase {

    /** Both tabs list the site's visitors; the search box filters the pre-approved ones. */
    @Test
    public void listsVisitorsAndFiltersThem() {
        // Two visitors are seeded so the filter has a row to drop; status 1 is shown as Pending
        // and 2 as Approved (see approvesAPendingVisitor).
        seed("Olga Petrova", "9811100001", 1);
        seed("Farid Khan", "9811100002", 2);
        VisitorFragment visitors = openVisitors();
        RecyclerView pre = list(visitors, PreApprovedVisitors.class);
        waitForRow(pre, "Olga Petrova");
        waitForRow(pre, "Farid Khan");
        // This test does not seed Ravi Kumar, so the walk-in row must come from data the store
        // already holds.
        waitForRow(list(visitors, Walk_inVisitors.class), "Ravi Kumar");

        ((EditText) visitors.getView().findViewById(R.id.inputSearch)).setText("9811100002");
        assertEquals(-1, rowOf(pre, "Olga Petrova"));
        assertTrue(rowOf(pre, "Farid Khan") >= 0);
    }

    /** The form stops a visitor without a purpose; with purpose, count, date and photo it is stored and listed. */
    @Test
    public void addsAPreApprovedVisitor() throws Exception {
        VisitorFragment visitors = openVisitors();
        TimeLineActivity home = (TimeLineActivity) visitors.getActivity();
        home.findViewById(R.id.fragemnt_add_icon).performClick();
        AddPreApprovedVisitor form = (AddPreApprovedVisitor) shown(home);
        View v = form.getView();
        ((EditText) v.findViewById(R.id.visitorName)).setText("Grace Lee");
        ((EditText) v.findViewById(R.id.visitorMobile)).setText("9822200003");
        // The row count taken before submitting proves that the rejected submission stores
        // nothing.
        int before = server.store().rows("visitors").size();
        home.findViewById(R.id.fragemnt_Done).performClick();
        // The toast is posted from the click, so the looper must run before the latest toast can
        // be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Select Purpose of visit", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().rows("visitors").size());

        pick(home, v, R.id.purpose_of_visit, "Delivery");
        pick(home, v, R.id.no_of_visitors, "2");
        // Two days ahead gives the picker a date other than today.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        v.findViewById(R.id.date_of_visit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH and the picker's month are both zero-based, so the values pass straight
        // through.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        choosePhoto(home, v);
        home.findViewById(R.id.fragemnt_Done).performClick();
        waitFor("the visitor is saved", () -> server.store().rows("visitors").size() > before);
        JsonObject saved = lastRow("visitors");
        assertEquals(3, Store.num(saved, "visiting_purpose_id"));
        assertEquals(2, Store.num(saved, "no_of_visitors"));
        // %tF formats as yyyy-MM-dd, so the app must send the date in that form.
        assertEquals(String.format(Locale.US, "%tF", day), Store.str(saved, "date_of_visit"));
        assertFalse("the photo is uploaded", Store.str(saved, "image").isEmpty());
        waitFor("back on the list", () -> shown(home) instanceof VisitorFragment);
        // With no_of_visitors set to 2, the row shows the name followed by "+1", the count of
        // extra visitors.
        waitForRow(list((VisitorFragment) shown(home), PreApprovedVisitors.class), "Grace Lee +1");
    }

    /** The detail of a pending visitor shows its vehicle and approves it; the list then shows it approved, in green. */
    @Test
    public void approvesAPendingVisitor() {
        JsonObject v = seed("Hana Sato", "9833300005", 1);
        v.addProperty("vehicle_no", "MH12 AB 1234");
        VisitorFragment visitors = openVisitors();
        TimeLineActivity home = (TimeLineActivity) visitors.getActivity();
        RecyclerView pre = list(visitors, PreApprovedVisitors.class);
        rowAt(pre, waitForRow(pre, "Hana Sato")).findViewById(R.id.recycleClick).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VisitorsDetail detail = (VisitorsDetail) shown(home);
        TextView status = detail.getView().findViewById(R.id.status);
        // The detail loads asynchronously, so the test polls until the status text reads Pending
        // for status 1.
        waitFor("the detail", () -> "Pending".equals(status.getText().toString()));
        assertEquals(Color.parseColor("#FF9800"), status.getCurrentTextColor());
        assertEquals("MH12 AB 1234", ((TextView) detail.getView().findViewById(R.id.vehicleName)).getText().toString());

        detail.getView().findViewById(R.id.approve).performClick();
        // The test waits for both the stored status 2 and the return to the list before it reads
        // the new list.
        waitFor("the approval", () -> Store.num(v, "status_id") == 2 && shown(home) instanceof VisitorFragment);
        RecyclerView after = list((VisitorFragment) shown(home), PreApprovedVisitors.class);
        // The row is looked up again on each poll because the list may rebind after the approval;
        // a row that is missing or not yet green keeps the wait going.
        waitFor("the approved row", () -> {
            int pos = rowOf(after, "Hana Sato");
            TextView s = pos < 0 ? null : (TextView) rowAt(after, pos).findViewById(R.id.visitorStatus);
            return s != null && "Approved".equals(s.getText().toString()) && s.getCurrentTextColor() == Color.parseColor("#4CAF50");
        });
    }

    /** The row's QR icon shows the pass the server serves; sharing sends a PNG through the FileProvider. */
    @Test
    public void showsAndSharesTheQrPass() throws Exception {
        // Seeded as approved, with qr_image avatar.png, which the server serves as the pass
        // picture.
        JsonObject v = seed("Omar Ali", "9844400006", 2);
        VisitorFragment visitors = openVisitors();
        TimeLineActivity home = (TimeLineActivity) visitors.getActivity();
        RecyclerView pre = list(visitors, PreApprovedVisitors.class);
        rowAt(pre, waitForRow(pre, "Omar Ali")).findViewById(R.id.qrCode).performClick();
        QrDetailFragment pass = (QrDetailFragment) shown(home);
        // seed sets the unique id to "VIS-T" plus the row id (id 7 gives "VIS-T7"), and the pass
        // must show that text.
        assertTrue(texts(pass.getView()).contains(Store.str(v, "visitor_unique_id")));
        ImageView qr = pass.getView().findViewById(R.id.scanImage);
        // Glide sets a GlideBitmapDrawable only after the served picture has loaded.
        waitFor("the pass picture", () -> qr.getDrawable() instanceof GlideBitmapDrawable);

        home.findViewById(R.id.fragemnt_add_icon).performClick();
        waitFor("the share", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared Uri must come from the app's FileProvider, whose authority is the package
        // name plus ".provider".
        assertEquals(app().getPackageName() + ".provider", uri.getAuthority());
        Bitmap shot = BitmapFactory.decodeStream(app().getContentResolver().openInputStream(uri));
        assertNotNull(shot);
        // The PNG width matches main_layout's width, so the shared image is a capture of that
        // layout.
        assertEquals(pass.getView().findViewById(R.id.main_layout).getWidth(), shot.getWidth());
    }

    // ---- helpers ----

    private static VisitorFragment openVisitors() {
        // openMenu returns the fragment shown for the "Visitors" menu entry after signing in.
        return (VisitorFragment) openMenu(signIn("siteadmin@playfulminds.test", "site123"), "Visitors");
    }

    /** The list of a visitor tab. */
    private static RecyclerView list(VisitorFragment visitors, Class<? extends Fragment> tab) {
        // Idling first lets the tab fragments attach before the child fragment manager is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : visitors.getChildFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        // A missing tab fails the test with the tab's class name.
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** Opens a picker of the form by its field and taps the row with the text. */
    private static void pick(TimeLineActivity home, View form, int field, String text) {
        form.findViewById(field).performClick();
        RecyclerView rows = shown(home).getView().findViewById(R.id.recyclerView);
        rowAt(rows, waitForRow(rows, text)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text, ((EditText) form.findViewById(field)).getText().toString());
    }

    /** Taps the photo, chooses the library and hands back a small PNG the test wrote. */
    private static void choosePhoto(TimeLineActivity home, View form) throws Exception {
        // Storage permission is granted first so the chooser does not stop to ask for it.
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        form.findViewById(R.id.visitorsImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog choice = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the chooser dialog must be the library entry before it is tapped.
        assertEquals("Choose from Library", shadowOf(choice).getItems()[1]);
        shadowOf(choice).clickOnItem(1);
        // The picker's result is delivered with the request code that request(home) finds,
        // carrying a file Uri for the PNG the test wrote.
        shadowOf(home).receiveResult(request(home), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("visitor.png", pngBytes()))));
    }

    /** A pre-approved visitor of site 1; its pass picture is a file the server serves. */
    private static JsonObject seed(String name, String mobile, int status) {
        // Each seeded visitor belongs to branch 1, is for person 2, is dated today and uses
        // purpose 1.
        JsonObject v = json("visitor_type", "Pre-approved", "visitor_name", name, "mobile", mobile, "visiting_purpose_id", 1,
                "no_of_visitors", 1, "date_of_visit", Store.today(), "branch_id", 1, "person_to_meet", 2, "status_id", status,
                "created_date", Store.now(), "qr_image", "avatar.png");
        server.store().insert("visitors", v);
        // The id exists only after insert, so the unique id is derived from it here.
        v.addProperty("visitor_unique_id", "VIS-T" + Store.num(v, "id"));
        return v;
    }
}
