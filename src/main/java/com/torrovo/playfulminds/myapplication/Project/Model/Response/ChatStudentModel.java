/*
 * Gson fills a student count, a student list and a result flag from the studentCount, studentList
 * and result keys.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChatStudentModel {

    /**
     * The count is a separate string read from the JSON, and nothing in this type keeps it equal
     * to the size of studentList.
     */
    @SerializedName("studentCount")
    private String studentCount;
    /**
     * Starts null and stays null if the key is absent, so getStudentList can return null.
     */
    @SerializedName("studentList")
    private ArrayList<ChatStudentListModel> studentList = null;
    /**
     * A Boolean, so it is null rather than false when the key is missing.
     */
    @SerializedName("result")
    private Boolean result;

    public String getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(String studentCount) {
        this.studentCount = studentCount;
    }

    public ArrayList<ChatStudentListModel> getStudentList() {
        return studentList;
    }

    public void setStudentList(ArrayList<ChatStudentListModel> studentList) {
        this.studentList = studentList;
    }

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }


}
