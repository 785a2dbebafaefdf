/*
 * Holds one top-ad entry as seven strings that Gson fills from JSON by exact field name, and
 * implements Serializable so an instance can go through Java object serialization; every field is
 * a String, which is itself serializable.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class's shape; adding,
 * removing or retyping a field changes it, and bytes written before the change then fail to
 * deserialize.
 */
public class PIC_Top_Ads implements Serializable {

    @Expose
    private String homeiddata;
    @Expose
    private String pictureAsset;
    @Expose
    private String screenIndex;
    @Expose
    private String siteUrl;
    @Expose
    private String taskId;
    @Expose
    private String typeOf;
    @Expose
    private String titleLabel;

    public String getHomeiddata() {
        return homeiddata;
    }

    public String getPictureAsset() {
        return pictureAsset;
    }

    public String getScreenIndex() {
        return screenIndex;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTitleLabel() {
        return titleLabel;
    }

    public String getTypeOf() {
        return typeOf;
    }

    public void setHomeiddata(String homeiddata) {
        this.homeiddata = homeiddata;
    }

    public void setPictureAsset(String pictureAsset) {
        this.pictureAsset = pictureAsset;
    }

    public void setScreenIndex(String screenIndex) {
        this.screenIndex = screenIndex;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTitleLabel(String titleLabel) {
        this.titleLabel = titleLabel;
    }

    public void setTypeOf(String typeOf) {
        this.typeOf = typeOf;
    }
}
