/*
 * Holds one phone number with its type label, as listed by ParentsList.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class Phone extends JSONObject implements Serializable
{

    public String phone_type;
    public String phone;
}
