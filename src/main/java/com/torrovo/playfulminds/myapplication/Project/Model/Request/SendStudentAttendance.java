/*
 * Carries one student's attendance entry with its type, an edit flag, the date, month and year,
 * the branch, school and class ids and a comment, all as strings.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Request;

import java.io.Serializable;

import org.json.JSONObject;

public class SendStudentAttendance extends JSONObject implements Serializable {
public String studentID;
public String attendanceType;
public String edit;
public String Branch_id;
public String month;
public String year;
public String schoolId;
public String comment;
public String attendance_date;

public String classID;


}
