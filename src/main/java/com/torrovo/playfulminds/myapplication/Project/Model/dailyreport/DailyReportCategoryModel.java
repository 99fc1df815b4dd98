/*
 * Daily-report category response: result, message and a category array read into this package's
 * own Category type. That type is distinct from the Category classes of the detail, homework and
 * learning packages.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.dailyreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyReportCategoryModel {

    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("category")
    @Expose
    private List<Category> category;

    public Boolean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<Category> getCategory() {
        return category;
    }
}
