/*
 * Pairs one role's id with its name; UserNotification holds a list of these.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class UserRolesResponse extends JSONObject implements Serializable {
    public String role_id;
    public String role_name;
}
