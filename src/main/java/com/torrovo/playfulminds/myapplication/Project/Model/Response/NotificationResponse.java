/*
 * Pairs a result string and a message with the NotificationList entries it carries.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class NotificationResponse extends JSONObject implements Serializable
{
    public String result;
    public String message;
    public List<NotificationList> mnotificationLists;
}
