/*
 * Gson reads the whole profile response into this object. It holds a result flag and message, the
 * user's name, image path, role, student number and classes, and then lists of roles, personal and
 * medical name/value rows, parents and students. It is Serializable, and Gson fills List fields
 * with ArrayList, so a parsed instance can pass through Java serialization with its lists intact.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProfileModel implements Serializable {

    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("profile_image_path")
    @Expose
    private String profileImagePath;
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("studentNumber")
    @Expose
    private String studentNumber;
    /**
     * classes is a single String and not a list, so several classes arrive as whatever one text
     * the server sends.
     */
    @SerializedName("classes")
    @Expose
    private String classes;
    @SerializedName("userRoles")
    @Expose
    private List<UserRole> userRoles;
    @SerializedName("personalInfo")
    @Expose
    private List<PersonalInfo> personalInfo;
    /**
     * medicalHealth reuses PersonalInfo, so both sections are name/value rows of the same type and
     * code that handles one can handle the other.
     */
    @SerializedName("medicalHealth")
    @Expose
    private List<PersonalInfo> medicalHealth;
    @SerializedName("parents")
    @Expose
    private List<Parent> parents;
    @SerializedName("studentList")
    @Expose
    private List<StudentList> studentList;

    public Boolean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getUserName() {
        return userName;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }

    public String getRole() {
        return role;
    }

    public String getStudentNumber() {
        return studentNumber;
    }

    public String getClasses() {
        return classes;
    }

    public List<UserRole> getUserRoles() {
        return userRoles;
    }

    public List<PersonalInfo> getPersonalInfo() {
        return personalInfo;
    }

    public List<PersonalInfo> getMedicalHealth() {
        return medicalHealth;
    }

    public List<Parent> getParents() {
        return parents;
    }

    public List<StudentList> getStudentList() {
        return studentList;
    }
}
