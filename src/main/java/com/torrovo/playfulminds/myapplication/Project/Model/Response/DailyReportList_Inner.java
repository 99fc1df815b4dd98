/*
 * Holds one daily report entry as public string fields, kept apart from the key map inherited from
 * JSONObject.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class DailyReportList_Inner extends JSONObject implements Serializable
{
    public String drc_id;
    public String name;
    public String parent_id;
    public String is_selected;
    public String selected;
    public String child_count;

    public String comment;
    public String stu_dr_id;
}
