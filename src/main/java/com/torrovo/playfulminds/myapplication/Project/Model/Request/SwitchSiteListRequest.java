/*
 * Holds a page and the state, county and consent form ids, all strings, for a site-list request.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Request;

import java.io.Serializable;

import org.json.JSONObject;

public class SwitchSiteListRequest extends JSONObject implements Serializable {
    public String page;
    public String state_id;
    public String county_id;
    public String consent_form_id;
}
