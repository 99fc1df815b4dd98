/*
 * Holds one name/value pair of strings. ProfileModel uses it for both its personalInfo and
 * medicalHealth lists, so both sections share this shape, and a numeric JSON value arrives as its
 * text.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PersonalInfo implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("value")
    @Expose
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
