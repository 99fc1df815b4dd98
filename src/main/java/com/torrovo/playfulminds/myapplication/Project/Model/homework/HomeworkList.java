/*
 * One homework entry of a list. Gson reads its id, class, site and creation date, and reads the
 * homework_students array into this package's HomeworkStudent, whose getFullName falls back to
 * first_name.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.homework;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeworkList {

    @SerializedName("homework_id")
    @Expose
    private Integer homeworkId;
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
     * This is null when homework_students is absent, while an empty JSON array gives an empty
     * list.
     */
    @SerializedName("homework_students")
    @Expose
    private List<HomeworkStudent> homeworkStudents;

    public Integer getHomeworkId() {
        return homeworkId;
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

    public List<HomeworkStudent> getHomeworkStudents() {
        return homeworkStudents;
    }
}
