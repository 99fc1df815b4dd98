/*
 * Gson fills one parent entry: a name, a relation, three address lines and a nested list of Phone
 * objects, all read through getters. There are no setters, so only deserialization sets these
 * fields, and any key missing from the JSON stays null.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.virtualcardteacheradmin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Element of StudentInfo "parents".
 */
public class Parent {

    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("relation")
    @Expose
    private String relation;
    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("address3")
    @Expose
    private String address3;
    /**
     * This list is null, not empty, when the phone key is absent, so callers must check it before
     * iterating.
     */
    @SerializedName("phone")
    @Expose
    private List<Phone> phone;

    public String getFullName() {
        return fullName;
    }

    public String getRelation() {
        return relation;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddress3() {
        return address3;
    }

    public List<Phone> getPhone() {
        return phone;
    }
}
