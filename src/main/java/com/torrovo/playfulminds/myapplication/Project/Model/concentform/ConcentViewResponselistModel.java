/*
 * Holds the decoded reply that lists students for consent forms. It matches the detail model but
 * carries a list instead of a single form, and Gson fills each field by its annotated key.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.concentform;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConcentViewResponselistModel {

    @SerializedName("result")
    private Boolean result;
    @SerializedName("consentFormStudentList")
    private List<ConsentFormStudentList> consentFormStudentList = null;
    @SerializedName("message")
    private String message;

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public List<ConsentFormStudentList> getConsentFormStudentList() {
        return consentFormStudentList;
    }

    public void setConsentFormStudentList(List<ConsentFormStudentList> consentFormStudentList) {
        this.consentFormStudentList = consentFormStudentList;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
