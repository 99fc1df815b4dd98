/*
 * Gson fills the login user from its JSON keys through the @SerializedName names, and callers can
 * only read it, since no setter exists. A key the response leaves out stays null.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.loginresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "user" object of LoginResponseModelNew.
 */
public class User {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * emailVerified and state are numeric codes kept as Integer, so a missing key reads as null.
     * Compare them with equals rather than ==, because == on Integer compares identity outside the
     * small cached range.
     */
    @SerializedName("email_verified")
    @Expose
    private Integer emailVerified;
    @SerializedName("state")
    @Expose
    private Integer state;

    public Integer getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public Integer getEmailVerified() {
        return emailVerified;
    }

    public Integer getState() {
        return state;
    }
}
