/*
 * One phone entry, holding the number and its type as the plain strings sent. Gson leaves either
 * field null when its key is missing.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.virtualcardteacheradmin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Element of Parent "phone".
 */
public class Phone {

    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("phone_type")
    @Expose
    private String phoneType;

    public String getPhone() {
        return phone;
    }

    public String getPhoneType() {
        return phoneType;
    }
}
