/*
 * Holds one school entry, an Integer school_id and its school_name. SwitchSiteModel uses this same
 * shape for both its branchList and its siteList.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.switchsite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SiteList {

    @SerializedName("school_id")
    @Expose
    private Integer schoolId;
    @SerializedName("school_name")
    @Expose
    private String schoolName;

    public Integer getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
