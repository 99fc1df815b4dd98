/*
 * Daily report detail response. Gson fills the result flag and message, the report date, teacher
 * name, class and a PDF link, the student parsed with concentform.Student, and a list of
 * categories that each hold their Sub items.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.dailyreportDetailresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrovo.playfulminds.myapplication.Project.Model.concentform.Student;

import java.util.List;

public class DailyReportDetailModel {

    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("daily_report_date")
    @Expose
    private String dailyReportDate;
    @SerializedName("teacher_name")
    @Expose
    private String teacherName;
    /**
     * Unlike the other keys, this one is camelCase in the JSON, and it is a plain string rather
     * than an object.
     */
    @SerializedName("studentClass")
    @Expose
    private String studentClass;
    /**
     * Stored as given; nothing here checks that it is a well-formed URL or non-empty.
     */
    @SerializedName("pdf_url")
    @Expose
    private String pdfUrl;
    @SerializedName("student")
    @Expose
    private Student student;
    @SerializedName("category")
    @Expose
    private List<Category> category;

    public Boolean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getDailyReportDate() {
        return dailyReportDate;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getStudentClass() {
        return studentClass;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public Student getStudent() {
        return student;
    }

    public List<Category> getCategory() {
        return category;
    }
}
