/*
 * Reply holding a result flag and the guardianList array of ParentListModel; result is a nullable
 * Boolean and the list is null, not empty, when its key is absent.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ParentModel {

    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("guardianList")
    @Expose
    private ArrayList<ParentListModel> guardianList;

    public Boolean getResult() {
        return result;
    }

    public ArrayList<ParentListModel> getGuardianList() {
        return guardianList;
    }
}
