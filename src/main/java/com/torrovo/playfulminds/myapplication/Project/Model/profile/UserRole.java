/*
 * Holds one role name as a String. It is Serializable because ProfileModel, which is Serializable,
 * keeps these in a list.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Element of ProfileModel "userRoles".
 */
public class UserRole implements Serializable {

    @SerializedName("role_name")
    @Expose
    private String roleName;

    public String getRoleName() {
        return roleName;
    }
}
