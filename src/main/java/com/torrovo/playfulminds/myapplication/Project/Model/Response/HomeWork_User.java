/*
 * Declares no fields of its own, so any data it holds lives in the inherited JSONObject key map.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class HomeWork_User extends JSONObject implements Serializable
{

}
