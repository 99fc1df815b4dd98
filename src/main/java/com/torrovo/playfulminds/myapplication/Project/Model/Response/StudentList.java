/*
 * Holds one student's names, class and branch ids, transition and attendance details, profile
 * images, site, role and timing strings. It also has a selection flag that is not part of that
 * string data.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class StudentList extends JSONObject implements Serializable
{
    public String id;
    public String full_name;
    public String transition_status;
    public String first_name;
    public String last_name;
    public String middle_name;
    public String className;
    public String profile_image;
    public String comment;
    public String class_id;
    public String status;
    public String gender;
    public String branch_id;
    public String profile_image_path;
    public String to_class_id;
    public String site_name;
    public String stu_attendance_type;
    public String student_attendance_id;
    public String cat_name;
    public String color;
    public String from_class_name;
    public String user_role;
    public String todayclass;
    public String time;

    public String attendance_date;


    /**
     * Reads the public isSelected field, which defaults to false.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Declared after its accessors but public, so code may set it directly without calling
     * setSelected.
     */
    public boolean isSelected;
}
