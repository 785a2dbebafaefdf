/*
 * Carries one offer or task record as a Gson-mapped bean: fifty-five string fields plus two lists
 * of PIC_TaskOfferFootSteps, each paired with a getter and setter that only read or write the
 * field. Gson reads and writes the fields themselves through reflection, not through the
 * accessors, so each value's JSON key is its field name exactly as written. Values named as flags,
 * points and dates all arrive as raw strings, and no method here parses, checks or defaults them.
 * Any key missing from the JSON leaves its field null. Two share fields lack @Expose, which
 * matters only when Gson is built to require it.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Has no declared constructor, so Java supplies a public no-argument one, which Gson can use to
 * create the instance before setting its fields one by one.
 */
public class PIC_OfferDetailsSub_Mod {


    @Expose
    private String tagList;
    @Expose
    private String groupNo;
    @Expose
    private String companyName;
    @Expose
    private String noteMessage;
    @Expose
    private String scratchCardPoints;
    @Expose
    private String TASKTxtButtone;
    @Expose
    private String TASKBTNColor;
    @Expose
    private String shareableText;
    @Expose
    private String entryDate;
    /**
     * Named as a flag but typed String, so whatever text the server sends is kept as is; a caller
     * testing it has to compare text and handle null when the key is absent.
     */
    @Expose
    private String isActiveFlag;
    @Expose
    private String sitetnc;
    @Expose
    private String taskType;
    @Expose
    private String bgColorHex;
    @Expose
    private String GAMEStapes;
    @Expose
    private String TSKSharePoint;
    @Expose
    private String titleLabel;
    @Expose
    private String WithHINT;
    /**
     * The field name tIndex is the JSON key; its accessors are gettIndex and settIndex, built by
     * putting get and set in front of the name unchanged.
     */
    @Expose
    private String tIndex;
    @Expose
    private String symbol;
    @Expose
    private String siteUrl;
    @Expose
    private String isProTask;
    @Expose
    private String TASKShowDetails;
    @Expose
    private String pictureAsset;
    @Expose
    private String isShowNativeAd;
    @Expose
    private String isHighPoint;
    @Expose
    private String updateDate;
    /**
     * Point and payout values such as this one, payout and scratchCardPoints are strings, so
     * turning one into a number, for example with Integer.parseInt, throws NumberFormatException
     * on non-numeric text or on null.
     */
    @Expose
    private String GAMEPayoutPoint;
    @Expose
    private String isDepositTask;
    @Expose
    private String screenIndex;
    @Expose
    private String dataEndhom;
    @Expose
    private String isTrending;
    /**
     * Gson fills this from a JSON array, creating a list with one PIC_TaskOfferFootSteps per
     * element; when the key is missing the field stays null rather than empty.
     */
    @Expose
    private List<PIC_TaskOfferFootSteps> FOOTSTEPone;
    @Expose
    private String isScratchCard;
    @Expose
    private String isPayoutOffer;
    /**
     * Same element type as FOOTSTEPone; the two lists are filled independently, and either may be
     * null while the other holds elements.
     */
    @Expose
    private List<PIC_TaskOfferFootSteps> GAMETNClist;
    @Expose
    private String payout;
    @Expose
    private String isReferPointEnable;
    @Expose
    private String refrealCode;
    @Expose
    private String dataStarthom;
    @Expose
    private String GAMEYOUTUBEImage;
    @Expose
    private String viewImage;
    @Expose
    private String isDoubolePoint;
    @Expose
    private String TASKBlink;
    @Expose
    private String TASKCampaignID;
    @Expose
    private String homepointdata;
    @Expose
    private String Uplodeimagetitle;
    @Expose
    private String TASKShareTask;
    @Expose
    private String GAMEYOUTUBELink;
    @Expose
    private String homeiddata;
    @Expose
    private String TASKNewLable;
    @Expose
    private String hombtnname;
    @Expose
    private String hompackagename;
    @Expose
    private String report;
    @Expose
    private String UplodeImagetwo;
    @Expose
    private String ShareTITLE;
    private String ShareBTNNote;
    private String ShareNOTE;


    public String getBgColorHex() {
        return bgColorHex;
    }


    public String getCompanyName() {
        return companyName;
    }


    public String getDataEndhom() {
        return dataEndhom;
    }


    public String getDataStarthom() {
        return dataStarthom;
    }


    public String getEntryDate() {
        return entryDate;
    }


    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object; returns null if the JSON had no FOOTSTEPone.
     */
    public List<PIC_TaskOfferFootSteps> getFOOTSTEPone() {
        return FOOTSTEPone;
    }


    public String getGAMEPayoutPoint() {
        return GAMEPayoutPoint;
    }


    public String getGAMEStapes() {
        return GAMEStapes;
    }


    /**
     * Works like getFOOTSTEPone: returns the live list for GAMETNClist, or null.
     */
    public List<PIC_TaskOfferFootSteps> getGAMETNClist() {
        return GAMETNClist;
    }


    public String getGAMEYOUTUBEImage() {
        return GAMEYOUTUBEImage;
    }


    public String getGAMEYOUTUBELink() {
        return GAMEYOUTUBELink;
    }


    public String getGroupNo() {
        return groupNo;
    }


    public String getHombtnname() {
        return hombtnname;
    }


    public String getHomeiddata() {
        return homeiddata;
    }


    public String getHomepointdata() {
        return homepointdata;
    }


    public String getHompackagename() {
        return hompackagename;
    }


    public String getIsActiveFlag() {
        return isActiveFlag;
    }


    public String getIsDepositTask() {
        return isDepositTask;
    }


    public String getIsDoubolePoint() {
        return isDoubolePoint;
    }


    public String getIsHighPoint() {
        return isHighPoint;
    }


    public String getIsPayoutOffer() {
        return isPayoutOffer;
    }


    public String getIsProTask() {
        return isProTask;
    }


    public String getIsReferPointEnable() {
        return isReferPointEnable;
    }


    public String getIsScratchCard() {
        return isScratchCard;
    }


    public String getIsShowNativeAd() {
        return isShowNativeAd;
    }


    public String getIsTrending() {
        return isTrending;
    }


    public String getNoteMessage() {
        return noteMessage;
    }


    public String getPayout() {
        return payout;
    }


    public String getPictureAsset() {
        return pictureAsset;
    }


    public String getRefrealCode() {
        return refrealCode;
    }


    public String getReport() {
        return report;
    }


    public String getScratchCardPoints() {
        return scratchCardPoints;
    }


    public String getScreenIndex() {
        return screenIndex;
    }


    public String getShareBTNNote() {
        return ShareBTNNote;
    }


    public String getShareNOTE() {
        return ShareNOTE;
    }


    public String getShareTITLE() {
        return ShareTITLE;
    }


    public String getShareableText() {
        return shareableText;
    }


    public String getSiteUrl() {
        return siteUrl;
    }


    public String getSitetnc() {
        return sitetnc;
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


    public String getTASKCampaignID() {
        return TASKCampaignID;
    }


    public String getTASKNewLable() {
        return TASKNewLable;
    }


    public String getTASKShareTask() {
        return TASKShareTask;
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


    public String getTaskType() {
        return taskType;
    }


    public String getTitleLabel() {
        return titleLabel;
    }


    public String getUpdateDate() {
        return updateDate;
    }


    public String getUplodeImagetwo() {
        return UplodeImagetwo;
    }


    public String getUplodeimagetitle() {
        return Uplodeimagetitle;
    }


    public String getViewImage() {
        return viewImage;
    }


    public String getWithHINT() {
        return WithHINT;
    }


    /**
     * Gson does not call this method; renaming it leaves the JSON mapping alone, while renaming
     * the tIndex field changes the key Gson expects.
     */
    public String gettIndex() {
        return tIndex;
    }


    public void setBgColorHex(String bgColorHex) {
        this.bgColorHex = bgColorHex;
    }


    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }


    public void setDataEndhom(String dataEndhom) {
        this.dataEndhom = dataEndhom;
    }


    public void setDataStarthom(String dataStarthom) {
        this.dataStarthom = dataStarthom;
    }


    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }


    /**
     * Stores the given list reference as is, so later changes to the caller's list are visible
     * here; passing null clears the steps.
     */
    public void setFOOTSTEPone(List<PIC_TaskOfferFootSteps> FOOTSTEPone) {
        this.FOOTSTEPone = FOOTSTEPone;
    }


    public void setGAMEPayoutPoint(String GAMEPayoutPoint) {
        this.GAMEPayoutPoint = GAMEPayoutPoint;
    }


    public void setGAMEStapes(String GAMEStapes) {
        this.GAMEStapes = GAMEStapes;
    }


    /**
     * Like setFOOTSTEPone, keeps the caller's list reference for GAMETNClist without copying it.
     */
    public void setGAMETNClist(List<PIC_TaskOfferFootSteps> GAMETNClist) {
        this.GAMETNClist = GAMETNClist;
    }


    public void setGAMEYOUTUBEImage(String GAMEYOUTUBEImage) {
        this.GAMEYOUTUBEImage = GAMEYOUTUBEImage;
    }


    public void setGAMEYOUTUBELink(String GAMEYOUTUBELink) {
        this.GAMEYOUTUBELink = GAMEYOUTUBELink;
    }


    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }


    public void setHombtnname(String hombtnname) {
        this.hombtnname = hombtnname;
    }


    public void setHomeiddata(String homeiddata) {
        this.homeiddata = homeiddata;
    }


    public void setHomepointdata(String homepointdata) {
        this.homepointdata = homepointdata;
    }


    public void setHompackagename(String hompackagename) {
        this.hompackagename = hompackagename;
    }


    public void setIsActiveFlag(String isActiveFlag) {
        this.isActiveFlag = isActiveFlag;
    }


    public void setIsDepositTask(String isDepositTask) {
        this.isDepositTask = isDepositTask;
    }


    public void setIsDoubolePoint(String isDoubolePoint) {
        this.isDoubolePoint = isDoubolePoint;
    }


    public void setIsHighPoint(String isHighPoint) {
        this.isHighPoint = isHighPoint;
    }


    public void setIsPayoutOffer(String isPayoutOffer) {
        this.isPayoutOffer = isPayoutOffer;
    }


    public void setIsProTask(String isProTask) {
        this.isProTask = isProTask;
    }


    public void setIsReferPointEnable(String isReferPointEnable) {
        this.isReferPointEnable = isReferPointEnable;
    }


    public void setIsScratchCard(String isScratchCard) {
        this.isScratchCard = isScratchCard;
    }


    public void setIsShowNativeAd(String isShowNativeAd) {
        this.isShowNativeAd = isShowNativeAd;
    }


    public void setIsTrending(String isTrending) {
        this.isTrending = isTrending;
    }


    public void setNoteMessage(String noteMessage) {
        this.noteMessage = noteMessage;
    }


    public void setPayout(String payout) {
        this.payout = payout;
    }


    public void setPictureAsset(String pictureAsset) {
        this.pictureAsset = pictureAsset;
    }


    public void setRefrealCode(String refrealCode) {
        this.refrealCode = refrealCode;
    }


    public void setReport(String report) {
        this.report = report;
    }


    public void setScratchCardPoints(String scratchCardPoints) {
        this.scratchCardPoints = scratchCardPoints;
    }


    public void setScreenIndex(String screenIndex) {
        this.screenIndex = screenIndex;
    }


    /**
     * The parameter differs from the field only in the case of its first letter, so the bare name
     * ShareBTNNote on the left resolves to the field and no this qualifier is needed.
     */
    public void setShareBTNNote(String shareBTNNote) {
        ShareBTNNote = shareBTNNote;
    }


    public void setShareNOTE(String shareNOTE) {
        ShareNOTE = shareNOTE;
    }


    public void setShareTITLE(String shareTITLE) {
        ShareTITLE = shareTITLE;
    }


    public void setShareableText(String shareableText) {
        this.shareableText = shareableText;
    }


    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }


    public void setSitetnc(String sitetnc) {
        this.sitetnc = sitetnc;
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


    public void setTASKCampaignID(String TASKCampaignID) {
        this.TASKCampaignID = TASKCampaignID;
    }


    public void setTASKNewLable(String TASKNewLable) {
        this.TASKNewLable = TASKNewLable;
    }


    public void setTASKShareTask(String TASKShareTask) {
        this.TASKShareTask = TASKShareTask;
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


    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }


    public void setTitleLabel(String titleLabel) {
        this.titleLabel = titleLabel;
    }


    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }


    /**
     * Same case-only difference as in the share setters: UplodeImagetwo on the left is the field
     * and uplodeImagetwo is the parameter.
     */
    public void setUplodeImagetwo(String uplodeImagetwo) {
        UplodeImagetwo = uplodeImagetwo;
    }


    public void setUplodeimagetitle(String uplodeimagetitle) {
        Uplodeimagetitle = uplodeimagetitle;
    }


    public void setViewImage(String viewImage) {
        this.viewImage = viewImage;
    }


    public void setWithHINT(String withHINT) {
        WithHINT = withHINT;
    }


    /**
     * Here the parameter has the same name as the field, so this.tIndex is required; without it
     * the assignment would set the parameter to itself and leave the field unchanged.
     */
    public void settIndex(String tIndex) {
        this.tIndex = tIndex;


    }
}
