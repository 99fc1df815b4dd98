/*
 * Learning detail response: result, message and one nested learning object of this package's
 * Learning type, which is null if its key is absent.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.learningdetailresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LearningDetailModel {

    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("learning")
    @Expose
    private Learning learning;

    public Boolean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public Learning getLearning() {
        return learning;
    }
}
