/*
 * Holds branch, class and name filters and a student number for a student-list request, along with
 * a list of class strings.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Request;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class StudentListRequest extends JSONObject implements Serializable {
    public String branch_id;
    public String name;
    public String class_id;

    /**
     * Starts as an empty list, so callers can add to it at once, while every other field starts
     * null.
     */
    public ArrayList<String> classLists = new ArrayList<>();
    public String student_number;
}
