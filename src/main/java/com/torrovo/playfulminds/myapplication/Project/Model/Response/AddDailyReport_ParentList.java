/*
 * Gson fills this object from the drc_id, name and is_selected keys and from the nested sub array;
 * the fields are public and can also be reached through the getters and setters.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddDailyReport_ParentList implements Serializable {

    @SerializedName("drc_id")
    public String drc_id;
    @SerializedName("name")
    public String name;
    /**
     * Kept as a string, so any true or false test on it has to compare text.
     */
    @SerializedName("is_selected")
    public String is_selected;

    public List<subDailyReport_Response> getMsubDailyReport() {
        return msubDailyReport;
    }

    public void setMsubDailyReport(List<subDailyReport_Response> msubDailyReport) {
        this.msubDailyReport = msubDailyReport;
    }

    /**
     * Gson matches the JSON key sub, not the field name, so renaming the field keeps parsing
     * working but changing the annotation leaves the list null; the getter returns this same list,
     * so edits made through it change this object.
     */
    @SerializedName("sub")
    public List<subDailyReport_Response> msubDailyReport;


    public String getDrc_id() {
        return drc_id;
    }

    public void setDrc_id(String drc_id) {
        this.drc_id = drc_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(String is_selected) {
        this.is_selected = is_selected;
    }

}
