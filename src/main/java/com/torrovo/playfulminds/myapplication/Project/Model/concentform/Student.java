/*
 * Gson reads three string keys, full_name, profile_image_path and site_name, into fields that have
 * getters only. Other packages import this class, so changing it changes every response that nests
 * it.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.concentform;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "student" object of a consent-form response (also of the daily-report detail).
 */
public class Student {

    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("profile_image_path")
    @Expose
    private String profileImagePath;
    @SerializedName("site_name")
    @Expose
    private String siteName;

    public String getFullName() {
        return fullName;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }

    public String getSiteName() {
        return siteName;
    }
}
