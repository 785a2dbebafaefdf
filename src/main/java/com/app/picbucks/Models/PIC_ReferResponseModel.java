/*
 * Maps a referral-related JSON object through Gson. It holds status and message, the user's invite
 * code, link, token and totals, share texts, colour and image strings, two nested lists
 * (PIC_HowToWork and PIC_Item_Home_Slider) and a PIC_Top_Ads object. Most fields carry @Expose and
 * take their key from the field name. Two fields carry @SerializedName instead. Because it is
 * Serializable, a parsed instance can be passed on whole through Java serialization, and it holds
 * no logic beyond its accessors.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes topAds and every list element, so their classes
 * must be serializable too, or NotSerializableException is thrown.
 */
public class PIC_ReferResponseModel implements Serializable {
    @Expose
    private String AdvertiseFailLink;
    @Expose
    private String ReferralBTNColor;
    /**
     * Gson takes the element type from the generic signature at runtime; a missing key leaves the
     * list null, and the getter hands out this same list, not a copy.
     */
    @Expose
    private List<PIC_HowToWork> ReferralHowWor;
    @Expose
    private String ReferralInviteLabelTextColor;
    @Expose
    private String ReferralInviteNoTextColor;
    @Expose
    private String ReferralsShareImage;
    @Expose
    private String SAVEshareURl;
    /**
     * Parsed the same way as ReferralHowWor, keeping JSON array order.
     */
    @Expose
    private List<PIC_Item_Home_Slider> SLIDERHome;

    @Expose
    private String ShareTextTelegram;
    @Expose
    private String ShareTextWhatsApp;
    @Expose
    private String TASKHOMENote;


    @SerializedName("TASKTigerINAPP")
    private String TASKTigerINAPP;
    /**
     * Counts and amounts such as TotalReferaals and totalReferralRevenue are strings; a JSON
     * number is read as its text, so callers must parse it before doing arithmetic.
     */
    @Expose
    private String TotalReferaals;
    @Expose
    private String UserEarn;

    @Expose
    private String UserInviteCode;
    @Expose
    private String UserInviteLink;
    @Expose
    private String UserUToken;

    /**
     * The JSON key IncomeDisplayImage starts with a capital letter, unlike the field, so this
     * annotation is what links the two.
     */
    @SerializedName("IncomeDisplayImage")
    private String incomeDisplayImage;

    @Expose
    private String hombtnname;

    @Expose
    private String infoMessage;

    @Expose
    private String message;

    @Expose
    private String pageTitle;

    @Expose
    private String referBackgroundImage;

    @Expose
    private String referButtonBackgroundImage;

    @Expose
    private String referDataBackgroundImage;

    @Expose
    private String referTopImage;

    @Expose
    private String referralToken;

    @Expose
    private String separatorColor;

    @Expose
    private String shareableText;

    @Expose
    private String status;

    /**
     * Colours here and in ReferralBTNColor and the other colour fields are plain strings; nothing
     * in this class checks their format.
     */
    @Expose
    private String textColor;

    /**
     * Nested object parsed into PIC_Top_Ads; null when the key is absent.
     */
    @Expose
    private PIC_Top_Ads topAds;

    @Expose
    private String totalReferralRevenue;

    @Expose
    private String typeOf;

    @Expose
    private String viewImage;

    /**
     * Accessors return fields unchanged with no defaults, so any getter can return null for a key
     * the JSON lacked.
     */
    public String getAdvertiseFailLink() {
        return AdvertiseFailLink;
    }

    public String getHombtnname() {
        return hombtnname;
    }

    public String getIncomeDisplayImage() {
        return incomeDisplayImage;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    public String getMessage() {
        return message;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getReferBackgroundImage() {
        return referBackgroundImage;
    }

    public String getReferButtonBackgroundImage() {
        return referButtonBackgroundImage;
    }

    public String getReferDataBackgroundImage() {
        return referDataBackgroundImage;
    }

    public String getReferTopImage() {
        return referTopImage;
    }

    public String getReferralBTNColor() {
        return ReferralBTNColor;
    }

    public List<PIC_HowToWork> getReferralHowWor() {
        return ReferralHowWor;
    }

    public String getReferralInviteLabelTextColor() {
        return ReferralInviteLabelTextColor;
    }

    public String getReferralInviteNoTextColor() {
        return ReferralInviteNoTextColor;
    }

    public String getReferralToken() {
        return referralToken;
    }

    public String getReferralsShareImage() {
        return ReferralsShareImage;
    }

    public String getSAVEshareURl() {
        return SAVEshareURl;
    }

    public List<PIC_Item_Home_Slider> getSLIDERHome() {
        return SLIDERHome;
    }

    public String getSeparatorColor() {
        return separatorColor;
    }

    public String getShareTextTelegram() {
        return ShareTextTelegram;
    }

    public String getShareTextWhatsApp() {
        return ShareTextWhatsApp;
    }

    public String getShareableText() {
        return shareableText;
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

    public String getTextColor() {
        return textColor;
    }

    public PIC_Top_Ads getTopAds() {
        return topAds;
    }

    public String getTotalReferaals() {
        return TotalReferaals;
    }

    public String getTotalReferralRevenue() {
        return totalReferralRevenue;
    }

    public String getTypeOf() {
        return typeOf;
    }

    public String getUserEarn() {
        return UserEarn;
    }

    public String getUserInviteCode() {
        return UserInviteCode;
    }

    public String getUserInviteLink() {
        return UserInviteLink;
    }

    public String getUserUToken() {
        return UserUToken;
    }

    public String getViewImage() {
        return viewImage;
    }

    public void setAdvertiseFailLink(String advertiseFailLink) {
        AdvertiseFailLink = advertiseFailLink;
    }

    public void setHombtnname(String hombtnname) {
        this.hombtnname = hombtnname;
    }

    public void setIncomeDisplayImage(String incomeDisplayImage) {
        this.incomeDisplayImage = incomeDisplayImage;
    }

    public void setInfoMessage(String infoMessage) {
        this.infoMessage = infoMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setReferBackgroundImage(String referBackgroundImage) {
        this.referBackgroundImage = referBackgroundImage;
    }

    public void setReferButtonBackgroundImage(String referButtonBackgroundImage) {
        this.referButtonBackgroundImage = referButtonBackgroundImage;
    }

    public void setReferDataBackgroundImage(String referDataBackgroundImage) {
        this.referDataBackgroundImage = referDataBackgroundImage;
    }

    public void setReferTopImage(String referTopImage) {
        this.referTopImage = referTopImage;
    }

    public void setReferralBTNColor(String referralBTNColor) {
        ReferralBTNColor = referralBTNColor;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getReferralHowWor.
     */
    public void setReferralHowWor(List<PIC_HowToWork> referralHowWor) {
        ReferralHowWor = referralHowWor;
    }

    public void setReferralInviteLabelTextColor(String referralInviteLabelTextColor) {
        ReferralInviteLabelTextColor = referralInviteLabelTextColor;
    }

    public void setReferralInviteNoTextColor(String referralInviteNoTextColor) {
        ReferralInviteNoTextColor = referralInviteNoTextColor;
    }

    public void setReferralToken(String referralToken) {
        this.referralToken = referralToken;
    }

    public void setReferralsShareImage(String referralsShareImage) {
        ReferralsShareImage = referralsShareImage;
    }

    public void setSAVEshareURl(String SAVEshareURl) {
        this.SAVEshareURl = SAVEshareURl;
    }

    public void setSLIDERHome(List<PIC_Item_Home_Slider> SLIDERHome) {
        this.SLIDERHome = SLIDERHome;
    }

    public void setSeparatorColor(String separatorColor) {
        this.separatorColor = separatorColor;
    }

    public void setShareTextTelegram(String shareTextTelegram) {
        ShareTextTelegram = shareTextTelegram;
    }

    public void setShareTextWhatsApp(String shareTextWhatsApp) {
        ShareTextWhatsApp = shareTextWhatsApp;
    }

    public void setShareableText(String shareableText) {
        this.shareableText = shareableText;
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

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTopAds(PIC_Top_Ads topAds) {
        this.topAds = topAds;
    }

    public void setTotalReferaals(String totalReferaals) {
        TotalReferaals = totalReferaals;
    }

    public void setTotalReferralRevenue(String totalReferralRevenue) {
        this.totalReferralRevenue = totalReferralRevenue;
    }

    public void setTypeOf(String typeOf) {
        this.typeOf = typeOf;
    }

    public void setUserEarn(String userEarn) {
        UserEarn = userEarn;
    }

    public void setUserInviteCode(String userInviteCode) {
        UserInviteCode = userInviteCode;
    }

    public void setUserInviteLink(String userInviteLink) {
        UserInviteLink = userInviteLink;
    }

    public void setUserUToken(String userUToken) {
        UserUToken = userUToken;
    }

    public void setViewImage(String viewImage) {
        this.viewImage = viewImage;
    }
}
