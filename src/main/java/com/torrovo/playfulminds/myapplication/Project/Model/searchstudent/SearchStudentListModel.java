/*
 * Gson reads a student search response into a result flag, a message and a list of this package's
 * StudentList, which is a different class from the profile and students classes of the same name.
 * An absent studentList reads as null.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.searchstudent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchStudentListModel {

    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("studentList")
    @Expose
    private List<StudentList> studentList;

    public Boolean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<StudentList> getStudentList() {
        return studentList;
    }
}
