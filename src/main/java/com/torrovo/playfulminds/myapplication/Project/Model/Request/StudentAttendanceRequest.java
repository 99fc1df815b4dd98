/*
 * Bundles the class, academic year, active school, branch and role, the device and push tokens,
 * the device type and an Authorization value, all as public strings, for a student attendance
 * request.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Request;

import java.io.Serializable;

import org.json.JSONObject;

public class StudentAttendanceRequest extends JSONObject implements Serializable {

    public String Branch_id;
    public String classId;
    public String className;
    public String currentAcademicYear;
    public String activeSchool;
    public String activeBranch;
    public String activeRoleId;
    public String activeRole;
    public String deviceToken;
    public String fcmToken;
    public String deviceType;
    public String Authorization;
}
