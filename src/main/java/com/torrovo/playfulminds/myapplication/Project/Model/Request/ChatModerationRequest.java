/*
 * Carries sender, chat and student ids, each a public string, for a chat moderation request.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Request;

import java.io.Serializable;

import org.json.JSONObject;

public class ChatModerationRequest extends JSONObject implements Serializable {
    public String senderId;
    public String chatId;
    public String studentId;
}
