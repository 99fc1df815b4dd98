/*
 * Pairs a result string with a list of EmployeeList entries.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class EmployeeListResponce extends JSONObject implements Serializable
{
    public List<EmployeeList> mstudentLists;
    public String result;

}
