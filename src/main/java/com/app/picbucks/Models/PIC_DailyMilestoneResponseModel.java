/*
 * Holds one parsed reply for a daily milestone screen. Gson fills the private fields from a JSON
 * object, and the getters hand the values to the code that reads them. Every scalar is kept as a
 * String, including counts and flags such as totalPoints, currentDay and isClaimedDailyReward, so
 * readers parse or compare the text themselves. The per-day entries arrive as a list of
 * PIC_DailyMilestoneDataItem and the ad settings as a nested PIC_Top_Ads. The setters only
 * overwrite fields and make no checks, so an instance is plain mutable state that needs no call
 * order.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PIC_DailyMilestoneResponseModel {

    @Expose
    private String UserEarn;
    @Expose
    private String AdvertiseFailLink;
    @Expose
    private String message;
    @Expose
    private String noteMessage;
    @Expose
    private String TASKShowIntersTitial;
    @Expose
    private String TASKHOMENote;
    @Expose
    private String TASKBTNColor;
    @Expose
    private String isClaimedDailyReward;
    @Expose
    private String dataEndhom;
    @Expose
    private String hombtnname;
    /**
     * Gson writes a JSON number or boolean into a String field as its text, so a totalPoints of
     * 150 in the JSON reads back here as "150".
     */
    @Expose
    private String totalPoints;
    @Expose
    private String UserUToken;
    @SerializedName("TASKTigerINAPP")
    private String TASKTigerINAPP;
    @Expose
    private String currentDay;
    @Expose
    private String status;
    @Expose
    private PIC_Top_Ads topAds;
    /**
     * This list is null, not empty, when the key is absent, so callers check it before iterating.
     */
    @SerializedName("dataset")
    private List<PIC_DailyMilestoneDataItem> dataset;

    public String getAdvertiseFailLink() {
        return AdvertiseFailLink;
    }

    public String getCurrentDay() {
        return currentDay;
    }

    public String getDataEndhom() {
        return dataEndhom;
    }

    public List<PIC_DailyMilestoneDataItem> getDataset() {
        return dataset;
    }

    public String getHombtnname() {
        return hombtnname;
    }

    public String getIsClaimedDailyReward() {
        return isClaimedDailyReward;
    }

    public String getMessage() {
        return message;
    }

    public String getNoteMessage() {
        return noteMessage;
    }

    public String getStatus() {
        return status;
    }

    public String getTASKBTNColor() {
        return TASKBTNColor;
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

    public String getTotalPoints() {
        return totalPoints;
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

    public void setCurrentDay(String currentDay) {
        this.currentDay = currentDay;
    }

    public void setDataEndhom(String dataEndhom) {
        this.dataEndhom = dataEndhom;
    }

    public void setDataset(List<PIC_DailyMilestoneDataItem> dataset) {
        this.dataset = dataset;
    }

    public void setHombtnname(String hombtnname) {
        this.hombtnname = hombtnname;
    }

    public void setIsClaimedDailyReward(String isClaimedDailyReward) {
        this.isClaimedDailyReward = isClaimedDailyReward;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNoteMessage(String noteMessage) {
        this.noteMessage = noteMessage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTASKBTNColor(String TASKBTNColor) {
        this.TASKBTNColor = TASKBTNColor;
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

    public void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }

    public void setUserEarn(String userEarn) {
        UserEarn = userEarn;
    }

    public void setUserUToken(String userUToken) {
        UserUToken = userUToken;
    }
}
