/*
 * Holds a student id, an attendance date and a branch id as strings.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class AttendanceDetail extends JSONObject implements Serializable {
    public String student_id;
    public String attendance_date;
    public String branch_id;
}
