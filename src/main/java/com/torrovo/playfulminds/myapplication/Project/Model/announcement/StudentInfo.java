/*
 * Describes one reply to an announcement: the announcement's id and title, a name, photo, class
 * text and site, and the parent's name, reply message and reply time. Every field is read-only
 * after Gson fills it and is null when its key is missing.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.announcement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "studentInfo" object of AnnouncementReplyDetailResponseModel.
 */
public class StudentInfo {

    /**
     * As an Integer it is null rather than zero when the key is absent.
     */
    @SerializedName("announcement_id")
    @Expose
    private Integer announcementId;
    @SerializedName("announcement_title")
    @Expose
    private String announcementTitle;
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
    @SerializedName("parent_name")
    @Expose
    private String parentName;
    /**
     * The reply text and its time come as raw strings; parentRepliedOn is not parsed as a date
     * here.
     */
    @SerializedName("parent_reply_message")
    @Expose
    private String parentReplyMessage;
    @SerializedName("parent_replied_on")
    @Expose
    private String parentRepliedOn;

    public Integer getAnnouncementId() {
        return announcementId;
    }

    public String getAnnouncementTitle() {
        return announcementTitle;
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

    public String getParentName() {
        return parentName;
    }

    public String getParentReplyMessage() {
        return parentReplyMessage;
    }

    public String getParentRepliedOn() {
        return parentRepliedOn;
    }
}
