/*
 * Maps one homework category entry from JSON: an hcId, a name, a parent reference, a selection
 * flag and a sub-category count. It implements Serializable, so whole objects can go through Java
 * serialization.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.homework;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable {

    @SerializedName("sub_count")
    private Integer sub_count;
    @SerializedName("hc_id")
    private Integer hcId;
    @SerializedName("name")
    private String name;

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    /**
     * Declared after its accessors, which Java allows. Unlike hcId it is held as a String, so
     * comparing it with a numeric id needs a conversion.
     */
    @SerializedName("parent_id")
    private String parent_id;

    /**
     * An Integer rather than a boolean, so an absent key gives null.
     */
    @SerializedName("is_selected")
    private Integer isSelected;

    /**
     *
     * @return
     * The hcId
     */
    public Integer getHcId() {
        return hcId;
    }

    /**
     *
     * @param hcId
     * The hc_id
     */
    public void setHcId(Integer hcId) {
        this.hcId = hcId;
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
     * The isSelected
     */
    public Integer getIsSelected() {
        return isSelected;
    }

    /**
     *
     * @param isSelected
     * The is_selected
     */
    public void setIsSelected(Integer isSelected) {
        this.isSelected = isSelected;
    }

    public Integer getSub_count() {
        return sub_count;
    }

    public void setSub_count(Integer sub_count) {
        this.sub_count = sub_count;
    }
}
