/*
 * Describes one withdrawal option as Gson reads it from a reply, holding 21 string fields and no
 * other state. Fields bind by exact name and case, and the getters and setters only pass values
 * through. Unlike PIC_WalletListItem this class does not implement Serializable, so Java
 * serialization of an instance throws NotSerializableException.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;

public class PIC_WithdrawList {

    /**
     * bgColorHex is kept as raw text; any conversion to a colour happens in calling code, which
     * must cope with null or malformed values.
     */
    @Expose
    private String bgColorHex;
    @Expose
    private String entryDate;
    @Expose
    private String haidename;
    @Expose
    private String homeiddata;
    /**
     * isActiveFlag is a string, not a boolean: Gson turns JSON true into "true" and 1 into "1", so
     * checks must compare text.
     */
    @Expose
    private String isActiveFlag;
    @Expose
    private String REEDmultipleUsed;
    @Expose
    private String symbol;
    @Expose
    private String titleLabel;
    @Expose
    private String typeOf;
    /**
     * WINDEX, WItAmount and WIthcommission bind only to keys with exactly this capitalisation.
     */
    @Expose
    private String WINDEX;
    @Expose
    private String WItAmount;
    @Expose
    private String WIthcommission;
    /**
     * Case matters per field: WithHINT, WithINFO, WithINPUT and Withlable start with a capital W
     * while withMINPoint starts with a lower-case w, so each JSON key must match its own form.
     */
    @Expose
    private String WithHINT;
    @Expose
    private String WithINFO;
    @Expose
    private String WithINPUT;
    /**
     * withMINPoint is text, so any numeric comparison needs a parse first, for example "500" to
     * 500; comparing the strings instead would rank "90" above "500".
     */
    @Expose
    private String withMINPoint;
    @Expose
    private String Withlable;
    @Expose
    private String TASKLabel;
    @Expose
    private String REEDRegxpatten;
    @Expose
    private String REEDTxtTypeID;
    @Expose
    private String BGImage;

    public String getBgColorHex() {
        return bgColorHex;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getHaidename() {
        return haidename;
    }

    public String getHomeiddata() {
        return homeiddata;
    }

    public String getIsActiveFlag() {
        return isActiveFlag;
    }

    public String getREEDmultipleUsed() {
        return REEDmultipleUsed;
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

    public String getWINDEX() {
        return WINDEX;
    }

    public String getWItAmount() {
        return WItAmount;
    }

    public String getWIthcommission() {
        return WIthcommission;
    }

    public String getWithHINT() {
        return WithHINT;
    }

    public String getWithINFO() {
        return WithINFO;
    }

    public String getWithINPUT() {
        return WithINPUT;
    }

    public String getWithMINPoint() {
        return withMINPoint;
    }

    public String getWithlable() {
        return Withlable;
    }

    public void setBgColorHex(String bgColorHex) {
        this.bgColorHex = bgColorHex;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setHaidename(String haidename) {
        this.haidename = haidename;
    }

    public void setHomeiddata(String homeiddata) {
        this.homeiddata = homeiddata;
    }

    public void setIsActiveFlag(String isActiveFlag) {
        this.isActiveFlag = isActiveFlag;
    }

    public void setREEDmultipleUsed(String REEDmultipleUsed) {
        this.REEDmultipleUsed = REEDmultipleUsed;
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

    public void setWINDEX(String WINDEX) {
        this.WINDEX = WINDEX;
    }

    public void setWItAmount(String WItAmount) {
        this.WItAmount = WItAmount;
    }

    public void setWIthcommission(String WIthcommission) {
        this.WIthcommission = WIthcommission;
    }

    /**
     * Setters store values unchecked, so null or empty strings pass straight through to whatever
     * reads these getters.
     */
    public void setWithHINT(String withHINT) {
        WithHINT = withHINT;
    }

    public void setWithINFO(String withINFO) {
        WithINFO = withINFO;
    }

    public void setWithINPUT(String withINPUT) {
        WithINPUT = withINPUT;
    }

    public void setWithMINPoint(String withMINPoint) {
        this.withMINPoint = withMINPoint;
    }

    public void setWithlable(String withlable) {
        Withlable = withlable;
    }

    /**
     * The accessors for TASKLabel, REEDRegxpatten, REEDTxtTypeID and BGImage come after the
     * setters rather than with the other getters, and they work the same way.
     */
    public String getTASKLabel() {
        return TASKLabel;
    }

    public void setTASKLabel(String TASKLabel) {
        this.TASKLabel = TASKLabel;
    }

    public String getREEDRegxpatten() {
        return REEDRegxpatten;
    }

    public void setREEDRegxpatten(String REEDRegxpatten) {
        this.REEDRegxpatten = REEDRegxpatten;
    }

    public String getREEDTxtTypeID() {
        return REEDTxtTypeID;
    }

    public void setREEDTxtTypeID(String REEDTxtTypeID) {
        this.REEDTxtTypeID = REEDTxtTypeID;
    }

    public String getBGImage() {
        return BGImage;
    }

    public void setBGImage(String BGImage) {
        this.BGImage = BGImage;
    }
}
