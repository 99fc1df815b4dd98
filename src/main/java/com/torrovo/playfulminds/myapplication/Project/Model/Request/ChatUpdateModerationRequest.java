/*
 * Pairs a chat id with a comment string for updating a chat's moderation.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Request;

import java.io.Serializable;

import org.json.JSONObject;

public class ChatUpdateModerationRequest extends JSONObject implements Serializable {

    public String comment;
    public String chatId;
}
