/*
 * Holds one name and value pair; LoginUserProfile_Response reuses it for several lists.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class MedicalHealthList extends JSONObject implements Serializable
{
    public String name;
    public String value;
}
