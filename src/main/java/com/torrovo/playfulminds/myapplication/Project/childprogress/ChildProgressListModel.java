/*
 * Gson wrapper for the progress list answer: a message plus the rows, where the list is null when
 * the key is absent.
 */
package com.torrovo.playfulminds.myapplication.Project.childprogress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChildProgressListModel {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("childProgressList")
    @Expose
    private List<ChildProgressList> childProgressList;

    public String getMessage() {
        return message;
    }

    public List<ChildProgressList> getChildProgressList() {
        return childProgressList;
    }
}
