/*
 * Collects one reply holding three lists: AllHistory entries, PIC_WalletListItem entries under
 * "POWalletlist" and PIC_WithdrawList options under "WithdrawDataList". It also holds a
 * PIC_Exit_Dialog, a PIC_Top_Ads, status, message, a token and several other strings. AllHistory
 * and PIC_Exit_Dialog are used without an import, so they must resolve within
 * com.app.picbucks.Models. Every field carries @Expose, so this class binds the same way whether
 * or not Gson is limited to exposed fields.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;

import java.util.List;

public class PIC_WithdrawTypeListResponseModel {
    @Expose
    private String AdvertiseFailLink;
    /**
     * Each list stays null when its key is absent, while an empty JSON array gives an empty list,
     * so code must check for null before iterating.
     */
    @Expose
    private List<AllHistory> allHistory;
    @Expose
    private PIC_Exit_Dialog exitDialog;

    @Expose
    private String message;
    /**
     * POWalletlist reuses PIC_WalletListItem, so the same item class describes entries here and in
     * PIC_WalletPointHistoryModel.
     */
    @Expose
    private List<PIC_WalletListItem> POWalletlist;
    @Expose
    private String status;
    @Expose
    private String TASKHOMENote;


    @Expose
    private String TASKTigerINAPP;
    @Expose
    private PIC_Top_Ads topAds;
    @Expose
    private String UserUToken;
    @Expose
    private String WithRateus;

    /**
     * WithdrawDataList and WithtypeCountry start with a capital W; JSON keys in lower case would
     * not bind.
     */
    @Expose
    private List<PIC_WithdrawList> WithdrawDataList;
    @Expose
    private String WithtypeCountry;

    public String getAdvertiseFailLink() {
        return AdvertiseFailLink;
    }

    public List<AllHistory> getAllHistory() {
        return allHistory;
    }

    public PIC_Exit_Dialog getExitDialog() {
        return exitDialog;
    }

    public String getMessage() {
        return message;
    }

    public List<PIC_WalletListItem> getPOWalletlist() {
        return POWalletlist;
    }

    public String getStatus() {
        return status;
    }

    public String getTASKHOMENote() {
        return TASKHOMENote;
    }

    public String getTASKTigerINAPP() {
        return TASKTigerINAPP;
    }

    public PIC_Top_Ads getTopAds() {
        return topAds;
    }

    public String getUserUToken() {
        return UserUToken;
    }

    public String getWithRateus() {
        return WithRateus;
    }

    /**
     * Returns the parsed list itself, not a copy, so changes made through it are seen by every
     * holder of this model.
     */
    public List<PIC_WithdrawList> getWithdrawDataList() {
        return WithdrawDataList;
    }

    public String getWithtypeCountry() {
        return WithtypeCountry;
    }

    public void setAdvertiseFailLink(String advertiseFailLink) {
        AdvertiseFailLink = advertiseFailLink;
    }

    public void setAllHistory(List<AllHistory> allHistory) {
        this.allHistory = allHistory;
    }

    public void setExitDialog(PIC_Exit_Dialog exitDialog) {
        this.exitDialog = exitDialog;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPOWalletlist(List<PIC_WalletListItem> POWalletlist) {
        this.POWalletlist = POWalletlist;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTASKHOMENote(String TASKHOMENote) {
        this.TASKHOMENote = TASKHOMENote;
    }

    public void setTASKTigerINAPP(String TASKTigerINAPP) {
        this.TASKTigerINAPP = TASKTigerINAPP;
    }

    public void setTopAds(PIC_Top_Ads topAds) {
        this.topAds = topAds;
    }

    public void setUserUToken(String userUToken) {
        UserUToken = userUToken;
    }

    public void setWithRateus(String withRateus) {
        WithRateus = withRateus;
    }

    public void setWithdrawDataList(List<PIC_WithdrawList> withdrawDataList) {
        WithdrawDataList = withdrawDataList;
    }

    public void setWithtypeCountry(String withtypeCountry) {
        WithtypeCountry = withtypeCountry;
    }
}
