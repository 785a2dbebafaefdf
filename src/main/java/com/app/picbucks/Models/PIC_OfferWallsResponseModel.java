/*
 * Maps one JSON object onto plain fields through Gson, with each key pinned by @SerializedName.
 * The object holds status, message and user strings, a list of PIC_OfferWalls_Data_List_Item
 * sections and two PIC_taskBalance objects. Each section can hold PIC_OfferWalls_Data_Item entries
 * and further nested sections, so one parse fills the whole tree at once. The class only stores
 * what Gson parses and has no logic.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PIC_OfferWallsResponseModel {

    /**
     * The annotation fixes the JSON key, so renaming the Java field leaves the format unchanged;
     * any key missing from the JSON leaves its field null.
     */
    @SerializedName("AdvertiseFailLink")
    private String AdvertiseFailLink;

    @SerializedName("TASKTigerINAPP")
    private String TASKTigerINAPP;

    @SerializedName("UserEarn")
    private String UserEarn;

    @SerializedName("UserUToken")
    private String UserUToken;

    @SerializedName("message")
    private String message;

    /**
     * Filled in JSON array order; an absent or null key leaves it null, so callers must check
     * before iterating.
     */
    @SerializedName("offerWallsDataList")
    private List<PIC_OfferWalls_Data_List_Item> offerWallsDataList;

    /**
     * Same type as taskBalanceAmount, but each key is parsed into its own separate object.
     */
    @SerializedName("showTaskBalancePopup")
    private PIC_taskBalance showTaskBalancePopup;

    @SerializedName("status")
    private String status;

    @SerializedName("taskBalanceAmount")
    private PIC_taskBalance taskBalanceAmount;

    public String getAdvertiseFailLink() {
        return AdvertiseFailLink;
    }

    public String getMessage() {
        return message;
    }

    public List<PIC_OfferWalls_Data_List_Item> getOfferWallsDataList() {
        return offerWallsDataList;
    }

    public PIC_taskBalance getShowTaskBalancePopup() {
        return showTaskBalancePopup;
    }

    public String getStatus() {
        return status;
    }

    public String getTASKTigerINAPP() {
        return TASKTigerINAPP;
    }

    public PIC_taskBalance getTaskBalanceAmount() {
        return taskBalanceAmount;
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

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOfferWallsDataList(List<PIC_OfferWalls_Data_List_Item> offerWallsDataList) {
        this.offerWallsDataList = offerWallsDataList;
    }

    public void setShowTaskBalancePopup(PIC_taskBalance showTaskBalancePopup) {
        this.showTaskBalancePopup = showTaskBalancePopup;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTASKTigerINAPP(String TASKTigerINAPP) {
        this.TASKTigerINAPP = TASKTigerINAPP;
    }

    public void setTaskBalanceAmount(PIC_taskBalance taskBalanceAmount) {
        this.taskBalanceAmount = taskBalanceAmount;
    }

    public void setUserEarn(String userEarn) {
        UserEarn = userEarn;
    }

    public void setUserUToken(String userUToken) {
        UserUToken = userUToken;
    }
}
