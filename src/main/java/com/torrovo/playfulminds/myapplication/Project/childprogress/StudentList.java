/*
 * Gson shape of one student offered for a progress entry: id, name, photo path and the branch and
 * class ids.
 */
package com.torrovo.playfulminds.myapplication.Project.childprogress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentList {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("profile_image_path")
    @Expose
    private String profileImagePath;
    /**
     * Kept as Integer, so an absent value stays null; AddChildProgressFragment receives these ids
     * as strings.
     */
    @SerializedName("branch_id")
    @Expose
    private Integer branch_id;
    @SerializedName("class_id")
    @Expose
    private Integer class_id;

    public Integer getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }

    public Integer getBranch_id() {
        return branch_id;
    }

    public Integer getClass_id() {
        return class_id;
    }
}
