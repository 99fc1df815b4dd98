/*
 * Gson fills a result flag and the list of branches from the result and branchList keys.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BranchModel {


    /**
     * A Boolean, so it is null when the key is absent.
     */
    @SerializedName("result")
    private Boolean result;

    public ArrayList<BranchListModel> getBranchList() {
        return branchList;
    }

    public void setBranchList(ArrayList<BranchListModel> branchList) {
        this.branchList = branchList;
    }

    /**
     * Starts null and stays null when the key is absent, so callers of getBranchList can receive
     * null.
     */
    @SerializedName("branchList")
    private ArrayList<BranchListModel> branchList = null;

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }




}
