/*
 * Response wrapper for class transitions: Gson reads result, message and the classTransitions
 * array into a list of this package's ClassTransition elements.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.classtransition;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassTransitionModel {

    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This is null, not empty, when the key is missing, so a loop over it without a null check
     * throws NullPointerException.
     */
    @SerializedName("classTransitions")
    @Expose
    private List<ClassTransition> classTransitions;

    public Boolean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<ClassTransition> getClassTransitions() {
        return classTransitions;
    }
}
