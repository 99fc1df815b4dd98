/*
 * Holds the name, path and document type of one PDF attached to a HomeWork.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class HomeWorkPDF extends JSONObject implements Serializable
{
    public String file_name;
    public String file_path;
    public String doc_type;
}
