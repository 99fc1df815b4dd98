/*
 * Tests when and where the splash screen moves on, using Robolectric's paused main looper, so
 * idleFor advances virtual time instead of waiting. signedInAs writes the session fields a login
 * would, launch starts the activity the package manager reports as the launcher, and next idles
 * three seconds and returns the class name of whatever the splash started. The tests cover a
 * logged-out user, a splash left during its delay, and logged-in users whose role decides whether
 * the active branch is cleared.
 */
package com.torrovo.playfulminds.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.torrovo.playfulminds.myapplication.Project.Activity.LoginActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.SplashActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.TimeLineActivity;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The splash job: what the launcher's activity opens after its 3 s, by session and role. */
public class SplashTest extends AppTestBase {

    @Test
    public void loggedOutOpensLoginAfterThreeSeconds() {
        // Logging out and clearing earlier started intents keeps another test's session or
        // launches from leaking into this one.
        SessionManagerPlayfulMinds.getInstance(app()).logoutUser();
        shadowOf(app()).clearNextStartedActivities();
        Activity splash = launch();
        // At 2900 ms, just short of the delay, nothing may have started yet; next then idles
        // another 3 s, 5.9 s in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next(splash));
    }

    @Test
    public void leavingDuringTheDelayOpensNothingUntilTheSplashIsBack() {
        SessionManagerPlayfulMinds.getInstance(app()).logoutUser();
        shadowOf(app()).clearNextStartedActivities();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Stopping the splash after 1 s and idling 5 more, 6 s in all, must still start nothing
        // while it is in the background.
        splash.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
        // Returning to the foreground lets the launch happen within the next 3 s that next idles.
        splash.restart().start().resume();
        assertEquals(LoginActivity.class.getName(), next(splash.get()));
    }

    @Test
    public void loggedInOpensTimelineClearingTheBranchOnlyForAdmins() {
        SessionManagerPlayfulMinds session = signedInAs("5", "Site Admin");
        assertEquals(TimeLineActivity.class.getName(), next(launch()));
        // Role id "5" clears the branch to "", while role id "13" at 207 keeps the "1" that
        // signedInAs sets again.
        assertEquals("", session.getACTIVE_BRANCH());

        // getInstance is called with the same application, and the tests rely on it returning the
        // same session object, so session still shows the new values.
        signedInAs("13", "Parent");
        assertEquals(TimeLineActivity.class.getName(), next(launch()));
        assertEquals("1", session.getACTIVE_BRANCH());
    }

    /** The session as LoginActivity stores it after a login with that role on branch 1. */
    private static SessionManagerPlayfulMinds signedInAs(String roleId, String role) {
        SessionManagerPlayfulMinds s = SessionManagerPlayfulMinds.getInstance(app());
        s.setTOKEN("Bearer test");
        s.setACTIVE_ROLE(role);
        s.setACTIVE_ROLE_ID(roleId);
        s.setACTIVE_SCHOOL("1");
        s.setACTIVE_BRANCH("1");
        s.setCURRENT_ACADEMIC("2024");
        return s;
    }

    /** Starts the activity the launcher starts (the manifest's MAIN/LAUNCHER one). */
    private static Activity launch() {
        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER activity from the manifest, so the
        // test follows whatever the manifest declares.
        Intent main = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        try {
            return start(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main);
        } catch (ClassNotFoundException e) {
            // A launcher class missing from the test classpath fails the test instead of being
            // thrown as a checked exception.
            throw new AssertionError(e);
        }
    }

    /** The activity class that one opens once its 3 s have passed. */
    private static String next(Activity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // This returns null when nothing started, which the tests compare against a class name.
        return next == null ? null : next.getComponent().getClassName();
    }
}
