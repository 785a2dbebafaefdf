/*
 * Holds one parsed reply that Gson builds from a JSON object, mapping each field to the key of the
 * same name. Besides scalar settings kept as Strings, it carries two lists: GIVECodeList of
 * PIC_Home_Data_Item entries and GIVESocialMedia of PIC_IconListItem entries, plus the nested
 * PIC_Top_Ads. Getters return the stored references as they are, so a caller that changes a
 * returned list changes this model's state as well.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PIC_GiveAwayModel {

    @Expose
    private String AdvertiseFailLink;
    /**
     * Amounts such as MINPayAmount, MINPayAmountsForCharge and ValidPaymentAmount stay Strings, so
     * any comparison needs parsing first; Gson turns a JSON number like 50 into "50" here.
     */
    @Expose
    private String MINPayAmount;
    /**
     * Key matching is case-sensitive, so this field reads only the key GIVEHelpVideoURl, with its
     * lower-case l.
     */
    @Expose
    private String GIVEHelpVideoURl;
    @Expose
    private String ValidUPIID;
    @Expose
    private String hombtnname;
    @Expose
    private String ValidExtracharge;
    @Expose
    private String homepointdata;
    @Expose
    private String homeNote;
    @Expose
    private String MINPayAmountsForCharge;
    @Expose
    private String message;
    @Expose
    private String ValidUPIImage;
    @Expose
    private String UserUToken;
    @Expose
    private String ValidPaymentAmount;
    @Expose
    private String screenIndex;
    @Expose
    private String UserEarn;
    private List<PIC_Home_Data_Item> GIVECodeList;
    @Expose
    private String ValidRecipientName;
    @Expose
    private String status;
    @Expose
    private String note;
    @Expose
    private String btn_name;
    @Expose
    private PIC_Top_Ads topAds;
    /**
     * The list is null rather than empty when the key is missing, because Gson only creates it
     * when the JSON holds an array, so callers check before iterating.
     */
    @Expose
    private List<PIC_IconListItem> GIVESocialMedia;
    @SerializedName("TASKTigerINAPP")
    private String TASKTigerINAPP;

    public String getAdvertiseFailLink() {
        return AdvertiseFailLink;
    }

    public String getBtn_name() {
        return btn_name;
    }

    /**
     * Returns the live list, not a copy, or null when the reply held no GIVECodeList array.
     */
    public List<PIC_Home_Data_Item> getGIVECodeList() {
        return GIVECodeList;
    }

    public String getGIVEHelpVideoURl() {
        return GIVEHelpVideoURl;
    }

    public List<PIC_IconListItem> getGIVESocialMedia() {
        return GIVESocialMedia;
    }

    public String getHombtnname() {
        return hombtnname;
    }

    public String getHomeNote() {
        return homeNote;
    }

    public String getHomepointdata() {
        return homepointdata;
    }

    public String getMINPayAmount() {
        return MINPayAmount;
    }

    public String getMINPayAmountsForCharge() {
        return MINPayAmountsForCharge;
    }

    public String getMessage() {
        return message;
    }

    public String getNote() {
        return note;
    }

    public String getScreenIndex() {
        return screenIndex;
    }

    public String getStatus() {
        return status;
    }

    public String getTASKTigerINAPP() {
        return TASKTigerINAPP;
    }

    public PIC_Top_Ads getTopAds() {
        return topAds;
    }

    public String getUserEarn() {
        return UserEarn;
    }

    public String getUserUToken() {
        return UserUToken;
    }

    public String getValidExtracharge() {
        return ValidExtracharge;
    }

    public String getValidPaymentAmount() {
        return ValidPaymentAmount;
    }

    public String getValidRecipientName() {
        return ValidRecipientName;
    }

    public String getValidUPIID() {
        return ValidUPIID;
    }

    public String getValidUPIImage() {
        return ValidUPIImage;
    }

    public void setAdvertiseFailLink(String advertiseFailLink) {
        AdvertiseFailLink = advertiseFailLink;
    }

    public void setBtn_name(String btn_name) {
        this.btn_name = btn_name;
    }

    public void setGIVECodeList(List<PIC_Home_Data_Item> GIVECodeList) {
        this.GIVECodeList = GIVECodeList;
    }

    public void setGIVEHelpVideoURl(String GIVEHelpVideoURl) {
        this.GIVEHelpVideoURl = GIVEHelpVideoURl;
    }

    public void setGIVESocialMedia(List<PIC_IconListItem> GIVESocialMedia) {
        this.GIVESocialMedia = GIVESocialMedia;
    }

    public void setHombtnname(String hombtnname) {
        this.hombtnname = hombtnname;
    }

    public void setHomeNote(String homeNote) {
        this.homeNote = homeNote;
    }

    public void setHomepointdata(String homepointdata) {
        this.homepointdata = homepointdata;
    }

    public void setMINPayAmount(String MINPayAmount) {
        this.MINPayAmount = MINPayAmount;
    }

    public void setMINPayAmountsForCharge(String MINPayAmountsForCharge) {
        this.MINPayAmountsForCharge = MINPayAmountsForCharge;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setScreenIndex(String screenIndex) {
        this.screenIndex = screenIndex;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTASKTigerINAPP(String TASKTigerINAPP) {
        this.TASKTigerINAPP = TASKTigerINAPP;
    }

    public void setTopAds(PIC_Top_Ads topAds) {
        this.topAds = topAds;
    }

    public void setUserEarn(String userEarn) {
        UserEarn = userEarn;
    }

    public void setUserUToken(String userUToken) {
        UserUToken = userUToken;
    }

    public void setValidExtracharge(String validExtracharge) {
        ValidExtracharge = validExtracharge;
    }

    public void setValidPaymentAmount(String validPaymentAmount) {
        ValidPaymentAmount = validPaymentAmount;
    }

    public void setValidRecipientName(String validRecipientName) {
        ValidRecipientName = validRecipientName;
    }

    public void setValidUPIID(String validUPIID) {
        ValidUPIID = validUPIID;
    }

    public void setValidUPIImage(String validUPIImage) {
        ValidUPIImage = validUPIImage;
    }
}
