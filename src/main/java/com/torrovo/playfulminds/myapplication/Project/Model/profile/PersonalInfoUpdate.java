/*
 * Gson maps the profile-update response's editable fields into this read-only object. It holds the
 * names and email, employee code, gender and date of birth, two typed phone numbers, address and
 * zip code, and country, state and city each as an id plus a name, followed by three free-text
 * answers. No setter exists, so it carries only what the server returned.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "personalInfo" object of UpdateProfileModel (the editable profile fields), beside
 * MedicalHealthUpdate.
 */
public class PersonalInfoUpdate {

    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("middle_name")
    @Expose
    private String middleName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("employee_code")
    @Expose
    private String employeeCode;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * dob stays as the server's text and nothing here parses it, so any date work must parse it
     * first and handle null when the key is absent.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    /**
     * The phone keys come in numbered pairs, phone_type1 with phone1 and phone_type2 with phone2.
     * Each key is read on its own, so one half of a pair can be null while the other is set.
     */
    @SerializedName("phone_type1")
    @Expose
    private String phoneType1;
    @SerializedName("phone1")
    @Expose
    private String phone1;
    @SerializedName("phone_type2")
    @Expose
    private String phoneType2;
    @SerializedName("phone2")
    @Expose
    private String phone2;
    @SerializedName("address1")
    @Expose
    private String address1;
    /**
     * zipcode is a String, so a code such as "01234" keeps its leading zero. A JSON number sent
     * here arrives as its text, for example 1234 becomes "1234".
     */
    @SerializedName("zipcode")
    @Expose
    private String zipcode;
    /**
     * Country, state and city each come as an Integer id and a String name read from separate
     * keys. Gson never checks one against the other, so an id and its name can disagree, or one
     * can be null while the other is set.
     */
    @SerializedName("country_id")
    @Expose
    private Integer countryId;
    @SerializedName("country_name")
    @Expose
    private String countryName;
    @SerializedName("state_id")
    @Expose
    private Integer stateId;
    @SerializedName("state_name")
    @Expose
    private String stateName;
    @SerializedName("city_id")
    @Expose
    private Integer cityId;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("experience")
    @Expose
    private String experience;
    @SerializedName("work_with_children")
    @Expose
    private String workWithChildren;
    @SerializedName("spare_time")
    @Expose
    private String spareTime;

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getGender() {
        return gender;
    }

    public String getDob() {
        return dob;
    }

    public String getPhoneType1() {
        return phoneType1;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhoneType2() {
        return phoneType2;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getAddress1() {
        return address1;
    }

    public String getZipcode() {
        return zipcode;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public Integer getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public Integer getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getExperience() {
        return experience;
    }

    public String getWorkWithChildren() {
        return workWithChildren;
    }

    public String getSpareTime() {
        return spareTime;
    }
}
