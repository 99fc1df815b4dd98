/*
 * Holds one event's title, description, venue, date range, class and site names, photo path, file
 * type and photo as public strings.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class EventList extends JSONObject implements Serializable
{
    public String event_id;
    public String title;
    public String description;
    public String venue;
    public String from_date;
    public String date_to;
    public String class_name;
    public String site_name;
    public String photo_path;
    public String file_type;
    public String photo;
}
