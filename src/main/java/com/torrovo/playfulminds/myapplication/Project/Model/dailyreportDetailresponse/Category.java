/*
 * One category of a daily report detail: a name plus the sub array of Sub entries, nested under
 * DailyReportDetailModel.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.dailyreportDetailresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Category {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("sub")
    @Expose
    private List<Sub> sub;

    public String getName() {
        return name;
    }

    public List<Sub> getSub() {
        return sub;
    }
}
