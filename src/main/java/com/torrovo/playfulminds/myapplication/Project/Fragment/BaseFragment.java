package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Locale;

/**
 * Base of the visitor screens: back navigation, and picking a photo from the camera or the
 * gallery. The pick result comes back to the subclass's onActivityResult with request code 100.
 * There imageFilePath() tells a camera shot (read it from getImageURiPath()) from a gallery pick
 * (read it with getPickImageResultUri(data)).
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    public static final int PICK_IMAGE_REQUEST_CODE = 100;

    /**
     * true after the camera was started with a file to write into, false after a gallery pick.
     */
    private boolean isCameraFile = false;
    private Uri cameraImageUri;

    public void popBackPressed() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * Asks for the source, then starts the camera or the gallery. A missing permission is
     * requested first, and the user taps again once it is granted.
     */
    public void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICK_IMAGE_REQUEST_CODE);
                    } else {
                        openCameraIntent();
                    }
                } else if (items[item].equals("Choose from Library")) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICK_IMAGE_REQUEST_CODE);
                    } else {
                        isCameraFile = false;
                        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        galleryIntent.setType("image/*");
                        startActivityForResult(Intent.createChooser(galleryIntent, "Select source"), PICK_IMAGE_REQUEST_CODE);
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * The camera writes into a new file in the app's external pictures folder. The camera app
     * gets it through the FileProvider declared as the package name plus ".provider".
     */
    private void openCameraIntent() {
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (pictureIntent.resolveActivity(getActivity().getPackageManager()) == null) {
            return;
        }
        File photoFile;
        try {
            File storageDir = getActivity().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
            photoFile = File.createTempFile("IMG_" + System.currentTimeMillis() + "_", ".jpg", storageDir);
        } catch (IOException e) {
            Toast.makeText(getActivity(), "Could not create the photo file", Toast.LENGTH_SHORT).show();
            return;
        }
        cameraImageUri = Uri.fromFile(photoFile);
        isCameraFile = true;
        Uri photoURI = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", photoFile);
        pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        pictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(pictureIntent, PICK_IMAGE_REQUEST_CODE);
    }

    public boolean imageFilePath() {
        return isCameraFile;
    }

    /**
     * The file Uri the last camera shot was written to.
     */
    public Uri getImageURiPath() {
        return cameraImageUri;
    }

    /**
     * The Uri of a gallery pick. A result without data is taken as the camera shot.
     */
    public Uri getPickImageResultUri(Intent data) {
        boolean isCamera = true;
        if (data != null && data.getData() != null) {
            String action = data.getAction();
            isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        return isCamera ? cameraImageUri : data.getData();
    }

    /**
     * The file path of a picked gallery item; a file Uri (camera) has no MediaStore row, so its own
     * path is taken.
     */
    protected String getPath(Uri uri) {
        return getPath(getActivity(), uri);
    }

    /**
     * The picked item's data column, or the Uri's own path when there is no cursor, no data column
     * or no row. The cursor is closed either way.
     */
    static String getPath(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) return uri.getPath();
        try {
            int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            if (index < 0 || !cursor.moveToFirst()) return uri.getPath();
            return cursor.getString(index);
        } finally {
            cursor.close();
        }
    }

    /**
     * A date picker limited to today and earlier ("previos_date"); the field shows the chosen day
     * as yyyy-MM-dd, the form that is sent.
     */
    protected void showPastDatePicker(final TextView field) {
        DatePickerFragment datePicker = new DatePickerFragment("previos_date");
        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        datePicker.setArguments(args);
        datePicker.setCallBack(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                field.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        });
        datePicker.show(getFragmentManager(), "Date Picker");
    }

    public boolean isUriRequiresPermissions(Uri uri) {
        try {
            ContentResolver resolver = getActivity().getContentResolver();
            InputStream stream = resolver.openInputStream(uri);
            if (stream != null) {
                stream.close();
            }
            return false;
        } catch (FileNotFoundException e) {
            if (e.getCause() instanceof Exception) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
