/*
 * Maps one elect entry attached to a learning detail: its own id, the owning learning id, an elect
 * id, a name and a selection code. Gson reads each of these from its annotated key. The accessors
 * come before the fields they use, which Java allows.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.learningdetailresponse;

import com.google.gson.annotations.SerializedName;

public class LearningElect {

    /**
     * @return The learningElectId
     */
    public Integer getLearningElectId() {
        return learningElectId;
    }

    /**
     * @param learningElectId The learning_elect_id
     */
    public void setLearningElectId(Integer learningElectId) {
        this.learningElectId = learningElectId;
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

    @SerializedName("learning_elect_id")
    private Integer learningElectId;

    /**
     * An Integer code rather than a boolean, so an absent key leaves null and callers compare
     * values, not truth.
     */
    @SerializedName("is_selected")
    private Integer isSelected;

    /**
     * Points back to the owning learning through its id only; no object link is held.
     */
    @SerializedName("learning_id")
    private Integer learningId;



    /**
     * Separate from learningElectId; the two ids come from different keys.
     */
    @SerializedName("elect_id")
    private Integer electId;

    @SerializedName("name")
    private String name;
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

    public Integer getLearningId() {
        return learningId;
    }

    /**
     *
     * @param learningId
     * The learning_id
     */
    public void setLearningId(Integer learningId) {
        this.learningId = learningId;
    }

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
}
