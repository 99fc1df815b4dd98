/*
 * Login response parsed by Gson. It holds result and message, a token string, the active role as
 * both name and id, the active school and branch, the current academic year and a nested user
 * object. All values are read back only through getters.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.loginresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponseModelNew {

    @SerializedName("result")
    @Expose
    private Boolean result;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("active_role")
    @Expose
    private String activeRole;
    @SerializedName("active_role_id")
    @Expose
    private Integer activeRoleId;
    /**
     * The active school is a boxed Integer while active_branch is a String, so the two keys are
     * read back as different types.
     */
    @SerializedName("active_school")
    @Expose
    private Integer activeSchool;
    @SerializedName("active_branch")
    @Expose
    private String activeBranch;
    @SerializedName("current_academic_year")
    @Expose
    private Integer currentAcademicYear;
    /**
     * This resolves to the loginresponse package's own User type, not learningdetailresponse.User,
     * since no import names it.
     */
    @SerializedName("user")
    @Expose
    private User user;

    public Boolean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public String getActiveRole() {
        return activeRole;
    }

    public Integer getActiveRoleId() {
        return activeRoleId;
    }

    public Integer getActiveSchool() {
        return activeSchool;
    }

    public String getActiveBranch() {
        return activeBranch;
    }

    public Integer getCurrentAcademicYear() {
        return currentAcademicYear;
    }

    public User getUser() {
        return user;
    }
}
