/*
 * One row of AnnouncementListModel's announcementList: id, title, description, photo path, class
 * and site names and creation date, read by Gson and null where a key is missing.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.announcement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnnouncementList {

    /**
     * Read from announcement_id, the same key StudentInfo carries; as an Integer it is null, not
     * zero, when absent.
     */
    @SerializedName("announcement_id")
    @Expose
    private Integer announcementId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("photo_path")
    @Expose
    private String photoPath;
    @SerializedName("class_name")
    @Expose
    private String className;
    @SerializedName("site_name")
    @Expose
    private String siteName;
    @SerializedName("create_date")
    @Expose
    private String createDate;

    public Integer getAnnouncementId() {
        return announcementId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getClassName() {
        return className;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getCreateDate() {
        return createDate;
    }
}
