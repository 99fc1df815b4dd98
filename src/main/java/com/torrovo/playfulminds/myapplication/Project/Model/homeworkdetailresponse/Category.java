/*
 * One category of a homework detail, reduced to the string read from the JSON title key.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.homeworkdetailresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }
}
