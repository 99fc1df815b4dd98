/*
 * Pairs a result string with one HomeWork object in full detail.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class HomeworkDetailResponse extends JSONObject implements Serializable
{
    public String result;
    public HomeWork homework;
}
