/*
 * Reply with a result flag and the announcementList array of AnnouncementList rows; it uses List
 * rather than ArrayList, and both fields are null when their keys are absent.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.announcement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnnouncementListModel {

    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("announcementList")
    @Expose
    private List<AnnouncementList> announcementList;

    public Boolean getResult() {
        return result;
    }

    public List<AnnouncementList> getAnnouncementList() {
        return announcementList;
    }
}
