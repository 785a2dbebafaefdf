/*
 * Holds one parsed reply in which each field names its JSON key with @SerializedName, so renaming
 * a Java field does not change which key it reads. Values stay as Strings apart from the nested
 * PIC_Top_Ads. The class is Serializable, so a filled instance can be passed on through Java
 * serialization. None of the fields has @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation fills none of them.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PIC_FAQModel implements Serializable {


    @SerializedName("AdvertiseFailLink")
    private String AdvertiseFailLink;
    @SerializedName("message")
    private String message;
    /**
     * Java serialization of this model also serializes topAds, so it only succeeds while topAds is
     * null or PIC_Top_Ads itself implements Serializable; otherwise writeObject throws
     * NotSerializableException.
     */
    @SerializedName("topAds")
    private PIC_Top_Ads topAds;
    @SerializedName("pictureAsset")
    private String pictureAsset;
    @SerializedName("status")
    private String status;
    @SerializedName("TASKTigerINAPP")
    private String TASKTigerINAPP;
    @SerializedName("TASKHOMENote")
    private String TASKHOMENote;
    @SerializedName("UserUToken")
    private String UserUToken;
    /**
     * Keys are matched character for character, so TIKETQuery, TICKETPAY and TIKETReplay must stay
     * spelled exactly as the JSON sends them, and Gson leaves a field null when its key is absent.
     */
    @SerializedName("TIKETQuery")
    private String TIKETQuery;
    @SerializedName("TICKETPAY")
    private String TICKETPAY;
    @SerializedName("TIKETReplay")
    private String TIKETReplay;

    public String getAdvertiseFailLink() {
        return AdvertiseFailLink;
    }

    public String getMessage() {
        return message;
    }

    public String getPictureAsset() {
        return pictureAsset;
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

    public String getTICKETPAY() {
        return TICKETPAY;
    }

    public String getTIKETQuery() {
        return TIKETQuery;
    }

    public String getTIKETReplay() {
        return TIKETReplay;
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

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPictureAsset(String pictureAsset) {
        this.pictureAsset = pictureAsset;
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

    public void setTICKETPAY(String TICKETPAY) {
        this.TICKETPAY = TICKETPAY;
    }

    public void setTIKETQuery(String TIKETQuery) {
        this.TIKETQuery = TIKETQuery;
    }

    public void setTIKETReplay(String TIKETReplay) {
        this.TIKETReplay = TIKETReplay;
    }

    public void setTopAds(PIC_Top_Ads topAds) {
        this.topAds = topAds;
    }

    public void setUserUToken(String userUToken) {
        UserUToken = userUToken;
    }
}
