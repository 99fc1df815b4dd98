/*
 * Keeps the signed-in user's session in one private SharedPreferences file. The file holds an auth
 * token, profile fields, the active role, school, branch and academic year, and one string per
 * create, read, update or delete action on each feature area. Callers normally go through
 * getInstance, which builds one shared object around the application context. Every setter except
 * setTypeFragment writes its value together with IS_LOGIN=true and commits at once, and every
 * getter reads its key back with a fixed default. isLoggedIn reads that flag, checkLogin sends the
 * user to LoginActivity when the flag is unset, and logoutUser wipes every key and then opens
 * LoginActivity in a fresh task.
 */
package com.torrovo.playfulminds.myapplication.Project.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.torrovo.playfulminds.myapplication.Project.Activity.LoginActivity;

/**
 * An object built with the public constructor and the one returned by getInstance read and write
 * the same preferences file. A value committed through one is therefore seen by the other's
 * getters; the two objects differ only in holding separate Editor objects.
 */
public class SessionManagerPlayfulMinds {

    /**
     * Public, so code outside this class can refer to the same key string that
     * getLanguageSelection reads. After logoutUser clears the file, that getter falls back to
     * "en".
     */
    public static final String LANGUAGE_SELECTION = "language_selection";
    /**
     * Static and shared by every instance. getInstance replaces it on each call, and so does the
     * public constructor. checkLogin and logoutUser therefore start LoginActivity from the
     * application context of whichever context was passed most recently.
     */
    static Context _context;
    /**
     * Created lazily by getInstance under the class lock, then returned unchanged by every later
     * call for as long as the process lives.
     */
    private static SessionManagerPlayfulMinds sessionManager;
    /**
     * Key written by setTypeFragment, the one setter that leaves IS_LOGIN untouched.
     */
    private final String TYPE_FRAGMENT = "type_fragment";
    // Shared Preferences
    private SharedPreferences pref;
    // Editor for Shared preferences
    private SharedPreferences.Editor editor;
    // Shared preferences file name
    private final String PREF_NAME = "camera.unify.com.myapplication.Project.SessionManagerplayfulminds";
    // All Shared Preferences Keys
    private final String IS_LOGIN = "IsLoggedIn";
    /**
     * The role and its id are both stored as strings. An id such as 3 is saved as "3", and an
     * unset one reads back as "".
     */
    private final String ACTIVE_ROLE = "activeRole";
    private final String ACTIVE_ROLE_ID = "activeRoleId";
    /**
     * School and branch are kept under separate keys, so setting one never changes the other.
     * Callers that switch school must set the branch themselves if it should change too.
     */
    private final String ACTIVE_SCHOOL = "activeSchool";
    /**
     * Unlike the other profile keys, this one is read with a fallback of "0" rather than "" by
     * getSiteFilter.
     */
    private final String SITE_FILTER = "siteFilter";
    private final String ACTIVE_BRANCH = "activeBranch";
    /**
     * The stored key is "sitename", all lower case. Keys are matched as exact strings, so changing
     * the spelling here would hide values saved under the old spelling.
     */
    private final String SITE_NAME = "sitename";
    /**
     * The constant name and the stored key differ; the stored key is "currentAcademicYear".
     * Renaming the constant is harmless, but editing the string makes existing stored values
     * unreachable.
     */
    private final String CURRENT_ACADEMIC = "currentAcademicYear";
    /**
     * First, last and full name are three independent keys. Nothing here derives one from the
     * others.
     */
    private final String FIRST_NAME = "first_name";
    private final String LAST_NAME = "last_name";
    private final String EMAIL = "email";
    /**
     * The user id is a String key like the rest, so a numeric id travels as text in both
     * directions.
     */
    private final String USER_ID = "userId";
    private final String PROFILE_IMAGE_PATH = "profile_image_path";
    private final String FULL_NAME = "full_name";
    private final String EMAIL_VERIFIED = "email_verified";
    /**
     * Stored under the plain key "status", which getACITIVE_STATUS reads back.
     */
    private final String ACITIVE_STATUS = "status";
    /**
     * Read by getTOKEN with "" as the fallback, so a missing token and a stored empty token look
     * the same to callers.
     */
    private final String TOKEN = "token";
    
    /**
     * From here on, most feature areas have four keys named create_, read_, update_ and delete_
     * plus the area. Each field's stored string matches its name except where noted below, and
     * each setter and getter further down uses exactly one of these keys.
     */
    private final String create_dashboard = "create_dashboard";
    private final String read_dashboard = "read_dashboard";
    private final String update_dashboard = "update_dashboard";
    private final String delete_dashboard = "delete_dashboard";

    private final String create_category = "create_category";
    private final String read_category = "read_category";
    private final String update_category = "update_category";
    private final String delete_category = "delete_category";

    private final String create_role = "create_role";
    private final String read_role = "read_role";
    private final String update_role = "update_role";
    private final String delete_role = "delete_role";

    private final String create_menu = "create_menu";
    private final String read_menu = "read_menu";
    private final String update_menu = "update_menu";
    private final String delete_menu = "delete_menu";

    private final String create_school = "create_school";
    private final String read_school = "read_school";
    private final String update_school = "update_school";
    private final String delete_school = "delete_school";

    private final String create_branch = "create_branch";
    private final String read_branch = "read_branch";
    private final String update_branch = "update_branch";
    private final String delete_branch = "delete_branch";

    private final String create_user = "create_user";
    private final String read_user = "read_user";
    private final String update_user = "update_user";
    private final String delete_user = "delete_user";


    /**
     * Keys are matched whole, not by prefix, so "create_role" and "create_role_permission" are
     * unrelated entries even though one starts with the other.
     */
    private final String create_role_permission = "create_role_permission";
    private final String read_role_permission = "read_role_permission";
    private final String update_role_permission = "update_role_permission";
    private final String delete_role_permission = "delete_role_permission";

    private final String create_user_role = "create_user_role";
    private final String read_user_role = "read_user_role";
    private final String update_user_role = "update_user_role";
    private final String delete_user_role = "delete_user_role";

    private final String create_user_school = "create_user_school";
    private final String read_user_school = "read_user_school";
    private final String update_user_school = "update_user_school";
    private final String delete_user_school = "delete_user_school";

    /**
     * User-branch keys are separate from the plain branch keys above. Storing create_branch does
     * not set create_user_branch.
     */
    private final String create_user_branch = "create_user_branch";
    private final String read_user_branch = "read_user_branch";
    private final String update_user_branch = "update_user_branch";
    private final String delete_user_branch = "delete_user_branch";


    private final String create_students = "create_students";
    private final String read_students = "read_students";
    private final String update_students = "update_students";
    private final String delete_students = "delete_students";

    private final String create_parents = "create_parents";
    private final String read_parents = "read_parents";
    private final String update_parents = "update_parents";
    private final String delete_parents = "delete_parents";




    private final String create_setting = "create_setting";
    private final String read_setting = "read_setting";
    private final String update_setting = "update_setting";
    private final String delete_setting = "delete_setting";

    private final String create_children = "create_children";
    private final String read_children = "read_children";
    private final String update_children = "update_children";
    private final String delete_children = "delete_children";


    /**
     * The daily-report-category keys and the daily-report keys further down are distinct strings,
     * so each needs its own setter call.
     */
    private final String create_daily_report_category = "create_daily_report_category";
    private final String read_daily_report_category = "read_daily_report_category";
    private final String update_daily_report_category = "update_daily_report_category";
    private final String delete_daily_report_category = "delete_daily_report_category";


    /**
     * The teacher-class keys differ from both the teacher and teacher-attendance keys, so all
     * three sets are written and read independently.
     */
    private final String create_teacher_class = "create_teacher_class";
    private final String read_teacher_class = "read_teacher_class";
    private final String update_teacher_class = "update_teacher_class";
    private final String delete_teacher_class = "delete_teacher_class";

    private final String create_elect_category = "create_elect_category";
    private final String read_elect_category = "read_elect_category";
    private final String update_elect_category = "update_elect_category";
    private final String delete_elect_category = "delete_elect_category";

    /**
     * "create_class" and "create_class_section" are different exact keys, so a class value and a
     * class-section value never overwrite each other.
     */
    private final String create_class = "create_class";
    private final String read_class = "read_class";
    private final String update_class = "update_class";
    private final String delete_class = "delete_class";

    private final String create_section = "create_section";
    private final String read_section = "read_section";
    private final String update_section = "update_section";
    private final String delete_section = "delete_section";

    private final String create_class_section = "create_class_section";
    private final String read_class_section = "read_class_section";
    private final String update_class_section = "update_class_section";
    private final String delete_class_section = "delete_class_section";

    private final String create_teacher = "create_teacher";
    private final String read_teacher = "read_teacher";
    private final String update_teacher = "update_teacher";
    private final String delete_teacher = "delete_teacher";

    private final String create_announcement = "create_announcement";
    private final String read_announcement = "read_announcement";
    private final String update_announcement = "update_announcement";
    private final String delete_announcement = "delete_announcement";

    private final String create_events = "create_events";
    private final String read_events = "read_events";
    private final String update_events = "update_events";
    private final String delete_events = "delete_events";

    private final String create_learning = "create_learning";
    private final String read_learning = "read_learning";
    private final String update_learning = "update_learning";
    private final String delete_learning = "delete_learning";

    private final String create_student_attendance = "create_student_attendance";
    private final String read_student_attendance = "read_student_attendance";
    private final String update_student_attendance = "update_student_attendance";
    private final String delete_student_attendance = "delete_student_attendance";

    private final String create_teacher_attendance = "create_teacher_attendance";
    private final String read_teacher_attendance = "read_teacher_attendance";
    private final String update_teacher_attendance = "update_teacher_attendance";
    private final String delete_teacher_attendance = "delete_teacher_attendance";

    private final String create_homework = "create_homework";
    private final String read_homework = "read_homework";
    private final String update_homework = "update_homework";
    private final String delete_homework = "delete_homework";

    private final String create_daily_report = "create_daily_report";
    private final String read_daily_report = "read_daily_report";
    private final String update_daily_report = "update_daily_report";
    private final String delete_daily_report = "delete_daily_report";

    private final String create_feedback = "create_feedback";
    private final String read_feedback = "read_feedback";
    private final String update_feedback = "update_feedback";
    private final String delete_feedback = "delete_feedback";

    /**
     * Key strings are case-sensitive, so the capital S is part of the stored key.
     * "create_search_student" would name a different entry.
     */
    private final String create_search_Student = "create_search_Student";
    private final String read_search_Student = "read_search_Student";
    private final String update_search_Student = "update_search_Student";
    private final String delete_search_Student = "delete_search_Student";

    private final String create_search_employee = "create_search_employee";
    private final String read_search_employee = "read_search_employee";
    private final String update_search_employee = "update_search_employee";
    private final String delete_search_employee = "delete_search_employee";

    private final String create_moderation = "create_moderation";
    private final String read_moderation = "read_moderation";
    private final String update_moderation = "update_moderation";
    private final String delete_moderation = "delete_moderation";


    private final String create_child_transition = "create_child_transition";
    private final String read_child_transition = "read_child_transition";
    private final String update_child_transition = "update_child_transition";
    private final String delete_child_transition = "delete_child_transition";

    private final String create_homework_category = "create_homework_category";
    private final String read_homework_category = "read_homework_category";
    private final String update_homework_category = "update_homework_category";
    private final String delete_homework_category = "delete_homework_category";

    private final String create_transition_report = "create_transition_report";
    private final String read_transition_report = "read_transition_report";
    private final String update_transition_report = "update_transition_report";
    private final String delete_transition_report = "delete_transition_report";

    /**
     * The stored key uses hyphens, "create_student-class-transition", while the field name uses
     * underscores. SharedPreferences compares the exact string, so only the hyphenated form finds
     * the saved value.
     */
    private final String create_student_class_transition = "create_student-class-transition";


    private final String create_chat = "create_chat";
    private final String read_chat = "read_chat";
    private final String update_chat = "update_chat";
    private final String delete_chat = "delete_chat";

    /**
     * As above, the stored key has a hyphen, "create_consent-form". The next key,
     * create_child_progress, is one of the few areas here with only a create entry.
     */
    private final String create_consent_form = "create_consent-form";
    private final String create_child_progress = "create_child_progress";


    // Constructor
    public SessionManagerPlayfulMinds(Context context) {
        // Holds the application context rather than the one passed in, so a short-lived Activity
        // handed to the constructor is not kept alive through the static field.
        this._context = context.getApplicationContext();
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        pref = _context.getSharedPreferences(PREF_NAME, 0);
        // One Editor is created here and reused by every setter for the object's lifetime. Each
        // setter commits straight after its puts, so pending changes do not build up from one call
        // to the next.
        editor = pref.edit();
    }

    public static SessionManagerPlayfulMinds getInstance(Context context) {
        _context = context.getApplicationContext();
        // The first null check skips the lock once the instance exists. The second check, inside
        // the class lock, stops two threads that both saw null from building two instances.
        if (sessionManager == null) {
            synchronized (SessionManagerPlayfulMinds.class) {
                if (sessionManager == null) {
                    // The caller's context goes in unchanged, and the constructor converts it to
                    // the application context itself.
                    sessionManager = new SessionManagerPlayfulMinds(context);
                }
            }
        }
        return sessionManager;
    }

    /**
     * Check login method will check user login status
     * If false it will redirect user to login page
     * Else won't do anything
     */
    public void checkLogin() {
        // Relies only on the IS_LOGIN flag. A session counts as signed in once any setter other
        // than setTypeFragment has committed, whether or not a token was stored.
        if (!this.isLoggedIn()) {
            Intent i = new Intent(_context, LoginActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // _context is an application context rather than an Activity, and Android needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Starting LoginActivity does not finish the calling screen, which keeps running
            // unless it ends itself.
            _context.startActivity(i);
        }
    }

    /**
     * Stores the string under "type_fragment" and commits. Because IS_LOGIN is not written,
     * calling this alone on a fresh session leaves isLoggedIn false.
     */
    public void setTypeFragment(String TypeFragment) {
        editor.putString(TYPE_FRAGMENT, TypeFragment);
        editor.commit();
    }


    /**
     * Falls back to "en" when the key is absent, as on first launch or after logoutUser has
     * cleared the file.
     */
    public String getLanguageSelection() {
        return pref.getString(LANGUAGE_SELECTION, "en");
    }

    /**
     * Marks the session as signed in and saves the token in one commit. commit writes
     * synchronously, so isLoggedIn and getTOKEN both see the new values as soon as this returns.
     */
    public void setTOKEN(String authToken) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(TOKEN, authToken);
        editor.commit();
    }

    /**
     * Returns "" when no token is stored. Callers that need a token should test for the empty
     * string, not for null.
     */
    public String getTOKEN() {
        return pref.getString(TOKEN, "");
    }

    /**
     * Saves under the key "status". Like the other profile setters, it also turns IS_LOGIN on.
     */
    public void setACITIVE_STATUS(String status) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(ACITIVE_STATUS, status);
        editor.commit();
    }

    /**
     * An absent status reads as "". A stored status is returned exactly as it was saved, with no
     * parsing.
     */
    public String getACITIVE_STATUS() {
        return pref.getString(ACITIVE_STATUS, "");
    }


    /**
     * The verification state is kept as a String, whatever form the caller supplies. Nothing here
     * turns it into a boolean.
     */
    public void setEMAIL_VERIFIED(String emailVerified) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(EMAIL_VERIFIED, emailVerified);
        editor.commit();
    }

    /**
     * Returns the string exactly as stored, or "" when nothing was saved.
     */
    public String getEMAIL_VERIFIED() {
        return pref.getString(EMAIL_VERIFIED, "");
    }

    /**
     * Stored as given, not built from FIRST_NAME and LAST_NAME, so the three can disagree if
     * callers set them separately.
     */
    public void setFULL_NAME(String fullName) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(FULL_NAME, fullName);
        editor.commit();
    }

    /**
     * Reads only the full_name key and ignores the first and last name entries.
     */
    public String getFULL_NAME() {
        return pref.getString(FULL_NAME, "");
    }


    /**
     * Only the path string is saved; no file or image is opened or checked here.
     */
    public void setPROFILE_IMAGE_PATH(String profileImagePath) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(PROFILE_IMAGE_PATH, profileImagePath);
        editor.commit();
    }

    /**
     * Returns "" when no path was stored, and callers get that same value after logoutUser.
     */
    public String getPROFILE_IMAGE_PATH() {
        return pref.getString(PROFILE_IMAGE_PATH, "");
    }


    /**
     * Passing null removes the key, since SharedPreferences treats putString with a null value as
     * a removal. getEMAIL then returns "".
     */
    public void setEMAIL(String email) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(EMAIL, email);
        editor.commit();
    }

    /**
     * Reads back the last value committed by setEMAIL, or "" if none.
     */
    public String getEMAIL() {
        return pref.getString(EMAIL, "");
    }

    /**
     * The id is saved as text. A caller holding the number 42 stores "42" and reads back "42".
     */
    public void setUSER_ID(String userId) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(USER_ID, userId);
        editor.commit();
    }

    /**
     * Returns the id string or "". Code that parses it as an integer must handle the empty case
     * first.
     */
    public String getUSER_ID() {
        return pref.getString(USER_ID, "");
    }

    /**
     * A second call replaces the earlier role, since one key holds a single value.
     */
    public void setACTIVE_ROLE(String activeRole) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(ACTIVE_ROLE, activeRole);
        editor.commit();
    }

    /**
     * Returns the last role committed, or "" for a fresh or cleared session.
     */
    public String getACTIVE_ROLE() {
        return pref.getString(ACTIVE_ROLE, "");
    }


    /**
     * Stored apart from the role name, so callers that change roles should set both to keep them
     * in step.
     */
    public void setACTIVE_ROLE_ID(String activeRoleId) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(ACTIVE_ROLE_ID, activeRoleId);
        editor.commit();
    }

    /**
     * Returns "" when unset, the same as every other getter here except getSiteFilter and
     * getLanguageSelection.
     */
    public String getACTIVE_ROLE_ID() {
        return pref.getString(ACTIVE_ROLE_ID, "");
    }

    /**
     * Writing a new school leaves ACTIVE_BRANCH unchanged.
     */
    public void setACTIVE_SCHOOL(String activeSchool) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(ACTIVE_SCHOOL, activeSchool);
        editor.commit();
    }

    /**
     * Returns the stored school string or "".
     */
    public String getACTIVE_SCHOOL() {
        return pref.getString(ACTIVE_SCHOOL, "");
    }

    /**
     * Its getter, getACTIVE_BRANCH, sits further down after the site filter methods.
     */
    public void setACTIVE_BRANCH(String activeBranch) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(ACTIVE_BRANCH, activeBranch);
        editor.commit();
    }

    /**
     * Writes to the key "sitename" and sets IS_LOGIN in the same commit.
     */
    public void setSITE_NAME(String siteName) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(SITE_NAME, siteName);
        editor.commit();
    }

    /**
     * Returns "" when no site name is stored.
     */
    public String getSITE_NAME() {
        return pref.getString(SITE_NAME, "");
    }


    /**
     * Defaults to "0", so a fresh or cleared session reads "0" rather than "". Integer.parseInt on
     * this result therefore gives 0 instead of throwing, as it would for "".
     */
    public String getSiteFilter() {
        return pref.getString(SITE_FILTER, "0");
    }

    /**
     * Setting this to null removes the key, after which getSiteFilter returns "0" again.
     */
    public void setSiteFilter(String siteFilter) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(SITE_FILTER, siteFilter);
        editor.commit();
    }

    /**
     * Pairs with setACTIVE_BRANCH above and returns "" when no branch is stored.
     */
    public String getACTIVE_BRANCH() {
        return pref.getString(ACTIVE_BRANCH, "");
    }


    /**
     * Stored under "currentAcademicYear". The caller's string is saved without any check of its
     * format.
     */
    public void setCURRENT_ACADEMIC(String currentAcademic) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(CURRENT_ACADEMIC, currentAcademic);
        editor.commit();
    }

    /**
     * Returns the academic year string or "", with no parsing.
     */
    public String getCURRENT_ACADEMIC() {
        return pref.getString(CURRENT_ACADEMIC, "");
    }




    /**
     * The setter name is in capitals while the matching getter is getFirstName. Both use the key
     * "first_name".
     */
    public void setFIRST_NAME(String firstName) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(FIRST_NAME, firstName);
        editor.commit();
    }

    /**
     * Returns "" until setFIRST_NAME has committed a value.
     */
    public String getFirstName() {
        return pref.getString(FIRST_NAME, "");
    }


    /**
     * The last name is independent of FULL_NAME. Updating it does not rewrite the full name.
     */
    public void setLAST_NAME(String lastName) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(LAST_NAME, lastName);
        editor.commit();
    }

    /**
     * Returns the stored last name, or "" after logoutUser or on first launch.
     */
    public String getLastName() {
        return pref.getString(LAST_NAME, "");
    }


    /**
     * Clear session details
     */
    public void logoutUser() {
        // Clearing all data from Shared Preferences
        editor.clear();
        // clear() removes every key in the file, IS_LOGIN included, and commit applies this before
        // navigation. By the time LoginActivity starts, isLoggedIn is false and
        // getLanguageSelection returns "en".
        editor.commit();
        Intent i = new Intent(_context, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the task that LoginActivity starts in, so Back
        // cannot return to screens opened during the session.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        _context.startActivity(i);
    }

    /**
     * Reads only the flag and returns false when the key is absent.
     */
    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }


    // dashboard
    public void setcreate_dashboard(String create_dashboard) {
        // Like every permission setter, this also sets IS_LOGIN, so storing permissions alone is
        // enough for isLoggedIn to return true.
        editor.putBoolean(IS_LOGIN, true);
        // The parameter has the same name as the key field, so this.create_dashboard selects the
        // key and the bare name is the value. Without this., the value would be stored under its
        // own text as the key.
        editor.putString(this.create_dashboard, create_dashboard);
        // commit writes to disk on the calling thread. Calling the four dashboard setters in a row
        // means four separate writes.
        editor.commit();
    }

    public void setread_dashboard(String read_dashboard) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_dashboard, read_dashboard);
        editor.commit();
    }

    public void setupdate_dashboard(String update_dashboard) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_dashboard, update_dashboard);
        editor.commit();
    }

    public void setdelete_dashboard(String delete_dashboard) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_dashboard, delete_dashboard);
        editor.commit();
    }




    // category
    public void setcreate_category(String create_category) {
        // Category values are stored as given, so setcreate_category("abc") followed by
        // getcreate_category() returns "abc".
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_category, create_category);
        editor.commit();
    }

    public void setread_category(String read_category) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_category, read_category);
        editor.commit();
    }

    /**
     * Setting update_category leaves the create, read and delete category keys untouched. Each key
     * changes only through its own setter.
     */
    public void setupdate_category(String update_category) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_category, update_category);
        editor.commit();
    }

    public void setdelete_category(String delete_category) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_category, delete_category);
        editor.commit();
    }




    // create_role
    public void setcreate_role(String create_role) {
        // Role keys share a prefix with the role_permission and user_role keys but are separate
        // entries. Setting create_role does not grant create_role_permission.
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_role, create_role);
        editor.commit();
    }

    public void setread_role(String read_role) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_role, read_role);
        editor.commit();
    }

    /**
     * A later call with a different string replaces the earlier update_role value, so the last
     * write wins.
     */
    public void setupdate_role(String update_role) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_role, update_role);
        editor.commit();
    }

    public void setdelete_role(String delete_role) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_role, delete_role);
        editor.commit();
    }



    // Menu
    public void setcreate_menu(String create_menu) {
        // Menu keys are written through the same shared Editor as everything else, and each commit
        // also rewrites IS_LOGIN as true.
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_menu, create_menu);
        editor.commit();
    }

    public void setread_menu(String read_menu) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_menu, read_menu);
        editor.commit();
    }

    public void setupdate_menu(String update_menu) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_menu, update_menu);
        editor.commit();
    }

    /**
     * Passing null removes delete_menu from the file, and getdelete_menu then returns "".
     */
    public void setdelete_menu(String delete_menu) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_menu, delete_menu);
        editor.commit();
    }




    // School
    public void setcreate_school(String create_school) {
        // School permission keys are unrelated to ACTIVE_SCHOOL. Changing the active school does
        // not alter these values.
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_school, create_school);
        editor.commit();
    }

    public void setread_school(String read_school) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_school, read_school);
        editor.commit();
    }

    public void setupdate_school(String update_school) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_school, update_school);
        editor.commit();
    }

    /**
     * No check is made on the string, so an empty string is stored as-is and reads back the same
     * as a missing key.
     */
    public void setdelete_school(String delete_school) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_school, delete_school);
        editor.commit();
    }


    // Branch
    public void setcreate_branch(String create_branch) {
        // Branch permission keys are separate from ACTIVE_BRANCH and from the user_branch keys
        // further down.
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_branch, create_branch);
        editor.commit();
    }

    public void setread_branch(String read_branch) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_branch, read_branch);
        editor.commit();
    }

    public void setupdate_branch(String update_branch) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_branch, update_branch);
        editor.commit();
    }

    /**
     * The delete_branch value survives until it is overwritten, removed with null, or cleared by
     * logoutUser.
     */
    public void setdelete_branch(String delete_branch) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_branch, delete_branch);
        editor.commit();
    }




    // User
    public void setcreate_user(String create_user) {
        // User keys are exact strings. "create_user" does not match "create_user_role" or
        // "create_user_school".
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_user, create_user);
        editor.commit();
    }

    public void setread_user(String read_user) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_user, read_user);
        editor.commit();
    }

    public void setupdate_user(String update_user) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_user, update_user);
        editor.commit();
    }

    /**
     * Like its siblings, this commits straight away, so getdelete_user sees the value as soon as
     * this returns.
     */
    public void setdelete_user(String delete_user) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_user, delete_user);
        editor.commit();
    }



    // Role Permission
    public void setcreate_role_permission(String create_role_permission) {
        // Four calls, one per action, are needed to fill all role-permission keys. Any key left
        // unset reads back as "".
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_role_permission, create_role_permission);
        editor.commit();
    }

    public void setread_role_permission(String read_role_permission) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_role_permission, read_role_permission);
        editor.commit();
    }

    public void setupdate_role_permission(String update_role_permission) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_role_permission, update_role_permission);
        editor.commit();
    }

    /**
     * The parameter shadows the key field, so this. is what picks the key
     * "delete_role_permission".
     */
    public void setdelete_role_permission(String delete_role_permission) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_role_permission, delete_role_permission);
        editor.commit();
    }



    // User Role
    public void setcreate_user_role(String create_user_role) {
        // User-role keys are independent of both the role keys and the role-permission keys above.
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_user_role, create_user_role);
        editor.commit();
    }

    public void setread_user_role(String read_user_role) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_user_role, read_user_role);
        editor.commit();
    }

    public void setupdate_user_role(String update_user_role) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_user_role, update_user_role);
        editor.commit();
    }

    /**
     * Overwrites any earlier delete_user_role value in one commit.
     */
    public void setdelete_user_role(String delete_user_role) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_user_role, delete_user_role);
        editor.commit();
    }



    // User School
    public void setcreate_user_school(String create_user_school) {
        // User-school keys live beside the school keys but never share a value with them.
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_user_school, create_user_school);
        editor.commit();
    }

    public void setread_user_school(String read_user_school) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_user_school, read_user_school);
        editor.commit();
    }

    public void setupdate_user_school(String update_user_school) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_user_school, update_user_school);
        editor.commit();
    }

    /**
     * Null removes the key, after which getdelete_user_school returns "".
     */
    public void setdelete_user_school(String delete_user_school) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_user_school, delete_user_school);
        editor.commit();
    }




    // User Branch
    public void setcreate_user_branch(String create_user_branch) {
        // User-branch values are kept apart from ACTIVE_BRANCH and from the plain branch keys.
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_user_branch, create_user_branch);
        editor.commit();
    }

    public void setread_user_branch(String read_user_branch) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_user_branch, read_user_branch);
        editor.commit();
    }

    public void setupdate_user_branch(String update_user_branch) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_user_branch, update_user_branch);
        editor.commit();
    }

    /**
     * Each of the four user-branch setters causes its own disk write through commit.
     */
    public void setdelete_user_branch(String delete_user_branch) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_user_branch, delete_user_branch);
        editor.commit();
    }





    // Students
    public void setcreate_students(String create_students) {
        // Student values are stored verbatim; setread_students("abc") makes getread_students()
        // return "abc".
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_students, create_students);
        editor.commit();
    }

    public void setread_students(String read_students) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_students, read_students);
        editor.commit();
    }

    public void setupdate_students(String update_students) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_students, update_students);
        editor.commit();
    }

    /**
     * The key "delete_students" is distinct from the search_Student keys further down.
     */
    public void setdelete_students(String delete_students) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_students, delete_students);
        editor.commit();
    }




    // Parents
    public void setcreate_parents(String create_parents) {
        // Parent keys follow the same pattern, with one key and one commit per action.
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_parents, create_parents);
        editor.commit();
    }

    public void setread_parents(String read_parents) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_parents, read_parents);
        editor.commit();
    }

    public void setupdate_parents(String update_parents) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_parents, update_parents);
        editor.commit();
    }

    /**
     * A value set here stays until overwritten or until logoutUser clears the file.
     */
    public void setdelete_parents(String delete_parents) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_parents, delete_parents);
        editor.commit();
    }



    //setting
    public void setcreate_setting(String create_setting) {
        // Setting keys are separate from the language key and the site filter; they are written
        // only through these four setters.
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_setting, create_setting);
        editor.commit();
    }

    public void setread_setting(String read_setting) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_setting, read_setting);
        editor.commit();
    }

    public void setupdate_setting(String update_setting) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_setting, update_setting);
        editor.commit();
    }

    /**
     * The delete_setting value is stored as given, and an empty string reads back the same as a
     * missing key.
     */
    public void setdelete_setting(String delete_setting) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_setting, delete_setting);
        editor.commit();
    }



    //children
    public void setcreate_children(String create_children) {
        // Children keys are independent of the student and parent keys.
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_children, create_children);
        editor.commit();
    }

    public void setread_children(String read_children) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_children, read_children);
        editor.commit();
    }

    public void setupdate_children(String update_children) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_children, update_children);
        editor.commit();
    }

    /**
     * Passing null removes delete_children, and its getter falls back to "".
     */
    public void setdelete_children(String delete_children) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_children, delete_children);
        editor.commit();
    }


    /**
     * Keys here carry the full "daily_report_category" suffix, so they never collide with the
     * shorter "daily_report" keys set further down.
     */
    public void setcreate_daily_report_category(String create_daily_report_category) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_daily_report_category, create_daily_report_category);
        editor.commit();
    }

    public void setread_daily_report_category(String read_daily_report_category) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_daily_report_category, read_daily_report_category);
        editor.commit();
    }

    public void setupdate_daily_report_category(String update_daily_report_category) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_daily_report_category, update_daily_report_category);
        editor.commit();
    }

    /**
     * Commits on the calling thread, like every setter here.
     */
    public void setdelete_daily_report_category(String delete_daily_report_category) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_daily_report_category, delete_daily_report_category);
        editor.commit();
    }


    /**
     * Teacher-class values are separate from both teacher and teacher_attendance values.
     */
    public void setcreate_teacher_class(String create_teacher_class) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_teacher_class, create_teacher_class);
        editor.commit();
    }

    public void setread_teacher_class(String read_teacher_class) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_teacher_class, read_teacher_class);
        editor.commit();
    }

    public void setupdate_teacher_class(String update_teacher_class) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_teacher_class, update_teacher_class);
        editor.commit();
    }

    /**
     * Overwrites any previous delete_teacher_class value.
     */
    public void setdelete_teacher_class(String delete_teacher_class) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_teacher_class, delete_teacher_class);
        editor.commit();
    }




    /**
     * Elect-category keys are distinct from both category and homework_category keys.
     */
    public void setcreate_elect_category(String create_elect_category) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_elect_category, create_elect_category);
        editor.commit();
    }

    public void setread_elect_category(String read_elect_category) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_elect_category, read_elect_category);
        editor.commit();
    }

    public void setupdate_elect_category(String update_elect_category) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_elect_category, update_elect_category);
        editor.commit();
    }

    /**
     * The stored key is exactly "delete_elect_category"; its getter reads that same string.
     */
    public void setdelete_elect_category(String delete_elect_category) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_elect_category, delete_elect_category);
        editor.commit();
    }



    /**
     * "create_class" is its own entry and does not overlap "create_class_section" or
     * "create_teacher_class".
     */
    public void setcreate_class(String create_class) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_class, create_class);
        editor.commit();
    }

    public void setread_class(String read_class) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_class, read_class);
        editor.commit();
    }

    public void setupdate_class(String update_class) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_class, update_class);
        editor.commit();
    }

    /**
     * Null removes the key, and getdelete_class then returns "".
     */
    public void setdelete_class(String delete_class) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_class, delete_class);
        editor.commit();
    }



    /**
     * Section keys are independent of the class-section keys below.
     */
    public void setcreate_section(String create_section) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_section, create_section);
        editor.commit();
    }

    public void setread_section(String read_section) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_section, read_section);
        editor.commit();
    }

    public void setupdate_section(String update_section) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_section, update_section);
        editor.commit();
    }

    /**
     * Each call is one commit, so updating all four section keys costs four disk writes.
     */
    public void setdelete_section(String delete_section) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_section, delete_section);
        editor.commit();
    }

    //create_class_section


    public void setcreate_class_section(String create_class_section) {
        // Class-section keys are separate entries from the class keys and the section keys.
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_class_section, create_class_section);
        editor.commit();
    }

    public void setread_class_section(String read_class_section) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_class_section, read_class_section);
        editor.commit();
    }

    public void setupdate_class_section(String update_class_section) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_class_section, update_class_section);
        editor.commit();
    }

    /**
     * Stored exactly as passed; there is no check on the value.
     */
    public void setdelete_class_section(String delete_class_section) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_class_section, delete_class_section);
        editor.commit();
    }



    /**
     * Teacher keys stand apart from teacher_class and teacher_attendance.
     */
    public void setcreate_teacher(String create_teacher) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_teacher, create_teacher);
        editor.commit();
    }

    public void setread_teacher(String read_teacher) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_teacher, read_teacher);
        editor.commit();
    }

    public void setupdate_teacher(String update_teacher) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_teacher, update_teacher);
        editor.commit();
    }

    /**
     * The last value committed wins; earlier values under "delete_teacher" are replaced.
     */
    public void setdelete_teacher(String delete_teacher) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_teacher, delete_teacher);
        editor.commit();
    }


    /**
     * Announcement values are stored verbatim, so setcreate_announcement("abc") makes
     * getcreate_announcement() return "abc".
     */
    public void setcreate_announcement(String create_announcement) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_announcement, create_announcement);
        editor.commit();
    }

    public void setread_announcement(String read_announcement) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_announcement, read_announcement);
        editor.commit();
    }

    public void setupdate_announcement(String update_announcement) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_announcement, update_announcement);
        editor.commit();
    }

    /**
     * Also sets IS_LOGIN true, like the other permission setters.
     */
    public void setdelete_announcement(String delete_announcement) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_announcement, delete_announcement);
        editor.commit();
    }





    /**
     * Event keys use the plural "events" in both the field names and the stored strings.
     */
    public void setcreate_events(String create_events) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_events, create_events);
        editor.commit();
    }

    public void setread_events(String read_events) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_events, read_events);
        editor.commit();
    }

    public void setupdate_events(String update_events) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_events, update_events);
        editor.commit();
    }

    /**
     * Null removes delete_events, and its getter falls back to "".
     */
    public void setdelete_events(String delete_events) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_events, delete_events);
        editor.commit();
    }




    /**
     * Learning keys follow the create, read, update, delete pattern with one commit per call.
     */
    public void setcreate_learning(String create_learning) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_learning, create_learning);
        editor.commit();
    }

    public void setread_learning(String read_learning) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_learning, read_learning);
        editor.commit();
    }

    public void setupdate_learning(String update_learning) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_learning, update_learning);
        editor.commit();
    }

    /**
     * A value set here persists until overwritten or until logoutUser clears the file.
     */
    public void setdelete_learning(String delete_learning) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_learning, delete_learning);
        editor.commit();
    }





    /**
     * Student-attendance keys are separate from the teacher-attendance keys below, even though the
     * two sets share a suffix.
     */
    public void setcreate_student_attendance(String create_student_attendance) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_student_attendance, create_student_attendance);
        editor.commit();
    }

    public void setread_student_attendance(String read_student_attendance) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_student_attendance, read_student_attendance);
        editor.commit();
    }

    public void setupdate_student_attendance(String update_student_attendance) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_student_attendance, update_student_attendance);
        editor.commit();
    }

    /**
     * Writes "delete_student_attendance" and commits at once.
     */
    public void setdelete_student_attendance(String delete_student_attendance) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_student_attendance, delete_student_attendance);
        editor.commit();
    }



    /**
     * Teacher-attendance keys differ from the teacher keys; setting one does not change the other.
     */
    public void setcreate_teacher_attendance(String create_teacher_attendance) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_teacher_attendance, create_teacher_attendance);
        editor.commit();
    }

    public void setread_teacher_attendance(String read_teacher_attendance) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_teacher_attendance, read_teacher_attendance);
        editor.commit();
    }

    public void setupdate_teacher_attendance(String update_teacher_attendance) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_teacher_attendance, update_teacher_attendance);
        editor.commit();
    }

    /**
     * Stored exactly as passed; an empty string reads back like a missing key.
     */
    public void setdelete_teacher_attendance(String delete_teacher_attendance) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_teacher_attendance, delete_teacher_attendance);
        editor.commit();
    }


    /**
     * Homework keys are distinct from the homework_category keys further down.
     */
    public void setcreate_homework(String create_homework) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_homework, create_homework);
        editor.commit();
    }

    public void setread_homework(String read_homework) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_homework, read_homework);
        editor.commit();
    }

    public void setupdate_homework(String update_homework) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_homework, update_homework);
        editor.commit();
    }

    /**
     * Overwrites any earlier delete_homework value.
     */
    public void setdelete_homework(String delete_homework) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_homework, delete_homework);
        editor.commit();
    }



    /**
     * These are the plain daily_report keys, unrelated to the daily_report_category keys above.
     */
    public void setcreate_daily_report(String create_daily_report) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_daily_report, create_daily_report);
        editor.commit();
    }

    public void setread_daily_report(String read_daily_report) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_daily_report, read_daily_report);
        editor.commit();
    }

    public void setupdate_daily_report(String update_daily_report) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_daily_report, update_daily_report);
        editor.commit();
    }

    /**
     * Null removes the key, after which getdelete_daily_report returns "".
     */
    public void setdelete_daily_report(String delete_daily_report) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_daily_report, delete_daily_report);
        editor.commit();
    }





    /**
     * Feedback values are stored verbatim through the shared Editor.
     */
    public void setcreate_feedback(String create_feedback) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_feedback, create_feedback);
        editor.commit();
    }

    public void setread_feedback(String read_feedback) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_feedback, read_feedback);
        editor.commit();
    }

    public void setupdate_feedback(String update_feedback) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_feedback, update_feedback);
        editor.commit();
    }

    /**
     * Like every setter here, this triggers one synchronous disk write.
     */
    public void setdelete_feedback(String delete_feedback) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_feedback, delete_feedback);
        editor.commit();
    }





    /**
     * The capital S is part of each stored key, so these entries differ from any lower-case
     * "student" keys.
     */
    public void setcreate_search_Student(String create_search_Student) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_search_Student, create_search_Student);
        editor.commit();
    }

    public void setread_search_Student(String read_search_Student) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_search_Student, read_search_Student);
        editor.commit();
    }

    public void setupdate_search_Student(String update_search_Student) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_search_Student, update_search_Student);
        editor.commit();
    }

    /**
     * The getter must use the same capital-S key; getdelete_search_Student does.
     */
    public void setdelete_search_Student(String delete_search_Student) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_search_Student, delete_search_Student);
        editor.commit();
    }




    /**
     * Search-employee keys are written in lower case, unlike the search_Student set.
     */
    public void setcreate_search_employee(String create_search_employee) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_search_employee, create_search_employee);
        editor.commit();
    }

    public void setread_search_employee(String read_search_employee) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_search_employee, read_search_employee);
        editor.commit();
    }

    public void setupdate_search_employee(String update_search_employee) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_search_employee, update_search_employee);
        editor.commit();
    }

    /**
     * Overwrites any earlier delete_search_employee value in one commit.
     */
    public void setdelete_search_employee(String delete_search_employee) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_search_employee, delete_search_employee);
        editor.commit();
    }




    /**
     * Moderation keys follow the usual four-action pattern.
     */
    public void setcreate_moderation(String create_moderation) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_moderation, create_moderation);
        editor.commit();
    }

    public void setread_moderation(String read_moderation) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_moderation, read_moderation);
        editor.commit();
    }

    public void setupdate_moderation(String update_moderation) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_moderation, update_moderation);
        editor.commit();
    }

    /**
     * Null removes the key, and getdelete_moderation then falls back to "".
     */
    public void setdelete_moderation(String delete_moderation) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_moderation, delete_moderation);
        editor.commit();
    }



    /**
     * The child-transition setters are split by setcreate_student_class_transition. Their order in
     * the code has no effect, since each writes only its own key.
     */
    public void setcreate_child_transition(String create_child_transition) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_child_transition, create_child_transition);
        editor.commit();
    }



    /**
     * The parameter name differs from the field, so this. is not needed to pick the key here. The
     * key written is the hyphenated "create_student-class-transition".
     */
    public void setcreate_student_class_transition(String create_class_transition) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_student_class_transition, create_class_transition);
        editor.commit();
    }

    /**
     * Reads and writes "read_child_transition"; the student-class-transition entry has no read,
     * update or delete key.
     */
    public void setread_child_transition(String read_child_transition) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_child_transition, read_child_transition);
        editor.commit();
    }

    public void setupdate_child_transition(String update_child_transition) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_child_transition, update_child_transition);
        editor.commit();
    }

    /**
     * Stored as given and committed at once.
     */
    public void setdelete_child_transition(String delete_child_transition) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_child_transition, delete_child_transition);
        editor.commit();
    }








    /**
     * Homework-category keys are independent of the homework and elect_category keys.
     */
    public void setcreate_homework_category(String create_homework_category) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_homework_category, create_homework_category);
        editor.commit();
    }

    public void setread_homework_category(String read_homework_category) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_homework_category, read_homework_category);
        editor.commit();
    }

    public void setupdate_homework_category(String update_homework_category) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_homework_category, update_homework_category);
        editor.commit();
    }

    /**
     * A value here stays until overwritten, removed with null, or cleared by logoutUser.
     */
    public void setdelete_homework_category(String delete_homework_category) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_homework_category, delete_homework_category);
        editor.commit();
    }






    /**
     * Transition-report keys are separate from the child-transition keys above.
     */
    public void setcreate_transition_report(String create_transition_report) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_transition_report, create_transition_report);
        editor.commit();
    }

    public void setread_transition_report(String read_transition_report) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_transition_report, read_transition_report);
        editor.commit();
    }

    public void setupdate_transition_report(String update_transition_report) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_transition_report, update_transition_report);
        editor.commit();
    }

    /**
     * Null removes delete_transition_report, and its getter returns "".
     */
    public void setdelete_transition_report(String delete_transition_report) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_transition_report, delete_transition_report);
        editor.commit();
    }







    /**
     * Chat values are stored verbatim, so setread_chat("abc") makes getread_chat() return "abc".
     */
    public void setcreate_chat(String create_chat) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_chat, create_chat);
        editor.commit();
    }

    public void setread_chat(String read_chat) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.read_chat, read_chat);
        editor.commit();
    }

    public void setupdate_chat(String update_chat) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.update_chat, update_chat);
        editor.commit();
    }

    /**
     * Each chat setter commits on its own, so all four together mean four writes.
     */
    public void setdelete_chat(String delete_chat) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.delete_chat, delete_chat);
        editor.commit();
    }


    /**
     * Writes under the hyphenated key "create_consent-form", which getcreateconcent_form reads
     * back.
     */
    public void setcreate_consent_form(String create_consent_form) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_consent_form, create_consent_form);
        editor.commit();
    }



    /**
     * Getters pass the key field with no this., since no parameter shadows it. An absent key
     * yields "", which is also what callers get after logoutUser.
     */
    public String getcreate_dashboard() {
        return pref.getString(create_dashboard, "");
    }

    public String getread_dashboard() {
        return pref.getString(read_dashboard, "");
    }

    public String getupdate_dashboard() {
        return pref.getString(update_dashboard, "");
    }

    public String getdelete_dashboard() {
        return pref.getString(delete_dashboard, "");
    }



    /**
     * Returns the last committed category value or "". A stored "" and a missing key cannot be
     * told apart.
     */
    public String getcreate_category() {
        return pref.getString(create_category, "");
    }

    public String getread_category() {
        return pref.getString(read_category, "");
    }

    public String getupdate_category() {
        return pref.getString(update_category, "");
    }

    public String getdelete_category() {
        return pref.getString(delete_category, "");
    }




    /**
     * Reads only "create_role"; the role_permission and user_role entries are not consulted.
     */
    public String getcreate_role() {
        return pref.getString(create_role, "");
    }

    public String getread_role() {
        return pref.getString(read_role, "");
    }

    public String getupdate_role() {
        return pref.getString(update_role, "");
    }

    public String getdelete_role() {
        return pref.getString(delete_role, "");
    }



    /**
     * Returns "" for any menu action never set during the current session.
     */
    public String getcreate_menu() {
        return pref.getString(create_menu, "");
    }

    public String getread_menu() {
        return pref.getString(read_menu, "");
    }

    public String getupdate_menu() {
        return pref.getString(update_menu, "");
    }

    public String getdelete_menu() {
        return pref.getString(delete_menu, "");
    }



    /**
     * These read the school permission keys, not ACTIVE_SCHOOL.
     */
    public String getcreate_school() {
        return pref.getString(create_school, "");
    }

    public String getread_school() {
        return pref.getString(read_school, "");
    }

    public String getupdate_school() {
        return pref.getString(update_school, "");
    }

    public String getdelete_school() {
        return pref.getString(delete_school, "");
    }


    /**
     * Returns the branch permission strings, independent of getACTIVE_BRANCH.
     */
    public String getcreate_branch() {
        return pref.getString(create_branch, "");
    }

    public String getread_branch() {
        return pref.getString(read_branch, "");
    }

    public String getupdate_branch() {
        return pref.getString(update_branch, "");
    }

    public String getdelete_branch() {
        return pref.getString(delete_branch, "");
    }


    /**
     * Reads the exact "create_user" key, which the user_role and user_school keys do not affect.
     */
    public String getcreate_user() {
        return pref.getString(create_user, "");
    }

    public String getread_user() {
        return pref.getString(read_user, "");
    }

    public String getupdate_user() {
        return pref.getString(update_user, "");
    }

    public String getdelete_user() {
        return pref.getString(delete_user, "");
    }






    /**
     * Each getter in this set returns "" until its matching setter has committed.
     */
    public String getcreate_role_permission() {
        return pref.getString(create_role_permission, "");
    }

    public String getread_role_permission() {
        return pref.getString(read_role_permission, "");
    }

    public String getupdate_role_permission() {
        return pref.getString(update_role_permission, "");
    }

    public String getdelete_role_permission() {
        return pref.getString(delete_role_permission, "");
    }







    /**
     * User-role values come back exactly as stored, with no conversion.
     */
    public String getcreate_user_role() {
        return pref.getString(create_user_role, "");
    }

    public String getread_user_role() {
        return pref.getString(read_user_role, "");
    }

    public String getupdate_user_role() {
        return pref.getString(update_user_role, "");
    }

    public String getdelete_user_role() {
        return pref.getString(delete_user_role, "");
    }





    /**
     * Returns "" after logoutUser, since clear() removes these keys too.
     */
    public String getcreate_user_school() {
        return pref.getString(create_user_school, "");
    }

    public String getread_user_school() {
        return pref.getString(read_user_school, "");
    }

    public String getupdate_user_school() {
        return pref.getString(update_user_school, "");
    }

    public String getdelete_user_school() {
        return pref.getString(delete_user_school, "");
    }




    /**
     * User-branch reads are separate from both the branch getters and getACTIVE_BRANCH.
     */
    public String getcreate_user_branch() {
        return pref.getString(create_user_branch, "");
    }

    public String getread_user_branch() {
        return pref.getString(read_user_branch, "");
    }

    public String getupdate_user_branch() {
        return pref.getString(update_user_branch, "");
    }

    public String getdelete_user_branch() {
        return pref.getString(delete_user_branch, "");
    }





    /**
     * Returns the stored string, for example "abc" after setcreate_students("abc").
     */
    public String getcreate_students() {
        return pref.getString(create_students, "");
    }

    public String getread_students() {
        return pref.getString(read_students, "");
    }

    public String getupdate_students() {
        return pref.getString(update_students, "");
    }

    public String getdelete_students() {
        return pref.getString(delete_students, "");
    }




    /**
     * Parent permission values default to "" when absent.
     */
    public String getcreate_parents() {
        return pref.getString(create_parents, "");
    }

    public String getread_parents() {
        return pref.getString(read_parents, "");
    }

    public String getupdate_parents() {
        return pref.getString(update_parents, "");
    }

    public String getdelete_parents() {
        return pref.getString(delete_parents, "");
    }



    /**
     * Reads the setting keys; the language and site filter getters use their own defaults instead.
     */
    public String getcreate_setting() {
        return pref.getString(create_setting, "");
    }

    public String getread_setting() {
        return pref.getString(read_setting, "");
    }

    public String getupdate_setting() {
        return pref.getString(update_setting, "");
    }

    public String getdelete_setting() {
        return pref.getString(delete_setting, "");
    }



    /**
     * Children values come back as stored, or "" if never set.
     */
    public String getcreate_children() {
        return pref.getString(create_children, "");
    }

    public String getread_children() {
        return pref.getString(read_children, "");
    }

    public String getupdate_children() {
        return pref.getString(update_children, "");
    }

    public String getdelete_children() {
        return pref.getString(delete_children, "");
    }



    /**
     * Reads the long "daily_report_category" keys, not the plain daily_report ones.
     */
    public String getcreate_daily_report_category() {
        return pref.getString(create_daily_report_category, "");
    }

    public String getread_daily_report_category() {
        return pref.getString(read_daily_report_category, "");
    }

    public String getupdate_daily_report_category() {
        return pref.getString(update_daily_report_category, "");
    }

    public String getdelete_daily_report_category() {
        return pref.getString(delete_daily_report_category, "");
    }




    /**
     * Teacher-class reads return "" until their setters run.
     */
    public String getcreate_teacher_class() {
        return pref.getString(create_teacher_class, "");
    }

    public String getread_teacher_class() {
        return pref.getString(read_teacher_class, "");
    }

    public String getupdate_teacher_class() {
        return pref.getString(update_teacher_class, "");
    }

    public String getdelete_teacher_class() {
        return pref.getString(delete_teacher_class, "");
    }




    /**
     * Elect-category getters read only their own keys.
     */
    public String getcreate_elect_category() {
        return pref.getString(create_elect_category, "");
    }

    public String getread_elect_category() {
        return pref.getString(read_elect_category, "");
    }

    public String getupdate_elect_category() {
        return pref.getString(update_elect_category, "");
    }

    public String getdelete_elect_category() {
        return pref.getString(delete_elect_category, "");
    }




    /**
     * Reads "create_class" and never the class_section entries.
     */
    public String getcreate_class() {
        return pref.getString(create_class, "");
    }

    public String getread_class() {
        return pref.getString(read_class, "");
    }

    public String getupdate_class() {
        return pref.getString(update_class, "");
    }

    public String getdelete_class() {
        return pref.getString(delete_class, "");
    }




    /**
     * Section values are returned verbatim or as "".
     */
    public String getcreate_section() {
        return pref.getString(create_section, "");
    }

    public String getread_section() {
        return pref.getString(read_section, "");
    }

    public String getupdate_section() {
        return pref.getString(update_section, "");
    }

    public String getdelete_section() {
        return pref.getString(delete_section, "");
    }



    /**
     * Class-section reads use their own full keys.
     */
    public String getcreate_class_section() {
        return pref.getString(create_class_section, "");
    }

    public String getread_class_section() {
        return pref.getString(read_class_section, "");
    }

    public String getupdate_class_section() {
        return pref.getString(update_class_section, "");
    }

    public String getdelete_class_section() {
        return pref.getString(delete_class_section, "");
    }




    /**
     * Teacher permission values, separate from teacher_class and teacher_attendance.
     */
    public String getcreate_teacher() {
        return pref.getString(create_teacher, "");
    }

    public String getread_teacher() {
        return pref.getString(read_teacher, "");
    }

    public String getupdate_teacher() {
        return pref.getString(update_teacher, "");
    }

    public String getdelete_teacher() {
        return pref.getString(delete_teacher, "");
    }




    /**
     * Announcement getters fall back to "" like the rest.
     */
    public String getcreate_announcement() {
        return pref.getString(create_announcement, "");
    }

    public String getread_announcement() {
        return pref.getString(read_announcement, "");
    }

    public String getupdate_announcement() {
        return pref.getString(update_announcement, "");
    }

    public String getdelete_announcement() {
        return pref.getString(delete_announcement, "");
    }







    /**
     * Reads the plural "events" keys.
     */
    public String getcreate_events() {
        return pref.getString(create_events, "");
    }

    public String getread_events() {
        return pref.getString(read_events, "");
    }

    public String getupdate_events() {
        return pref.getString(update_events, "");
    }

    public String getdelete_events() {
        return pref.getString(delete_events, "");
    }








    /**
     * Learning values come back exactly as stored.
     */
    public String getcreate_learning() {
        return pref.getString(create_learning, "");
    }

    public String getread_learning() {
        return pref.getString(read_learning, "");
    }

    public String getupdate_learning() {
        return pref.getString(update_learning, "");
    }

    public String getdelete_learning() {
        return pref.getString(delete_learning, "");
    }








    /**
     * Student-attendance reads are independent of the teacher-attendance ones below.
     */
    public String getcreate_student_attendance() {
        return pref.getString(create_student_attendance, "");
    }

    public String getread_student_attendance() {
        return pref.getString(read_student_attendance, "");
    }

    public String getupdate_student_attendance() {
        return pref.getString(update_student_attendance, "");
    }

    public String getdelete_student_attendance() {
        return pref.getString(delete_student_attendance, "");
    }






    /**
     * Returns "" for any teacher-attendance action never set.
     */
    public String getcreate_teacher_attendance() {
        return pref.getString(create_teacher_attendance, "");
    }

    public String getread_teacher_attendance() {
        return pref.getString(read_teacher_attendance, "");
    }

    public String getupdate_teacher_attendance() {
        return pref.getString(update_teacher_attendance, "");
    }

    public String getdelete_teacher_attendance() {
        return pref.getString(delete_teacher_attendance, "");
    }







    /**
     * Reads the homework keys, not the homework_category keys.
     */
    public String getcreate_homework() {
        return pref.getString(create_homework, "");
    }

    public String getread_homework() {
        return pref.getString(read_homework, "");
    }

    public String getupdate_homework() {
        return pref.getString(update_homework, "");
    }

    public String getdelete_homework() {
        return pref.getString(delete_homework, "");
    }






    /**
     * Plain daily_report reads, unrelated to the category variant.
     */
    public String getcreate_daily_report() {
        return pref.getString(create_daily_report, "");
    }

    public String getread_daily_report() {
        return pref.getString(read_daily_report, "");
    }

    public String getupdate_daily_report() {
        return pref.getString(update_daily_report, "");
    }

    public String getdelete_daily_report() {
        return pref.getString(delete_daily_report, "");
    }








    /**
     * Feedback values default to "".
     */
    public String getcreate_feedback() {
        return pref.getString(create_feedback, "");
    }

    public String getread_feedback() {
        return pref.getString(read_feedback, "");
    }

    public String getupdate_feedback() {
        return pref.getString(update_feedback, "");
    }

    public String getdelete_feedback() {
        return pref.getString(delete_feedback, "");
    }







    /**
     * The capital S must match what the setters wrote, and here it does.
     */
    public String getcreate_search_Student() {
        return pref.getString(create_search_Student, "");
    }

    public String getread_search_Student() {
        return pref.getString(read_search_Student, "");
    }

    public String getupdate_search_Student() {
        return pref.getString(update_search_Student, "");
    }

    public String getdelete_search_Student() {
        return pref.getString(delete_search_Student, "");
    }






    /**
     * Search-employee keys are all lower case.
     */
    public String getcreate_search_employee() {
        return pref.getString(create_search_employee, "");
    }

    public String getread_search_employee() {
        return pref.getString(read_search_employee, "");
    }

    public String getupdate_search_employee() {
        return pref.getString(update_search_employee, "");
    }

    public String getdelete_search_employee() {
        return pref.getString(delete_search_employee, "");
    }






    /**
     * Moderation reads return "" until set.
     */
    public String getcreate_moderation() {
        return pref.getString(create_moderation, "");
    }

    public String getread_moderation() {
        return pref.getString(read_moderation, "");
    }

    public String getupdate_moderation() {
        return pref.getString(update_moderation, "");
    }

    public String getdelete_moderation() {
        return pref.getString(delete_moderation, "");
    }






    /**
     * Reads "create_child_transition", which is separate from the hyphenated student-class entry
     * below.
     */
    public String getcreate_child_transition() {
        return pref.getString(create_child_transition, "");
    }

    /**
     * Reads the hyphenated key "create_student-class-transition", the same string its setter
     * writes.
     */
    public String getcreate_student_class_transition() {
        return pref.getString(create_student_class_transition, "");
    }

    /**
     * The read, update and delete child-transition getters use the underscore keys.
     */
    public String getread_child_transition() {
        return pref.getString(read_child_transition, "");
    }

    public String getupdate_child_transition() {
        return pref.getString(update_child_transition, "");
    }

    public String getdelete_child_transition() {
        return pref.getString(delete_child_transition, "");
    }









    /**
     * Homework-category values come back verbatim or as "".
     */
    public String getcreate_homework_category() {
        return pref.getString(create_homework_category, "");
    }

    public String getread_homework_category() {
        return pref.getString(read_homework_category, "");
    }

    public String getupdate_homework_category() {
        return pref.getString(update_homework_category, "");
    }

    public String getdelete_homework_category() {
        return pref.getString(delete_homework_category, "");
    }







    /**
     * Transition-report reads are independent of the child-transition keys.
     */
    public String getcreate_transition_report() {
        return pref.getString(create_transition_report, "");
    }

    public String getread_transition_report() {
        return pref.getString(read_transition_report, "");
    }

    public String getupdate_transition_report() {
        return pref.getString(update_transition_report, "");
    }

    public String getdelete_transition_report() {
        return pref.getString(delete_transition_report, "");
    }



    /**
     * Chat getters fall back to "" like every other permission getter.
     */
    public String getcreate_chat() {
        return pref.getString(create_chat, "");
    }

    public String getread_chat() {
        return pref.getString(read_chat, "");
    }

    public String getupdate_chat() {
        return pref.getString(update_chat, "");
    }

    public String getdelete_chat() {
        return pref.getString(delete_chat, "");
    }

    /**
     * The method name differs from the key; it reads "create_consent-form", the key
     * setcreate_consent_form writes.
     */
    public String getcreateconcent_form() {
        return pref.getString(create_consent_form, "");
    }


    /**
     * Returns "" until setcreate_child_progress below has committed a value.
     */
    public String getcreatechildprogress() {
        return pref.getString(create_child_progress, "");
    }

    /**
     * Placed after its getter, which has no effect. It writes "create_child_progress" and sets
     * IS_LOGIN in one commit.
     */
    public void setcreate_child_progress(String create_child_progress) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(this.create_child_progress, create_child_progress);
        editor.commit();
    }




}
