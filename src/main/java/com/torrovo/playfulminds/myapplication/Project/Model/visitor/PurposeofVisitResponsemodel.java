/*
 * Reply carrying the list of visit purposes, where Gson builds each visitingPurposeList element as
 * a PurpostListModel. result is a boxed Boolean, and both it and the list are null when their keys
 * are missing.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.visitor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PurposeofVisitResponsemodel {

    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("visitingPurposeList")
    @Expose
    private List<PurpostListModel> visitingPurposeList;

    public Boolean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<PurpostListModel> getVisitingPurposeList() {
        return visitingPurposeList;
    }
}
