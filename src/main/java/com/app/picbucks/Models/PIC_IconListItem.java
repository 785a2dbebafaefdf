/*
 * Holds one icon entry parsed by Gson. All six fields are Strings with explicit JSON keys. It is
 * Serializable, so a whole instance can pass through Java serialization.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PIC_IconListItem implements Serializable {
    @SerializedName("pictureAsset")
    private String pictureAsset;
    @SerializedName("siteUrl")
    private String siteUrl;
    @SerializedName("symbol")
    private String symbol;
    /**
     * Stored as raw text with no parsing here.
     */
    @SerializedName("TASKBlink")
    private String TASKBlink;
    /**
     * The field is named TASKLabel but is bound to the JSON key "label". Renaming the field keeps
     * that binding, while changing the annotation moves it.
     */
    @SerializedName("label")
    private String TASKLabel;
    @SerializedName("titleLabel")
    private String titleLabel;

    public String getPictureAsset() {
        return this.pictureAsset;
    }

    public String getSiteUrl() {
        return this.siteUrl;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public String getTASKBlink() {
        return this.TASKBlink;
    }

    public String getTASKLabel() {
        return this.TASKLabel;
    }

    public String getTitleLabel() {
        return this.titleLabel;
    }

    public void setPictureAsset(String pictureAsset) {
        this.pictureAsset = pictureAsset;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTASKBlink(String TASKBlink) {
        this.TASKBlink = TASKBlink;
    }

    public void setTASKLabel(String TASKLabel) {
        this.TASKLabel = TASKLabel;
    }

    public void setTitleLabel(String titleLabel) {
        this.titleLabel = titleLabel;
    }
}
