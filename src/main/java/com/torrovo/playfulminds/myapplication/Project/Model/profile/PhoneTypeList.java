/*
 * Represents one category entry mapped by Gson from JSON. It holds an id, a name, display text, a
 * "for" value, a school id, a status and two timestamps, each reached through a plain getter and
 * setter.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneTypeList {

    @SerializedName("category_master_id")
    @Expose
    private Integer categoryMasterId;
    @SerializedName("cat_name")
    @Expose
    private String catName;
    @SerializedName("cat_display_text")
    @Expose
    private String catDisplayText;
    @SerializedName("for")
    @Expose
    private String _for;
    /**
     * school_id is typed as String here, not Integer. Gson reads a JSON number into it as text, so
     * 12 becomes "12", and comparing it with an Integer id requires a conversion.
     */
    @SerializedName("school_id")
    @Expose
    private String schoolId;
    /**
     * Boxed Integer, so an absent status stays null rather than 0.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Both timestamps are stored as the raw strings received and are never parsed into date types.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public Integer getCategoryMasterId() {
        return categoryMasterId;
    }

    public void setCategoryMasterId(Integer categoryMasterId) {
        this.categoryMasterId = categoryMasterId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCatDisplayText() {
        return catDisplayText;
    }

    public void setCatDisplayText(String catDisplayText) {
        this.catDisplayText = catDisplayText;
    }

    public String getFor() {
        return _for;
    }

    public void setFor(String _for) {
        this._for = _for;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
