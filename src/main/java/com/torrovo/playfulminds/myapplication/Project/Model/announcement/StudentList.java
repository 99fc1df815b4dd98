/*
 * Holds one student row of an announcement response as Gson fills it from JSON, mapping each
 * snake_case key to a camelCase field through @SerializedName and exposing read-only getters. A
 * key missing from the JSON leaves its field null.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.announcement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentList {

    /**
     * This is a boxed Integer, so an absent or null announcement_student_id stays null, and
     * unboxing it into an int throws NullPointerException.
     */
    @SerializedName("announcement_student_id")
    @Expose
    private Integer announcementStudentId;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("profile_image_path")
    @Expose
    private String profileImagePath;
    @SerializedName("class_name_text")
    @Expose
    private String classNameText;
    @SerializedName("student_site_name")
    @Expose
    private String studentSiteName;
    @SerializedName("replied_viewed_date")
    @Expose
    private String repliedViewedDate;

    public Integer getAnnouncementStudentId() {
        return announcementStudentId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }

    public String getClassNameText() {
        return classNameText;
    }

    public String getStudentSiteName() {
        return studentSiteName;
    }

    public String getRepliedViewedDate() {
        return repliedViewedDate;
    }
}
