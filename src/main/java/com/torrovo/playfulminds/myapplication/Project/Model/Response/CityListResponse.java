/*
 * Pairs a result string with the list of cities; the list field is named msitelistLists but holds
 * CityList entries.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class CityListResponse extends JSONObject implements Serializable {
    public String result;
    public List<CityList> msitelistLists;
}
