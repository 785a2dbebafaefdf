/*
 * Holds a login reply: status and message strings, a nested user details object, a token and a
 * link, each with a plain getter and setter. Gson fills the fields directly by name, so the JSON
 * keys must match the field names exactly as written, including capitals.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;

public class PIC_Login_Response_Model {

    @Expose
    private String AdvertiseFailLink;
    @Expose
    private String message;
    @Expose
    private String status;
    @Expose
    private PIC_UserDetails UserInfo;
    @Expose
    private String UserUToken;

    public String getAdvertiseFailLink() {
        return AdvertiseFailLink;
    }

    public void setAdvertiseFailLink(String AdvertiseFailLink) {
        this.AdvertiseFailLink = AdvertiseFailLink;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public PIC_UserDetails getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(PIC_UserDetails UserInfo) {
        this.UserInfo = UserInfo;
    }

    public String getUserUToken() {
        return UserUToken;
    }

    public void setUserUToken(String UserUToken) {
        this.UserUToken = UserUToken;
    }


}
