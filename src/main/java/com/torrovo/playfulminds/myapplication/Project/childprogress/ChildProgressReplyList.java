/*
 * Gson shape of one reply under a progress post: who wrote it, their role string, the text, an
 * optional file path, their photo path and the reply's date string.
 */
package com.torrovo.playfulminds.myapplication.Project.childprogress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChildProgressReplyList {

    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("user_type")
    @Expose
    private String userType;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Set only for replies that carried a file, and may be null or empty otherwise;
     * ViewRepliesFragment uploads at most one photo per reply.
     */
    @SerializedName("file_path")
    @Expose
    private String filePath;
    @SerializedName("profile_image_path")
    @Expose
    private String profileImagePath;
    @SerializedName("date")
    @Expose
    private String date;

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getMessage() {
        return message;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }

    public String getDate() {
        return date;
    }
}
