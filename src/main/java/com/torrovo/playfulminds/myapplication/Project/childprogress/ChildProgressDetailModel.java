package com.torrovo.playfulminds.myapplication.Project.childprogress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <h1>{@link ChildProgressDetailModel}</h1>
 * <p>Pojo class for Child Progress Detail Model</p>.
 */
public class ChildProgressDetailModel {

    /**
     * Gson mapping for the detail response. The fields are boxed, so absent JSON keys stay null
     * and throw a NullPointerException where callers unbox them.
     */
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * ChildProgressDetailFragment shows the replies link for 1 and hides it for 0.
     */
    @SerializedName("showReplyButton")
    @Expose
    private Integer showReplyButton;

    /**
     * When false, only message is used, shown in a dialog.
     */
    @SerializedName("result")
    @Expose
    private Boolean result;

    @SerializedName("childProgressDetail")
    @Expose
    private ChildProgressDetail childProgressDetail;


    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return The showReplyButton
     */
    public Integer getShowReplyButton() {
        return showReplyButton;
    }

    /**
     * @param showReplyButton The showReplyButton
     */
    public void setShowReplyButton(Integer showReplyButton) {
        this.showReplyButton = showReplyButton;
    }

    /**
     * @return The result
     */
    public Boolean getResult() {
        return result;
    }

    /**
     * @param result The result
     */
    public void setResult(Boolean result) {
        this.result = result;
    }

    /**
     * @return The childProgressDetail
     */
    public ChildProgressDetail getChildProgressDetail() {
        return childProgressDetail;
    }

    /**
     * @param childProgressDetail The childProgressDetail
     */
    public void setChildProgressDetail(ChildProgressDetail childProgressDetail) {
        this.childProgressDetail = childProgressDetail;
    }
}
