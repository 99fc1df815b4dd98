/*
 * Holds one state choice, an Integer state_id and its state_name, as Gson reads them from
 * StateListModel's stateList. The getters keep the snake_case of the JSON keys.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.state;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class State {

    @SerializedName("state_id")
    @Expose
    private Integer state_id;
    @SerializedName("state_name")
    @Expose
    private String state_name;

    public Integer getState_id() {
        return state_id;
    }

    public String getState_name() {
        return state_name;
    }
}
