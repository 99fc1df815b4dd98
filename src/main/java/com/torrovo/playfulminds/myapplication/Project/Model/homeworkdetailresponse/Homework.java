/*
 * One homework's full detail as parsed by Gson. It holds the id, comment, due date, approval
 * status and reject reason, class and site, plus nested lists of categories, files, PDF files and
 * students, and a user object. The nested element types come from this package, except User, which
 * is imported from learningdetailresponse and holds only a full name. Each list is null when its
 * key is missing.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.homeworkdetailresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrovo.playfulminds.myapplication.Project.Model.learningdetailresponse.User;

import java.util.List;

public class Homework {

    @SerializedName("homework_id")
    @Expose
    private Integer homeworkId;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("due_date")
    @Expose
    private String dueDate;
    @SerializedName("reject_reason")
    @Expose
    private String rejectReason;
    @SerializedName("site_name")
    @Expose
    private String siteName;
    @SerializedName("class_name")
    @Expose
    private String className;
    /**
     * This is a boxed Integer, so a missing approved_status yields null, and unboxing it throws
     * NullPointerException.
     */
    @SerializedName("approved_status")
    @Expose
    private Integer approvedStatus;
    @SerializedName("category")
    @Expose
    private List<Category> category;
    @SerializedName("homework_files")
    @Expose
    private List<HomeworkFile> homeworkFiles;
    @SerializedName("homework_students")
    @Expose
    private List<HomeworkStudent> homeworkStudents;
    /**
     * It uses the same HomeworkFile element type as homework_files but is filled from a separate
     * key, so each list gets its own objects.
     */
    @SerializedName("homework_pdf_files")
    @Expose
    private List<HomeworkFile> homeworkPdfFiles;
    @SerializedName("user")
    @Expose
    private User user;

    public Integer getHomeworkId() {
        return homeworkId;
    }

    public String getComment() {
        return comment;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getClassName() {
        return className;
    }

    public Integer getApprovedStatus() {
        return approvedStatus;
    }

    public List<Category> getCategory() {
        return category;
    }

    public List<HomeworkFile> getHomeworkFiles() {
        return homeworkFiles;
    }

    public List<HomeworkStudent> getHomeworkStudents() {
        return homeworkStudents;
    }

    public List<HomeworkFile> getHomeworkPdfFiles() {
        return homeworkPdfFiles;
    }

    public User getUser() {
        return user;
    }
}
