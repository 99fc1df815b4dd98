package com.torrovo.playfulminds.myapplication.Project.Utils;

import android.content.Context;

/**
 * Short messages shown as toasts.
 */
public class CommonUtils {

    public static void showToast(Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * Same toast as showToast, under the name the chat and child progress screens call.
     */
    public static void Toast(Context context, String message) {
        showToast(context, message);
    }
}
