/*
 * Holds one home slider entry as Gson reads it. It has seven String fields, each bound through
 * @SerializedName to a JSON key equal to its own name, so renaming a field in Java leaves the JSON
 * mapping intact. It is Serializable and has no logic. A missing key leaves its field null, and
 * the setters store whatever they are given.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PIC_Item_Home_Slider implements Serializable {
    @SerializedName("homeiddata")
    private String homeiddata;
    @SerializedName("homeofferiddialog")
    private String homeofferiddialog;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("pictureAsset")
    private String pictureAsset;
    /**
     * Index kept as a String. A caller that needs a number must parse it and handle null or
     * malformed text.
     */
    @SerializedName("screenIndex")
    private String screenIndex;
    @SerializedName("siteUrl")
    private String siteUrl;
    @SerializedName("titleLabel")
    private String titleLabel;

    public String getHomeiddata() {
        return this.homeiddata;
    }

    public String getHomeofferiddialog() {
        return this.homeofferiddialog;
    }

    public String getMatchId() {
        return this.matchId;
    }

    public String getPictureAsset() {
        return this.pictureAsset;
    }

    public String getScreenIndex() {
        return this.screenIndex;
    }

    public String getSiteUrl() {
        return this.siteUrl;
    }

    public String getTitleLabel() {
        return this.titleLabel;
    }

    public void setHomeiddata(String homeiddata) {
        this.homeiddata = homeiddata;
    }

    public void setHomeofferiddialog(String homeofferiddialog) {
        this.homeofferiddialog = homeofferiddialog;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setPictureAsset(String pictureAsset) {
        this.pictureAsset = pictureAsset;
    }

    public void setScreenIndex(String screenIndex) {
        this.screenIndex = screenIndex;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setTitleLabel(String titleLabel) {
        this.titleLabel = titleLabel;
    }
}
