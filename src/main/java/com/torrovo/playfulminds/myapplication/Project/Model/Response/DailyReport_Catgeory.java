/*
 * Holds one daily report category with its parent link, selection flag, comment and a list of
 * SubCategory entries.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class DailyReport_Catgeory extends JSONObject implements Serializable
{
    public String drc_id;
    public String name;
    public String parent_id;
    public String stu_dr_id;
    public String is_selected;
    public List<SubCategory> mSubCategories_HomeWork;

    public String comment;
}
