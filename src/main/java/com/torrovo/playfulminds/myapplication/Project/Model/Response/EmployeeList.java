/*
 * Holds one employee's site, identifiers, contact details, role, profile image path and a list of
 * Roles as public fields.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class EmployeeList extends JSONObject implements Serializable
{
    public String id;
    public String site_name;
    public String full_name;
    public String employee_id;
    public String phone_number;
    public String email;
    public String user_role;
    public String profile_image_path;
    public List<Roles> rolesList;
}
