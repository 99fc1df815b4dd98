/*
 * Holds one homework in detail: dates, approval status and reject reason, the linked user,
 * assigned students, categories, image files and PDF files, plus class and site names and a
 * comment. Nested lists stay null until they are set.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class HomeWork extends JSONObject implements Serializable
{
    public String homework_id;
    public String create_date;
    public String due_date;
    public String approved_status;
    public String reject_reason;
    public HomeWorkUser homeworkuser;
    public List<HomeWorkStudents> homework_students;
    public List<HomeWorkDetailCategory> homework_category;
    public List<HomeWorkFiles> homework_files;
    public List<HomeWorkPDF> homework_pdf;
    public String class_name;
    public String site_name;
    public String comment;

}
