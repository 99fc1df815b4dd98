package com.torrovo.playfulminds.myapplication.Project.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrovo.playfulminds.myapplication.Project.Activity.TimeLineActivity;
import com.torrovo.playfulminds.myapplication.Project.Model.learningdetailresponse.LearningImage;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared helpers used by most screens: message dialogs, the connectivity check, the full-size
 * image popup, opening a student's profile, the version-update prompt and hiding the keyboard.
 */
public class SingaltonUtill {

    public static SingaltonUtill singaltonUtill = null;

    /**
     * Images of the learning post being edited in EditModerationFragment. It must hold them at the
     * same indexes as the edit screen's image list, because a removal drops the same index from
     * both.
     */
    public static List<LearningImage> imagearray = new ArrayList<>();

    /**
     * Lazily creates one shared instance on the first call and returns it afterwards.
     */
    public static SingaltonUtill getInstance() {
        if (singaltonUtill == null) {
            singaltonUtill = new SingaltonUtill();
        }
        return singaltonUtill;
    }

    public boolean CheckInternetConnection(Context context) {
        return ConnectionUtils.isNetworkAvailable(context);
    }

    /**
     * Shows message with an OK button that only closes the dialog. An empty title shows none.
     */
    public void showDialog(String message, Context context, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null && !title.equalsIgnoreCase("")) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Shows the image at imageUrl over the whole screen. A tap on the image or Back closes it.
     */
    public void SetImageTodialog(Context context, String imageUrl) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        dialog.setCancelable(true);
        Glide.with(context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
        dialog.show();
    }

    /**
     * Opens the student's profile in TimeLineActivity the same way a student search result does.
     */
    public void OpenStudentProfile(Context context, String studentId) {
        Intent intent = new Intent(context, TimeLineActivity.class);
        intent.putExtra("_id", studentId);
        intent.putExtra("from_search", "Student");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The installed versionName, or "" when it cannot be read.
     */
    public String getVersionNumber(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Tells the user a newer version exists. Update opens the app's store page; Later closes the
     * dialog.
     */
    public void dialogVersionUpdate(final Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Update Available");
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                String packageName = context.getPackageName();
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
        });
        builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Hides the soft keyboard. Works with or without a focused view.
     */
    public void HideKeyBoard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
