/*
 * Gson-mapped response that carries one visitor's detail object, read from the JSON key
 * visitorDetail, alongside whatever fields BaseModel adds.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.visitor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitorDetailsModel extends BaseModel {

    @SerializedName("visitorDetail")
    @Expose
    private VisitorDetailsDescModel visitorDetail;

    public VisitorDetailsDescModel getVisitorDetail() {
        return visitorDetail;
    }

    public void setVisitorDetail(VisitorDetailsDescModel visitorDetail) {
        this.visitorDetail = visitorDetail;
    }
}
