package com.torrovo.playfulminds.myapplication.Project.Model.dailyreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName("drc_id")
    @Expose
    private Integer drcId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Integer here, while the homework and learning categories hold parent_id as a String. A
     * non-numeric value under this key fails parsing.
     */
    @SerializedName("parent_id")
    @Expose
    private Integer parentId;
    @SerializedName("stu_dr_id")
    @Expose
    private String stuDrId;
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * "selected" and "is_selected" are distinct keys filled independently. Neither is derived from
     * the other.
     */
    @SerializedName("selected")
    @Expose
    private Integer selected;
    @SerializedName("is_selected")
    @Expose
    private Integer isSelected;

    /**
     * Null when the key is absent, which is distinct from a count of 0. Check before unboxing.
     */
    @SerializedName("child_count")
    @Expose
    private Integer childCount;

    /**
     * @return The drcId
     */
    public Integer getDrcId() {
        return drcId;
    }

    /**
     * @param drcId The drc_id
     */
    public void setDrcId(Integer drcId) {
        this.drcId = drcId;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The parentId
     */
    public Integer getParentId() {
        return parentId;
    }

    /**
     * @param parentId The parent_id
     */
    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    /**
     * @return The stuDrId
     */


    public String getStuDrId() {
        return stuDrId;
    }

    /**
     * @param stuDrId The stu_dr_id
     */

    public void setStuDrId(String stuDrId) {
        this.stuDrId = stuDrId;
    }

    /**
     * @return The comment
     */
    public String getComment() {
        return comment;
    }

    /**
     * @param comment The comment
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * @return The selected
     */
    public Integer getSelected() {
        return selected;
    }

    /**
     * @param selected The selected
     */
    public void setSelected(Integer selected) {
        this.selected = selected;
    }

    /**
     * @return The isSelected
     */
    public Integer getIsSelected() {
        return isSelected;
    }

    /**
     * @param isSelected The is_selected
     */
    public void setIsSelected(Integer isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * @return The childCount
     */
    public Integer getChildCount() {
        return childCount;
    }

    /**
     * @param childCount The child_count
     */
    public void setChildCount(Integer childCount) {
        this.childCount = childCount;
    }
}
