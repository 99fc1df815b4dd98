/*
 * Holds one employee search hit: id, full name, email, role, site name and profile image path. The
 * role arrives as a single String, unlike ProfileModel's list of UserRole objects. Every field
 * stays null when its key is missing, and the id is an Integer, so compare it with equals.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.searchemployee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserList {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("user_role")
    @Expose
    private String userRole;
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

    public String getEmail() {
        return email;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }
}
