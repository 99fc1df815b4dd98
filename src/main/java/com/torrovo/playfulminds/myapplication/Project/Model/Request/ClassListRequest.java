/*
 * Collects student, site, school, class and learning-file ids for a class-list request, with the
 * student list itself also kept as one string.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Request;

import java.io.Serializable;

import org.json.JSONObject;

public class ClassListRequest extends JSONObject implements Serializable {
    public String student_id;
    public String student_list;
    public String site_id;
    public String learning_files_id;
    public String school_id;
    public String class_id;

}
