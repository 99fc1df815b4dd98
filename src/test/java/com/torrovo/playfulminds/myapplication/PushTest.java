package com.torrovo.playfulminds.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.torrovo.playfulminds.myapplication.Project.Activity.EventDetailActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.TimeLineActivity;
import com.torrovo.playfulminds.myapplication.Project.Fragment.VisitorsDetail;
import com.torrovo.playfulminds.myapplication.Project.Utils.MyFirebaseInstanceIDService;
import com.torrovo.playfulminds.myapplication.Project.Utils.MyFirebaseMessagingService;
import com.torrovo.playfulminds.myapplication.Project.Utils.NotificationCounter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

import schoolserver.Req;
import schoolserver.SchoolServer;

/**
 * Pushes and the device token. Firebase's delivery and token service need Google's
 * servers, so a push is handed to the app's service as FCM hands it (a RemoteMessage of its data),
 * and FcmToken stands for the token FCM would issue.
 */
@Config(shadows = PushTest.FcmToken.class)
public class PushTest extends AppTestBase {

    @After
    public void forgetPush() {
        MyFirebaseMessagingService.checkValue = 0;
    }

    /** An event push posts a notification on channel-01 whose tap opens that event, also after a later push. */
    @Test
    public void eventPushOpensTheEvent() throws Exception {
        signIn("parent@playfulminds.test", "parent123");
        String event = "{title: 'Sports day', venue: 'Main field', description: 'Races', photo_path: '" + server.fileUrl("avatar.png")
                + "', site_name: 'Riverside', class_name: 'Butterflies', start_date_time: '2030-05-02 09:00:00',"
                + " end_date_time: '2030-05-02 12:00:00', file_type: ''}";
        Notification n = push("event", "Sports day on Friday", event);
        assertEquals("channel-01", n.getChannelId());
        push("event", "Art fair next week", event.replace("Sports day", "Art fair").replace("Main field", "Hall"));

        Activity opened = tap(n);
        assertEquals(EventDetailActivity.class, opened.getClass());
        List<String> shown = texts(opened.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Sports day") && shown.contains("Main field"));
    }

    /** A push whose header the app doesn't know still posts its notification, which opens the home screen. */
    @Test
    public void unknownHeaderStillPostsANotification() throws Exception {
        signIn("parent@playfulminds.test", "parent123");
        assertEquals(TimeLineActivity.class, tap(push("newsletter", "The spring newsletter is out", "{}")).getClass());
    }

    /** A visitors push opens the home screen, which opens the visitor's detail through More. */
    @Test
    public void visitorPushOpensTheDetailThroughTheHomeScreen() throws Exception {
        signIn("siteadmin@playfulminds.test", "site123");
        Notification n = push("visitors", "Ravi Kumar is at the gate", "{\"module_id\":\"1\"}");

        final TimeLineActivity home = (TimeLineActivity) tap(n);
        waitFor("the visitor's detail", () -> shown(home) instanceof VisitorsDetail
                && texts(shown(home).getView()).contains("Ravi Kumar"));
    }

    /** Each role group counts its own pushes, and the home screen's Notifications badge shows the count. */
    @Test
    public void badgeCountsPerRoleGroup() {
        TimeLineActivity home = signIn("teacher@playfulminds.test", "teacher123");
        // the home screen paused and resumed listens once
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        assertEquals(1, shadowOf(app()).getReceiversForIntent(new Intent("updateScreen")).size());
        NotificationCounter counter = new NotificationCounter(app());
        int teacher = Integer.parseInt(counter.getBagerTeacher());
        String parent = counter.getBadgerParent();
        push("Homework", "New homework for Butterflies", "{\"module_id\":\"1\"}");
        push("learning", "New learning post", "{\"module_id\":\"1\"}");

        assertEquals(String.valueOf(teacher + 2), counter.getBagerTeacher());
        assertEquals(parent, counter.getBadgerParent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(texts(home.findViewById(R.id.bottom_view)).contains(String.valueOf(teacher + 2)));
    }

    /** A refreshed token is stored, and later calls carry it to the server. */
    @Test
    public void refreshedTokenRidesOnLaterCalls() {
        configureFirebase();
        FcmToken.token = "fcm-" + System.nanoTime();
        Robolectric.buildService(MyFirebaseInstanceIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);

        final List<String> seen = new ArrayList<>();
        server.timeline(new SchoolServer.TimelineSource() {
            @Override
            public List<JsonObject> cards(Req r, int studentId) {
                seen.add(r.header("Fcm-Token"));
                return new ArrayList<>();
            }
        });
        signIn("parent@playfulminds.test", "parent123");
        waitFor("a call with the token", () -> seen.contains(FcmToken.token));
    }

    // ---- helpers ----

    /** Hands a data message to the app's messaging service and gives the notification it posted. */
    private static Notification push(String header, String message, String detail) {
        Bundle data = new Bundle();
        data.putString("from", "1234567890");
        data.putString("message", message);
        data.putString("header", header);
        data.putString("detail", detail);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
        for (Notification n : shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (message.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                return n;
            }
        }
        throw new AssertionError("no notification " + message);
    }

    /** Taps a notification: starts the last activity its content intent holds. */
    private static Activity tap(Notification n) throws Exception {
        Intent[] intents = shadowOf(n.contentIntent).getSavedIntents();
        Intent last = intents[intents.length - 1];
        return start(Class.forName(last.getComponent().getClassName()).asSubclass(Activity.class), last);
    }

    /**
     * The host's part of the token refresh: Firebase's component list (which Gradle merges into the manifest) and
     * a FirebaseApp configured with local options; FcmToken then stands for the token that only
     * Google's servers issue.
     */
    private static void configureFirebase() {
        ServiceInfo discovery = shadowOf(app().getPackageManager()).addServiceIfNotPresent(
                new ComponentName(app(), "com.google.firebase.components.ComponentDiscoveryService"));
        discovery.metaData = new Bundle();
        discovery.metaData.putString("com.google.firebase.components:com.google.firebase.iid.Registrar",
                "com.google.firebase.components.ComponentRegistrar");
        if (FirebaseApp.getApps(app()).isEmpty()) {
            FirebaseApp.initializeApp(app(), new FirebaseOptions.Builder().setApplicationId("1:1234567890:android:0123456789abcdef")
                    .setApiKey("local-only").setProjectId("local-only").setGcmSenderId("1234567890").build());
        }
    }

    /** The token FCM would have issued to this device. */
    @Implements(FirebaseInstanceId.class)
    public static class FcmToken {
        static String token;

        @Implementation
        protected String getToken() {
            return token;
        }
    }
}
