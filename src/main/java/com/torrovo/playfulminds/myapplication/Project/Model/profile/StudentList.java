/*
 * Holds one student of the profile response, with id, name and image path. Unlike ChatList,
 * branch_id and class_id are Strings here, so a JSON number 7 arrives as "7" and must be parsed
 * before it is compared with an Integer id.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StudentList implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("profile_image_path")
    @Expose
    private String profileImagePath;
    @SerializedName("branch_id")
    @Expose
    private String branch_id;
    @SerializedName("class_id")
    @Expose
    private String class_id;

    public Integer getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public String getClass_id() {
        return class_id;
    }
}
