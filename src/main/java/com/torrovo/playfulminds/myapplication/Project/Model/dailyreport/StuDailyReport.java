/*
 * One daily report row: Gson reads its id, class, site and creation date plus a nested student
 * object.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.dailyreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrovo.playfulminds.myapplication.Project.Model.homework.HomeworkStudent;

public class StuDailyReport {

    @SerializedName("stu_dr_id")
    @Expose
    private Integer stuDrId;
    @SerializedName("class_name")
    @Expose
    private String className;
    @SerializedName("site_name")
    @Expose
    private String siteName;
    @SerializedName("create_date")
    @Expose
    private String createDate;
    /**
     * Typed as homework.HomeworkStudent rather than concentform.Student, so getFullName falls back
     * to first_name when full_name is absent.
     */
    @SerializedName("student")
    @Expose
    private HomeworkStudent student;

    /**
     * This boxed id is null when stu_dr_id is absent.
     */
    public Integer getStuDrId() {
        return stuDrId;
    }

    public String getClassName() {
        return className;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public HomeworkStudent getStudent() {
        return student;
    }
}
