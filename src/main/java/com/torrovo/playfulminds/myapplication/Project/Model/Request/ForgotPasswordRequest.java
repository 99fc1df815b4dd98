/*
 * Carries the one email string that a forgot-password request needs.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Request;

import java.io.Serializable;

import org.json.JSONObject;

public class ForgotPasswordRequest extends JSONObject implements Serializable {
    public String email;
}
