/*
 * Holds one student's consent form record: the form and record ids, the parent and student ids
 * with a nested StudentList, the title, description, status, approval and any reject reason, the
 * site, school and class, and the signature both as a value and as a path.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class ConcentViewResponseList extends JSONObject implements Serializable {

    /**
     * This is a single StudentList object, not a collection.
     */
    public StudentList studentList;
    public String approved_status;
    public String signature_path;
    public String class_name;
    public String parent_id;
    public String photo_path;
    public String reject_reason;
    public String description;
    public String status;
    public String site_name;
    public String created_at;
    public String school_id;
    public String id;
    public String student_id;
    public String consent_form_id;
    public String title;
    public String signature;
    /**
     * Each entry carries its own result string, separate from the one in ConcentViewResponce.
     */
    public String result;
}
