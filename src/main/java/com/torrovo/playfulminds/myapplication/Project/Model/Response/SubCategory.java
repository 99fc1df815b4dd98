/*
 * Plain holder for a title, comment and id, kept as public string fields.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class SubCategory extends JSONObject implements Serializable {


    public String title;
    public String comment;
    public String id;


}
