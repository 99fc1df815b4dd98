/*
 * Gson shape of one progress post's details: its text fields plus the attached files.
 */
package com.torrovo.playfulminds.myapplication.Project.childprogress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChildProgressDetail {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * List of attached files, or null when the key is absent; an empty array gives an empty list.
     */
    @SerializedName("childProgressFile")
    @Expose
    private List<ChildProgressFile> childProgressFile;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public List<ChildProgressFile> getChildProgressFile() {
        return childProgressFile;
    }
}
