/*
 * Describes one listed consent form, filled by Gson from JSON. It holds ids, a title and
 * description, an attached file path with its type, class and site, a creation date, an approval
 * status with its reject reason, and four count fields. It is Serializable and every field is a
 * String or Integer, so a whole instance can go through Java serialization. Field names mix
 * camelCase and snake_case, and each getter follows its field's name, as in getApproved_status.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.concentform;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConsentFormList implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("student_id")
    @Expose
    private Integer studentId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("photo_path")
    @Expose
    private String photoPath;
    @SerializedName("file_type")
    @Expose
    private String fileType;
    @SerializedName("class_name")
    @Expose
    private String className;
    @SerializedName("site_name")
    @Expose
    private String siteName;
    @SerializedName("create_date")
    @Expose
    private String createDate;
    /**
     * This is a boxed Integer, so a missing key gives null, and comparing it with an int through
     * == unboxes it and throws NullPointerException.
     */
    @SerializedName("approved_status")
    @Expose
    private Integer approved_status;
    @SerializedName("reject_reason")
    @Expose
    private String reject_reason;
    /**
     * This and the three counts below are held as strings, so arithmetic on them needs
     * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
     */
    @SerializedName("totalstudent")
    @Expose
    private String totalstudent;
    @SerializedName("accepted")
    @Expose
    private String accepted;
    @SerializedName("rejected")
    @Expose
    private String rejected;
    @SerializedName("pending")
    @Expose
    private String pending;

    public Integer getStudentId() {
        return studentId;
    }

    public Integer getId() {
        return id;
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

    public Integer getApproved_status() {
        return approved_status;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public String getTotalstudent() {
        return totalstudent;
    }

    public String getAccepted() {
        return accepted;
    }

    public String getRejected() {
        return rejected;
    }

    public String getPending() {
        return pending;
    }
}
