/*
 * Holds a status, title and message string for a failed request.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class FailureResponse extends JSONObject implements Serializable
{
    public String status;
    public String title;
    public String msg;
}
