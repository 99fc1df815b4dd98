/*
 * Gson reads an employee search response into a result flag, a message and the matching UserList
 * entries in server order. An absent userList reads as null, while an empty JSON array gives an
 * empty list, so check for null before iterating.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.searchemployee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchEmployeeListModel {

    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("userList")
    @Expose
    private List<UserList> userList;

    public Boolean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<UserList> getUserList() {
        return userList;
    }
}
