/*
 * Gson shape of one row of the child progress list, combining the post's text with the student's
 * name, branch, class and photo path.
 */
package com.torrovo.playfulminds.myapplication.Project.childprogress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChildProgressList {

    /**
     * Integer rather than int, so a missing or null id stays null instead of becoming 0; callers
     * unboxing it must handle that.
     */
    @SerializedName("child_progress_id")
    @Expose
    private Integer childProgressId;
    @SerializedName("student_id")
    @Expose
    private Integer studentId;
    @SerializedName("student_name")
    @Expose
    private String studentName;
    @SerializedName("branch_name")
    @Expose
    private String branchName;
    @SerializedName("class_name")
    @Expose
    private String className;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Unlike the camel-case fields, this one keeps the JSON key as its Java name, and its getter
     * follows that name.
     */
    @SerializedName("profile_image_path")
    @Expose
    private String profile_image_path;

    public Integer getChildProgressId() {
        return childProgressId;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getClassName() {
        return className;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public String getProfile_image_path() {
        return profile_image_path;
    }
}
