/*
 * Names a student id and a page, both strings, for fetching daily reports.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Request;

import java.io.Serializable;

import org.json.JSONObject;

public class DailyReport_Request extends JSONObject implements Serializable {

    public String studentID;
    public String page;

}
