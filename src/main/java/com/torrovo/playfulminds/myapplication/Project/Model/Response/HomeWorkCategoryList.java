/*
 * Holds one homework category with its parent link.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class HomeWorkCategoryList extends JSONObject implements Serializable
{
    public String hc_id;
    public String name;
    public String parent_id;
    /**
     * Primitive, so it reads 0 when never set.
     */
    public int sub_count;

}
