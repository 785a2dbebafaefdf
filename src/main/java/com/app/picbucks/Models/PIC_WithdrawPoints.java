/*
 * Carries one server reply with status and message, a coupon transaction status, a user earnings
 * value, a token and an amount for the next withdrawal, all as strings bound by Gson.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PIC_WithdrawPoints {

    @SerializedName("AdvertiseFailLink")
    private String AdvertiseFailLink;
    @Expose
    private String CoupTXNStatus;
    @Expose
    private String message;
    @Expose
    private String status;
    @SerializedName("TASKTigerINAPP")
    private String TASKTigerINAPP;
    @Expose
    private String UserEarn;
    @Expose
    private String UserUToken;
    /**
     * amountForNextWithdrawal and UserEarn are text, so callers parse them before arithmetic; for
     * instance "120" and "80" concatenate to "12080" if added as strings.
     */
    @Expose
    private String amountForNextWithdrawal;


    public String getAdvertiseFailLink() {
        return AdvertiseFailLink;
    }

    public String getAmountForNextWithdrawal() {
        return amountForNextWithdrawal;
    }

    public String getCoupTXNStatus() {
        return CoupTXNStatus;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getTASKTigerINAPP() {
        return TASKTigerINAPP;
    }

    public String getUserEarn() {
        return UserEarn;
    }

    public String getUserUToken() {
        return UserUToken;
    }

    public void setAdvertiseFailLink(String advertiseFailLink) {
        AdvertiseFailLink = advertiseFailLink;
    }

    public void setAmountForNextWithdrawal(String amountForNextWithdrawal) {
        this.amountForNextWithdrawal = amountForNextWithdrawal;
    }

    public void setCoupTXNStatus(String coupTXNStatus) {
        CoupTXNStatus = coupTXNStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTASKTigerINAPP(String TASKTigerINAPP) {
        this.TASKTigerINAPP = TASKTigerINAPP;
    }

    public void setUserEarn(String userEarn) {
        UserEarn = userEarn;
    }

    public void setUserUToken(String userUToken) {
        UserUToken = userUToken;
    }
}
