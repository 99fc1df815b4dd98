/*
 * Describes one class from a class-list response, with a Gson-filled id, name and logo path and a
 * local selected flag changed only through setSelected. It is Serializable, so all these fields
 * travel through Java serialization.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClassList implements Serializable {

    @SerializedName("class_id")
    @Expose
    private Integer classId;
    @SerializedName("class_name")
    @Expose
    private String className;
    @SerializedName("logo_path")
    @Expose
    private String logoPath;
    private boolean selected;

    public Integer getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
