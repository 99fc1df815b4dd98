/*
 * Holds one student search hit: id, full name, class name, gender, site name and profile image
 * path. It shares its simple name with the StudentList classes in the profile and students
 * packages but not their keys: only this one reads "gender", and only the profile one reads
 * "branch_id".
 */
package com.torrovo.playfulminds.myapplication.Project.Model.searchstudent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentList {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("classname")
    @Expose
    private String classname;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("site_name")
    @Expose
    private String siteName;
    @SerializedName("profile_image_path")
    @Expose
    private String profileImagePath;

    public Integer getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getClassname() {
        return classname;
    }

    public String getGender() {
        return gender;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }
}
