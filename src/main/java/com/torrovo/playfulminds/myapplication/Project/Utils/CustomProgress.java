/*
 * Shows and hides one indeterminate progress dialog with a message through a lazily created shared
 * instance. showProgress puts a dialog up and hideProgress takes it down; mDialog is the state
 * they share, and it is null whenever no dialog is being tracked.
 */
package com.torrovo.playfulminds.myapplication.Project.Utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.R;

public class CustomProgress
{
    public static CustomProgress customProgress = null;
    private Dialog mDialog;

    public static CustomProgress getInstance()
    {
        if (customProgress == null)
        {
            customProgress = new CustomProgress();
        }
        return customProgress;
    }

    /**
     * Each call dismisses any dialog still showing before building a new one and storing it
     * in mDialog.
     */
    public void showProgress(Context context, String message,boolean cancelable)
    {
        if (mDialog != null) {
            try {
                mDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // its screen is gone and took the dialog's window with it
            }
            mDialog = null;
        }
        mDialog = new Dialog(context, R.style.Theme_Dialog);
        // The feature request has to come before setContentView, or the window throws.
        mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.prograss_bar_dialog);
        // The transparent window background means only the inflated layout's views are drawn.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ProgressBar progressBar = (ProgressBar) mDialog.findViewById(R.id.progress_bar);
        TextView progressText = (TextView) mDialog.findViewById(R.id.progress_text);
        progressText.setText(""+message);
        progressText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setIndeterminate(true);
        // The same flag controls both the back button and taps outside the dialog.
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        mDialog.show();
    }

    public void hideProgress()
    {
        if (mDialog != null) {
            mDialog.dismiss();
            // Clearing the reference means a later showProgress won't try to dismiss this dialog
            // again.
            mDialog = null;
        }
    }
}
