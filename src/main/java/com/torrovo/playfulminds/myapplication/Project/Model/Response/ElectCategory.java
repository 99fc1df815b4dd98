/*
 * Holds one category with its parent link, full name, sub-category count and a selection flag.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class ElectCategory  extends JSONObject implements Serializable
{
    public String elect_id;
    public String name;
    public String parent_id;
    public String full_name_category;
    public String sub_category_count;
    /**
     * Boxed and starts as false; if it is later set to null, unboxing it throws.
     */
    public Boolean value = false;

}
