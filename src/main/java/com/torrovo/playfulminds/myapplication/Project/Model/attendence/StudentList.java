/*
 * Gson model of an attendance student holding just full_name and profile_image_path. It shares its
 * simple name with announcement.StudentList, so imports decide which one is used.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.attendence;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentList {

    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("profile_image_path")
    @Expose
    private String profileImagePath;

    public String getFullName() {
        return fullName;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }
}
