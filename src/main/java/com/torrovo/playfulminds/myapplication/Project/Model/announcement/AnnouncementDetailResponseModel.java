/*
 * Maps the announcement-detail reply through Gson: each field takes the JSON key named in its
 * @SerializedName, and the getters and setters read and write those fields without checks. The
 * announcement body sits in a nested AnnouncementDetail, while the parent reply status, reply
 * message and reply count sit at the top level next to the result flag and message.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.announcement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnnouncementDetailResponseModel {

    /**
     * Wrapper types stay null when a key is absent, so unboxing parentReplyStatus, repliesCount or
     * result into a primitive throws NullPointerException.
     */
    @SerializedName("parent_reply_status")
    @Expose
    private Integer parentReplyStatus;
    @SerializedName("parent_reply_message")
    @Expose
    private String parentReplyMessage;
    @SerializedName("replies_count")
    @Expose
    private Integer repliesCount;
    @SerializedName("announcementDetail")
    @Expose
    private AnnouncementDetail announcementDetail;
    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("message")
    private String message;

    /**
     * @return The parentReplyStatus
     */
    public Integer getParentReplyStatus() {
        return parentReplyStatus;
    }

    /**
     * @param parentReplyStatus The parent_reply_status
     */
    public void setParentReplyStatus(Integer parentReplyStatus) {
        this.parentReplyStatus = parentReplyStatus;
    }

    /**
     * @return The parentReplyMessage
     */
    public String getParentReplyMessage() {
        return parentReplyMessage;
    }

    /**
     * @param parentReplyMessage The parent_reply_message
     */
    public void setParentReplyMessage(String parentReplyMessage) {
        this.parentReplyMessage = parentReplyMessage;
    }

    /**
     * @return The repliesCount
     */
    public Integer getRepliesCount() {
        return repliesCount;
    }

    /**
     * @param repliesCount The replies_count
     */
    public void setRepliesCount(Integer repliesCount) {
        this.repliesCount = repliesCount;
    }

    /**
     * @return The announcementDetail
     */
    public AnnouncementDetail getAnnouncementDetail() {
        return announcementDetail;
    }

    /**
     * @param announcementDetail The announcementDetail
     */
    public void setAnnouncementDetail(AnnouncementDetail announcementDetail) {
        this.announcementDetail = announcementDetail;
    }

    /**
     * @return The result
     */
    public Boolean getResult() {
        // Returns null, not false, when the key was missing; Boolean.TRUE.equals(getResult())
        // tests it without unboxing.
        return result;
    }

    /**
     * @param result The result
     */
    public void setResult(Boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
