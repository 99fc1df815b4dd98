/*
 * Holds a class's logo path, name and id as strings, plus a boolean selection flag with its own
 * accessors.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class ClassList extends JSONObject implements Serializable {
    public String logo_path;
    public String class_name;
    public String class_id;

    /**
     * This field is public and also sits behind isSelected and setSelected, which read and write
     * this same field; it starts false.
     */
    public boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
