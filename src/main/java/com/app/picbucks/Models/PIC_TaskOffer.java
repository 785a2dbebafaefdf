/*
 * Carries one offer entry as plain strings that Gson reads from JSON, with no parsing, defaults or
 * checks of its own. Each getter returns the stored field and each setter overwrites it, so a key
 * absent from the JSON leaves its field null and every reader must allow for that. Values such as
 * isScratchCard, the color fields and homepointdata stay text here, and any conversion to a flag,
 * a color or a number happens wherever they are read.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;

public class PIC_TaskOffer {
    /**
     * With Gson's default field naming each field name is also its JSON key, matched case for
     * case, so TSKSharePoint, WithHINT and TASKTxtButtone must keep their exact spelling and
     * capitals; renaming a field silently stops it from being filled.
     */
    @Expose
    private String TSKSharePoint;
    @Expose
    private String homeiddata;
    @Expose
    private String tagList;
    @Expose
    private String report;
    @Expose
    private String WithHINT;
    /**
     * A String, not a boolean, so a check on this flag compares text, and a null from a missing
     * key is neither a true nor a false value.
     */
    @Expose
    private String isScratchCard;
    /**
     * Kept exactly as received; no format check happens here before the value is used as a color.
     */
    @Expose
    private String bgColorHex;
    @Expose
    private String siteUrl;
    @Expose
    private String titleTextColor;
    @Expose
    private String labelBgColor;
    @Expose
    private String labelTextColor;
    @Expose
    private String TASKBlink;
    @Expose
    private String TASKBTNColor;
    @Expose
    private String TASKShowDetails;
    @Expose
    private String TASKTxtButtone;
    @Expose
    private String ReferralBTNColor;
    @Expose
    private String TASKShareTask;
    @Expose
    private String TASKLabel;
    @Expose
    private String descriptionTextColor;
    @Expose
    private String TASKNewLable;
    @Expose
    private String screenIndex;
    @Expose
    private String homepointdata;
    @Expose
    private String titleLabel;
    @Expose
    private String symbol;

    public String getBgColorHex() {
        return bgColorHex;
    }

    public String getDescriptionTextColor() {
        return descriptionTextColor;
    }

    public String getHomeiddata() {
        return homeiddata;
    }

    public String getHomepointdata() {
        return homepointdata;
    }

    public String getIsScratchCard() {
        return isScratchCard;
    }

    public String getLabelBgColor() {
        return labelBgColor;
    }

    public String getLabelTextColor() {
        return labelTextColor;
    }

    public String getReferralBTNColor() {
        return ReferralBTNColor;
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

    public String getSymbol() {
        return symbol;
    }

    public String getTASKBTNColor() {
        return TASKBTNColor;
    }

    public String getTASKBlink() {
        return TASKBlink;
    }

    public String getTASKLabel() {
        return TASKLabel;
    }

    public String getTASKNewLable() {
        return TASKNewLable;
    }

    public String getTASKShareTask() {
        return TASKShareTask;
    }

    public String getTASKShowBanner() {
        return TASKShowBanner;
    }

    public String getTASKShowDetails() {
        return TASKShowDetails;
    }

    public String getTASKTxtButtone() {
        return TASKTxtButtone;
    }

    public String getTSKSharePoint() {
        return TSKSharePoint;
    }

    public String getTagList() {
        return tagList;
    }

    public String getTitleLabel() {
        return titleLabel;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public String getViewImage() {
        return viewImage;
    }

    public String getWithHINT() {
        return WithHINT;
    }

    public void setBgColorHex(String bgColorHex) {
        this.bgColorHex = bgColorHex;
    }

    public void setDescriptionTextColor(String descriptionTextColor) {
        this.descriptionTextColor = descriptionTextColor;
    }

    public void setHomeiddata(String homeiddata) {
        this.homeiddata = homeiddata;
    }

    public void setHomepointdata(String homepointdata) {
        this.homepointdata = homepointdata;
    }

    public void setIsScratchCard(String isScratchCard) {
        this.isScratchCard = isScratchCard;
    }

    public void setLabelBgColor(String labelBgColor) {
        this.labelBgColor = labelBgColor;
    }

    public void setLabelTextColor(String labelTextColor) {
        this.labelTextColor = labelTextColor;
    }

    /**
     * The parameter starts with a lower-case letter, so the bare name on the left is the field
     * ReferralBTNColor and the assignment needs no this.
     */
    public void setReferralBTNColor(String referralBTNColor) {
        ReferralBTNColor = referralBTNColor;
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

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTASKBTNColor(String TASKBTNColor) {
        this.TASKBTNColor = TASKBTNColor;
    }

    public void setTASKBlink(String TASKBlink) {
        this.TASKBlink = TASKBlink;
    }

    public void setTASKLabel(String TASKLabel) {
        this.TASKLabel = TASKLabel;
    }

    public void setTASKNewLable(String TASKNewLable) {
        this.TASKNewLable = TASKNewLable;
    }

    public void setTASKShareTask(String TASKShareTask) {
        this.TASKShareTask = TASKShareTask;
    }

    public void setTASKShowBanner(String TASKShowBanner) {
        this.TASKShowBanner = TASKShowBanner;
    }

    public void setTASKShowDetails(String TASKShowDetails) {
        this.TASKShowDetails = TASKShowDetails;
    }

    public void setTASKTxtButtone(String TASKTxtButtone) {
        this.TASKTxtButtone = TASKTxtButtone;
    }

    public void setTSKSharePoint(String TSKSharePoint) {
        this.TSKSharePoint = TSKSharePoint;
    }

    public void setTagList(String tagList) {
        this.tagList = tagList;
    }

    public void setTitleLabel(String titleLabel) {
        this.titleLabel = titleLabel;
    }

    public void setTitleTextColor(String titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public void setViewImage(String viewImage) {
        this.viewImage = viewImage;
    }

    public void setWithHINT(String WithHINT) {
        this.WithHINT = WithHINT;
    }

    private String TASKShowBanner;

    private String viewImage;

}
