/*
 * Gson target for an attendance reply: a result flag and messages, the current date, one student,
 * a list of AttendanceList entries, present and absent colors, month and year tallies, and a list
 * of StudentAttendance records. Each field takes the JSON key in its @SerializedName, and the
 * getters and setters pass values straight through with no checks or copying. No field carries
 * @Expose, so a Gson set to require that annotation fills none of them.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.attendence;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendenceModel {

    /**
     * result is a wrapper Boolean, so a missing key leaves it null rather than false.
     */
    @SerializedName("result")
    private Boolean result;
    /**
     * todayClassMsg and message come from separate keys; each can be present, absent or null on
     * its own.
     */
    @SerializedName("todayClassMsg")
    private String todayClassMsg;
    @SerializedName("message")
    private String message;

    @SerializedName("currentDate")
    private String currentDate;
    /**
     * Despite its type name, student holds a single object, not a list; the explicit null matches
     * the default and remains if the key is missing.
     */
    @SerializedName("student")
    private StudentList student = null;
    /**
     * Both lists start null and stay null when their keys are absent, so callers must null-check
     * before looping.
     */
    @SerializedName("attendanceList")
    private List<AttendanceList> attendanceList = null;
    @SerializedName("presentColor")
    private String presentColor;
    @SerializedName("absentColor")
    private String absentColor;
    /**
     * The four tallies are taken as sent; nothing here recomputes them from attendanceList, so
     * they can differ from its size or contents.
     */
    @SerializedName("presentMonthCount")
    private Integer presentMonthCount;
    @SerializedName("absentMonthCount")
    private Integer absentMonthCount;
    @SerializedName("absentYearCount")
    private Integer absentYearCount;
    @SerializedName("presentYearCount")
    private Integer presentYearCount;

    @SerializedName("studentAttendance")
    private List<StudentAttendance> studentAttendance = null;

    public StudentList getStudent() {
        return student;
    }

    public void setStudent(StudentList student) {
        this.student = student;
    }

    /**
     * @return The presentYearCount
     */
    public Integer getPresentYearCount() {
        // Returns null when the key was absent; assigning that to an int throws
        // NullPointerException.
        return presentYearCount;
    }

    /**
     * @param presentYearCount The presentYearCount
     */
    public void setPresentYearCount(Integer presentYearCount) {
        this.presentYearCount = presentYearCount;
    }

    /**
     * @return The absentYearCount
     */
    public Integer getAbsentYearCount() {
        return absentYearCount;
    }

    /**
     * @param absentYearCount The absentYearCount
     */
    public void setAbsentYearCount(Integer absentYearCount) {
        this.absentYearCount = absentYearCount;
    }

    /**
     * @return The presentMonthCount
     */
    public Integer getPresentMonthCount() {
        return presentMonthCount;
    }

    /**
     * @param presentMonthCount The presentMonthCount
     */
    public void setPresentMonthCount(Integer presentMonthCount) {
        this.presentMonthCount = presentMonthCount;
    }

    /**
     * @return The absentMonthCount
     */
    public Integer getAbsentMonthCount() {
        return absentMonthCount;
    }

    /**
     * @param absentMonthCount The absentMonthCount
     */
    public void setAbsentMonthCount(Integer absentMonthCount) {
        this.absentMonthCount = absentMonthCount;
    }

    /**
     * @return The presentColor
     */
    public String getPresentColor() {
        return presentColor;
    }

    /**
     * @param presentColor The presentColor
     */
    public void setPresentColor(String presentColor) {
        this.presentColor = presentColor;
    }

    /**
     * @return The absentColor
     */
    public String getAbsentColor() {
        return absentColor;
    }

    /**
     * @param absentColor The absentColor
     */
    public void setAbsentColor(String absentColor) {
        this.absentColor = absentColor;
    }

    /**
     * @return The currentDate
     */
    public String getCurrentDate() {
        return currentDate;
    }

    /**
     * @param currentDate The currentDate
     */
    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    /**
     * @return The attendanceList
     */
    public List<AttendanceList> getAttendanceList() {
        // Returns the stored list itself, not a copy, so changes made through it show in this
        // model.
        return attendanceList;
    }

    /**
     * @param attendanceList The attendanceList
     */
    public void setAttendanceList(List<AttendanceList> attendanceList) {
        this.attendanceList = attendanceList;
    }

    /**
     * @return The studentAttendance
     */
    public List<StudentAttendance> getStudentAttendance() {
        return studentAttendance;
    }

    /**
     * @param studentAttendance The studentAttendance
     */
    public void setStudentAttendance(List<StudentAttendance> studentAttendance) {
        // Stores the given reference as is, so a later change to that list shows here too.
        this.studentAttendance = studentAttendance;
    }

    /**
     * @return The result
     */
    public Boolean getResult() {
        return result;
    }

    /**
     * @param result The result
     */
    public void setResult(Boolean result) {
        this.result = result;
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public String getTodayClassMsg() {
        return todayClassMsg;
    }

    public void setTodayClassMsg(String todayClassMsg) {
        this.todayClassMsg = todayClassMsg;
    }

}
