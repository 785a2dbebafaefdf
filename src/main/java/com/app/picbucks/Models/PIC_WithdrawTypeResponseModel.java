/*
 * Wraps one reply listing PIC_WithdrawTypeModels under "GETtype" and PIC_Item_Home_Slider entries
 * under "SLIDERHome", plus status, message, a token and two other strings. Every field is pinned
 * to its key by @SerializedName and none has @Expose, so it binds under Gson's default settings
 * but would come back empty from a Gson limited to exposed fields.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PIC_WithdrawTypeResponseModel {

    @SerializedName("AdvertiseFailLink")
    private String AdvertiseFailLink;
    /**
     * GETtype and SLIDERHome stay null when absent and become empty lists for an empty JSON array;
     * getters return the stored list itself.
     */
    @SerializedName("GETtype")
    private List<PIC_WithdrawTypeModels> GETtype;
    @SerializedName("SLIDERHome")
    private List<PIC_Item_Home_Slider> SLIDERHome;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;
    @SerializedName("TASKTigerINAPP")
    private String TASKTigerINAPP;
    @SerializedName("UserUToken")
    private String UserUToken;

    public String getAdvertiseFailLink() {
        return AdvertiseFailLink;
    }

    public void setAdvertiseFailLink(String advertiseFailLink) {
        AdvertiseFailLink = advertiseFailLink;
    }

    public List<PIC_WithdrawTypeModels> getGETtype() {
        return GETtype;
    }

    public void setGETtype(List<PIC_WithdrawTypeModels> GETtype) {
        this.GETtype = GETtype;
    }

    public List<PIC_Item_Home_Slider> getSLIDERHome() {
        return SLIDERHome;
    }

    public void setSLIDERHome(List<PIC_Item_Home_Slider> SLIDERHome) {
        this.SLIDERHome = SLIDERHome;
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

    public String getTASKTigerINAPP() {
        return TASKTigerINAPP;
    }

    public void setTASKTigerINAPP(String TASKTigerINAPP) {
        this.TASKTigerINAPP = TASKTigerINAPP;
    }

    public String getUserUToken() {
        return UserUToken;
    }

    public void setUserUToken(String userUToken) {
        UserUToken = userUToken;
    }
}
