/*
 * Plain Gson-mapped holder for one entry of a PIC_OfferWalls_Data_List_Item dataset list: ten
 * string fields with matching accessors and no logic.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;

public class PIC_OfferWalls_Data_Item {
    @Expose
    private String TASKLabel;
    @Expose
    private String homeiddata;
    @Expose
    private String homepointdata;
    @Expose
    private String jsonImage;
    @Expose
    private String pictureAsset;
    /**
     * Numeric-looking values such as screenIndex are kept as strings; Gson reads a JSON number 3
     * into this field as "3", and callers parse it themselves.
     */
    @Expose
    private String screenIndex;
    @Expose
    private String siteUrl;
    @Expose
    private String symbol;
    @Expose
    private String taskId;
    @Expose
    private String titleLabel;

    public String getHomeiddata() {
        return homeiddata;
    }

    public String getHomepointdata() {
        return homepointdata;
    }

    public String getJsonImage() {
        return jsonImage;
    }

    public String getPictureAsset() {
        return pictureAsset;
    }

    public String getScreenIndex() {
        return screenIndex;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTASKLabel() {
        return TASKLabel;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTitleLabel() {
        return titleLabel;
    }

    public void setHomeiddata(String homeiddata) {
        this.homeiddata = homeiddata;
    }

    public void setHomepointdata(String homepointdata) {
        this.homepointdata = homepointdata;
    }

    public void setJsonImage(String jsonImage) {
        this.jsonImage = jsonImage;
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

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTASKLabel(String TASKLabel) {
        this.TASKLabel = TASKLabel;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTitleLabel(String titleLabel) {
        this.titleLabel = titleLabel;
    }
}
