/*
 * Minimal reply with a success flag and a message. success is a boxed Boolean, so a missing key
 * yields null rather than false.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.visitor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseModel {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
