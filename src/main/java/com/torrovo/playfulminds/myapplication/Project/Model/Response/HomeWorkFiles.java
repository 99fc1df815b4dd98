/*
 * Links one file path to a homework id.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class HomeWorkFiles extends JSONObject implements Serializable
{
    /**
     * Starts empty rather than null.
     */
    public String file_path = "";
    public String homework_id;
}
