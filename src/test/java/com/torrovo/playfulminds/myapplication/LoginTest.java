/*
 * Checks the login screen and session handling against the test server: a good login fills the
 * session, bad fields are refused by the form, server errors appear in an alert, forgot password
 * leads back to login, and an unauthenticated answer ends the session. Each test starts the screen
 * it needs or signs in, then waits on the alert or the next started activity before asserting.
 */
package com.torrovo.playfulminds.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torrovo.playfulminds.myapplication.Project.Activity.ForgotPasswordActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.LoginActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.TimeLineActivity;
import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;

import org.junit.Test;

/** Log in, forgot password, automatic logout. */
public class LoginTest extends AppTestBase {

    @Test
    public void loginStoresTheSessionAndOpensTheTimeline() {
        TimeLineActivity home = signIn("parent@playfulminds.test", "parent123");
        SessionManagerPlayfulMinds s = SessionManagerPlayfulMinds.getInstance(home);
        // The stored token must map on the server to user 4, and the session keeps role, school,
        // branch, academic year, user id and email as strings.
        assertEquals(4, server.store().userForToken(s.getTOKEN()).get("id").getAsInt());
        assertEquals("Parent", s.getACTIVE_ROLE());
        assertEquals("13", s.getACTIVE_ROLE_ID());
        assertEquals("1", s.getACTIVE_SCHOOL());
        assertEquals("1", s.getACTIVE_BRANCH());
        assertEquals("2024", s.getCURRENT_ACADEMIC());
        assertEquals("4", s.getUSER_ID());
        assertEquals("parent@playfulminds.test", s.getEMAIL());
    }

    @Test
    public void badFieldsShowTheirDialogAndSendNothing() {
        // Each case fails one check: empty email, empty password, no @, no dot in the domain; the
        // last two give the same message.
        assertEquals("Enter Email | OK", tryLogin("", "parent123"));
        assertEquals("Enter Password | OK", tryLogin("parent@playfulminds.test", ""));
        assertEquals("Enter a Valid Email | OK", tryLogin("parent.playfulminds.test", "parent123"));
        assertEquals("Enter a Valid Email | OK", tryLogin("parent@playfulmindstest", "parent123"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.etUserName, "parent@playfulminds.test");
        type(login, R.id.etUserPassword, "wrong");
        login.findViewById(R.id.login).performClick();
        waitFor("the answer", AppTestBase::alertShown);
        assertEquals("These credentials do not match our records. | OK", dialogText());
        // A refused login neither starts another screen nor finishes the login activity.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgotPasswordAnswersWithTheServersMessage() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.tv_forgotpassword).performClick();
        Activity forgot = follow(login);
        assertEquals(ForgotPasswordActivity.class, forgot.getClass());

        type(forgot, R.id.etUserName, "nobody@playfulminds.test");
        forgot.findViewById(R.id.submit).performClick();
        waitFor("the answer", AppTestBase::alertShown);
        assertEquals("We can't find a user with that e-mail address. | OK", dialogText());
        assertNull(shadowOf(forgot).getNextStartedActivity());

        type(forgot, R.id.etUserName, "teacher@playfulminds.test");
        forgot.findViewById(R.id.submit).performClick();
        // The first submit's alert may still be the latest dialog, so the wait also needs the
        // reset-link text of the second answer.
        waitFor("the answer", () -> alertShown() && dialogText().contains("reset link"));
        confirm();
        // After confirming, the forgot screen must start the login activity.
        waitFor("the way back to login", () -> shadowOf(forgot).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(forgot).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unauthenticatedAnswerLogsOut() {
        TimeLineActivity home = signIn("teacher@playfulminds.test", "teacher123");
        SessionManagerPlayfulMinds s = SessionManagerPlayfulMinds.getInstance(home);
        // Dropping the token makes the server treat the next request as unauthenticated; opening
        // bottom tab 3 sends one, after which the app must open login and clear the token to an
        // empty string.
        server.store().dropToken(s.getTOKEN());
        bottomTab(home, 3);
        waitFor("the logout", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(s.isLoggedIn());
        assertEquals("", s.getTOKEN());
    }

    /** Fills the login form, taps Login and gives the dialog's text; fails if anything was sent. */
    private static String tryLogin(String email, String password) {
        // Each call starts a fresh login activity, so fields and dialogs from earlier calls do not
        // carry over.
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.etUserName, email);
        type(login, R.id.etUserPassword, password);
        login.findViewById(R.id.login).performClick();
        // a sent request would show the progress dialog over this one
        assertTrue(alertShown());
        assertNull(shadowOf(login).getNextStartedActivity());
        return dialogText();
    }
}
