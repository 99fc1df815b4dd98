/*
 * One consent form returned together with its student. Gson fills the title, class name, creation
 * time, status, reject reason and signature image path, plus a nested Student object from the
 * student key. There are no setters, so the values stay as parsed.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.concentform;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsentFormResponse {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("class_name")
    @Expose
    private String className;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("reject_reason")
    @Expose
    private String rejectReason;
    @SerializedName("signature_path")
    @Expose
    private String signaturePath;
    /**
     * This nested object is null when the student key is absent, so getStudent().getFullName()
     * would then throw NullPointerException.
     */
    @SerializedName("student")
    @Expose
    private Student student;

    public String getTitle() {
        return title;
    }

    public String getClassName() {
        return className;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getStatus() {
        return status;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getSignaturePath() {
        return signaturePath;
    }

    public Student getStudent() {
        return student;
    }
}
