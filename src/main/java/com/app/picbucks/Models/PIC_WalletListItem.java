/*
 * Describes one entry of a wallet history list, made up only of strings for ids, names, amounts,
 * points, dates, contact details and type codes. Gson fills each field from the JSON key of the
 * same name. PIC_WalletPointHistoryModel and PIC_WithdrawTypeListResponseModel both use this class
 * for their lists, so a field change affects every one of those lists. Getters and setters pass
 * values through unchanged, with no parsing or checks.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PIC_WalletListItem implements Serializable {

    /**
     * Under Gson's default naming the field name is the JSON key, so names such as couponeCode and
     * isDeliverd must stay letter for letter; any change would leave that field null after
     * parsing.
     */
    @Expose
    private String campaignName;
    @Expose
    private String comment;
    @Expose
    private String couponeCode;
    /**
     * deliveryDate, entryDate and scratchedDate are plain strings in whatever format the server
     * sends; nothing here parses or compares them.
     */
    @Expose
    private String deliveryDate;
    @SerializedName("earning_type")
    private String earning_type;
    @Expose
    private String emailID;
    @Expose
    private String entryDate;
    @Expose
    private String icon;
    @Expose
    private String id;
    @Expose
    private String image;
    @Expose
    private String isDeliverd;
    @Expose
    private String mobileNo;
    @Expose
    private String payMentFrom;
    /**
     * Numeric values arrive as text: Gson turns a JSON number such as 250 into "250", and callers
     * must parse it, where Integer.parseInt would throw on null, "" or "12.5".
     */
    @Expose
    private String points;
    @Expose
    private String raisedTicketId;
    @Expose
    private String referEarningPoint;
    @Expose
    private String scratchCardPoints;
    @Expose
    private String scratchedDate;
    @Expose
    private String settleAmount;
    @Expose
    private String taskTitle;
    @Expose
    private String title;
    @Expose
    private String txnID;
    @Expose
    private String type;
    /**
     * UserFirst and UserLast keep capitalised keys; the setters take lower-case parameters but
     * assign these capitalised fields.
     */
    @Expose
    private String UserFirst;
    @Expose
    private String UserLast;
    /**
     * WItAmount binds only to a key with this exact mixed case; "witAmount" in the JSON would
     * leave it null.
     */
    @Expose
    private String WItAmount;

    @Expose
    private String withdraw_type;


    /**
     * Each getter returns the stored string as is, which is null whenever the reply lacked that
     * key.
     */
    public String getCampaignName() {
        return campaignName;
    }

    public String getComment() {
        return comment;
    }

    public String getCouponeCode() {
        return couponeCode;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getEarning_type() {
        return earning_type;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIsDeliverd() {
        return isDeliverd;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPayMentFrom() {
        return payMentFrom;
    }

    public String getPoints() {
        return points;
    }

    public String getRaisedTicketId() {
        return raisedTicketId;
    }

    public String getReferEarningPoint() {
        return referEarningPoint;
    }

    public String getScratchCardPoints() {
        return scratchCardPoints;
    }

    public String getScratchedDate() {
        return scratchedDate;
    }

    public String getSettleAmount() {
        return settleAmount;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTxnID() {
        return txnID;
    }

    public String getType() {
        return type;
    }

    public String getUserFirst() {
        return UserFirst;
    }

    public String getUserLast() {
        return UserLast;
    }

    public String getWItAmount() {
        return WItAmount;
    }

    public String getWithdraw_type() {
        return withdraw_type;
    }

    /**
     * Setters assign without validation, so null, empty or malformed text is kept exactly as
     * given.
     */
    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCouponeCode(String couponeCode) {
        this.couponeCode = couponeCode;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setEarning_type(String earning_type) {
        this.earning_type = earning_type;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsDeliverd(String isDeliverd) {
        this.isDeliverd = isDeliverd;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPayMentFrom(String payMentFrom) {
        this.payMentFrom = payMentFrom;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setRaisedTicketId(String raisedTicketId) {
        this.raisedTicketId = raisedTicketId;
    }

    public void setReferEarningPoint(String referEarningPoint) {
        this.referEarningPoint = referEarningPoint;
    }

    public void setScratchCardPoints(String scratchCardPoints) {
        this.scratchCardPoints = scratchCardPoints;
    }

    public void setScratchedDate(String scratchedDate) {
        this.scratchedDate = scratchedDate;
    }

    public void setSettleAmount(String settleAmount) {
        this.settleAmount = settleAmount;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTxnID(String txnID) {
        this.txnID = txnID;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserFirst(String userFirst) {
        UserFirst = userFirst;
    }

    public void setUserLast(String userLast) {
        UserLast = userLast;
    }

    public void setWItAmount(String WItAmount) {
        this.WItAmount = WItAmount;
    }

    public void setWithdraw_type(String withdraw_type) {
        this.withdraw_type = withdraw_type;
    }
}
