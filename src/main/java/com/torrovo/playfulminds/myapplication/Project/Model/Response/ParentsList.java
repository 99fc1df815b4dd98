/*
 * Holds one parent's names, relation, email, profile images, a list of Phone entries next to a
 * single phone_number and phoneType, and three address lines.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class ParentsList extends JSONObject implements Serializable
{
    public String full_name;
    public String profile_image;
    public String profile_image_path;
    public String middle_name;
    public String relation;
    public String phone_number;
    public String Email;
    public List<Phone> phone;
    public String phoneType;

    /**
     * Address lines start empty, so they can be joined or shown without null checks.
     */
    public String address1 = "";
    public String address2 = "";
    public String address3 = "";

}
