/*
 * Flat record of a user's profile, contact details, location ids and status as public strings,
 * plus the list of roles the user holds.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class UserNotification extends JSONObject implements Serializable {


    public String id;
    public String first_name;
    public String last_name;
    public String middle_name;
    public String full_name;
    public String phone;
    public String email;
    public String address1;
    public String country_id;
    public String state_id;
    public String city_id;
    public String email_verified;
    public String profile_image;
    public String profile_image_path;
    public String country;
    public String status;

    /**
     * Starts as null and nothing here fills it, so callers must null-check before iterating the
     * roles.
     */
    public List<UserRolesResponse> mUserRoll;



}
