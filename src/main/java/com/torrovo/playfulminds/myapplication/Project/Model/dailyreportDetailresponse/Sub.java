/*
 * Leaf of the daily report detail tree: one sub-item of a Category, holding a boxed id, a title
 * and a comment, all read from JSON by Gson.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.dailyreportDetailresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sub {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("comment")
    @Expose
    private String comment;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getComment() {
        return comment;
    }
}
