/*
 * Homework list response: Gson fills result, message and homeworkList, a list of HomeworkList
 * entries that each carry their own students.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.homework;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeworktListModel {

    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This is null, not empty, when homeworkList is missing from the JSON.
     */
    @SerializedName("homeworkList")
    @Expose
    private List<HomeworkList> homeworkList;

    public Boolean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<HomeworkList> getHomeworkList() {
        return homeworkList;
    }
}
