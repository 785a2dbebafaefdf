/*
 * Gson model for a paged server response. It holds paging counters (TASKALLPage, totalIteam,
 * currentPage), the PIC_WalletListItem rows in dataset, a second list POWalletlist, a single
 * PaymentDetails item, two ad blocks and a message/status pair. It implements Serializable, which
 * succeeds at runtime only if every nested type is also Serializable. Access is through plain
 * getters and setters with no validation.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CoinHistory_Model implements Serializable {

    @Expose
    private String AdvertiseFailLink;

    /**
     * Boxed Long that is null when the key is absent. Unboxing it into a primitive, such as the
     * fragments' long totalPages, would then throw NullPointerException.
     */
    @Expose
    private Long TASKALLPage;

    @SerializedName("TASKTigerINAPP")
    private String TASKTigerINAPP;

    @Expose
    private String TASKHOMENote;


    @Expose
    private String UserEarn;

    @Expose
    private String scanShareText;

    @Expose
    private String withdrawnPoints;

    @Expose
    private String UserUToken;

    @Expose
    private String ValidUPIImage;

    /**
     * Also a boxed Long, with the same null rule as TASKALLPage.
     */
    @Expose
    private Long totalIteam;

    /**
     * The page number arrives as a string, unlike the int counters in the fragments. Comparing it
     * needs Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
     */
    @Expose
    private String currentPage;

    /**
     * Rows for the current page. Gson leaves this null rather than empty when the key is missing,
     * so check it before iterating.
     */
    @Expose
    private List<PIC_WalletListItem> dataset;

    @Expose
    private List<PIC_WalletListItem> POWalletlist;

    /**
     * The capitalised field name makes the JSON key "PaymentDetails".
     */
    @Expose
    private PIC_WalletListItem PaymentDetails;


    /**
     * Flag kept as text rather than boolean, so callers compare string values.
     */
    @Expose
    private String isShowInterstitial;

    @Expose
    private PIC_Top_Ads topAds;

    @Expose
    private PIC_MiniAds miniAds;

    public String getAdvertiseFailLink() {
        return AdvertiseFailLink;
    }

    public void setAdvertiseFailLink(String advertiseFailLink) {
        AdvertiseFailLink = advertiseFailLink;
    }

    public PIC_MiniAds getMiniAds() {
        return miniAds;
    }

    public void setMiniAds(PIC_MiniAds miniAds) {
        this.miniAds = miniAds;
    }

    /**
     * Declared after several accessors, but field position has no effect on Gson mapping.
     */
    @Expose
    private String message;


    @Expose
    private String status;


    public String getTASKHOMENote() {
        return TASKHOMENote;
    }

    public void setTASKHOMENote(String TASKHOMENote) {
        this.TASKHOMENote = TASKHOMENote;
    }

    public Long getTASKALLPage() {
        return TASKALLPage;
    }

    public void setTASKALLPage(Long TASKALLPage) {
        this.TASKALLPage = TASKALLPage;
    }

    public String getTASKTigerINAPP() {
        return TASKTigerINAPP;
    }

    public void setTASKTigerINAPP(String TASKTigerINAPP) {
        this.TASKTigerINAPP = TASKTigerINAPP;
    }

    public PIC_WalletListItem getPaymentDetails() {
        return PaymentDetails;
    }

    public void setPaymentDetails(PIC_WalletListItem paymentDetails) {
        PaymentDetails = paymentDetails;
    }

    public String getScanShareText() {
        return scanShareText;
    }

    public void setScanShareText(String scanShareText) {
        this.scanShareText = scanShareText;
    }

    public String getWithdrawnPoints() {
        return withdrawnPoints;
    }

    public void setWithdrawnPoints(String withdrawnPoints) {
        this.withdrawnPoints = withdrawnPoints;
    }

    public List<PIC_WalletListItem> getPOWalletlist() {
        return POWalletlist;
    }

    public PIC_Top_Ads getTopAds() {
        return topAds;
    }

    public void setTopAds(PIC_Top_Ads topAds) {
        this.topAds = topAds;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through this model.
     */
    public void setPOWalletlist(List<PIC_WalletListItem> POWalletlist) {
        this.POWalletlist = POWalletlist;
    }

    public String getValidUPIImage() {
        return ValidUPIImage;
    }

    public void setValidUPIImage(String validUPIImage) {
        ValidUPIImage = validUPIImage;
    }

    public String getUserUToken() {
        return UserUToken;
    }

    public void setUserUToken(String userUToken) {
        UserUToken = userUToken;
    }

    public String getUserEarn() {
        return UserEarn;
    }

    public void setUserEarn(String userEarn) {
        UserEarn = userEarn;
    }

    public String getIsShowInterstitial() {
        return isShowInterstitial;
    }

    public void setIsShowInterstitial(String isShowInterstitial) {
        this.isShowInterstitial = isShowInterstitial;
    }

    public Long getTotalIteam() {
        return totalIteam;
    }

    public void setTotalIteam(Long totalIteam) {
        this.totalIteam = totalIteam;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Returns the internal list itself, so callers that modify it change this model's data.
     */
    public List<PIC_WalletListItem> getDataset() {
        return dataset;
    }

    public void setDataset(List<PIC_WalletListItem> dataset) {
        this.dataset = dataset;
    }



    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }



}
