/*
 * Gson target for one timeline entry. The JSON keys type, time and data fill the three fields,
 * which are read back through getters. Any key the reply omits leaves its field null.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.timelineresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimelineList {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public Data getData() {
        return data;
    }
}
