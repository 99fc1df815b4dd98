/*
 * Plain request bean holding the email and password for a login call; fields start null and change
 * only through the setters, with no annotations naming JSON keys.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Request;

public class LoginRequest {

    private String loginEmail;
    private String loginPassword;

    public String getLoginEmail() {
        return loginEmail;
    }

    public void setLoginEmail(String loginEmail) {
        this.loginEmail = loginEmail;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }
}
