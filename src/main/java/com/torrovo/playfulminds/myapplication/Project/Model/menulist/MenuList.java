/*
 * Holds one menu entry, a display name and the web URL it points to, as Gson reads them from
 * MenuListModel's "menuList" array. Either field stays null when its key is absent.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.menulist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuList {

    @SerializedName("menu_name")
    @Expose
    private String menuName;
    @SerializedName("web_url")
    @Expose
    private String webUrl;

    public String getMenuName() {
        return menuName;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
