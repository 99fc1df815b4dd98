/*
 * Maps one city entry from the JSON keys city_id and city_name onto fields that keep the
 * snake_case names, so the getters read getCity_id and getCity_name.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.city;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class City {

    @SerializedName("city_id")
    @Expose
    private Integer city_id;
    @SerializedName("city_name")
    @Expose
    private String city_name;

    public Integer getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }
}
