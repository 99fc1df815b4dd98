/*
 * Holds the old password, the new password and its confirmation as public strings for a password
 * change; these fields are separate from the key-value entries inherited from JSONObject.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Request;

import java.io.Serializable;

import org.json.JSONObject;

public class ChangePasswordRequest extends JSONObject implements Serializable {
    public String old_password;
    public String newpassword_confirmation;
    public String newpassword;

}
