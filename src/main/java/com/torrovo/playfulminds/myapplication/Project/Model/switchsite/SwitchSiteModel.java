/*
 * Gson reads a site-switch response into a result flag, a message and two lists, branchList and
 * siteList. Both share the SiteList element type, so both parse from the school_id and school_name
 * keys, and either list reads as null when its key is absent.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.switchsite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SwitchSiteModel {

    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("branchList")
    @Expose
    private List<SiteList> branchList;
    @SerializedName("siteList")
    @Expose
    private List<SiteList> siteList;

    public Boolean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<SiteList> getBranchList() {
        return branchList;
    }

    public List<SiteList> getSiteList() {
        return siteList;
    }
}
