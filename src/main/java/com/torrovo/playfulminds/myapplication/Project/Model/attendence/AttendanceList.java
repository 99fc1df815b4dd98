/*
 * One attendance entry as Gson reads it from the JSON keys in each @SerializedName: its id,
 * numeric type, category name, date and a color, all exposed through plain getters and setters. No
 * field carries @Expose, so a Gson set to require that annotation would skip all of them.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.attendence;

import com.google.gson.annotations.SerializedName;

public class AttendanceList {

    /**
     * Integer fields stay null when the key is absent; unboxing them to int then throws
     * NullPointerException.
     */
    @SerializedName("student_attendance_id")
    private Integer studentAttendanceId;
    @SerializedName("stu_attendance_type")
    private Integer stuAttendanceType;
    @SerializedName("cat_name")
    private String catName;
    /**
     * The date stays a raw string; no parsing or format check happens here.
     */
    @SerializedName("attendance_date")
    private String attendanceDate;
    /**
     * Kept exactly as the server sent it; turning it into a usable color is left to the caller.
     */
    @SerializedName("color")
    private String color;

    /**
     * @return The studentAttendanceId
     */
    public Integer getStudentAttendanceId() {
        return studentAttendanceId;
    }

    /**
     * @param studentAttendanceId The student_attendance_id
     */
    public void setStudentAttendanceId(Integer studentAttendanceId) {
        this.studentAttendanceId = studentAttendanceId;
    }

    /**
     * @return The stuAttendanceType
     */
    public Integer getStuAttendanceType() {
        return stuAttendanceType;
    }

    /**
     * @param stuAttendanceType The stu_attendance_type
     */
    public void setStuAttendanceType(Integer stuAttendanceType) {
        this.stuAttendanceType = stuAttendanceType;
    }

    /**
     * @return The catName
     */
    public String getCatName() {
        return catName;
    }

    /**
     * @param catName The cat_name
     */
    public void setCatName(String catName) {
        this.catName = catName;
    }

    /**
     * @return The attendanceDate
     */
    public String getAttendanceDate() {
        return attendanceDate;
    }

    /**
     * @param attendanceDate The attendance_date
     */
    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    /**
     * @return The color
     */
    public String getColor() {
        return color;
    }

    /**
     * @param color The color
     */
    public void setColor(String color) {
        this.color = color;
    }
}
