/*
 * Holds one attendance record: id, date, type, time, transition type, comment, creation time,
 * category name and colour string.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class MarkStudentAttendance extends JSONObject implements Serializable
{
    public String student_attendance_id;
    public String attendance_date;
    public String stu_attendance_type;
    public String time;
    public String transition_type;
    public String comment;
    public String created_at;
    public String cat_name;
    public String color;
}
