/*
 * Maps one chat message for Gson: each private field carries the JSON key it is read from and
 * written to, and each has a plain getter and setter. The fields cover chat, sender, receiver and
 * student ids, the comment text, approval status, two date strings, a send-to id, the my_id and
 * my_image values, and names and images for the sender, receiver and student.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import com.google.gson.annotations.SerializedName;

public class OnetOneModelList {

    /**
     * The Java name differs from the key, so the field can be renamed freely, but changing the
     * annotation changes which JSON key fills it.
     */
    @SerializedName("chat_id")
    private String chatId;
    @SerializedName("comment")
    private String comment;
    @SerializedName("sender_id")
    private String senderId;
    @SerializedName("receiver_id")
    private String receiverId;
    @SerializedName("student_id")
    private String studentId;
    /**
     * Kept as raw strings; created_at and created_date are separate keys, and nothing here parses
     * them.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("approved_status")
    private String approvedStatus;
    @SerializedName("created_date")
    private String createdDate;

    @SerializedName("sendto_id")
    private String sendtoId;

    /**
     * A String here, unlike the Integer my_id in OneTOneModel.
     */
    @SerializedName("my_id")
    private String myId;

    @SerializedName("my_image")
    private String myImage;

    /**
     * These name and image keys have no underscores, unlike the id keys above, so the annotations
     * must match the response spelling exactly or the fields stay null.
     */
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
     * The accessors do no conversion or null handling, so an absent key reads back as null.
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

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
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

    /**
     * Replaces whatever value Gson filled in; nothing links it to OneTOneModel's own myId.
     */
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

}
