/*
 * Response holding result, message and parentCat, a list of AddDailyReport_ParentList objects
 * imported from the Response package.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.dailyreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.AddDailyReport_ParentList;

import java.util.List;

public class DailyReportAddStudentModel {

    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The JSON key parentCat maps to this list, and a missing key leaves it null rather than
     * empty.
     */
    @SerializedName("parentCat")
    @Expose
    private List<AddDailyReport_ParentList> parentCat;

    public Boolean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<AddDailyReport_ParentList> getParentCat() {
        return parentCat;
    }
}
