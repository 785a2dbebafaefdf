/*
 * Gson model for one history entry. Each field is filled from the JSON key of the same name,
 * except homepointdata, which reads "points". The getters and setters pass the raw strings through
 * with no parsing or checks.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllHistory {

    @Expose
    @SerializedName("comment")
    private String comment;

    @Expose
    private String entryDate;

    @Expose
    private String homeiddata;

    @Expose
    private String pictureAsset;

    @Expose
    @SerializedName("typeOf")
    private String typeOf;

    /**
     * The capitalised field name makes the JSON key "UserKey". The setter assigns it without
     * "this." because its parameter differs in case.
     */
    @Expose
    @SerializedName("UserKey")
    private String UserKey;

    /**
     * Maps the JSON key "points" onto a differently named field. Renaming the field keeps parsing
     * intact, but changing the annotation string breaks it.
     */
    @Expose
    @SerializedName("points")
    private String homepointdata;

    /**
     * Amount kept as text, so callers must parse it before any arithmetic.
     */
    @Expose
    @SerializedName("settleAmount")
    private String settleAmount;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getHomeiddata() {
        return homeiddata;
    }

    public void setHomeiddata(String homeiddata) {
        this.homeiddata = homeiddata;
    }

    public String getHomepointdata() {
        return homepointdata;
    }

    public void setHomepointdata(String homepointdata) {
        this.homepointdata = homepointdata;
    }

    public String getPictureAsset() {
        return pictureAsset;
    }

    public void setPictureAsset(String pictureAsset) {
        this.pictureAsset = pictureAsset;
    }

    public String getSettleAmount() {
        return settleAmount;
    }

    public void setSettleAmount(String settleAmount) {
        this.settleAmount = settleAmount;
    }

    public String getTypeOf() {
        return typeOf;
    }

    public void setTypeOf(String typeOf) {
        this.typeOf = typeOf;
    }

    public String getUserKey() {
        return UserKey;
    }

    public void setUserKey(String userKey) {
        UserKey = userKey;
    }

}
