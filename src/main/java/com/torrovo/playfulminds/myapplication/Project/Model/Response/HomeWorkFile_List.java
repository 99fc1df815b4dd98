/*
 * Holds one file attached to a homework: its homework id, extension, type, document type, name and
 * path.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class HomeWorkFile_List extends JSONObject implements Serializable
{
    public String ext;
    public String homework_id;
    public String type;
    public String doc_type;
    public String file_name;
    public String file_path;
}
