/*
 * Gson-mapped response for a page of visitors, holding a total count and the visitor rows of this
 * response, on top of BaseModel's fields.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.visitor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VisitorModel extends BaseModel {

    @SerializedName("totalRecord")
    @Expose
    private int totalRecord;
    @SerializedName("visitorsList")
    @Expose
    private ArrayList<VisitorsListModel> visitorsList = null;

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public ArrayList<VisitorsListModel> getVisitorsList() {
        return visitorsList;
    }

    public void setVisitorsList(ArrayList<VisitorsListModel> visitorsList) {
        this.visitorsList = visitorsList;
    }
}
