package com.torrovo.playfulminds.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torrovo.playfulminds.myapplication.Project.Activity.LoginActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.TimeLineActivity;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.Project.network.APIClient;
import com.vincent.bottomnavigationbar.BottomNavigationBar;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import schoolserver.SchoolServer;
import schoolserver.Store;

/** Starts the stand-in school server for a test class, points the app at it, and drives screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static SchoolServer server;

    @Before
    public void startServer() throws Exception {
        // The session singleton would outlive this test's application, as no new process starts.
        Field single = SessionManagerPlayfulMinds.class.getDeclaredField("sessionManager");
        single.setAccessible(true);
        single.set(null, null);
        if (server == null) {
            server = SchoolServer.start(0);
        }
        System.setProperty(APIClient.BASE_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** The activity as the system brings it back from its saved state after the process was killed. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T restore(T old) {
        Bundle saved = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(old, saved);
        return Robolectric.buildActivity((Class<T>) old.getClass(), old.getIntent()).setup(saved).get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The activity that the given one started last, now started itself. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            fail("no activity was started from " + from.getClass().getSimpleName());
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return start(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in through the login screen and returns the timeline it opens. */
    protected static TimeLineActivity signIn(String email, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        while (shadowOf(login).getNextStartedActivity() != null) {
            // earlier screens' starts are not this login's
        }
        type(login, R.id.etUserName, email);
        type(login, R.id.etUserPassword, password);
        login.findViewById(R.id.login).performClick();
        waitFor("login", () -> shadowOf(login).peekNextStartedActivity() != null || alertShown());
        Intent next = shadowOf(login).getNextStartedActivity();
        if (next == null) {
            fail("login did not open the timeline: " + dialogText());
        }
        assertEquals(TimeLineActivity.class.getName(), next.getComponent().getClassName());
        return start(TimeLineActivity.class, next);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The text a view of the activity shows. */
    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether a message dialog (not the progress spinner) is showing. */
    protected static boolean alertShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing()
                && (d instanceof android.app.AlertDialog || d instanceof android.support.v7.app.AlertDialog);
    }

    /** The texts of the latest dialog shown, joined. */
    protected static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || d.getWindow() == null) {
            return "";
        }
        return String.join(" | ", texts(d.getWindow().getDecorView()));
    }

    /** All visible texts under a view. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Selects a tab of the home screen's bottom bar as a tap would. */
    protected static void bottomTab(TimeLineActivity home, int index) {
        ((BottomNavigationBar) home.findViewById(R.id.bottom_view)).setSelectedPosition(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment the home screen shows in its container. */
    protected static Fragment shown(FragmentActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Opens a row of the More tab by its menu name, once the server's menu has arrived. */
    protected static Fragment openMenu(TimeLineActivity home, String menuName) {
        bottomTab(home, 3);
        RecyclerView menu = home.findViewById(R.id.menulist_recyler);
        waitFor("the More menu", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = menu.getLayoutManager().findViewByPosition(i);
            if (row != null && texts(row).contains(menuName)) {
                tapItem(menu, i);
                return shown(home);
            }
        }
        throw new AssertionError("no menu row " + menuName + " in " + texts(menu));
    }

    /** Taps a list row with a real touch, as RecyclerTouchListener expects. */
    protected static void tapItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // time passes between taps, so that two are not read as a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View row = list.getLayoutManager().findViewByPosition(position);
        if (row == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Whether any dialog shown so far shows the text (a list reloading may show its spinner after it). */
    protected static boolean said(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.getWindow() != null && texts(d.getWindow().getDecorView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the positive button ("Yes", "OK") of the latest dialog. */
    protected static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent the activity started for a result last (a picker, a gallery, a chooser). */
    protected static Intent request(Activity from) {
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    /** Hands the result a closed screen set back to the screen that started it. */
    protected static void back(Activity host, Activity child) {
        assertTrue(child.getClass().getSimpleName() + " closes", child.isFinishing());
        shadowOf(host).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of a picker's list (R.id.recyler) that shows each text, once the list has loaded. */
    protected static void tapNames(Activity picker, String... names) {
        RecyclerView list = picker.findViewById(R.id.recyler);
        waitFor("the picker's rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (String name : names) {
            int i = 0;
            while (true) {
                if (i == list.getAdapter().getItemCount()) {
                    throw new AssertionError("no row " + name + " in " + texts(list));
                }
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                View row = list.getLayoutManager().findViewByPosition(i);
                if (row != null && texts(row).contains(name)) {
                    break;
                }
                i++;
            }
            tapItem(list, i);
        }
    }

    /** The list (by id) of the fragment the activity shows, once it has rows. */
    protected static RecyclerView shownList(FragmentActivity a, int id) {
        waitFor("the list in " + shown(a), () -> {
            View v = shown(a).getView() == null ? null : shown(a).getView().findViewById(id);
            return v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null
                    && ((RecyclerView) v).getAdapter().getItemCount() > 0;
        });
        return shown(a).getView().findViewById(id);
    }

    /** The row of the list at the adapter position, scrolled into view (null if it is not shown). */
    protected static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The adapter position of the first row of the list that shows the text, or -1. */
    protected static int rowOf(RecyclerView list, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            if (row != null && texts(row).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** Waits until a row of the list shows the text; its adapter position. */
    protected static int waitForRow(RecyclerView list, String text) {
        waitFor("a row with " + text, () -> rowOf(list, text) >= 0);
        return rowOf(list, text);
    }

    /** A store row of key, value pairs (texts, numbers or JSON). */
    protected static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : new Gson().toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** Inserts a store row given as lenient JSON, with its comment, no reject reason, dated now; its id. */
    protected static int insert(String table, String json, String comment) {
        JsonObject o = new JsonParser().parse(json).getAsJsonObject();
        o.addProperty("comment", comment);
        o.addProperty("reject_reason", "");
        o.addProperty("created_date", Store.now());
        return Store.num(server.store().insert(table, o), "id");
    }

    /** The first row of the server's table with the two keys' values, or null. */
    protected static JsonObject find(String table, String k1, int v1, String k2, int v2) {
        for (JsonObject o : server.store().rows(table)) {
            if (Store.num(o, k1) == v1 && Store.num(o, k2) == v2) {
                return o;
            }
        }
        return null;
    }

    /** The newest row of the server's table. */
    protected static JsonObject lastRow(String table) {
        List<JsonObject> rows = server.store().rows(table);
        return rows.get(rows.size() - 1);
    }

    /** The ids of the users notified of the title, in order. */
    protected static String notified(String title) {
        String ids = "";
        for (JsonObject n : server.store().rows("notifications")) {
            ids += Store.str(n, "title").equals(title) ? Store.num(n, "user_id") : "";
        }
        return ids;
    }

    /** Stores files on the server: [{id, name, file_name, type}] (PNGs are real, other files a few bytes). */
    protected static String files(String... names) {
        StringBuilder b = new StringBuilder("[");
        for (String f : names) {
            boolean png = f.endsWith(".png");
            String stored = server.store().saveFile(f, null, png ? pngBytes() : new byte[]{1, 2, 3});
            b.append(b.length() > 1 ? "," : "").append("{id:").append(stored.split("-")[0]).append(",name:'").append(stored)
                    .append("',file_name:'").append(f).append("',type:'").append(f.endsWith(".mp4") ? "video" : "image").append("'}");
        }
        return b.append("]").toString();
    }

    /** The URL of a stored row's file. */
    protected static String fileUrl(String table, int id, int index) {
        return server.fileUrl(Store.str(server.store().row(table, id).getAsJsonArray("files").get(index).getAsJsonObject(), "name"));
    }

    /** A file in the app's files folder, as a picker would hand one back. */
    protected static File file(String name, byte[] data) throws Exception {
        File f = new File(app().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(data);
        }
        return f;
    }

    /** An 8x8 PNG. */
    protected static byte[] pngBytes() {
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
