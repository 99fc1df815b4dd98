/*
 * Gson target for the teacher or admin card. Eleven string fields are filled from snake_case JSON
 * keys by @SerializedName and exposed read-only through getters. Unlike StudentInfo it has no
 * nested objects, so one flat read fills it. Missing keys leave null.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.virtualcardteacheradmin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "teacherInfo" object of VirtualCardAdminTeacherModel (teacher/admin card).
 */
public class TeacherInfo {

    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("employee_code")
    @Expose
    private String employeeCode;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * Raw string as sent. No date parsing or format check happens here.
     */
    @SerializedName("joining_date")
    @Expose
    private String joiningDate;
    @SerializedName("site_name")
    @Expose
    private String siteName;
    /**
     * Holds whatever path string the reply sends. It is not resolved against any base URL here.
     */
    @SerializedName("profile_image_path")
    @Expose
    private String profileImagePath;
    /**
     * The three address lines come from separate keys, so a caller joining them must skip the null
     * ones.
     */
    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("address3")
    @Expose
    private String address3;

    public String getFullName() {
        return fullName;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getGender() {
        return gender;
    }

    public String getJoiningDate() {
        return joiningDate;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddress3() {
        return address3;
    }
}
