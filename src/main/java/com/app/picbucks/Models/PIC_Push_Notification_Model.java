/*
 * Maps a push-notification JSON body through Gson. Each key is pinned by @SerializedName, which
 * lets keys differ from field names in spelling and case, e.g. is_background to IsBackground and
 * Notification_Id to NotificationId. The nested payload object is read into
 * PIC_Push_Notification_Payload. Apart from one boxed Boolean and one boxed Long, every value is a
 * string. The class only stores what is parsed and holds no logic.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.SerializedName;

public class PIC_Push_Notification_Model {

    /**
     * Boxed Boolean: it stays null when the key is absent, so unboxing it in a condition throws
     * NullPointerException.
     */
    @SerializedName("is_background")
    private Boolean IsBackground;
    @SerializedName("isForceClick")
    private String IsForceClick;
    @SerializedName("matchId")
    private String MatchId;
    @SerializedName("notificationDate")
    private String NotificationDate;
    /**
     * Boxed Long, null when the key is absent, so it needs a null check before it is unboxed into
     * a long.
     */
    @SerializedName("Notification_Id")
    private Long NotificationId;
    /**
     * Parsed as a nested JSON object; if the key holds a plain string instead of an object, Gson
     * throws during parsing.
     */
    @SerializedName("payload")
    private PIC_Push_Notification_Payload Payload;
    @SerializedName("taskId")
    private String TaskId;
    @SerializedName("timestamp")
    private String Timestamp;
    /**
     * From here on the keys match the field names exactly; the annotations still fix them, so
     * renaming a field keeps the JSON format.
     */
    @SerializedName("hombtnname")
    private String hombtnname;
    @SerializedName("homeiddata")
    private String homeiddata;
    @SerializedName("homeofferiddialog")
    private String homeofferiddialog;
    @SerializedName("pictureAsset")
    private String pictureAsset;
    @SerializedName("report")
    private String report;

    @SerializedName("screenIndex")
    private String screenIndex;
    @SerializedName("siteUrl")
    private String siteUrl;
    @SerializedName("symbol")
    private String symbol;
    @SerializedName("titleLabel")
    private String titleLabel;

    @SerializedName("typeOf")
    private String typeOf;

    /**
     * Accessor names do not follow the field names (getBackground for IsBackground); Gson reads
     * and writes fields directly, so these names have no effect on the JSON keys.
     */
    public Boolean getBackground() {
        return IsBackground;
    }

    public String getHombtnname() {
        return hombtnname;
    }

    public String getHomeiddata() {
        return homeiddata;
    }

    public String getHomeofferiddialog() {
        return homeofferiddialog;
    }

    public String getIsForceClick() {
        return IsForceClick;
    }

    public String getMatchId() {
        return MatchId;
    }

    public String getNotificationDate() {
        return NotificationDate;
    }

    public Long getNotificationId() {
        return NotificationId;
    }

    public PIC_Push_Notification_Payload getPayload() {
        return Payload;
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

    public String getSymbol() {
        return symbol;
    }

    public String getTaskId() {
        return TaskId;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public String getTitleLabel() {
        return titleLabel;
    }

    public String getTypeOf() {
        return typeOf;
    }

    public void setBackground(Boolean background) {
        IsBackground = background;
    }

    public void setHombtnname(String hombtnname) {
        this.hombtnname = hombtnname;
    }

    public void setHomeiddata(String homeiddata) {
        this.homeiddata = homeiddata;
    }

    public void setHomeofferiddialog(String homeofferiddialog) {
        this.homeofferiddialog = homeofferiddialog;
    }

    public void setIsForceClick(String isForceClick) {
        IsForceClick = isForceClick;
    }

    public void setMatchId(String matchId) {
        MatchId = matchId;
    }

    public void setNotificationDate(String notificationDate) {
        NotificationDate = notificationDate;
    }

    public void setNotificationId(Long notificationId) {
        NotificationId = notificationId;
    }

    public void setPayload(PIC_Push_Notification_Payload payload) {
        Payload = payload;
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

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }

    public void setTitleLabel(String titleLabel) {
        this.titleLabel = titleLabel;
    }

    public void setTypeOf(String typeOf) {
        this.typeOf = typeOf;
    }
}
