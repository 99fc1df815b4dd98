/*
 * Holds one state's id and name as strings.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class StateList extends JSONObject implements Serializable
{
    public String state_id;
    public String state_name;
}
