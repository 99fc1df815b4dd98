/*
 * Wraps a date picker dialog whose start date comes from the year, month and day arguments.
 * setCallBack supplies the listener that receives the chosen date. The constructor string controls
 * the range: "previos_date" allows only dates up to now, and any other value allows only dates
 * from now on.
 */
package com.torrovo.playfulminds.myapplication.Project.Fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

@SuppressLint("ValidFragment")
public class DatePickerFragment extends DialogFragment {
    DatePickerDialog.OnDateSetListener ondateSet;
    private int year, month, day;
    String date_val;

    @SuppressLint("ValidFragment")
    public DatePickerFragment(String date_val) {
        this.date_val = date_val;
    }

    public DatePickerFragment() {

    }

    public void setCallBack(DatePickerDialog.OnDateSetListener ondate) {
        ondateSet = ondate;

    }
    @Override
    @SuppressLint("NewApi")
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // The bundle must be non-null. Any key that is missing reads as 0.
        year = args.getInt("year");
        month = args.getInt("month");
        day = args.getInt("day");
    }

    @SuppressLint("NewApi")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), ondateSet, year, month, day);
        if (date_val != null && date_val.equalsIgnoreCase("previos_date")) {
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }else {
            // The minimum is set one second before the current time, so today stays selectable.
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000L);
        }
        return dialog;
    }
}
