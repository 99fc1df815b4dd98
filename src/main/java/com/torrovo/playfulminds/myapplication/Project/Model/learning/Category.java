/*
 * Maps one learning category from JSON: an id, a name, a parent id and a sub-category count. It
 * also has two public fields without annotations, for a full name and a true/false state that
 * starts false.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.learning;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName("elect_id")
    @Expose
    private Integer electId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("parent_id")
    @Expose
    private String parentId;


    public String getSub_category_count() {
        return sub_category_count;
    }

    public void setSub_category_count(String sub_category_count) {
        this.sub_category_count = sub_category_count;
    }

    @SerializedName("sub_category_count")
    @Expose
    private String sub_category_count;

    public String full_name_category;

    /**
     * Starts false, and Gson keeps that value when it builds the object through the implicit
     * constructor and no matching key arrives.
     */
    public Boolean value=false;
    /**
     *
     * @return
     * The electId
     */
    public Integer getElectId() {
        return electId;
    }

    /**
     *
     * @param electId
     * The elect_id
     */
    public void setElectId(Integer electId) {
        this.electId = electId;
    }

    /**
     *
     * @return
     * The name
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @param name
     * The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @return
     * The parentId
     */
    public String getParentId() {
        return parentId;
    }

    /**
     *
     * @param parentId
     * The parent_id
     */
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

}
