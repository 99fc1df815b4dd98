/*
 * Holds an hc_id and a page, both strings, for requesting homework.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Request;

import java.io.Serializable;

import org.json.JSONObject;

public class HomeWorkRequest extends JSONObject implements Serializable {
    public String hc_id;
    public String page;



}
