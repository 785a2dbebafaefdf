/*
 * Holds one user-profile reply as Gson maps it: status and message strings, several other string
 * values, a token, and nested PIC_Top_Ads and PIC_UserDetails objects. Gson writes the private
 * fields directly from JSON keys that match each field name exactly, case included, so the setters
 * play no part in parsing. A key missing from the reply leaves its field null, and every getter
 * passes that null on.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PIC_UserProfileModel implements Serializable {
    @Expose
    private String AdvertiseFailLink;
    @Expose
    private String message;
    @Expose
    private String OtpMaintain;
    @Expose
    private String status;
    @Expose
    private String TASKHOMENote;
    @SerializedName("TASKTigerINAPP")
    private String TASKTigerINAPP;
    @Expose
    private PIC_Top_Ads topAds;
    @Expose
    private PIC_UserDetails UserInfo;
    @Expose
    private String UserUToken;

    public String getAdvertiseFailLink() {
        return AdvertiseFailLink;
    }

    public String getMessage() {
        return message;
    }

    public String getOtpMaintain() {
        return OtpMaintain;
    }

    public String getStatus() {
        return status;
    }

    public String getTASKHOMENote() {
        return TASKHOMENote;
    }

    public String getTASKTigerINAPP() {
        return TASKTigerINAPP;
    }

    public PIC_Top_Ads getTopAds() {
        return topAds;
    }

    public PIC_UserDetails getUserInfo() {
        return UserInfo;
    }

    public String getUserUToken() {
        return UserUToken;
    }

    public void setAdvertiseFailLink(String advertiseFailLink) {
        AdvertiseFailLink = advertiseFailLink;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOtpMaintain(String otpMaintain) {
        OtpMaintain = otpMaintain;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTASKHOMENote(String TASKHOMENote) {
        this.TASKHOMENote = TASKHOMENote;
    }

    public void setTASKTigerINAPP(String TASKTigerINAPP) {
        this.TASKTigerINAPP = TASKTigerINAPP;
    }

    public void setTopAds(PIC_Top_Ads topAds) {
        this.topAds = topAds;
    }

    public void setUserInfo(PIC_UserDetails userInfo) {
        UserInfo = userInfo;
    }

    public void setUserUToken(String userUToken) {
        UserUToken = userUToken;
    }
}
