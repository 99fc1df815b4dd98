/*
 * Gson maps the student card's JSON into strings plus a nested list of Parent, and each Parent is
 * parsed with its own Phone list. With no setters, values come only from deserialization, and
 * absent keys stay null.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.virtualcardteacheradmin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "studentInfo" object of VirtualCardAdminTeacherModel (student card).
 */
public class StudentInfo {

    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("student_number")
    @Expose
    private String studentNumber;
    @SerializedName("class_name_value")
    @Expose
    private String classNameValue;
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    /**
     * Kept as the raw string from the reply. Nothing here parses it as a date.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("profile_image_path")
    @Expose
    private String profileImagePath;
    /**
     * The field name matches the JSON key exactly, so the getter keeps the underscore form
     * getQr_image_path.
     */
    @SerializedName("qr_image_path")
    @Expose
    private String qr_image_path;
    @SerializedName("parents")
    @Expose
    private List<Parent> parents;

    public String getFullName() {
        return fullName;
    }

    public String getStudentNumber() {
        return studentNumber;
    }

    public String getClassNameValue() {
        return classNameValue;
    }

    public String getAcademicyear() {
        return academicyear;
    }

    public String getDob() {
        return dob;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }

    public String getQr_image_path() {
        return qr_image_path;
    }

    public List<Parent> getParents() {
        return parents;
    }
}
