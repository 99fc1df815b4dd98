/*
 * Class list response with two arrays of ClassList, classList and toClassList, which Gson
 * deserializes into separate lists next to the result flag and message.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassListModel {

    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("classList")
    @Expose
    private List<ClassList> classList;
    /**
     * Filled from its own JSON key, independent of classList. An absent toClassList leaves this
     * null rather than an empty list.
     */
    @SerializedName("toClassList")
    @Expose
    private List<ClassList> toClassList;

    public Boolean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<ClassList> getClassList() {
        return classList;
    }

    public List<ClassList> getToClassList() {
        return toClassList;
    }
}
