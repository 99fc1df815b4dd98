/*
 * Robolectric UI tests that drive the student and employee search forms and the site, class and
 * student picker chain, using helpers inherited from AppTestBase. The private helpers next, pick
 * and profile wrap the repeated steps: next opens whatever activity a host has just started and
 * checks its class, pick fills one form field through its picker screen and returns to home, and
 * profile waits for a loaded profile. Each test signs in as the admin and fills a form or walks
 * the chain. It then checks the result count, the opened profile's texts, or the extras the chain
 * leaves on the site screen's result intent.
 */
package com.torrovo.playfulminds.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.torrovo.playfulminds.myapplication.Project.Activity.SearchEmployeeListActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.SearchStudentList;
import com.torrovo.playfulminds.myapplication.Project.Activity.SelectClassActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.SiteActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.StudentListActivity;
import com.torrovo.playfulminds.myapplication.Project.Activity.TimeLineActivity;
import com.torrovo.playfulminds.myapplication.Project.Fragment.AddLearningFragment;
import com.torrovo.playfulminds.myapplication.Project.Fragment.ViewProfileFragment;
import com.torrovo.playfulminds.myapplication.Project.Model.students.StudentList;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Search and the site → class → student picker chain. */
public class SearchTest extends AppTestBase {

    /** Opens the screen the host started last, checking its type. */
    private static Activity next(Activity host, Class<?> type) {
        // The started activity appears only after the app's asynchronous work, so this polls.
        // Peeking leaves the intent in place for follow to take.
        waitFor("the next screen", () -> shadowOf(host).peekNextStartedActivity() != null);
        Activity a = follow(host);
        // The check uses exact class equality, so a subclass of the expected screen fails here.
        assertEquals(type, a.getClass());
        return a;
    }

    /** Taps a search field and picks the named row of the screen it opens. */
    private static void pick(TimeLineActivity home, View field, Class<?> screen, String name) {
        field.performClick();
        Activity picker = next(home, screen);
        tapNames(picker, name);
        // back runs after the row is tapped, so the form field already holds the choice before the
        // next field is used.
        back(home, picker);
    }

    /** The texts of the profile a search result opened, once loaded. */
    private static List<String> profile(TimeLineActivity opened, String name) {
        Fragment f = shown(opened);
        assertTrue(f instanceof ViewProfileFragment);
        // The profile fills in after loading, so this waits for the name. It then reads the texts
        // again, because the lambda's reading is not kept.
        waitFor("the profile of " + name, () -> texts(f.getView()).contains(name));
        return texts(f.getView());
    }

    @Test
    public void searchStudentsBySiteClassAndNameAndOpenOne() {
        TimeLineActivity home = signIn("admin@playfulminds.test", "admin123");
        Fragment search = openMenu(home, "Search Student");
        // The site is picked before the class. The second test shows that picking a site
        // afterwards empties the class field.
        pick(home, search.getView().findViewById(R.id.siteEdit), SiteActivity.class, "Riverside");
        pick(home, search.getView().findViewById(R.id.classes_edit), SelectClassActivity.class, "Butterflies");
        // This confirms that the picker's choice came back into the form field and not just into
        // the picker.
        assertEquals("Butterflies", ((EditText) search.getView().findViewById(R.id.classes_edit)).getText().toString());
        ((EditText) search.getView().findViewById(R.id.nameEdit)).setText("mi");
        // The done button lives in home's toolbar, not in the fragment, so it is found through
        // home.
        home.findViewById(R.id.fragemnt_Done).performClick();

        Activity results = next(home, SearchStudentList.class);
        RecyclerView list = results.findViewById(R.id.recyler);
        waitFor("the results", () -> list.getAdapter() != null);
        // Filtering on site, class and the partial name "mi" leaves exactly one match.
        assertEquals(1, list.getAdapter().getItemCount());
        tapItem(list, 0);
        // Tapping a result starts a new TimeLineActivity from the results screen, which then hosts
        // the profile fragment.
        TimeLineActivity opened = (TimeLineActivity) next(results, TimeLineActivity.class);
        List<String> profile = profile(opened, "Mia Parent");
        // The list built at 75 only labels a failure here; the texts checked are the header lines
        // of the first page.
        assertTrue(profile.toString(), profile.containsAll(Arrays.asList("Student - PM-1001", "Class - Butterflies")));
        ((ViewPager) shown(opened).getView().findViewById(R.id.viewPager)).setCurrentItem(2);
        // Page index 2 of the profile pager holds the guardian section, so profile is called again
        // to wait for the texts after the switch.
        assertTrue(profile.toString(), profile(opened, "Mia Parent").containsAll(Arrays.asList("Parents / Guardian", "Paul Parent", "Father")));
    }

    @Test
    public void anotherSiteClearsTheClassPickedAtTheFirst() {
        TimeLineActivity home = signIn("admin@playfulminds.test", "admin123");
        Fragment search = openMenu(home, "Search Student");
        pick(home, search.getView().findViewById(R.id.siteEdit), SiteActivity.class, "Hillview");
        pick(home, search.getView().findViewById(R.id.classes_edit), SelectClassActivity.class, "Ladybirds");
        pick(home, search.getView().findViewById(R.id.siteEdit), SiteActivity.class, "Riverside");
        // The class chosen under the first site is cleared once another site is picked, leaving an
        // empty string rather than the old class.
        assertEquals("", ((EditText) search.getView().findViewById(R.id.classes_edit)).getText().toString());
        ((EditText) search.getView().findViewById(R.id.nameEdit)).setText("mi");
        home.findViewById(R.id.fragemnt_Done).performClick();
        RecyclerView list = next(home, SearchStudentList.class).findViewById(R.id.recyler);
        waitFor("the results", () -> list.getAdapter() != null);
        // The search still returns one row, now filtered by the new site and the name only.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void searchStudentsNeedsANameOrAdmissionNumber() {
        TimeLineActivity home = signIn("admin@playfulminds.test", "admin123");
        openMenu(home, "Search Student");
        // Submitting with an empty name field must be refused before any search runs.
        home.findViewById(R.id.fragemnt_Done).performClick();
        assertTrue(alertShown());
        assertTrue(dialogText(), dialogText().contains("Enter student name or admission number"));
        // getNextStartedActivity is null, so the refused search started no screen at all.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void searchEmployeesAndOpenOne() {
        TimeLineActivity home = signIn("admin@playfulminds.test", "admin123");
        Fragment search = openMenu(home, "Search Employee");
        ((EditText) search.getView().findViewById(R.id.name)).setText("tina");
        home.findViewById(R.id.fragemnt_Done).performClick();
        Activity results = next(home, SearchEmployeeListActivity.class);
        RecyclerView list = results.findViewById(R.id.recyler);
        // This waits for at least one row, not only an adapter, because the employee adapter may
        // be attached before its rows load.
        waitFor("the results", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        tapItem(list, 0);
        List<String> profile = profile((TimeLineActivity) next(results, TimeLineActivity.class), "Tina Teacher");
        assertTrue(profile.toString(), profile.containsAll(Arrays.asList("Teacher - EMP-003", "Personal Info", "Health Info")));
        // Employee profiles lack the guardian section that student profiles show.
        assertTrue(profile.toString(), !profile.contains("Parents / Guardian"));
    }

    @Test
    public void pickerChainHandsTheChosenStudentsToLearning() {
        TimeLineActivity home = signIn("admin@playfulminds.test", "admin123");
        openMenu(home, "Learning");
        // In Learning, the add icon starts the chain at the site screen, and each screen then
        // starts the next.
        home.findViewById(R.id.fragemnt_add_icon).performClick();
        Activity sites = next(home, SiteActivity.class);
        tapNames(sites, "Riverside");
        Activity classes = next(sites, SelectClassActivity.class);
        tapNames(classes, "Butterflies");
        StudentListActivity students = (StudentListActivity) next(classes, StudentListActivity.class);
        RecyclerView list = students.findViewById(R.id.recyler);
        waitFor("the students", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The chosen class holds two students, and both are selected at 135.
        assertEquals(2, list.getAdapter().getItemCount());
        students.findViewById(R.id.select_all).performClick();
        students.findViewById(R.id.student_Done).performClick();
        // The results unwind in reverse: students hand to classes, then classes hand to sites.
        back(classes, students);
        back(sites, classes);

        List<String> names = new ArrayList<>();
        // The site screen's result intent carries the chosen students as a serializable list under
        // "array_data", compared in order at 144.
        for (Object s : (List<?>) shadowOf(sites).getResultIntent().getSerializableExtra("array_data")) {
            names.add(((StudentList) s).getFullName());
        }
        assertEquals(Arrays.asList("Mia Parent", "Noah Brown"), names);
        // The ids travel as strings, so "1" is compared and not the number 1.
        assertEquals("1", shadowOf(sites).getResultIntent().getStringExtra("class_id"));
        assertEquals("1", shadowOf(sites).getResultIntent().getStringExtra("site_id"));
        back(home, sites);
        // Once the chain returns to home, the Learning add form is shown, ready to take the
        // students.
        assertTrue(shown(home) instanceof AddLearningFragment);
    }
}
