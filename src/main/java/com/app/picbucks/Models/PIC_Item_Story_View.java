/*
 * Holds one story entry parsed by Gson from nine String fields, each bound by @SerializedName to a
 * key of the same name. Unlike the dialog, slider and icon models, it does not implement
 * Serializable. Passing it to ObjectOutputStream therefore fails with NotSerializableException.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.SerializedName;

public class PIC_Item_Story_View {
    /**
     * clickUrl and siteUrl are bound to separate keys. Both are stored verbatim, and neither is
     * checked as a URL here.
     */
    @SerializedName("clickUrl")
    private String clickUrl;
    /**
     * Raw text with no date parsing or format check.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("homeiddata")
    private String homeiddata;
    @SerializedName("pictureAsset")
    private String pictureAsset;
    @SerializedName("report")
    private String report;
    @SerializedName("screenIndex")
    private String screenIndex;
    @SerializedName("siteUrl")
    private String siteUrl;
    @SerializedName("taskId")
    private String taskId;
    @SerializedName("titleLabel")
    private String titleLabel;

    public String getClickUrl() {
        return this.clickUrl;
    }

    public String getDate() {
        return this.date;
    }

    public String getHomeiddata() {
        return this.homeiddata;
    }

    public String getPictureAsset() {
        return this.pictureAsset;
    }

    public String getReport() {
        return this.report;
    }

    public String getScreenIndex() {
        return this.screenIndex;
    }

    public String getSiteUrl() {
        return this.siteUrl;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public String getTitleLabel() {
        return this.titleLabel;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHomeiddata(String homeiddata) {
        this.homeiddata = homeiddata;
    }

    public void setPictureAsset(String pictureAsset) {
        this.pictureAsset = pictureAsset;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public void setScreenIndex(String screenIndex) {
        this.screenIndex = screenIndex;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTitleLabel(String titleLabel) {
        this.titleLabel = titleLabel;
    }
}
