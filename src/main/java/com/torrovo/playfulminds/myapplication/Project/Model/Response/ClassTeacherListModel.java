/*
 * One teacher in TeacherModel's classTeacherList, read by Gson from id, first_name, last_name and
 * profile_image_path; there is no full name, so a display name must be built from the two parts.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassTeacherListModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("profile_image_path")
    @Expose
    private String profileImagePath;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }
}
