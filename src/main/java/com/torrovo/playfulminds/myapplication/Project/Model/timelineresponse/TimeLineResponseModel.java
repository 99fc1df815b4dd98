/*
 * Maps one top-level timeline JSON response: a message, a total count, the list of timeline
 * entries, a permissions object, three version-update fields and a result flag. Gson fills each
 * field from its camelCase key and leaves absent ones null. The accessors only read and write
 * fields.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.timelineresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimeLineResponseModel {

    @SerializedName("message")
    private String message;
    /**
     * Stored as sent and never checked against timelineList. It can differ from
     * timelineList.size(), and either one can be null.
     */
    @SerializedName("totalRecord")
    private Integer totalRecord;
    /**
     * Returns and stores the list reference itself. The list is null when the timelineList key is
     * missing.
     */
    @SerializedName("timelineList")
    private List<TimelineList> timelineList;
    @SerializedName("permissions")
    private Permissions permissions;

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

    public List<TimelineList> getTimelineList() {
        return timelineList;
    }

    public void setTimelineList(List<TimelineList> timelineList) {
        this.timelineList = timelineList;
    }

    public Permissions getPermissions() {
        return permissions;
    }

    public void setPermissions(Permissions permissions) {
        this.permissions = permissions;
    }

    /**
     * These Boolean wrappers are null when their keys are absent. Using getVersionUpdate() or
     * getResult() directly as an if condition unboxes the value and throws NullPointerException in
     * that case. A null-tolerant check such as Boolean.TRUE.equals(...) avoids this.
     */
    @SerializedName("versionUpdate")
    private Boolean versionUpdate;

    @SerializedName("versionMessage")
    private String versionMessage;

    /**
     * Kept as a plain string. Any comparison with another version string is text-based unless the
     * caller parses it.
     */
    @SerializedName("currentVersion")
    private String currentVersion;

    public Boolean getVersionUpdate() {
        return versionUpdate;
    }

    public void setVersionUpdate(Boolean versionUpdate) {
        this.versionUpdate = versionUpdate;
    }

    public String getVersionMessage() {
        return versionMessage;
    }

    public void setVersionMessage(String versionMessage) {
        this.versionMessage = versionMessage;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }


    /**
     * Declared last, but where it sits has no effect on how Gson maps the result key.
     */
    @SerializedName("result")
    private Boolean result;

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }
}
