/*
 * Gson model made only of string fields: user token and earnings, status and message, a
 * transaction ID, payment partner, a mobile-verified flag, entry date, share text and two
 * ad-related values, each with a plain getter and setter. It implements Serializable, and because
 * every field is a String, Java serialization needs nothing more from nested types.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FinalWithdrawCoins_Model implements Serializable {

    @Expose
    private String UserUToken;

    @Expose
    private String message;

    @Expose
    private String UserEarn;

    @Expose
    private String status;

    @Expose
    private String scanShareText;

    /**
     * The capitalised field name makes the JSON key "ScanTXNID". The setter assigns it without
     * "this." because its parameter name differs in case.
     */
    @Expose
    private String ScanTXNID;

    @Expose
    private String payPartner;

    /**
     * A string rather than a boolean, so checks must compare its text.
     */
    @Expose
    private String isMobileVerified;

    @Expose
    private String entryDate;

    @SerializedName("AdvertiseFailLink")
    private String AdvertiseFailLink;

    @SerializedName("TASKTigerINAPP")
    private String TASKTigerINAPP;


    public String getTASKTigerINAPP() {
        return TASKTigerINAPP;
    }

    public void setTASKTigerINAPP(String TASKTigerINAPP) {
        this.TASKTigerINAPP = TASKTigerINAPP;
    }

    public String getAdvertiseFailLink() {
        return AdvertiseFailLink;
    }

    public void setAdvertiseFailLink(String advertiseFailLink) {
        AdvertiseFailLink = advertiseFailLink;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getIsMobileVerified() {
        return isMobileVerified;
    }

    public void setIsMobileVerified(String isMobileVerified) {
        this.isMobileVerified = isMobileVerified;
    }

    public String getUserUToken() {
        return UserUToken;
    }

    public void setUserUToken(String userUToken) {
        UserUToken = userUToken;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUserEarn() {
        return UserEarn;
    }

    public void setUserEarn(String userEarn) {
        UserEarn = userEarn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getScanShareText() {
        return scanShareText;
    }

    public void setScanShareText(String scanShareText) {
        this.scanShareText = scanShareText;
    }

    public String getScanTXNID() {
        return ScanTXNID;
    }

    public void setScanTXNID(String scanTXNID) {
        ScanTXNID = scanTXNID;
    }

    public String getPayPartner() {
        return payPartner;
    }

    public void setPayPartner(String payPartner) {
        this.payPartner = payPartner;
    }
}
