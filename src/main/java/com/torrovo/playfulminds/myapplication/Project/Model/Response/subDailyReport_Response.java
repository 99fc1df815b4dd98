package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One sub-category of a daily-report parent category ("sub"). Public fields, like
 * AddDailyReport_ParentList, since the screens read and write them directly.
 */
public class subDailyReport_Response implements Serializable {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("cat_id")
    @Expose
    public Integer cat_id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("comment")
    @Expose
    public String comment;
}
