/*
 * Describes a consent-form moderation action through the form, student and record ids, a type, a
 * status, a reason and a signature.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Request;

import java.io.File;
import java.io.Serializable;

import org.json.JSONObject;

public class ModerationRequest extends JSONObject implements Serializable {
    public String consent_form_id;
    public String student_id;
    public String reason;
    public String type;
    public String status;
    /**
     * The signature is a File, the only field here that is not a string.
     */
    public File signature;
    public String id;
}
