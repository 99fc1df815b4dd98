/*
 * Holds one general notification's title, description, creation date string, site name, photo and
 * id.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class GeneralNotification extends JSONObject implements Serializable
{
    public String description;
    public String title;
    public String craetedate;
    public String sitename;
    public String photo;
    public String id;
}
