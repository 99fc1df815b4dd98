/*
 * Holds the full name, profile image path and phone number of the user tied to a HomeWork.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class HomeWorkUser extends JSONObject implements Serializable
{
    public String full_name;
    public String profile_image_path;
    public String phone_number;
}
