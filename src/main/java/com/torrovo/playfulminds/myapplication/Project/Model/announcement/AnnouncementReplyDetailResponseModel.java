/*
 * Reply holding only the studentInfo object; it has no result flag, so a missing object shows only
 * as a null getter.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.announcement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnnouncementReplyDetailResponseModel {

    @SerializedName("studentInfo")
    @Expose
    private StudentInfo studentInfo;

    public StudentInfo getStudentInfo() {
        return studentInfo;
    }
}
