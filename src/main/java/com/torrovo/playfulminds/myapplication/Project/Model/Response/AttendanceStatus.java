/*
 * Summarises attendance as a total plus a count and a color for each of pick-up, HC and absent,
 * all kept as strings.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class AttendanceStatus extends JSONObject implements Serializable {
    public String TotalStudent;
    public String PickUpColor;
    public String HCColor;
    public String AbsentColor;
    public String HCCount;
    public String AbsentCount;
    public String PickUpCount;
}
