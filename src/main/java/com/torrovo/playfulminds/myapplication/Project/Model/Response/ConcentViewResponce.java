/*
 * Pairs a result string with the list of per-student consent form entries.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class ConcentViewResponce extends JSONObject implements Serializable {
    public String result;
    public List<ConcentViewResponseList> mconcentList;
}
