/*
 * Gathers one daily report's date, teacher name, student and class, its list of
 * DailyReport_Catgeory categories, a PDF URL and a result string.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class DailyReportDetailResponse extends JSONObject implements Serializable {
    public String daily_report_date;
    public String result;
    public String teacher_name;
    public List<DailyReport_Catgeory> mDailyCategory;
    public StudentList student;
    public String studentClass;
    public String pdf_url;
}
