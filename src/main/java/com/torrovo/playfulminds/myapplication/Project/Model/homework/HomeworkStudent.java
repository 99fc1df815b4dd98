/*
 * Student of a homework entry, filled either by Gson or by callers through its setters. It is
 * Serializable and holds only Integer and String fields.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.homework;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeworkStudent implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("profile_image_path")
    @Expose
    private String profileImagePath;

    public Integer getId() {
        return id;
    }

    /**
     * Sets the fallback that getFullName reads only while fullName is null.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * The full name; the homework detail hands its students on with the full name as first name.
     */
    public String getFullName() {
        // For example, with full_name null and first_name "A" this returns "A", and with both null
        // it returns null.
        return fullName != null ? fullName : firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }

    public void setProfileImagePath(String profileImagePath) {
        this.profileImagePath = profileImagePath;
    }
}
