/*
 * Drives the chat screens against the test school server. Each test seeds chat rows straight into
 * the server's store, signs in as a parent, teacher or site admin, and opens the chat list from
 * the More menu. It then walks onward with follow, which starts the screen the previous one
 * launched. Sending goes through send, after which the newest chats row is checked. Assertions
 * read approved_status, where 1 behaves as approved and 2 as waiting for moderation, and find list
 * rows by their visible text.
 */
package com.torrovo.playfulminds.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torrovo.playfulminds.myapplication.Project.Activity.TimeLineActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.chat.ChatFragmentActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.chat.OneToChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import schoolserver.Store;

/** Chat over Volley: conversations, starting a chat from either side, reading and sending. */
public class ChatTest extends AppTestBase {

    /** The conversation list shows the latest message per conversation; a tap opens its thread. */
    @Test
    public void conversationListOpensTheThread() {
        // Both rows go from user 3 to user 4 about student 1; the second is inserted later, so it
        // is the one the list should show as the conversation's latest message.
        seed(3, 4, 1, "Mia painted a rainbow", 1);
        seed(3, 4, 1, "Mia loved the sandpit", 1);
        ChatFragmentActivity chats = openChats(signIn("parent@playfulminds.test", "parent123"));
        RecyclerView list = chats.findViewById(R.id.recyler);
        int row = waitForRow(list, "Mia loved the sandpit");
        // rowOf returns -1 when no row shows the text, so the older message must be absent from
        // the conversation list.
        assertEquals("one row per conversation", -1, rowOf(list, "Mia painted a rainbow"));

        tapItem(list, row);
        Activity thread = follow(chats);
        assertEquals(OneToChatActivity.class, thread.getClass());
        // Inside the thread every message of the conversation appears, including the older one the
        // list left out.
        waitForRow((RecyclerView) thread.findViewById(R.id.recyler), "Mia painted a rainbow");
        assertEquals("Tina Teacher", texts(thread.findViewById(R.id.title)).get(0));
        chats.findViewById(R.id.img_back).performClick();
        assertTrue(chats.isFinishing());
    }

    /** Staff pick class, student and guardian, and their message is stored approved. */
    @Test
    public void staffStartsAChatWithAGuardian() {
        // Signed in as site staff, the new-chat button leads through class, student and guardian
        // pickers, each a separate activity reached with follow.
        ChatFragmentActivity chats = openChats(signIn("siteadmin@playfulminds.test", "site123"));
        chats.findViewById(R.id.fragement_icon).performClick();
        Activity classes = follow(chats);
        tapItem(list(classes), waitForRow(list(classes), "Butterflies"));
        Activity students = follow(classes);
        tapItem(list(students), waitForRow(list(students), "Mia Parent"));
        Activity guardians = follow(students);
        tapItem(list(guardians), waitForRow(list(guardians), "Paul Parent"));
        Activity thread = follow(guardians);

        send(thread, "Please bring Mia's boots");
        JsonObject m = lastRow("chats");
        assertEquals(4, Store.num(m, "receiver_id"));
        // The staff message is stored with status 1, so the thread shows no Moderation Pending
        // label for it.
        assertEquals(1, Store.num(m, "approved_status"));
        assertFalse(texts(list(thread)).contains("Moderation Pending"));
    }

    /** A parent picks a child and a teacher of its class; the message waits for moderation. */
    @Test
    public void parentStartsAChatWithATeacher() {
        ChatFragmentActivity chats = openChats(signIn("parent@playfulminds.test", "parent123"));
        chats.findViewById(R.id.fragement_icon).performClick();
        Activity children = follow(chats);
        tapItem(list(children), waitForRow(list(children), "Leo Parent"));
        Activity teachers = follow(children);
        tapItem(list(teachers), waitForRow(list(teachers), "Tina Teacher"));
        Activity thread = follow(teachers);

        send(thread, "Leo has a cold today");
        JsonObject m = lastRow("chats");
        // User 3 is the teacher picked from the list, and student 2 is the child picked before
        // her.
        assertEquals(3, Store.num(m, "receiver_id"));
        assertEquals(2, Store.num(m, "student_id"));
        // Status 2 marks the parent's message as waiting for moderation.
        assertEquals(2, Store.num(m, "approved_status"));
    }

    /** Answering in a thread opened from the list; a teacher's message shows Moderation Pending. */
    @Test
    public void teacherAnswersInAThread() {
        seed(4, 3, 2, "Is Leo's jumper in lost property?", 1);
        ChatFragmentActivity chats = openChats(signIn("teacher@playfulminds.test", "teacher123"));
        RecyclerView list = chats.findViewById(R.id.recyler);
        tapItem(list, waitForRow(list, "Is Leo's jumper in lost property?"));
        Activity thread = follow(chats);
        waitForRow(list(thread), "Is Leo's jumper in lost property?");

        send(thread, "Yes, it is by the door");
        // The teacher's own echo in the thread carries the pending label.
        assertTrue(texts(list(thread)).contains("Moderation Pending"));
        JsonObject m = lastRow("chats");
        assertEquals(4, Store.num(m, "receiver_id"));
        assertEquals(2, Store.num(m, "student_id"));
    }

    /** A parent's pending message reaches the teacher's list only once it is approved. */
    @Test
    public void pendingMessageIsHiddenFromTheTeacherUntilApproved() {
        // Noah's row is seeded with status 2. Mia's approved row is awaited first, so Noah's
        // absence is not just a list that hasn't loaded yet.
        JsonObject m = seed(5, 3, 3, "Noah will be picked up early", 2);
        seed(4, 3, 1, "Mia will bring her recorder", 1);
        ChatFragmentActivity chats = openChats(signIn("teacher@playfulminds.test", "teacher123"));
        RecyclerView list = chats.findViewById(R.id.recyler);
        waitForRow(list, "Mia will bring her recorder");
        assertEquals(-1, rowOf(list, "Noah will be picked up early"));

        // Approves the row seed returned and reloads the list through onRefresh; the test expects
        // the server to answer from that same changed row.
        m.addProperty("approved_status", 1);
        chats.onRefresh();
        waitForRow(list, "Noah will be picked up early");
    }

    // ---- helpers ----

    private static JsonObject seed(int from, int to, int student, String text, int status) {
        // class_id and branch_id are taken from the student's own row, so the seeded chat belongs
        // to that student's class and site.
        JsonObject stu = server.store().student(student);
        return server.store().insert("chats", json("sender_id", from, "receiver_id", to, "student_id", student,
                "class_id", Store.num(stu, "class_id"), "branch_id", server.store().siteOfStudent(stu), "comment", text,
                "approved_status", status, "created_date", Store.now()));
    }

    /**
     * The More tab's Chat row starts ChatFragmentActivity, which follow then starts from the home
     * screen.
     */
    private static ChatFragmentActivity openChats(TimeLineActivity home) {
        openMenu(home, "Chat");
        return (ChatFragmentActivity) follow(home);
    }

    /**
     * The chat list, the pickers and the thread all use R.id.recyler, so one helper serves every
     * screen here.
     */
    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyler);
    }

    /**
     * Once the thread's own load has answered (its progress dialog is gone, so its answer can't
     * replace the list afterwards), types and sends a message, then waits for its local echo.
     */
    private static void send(Activity thread, String text) {
        waitFor("the thread's load", () -> !ShadowDialog.getLatestDialog().isShowing());
        // Counting chats rows first lets the wait below detect the new stored row, which callers
        // then read with lastRow.
        int before = server.store().rows("chats").size();
        type(thread, R.id.writeMessage, text);
        thread.findViewById(R.id.sendMessage).performClick();
        waitFor("the message is stored", () -> server.store().rows("chats").size() > before);
        waitForRow(list(thread), text);
    }
}
