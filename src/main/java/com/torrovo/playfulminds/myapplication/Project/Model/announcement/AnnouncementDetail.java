/*
 * Full view of one announcement as read by Gson: text, attachment path and type, class and site
 * names, creation date and three counters. Every field is read-only after parsing and null when
 * its key is absent.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.announcement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnnouncementDetail {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("photo_path")
    @Expose
    private String photoPath;
    /**
     * Kept as the server's raw string beside photoPath; nothing here checks it against the path.
     */
    @SerializedName("file_type")
    @Expose
    private String fileType;
    @SerializedName("class_name")
    @Expose
    private String className;
    @SerializedName("site_name")
    @Expose
    private String siteName;
    /**
     * A plain string exactly as sent; no date parsing or format check happens here.
     */
    @SerializedName("create_date")
    @Expose
    private String createDate;
    /**
     * The three counters are Integer wrappers, so a missing key gives null and arithmetic such as
     * a viewed-to-total ratio throws on unboxing; a zero totalStudent also needs a guard before
     * dividing.
     */
    @SerializedName("total_student")
    @Expose
    private Integer totalStudent;
    @SerializedName("total_viewed")
    @Expose
    private Integer totalViewed;
    @SerializedName("total_replied")
    @Expose
    private Integer totalReplied;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getFileType() {
        return fileType;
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

    public Integer getTotalStudent() {
        return totalStudent;
    }

    public Integer getTotalViewed() {
        return totalViewed;
    }

    public Integer getTotalReplied() {
        return totalReplied;
    }
}
