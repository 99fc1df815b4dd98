/*
 * Gson target for a staff notification list reply: a message, a total record count, the
 * notifications themselves and a result flag, each read from the JSON key in its @SerializedName.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.announcement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StaffAnnouncemetListModel {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * totalRecord comes from the server on its own; nothing here ties it to the size of
     * staffNotifications.
     */
    @SerializedName("totalRecord")
    @Expose
    private Integer totalRecord;
    /**
     * Stays null if the key is missing or JSON null, so check before iterating.
     */
    @SerializedName("staffNotifications")
    @Expose
    private List<StaffNotification> staffNotifications = null;
    @SerializedName("result")
    @Expose
    private Boolean result;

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
     * @return The totalRecord
     */
    public Integer getTotalRecord() {
        return totalRecord;
    }

    /**
     * @param totalRecord The totalRecord
     */
    public void setTotalRecord(Integer totalRecord) {
        this.totalRecord = totalRecord;
    }

    /**
     * @return The staffNotifications
     */
    public List<StaffNotification> getStaffNotifications() {
        // Hands back the stored list itself, so changes made by the caller show through this
        // model.
        return staffNotifications;
    }

    /**
     * @param staffNotifications The staffNotifications
     */
    public void setStaffNotifications(List<StaffNotification> staffNotifications) {
        this.staffNotifications = staffNotifications;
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
}
