/*
 * Reply holding a result flag and the classTeacherList array of ClassTeacherListModel; Gson leaves
 * the list null when its key is missing, and result null likewise.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TeacherModel {

    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("classTeacherList")
    @Expose
    private ArrayList<ClassTeacherListModel> classTeacherList;

    public Boolean getResult() {
        return result;
    }

    public ArrayList<ClassTeacherListModel> getClassTeacherList() {
        return classTeacherList;
    }
}
