/*
 * Gson reads the profile-update response into a result flag and message, the new image path, and
 * the edited fields split into a PersonalInfoUpdate object and a MedicalHealthUpdate object.
 * Unlike in ProfileModel, these sections are single objects rather than name/value lists, and this
 * class is not Serializable.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileModel {

    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("profile_image_path")
    @Expose
    private String profileImagePath;
    @SerializedName("personalInfo")
    @Expose
    private PersonalInfoUpdate personalInfo;
    @SerializedName("medicalHealth")
    @Expose
    private MedicalHealthUpdate medicalHealth;

    public Boolean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }

    public PersonalInfoUpdate getPersonalInfo() {
        return personalInfo;
    }

    public MedicalHealthUpdate getMedicalHealth() {
        return medicalHealth;
    }
}
