/*
 * Carries one attendance entry read by Gson from the keys cat_name, color, comment and time_value
 * into private string fields that only getters expose.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.attendence;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentAttendance {

    @SerializedName("cat_name")
    @Expose
    private String catName;
    /**
     * Kept as the raw string from the JSON; nothing here parses or checks it.
     */
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("time_value")
    @Expose
    private String timeValue;

    public String getCatName() {
        return catName;
    }

    public String getColor() {
        return color;
    }

    public String getComment() {
        return comment;
    }

    public String getTimeValue() {
        return timeValue;
    }
}
