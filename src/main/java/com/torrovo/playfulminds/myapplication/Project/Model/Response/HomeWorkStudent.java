/*
 * Holds one student's id, full name and profile image as listed by a HomeWorkList.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class HomeWorkStudent extends JSONObject implements Serializable
{
    public String profile_image;
    public String full_name;
    public String id;
}
