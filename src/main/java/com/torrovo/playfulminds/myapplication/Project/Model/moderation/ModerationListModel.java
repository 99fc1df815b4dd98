/*
 * Gson reads the moderation list response into a result flag and a list of ModerationList entries
 * in server order. A missing key leaves the list null, while an empty JSON array gives an empty
 * list.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.moderation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModerationListModel {

    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("moderationList")
    @Expose
    private List<ModerationList> moderationList;

    public Boolean getResult() {
        return result;
    }

    public List<ModerationList> getModerationList() {
        return moderationList;
    }
}
