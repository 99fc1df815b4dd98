/*
 * Pairs a city name with its city id, both as strings.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class CityList extends JSONObject implements Serializable {
    public String city_name;
    public String city_id;
}
