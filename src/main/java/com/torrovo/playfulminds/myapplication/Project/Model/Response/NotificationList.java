/*
 * Holds one notification: id, type, module and module id, display text, times, title and
 * moderation. It also has a field for each kind of linked record it may carry, such as
 * AnnouncementList, EventList, HomeWork, ClassTransition and ChildProgressReply. Any of these that
 * is not set stays null.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import com.torrovo.playfulminds.myapplication.Project.Model.classtransition.ClassTransition;
import com.torrovo.playfulminds.myapplication.Project.childprogress.ChildProgressReply;

import java.io.Serializable;

import org.json.JSONObject;

public class NotificationList extends JSONObject implements Serializable
{
    public String notification_id;
    public String type;
    public String module;
    public String display_text;
    public String time;
    public String created_date;
    public AnnouncementList announcementList;
    public ChatList chatList;
    public EventList eventList;
    public HomeWork homework;
    public GeneralNotification generalNotification;
    public AttendanceDetail attendanceDetail;
    public ConcentViewResponseList mresponselist;
    public String title;
    public ClassTransition transitionListList;
    public String module_id;
    public String moderation;
    public ChildProgressReply childProgressReply;

}
