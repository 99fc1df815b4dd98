/*
 * Holds a page, an employee id and a name, all strings, for listing employees.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Request;

import java.io.Serializable;

import org.json.JSONObject;

public class EmployeeListRequest extends JSONObject implements Serializable {
    public String page;
    public String employee_id;
    public String name;
}
