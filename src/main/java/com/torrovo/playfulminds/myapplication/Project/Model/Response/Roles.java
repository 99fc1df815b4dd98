/*
 * Holds one role's id and name, as listed by EmployeeList.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class Roles extends JSONObject implements Serializable
{
    public String role_id;
    public String role_name;
}
