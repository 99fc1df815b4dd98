/*
 * Pairs a result string with a single moderated chat entry, not a list.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class ChatModerationResponse extends JSONObject implements Serializable {
    public String result;
    public ChatListModerationList chatList;
}
