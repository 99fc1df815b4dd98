/*
 * Carries six medical and emergency-contact values as plain strings for Gson mapping, each with
 * its own getter and setter and no validation.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MedicalHealthUpdate {

    @SerializedName("allergies")
    @Expose
    private String allergies;
    @SerializedName("emergency_medication")
    @Expose
    private String emergencyMedication;
    /**
     * The status is kept as raw text, not a boolean. Whatever string the JSON holds is stored
     * unchanged, and deciding what it means is left to the caller.
     */
    @SerializedName("epi_pen_status")
    @Expose
    private String epiPenStatus;
    @SerializedName("epi_pen_detail")
    @Expose
    private String epiPenDetail;
    @SerializedName("emergency_contact_name")
    @Expose
    private String emergencyContactName;
    /**
     * Kept as a String, so characters such as a leading zero or a plus sign are preserved exactly
     * as the JSON sends them.
     */
    @SerializedName("emergency_contact")
    @Expose
    private String emergencyContact;

    public String getAllergies() {
        return allergies;
    }

    public void setAllergies(String allergies) {
        this.allergies = allergies;
    }

    public String getEmergencyMedication() {
        return emergencyMedication;
    }

    public void setEmergencyMedication(String emergencyMedication) {
        this.emergencyMedication = emergencyMedication;
    }

    public String getEpiPenStatus() {
        return epiPenStatus;
    }

    public void setEpiPenStatus(String epiPenStatus) {
        this.epiPenStatus = epiPenStatus;
    }

    public String getEpiPenDetail() {
        return epiPenDetail;
    }

    public void setEpiPenDetail(String epiPenDetail) {
        this.epiPenDetail = epiPenDetail;
    }

    public String getEmergencyContactName() {
        return emergencyContactName;
    }

    public void setEmergencyContactName(String emergencyContactName) {
        this.emergencyContactName = emergencyContactName;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

}
