/*
 * Pairs an id with a title; Gson can fill it from JSON, and callers can also build or change it
 * through the setters. Both fields start null on a new instance.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.learningdetailresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectedLearningText {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
