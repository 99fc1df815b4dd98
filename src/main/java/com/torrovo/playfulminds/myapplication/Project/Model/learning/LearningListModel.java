/*
 * Learning list response with just a result flag and learningList, a list of this package's
 * LearningList entries; Gson ignores a message key.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.learning;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LearningListModel {

    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("learningList")
    @Expose
    private List<LearningList> learningList;

    public Boolean getResult() {
        return result;
    }

    public List<LearningList> getLearningList() {
        return learningList;
    }
}
