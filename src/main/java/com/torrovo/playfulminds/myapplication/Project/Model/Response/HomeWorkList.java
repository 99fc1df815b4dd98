/*
 * Holds one homework in list form: ids for the homework, branch, class, school and user, approval
 * and moderation fields, dates, academic year and student count. It also carries the categories,
 * attached files and students, plus a HomeWork_User and a HomeWork_Class object. Every value
 * except the nested objects and lists is a string.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class HomeWorkList extends JSONObject implements Serializable
{
    public String homework_id;
    public String approved_status;
    public String create_date;
    public String dua_date;
    public List<Category_HomeWork> mCategory_homeWorks;
    public String branch_id;
    public List<HomeWorkFile_List> homework_files;
    public String class_id;
    public String school_id;
    public String comment;
    public String user_id;
    public String created_by;
    public String approved_by;
    public String created_at;
    public String moderation;
    public String academic_year;
    public String homework_students_count;
    public String class_name;
    public String site_name;
    public HomeWork_User user;
    public HomeWork_Class classes;
    public List<HomeWorkStudent> homework_student;
}
