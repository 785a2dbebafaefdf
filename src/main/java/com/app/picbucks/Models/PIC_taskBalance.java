/*
 * Describes one entry as eleven string fields read by Gson from keys with the same names, with
 * plain accessors and no logic. It implements Serializable and holds only strings, so an instance
 * can be written through Java serialization as a whole.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PIC_taskBalance implements Serializable {

    @Expose
    private String dataEndhom;
    /**
     * homeiddata, symbol, titleLabel and typeOf reuse key names also found in PIC_WithdrawList, so
     * the same JSON names map into both classes.
     */
    @Expose
    private String homeiddata;
    @Expose
    private String homepointdata;
    @Expose
    private String pictureAsset;
    @Expose
    private String report;
    /**
     * screenIndex is text, so using it as a number needs a parse; "2" parses to 2, while null or
     * "" throws NumberFormatException in Integer.parseInt.
     */
    @Expose
    private String screenIndex;
    /**
     * showTaskBalancePopup is a string rather than a boolean; Gson stores JSON true as "true", so
     * any check must compare that text.
     */
    @Expose
    private String showTaskBalancePopup;
    /**
     * siteUrl and pictureAsset are kept exactly as received, with no validation of format.
     */
    @Expose
    private String siteUrl;
    @Expose
    private String symbol;
    @Expose
    private String titleLabel;
    @Expose
    private String typeOf;

    public String getDataEndhom() {
        return dataEndhom;
    }

    public String getHomeiddata() {
        return homeiddata;
    }

    public String getHomepointdata() {
        return homepointdata;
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

    public String getShowTaskBalancePopup() {
        return showTaskBalancePopup;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTitleLabel() {
        return titleLabel;
    }

    public String getTypeOf() {
        return typeOf;
    }

    public void setDataEndhom(String dataEndhom) {
        this.dataEndhom = dataEndhom;
    }

    public void setHomeiddata(String homeiddata) {
        this.homeiddata = homeiddata;
    }

    public void setHomepointdata(String homepointdata) {
        this.homepointdata = homepointdata;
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

    public void setShowTaskBalancePopup(String showTaskBalancePopup) {
        this.showTaskBalancePopup = showTaskBalancePopup;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTitleLabel(String titleLabel) {
        this.titleLabel = titleLabel;
    }

    public void setTypeOf(String typeOf) {
        this.typeOf = typeOf;
    }
}
