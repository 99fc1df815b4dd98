/*
 * Flat record of one student moving from one class to another, with student, branch, teacher,
 * academic year and several date strings, all kept as public string fields.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class TransitionListList extends JSONObject implements Serializable {


    /**
     * Ids here are strings, not numbers, so callers compare them as text.
     */
    public String class_transition_id;
    public String student_id;
    public String student_name;
    public String school_id;
    public String branch_id;
    public String branch_name;
    public String from_class_id;
    public String from_class_name;
    public String to_class_id;
    public String to_class_name;
    public String academic_year;
    public String teacher_id;
    public String teacher_name;
    public String comment;
    public String transition_date;
    public String created_at;
    public String profile_image_path;
    public String datetime;
    public String created_date;

}
