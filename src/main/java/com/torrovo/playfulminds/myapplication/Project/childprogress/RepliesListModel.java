/*
 * Holds a reply-list response as Gson reads it: message, totalRecord, the ChildProgressReplyList
 * items and the result flag, each matched by its SerializedName key. All four fields are boxed or
 * object types, so any key missing from the JSON leaves its field null.
 */
package com.torrovo.playfulminds.myapplication.Project.childprogress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RepliesListModel {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("totalRecord")
    @Expose
    private Integer totalRecord;
    @SerializedName("childProgressReplyList")
    @Expose
    private List<ChildProgressReplyList> childProgressReplyList = null;
    @SerializedName("result")
    @Expose
    private Boolean result;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(Integer totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<ChildProgressReplyList> getChildProgressReplyList() {
        return childProgressReplyList;
    }

    public void setChildProgressReplyList(List<ChildProgressReplyList> childProgressReplyList) {
        this.childProgressReplyList = childProgressReplyList;
    }

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

}
