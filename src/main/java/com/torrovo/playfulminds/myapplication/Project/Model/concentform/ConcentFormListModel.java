/*
 * Consent-form list response carrying only the result flag and the consentFormList array of
 * ConsentFormList entries. It has no message field, so Gson drops a message key in the JSON.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.concentform;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConcentFormListModel {

    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("consentFormList")
    @Expose
    private List<ConsentFormList> consentFormList;

    public Boolean getResult() {
        return result;
    }

    public List<ConsentFormList> getConsentFormList() {
        return consentFormList;
    }
}
