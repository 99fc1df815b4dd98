/*
 * Gson maps the snake_case JSON keys of one chat entry onto camelCase private fields through
 * @SerializedName, and the values are read and changed only through the getter and setter pairs.
 * Besides the comment and approval status, it names the site, class, branch and student, gives the
 * sender, receiver and send-to ids with their names and images, and holds my_id, my_image and a
 * nested branch object. Every value except branch is a string, kept exactly as parsed.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import com.google.gson.annotations.SerializedName;
import com.torrovo.playfulminds.myapplication.Project.Model.ChatBranchModel;

public class ChatModelList {

    /**
     * Gson matches the key string in each annotation, so renaming a Java field keeps parsing
     * working, but changing an annotation string leaves that field null.
     */
    @SerializedName("site_name")
    private String siteName;
    @SerializedName("class_name")
    private String className;
    @SerializedName("chat_id")
    private String chatId;
    @SerializedName("sender_id")
    private String senderId;
    @SerializedName("receiver_id")
    private String receiverId;
    @SerializedName("student_id")
    private String studentId;
    /**
     * created_at and created_date are separate keys, and both are held as unparsed strings; no
     * date parsing happens in this type.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("comment")
    private String comment;
    /**
     * The approval status is text, so checks against it are string comparisons, and if the key was
     * absent, calling equals on the null field throws NullPointerException.
     */
    @SerializedName("approved_status")
    private String approvedStatus;
    @SerializedName("branch_id")
    private String branchId;
    @SerializedName("class_id")
    private String classId;
    @SerializedName("created_date")
    private String createdDate;
    @SerializedName("sendto_id")
    private String sendtoId;
    /**
     * my_id and my_image are stored as they come; nothing in this type relates them to senderId or
     * receiverId.
     */
    @SerializedName("my_id")
    private String myId;
    @SerializedName("my_image")
    private String myImage;
    @SerializedName("sendername")
    private String sendername;
    @SerializedName("senderimage")
    private String senderimage;
    @SerializedName("receivername")
    private String receivername;
    @SerializedName("receiverimage")
    private String receiverimage;
    @SerializedName("studentname")
    private String studentname;
    @SerializedName("studentimage")
    private String studentimage;
    /**
     * This is the only field that holds a nested object: Gson builds a ChatBranchModel from the
     * JSON object under the branch key, and the field stays null when that key is absent.
     */
    @SerializedName("branch")
    private ChatBranchModel branch;

    /**
     * The accessors store and return references directly, with no copying or checks, so the
     * setters also accept null.
     */
    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getApprovedStatus() {
        return approvedStatus;
    }

    public void setApprovedStatus(String approvedStatus) {
        this.approvedStatus = approvedStatus;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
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

    public String getSendtoId() {
        return sendtoId;
    }

    public void setSendtoId(String sendtoId) {
        this.sendtoId = sendtoId;
    }

    public String getMyId() {
        return myId;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    public String getMyImage() {
        return myImage;
    }

    public void setMyImage(String myImage) {
        this.myImage = myImage;
    }

    public String getSendername() {
        return sendername;
    }

    public void setSendername(String sendername) {
        this.sendername = sendername;
    }

    public String getSenderimage() {
        return senderimage;
    }

    public void setSenderimage(String senderimage) {
        this.senderimage = senderimage;
    }

    public String getReceivername() {
        return receivername;
    }

    public void setReceivername(String receivername) {
        this.receivername = receivername;
    }

    public String getReceiverimage() {
        return receiverimage;
    }

    public void setReceiverimage(String receiverimage) {
        this.receiverimage = receiverimage;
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

    /**
     * Returns the same ChatBranchModel instance this object holds, so changes made through it show
     * here too.
     */
    public ChatBranchModel getBranch() {
        return branch;
    }

    public void setBranch(ChatBranchModel branch) {
        this.branch = branch;
    }
}
