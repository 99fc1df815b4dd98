/*
 * Holds the class id, name and logo path referenced by a HomeWorkList.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class HomeWork_Class extends JSONObject implements Serializable
{
    public String class_name;
    public String logo_path;
    public String class_id;
}
