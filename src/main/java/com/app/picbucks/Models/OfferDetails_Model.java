/*
 * Carries one decoded offer-detail JSON response, mostly status text plus a nested
 * PIC_OfferDetailsSub_Mod and PIC_Top_Ads. Gson reads almost every key under its exact field name,
 * including the capitalisation. Callers read it through the getters, and any key absent from the
 * JSON stays null.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferDetails_Model {

    @Expose
    private String status;
    @Expose
    private String message;
    @Expose
    private PIC_OfferDetailsSub_Mod GAMETAskDetails;

    @SerializedName("TASKTigerINAPP")
    private String TASKTigerINAPP;

    @Expose
    private String UserUToken;

    @Expose
    private PIC_Top_Ads topAds;
    /**
     * The key spelling "TASKShowIntersTitial" comes from the field name, so it must match the JSON
     * character for character.
     */
    @Expose
    private String TASKShowIntersTitial;
    @Expose
    private String TASKHOMENote;
    @Expose
    private String AdvertiseFailLink;

    public String getAdvertiseFailLink() {
        return AdvertiseFailLink;
    }

    public PIC_OfferDetailsSub_Mod getGAMETAskDetails() {
        return GAMETAskDetails;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getTASKHOMENote() {
        return TASKHOMENote;
    }

    public String getTASKShowIntersTitial() {
        return TASKShowIntersTitial;
    }

    public String getTASKTigerINAPP() {
        return TASKTigerINAPP;
    }

    public PIC_Top_Ads getTopAds() {
        return topAds;
    }

    public String getUserUToken() {
        return UserUToken;
    }

    public void setAdvertiseFailLink(String advertiseFailLink) {
        AdvertiseFailLink = advertiseFailLink;
    }

    public void setGAMETAskDetails(PIC_OfferDetailsSub_Mod GAMETAskDetails) {
        this.GAMETAskDetails = GAMETAskDetails;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTASKHOMENote(String TASKHOMENote) {
        this.TASKHOMENote = TASKHOMENote;
    }

    public void setTASKShowIntersTitial(String TASKShowIntersTitial) {
        this.TASKShowIntersTitial = TASKShowIntersTitial;
    }

    public void setTASKTigerINAPP(String TASKTigerINAPP) {
        this.TASKTigerINAPP = TASKTigerINAPP;
    }

    public void setTopAds(PIC_Top_Ads topAds) {
        this.topAds = topAds;
    }

    /**
     * Uses this because the parameter's lowercase name differs from the capitalised field.
     */
    public void setUserUToken(String userUToken) {
        this.UserUToken = userUToken;
    }
}
