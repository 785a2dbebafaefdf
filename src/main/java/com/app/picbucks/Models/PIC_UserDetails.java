/*
 * Gson fills the private fields straight from capitalised JSON keys of the same names; the class
 * has getters but no setters.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * The user record ("UserInfo") of the login and profile replies, kept as the JSON pref
 * "User_Details".
 */
public class PIC_UserDetails implements Serializable {

    @Expose
    private String UserKey;
    @Expose
    private String UserUToken;
    @Expose
    private String UserEarn;
    @Expose
    private String UserFirst;
    @Expose
    private String UserLast;
    @Expose
    private String UserEmail;
    @Expose
    private String UserProimg;
    @Expose
    private String UserMobNo;

    public String getUserKey() {
        return UserKey;
    }

    public String getUserUToken() {
        return UserUToken;
    }

    public String getUserEarn() {
        return UserEarn;
    }

    public String getUserFirst() {
        return UserFirst;
    }

    public String getUserLast() {
        return UserLast;
    }

    public String getUserEmail() {
        return UserEmail;
    }

    public String getUserProimg() {
        return UserProimg;
    }

    public String getUserMobNo() {
        return UserMobNo;
    }
}
