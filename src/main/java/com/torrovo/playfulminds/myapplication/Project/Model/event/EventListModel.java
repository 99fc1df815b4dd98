/*
 * Gson-filled response with a result flag and eventList, a list of EventList items imported from
 * the Response package.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.EventList;

import java.util.List;

/**
 * Response of event/list: the events of the month asked for.
 */
public class EventListModel {

    @SerializedName("result")
    @Expose
    private Boolean result;
    /**
     * This is null, not an empty list, when eventList is absent, and no message field exists to
     * explain why.
     */
    @SerializedName("eventList")
    @Expose
    private List<EventList> eventList;

    public Boolean getResult() {
        return result;
    }

    public List<EventList> getEventList() {
        return eventList;
    }
}
