/*
 * Describes one withdrawal type entry with six string fields, each tied by @SerializedName to a
 * key identical to its field name.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.SerializedName;

public class PIC_WithdrawTypeModels {

    @SerializedName("isActiveFlag")
    private String isActiveFlag;
    /**
     * appLogo, noteMessage and GWTBackground are passed through as text with no checks, so null
     * reaches callers when a key is missing.
     */
    @SerializedName("appLogo")
    private String appLogo;
    @SerializedName("noteMessage")
    private String noteMessage;
    @SerializedName("titleLabel")
    private String titleLabel;
    @SerializedName("typeOf")
    private String typeOf;
    @SerializedName("GWTBackground")
    private String GWTBackground;





    public String getIsActiveFlag() {
        return isActiveFlag;
    }

    public void setIsActiveFlag(String isActiveFlag) {
        this.isActiveFlag = isActiveFlag;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getNoteMessage() {
        return noteMessage;
    }

    public void setNoteMessage(String noteMessage) {
        this.noteMessage = noteMessage;
    }

    public String getTitleLabel() {
        return titleLabel;
    }

    public void setTitleLabel(String titleLabel) {
        this.titleLabel = titleLabel;
    }

    public String getTypeOf() {
        return typeOf;
    }

    public void setTypeOf(String typeOf) {
        this.typeOf = typeOf;
    }

    public String getGWTBackground() {
        return GWTBackground;
    }

    public void setGWTBackground(String GWTBackground) {
        this.GWTBackground = GWTBackground;
    }
}
