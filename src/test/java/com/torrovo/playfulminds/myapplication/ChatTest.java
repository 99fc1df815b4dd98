package com.torrovo.playfulminds.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torrovo.playfulminds.myapplication.Project.Activity.TimeLineActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.chat.ChatFragmentActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.chat.OneToChatActivity;

import org.junit.Test;

import java.util.List;
import java.util.Locale;

import schoolserver.Store;

/** Chat over Volley (J40-J43): conversations, starting a chat from either side, reading and sending. */
public class ChatTest extends AppTestBase {

    /** J40: the conversation list shows the latest message per conversation; a tap opens its thread. */
    @Test
    public void conversationListOpensTheThread() {
        seed(3, 4, 1, "Mia painted a rainbow", 1);
        seed(3, 4, 1, "Mia loved the sandpit", 1);
        ChatFragmentActivity chats = openChats(signIn("parent@playfulminds.test", "parent123"));
        RecyclerView list = chats.findViewById(R.id.recyler);
        int row = waitForRow(list, "Mia loved the sandpit");
        assertEquals("one row per conversation", -1, position(list, "Mia painted a rainbow"));

        tapItem(list, row);
        Activity thread = follow(chats);
        assertEquals(OneToChatActivity.class, thread.getClass());
        waitForRow((RecyclerView) thread.findViewById(R.id.recyler), "Mia painted a rainbow");
        assertEquals("Tina Teacher", texts(thread.findViewById(R.id.title)).get(0));
    }

    /** J41: staff pick class, student and guardian, and their message is stored approved. */
    @Test
    public void staffStartsAChatWithAGuardian() {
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
        JsonObject m = lastChat();
        assertEquals(4, Store.num(m, "receiver_id"));
        assertEquals(1, Store.num(m, "approved_status"));
        assertFalse(texts(list(thread)).contains("Moderation Pending"));
    }

    /** J42: a parent picks a child and a teacher of its class; the message waits for moderation. */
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
        JsonObject m = lastChat();
        assertEquals(3, Store.num(m, "receiver_id"));
        assertEquals(2, Store.num(m, "student_id"));
        assertEquals(2, Store.num(m, "approved_status"));
    }

    /** J43: answering in a thread opened from the list; a teacher's message shows Moderation Pending. */
    @Test
    public void teacherAnswersInAThread() {
        seed(4, 3, 2, "Is Leo's jumper in lost property?", 1);
        ChatFragmentActivity chats = openChats(signIn("teacher@playfulminds.test", "teacher123"));
        RecyclerView list = chats.findViewById(R.id.recyler);
        tapItem(list, waitForRow(list, "Is Leo's jumper in lost property?"));
        Activity thread = follow(chats);
        waitForRow(list(thread), "Is Leo's jumper in lost property?");

        send(thread, "Yes, it is by the door");
        assertTrue(texts(list(thread)).contains("Moderation Pending"));
        JsonObject m = lastChat();
        assertEquals(4, Store.num(m, "receiver_id"));
        assertEquals(2, Store.num(m, "student_id"));
    }

    /** A parent's pending message reaches the teacher's list only once it is approved. */
    @Test
    public void pendingMessageIsHiddenFromTheTeacherUntilApproved() {
        JsonObject m = seed(5, 3, 3, "Noah will be picked up early", 2);
        seed(4, 3, 1, "Mia will bring her recorder", 1);
        ChatFragmentActivity chats = openChats(signIn("teacher@playfulminds.test", "teacher123"));
        RecyclerView list = chats.findViewById(R.id.recyler);
        waitForRow(list, "Mia will bring her recorder");
        assertEquals(-1, position(list, "Noah will be picked up early"));

        m.addProperty("approved_status", 1);
        chats.onRefresh();
        waitForRow(list, "Noah will be picked up early");
    }

    // ---- helpers ----

    private static JsonObject seed(int from, int to, int student, String text, int status) {
        JsonObject stu = server.store().student(student);
        return server.store().insert("chats", new JsonParser().parse(String.format(Locale.US, "{sender_id: %d, receiver_id: %d,"
                + " student_id: %d, class_id: %d, branch_id: %d, comment: \"%s\", approved_status: %d, created_date: '%s'}", from, to,
                student, Store.num(stu, "class_id"), server.store().siteOfStudent(stu), text, status, Store.now())).getAsJsonObject());
    }

    private static JsonObject lastChat() {
        List<JsonObject> rows = server.store().rows("chats");
        return rows.get(rows.size() - 1);
    }

    private static ChatFragmentActivity openChats(TimeLineActivity home) {
        openMenu(home, "Chat");
        return (ChatFragmentActivity) follow(home);
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyler);
    }

    /** Types and sends a message, then waits for its local echo. */
    private static void send(Activity thread, String text) {
        int before = server.store().rows("chats").size();
        ((EditText) thread.findViewById(R.id.writeMessage)).setText(text);
        thread.findViewById(R.id.sendMessage).performClick();
        waitFor("the message is stored", () -> server.store().rows("chats").size() > before);
        waitForRow(list(thread), text);
    }

    /** Waits until a row showing the text is bound and gives its adapter position. */
    static int waitForRow(final RecyclerView list, final String text) {
        waitFor("a row with " + text, () -> position(list, text) >= 0);
        return position(list, text);
    }

    /** The adapter position of the row showing the text, or -1. */
    static int position(RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row != null && texts(row).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** The row at a position, with all rows laid out in a 480 x 800 list. */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
