/*
 * Gson model for one grid entry. Every field is read from the JSON key matching its name, since
 * none carries @SerializedName.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;

public class BottomGrid {

    @Expose
    private String pictureAsset;
    @Expose
    private String screenIndex;
    /**
     * Stored as a plain string; nothing here checks that it is a well-formed URL.
     */
    @Expose
    private String siteUrl;
    @Expose
    private String symbol;
    /**
     * titleLabel, homeiddata and taskId have getters but no setters. Gson fills them by
     * reflection, so other code can only read them.
     */
    @Expose
    private String titleLabel;
    @Expose
    private String homeiddata;
    @Expose
    private String taskId;

    public String getPictureAsset() {
        return pictureAsset;
    }

    public void setPictureAsset(String pictureAsset) {
        this.pictureAsset = pictureAsset;
    }

    public String getScreenIndex() {
        return screenIndex;
    }

    public void setScreenIndex(String screenIndex) {
        this.screenIndex = screenIndex;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getTitleLabel() {
        return titleLabel;
    }

    public String getHomeiddata() {
        return homeiddata;
    }

    public String getTaskId() {
        return taskId;
    }
}
