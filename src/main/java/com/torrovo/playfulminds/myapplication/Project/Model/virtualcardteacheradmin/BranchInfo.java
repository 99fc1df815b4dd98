/*
 * Holds the branch address that Gson parses from the fulladdress key. getFulladdress returns null
 * when the reply omits that key.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.virtualcardteacheradmin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "branchInfo" object of VirtualCardAdminTeacherModel.
 */
public class BranchInfo {

    @SerializedName("fulladdress")
    @Expose
    private String fulladdress;

    public String getFulladdress() {
        return fulladdress;
    }
}
