/*
 * Reply wrapping a result flag and the chatList array of ChatModelList entries; Gson leaves
 * chatList null, not empty, when the key is absent, so check before iterating.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChatModel {

    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("chatList")
    @Expose
    private ArrayList<ChatModelList> chatList;

    public Boolean getResult() {
        return result;
    }

    public ArrayList<ChatModelList> getChatList() {
        return chatList;
    }
}
