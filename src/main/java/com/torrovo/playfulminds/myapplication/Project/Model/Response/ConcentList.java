/*
 * Holds one consent form summary as public strings: its title, description, photo and file type,
 * the site, school, branch, class and student it applies to, its status and approval with any
 * reject reason, its creation times, and its pending, accepted, rejected and totalstudent tallies.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class ConcentList extends JSONObject implements Serializable {

    public String description;
    public String create_date;
    public String site_name;
    public String file_type;
    public String photo_path;
    public String reject_reason;
    public String student_id;
    public String branch_id;
    public String photo;
    public String id;
    public String status;
    /**
     * The pending, accepted, rejected and totalstudent values are strings, so arithmetic on them
     * needs parsing, and nothing in this type ties them together.
     */
    public String pending;
    public String class_name;
    public String approved_status;
    public String accepted;
    public String created_at;
    public String title;
    public String rejected;
    public String totalstudent;
    public String school_id;

}
