/*
 * Carries the settings for one dialog as plain String fields that Gson fills by exact field name.
 * Because the class is Serializable, a filled instance can also go through Java object
 * serialization, and its getters and setters only read or overwrite fields.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PIC_Exit_Dialog implements Serializable {

    @Expose
    private String hombtnname;
    @Expose
    private String isShowAds;
    @Expose
    private String pictureAsset;
    @Expose
    private String report;
    /**
     * Kept as a String even though it reads like a number, so callers parse it before any
     * arithmetic or comparison.
     */
    @Expose
    private String screenIndex;
    @Expose
    private String siteUrl;
    @Expose
    private String TASKBTNColor;
    @Expose
    private String titleLabel;

    public String getHombtnname() {
        return hombtnname;
    }

    public String getIsShowAds() {
        return isShowAds;
    }

    public String getPictureAsset() {
        return pictureAsset;
    }

    public String getReport() {
        return report;
    }

    public String getScreenIndex() {
        return screenIndex;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public String getTASKBTNColor() {
        return TASKBTNColor;
    }

    public String getTitleLabel() {
        return titleLabel;
    }

    public void setHombtnname(String hombtnname) {
        this.hombtnname = hombtnname;
    }

    public void setIsShowAds(String isShowAds) {
        this.isShowAds = isShowAds;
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

    public void setTASKBTNColor(String TASKBTNColor) {
        this.TASKBTNColor = TASKBTNColor;
    }

    public void setTitleLabel(String titleLabel) {
        this.titleLabel = titleLabel;
    }
}
