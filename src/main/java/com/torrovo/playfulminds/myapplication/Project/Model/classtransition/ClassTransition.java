package com.torrovo.playfulminds.myapplication.Project.Model.classtransition;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The inherited JSONObject map is separate from these fields: toString(), get() and has() see only
 * entries added with put(), so toString() gives {} unless put() was called. Java serialization
 * writes only the fields declared here. JSONObject is not Serializable, so its map is not written
 * and comes back empty through its no-arg constructor.
 */
public class ClassTransition extends JSONObject implements Serializable {


    /**
     * The ids are Integer here but String in TransitionListList for the same keys. Gson accepts 12
     * or "12", but a non-numeric string fails the whole parse. Unboxing a null id into an int
     * throws NullPointerException.
     */
    @SerializedName("class_transition_id")
    @Expose
    private Integer classTransitionId;
    @SerializedName("student_id")
    @Expose
    private Integer studentId;
    @SerializedName("student_name")
    @Expose
    private String studentName;
    @SerializedName("school_id")
    @Expose
    private Integer schoolId;
    /**
     * branch_id and branch_name come separately and are not checked against each other.
     */
    @SerializedName("branch_id")
    @Expose
    private Integer branchId;
    @SerializedName("branch_name")
    @Expose
    private String branchName;
    /**
     * The from and to class pairs are independent, and nothing here requires them to differ.
     */
    @SerializedName("from_class_id")
    @Expose
    private Integer fromClassId;
    @SerializedName("from_class_name")
    @Expose
    private String fromClassName;
    @SerializedName("to_class_id")
    @Expose
    private Integer toClassId;
    @SerializedName("to_class_name")
    @Expose
    private String toClassName;
    /**
     * This must be a whole number in the JSON. Any other characters fail parsing of the entire
     * object, not just this field.
     */
    @SerializedName("academic_year")
    @Expose
    private Integer academicYear;
    @SerializedName("teacher_id")
    @Expose
    private Integer teacherId;
    @SerializedName("teacher_name")
    @Expose
    private String teacherName;
    /**
     * Stored as sent, with no trimming or length check here.
     */
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * The four time fields (transition_date, created_at, datetime, created_date) are raw strings.
     * Nothing here parses, orders or reconciles them.
     */
    @SerializedName("transition_date")
    @Expose
    private String transitionDate;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * profile_image and profile_image_path are two keys, and either can be null on its own.
     */
    @SerializedName("profile_image")
    @Expose
    private String profileImage;
    @SerializedName("profile_image_path")
    @Expose
    private String profileImagePath;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("created_date")
    @Expose
    private String createdDate;

    /**
     * @return The classTransitionId
     */
    public Integer getClassTransitionId() {
        return classTransitionId;
    }

    /**
     * @param classTransitionId The class_transition_id
     */
    public void setClassTransitionId(Integer classTransitionId) {
        this.classTransitionId = classTransitionId;
    }

    /**
     * @return The studentId
     */
    public Integer getStudentId() {
        return studentId;
    }

    /**
     * @param studentId The student_id
     */
    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    /**
     * @return The studentName
     */
    public String getStudentName() {
        return studentName;
    }

    /**
     * @param studentName The student_name
     */
    public void setStudentName(String studentName) {
        this.studentName = studentName;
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
     * @return The branchName
     */
    public String getBranchName() {
        return branchName;
    }

    /**
     * @param branchName The branch_name
     */
    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    /**
     * @return The fromClassId
     */
    public Integer getFromClassId() {
        return fromClassId;
    }

    /**
     * @param fromClassId The from_class_id
     */
    public void setFromClassId(Integer fromClassId) {
        this.fromClassId = fromClassId;
    }

    /**
     * @return The fromClassName
     */
    public String getFromClassName() {
        return fromClassName;
    }

    /**
     * @param fromClassName The from_class_name
     */
    public void setFromClassName(String fromClassName) {
        this.fromClassName = fromClassName;
    }

    /**
     * @return The toClassId
     */
    public Integer getToClassId() {
        return toClassId;
    }

    /**
     * @param toClassId The to_class_id
     */
    public void setToClassId(Integer toClassId) {
        this.toClassId = toClassId;
    }

    /**
     * @return The toClassName
     */
    public String getToClassName() {
        return toClassName;
    }

    /**
     * @param toClassName The to_class_name
     */
    public void setToClassName(String toClassName) {
        this.toClassName = toClassName;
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
     * @return The teacherId
     */
    public Integer getTeacherId() {
        return teacherId;
    }

    /**
     * @param teacherId The teacher_id
     */
    public void setTeacherId(Integer teacherId) {
        this.teacherId = teacherId;
    }

    /**
     * @return The teacherName
     */
    public String getTeacherName() {
        return teacherName;
    }

    /**
     * @param teacherName The teacher_name
     */
    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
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
     * @return The transitionDate
     */
    public String getTransitionDate() {
        return transitionDate;
    }

    /**
     * @param transitionDate The transition_date
     */
    public void setTransitionDate(String transitionDate) {
        this.transitionDate = transitionDate;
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
     * @return The profileImage
     */
    public String getProfileImage() {
        return profileImage;
    }

    /**
     * @param profileImage The profile_image
     */
    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    /**
     * @return The profileImagePath
     */
    public String getProfileImagePath() {
        return profileImagePath;
    }

    /**
     * @param profileImagePath The profile_image_path
     */
    public void setProfileImagePath(String profileImagePath) {
        this.profileImagePath = profileImagePath;
    }

    /**
     * @return The datetime
     */
    public String getDatetime() {
        return datetime;
    }

    /**
     * @param datetime The datetime
     */
    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    /**
     * @return The createdDate
     */
    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * @param createdDate The created_date
     */
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

}
