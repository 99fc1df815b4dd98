/*
 * Holds branch and class ids, a comment and a due date, all as strings, for saving homework.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Request;

import java.io.Serializable;

import org.json.JSONObject;

public class HomeworkSaveRequest extends JSONObject implements Serializable {
    public String branch_id;
    public String class_id;
    public String comment;
    public String due_date;
}
