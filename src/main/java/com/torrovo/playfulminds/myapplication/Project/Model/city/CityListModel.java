/*
 * Top-level city list response: Gson fills result, message and the cityList array of City objects.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.city;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityListModel {

    /**
     * This is a boxed Boolean that stays null when result is absent, so unboxing it in an if
     * throws NullPointerException.
     */
    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("cityList")
    @Expose
    private List<City> cityList;

    public Boolean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<City> getCityList() {
        return cityList;
    }
}
