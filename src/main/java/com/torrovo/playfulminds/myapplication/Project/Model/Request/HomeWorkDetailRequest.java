/*
 * Carries the one homework id string used to request homework details.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Request;

import java.io.Serializable;

import org.json.JSONObject;

public class HomeWorkDetailRequest extends JSONObject implements Serializable {
    public String homework_id;
}
