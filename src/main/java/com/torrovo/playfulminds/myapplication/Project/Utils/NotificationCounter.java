package com.torrovo.playfulminds.myapplication.Project.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Unread notification counts, one per role group (roles 1-4, 5-8, 13 parent, 14 teacher), kept as
 * numeric strings in their own SharedPreferences file. The setters are static and write through
 * the file opened by the most recent constructor call, so an instance must have been created
 * before any setter runs.
 */
public class NotificationCounter {

    // Shared preferences file name
    private static final String PREF_NAME = "com.torrovo.playfulminds.NotificationCounter";

    private static final String BADGER = "Badger";
    private static final String BADGER_SITE_ADMIN = "BagerSiteAdmin";
    private static final String BADGER_PARENT = "BadgerParent";
    private static final String BADGER_TEACHER = "BagerTeacher";

    private static SharedPreferences pref;

    public NotificationCounter(Context context) {
        pref = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void setBager(String count) {
        save(BADGER, count);
    }

    public static void setBagerSiteAdmin(String count) {
        save(BADGER_SITE_ADMIN, count);
    }

    public static void setBagerParent(String count) {
        save(BADGER_PARENT, count);
    }

    public static void setBagerTeacher(String count) {
        save(BADGER_TEACHER, count);
    }

    /**
     * Each getter returns "0" until its counter is first set, so callers can parse it directly.
     */
    public String getBadger() {
        return pref.getString(BADGER, "0");
    }

    public String getBagerSiteAdmin() {
        return pref.getString(BADGER_SITE_ADMIN, "0");
    }

    public String getBadgerParent() {
        return pref.getString(BADGER_PARENT, "0");
    }

    public String getBagerTeacher() {
        return pref.getString(BADGER_TEACHER, "0");
    }

    private static void save(String key, String count) {
        // commit() writes synchronously, so a getter called right after sees the new value.
        pref.edit().putString(key, count).commit();
    }
}
