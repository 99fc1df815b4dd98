/*
 * Holds one moderation chat message as Gson maps it from the "chatList" object of
 * ModerationChatDetailModel. It carries the ids linking sender, receiver, student, branch and
 * class, the comment text with its approval state and reject reason, and display names and image
 * paths for sender, receiver and student. No setter exists, so the values stay as parsed, and any
 * key missing from the JSON leaves its field null.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.moderation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatList {

    /**
     * The ids are Integer. Gson accepts a JSON number or a numeric string such as "42" for them,
     * while a non-numeric string such as "abc" fails the whole parse with JsonSyntaxException.
     */
    @SerializedName("chat_id")
    @Expose
    private Integer chatId;
    @SerializedName("sender_id")
    @Expose
    private Integer senderId;
    @SerializedName("receiver_id")
    @Expose
    private Integer receiverId;
    @SerializedName("student_id")
    @Expose
    private Integer studentId;
    @SerializedName("branch_id")
    @Expose
    private Integer branchId;
    @SerializedName("class_id")
    @Expose
    private Integer classId;
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * approvedStatus is a raw numeric code, with rejectReason kept beside it as text. This class
     * gives the numbers no meaning, so compare them with equals and not with Integer identity.
     */
    @SerializedName("approved_status")
    @Expose
    private Integer approvedStatus;
    @SerializedName("reject_reason")
    @Expose
    private String rejectReason;
    /**
     * createdDate is kept as the server's text and is not parsed into a date, so any formatting or
     * ordering by time must parse it first and cope with null.
     */
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("sendername")
    @Expose
    private String sendername;
    @SerializedName("senderimage")
    @Expose
    private String senderimage;
    @SerializedName("receivername")
    @Expose
    private String receivername;
    @SerializedName("receiverimage")
    @Expose
    private String receiverimage;
    @SerializedName("studentname")
    @Expose
    private String studentname;
    @SerializedName("studentimage")
    @Expose
    private String studentimage;
    @SerializedName("branch_name")
    @Expose
    private String branchName;
    @SerializedName("student_class_name")
    @Expose
    private String studentClassName;

    public Integer getChatId() {
        return chatId;
    }

    public Integer getSenderId() {
        return senderId;
    }

    public Integer getReceiverId() {
        return receiverId;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public Integer getBranchId() {
        return branchId;
    }

    public Integer getClassId() {
        return classId;
    }

    public String getComment() {
        return comment;
    }

    public Integer getApprovedStatus() {
        return approvedStatus;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getSendername() {
        return sendername;
    }

    public String getSenderimage() {
        return senderimage;
    }

    public String getReceivername() {
        return receivername;
    }

    public String getReceiverimage() {
        return receiverimage;
    }

    public String getStudentname() {
        return studentname;
    }

    public String getStudentimage() {
        return studentimage;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getStudentClassName() {
        return studentClassName;
    }
}
