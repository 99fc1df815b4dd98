/*
 * Gson shape of the student list answer; because Boolean is a wrapper, result can be null as well
 * as true or false.
 */
package com.torrovo.playfulminds.myapplication.Project.childprogress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChildListResponse {

    @SerializedName("result")
    @Expose
    private Boolean result;
    /**
     * Stays null when the key is missing from the response, so callers must check it before
     * iterating.
     */
    @SerializedName("studentList")
    @Expose
    private List<StudentList> studentList;

    public Boolean getResult() {
        return result;
    }

    public List<StudentList> getStudentList() {
        return studentList;
    }
}
