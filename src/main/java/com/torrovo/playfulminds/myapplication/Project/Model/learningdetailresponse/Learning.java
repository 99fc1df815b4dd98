package com.torrovo.playfulminds.myapplication.Project.Model.learningdetailresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the learning-detail payload. Keys mix snake_case ("learning_id") and camelCase
 * ("learningImage"). Each annotation must match the server key exactly, or the field silently
 * stays null.
 */
public class Learning {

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
     * Taken as sent and never recomputed from learningStudents, so the count and the list may
     * disagree.
     */
    @SerializedName("learning_students_count")
    private Integer learningStudentsCount;
    @SerializedName("approved_status")
    private Integer approvedStatus;

    /**
     * Null whenever the key is absent. Nothing in this class ties it to approvedStatus.
     */
    @SerializedName("reject_reason")
    private String rejectReason;

    @SerializedName("created_by")
    private Integer createdBy;
    @SerializedName("academic_year")
    private Integer academicYear;

    /**
     * @return The rejectReason
     */
    public String getRejectReason() {
        return rejectReason;
    }

    /**
     * @param rejectReason The reject_reason
     */
    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    @SerializedName("create_date")
    private String createDate;

    @SerializedName("site_name")
    private String siteName;

    @SerializedName("class_name")
    private String className;

    /**
     * @return The siteName
     */
    public String getSiteName() {
        return siteName;
    }

    /**
     * @param siteName The site_name
     */
    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    /**
     * @return The className
     */
    public String getClassName() {
        return className;
    }

    /**
     * @param className The class_name
     */
    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * @return The createDate
     */
    public String getCreateDate() {
        return createDate;
    }

    /**
     * @param createDate The create_date
     */
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
    /**
     * Null, not an empty list, when the key is missing. Check before iterating.
     */
    @SerializedName("learningImage")
    private List<LearningImage> learningImage = null;
    /**
     * Reuses LearningImage as its element type, so any change to LearningImage alters how both the
     * image and the video lists are parsed.
     */
    @SerializedName("learningVideo")
    private List<LearningImage> learningVideo = null;

    /**
     * @return The learningElects
     */
    public List<LearningElect> getLearningElects() {
        return learningElects;
    }

    /**
     * @param learningElects The learningElects
     */
    public void setLearningElects(List<LearningElect> learningElects) {
        this.learningElects = learningElects;
    }

    @SerializedName("user")
    private User user;



    @SerializedName("selectedLearningText")
    private List<SelectedLearningText> selectedLearningText = null;

    /**
     * Fields declared between accessors still map correctly, because Gson matches on the
     * annotation, not on declaration order.
     */
    @SerializedName("learningElects")
    private List<LearningElect> learningElects = null;
    /**
     * Uses LearningStudent, whereas LearningList maps the same "learning_students" key to
     * HomeworkStudent.
     */
    @SerializedName("learning_students")
    private List<LearningStudent> learningStudents = null;

    /**
     * @return The user
     */
    public User getUser() {
        return user;
    }

    /**
     * @param user The user
     */
    public void setUser(User user) {
        this.user = user;
    }

    /**
     * @return The selectedLearningText
     */
    public List<SelectedLearningText> getSelectedLearningText() {
        return selectedLearningText;
    }

    /**
     * @param selectedLearningText The selectedLearningText
     */
    public void setSelectedLearningText(List<SelectedLearningText> selectedLearningText) {
        this.selectedLearningText = selectedLearningText;
    }

    /**
     * @return The learningImage
     */
    public List<LearningImage> getLearningImage() {
        return learningImage;
    }

    /**
     * @param learningImage The learningImage
     */
    public void setLearningImage(List<LearningImage> learningImage) {
        this.learningImage = learningImage;
    }
    /**
     * @return The learningVideo
     */
    public List<LearningImage> getLearningVideo() {
        return learningVideo;
    }

    /**
     * @param learningVideo The learningVideo
     */
    public void setLearningVideo(List<LearningImage> learningVideo) {
        this.learningVideo = learningVideo;
    }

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

    public List<LearningStudent> getLearningStudents() {
        return learningStudents;
    }

    public void setLearningStudents(List<LearningStudent> learningStudents) {
        this.learningStudents = learningStudents;
    }

    /**
     * @return The comment
     */
    public String getComment() {
        return comment;
    }

    /**
     * @param comment The comment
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


}
