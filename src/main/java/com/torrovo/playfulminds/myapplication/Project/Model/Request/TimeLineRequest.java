/*
 * Holds a student id, an app version and a page for a timeline request; the fields are public and
 * can also be reached through the getter and setter pairs.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Request;

/**
 * This is the only request type here that neither extends JSONObject nor implements Serializable.
 */
public class TimeLineRequest {
    /**
     * Defaults to an empty string, not null.
     */
    public String studentID="";
    public String app_version;
    public String page;

    public String getStudentID() {
        return studentID;
    }

    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

}
