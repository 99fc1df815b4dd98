/*
 * Carries a full profile update: the first, middle and last names, gender, dob, address with city,
 * state and country ids and zipcode, two phones with phone_type1 and phone_type2, an emergency
 * contact, and the spare_time, experience, work_with_children, allergies, emergency_medication and
 * epi_pen fields.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Request;

import java.io.File;
import java.io.Serializable;

import org.json.JSONObject;

public class UpdateProfile_Request extends JSONObject implements Serializable {
    public String student_id;
    public String first_name;
    public String middle_name;

    public String last_name;
    public String gender;
    public String dob;
    public String address1;

    public String city_id;
    public String state_id;
    public String country_id;
    public String zipcode;

    public String phone;
    public String phone1;
    public String phone_type1;
    public String phone_type2;

    /**
     * The profile image is held as a File, the only field here that is not a string.
     */
    public File profile_image;
    public String emergency_contact_name;
    public String emergency_contact;
    public String spare_time;

    public String experience;
    public String work_with_children;
    public String allergies;
    public String emergency_medication;

    public String epi_pen_status;
    public String epi_pen_detail;

}
