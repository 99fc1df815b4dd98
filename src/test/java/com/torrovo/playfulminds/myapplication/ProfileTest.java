/*
 * Checks profile and account screens against the test server for teachers, admins and parents:
 * viewing and editing one's profile with photo and place pickers, changing the password, signing
 * out, the virtual ID card, and a parent viewing and editing a child. Helpers open the Profile tab
 * and wait for the user's name, follow started activities, return from pickers, and read saved
 * rows and stored photos from the server's store. Photos come from a 40x20 PNG written to the
 * cache, so saved sizes show whether the app cropped it.
 */
package com.torrovo.playfulminds.myapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.torrovo.playfulminds.myapplication.Project.Activity.LoginActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.TimeLineActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.UpdateProfileActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.VirtualIdCardActivity;
import com.torrovo.playfulminds.myapplication.Project.Fragment.StudentListFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.StudentUpdateProfileFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.ViewProfileFragment;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Profile and account: view, edit, password, sign out, ID card, children, child edit. */
@Config(qualifiers = "w360dp-h2400dp") // a child's profile tabs: a ViewPager in a non-scrolling layout, its lower rows need a tall screen
public class ProfileTest extends AppTestBase {

    /** The Profile tab once the server's profile has been shown. */
    private static Fragment profileTab(TimeLineActivity home, String name) {
        // Bottom tab 2 is the one opened here as the Profile tab; the wait ends once the user's
        // name is one of the fragment's texts.
        bottomTab(home, 2);
        Fragment f = shown(home);
        waitFor("the profile of " + name, () -> texts(f.getView()).contains(name));
        return f;
    }

    /** The texts of every row of the profile's Personal Info list, scrolled through. */
    private static List<String> personalRows(Fragment f) {
        RecyclerView rows = f.getView().findViewById(R.id.personalInfo);
        List<String> out = new ArrayList<>();
        // The adapter is checked on every pass because the list may not be bound yet; rows with no
        // view from rowAt are skipped.
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
            View row = rowAt(rows, i);
            if (row != null) {
                out.addAll(texts(row));
            }
        }
        return out;
    }

    /** Clicks a view of the host and opens the screen it starts. */
    private static Activity open(Activity host, View v) {
        v.performClick();
        // Waits until the click has started an activity, then follow gives that activity to act
        // on.
        waitFor("the next screen", () -> shadowOf(host).peekNextStartedActivity() != null);
        return follow(host);
    }

    /** Picks an entry of Select_SingleTextActivity opened from the given field. */
    private static void pickText(Activity host, int field, String entry) {
        Activity picker = open(host, host.findViewById(field));
        ListView list = picker.findViewById(R.id.recyler);
        int i = 0;
        // Searches the picker's adapter for an item equal to entry; the entry must be in the list,
        // as the loop has no bound of its own.
        while (!entry.equals(list.getAdapter().getItem(i))) {
            i++;
        }
        // Clicking the item picks it; back then returns the picker's result to the host.
        list.performItemClick(null, i, i);
        back(host, picker);
    }

    private static RecyclerView list(Activity a) {
        RecyclerView r = a.findViewById(R.id.recyler);
        // A list counts as ready once it has an adapter with at least one item.
        waitFor("the list", () -> r.getAdapter() != null && r.getAdapter().getItemCount() > 0);
        return r;
    }

    /** The photo the server holds for a users or students row. */
    private static Bitmap photoOf(JsonObject row) {
        // profile_image names a file in the server's store; decoding its bytes lets tests check
        // the stored picture's size.
        byte[] data = server.store().file(row.get("profile_image").getAsString()).data;
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** A 40x20 picture in the app's cache, as a gallery would hand one back. */
    private static File png() throws Exception {
        File png = new File(app().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A PNG at quality 100 in the cache, so a file URI to it can be returned as a gallery
            // result.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    @Test
    public void viewOwnProfile() {
        TimeLineActivity home = signIn("teacher@playfulminds.test", "teacher123");
        Fragment f = profileTab(home, "Tina Teacher");
        List<String> shown = texts(f.getView());
        // containsAll needs each string as a whole view text, such as the class list "Butterflies,
        // Caterpillars".
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Teacher", "Butterflies, Caterpillars",
                "Personal Info", "Health Info", "teacher@playfulminds.test", "Riverside", "Peanuts", "Virtual ID card")));
        f.getView().findViewById(R.id.userProfileImages).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void editOwnProfileWithPhotoStatesAndCities() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a gallery app, as a device has one
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.Pick");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(gallery);
        IntentFilter pick = new IntentFilter(Intent.ACTION_PICK);
        pick.addCategory(Intent.CATEGORY_DEFAULT);
        pick.addDataType("image/*");
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(gallery, pick);
        File png = png();

        TimeLineActivity home = signIn("siteadmin@playfulminds.test", "site123");
        Fragment f = profileTab(home, "Sam Siteadmin");
        UpdateProfileActivity edit = (UpdateProfileActivity) open(home, f.getView().findViewById(R.id.hearder_edit));
        waitFor("the form", () -> text(edit, R.id.firstname).equals("Sam"));
        // The form shows the user's current state before any change.
        assertEquals("Maharashtra", text(edit, R.id.state));

        pickText(edit, R.id.gender, "Female");
        pickText(edit, R.id.phonetype2_value, "LandLine");
        type(edit, R.id.phone2, "0202000002");
        Activity states = open(edit, edit.findViewById(R.id.state));
        // Item 1 of the states list is Goa and opens the cities list, whose item 1 is Margao; back
        // hands each picker's result on in turn, cities first.
        tapItem(list(states), 1);
        Activity cities = follow(states);
        tapItem(list(cities), 1);
        back(states, cities);
        back(edit, states);
        assertEquals("Goa", text(edit, R.id.state));
        assertEquals("Margao", text(edit, R.id.city));

        edit.findViewById(R.id.userProfileImages).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(edit).receiveResult(request(edit), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Dialog crop = ShadowDialog.getLatestDialog();
        waitFor("the photo in the crop dialog", () -> ((ImageView) crop.findViewById(R.id.cropedImage)).getDrawable() != null);
        crop.findViewById(R.id.cropButton).performClick();
        File dir = Environment.getExternalStorageDirectory();
        // Cropping writes a JPEG with a digits-only name into external storage; saving waits for a
        // non-empty one and for Done to be enabled.
        waitFor("the cropped photo", () -> {
            File[] jpgs = dir.listFiles((d, n) -> n.matches("\\d+\\.jpg"));
            return jpgs != null && jpgs.length > 0 && jpgs[0].length() > 0 && edit.findViewById(R.id.toolbar_Done).isEnabled();
        });
        edit.findViewById(R.id.toolbar_Done).performClick();
        waitFor("the save", edit::isFinishing);

        JsonObject me = server.store().user(2);
        assertEquals("Female", me.get("gender").getAsString());
        assertEquals("LandLine", me.get("phone_type2").getAsString());
        assertEquals("0202000002", me.get("phone2").getAsString());
        // Goa and Margao are stored as state 2 and city 4.
        assertEquals(2, me.get("state_id").getAsInt());
        assertEquals(4, me.get("city_id").getAsInt());
        // The 40x20 picture is stored as 20x10, so the cropped result, not the original, was
        // uploaded.
        assertEquals("20x10", photoOf(me).getWidth() + "x" + photoOf(me).getHeight());

        // back on the profile, which reloads as it resumes
        Instrumentation steps = InstrumentationRegistry.getInstrumentation();
        // Pausing and resuming home makes the profile reload, so the new gender, phone and city
        // appear in the Personal Info rows.
        steps.callActivityOnPause(home);
        steps.callActivityOnResume(home);
        waitFor("the reloaded profile", () -> personalRows(f).contains("Female"));
        String after = personalRows(f).toString();
        assertTrue(after, after.contains("0202000002") && after.contains("Margao"));
    }

    @Test
    public void editOwnProfileWithoutNewPhotoSendsTheCurrentOneAgain() throws Exception {
        TimeLineActivity home = signIn("admin@playfulminds.test", "admin123");
        // The admin's current photo bytes, kept to compare with what gets saved.
        byte[] before = server.store().file("avatar.png").data;
        Fragment f = profileTab(home, "Alice Admin");
        UpdateProfileActivity edit = (UpdateProfileActivity) open(home, f.getView().findViewById(R.id.hearder_edit));
        waitFor("the form", () -> text(edit, R.id.firstname).equals("Alice"));
        type(edit, R.id.address, "6 Park Avenue");
        edit.findViewById(R.id.toolbar_Done).performClick();
        waitFor("the save", edit::isFinishing);
        JsonObject me = server.store().user(1);
        assertEquals("6 Park Avenue", me.get("address1").getAsString());
        assertEquals(1, me.get("city_id").getAsInt());
        // Without a new pick the current photo is uploaded again: the stored name changes but the
        // bytes match; untouched fields keep values such as city 1 and epi_pen_statu "No".
        assertNotEquals("avatar.png", me.get("profile_image").getAsString());
        assertArrayEquals(before, server.store().file(me.get("profile_image").getAsString()).data);
        assertEquals("No", me.get("epi_pen_statu").getAsString());
    }

    @Test
    public void changePasswordSignsOutAndTheNewPasswordSignsIn() {
        TimeLineActivity home = signIn("teacher2@playfulminds.test", "teacher123");
        Activity change = open(home, profileTab(home, "Hugo Hill").getView().findViewById(R.id.btnChangePswd));
        type(change, R.id.oldPassword, "teacher123");
        type(change, R.id.password, "newpass42");
        type(change, R.id.conformPassword, "newpass42");
        change.findViewById(R.id.toolbar_Done).performClick();
        waitFor("the answer", AppTestBase::alertShown);
        confirm();
        // A successful change signs the user out: login opens and the token is cleared; user 6 now
        // has the new password, and signing in with it must work.
        assertEquals(LoginActivity.class, signedOut());
        assertEquals("", SessionManagerPlayfulMinds.getInstance(app()).getTOKEN());
        assertEquals("newpass42", server.store().user(6).get("password").getAsString());
        signIn("teacher2@playfulminds.test", "newpass42");
    }

    @Test
    public void changePasswordRefusesAMismatchAndAWrongOldPassword() {
        TimeLineActivity home = signIn("teacher@playfulminds.test", "teacher123");
        Activity change = open(home, profileTab(home, "Tina Teacher").getView().findViewById(R.id.btnChangePswd));
        type(change, R.id.oldPassword, "teacher123");
        type(change, R.id.password, "newpass42");
        // The confirmation differs only by case, so the form refuses with "Do Not Match".
        type(change, R.id.conformPassword, "Newpass42");
        change.findViewById(R.id.toolbar_Done).performClick();
        waitFor("the refusal", AppTestBase::alertShown);
        assertTrue(dialogText(), dialogText().contains("Do Not Match"));
        ShadowDialog.getLatestDialog().dismiss();

        // Now the new fields match and only the old password is wrong, which the server refuses;
        // user 3 keeps "teacher123" and stays signed in.
        type(change, R.id.oldPassword, "wrong-one");
        type(change, R.id.conformPassword, "newpass42");
        change.findViewById(R.id.toolbar_Done).performClick();
        waitFor("the server's refusal", AppTestBase::alertShown);
        assertTrue(dialogText(), dialogText().contains("old password is incorrect"));
        assertEquals("teacher123", server.store().user(3).get("password").getAsString());
        assertFalse(SessionManagerPlayfulMinds.getInstance(app()).getTOKEN().isEmpty());
    }

    @Test
    public void signOutEndsTheSessionOnTheServer() throws Exception {
        TimeLineActivity home = signIn("parent2@playfulminds.test", "parent123");
        String token = SessionManagerPlayfulMinds.getInstance(app()).getTOKEN();
        // The token works before sign-out (200) and is refused after it (401), so signing out ends
        // the session on the server too.
        assertEquals(200, status(token));
        profileTab(home, "Nina Brown").getView().findViewById(R.id.btnSignOut).performClick();
        confirm();
        assertEquals(LoginActivity.class, signedOut());
        assertEquals(401, status(token));
    }

    /** The screen the app opens once the session ends. */
    private static Class<?> signedOut() {
        // Reads the next activity started on the application and turns its class name back into a
        // class; an unknown name fails the test.
        waitFor("the login screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        try {
            return Class.forName(shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The HTTP status of GET profile with the given token. */
    private static int status(String token) throws Exception {
        // Calls the server's profile endpoint directly, sending the raw token as the Authorization
        // header.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "profile").openConnection();
        c.setRequestProperty("Authorization", token);
        return c.getResponseCode();
    }

    @Test
    public void virtualIdCardShowsTheUsersCard() {
        TimeLineActivity home = signIn("teacher@playfulminds.test", "teacher123");
        Activity card = open(home, profileTab(home, "Tina Teacher").getView().findViewById(R.id.virtual_id_card));
        assertTrue(card instanceof VirtualIdCardActivity);
        waitFor("the card", () -> card.findViewById(R.id.front).getVisibility() == View.VISIBLE);
        // Texts are read from the content root, so every view on the card is included.
        List<String> shown = texts(card.findViewById(android.R.id.content));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Tina Teacher", "Riverside", "EMP-003",
                "9800000003", "teacher@playfulminds.test", "2020-01-10", "12 River Road, Pune 411001")));
        assertTrue(shown.toString(), shown.contains("22 Green Road Nashik 411003 Maharashtra, India"));
    }

    /** A parent's Profile tab → the children dropdown → the child's profile. */
    private static ViewProfileFragment child(TimeLineActivity home, int position, String name) {
        // A parent's own profile pager has one page; the dropdown then opens the student list,
        // where position picks the child (0 Mia, 1 Leo in these tests).
        assertEquals(1, ((ViewPager) profileTab(home, "Paul Parent").getView().findViewById(R.id.viewPager)).getAdapter().getCount());
        home.findViewById(R.id.dropdown).performClick();
        Fragment list = shown(home);
        assertTrue(list instanceof StudentListFragment);
        tapItem(list.getView().findViewById(R.id.studentList), position);
        Fragment f = shown(home);
        waitFor("the profile of " + name, () -> texts(f.getView()).contains(name));
        return (ViewProfileFragment) f;
    }

    @Test
    public void parentOpensAChildsProfileAndCard() {
        TimeLineActivity home = signIn("parent@playfulminds.test", "parent123");
        ViewProfileFragment f = child(home, 1, "Leo Parent");
        ViewPager pager = f.getView().findViewById(R.id.viewPager);
        // Page 2 is the tab that shows the child's parents.
        pager.setCurrentItem(2);
        // The condition is already true, so the call serves only for whatever settling waitFor
        // does before it checks.
        waitFor("the parents tab", () -> true);
        List<String> shown = texts(f.getView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Student - PM-1002", "Class - Caterpillars",
                "Parents / Guardian", "Paul Parent", "parent@playfulminds.test")));
        Activity card = open(home, f.getView().findViewById(R.id.virtual_id_card));
        waitFor("the card", () -> card.findViewById(R.id.front).getVisibility() == View.VISIBLE);
        List<String> front = texts(card.findViewById(android.R.id.content));
        assertTrue(front.toString(), front.containsAll(Arrays.asList("Leo Parent", "Caterpillars",
                "Admission No. PM-1002", "Paul Parent", "9800000004")));
    }

    @Test
    public void parentEditsAChildsProfile() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TimeLineActivity home = signIn("parent@playfulminds.test", "parent123");
        ViewProfileFragment f = child(home, 0, "Mia Parent");
        f.getView().findViewById(R.id.hearder_edit).performClick();
        Fragment edit = shown(home);
        assertTrue(edit instanceof StudentUpdateProfileFragment);
        waitFor("the form", () -> ((EditText) edit.getView().findViewById(R.id.firstname)).getText().toString().equals("Mia"));
        ((EditText) edit.getView().findViewById(R.id.middlename)).setText("Rose");
        edit.getView().findViewById(R.id.gender).performClick();
        Activity picker = follow(home);
        ((ListView) picker.findViewById(R.id.recyler)).performItemClick(null, 2, 2);
        back(home, picker);
        edit.getView().findViewById(R.id.dob).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        edit.getView().findViewById(R.id.userProfileImages).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(home).receiveResult(request(home), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        home.findViewById(R.id.fragemnt_Done).performClick();
        waitFor("the saved profile", () -> shown(home) instanceof ViewProfileFragment
                && texts(shown(home).getView()).contains("Mia Rose Parent"));
        JsonObject mia = server.store().student(1);
        assertEquals("Other", mia.get("gender").getAsString());
        assertEquals(today, mia.get("dob").getAsString());
        // Width 40 means the child's photo is stored at the picked size, uncropped.
        assertEquals(40, photoOf(mia).getWidth());
        List<String> personal = texts(shown(home).getView().findViewById(R.id.personalInfo));
        assertTrue(personal.toString(), personal.contains(today) && personal.contains("Other"));
    }
}
