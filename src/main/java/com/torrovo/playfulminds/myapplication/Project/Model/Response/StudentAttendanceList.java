/*
 * Holds one student attendance record: id, date, attendance type, colour string and category name.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class StudentAttendanceList extends JSONObject implements Serializable
{
    public String student_attendance_id;
    public String attendance_date;
    public String stu_attendance_type;
    public String color;
    public String cat_name;
}
