/*
 * Wraps the single "chatList" object of a chat detail response. getChatList returns null when the
 * key is absent.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.moderation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModerationChatDetailModel {

    @SerializedName("chatList")
    @Expose
    private ChatList chatList;

    public ChatList getChatList() {
        return chatList;
    }
}
