/*
 * Holds one home-screen section as Gson fills it from JSON. It has a flat set of String fields for
 * text, colours, flags, counts and image links, plus four lists of nested records: dataset and
 * gridData of PIC_Home_Data_Item, and milestoneData and dailyTargetList of PIC_Item_TargetData.
 * Gson writes fields directly by reflection, so it does not use the setters. Every scalar is kept
 * as a String, even counts and points, so any parsing into numbers or booleans happens where the
 * getters are read. A key missing from the JSON leaves its field null.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Does not implement Serializable, unlike the dialog, slider and icon models. Passing an instance
 * to ObjectOutputStream fails with NotSerializableException.
 */
public class PIC_Home_Data_List_Item {

    @SerializedName("milestoneData")
    private List<PIC_Item_TargetData> milestoneData;

    @Expose
    private String bgColorHex;
    @Expose
    private String buttonText;
    @Expose
    private String columnCount;
    @Expose
    private String currentLevelId;
    /**
     * Dates are plain Strings. No format is parsed or checked here, so comparing
     * dailyRewardEndDate with dailyRewardTodayDate is left to the reader.
     */
    @Expose
    private String dailyRewardEndDate;
    @Expose
    private String dailyRewardPoints;
    @Expose
    private String dailyRewardTodayDate;
    private List<PIC_Item_TargetData> dailyTargetList;
    @Expose
    private List<PIC_Home_Data_Item> dataset;
    @Expose
    private String fromEarningLevel;
    @Expose
    private String fullLargeImage;
    @Expose
    private List<PIC_Home_Data_Item> gridData;
    @Expose
    private String homeiddata;
    @Expose
    private String iconBgColorShade;
    @Expose
    private String isActiveFlag;

    @Expose
    private String isTaskDoneToday;
    @Expose
    private String jsonImage;

    private String leaderboardRank;
    /**
     * Percentage stored as text, so no 0 to 100 range is enforced here.
     */
    @Expose
    private String levelEarningPercentage;
    @Expose
    private String levelEarningPoints;

    private String lottieBgUrl;
    @Expose
    private String luckyImage;
    @Expose
    private String noProgressColor;
    @Expose
    private String notActiveMessage;
    @Expose
    private String noteMessage;
    @Expose
    private String pictureAsset;
    @Expose
    private String pointBackgroundColor;
    @Expose
    private String pointTextColor;

    @Expose
    private String progressColor;
    @Expose
    private String screenIndex;
    private String showAllContent;
    @Expose
    private String showBorder;
    @Expose
    private String siteUrl;
    @Expose
    private String subHeaderTitle;
    @Expose
    private String symbol;
    /**
     * The upper-case field name makes the default JSON key exactly "TASKLabel". PIC_IconListItem
     * binds its own TASKLabel field to "label" instead.
     */
    @Expose
    private String TASKLabel;
    @Expose
    private String taskId;
    @Expose
    private String taskQuantity;
    @Expose
    private String toEarningLevel;
    @Expose
    private String titleLabel;
    @Expose
    private String typeOf;
    @Expose
    private String winningPoints;


    public String getBgColorHex() {
        return bgColorHex;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getColumnCount() {
        return columnCount;
    }

    public String getCurrentLevelId() {
        return currentLevelId;
    }

    public String getDailyRewardEndDate() {
        return dailyRewardEndDate;
    }

    public String getDailyRewardPoints() {
        return dailyRewardPoints;
    }

    public String getDailyRewardTodayDate() {
        return dailyRewardTodayDate;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this object. It is null when the JSON had no such key.
     */
    public List<PIC_Item_TargetData> getDailyTargetList() {
        return dailyTargetList;
    }

    /**
     * dataset and gridData share the element type PIC_Home_Data_Item but are bound to separate
     * keys, so each is filled only from its own key.
     */
    public List<PIC_Home_Data_Item> getDataset() {
        return dataset;
    }

    public String getFromEarningLevel() {
        return fromEarningLevel;
    }

    public String getFullLargeImage() {
        return fullLargeImage;
    }

    public List<PIC_Home_Data_Item> getGridData() {
        return gridData;
    }

    public String getHomeiddata() {
        return homeiddata;
    }

    public String getIconBgColorShade() {
        return iconBgColorShade;
    }

    public String getIsActiveFlag() {
        return isActiveFlag;
    }

    public String getIsTaskDoneToday() {
        return isTaskDoneToday;
    }

    public String getJsonImage() {
        return jsonImage;
    }

    public String getLeaderboardRank() {
        return leaderboardRank;
    }

    public String getLevelEarningPercentage() {
        return levelEarningPercentage;
    }

    public String getLevelEarningPoints() {
        return levelEarningPoints;
    }

    public String getLottieBgUrl() {
        return lottieBgUrl;
    }

    public String getLuckyImage() {
        return luckyImage;
    }

    public List<PIC_Item_TargetData> getMilestoneData() {
        return milestoneData;
    }

    public String getNoProgressColor() {
        return noProgressColor;
    }

    public String getNotActiveMessage() {
        return notActiveMessage;
    }

    public String getNoteMessage() {
        return noteMessage;
    }

    public String getPictureAsset() {
        return pictureAsset;
    }

    public String getPointBackgroundColor() {
        return pointBackgroundColor;
    }

    public String getPointTextColor() {
        return pointTextColor;
    }

    public String getProgressColor() {
        return progressColor;
    }

    public String getScreenIndex() {
        return screenIndex;
    }

    public String getShowAllContent() {
        return showAllContent;
    }

    public String getShowBorder() {
        return showBorder;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public String getSubHeaderTitle() {
        return subHeaderTitle;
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

    public String getTaskQuantity() {
        return taskQuantity;
    }

    public String getTitleLabel() {
        return titleLabel;
    }

    public String getToEarningLevel() {
        return toEarningLevel;
    }

    public String getTypeOf() {
        return typeOf;
    }

    public String getWinningPoints() {
        return winningPoints;
    }

    /**
     * Setters assign without checks, so null or any text is stored as given.
     */
    public void setBgColorHex(String bgColorHex) {
        this.bgColorHex = bgColorHex;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setColumnCount(String columnCount) {
        this.columnCount = columnCount;
    }

    public void setCurrentLevelId(String currentLevelId) {
        this.currentLevelId = currentLevelId;
    }

    public void setDailyRewardEndDate(String dailyRewardEndDate) {
        this.dailyRewardEndDate = dailyRewardEndDate;
    }

    public void setDailyRewardPoints(String dailyRewardPoints) {
        this.dailyRewardPoints = dailyRewardPoints;
    }

    public void setDailyRewardTodayDate(String dailyRewardTodayDate) {
        this.dailyRewardTodayDate = dailyRewardTodayDate;
    }

    /**
     * Stores the list reference as given, without copying, so later changes to the caller's list
     * show up here too.
     */
    public void setDailyTargetList(List<PIC_Item_TargetData> dailyTargetList) {
        this.dailyTargetList = dailyTargetList;
    }

    public void setDataset(List<PIC_Home_Data_Item> dataset) {
        this.dataset = dataset;
    }

    public void setFromEarningLevel(String fromEarningLevel) {
        this.fromEarningLevel = fromEarningLevel;
    }

    public void setFullLargeImage(String fullLargeImage) {
        this.fullLargeImage = fullLargeImage;
    }

    public void setGridData(List<PIC_Home_Data_Item> gridData) {
        this.gridData = gridData;
    }

    public void setHomeiddata(String homeiddata) {
        this.homeiddata = homeiddata;
    }

    public void setIconBgColorShade(String iconBgColorShade) {
        this.iconBgColorShade = iconBgColorShade;
    }

    public void setIsActiveFlag(String isActiveFlag) {
        this.isActiveFlag = isActiveFlag;
    }

    public void setIsTaskDoneToday(String isTaskDoneToday) {
        this.isTaskDoneToday = isTaskDoneToday;
    }

    public void setJsonImage(String jsonImage) {
        this.jsonImage = jsonImage;
    }

    public void setLeaderboardRank(String leaderboardRank) {
        this.leaderboardRank = leaderboardRank;
    }

    public void setLevelEarningPercentage(String levelEarningPercentage) {
        this.levelEarningPercentage = levelEarningPercentage;
    }

    public void setLevelEarningPoints(String levelEarningPoints) {
        this.levelEarningPoints = levelEarningPoints;
    }

    public void setLottieBgUrl(String lottieBgUrl) {
        this.lottieBgUrl = lottieBgUrl;
    }

    public void setLuckyImage(String luckyImage) {
        this.luckyImage = luckyImage;
    }

    public void setMilestoneData(List<PIC_Item_TargetData> milestoneData) {
        this.milestoneData = milestoneData;
    }

    public void setNoProgressColor(String noProgressColor) {
        this.noProgressColor = noProgressColor;
    }

    public void setNotActiveMessage(String notActiveMessage) {
        this.notActiveMessage = notActiveMessage;
    }

    public void setNoteMessage(String noteMessage) {
        this.noteMessage = noteMessage;
    }

    public void setPictureAsset(String pictureAsset) {
        this.pictureAsset = pictureAsset;
    }

    public void setPointBackgroundColor(String pointBackgroundColor) {
        this.pointBackgroundColor = pointBackgroundColor;
    }

    public void setPointTextColor(String pointTextColor) {
        this.pointTextColor = pointTextColor;
    }

    public void setProgressColor(String progressColor) {
        this.progressColor = progressColor;
    }

    public void setScreenIndex(String screenIndex) {
        this.screenIndex = screenIndex;
    }

    public void setShowAllContent(String showAllContent) {
        this.showAllContent = showAllContent;
    }

    public void setShowBorder(String showBorder) {
        this.showBorder = showBorder;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setSubHeaderTitle(String subHeaderTitle) {
        this.subHeaderTitle = subHeaderTitle;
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

    public void setTaskQuantity(String taskQuantity) {
        this.taskQuantity = taskQuantity;
    }

    public void setTitleLabel(String titleLabel) {
        this.titleLabel = titleLabel;
    }

    public void setToEarningLevel(String toEarningLevel) {
        this.toEarningLevel = toEarningLevel;
    }

    public void setTypeOf(String typeOf) {
        this.typeOf = typeOf;
    }

    public void setWinningPoints(String winningPoints) {
        this.winningPoints = winningPoints;
    }
}
