/*
 * Daily report list response with only a result flag and the stuDailyReport array of
 * StuDailyReport rows; Gson ignores a message key because no field maps to it.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.dailyreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyReportListModel {

    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("stuDailyReport")
    @Expose
    private List<StuDailyReport> stuDailyReport;

    public Boolean getResult() {
        return result;
    }

    public List<StuDailyReport> getStuDailyReport() {
        return stuDailyReport;
    }
}
