/*
 * Pairs a result string with the list of HomeWorkList entries it carries.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class HomeWorkResponse extends JSONObject implements Serializable
{
    public String result;
    public List<HomeWorkList> mHomeWorkLists;
}
