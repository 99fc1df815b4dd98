/*
 * Combines the attendance summary, the list of attendance types, a result string and the student
 * list into one attendance response.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class AttendanceStudentListResponse extends JSONObject implements Serializable {
    public AttendanceStatus attendanceStatus;
    public List<AttendanceType> attendanceType;
    public String result;
    public List<StudentList> mStudentLists;
}
