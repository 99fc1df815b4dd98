/*
 * Holds the id, full name and profile image path of one student assigned to a HomeWork.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class HomeWorkStudents extends JSONObject implements Serializable
{
    public String profile_image_path;
    public String full_name;
    public String id;
}
