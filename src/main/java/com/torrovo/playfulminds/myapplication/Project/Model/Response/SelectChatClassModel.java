/*
 * Maps a class list response for Gson: a result flag and a list of ChatClassListModel entries,
 * each read through a getter and set through a setter.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SelectChatClassModel {

    @SerializedName("result")
    private Boolean result;
    /**
     * Stays null if the key is missing or the list is never set.
     */
    @SerializedName("classList")
    private ArrayList<ChatClassListModel> classList = null;

    public ArrayList<ChatClassListModel> getClassList() {
        return classList;
    }

    public void setClassList(ArrayList<ChatClassListModel> classList) {
        this.classList = classList;
    }

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }
}
