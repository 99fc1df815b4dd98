/*
 * Persists the device push token and a permission flag as strings in one private SharedPreferences
 * file, and reads them back with fixed defaults.
 */
package com.torrovo.playfulminds.myapplication.Project.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class FCMSessionManager {
    // Shared Preferences
    SharedPreferences pref;

    /**
     * The constructor creates a single editor that every setter reuses; each commit writes
     * synchronously before returning.
     */
    SharedPreferences.Editor editor;
    Context _context;

    // Shared preferences file name
    private static final String PREF_NAME = "com.unifysystems.playfulminds";


    public final static String IS_PERMISSION = "is_permission";
    public final static String DEVICE_TOKEN = "device_token";

    public void setDeviceToken(String string) {
        editor.putString(DEVICE_TOKEN,string);
        editor.commit();
    }

    public void setIsPermission(String string) {
        editor.putString(IS_PERMISSION, string);
        editor.commit();

    }

    public FCMSessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();

    }

    public String getDeviceToken() {
        return pref.getString(DEVICE_TOKEN, "");
    }
    public String getIsPermission() {
        // Falls back to "0" when setIsPermission has never stored a value.
        return pref.getString(IS_PERMISSION,"0");
    }
}
