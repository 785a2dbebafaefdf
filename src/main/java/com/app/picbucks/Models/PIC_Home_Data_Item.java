/*
 * Describes one entry of a list reply, such as the entries held in PIC_GiveAwayModel's
 * GIVECodeList, with every value kept as a String that Gson fills by exact field name. The fields
 * mix display settings (colors, labels, images), links, positions and identifiers, and callers
 * parse numbers, flags and colors themselves. Getters and setters only read and overwrite fields,
 * so each instance carries all of its own state and needs no call order.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;

public class PIC_Home_Data_Item {

    @Expose
    private String lableIndex;
    @Expose
    private String HOMEQUICKIDDESC;
    private String GIVEAwayCode;
    /**
     * The key is the field name exactly, capital W included: Withlable.
     */
    @Expose
    private String Withlable;
    @Expose
    private String jsonImage;
    @Expose
    private String viewImage;
    /**
     * A flag stored as text: Gson turns a JSON true or 1 into "true" or "1", so callers must
     * compare against the exact string form the reply uses.
     */
    @Expose
    private String isActiveFlag;
    /**
     * tagList is one String, not a list, so a JSON array under this key makes Gson throw
     * JsonSyntaxException, and any split into separate tags is up to the caller.
     */
    @Expose
    private String tagList;
    @Expose
    private String homepointdata;
    @Expose
    private String symbol;
    @Expose
    private String homeofferiddialog;
    private String homedelaydata;
    @Expose
    private String homeiddata;
    @Expose
    private String report;
    @Expose
    private String TASKNewLable;
    @Expose
    private String TASKLabel;
    /**
     * Color fields such as labelBgColor, labelTextColor, TASKBTNColor and bgColorHex arrive as raw
     * strings. A caller that parses one with Color.parseColor must handle the
     * IllegalArgumentException it throws for text that is not a color like "#RRGGBB".
     */
    @Expose
    private String labelBgColor;
    @Expose
    private String labelTextColor;
    @Expose
    private String TASKBlink;
    @Expose
    private String TASKBTNColor;
    /**
     * dataEndhom and dataStarthom are plain strings, so any date or range check needs parsing
     * first, and nothing in this class relates one to the other.
     */
    @Expose
    private String dataEndhom;
    /**
     * taskId and gameId are text identifiers, so compare them with equals, since == only tests
     * whether both are the same object.
     */
    @Expose
    private String taskId;
    @Expose
    private String dataStarthom;
    @Expose
    private String hombtnname;
    @Expose
    private String fullLargeImage;
    /**
     * siteUrl holds the link text exactly as received, with no parsing or checking in this class.
     */
    @Expose
    private String siteUrl;
    /**
     * screenIndex and lableIndex are kept as Strings, so an index like 2 must be parsed with
     * Integer.parseInt, which throws NumberFormatException on non-numeric text.
     */
    @Expose
    private String screenIndex;
    /**
     * pictureAsset, fullLargeImage, jsonImage and viewImage each hold a separate image reference
     * as text, and this class does not choose between them.
     */
    @Expose
    private String pictureAsset;
    @Expose
    private String ReferralBTNColor;
    @Expose
    private String titleTextColor;
    @Expose
    private String descriptionTextColor;
    @Expose
    private String bgColorHex;
    @Expose
    private String gameId;
    @Expose
    private String titleLabel;
    /**
     * entryDate stays in whatever text form the JSON sent, and nothing here parses or orders it.
     */
    @Expose
    private String entryDate;


    public String getHOMEQUICKIDDESC() {
        return HOMEQUICKIDDESC;
    }

    public void setHOMEQUICKIDDESC(String HOMEQUICKIDDESC) {
        this.HOMEQUICKIDDESC = HOMEQUICKIDDESC;
    }

    public String getGIVEAwayCode() {
        return GIVEAwayCode;
    }

    public void setGIVEAwayCode(String GIVEAwayCode) {
        this.GIVEAwayCode = GIVEAwayCode;
    }

    public String getWithlable() {
        return Withlable;
    }

    public void setWithlable(String withlable) {
        Withlable = withlable;
    }

    public String getLableIndex() {
        return lableIndex;
    }

    public void setLableIndex(String lableIndex) {
        this.lableIndex = lableIndex;
    }

    public String getJsonImage() {
        return jsonImage;
    }

    public void setJsonImage(String jsonImage) {
        this.jsonImage = jsonImage;
    }

    public String getViewImage() {
        return viewImage;
    }

    public void setViewImage(String viewImage) {
        this.viewImage = viewImage;
    }

    public String getIsActiveFlag() {
        return isActiveFlag;
    }

    public void setIsActiveFlag(String isActiveFlag) {
        this.isActiveFlag = isActiveFlag;
    }

    public String getTagList() {
        return tagList;
    }

    public void setTagList(String tagList) {
        this.tagList = tagList;
    }

    public String getHomepointdata() {
        return homepointdata;
    }

    public void setHomepointdata(String homepointdata) {
        this.homepointdata = homepointdata;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getHomeofferiddialog() {
        return homeofferiddialog;
    }

    public void setHomeofferiddialog(String homeofferiddialog) {
        this.homeofferiddialog = homeofferiddialog;
    }

    public String getHomedelaydata() {
        return homedelaydata;
    }

    public void setHomedelaydata(String homedelaydata) {
        this.homedelaydata = homedelaydata;
    }

    public String getHomeiddata() {
        return homeiddata;
    }

    public void setHomeiddata(String homeiddata) {
        this.homeiddata = homeiddata;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public String getTASKNewLable() {
        return TASKNewLable;
    }

    public void setTASKNewLable(String TASKNewLable) {
        this.TASKNewLable = TASKNewLable;
    }

    public String getTASKLabel() {
        return TASKLabel;
    }

    public void setTASKLabel(String TASKLabel) {
        this.TASKLabel = TASKLabel;
    }

    public String getLabelBgColor() {
        return labelBgColor;
    }

    public void setLabelBgColor(String labelBgColor) {
        this.labelBgColor = labelBgColor;
    }

    public String getLabelTextColor() {
        return labelTextColor;
    }

    public void setLabelTextColor(String labelTextColor) {
        this.labelTextColor = labelTextColor;
    }

    public String getTASKBlink() {
        return TASKBlink;
    }

    public void setTASKBlink(String TASKBlink) {
        this.TASKBlink = TASKBlink;
    }

    public String getTASKBTNColor() {
        return TASKBTNColor;
    }

    public void setTASKBTNColor(String TASKBTNColor) {
        this.TASKBTNColor = TASKBTNColor;
    }

    public String getDataEndhom() {
        return dataEndhom;
    }

    public void setDataEndhom(String dataEndhom) {
        this.dataEndhom = dataEndhom;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getDataStarthom() {
        return dataStarthom;
    }

    public void setDataStarthom(String dataStarthom) {
        this.dataStarthom = dataStarthom;
    }

    public String getHombtnname() {
        return hombtnname;
    }

    public void setHombtnname(String hombtnname) {
        this.hombtnname = hombtnname;
    }

    public String getFullLargeImage() {
        return fullLargeImage;
    }

    public void setFullLargeImage(String fullLargeImage) {
        this.fullLargeImage = fullLargeImage;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getScreenIndex() {
        return screenIndex;
    }

    public void setScreenIndex(String screenIndex) {
        this.screenIndex = screenIndex;
    }

    public String getPictureAsset() {
        return pictureAsset;
    }

    public void setPictureAsset(String pictureAsset) {
        this.pictureAsset = pictureAsset;
    }

    public String getReferralBTNColor() {
        return ReferralBTNColor;
    }

    public void setReferralBTNColor(String referralBTNColor) {
        ReferralBTNColor = referralBTNColor;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(String titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public String getDescriptionTextColor() {
        return descriptionTextColor;
    }

    public void setDescriptionTextColor(String descriptionTextColor) {
        this.descriptionTextColor = descriptionTextColor;
    }

    public String getBgColorHex() {
        return bgColorHex;
    }

    public void setBgColorHex(String bgColorHex) {
        this.bgColorHex = bgColorHex;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getTitleLabel() {
        return titleLabel;
    }

    public void setTitleLabel(String titleLabel) {
        this.titleLabel = titleLabel;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }
}
