/*
 * Holds a student id, a page, a drc_id, an app version and an elect_id, all as strings.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Request;

import java.io.Serializable;

import org.json.JSONObject;

public class LoginUserProfile extends JSONObject implements Serializable {

    /**
     * Starts as an empty string rather than null, so reading it before any assignment gives a
     * non-null value.
     */
    public String studentID="";
    public String page;
    public String drc_id;
    public String app_version;
    public String elect_id;

}
