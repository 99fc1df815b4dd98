/*
 * Holds the title and id of one selected entry.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class LearningSelectedText  extends JSONObject implements Serializable
{
    public String title;
    public String id;
}
