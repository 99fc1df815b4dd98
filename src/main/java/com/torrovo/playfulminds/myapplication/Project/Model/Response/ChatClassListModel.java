/*
 * One class entry read by Gson from class_id, class_name and logo_path; classId is an Integer
 * wrapper, so it is null rather than zero when the key is missing, and unboxing it then throws.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatClassListModel {

    @SerializedName("class_id")
    @Expose
    private Integer classId;
    @SerializedName("class_name")
    @Expose
    private String className;
    @SerializedName("logo_path")
    @Expose
    private String logoPath;

    public Integer getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getLogoPath() {
        return logoPath;
    }
}
