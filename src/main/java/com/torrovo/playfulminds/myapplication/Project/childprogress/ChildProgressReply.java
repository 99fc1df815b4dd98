/*
 * Carries a child progress id and a student id as public fields on a serializable JSONObject.
 */
package com.torrovo.playfulminds.myapplication.Project.childprogress;

import java.io.Serializable;

import org.json.JSONObject;

public class ChildProgressReply extends JSONObject implements Serializable {
    public String child_progress_id, student_id;
}
