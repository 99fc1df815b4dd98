/*
 * One consent-form row per student, with its id, class, creation time, status and a nested
 * Student. Unlike ConsentFormResponse, it carries no title, reject reason or signature path.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.concentform;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsentFormStudentList {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("class_name")
    @Expose
    private String className;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * This is a boxed Integer that stays null when status is missing.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("student")
    @Expose
    private Student student;

    public Integer getId() {
        return id;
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

    public Student getStudent() {
        return student;
    }
}
