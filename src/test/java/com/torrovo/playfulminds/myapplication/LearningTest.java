/*
 * Drives the app's learning and moderation screens end to end against the test server, signing in
 * as a teacher or the site admin and checking both what the screens show and what the server's
 * store holds. Posts, homework and chat messages go straight into the store through seed and
 * insert, with approved_status 1 for approved and 2 for pending. Each test then walks the list,
 * detail, edit, milestone and queue screens through shared helpers that wait for each load before
 * the next tap. Screens are found with shown(home), so every step depends on the fragment the
 * previous tap brought up.
 */
package com.torrovo.playfulminds.myapplication;

import static com.torrovo.playfulminds.myapplication.HomeworkTest.pageShowing;
import static com.torrovo.playfulminds.myapplication.HomeworkTest.pickStudents;
import static com.torrovo.playfulminds.myapplication.HomeworkTest.row;
import static com.torrovo.playfulminds.myapplication.HomeworkTest.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.torrovo.playfulminds.myapplication.Project.Activity.TimeLineActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.VideoPlayActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.chat.OneToChatActivity;
import com.torrovo.playfulminds.myapplication.Project.Fragment.AddLearningFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.EditModerationFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.LearningDetailFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.LearningListFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.ModerationChatFragment;
import com.torrovo.playfulminds.myapplication.Project.Utils.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import schoolserver.Store;

/** Learning posts (view, create, edit) and moderation (queue, chat message). */
public class LearningTest extends AppTestBase {

    /** A teacher opens a listed post: text, milestone, status, students; its video opens the player. */
    @Test
    public void browseAndViewLearning() {
        // Status 1 makes the post approved, so the detail shows "Approved" and hides the
        // approve/reject bar; class 1 seeds two students, [1,3].
        seed(1, 1, "Sang a song", "clap.png", "song.mp4");
        TimeLineActivity home = signInAs("teacher@playfulminds.test", "teacher123");
        Fragment detail = openFirstLearning(home);
        shadowOf(Looper.getMainLooper()).idle();
        // texts gives a list of the shown strings; joining it with toString lets each expected
        // piece match as a substring, even inside a longer text.
        String all = texts(detail.getView()).toString();
        for (String s : new String[]{"Sang a song", "Listens to stories", "Approved", "Tina Teacher", "+ 1"}) {
            assertTrue(all, all.contains(s));
        }
        assertEquals(View.GONE, detail.getView().findViewById(R.id.approved_reject_view).getVisibility());
        // pageShowing picks the pager page now on screen; tapping its video view must start the
        // player with a URL ending in the seeded name song.mp4.
        pageShowing(detail.getView().findViewById(R.id.pager), true).findViewById(R.id.imageViedo).performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("videoUrl").endsWith("song.mp4"));
    }

    /** A teacher posts through the pickers, the milestone screens and the form; it is saved pending and listed. */
    @Test
    public void createLearning() throws Exception {
        TimeLineActivity home = signInAs("teacher@playfulminds.test", "teacher123");
        // openMenu returns the fragment the Learning entry opens; the add icon then leads through
        // student picking back to the form.
        assertTrue(openMenu(home, "Learning") instanceof LearningListFragment);
        home.findViewById(R.id.fragemnt_add_icon).performClick();
        pickStudents(home);
        assertTrue(shown(home) instanceof AddLearningFragment);
        // After the milestone screens the form must still be AddLearningFragment and show the
        // picked sub-category "Uses new words".
        pickMilestone(home);
        Fragment form = shown(home);
        assertTrue(form instanceof AddLearningFragment);
        assertTrue(texts(form.getView()).toString().contains("Uses new words"));
        ((EditText) form.getView().findViewById(R.id.comment)).setText("Named five colours");
        // Image_btn starts a picker for a result; request(home) supplies the request code that was
        // used, so the returned PNG URI reaches the form's result handler.
        form.getView().findViewById(R.id.Image_btn).performClick();
        shadowOf(home).receiveResult(request(home), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("colours.png", pngBytes()))));
        home.findViewById(R.id.fragemnt_Submit).performClick();
        // Submission is asynchronous, so the test waits for the app's confirmation text before
        // reading the store.
        waitFor("the save answer", () -> said("Learning saved and sent for moderation."));

        JsonObject saved = lastRow("learnings");
        // Worked expectation: milestone [3] from pickMilestone's second sub-category, students
        // [1,3] from pickStudents, approved_status 2 (pending) and one file, the single picked
        // PNG. Joining them into one string shows all four values in a failure.
        assertEquals("[3] [1,3] 2 1", saved.get("elect_ids") + " " + saved.get("student_ids") + " "
                + Store.num(saved, "approved_status") + " " + saved.getAsJsonArray("files").size());
        // After saving, the app is back on the list, and the first row's detail must show the
        // typed comment.
        assertTrue(shown(home) instanceof LearningListFragment);
        assertTrue(texts(openFirstLearning(home).getView()).contains("Named five colours"));
    }

    /** A moderator edits a pending post: a milestone added, a file removed, the text changed, a cropped photo added. */
    @Test
    public void editLearning() throws Exception {
        // Status 2 makes the post pending, which shows the approve/reject bar; two files let one
        // be deleted while one remains.
        int id = seed(2, 1, "Drew a hosue", "one.png", "two.png");
        TimeLineActivity home = signInAs("siteadmin@playfulminds.test", "site123");
        View pending = openFirstLearning(home).getView();
        assertEquals(View.VISIBLE, pending.findViewById(R.id.approved_reject_view).getVisibility());
        pending.findViewById(R.id.tag_edit).performClick();
        assertTrue(shown(home) instanceof EditModerationFragment);
        RecyclerView loaded = shown(home).getView().findViewById(R.id.image_recyler);
        // The edit screen loads the post's files itself; waiting for exactly two rows keeps the
        // delete below from hitting an empty list.
        waitFor("the post's images", () -> loaded.getAdapter() != null && loaded.getAdapter().getItemCount() == 2);
        // Adds the milestone with id 3 next to the seeded [2], giving [2,3] in the store at the
        // end.
        pickMilestone(home);
        Fragment edit = shown(home);
        assertTrue(edit instanceof EditModerationFragment);
        RecyclerView images = edit.getView().findViewById(R.id.image_recyler);
        // Deleting a file reaches the server at once: the store holds one file before Submit is
        // pressed.
        row(images, 0).findViewById(R.id.delete).performClick();
        waitFor("file removal", () -> images.getAdapter().getItemCount() == 1);
        assertEquals(1, server.store().row("learnings", id).getAsJsonArray("files").size());
        ((EditText) edit.getView().findViewById(R.id.comment)).setText("Drew a house");

        // The photo path needs the camera and storage permissions and an activity answering
        // ACTION_PICK for images, so both are set up before the tap.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "gallery.Pick";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"), gallery);
        edit.getView().findViewById(R.id.Image_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(home).receiveResult(request(home), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("roof.png", pngBytes()))));
        Dialog crop = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        crop.findViewById(R.id.cropButton).performClick();
        // The cropped photo joins the one remaining file, so the list is back to two.
        waitFor("the cropped photo", () -> images.getAdapter().getItemCount() == 2);

        home.findViewById(R.id.fragemnt_Submit).performClick();
        waitFor("the update", () -> said("Learning updated successfully."));
        JsonObject post = server.store().row("learnings", id);
        // Worked: seeded milestone 2 plus picked 3 gives [2,3]; two files, minus one deleted, plus
        // one cropped, gives 2.
        assertEquals("[2,3] 2", post.get("elect_ids") + " " + post.getAsJsonArray("files").size());
        Fragment detail = shown(home);
        assertTrue(detail instanceof LearningDetailFragment);
        // The detail reloads after the update, so the wait polls until the corrected "Drew a
        // house" appears.
        waitFor("the changed detail", () -> texts(detail.getView()).contains("Drew a house"));
    }

    /** The queue lists pending posts and chat messages; an approved one leaves it; a reject needs a reason. */
    @Test
    public void moderationQueue() {
        // One pending item of each type: a learning post for class 2 (Leo), a homework for student
        // 2 (Leo) and a chat about student 3 (Noah).
        int learning = seed(2, 2, "Built a tower");
        // insert returns the new row's id, used below to read the row back; its last argument
        // becomes the row's comment, as moderateChatMessage reads it.
        int homework = insert("homeworks", "{user_id:3,branch_id:1,class_id:2,hc_ids:[],student_ids:[2],files:[],approved_status:2}", "Count");
        int chat = insert("chats", "{sender_id:5,receiver_id:3,student_id:3,class_id:1,branch_id:1,approved_status:2}", "See you");
        RecyclerView queue = openQueue();
        // find matches the type as a whole text and the student as a substring; after approval the
        // row must be gone, so find returns null.
        find(queue, "Learning", "Leo").findViewById(R.id.tag_approve).performClick();
        // confirm answers the confirmation dialog that the approve tap opens.
        confirm();
        waitFor("approval", () -> said("Approved successfully.") && find(queue, "Learning", "Leo") == null);
        assertEquals(1, Store.num(server.store().row("learnings", learning), "approved_status"));

        find(queue, "Homework", "Leo").findViewById(R.id.tag_reject).performClick();
        confirm();
        Dialog reason = ShadowDialog.getLatestDialog();
        // Saving with an empty reason only toasts "Enter reason"; the homework stays at status 2.
        reason.findViewById(R.id.btnSave).performClick();
        assertEquals("Enter reason", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Store.num(server.store().row("homeworks", homework), "approved_status"));
        ((EditText) reason.findViewById(R.id.edit_text)).setText("Not for this class");
        reason.findViewById(R.id.btnSave).performClick();
        // With a reason the reject goes through, the row leaves the queue, and the reason is
        // stored on the homework row as reject_reason.
        waitFor("rejection", () -> said("Rejected successfully.") && find(queue, "Homework", "Leo") == null);
        assertEquals("Not for this class", Store.str(server.store().row("homeworks", homework), "reject_reason"));

        // The chat row is polled for rather than looked up once, because the queue may still be
        // reloading after the reject.
        waitFor("the chat row", () -> find(queue, "Chat", "Noah") != null);
        View row = find(queue, "Chat", "Noah");
        // texts(row).contains needs an exact element, so "Riverside, Butterflies" must be one
        // view's whole text; chat rows must also show a date and an edit tag.
        assertTrue(texts(row).contains("Riverside, Butterflies"));
        assertTrue(row.findViewById(R.id.date_).isShown() && row.findViewById(R.id.tag_edit).isShown());
        row.findViewById(R.id.tag_approve).performClick();
        confirm();
        // Chat approval is checked only in the store, by polling until approved_status is 1.
        waitFor("the chat's approval", () -> Store.num(server.store().row("chats", chat), "approved_status") == 1);
    }

    /** A moderator opens a pending chat message from the queue, corrects it, opens the thread and approves it. */
    @Test
    public void moderateChatMessage() {
        // The last argument is stored as the message's comment, which the edit dialog must show
        // unchanged, typo included.
        int id = insert("chats", "{sender_id:5,receiver_id:3,student_id:3,class_id:1,branch_id:1,approved_status:2}", "Noah is sick tday");
        RecyclerView queue = openQueue();
        Fragment message = openChat(queue);
        message.getView().findViewById(R.id.tag_edit_chat).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText text = edit.findViewById(R.id.edit_text);
        assertEquals("Noah is sick tday", text.getText().toString());
        text.setText("Noah is sick today");
        edit.findViewById(R.id.btnSave).performClick();
        waitFor("the update", () -> said("Message updated successfully."));
        // The corrected text is saved into the chat row's comment field.
        assertEquals("Noah is sick today", Store.str(server.store().row("chats", id), "comment"));

        // The message is opened again from the queue to check that it now shows the stored
        // correction.
        message = openChat(queue);
        assertTrue(texts(message.getView()).contains("Noah is sick today"));
        message.getView().findViewById(R.id.view_chat).performClick();
        // The thread opens as a new activity started from the fragment's host; studentId "3" is
        // the chat's student_id.
        Intent thread = shadowOf(message.getActivity()).getNextStartedActivity();
        assertEquals(OneToChatActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("3", thread.getStringExtra("studentId"));
        // Approving from the message screen also needs confirm, after which the store's
        // approved_status becomes 1.
        message.getView().findViewById(R.id.tag_approve_chat).performClick();
        confirm();
        waitFor("approval", () -> Store.num(server.store().row("chats", id), "approved_status") == 1);
    }

    // ---- helpers ----

    /** A post by the teacher at site 1 (milestone "Listens to stories") for class 1 (Mia, Noah) or 2 (Leo). */
    /** Leaving an edit with the system Back after picking a milestone lets the next edit load the post again. */
    @Test
    public void editAgainAfterBackLoadsThePost() {
        // One file, so each edit pass waits for exactly one image row.
        seed(2, 1, "Drew a hosue", "one.png");
        TimeLineActivity home = signInAs("siteadmin@playfulminds.test", "site123");
        Fragment detail = openFirstLearning(home);
        // Two passes: the second checks that, after Back from an edit with a picked milestone,
        // edit again still loads the post's one file and Back again lands on the detail.
        for (int pass = 0; pass < 2; pass++) {
            detail.getView().findViewById(R.id.tag_edit).performClick();
            RecyclerView loaded = shown(home).getView().findViewById(R.id.image_recyler);
            waitFor("the post's images", () -> loaded.getAdapter() != null && loaded.getAdapter().getItemCount() == 1);
            pickMilestone(home);
            // System Back must return to the same detail fragment, which the next pass taps again.
            home.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shown(home) instanceof LearningDetailFragment);
        }
    }

    /** A learning push that arrives while the app is open leaves the list, opened later, listing each post once. */
    @Test
    public void foregroundLearningPushListsEachPostOnce() {
        // Two approved class-1 posts give the baseline count that the push must not change.
        seed(1, 1, "Sang a song");
        seed(1, 1, "Built a tower");
        TimeLineActivity home = signInAs("teacher@playfulminds.test", "teacher123");
        int posts = settledRows(home);
        Bundle data = new Bundle();
        data.putString("header", "learning");
        data.putString("message", "New learning post");
        data.putString("detail", "{\"module_id\":\"1\"}");
        // Builds the messaging service and hands it a push with header "learning" and a module_id,
        // as a message arriving while the app is open.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // A higher count would mean a post was listed twice.
        assertEquals(posts, settledRows(home));
    }

    /** The rows the Learning list shows once every load it started has answered. */
    private static int settledRows(TimeLineActivity home) {
        RecyclerView rows = openMenu(home, "Learning").getView().findViewById(R.id.learningRecyler);
        // No condition on the count can show that extra loads have stopped adding rows, so the
        // wait runs a fixed second of wall time and the count is read after it.
        long settled = System.currentTimeMillis() + 1000;
        waitFor("every load's answer", () -> System.currentTimeMillis() > settled);
        return rows.getAdapter().getItemCount();
    }

    /**
     * Builds a learnings row as JSON text: class 1 gets students [1,3], any other class [2]; the
     * milestone is always [2]. Example: seed(2, 1, "Drew a hosue", "one.png") makes a pending
     * class-1 post with one file, and its id is returned.
     */
    private static int seed(int status, int classId, String comment, String... files) {
        return insert("learnings", "{user_id:3,branch_id:1,class_id:" + classId + ",student_ids:" + (classId == 1 ? "[1,3]" : "[2]")
                + ",elect_ids:[2],approved_status:" + status + ",files:" + files(files) + "}", comment);
    }

    /**
     * Waits until the list has a row and opens row 0 through its view button; the detail counts as
     * loaded once its status view shows any text.
     */
    private static Fragment openFirstLearning(TimeLineActivity home) {
        RecyclerView rows = openMenu(home, "Learning").getView().findViewById(R.id.learningRecyler);
        waitFor("learning list", () -> rows.getAdapter().getItemCount() > 0);
        row(rows, 0).findViewById(R.id.view_button).performClick();
        Fragment detail = shown(home);
        assertTrue(detail instanceof LearningDetailFragment);
        waitFor("learning detail", () -> texts(detail.getView().findViewById(R.id.status)).size() > 0);
        return detail;
    }

    /** "Learning Milestones", the first category, its second sub-category ("Uses new words"), and Done. */
    private static void pickMilestone(TimeLineActivity home) {
        // The form's Done opens the category screen; the expected counts, three categories and two
        // sub-categories, double as readiness checks before each tap.
        home.findViewById(R.id.fragemnt_Done).performClick();
        RecyclerView categories = shown(home).getView().findViewById(R.id.category_list);
        waitFor("categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 3);
        tapItem(categories, 0);
        RecyclerView subs = shown(home).getView().findViewById(R.id.category_list);
        waitFor("sub-categories", () -> subs.getAdapter() != null && subs.getAdapter().getItemCount() == 2);
        tapItem(subs, 1);
        // Done on the sub-category screen returns to the form; idling the main looper lets that
        // finish before the caller reads shown(home).
        home.findViewById(R.id.fragemnt_Done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in as the site admin on each call, opens Moderation and waits for at least one queue
     * row.
     */
    private static RecyclerView openQueue() {
        TimeLineActivity home = signInAs("siteadmin@playfulminds.test", "site123");
        RecyclerView queue = openMenu(home, "Moderation").getView().findViewById(R.id.moderation_recyler);
        waitFor("the queue", () -> queue.getAdapter().getItemCount() > 0);
        return queue;
    }

    /** The queue row of a type ("Learning", "Homework", "Chat") that names the student, or null. */
    private static View find(RecyclerView queue, String type, String student) {
        // Rows for which row gives no view are skipped, so such an entry counts as not found.
        for (int i = 0; i < queue.getAdapter().getItemCount(); i++) {
            View r = row(queue, i);
            if (r != null && texts(r).contains(type) && texts(r).toString().contains(student)) {
                return r;
            }
        }
        return null;
    }

    /**
     * Waits for Noah's chat row, taps it and expects the message fragment; "Pending" among its
     * texts marks the message as loaded.
     */
    private static Fragment openChat(RecyclerView queue) {
        waitFor("the message in the queue", () -> find(queue, "Chat", "Noah") != null);
        find(queue, "Chat", "Noah").findViewById(R.id.chat_layout).performClick();
        // The queue's context is cast to the TimeLineActivity that shows it.
        Fragment message = shown((TimeLineActivity) queue.getContext());
        assertTrue(message instanceof ModerationChatFragment);
        waitFor("the message", () -> texts(message.getView()).contains("Pending"));
        return message;
    }
}
