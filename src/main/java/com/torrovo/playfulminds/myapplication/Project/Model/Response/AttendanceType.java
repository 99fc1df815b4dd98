/*
 * Gson maps the id, name and display text of one attendance category onto private fields, which
 * the rest of the code reaches through the getters and setters.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttendanceType implements Serializable {
    @SerializedName("category_master_id")
    private Integer category_master_id;
    @SerializedName("cat_name")
    private String cat_name;
    @SerializedName("cat_display_text")
    private String cat_display_text;

    public Integer getCategory_master_id() {
        return category_master_id;
    }

    public void setCategory_master_id(Integer category_master_id) {
        this.category_master_id = category_master_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCat_display_text() {
        return cat_display_text;
    }

    public void setCat_display_text(String cat_display_text) {
        this.cat_display_text = cat_display_text;
    }

}
