/*
 * Holds one student row of StudentListModel. It carries names, image, site and class names, a
 * time, a today-class number, a transition status, a category name with a color, and a comment.
 * Unlike the other models it can be changed: setters exist for id, transition status and comment,
 * along with a selected flag, so callers can change rows in place after Gson fills them.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.students;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StudentList implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("profile_image_path")
    @Expose
    private String profileImagePath;
    @SerializedName("site_name")
    @Expose
    private String siteName;
    @SerializedName("classname")
    @Expose
    private String classname;
    @SerializedName("class_name_text")
    @Expose
    private String class_name_text;
    @SerializedName("from_class_name")
    @Expose
    private String from_class_name;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * todayclass is an Integer, so a row without the key reads as null rather than 0.
     */
    @SerializedName("todayclass")
    @Expose
    private Integer todayclass;
    @SerializedName("transition_status")
    @Expose
    private String transition_status;
    @SerializedName("cat_name")
    @Expose
    private String cat_name;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("comment")
    @Expose
    private String comment;
    private boolean selected;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getClassname() {
        return classname;
    }

    public String getClass_name_text() {
        return class_name_text;
    }

    public String getFrom_class_name() {
        return from_class_name;
    }

    public String getTime() {
        return time;
    }

    public Integer getTodayclass() {
        return todayclass;
    }

    public String getTransition_status() {
        return transition_status;
    }

    /**
     * Setting transition_status or comment changes only this object, and nothing here sends the
     * new value anywhere. A fresh parse builds new objects holding the server's values.
     */
    public void setTransition_status(String transition_status) {
        this.transition_status = transition_status;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getColor() {
        return color;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
