/*
 * Describes a home-screen dialog as Gson reads it. Every field carries an explicit @SerializedName
 * equal to its own name, so a field can be renamed in Java without changing the JSON key it binds
 * to. All values are Strings, including dates and flags such as isShowEverytime, and none are
 * parsed or checked here. Because it is Serializable and holds only String fields, a whole
 * instance can go through Java serialization.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM computes one from the class shape. Adding or removing a
 * field then makes instances serialized earlier fail to load.
 */
public class PIC_Home_Dialog implements Serializable {


    /**
     * dataEndhom and dataStarthom are kept as raw text. No ordering or date format between them is
     * checked here.
     */
    @SerializedName("dataEndhom")
    private String dataEndhom;

    @SerializedName("dataStarthom")
    private String dataStarthom;
    @SerializedName("entryDate")
    private String entryDate;

    @SerializedName("hombtnname")
    private String hombtnname;
    @SerializedName("homeiddata")
    private String homeiddata;

    @SerializedName("homeisForch")
    private String homeisForch;
    @SerializedName("homeofferiddialog")
    private String homeofferiddialog;

    @SerializedName("hompackagename")
    private String hompackagename;
    @SerializedName("isActiveFlag")
    private String isActiveFlag;

    /**
     * Kept as text. How its values are read as true or false is left to the code that reads it.
     */
    @SerializedName("isShowEverytime")
    private String isShowEverytime;
    @SerializedName("matchId")
    private String matchId;

    @SerializedName("pictureAsset")
    private String pictureAsset;
    /**
     * Stored verbatim with no length or content check.
     */
    @SerializedName("report")
    private String report;

    @SerializedName("screenIndex")
    private String screenIndex;
    @SerializedName("siteUrl")
    private String siteUrl;

    @SerializedName("titleLabel")
    private String titleLabel;

    public String getDataEndhom() {
        return dataEndhom;
    }

    public String getDataStarthom() {
        return dataStarthom;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getHombtnname() {
        return hombtnname;
    }

    public String getHomeiddata() {
        return homeiddata;
    }

    public String getHomeisForch() {
        return homeisForch;
    }

    public String getHomeofferiddialog() {
        return homeofferiddialog;
    }

    public String getHompackagename() {
        return hompackagename;
    }

    public String getIsActiveFlag() {
        return isActiveFlag;
    }

    public String getIsShowEverytime() {
        return isShowEverytime;
    }

    public String getMatchId() {
        return matchId;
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

    public String getTitleLabel() {
        return titleLabel;
    }

    /**
     * Setters assign without validation, so a null passed in is stored and later read back as
     * null.
     */
    public void setDataEndhom(String dataEndhom) {
        this.dataEndhom = dataEndhom;
    }

    public void setDataStarthom(String dataStarthom) {
        this.dataStarthom = dataStarthom;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setHombtnname(String hombtnname) {
        this.hombtnname = hombtnname;
    }

    public void setHomeiddata(String homeiddata) {
        this.homeiddata = homeiddata;
    }

    public void setHomeisForch(String homeisForch) {
        this.homeisForch = homeisForch;
    }

    public void setHomeofferiddialog(String homeofferiddialog) {
        this.homeofferiddialog = homeofferiddialog;
    }

    public void setHompackagename(String hompackagename) {
        this.hompackagename = hompackagename;
    }

    public void setIsActiveFlag(String isActiveFlag) {
        this.isActiveFlag = isActiveFlag;
    }

    public void setIsShowEverytime(String isShowEverytime) {
        this.isShowEverytime = isShowEverytime;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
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

    public void setTitleLabel(String titleLabel) {
        this.titleLabel = titleLabel;
    }
}
