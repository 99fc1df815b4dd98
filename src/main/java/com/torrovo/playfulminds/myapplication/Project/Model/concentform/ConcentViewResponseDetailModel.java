/*
 * Holds the decoded reply for one consent form. Gson fills the three fields from the annotated
 * JSON keys, and callers read them through the getters.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.concentform;

import com.google.gson.annotations.SerializedName;

public class ConcentViewResponseDetailModel {

    /**
     * A boxed Boolean, so a missing key leaves null, and unboxing it to boolean would then throw.
     */
    @SerializedName("result")
    private Boolean result;
    @SerializedName("consentFormResponse")
    private ConsentFormResponse consentFormResponse;
    @SerializedName("message")
    private String message;

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public ConsentFormResponse getConsentFormResponse() {
        return consentFormResponse;
    }

    public void setConsentFormResponse(ConsentFormResponse consentFormResponse) {
        this.consentFormResponse = consentFormResponse;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


}
