/*
 * Holds one parent contact from the profile response: full name, relation, email and phone number,
 * all as strings. It implements Serializable because ProfileModel, which is Serializable, keeps
 * these in a list, and Java serialization needs every object it reaches to be serializable.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Parent implements Serializable {

    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("relation")
    @Expose
    private String relation;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;

    public String getFullName() {
        return fullName;
    }

    public String getRelation() {
        return relation;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
