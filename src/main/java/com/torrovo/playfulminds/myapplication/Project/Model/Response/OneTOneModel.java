/*
 * Maps a chat response for Gson: each @SerializedName gives the JSON key for the private field
 * beneath it, and getters and setters expose the values. It carries a result flag, a list of
 * OnetOneModelList messages, the my_image and my_id values and a display image.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OneTOneModel {

    @SerializedName("result")
    private Boolean result;
    /**
     * Stays null when the key is absent, so callers must check it before iterating.
     */
    @SerializedName("chatList")
    private ArrayList<OnetOneModelList> chatList = null;

    @SerializedName("my_image")
    private String myImage;

    @SerializedName("display_image")
    private String display_image;

    /**
     * An Integer here but a String in OnetOneModelList, so comparing the two needs a conversion.
     */
    @SerializedName("my_id")
    private Integer myId;

    public String getDisplay_image() {
        return display_image;
    }

    public void setDisplay_image(String display_image) {
        this.display_image = display_image;
    }

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public ArrayList<OnetOneModelList> getChatList() {
        return chatList;
    }

    public void setChatList(ArrayList<OnetOneModelList> chatList) {
        this.chatList = chatList;
    }

    public Integer getMyId() {
        return myId;
    }

    public void setMyId(Integer myId) {
        this.myId = myId;
    }

    public String getMyImage() {
        return myImage;
    }

    public void setMyImage(String myImage) {
        this.myImage = myImage;
    }

}
