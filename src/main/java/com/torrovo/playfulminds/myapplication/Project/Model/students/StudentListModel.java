/*
 * Gson reads a student list response into a result flag, the StudentList rows, a list of
 * AttendanceType entries and one AttendanceStatus object. The rows can be changed, so setters
 * called on them affect only the objects held by this model.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.students;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.AttendanceStatus;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.AttendanceType;

import java.util.List;

public class StudentListModel {

    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("studentList")
    @Expose
    private List<StudentList> studentList;
    @SerializedName("attendanceType")
    @Expose
    private List<AttendanceType> attendanceType;
    @SerializedName("attendanceStatus")
    @Expose
    private AttendanceStatus attendanceStatus;

    public Boolean getResult() {
        return result;
    }

    public List<StudentList> getStudentList() {
        return studentList;
    }

    public List<AttendanceType> getAttendanceType() {
        return attendanceType;
    }

    public AttendanceStatus getAttendanceStatus() {
        return attendanceStatus;
    }
}
