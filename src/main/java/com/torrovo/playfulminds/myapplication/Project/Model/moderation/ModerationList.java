/*
 * Holds one moderation entry: its id, a type string and a data object. Gson parses data as this
 * package's Data class whatever the type value says, because it goes by the declared field type.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.moderation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModerationList {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Data getData() {
        return data;
    }
}
