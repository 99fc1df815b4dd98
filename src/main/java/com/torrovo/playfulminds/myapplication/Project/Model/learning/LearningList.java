/*
 * Maps one learning entry in a list reply. Gson fills each field from its annotated JSON key: the
 * ids for author, school, branch and class, the moderation and approval codes, two date strings,
 * display names, and the attached file and student lists. Callers read and change the values only
 * through plain getters and setters, which neither check nor convert anything. The student list
 * reuses the homework student type rather than a learning-specific one.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.learning;

import com.google.gson.annotations.SerializedName;
import com.torrovo.playfulminds.myapplication.Project.Model.homework.HomeworkStudent;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, which Gson uses before setting the fields by
 * reflection.
 */
public class LearningList {

    /**
     * The learning_id key, boxed, so null means it was not sent.
     */
    @SerializedName("learning_id")
    private Integer learningId;
    @SerializedName("comment")
    private String comment;
    @SerializedName("user_id")
    private Integer userId;
    @SerializedName("school_id")
    private Integer schoolId;
    @SerializedName("branch_id")
    private Integer branchId;
    @SerializedName("class_id")
    private Integer classId;
    /**
     * Kept as a raw Integer code whose meaning is not decided here, and an absent key gives null.
     */
    @SerializedName("moderation")
    private Integer moderation;
    /**
     * A count sent separately from the student list; nothing here keeps the two in step, so they
     * can disagree.
     */
    @SerializedName("learning_students_count")
    private Integer learningStudentsCount;
    @SerializedName("approved_status")
    private Integer approvedStatus;
    @SerializedName("created_by")
    private Integer createdBy;
    @SerializedName("academic_year")
    private Integer academicYear;
    /**
     * createdAt and createDate come from two different keys and are stored as plain strings
     * without parsing, so any date formatting happens in the caller.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("create_date")
    private String createDate;

    @SerializedName("site_name")
    private String siteName;

    /**
     * Text names sent alongside the numeric ids; nothing here checks that they match those ids.
     */
    @SerializedName("class_name")
    private String className;


    /**
     * @return The learningId
     */
    public Integer getLearningId() {
        return learningId;
    }

    /**
     * @param learningId The learning_id
     */
    public void setLearningId(Integer learningId) {
        this.learningId = learningId;
    }

    /**
     * Null, not empty, when the key is missing. The getter returns this same list object, so edits
     * made through it change this entry.
     */
    @SerializedName("learning_files")
    private List<LearningFile> learningFiles = null;

    /**
     * Declared ahead of its field; returns the list itself, which may be null.
     */
    public List<HomeworkStudent> getLearningStudents() {
        return learningStudents;
    }

    public void setLearningStudents(List<HomeworkStudent> learningStudents) {
        this.learningStudents = learningStudents;
    }

    /**
     * Typed with HomeworkStudent from the homework package, so changing that class also changes
     * how this key is decoded.
     */
    @SerializedName("learning_students")
    private List<HomeworkStudent> learningStudents = null;

    /**
     * @return The comment
     */
    public String getComment() {
        return comment;
    }

    /**
     * @param comment The
     *                comment
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * @return The userId
     */
    public Integer getUserId() {
        return userId;
    }

    /**
     * @param userId The user_id
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * @return The schoolId
     */
    public Integer getSchoolId() {
        return schoolId;
    }

    /**
     * @param schoolId The school_id
     */
    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * @return The branchId
     */
    public Integer getBranchId() {
        return branchId;
    }

    /**
     * @param branchId The branch_id
     */
    public void setBranchId(Integer branchId) {
        this.branchId = branchId;
    }

    /**
     * @return The classId
     */
    public Integer getClassId() {
        return classId;
    }

    /**
     * @param classId The class_id
     */
    public void setClassId(Integer classId) {
        this.classId = classId;
    }





    /**
     * @return The approvedStatus
     */
    public Integer getApprovedStatus() {
        return approvedStatus;
    }

    /**
     * @param approvedStatus The approved_status
     */
    public void setApprovedStatus(Integer approvedStatus) {
        this.approvedStatus = approvedStatus;
    }



    /**
     * @return The createdBy
     */
    public Integer getCreatedBy() {
        return createdBy;
    }

    /**
     * @param createdBy The created_by
     */
    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * @return The academicYear
     */
    public Integer getAcademicYear() {
        return academicYear;
    }

    /**
     * @param academicYear The academic_year
     */
    public void setAcademicYear(Integer academicYear) {
        this.academicYear = academicYear;
    }

    /**
     * @return The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * @param createdAt The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }




    /**
     * @return The moderation
     */
    public Integer getModeration() {
        return moderation;
    }

    /**
     * @param moderation The moderation
     */
    public void setModeration(Integer moderation) {
        this.moderation = moderation;
    }

    /**
     * @return The learningStudentsCount
     */
    public Integer getLearningStudentsCount() {
        return learningStudentsCount;
    }

    /**
     * @param learningStudentsCount The learning_students_count
     */
    public void setLearningStudentsCount(Integer learningStudentsCount) {
        this.learningStudentsCount = learningStudentsCount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Returns the stored list directly, with no copy or null check.
     */
    public List<LearningFile> getLearningFiles() {
        return learningFiles;
    }

    /**
     * Replaces the whole list reference; passing null clears it.
     */
    public void setLearningFiles(List<LearningFile> learningFiles) {
        this.learningFiles = learningFiles;
    }
}
