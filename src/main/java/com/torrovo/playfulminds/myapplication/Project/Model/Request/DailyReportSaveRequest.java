/*
 * Holds a student id and a selection flag, both strings, plus the sub-report entries to save for a
 * daily report.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Request;

import com.torrovo.playfulminds.myapplication.Project.Model.Response.subDailyReport_Response;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class DailyReportSaveRequest extends JSONObject implements Serializable {

    public String studentID;
    public String isSelected;

    /**
     * Uses the response type subDailyReport_Response, so entry objects of that type can be placed
     * straight into this request.
     */
    public List<subDailyReport_Response> mSubDailyReport;



}
