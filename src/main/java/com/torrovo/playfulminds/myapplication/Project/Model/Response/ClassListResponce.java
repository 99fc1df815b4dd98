/*
 * Pairs a result string with the list of classes.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class ClassListResponce extends JSONObject implements Serializable {
    public String result;
    public List<ClassList> mclassLists;
}
