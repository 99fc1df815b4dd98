/*
 * Holds one Gson-mapped record whose fields cover several JSON shapes: chat or moderation entries
 * with sender, receiver and student details; homework entries with student lists, categories and
 * files; and learning entries with their own files and students. Gson fills only the fields whose
 * keys appear in a given payload and leaves the rest null. A caller reading one kind of record
 * must therefore expect most other fields to be null. Nested arrays and the user object map into
 * their own model classes. Every accessor reads or writes its field directly, with no check or
 * conversion.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.moderation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * All numbers are boxed Integer, so a key missing from the JSON stays null rather than 0. Unboxing
 * such a value throws NullPointerException, for example by assigning getChatId() to an int while
 * chat_id is absent.
 */
public class Data {

    @SerializedName("chat_id")
    private Integer chatId;
    @SerializedName("sender_id")
    private Integer senderId;
    @SerializedName("receiver_id")
    private Integer receiverId;
    @SerializedName("student_id")
    private Integer studentId;
    @SerializedName("comment")
    private String comment;
    @SerializedName("moderation")
    private Integer moderation;
    @SerializedName("approved_status")
    private Integer approvedStatus;
    /**
     * Three separate date keys, created_at, created_date and create_date, map to three separate
     * fields. Nothing copies one into another, so a caller must read the one its payload actually
     * sends. All three are kept as raw strings and are never parsed.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("created_date")
    private String createdDate;

    @SerializedName("sendto_id")
    private Integer sendtoId;
    @SerializedName("my_image")
    private String myImage;

    /**
     * Reads myId, which is declared further down the class. Where a field is declared has no
     * effect on Java access or on which JSON keys Gson reads.
     */
    public Integer getMyId() {
        return myId;
    }

    public void setMyId(Integer myId) {
        this.myId = myId;
    }

    /**
     * Filled from the my_id key. It is separate from userId, senderId and the other id fields, and
     * nothing here relates it to them.
     */
    @SerializedName("my_id")
    private Integer myId;

    public String getSenderimage() {
        return senderimage;
    }

    public void setSenderimage(String senderimage) {
        this.senderimage = senderimage;
    }

    public String getReceiverimage() {
        return receiverimage;
    }

    public void setReceiverimage(String receiverimage) {
        this.receiverimage = receiverimage;
    }

    @SerializedName("senderimage")
    private String senderimage;
    @SerializedName("receiverimage")
    private String receiverimage;

    public String getSendername() {
        return sendername;
    }

    public void setSendername(String sendername) {
        this.sendername = sendername;
    }

    public String getReceivername() {
        return receivername;
    }

    public void setReceivername(String receivername) {
        this.receivername = receivername;
    }

    public String getStudentname() {
        return studentname;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    public String getStudentimage() {
        return studentimage;
    }

    public void setStudentimage(String studentimage) {
        this.studentimage = studentimage;
    }

    @SerializedName("sendername")
    private String sendername;
    @SerializedName("receivername")
    private String receivername;
    @SerializedName("studentname")
    private String studentname;
    @SerializedName("studentimage")
    private String studentimage;

    /**
     * Explicitly set to null, which is already the default. When the homework_students key is
     * absent the list stays null. It becomes an empty list only when the JSON sends [].
     */
    @SerializedName("homework_students")
    private List<HomeworkStudent> homeworkStudents = null;

    @SerializedName("homework_id")
    private Integer homeworkId;
    @SerializedName("user_id")
    private Integer userId;
    @SerializedName("school_id")
    private Integer schoolId;
    @SerializedName("branch_id")
    private Integer branchId;
    @SerializedName("class_id")
    private Integer classId;
    @SerializedName("created_by")
    private Integer createdBy;
    @SerializedName("academic_year")
    private Integer academicYear;
    @SerializedName("due_date")
    private String dueDate;
    /**
     * Stored exactly as sent. Nothing keeps it equal to homeworkStudents.size(), and either one
     * can be null while the other is set.
     */
    @SerializedName("homework_students_count")
    private Integer homeworkStudentsCount;
    @SerializedName("category")
    private List<Category> category = null;
    /**
     * Elements are untyped, so Gson fills them with its default mappings, such as String for JSON
     * strings, Double for numbers and a map for JSON objects. Callers must inspect or cast each
     * element before using it.
     */
    @SerializedName("homework_files")
    private List<Object> homeworkFiles = null;
    @SerializedName("learning_id")
    private Integer learningId;

    @SerializedName("learning_files")
    private List<LearningFile> learningFiles = null;

    @SerializedName("learning_students")
    private List<LearningStudent> learningStudents = null;

    @SerializedName("site_name")
    private String siteName;

    @SerializedName("class_name")
    private String className;

    @SerializedName("create_date")
    private String createDate;

    /**
     * Like homeworkStudentsCount, this count is independent of learningStudents and is never
     * recomputed from that list.
     */
    @SerializedName("learning_students_count")
    private Integer learningStudentsCount;

    /**
     * Nested JSON object mapped into a User. It is null when the user key is absent.
     */
    @SerializedName("user")
    private User user;

    public Integer getLearningId() {
        return learningId;
    }

    public void setLearningId(Integer learningId) {
        this.learningId = learningId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Integer getApprovedStatus() {
        return approvedStatus;
    }

    public void setApprovedStatus(Integer approvedStatus) {
        this.approvedStatus = approvedStatus;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getModeration() {
        return moderation;
    }

    public void setModeration(Integer moderation) {
        this.moderation = moderation;
    }

    public Integer getLearningStudentsCount() {
        return learningStudentsCount;
    }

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
     * Returns the stored list itself, not a copy. Changes made through the returned list are seen
     * by every later reader of this object, and the getter returns null when the key was absent.
     */
    public List<LearningFile> getLearningFiles() {
        return learningFiles;
    }

    public void setLearningFiles(List<LearningFile> learningFiles) {
        this.learningFiles = learningFiles;
    }

    public List<LearningStudent> getLearningStudents() {
        return learningStudents;
    }

    public void setLearningStudents(List<LearningStudent> learningStudents) {
        this.learningStudents = learningStudents;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Integer getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(Integer homeworkId) {
        this.homeworkId = homeworkId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public Integer getBranchId() {
        return branchId;
    }

    public void setBranchId(Integer branchId) {
        this.branchId = branchId;
    }

    public Integer getClassId() {
        return classId;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public Integer getAcademicYear() {
        return academicYear;
    }

    public void setAcademicYear(Integer academicYear) {
        this.academicYear = academicYear;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public Integer getHomeworkStudentsCount() {
        return homeworkStudentsCount;
    }

    public void setHomeworkStudentsCount(Integer homeworkStudentsCount) {
        this.homeworkStudentsCount = homeworkStudentsCount;
    }

    public List<Category> getCategory() {
        return category;
    }

    public void setCategory(List<Category> category) {
        this.category = category;
    }

    /**
     * Returns the untyped element list described at its field, or null when homework_files was
     * absent.
     */
    public List<Object> getHomeworkFiles() {
        return homeworkFiles;
    }

    public void setHomeworkFiles(List<Object> homeworkFiles) {
        this.homeworkFiles = homeworkFiles;
    }

    public List<HomeworkStudent> getHomeworkStudents() {
        return homeworkStudents;
    }

    public void setHomeworkStudents(List<HomeworkStudent> homeworkStudents) {
        this.homeworkStudents = homeworkStudents;
    }

    public Integer getChatId() {
        return chatId;
    }

    public void setChatId(Integer chatId) {
        this.chatId = chatId;
    }

    public Integer getSenderId() {
        return senderId;
    }

    public void setSenderId(Integer senderId) {
        this.senderId = senderId;
    }

    public Integer getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(Integer receiverId) {
        this.receiverId = receiverId;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public Integer getSendtoId() {
        return sendtoId;
    }

    public void setSendtoId(Integer sendtoId) {
        this.sendtoId = sendtoId;
    }


    public String getMyImage() {
        return myImage;
    }

    public void setMyImage(String myImage) {
        this.myImage = myImage;
    }
}
