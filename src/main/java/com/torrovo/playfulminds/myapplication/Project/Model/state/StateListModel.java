/*
 * Gson reads a state list response into a result flag, a message and State entries in server
 * order. A missing stateList reads as null rather than as an empty list, so check it before
 * iterating.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.state;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateListModel {

    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("stateList")
    @Expose
    private List<State> stateList;

    public Boolean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<State> getStateList() {
        return stateList;
    }
}
