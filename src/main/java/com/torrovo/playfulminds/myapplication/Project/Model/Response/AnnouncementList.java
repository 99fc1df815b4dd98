/*
 * Holds one announcement as public strings: the site, school, branch and class it belongs to, its
 * title, description, photo and file type, its status and approval state, its creation times, and
 * the student, reply and view totals.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class AnnouncementList extends JSONObject implements Serializable {
    public String site_name;
    public String branch_id;
    public String create_date;
    public String photo;
    public String title;
    public String photo_path;
    public String announcement_id;
    public String school_id;
    public String description;
    public String status;
    public String class_id;
    public String file_type;
    public String class_name;
    public String approve_status;
    public String created_at;
    /**
     * These totals are strings, so arithmetic on them needs parsing first, and parsing non-numeric
     * text throws NumberFormatException.
     */
    public String total_student;
    public String total_replied;
    public String total_viewed;
}
