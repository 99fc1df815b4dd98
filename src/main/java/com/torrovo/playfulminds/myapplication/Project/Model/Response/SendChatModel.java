/*
 * Reply to sending a chat message: a result flag and a message, both null when missing, shaped
 * like CommonResponseModel but a separate type.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendChatModel {

    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
