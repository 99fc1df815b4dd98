/*
 * Homework detail response: a result flag, a message and a single nested homework object, not a
 * list.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.homeworkdetailresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeWorkDetailModel {

    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This is null when the homework key is missing, so getHomework().getComment() would then
     * throw NullPointerException.
     */
    @SerializedName("homework")
    @Expose
    private Homework homework;

    public Boolean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public Homework getHomework() {
        return homework;
    }
}
