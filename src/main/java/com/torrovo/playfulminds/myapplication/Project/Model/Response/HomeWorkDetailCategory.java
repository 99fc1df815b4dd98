/*
 * Holds the title and id of one category listed on a HomeWork.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class HomeWorkDetailCategory extends JSONObject implements Serializable
{
    public String title;
    public String id;
}
