/*
 * Gson reads the menu response into this model: a result flag and message, a site name, a
 * version-update flag with its text, and the menuList array, whose entries become MenuList objects
 * in response order.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.menulist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuListModel {

    /**
     * Gson's Boolean adapter takes true or false, and turns the string "true" into true and any
     * other string, such as "yes", into false. A JSON number here fails the parse, and a missing
     * key leaves null, which throws if unboxed.
     */
    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("site_name")
    @Expose
    private String site_name;
    @SerializedName("versionUpdate")
    @Expose
    private Boolean versionUpdate;
    @SerializedName("versionMessage")
    @Expose
    private String versionMessage;
    @SerializedName("menuList")
    @Expose
    private List<MenuList> menuList;

    public Boolean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getSite_name() {
        return site_name;
    }

    public Boolean getVersionUpdate() {
        return versionUpdate;
    }

    public String getVersionMessage() {
        return versionMessage;
    }

    public List<MenuList> getMenuList() {
        return menuList;
    }
}
