/*
 * Represents one JSON response for an offer listing: status and message strings, Long page and
 * count values, one PIC_Top_Ads object, and lists of PIC_TaskOffer, PIC_TaskCategory and
 * PIC_Item_Home_Slider. Gson builds the nested objects and lists from the declared field types, so
 * those types decide how each JSON value is read. The class only stores what it is given.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;

import java.util.List;

public class PIC_TaskOfferListResponseModel {

    /**
     * Field names double as JSON keys under Gson's default naming, so AdvertiseFailLink,
     * UserUToken and UserEarn must keep their leading capitals to be filled.
     */
    @Expose
    private String AdvertiseFailLink;
    @Expose
    private String status;
    @Expose
    private String message;
    @Expose
    private String TASKTigerINAPP;
    @Expose
    private String screenIndex;
    @Expose
    private String siteUrl;
    @Expose
    private String  UserUToken;
    @Expose
    private String  UserEarn;
    @Expose
    private String  bgColorHex;
    @Expose
    private String TASKTopBanerImagescreenIndex;
    @Expose
    private String TASKTopBannerImage;
    @Expose
    private String TASKHorizontalLabel;
    /**
     * Boxed Long, so an absent or JSON null value stays null and unboxing it into a long without a
     * check throws NullPointerException; a number with a fraction, such as 12.5, makes Gson reject
     * the whole response.
     */
    @Expose
    private Long TASKHighPoint;
    @Expose
    private Long TASKALLPage;
    @Expose
    private Long  TASKALLCount;
    @Expose
    private String TASKHOMENote;
    /**
     * A single nested object; Gson builds it from a JSON object under this key, and a missing key
     * leaves it null.
     */
    @Expose
    private PIC_Top_Ads topAds;
    @Expose
    private Long totalIteam;
    /**
     * A String while TASKALLPage and totalIteam are Long, so comparing pages needs a conversion
     * first, e.g. Long.parseLong of "2" gives 2, which then equals a TASKALLPage of 2.
     */
    @Expose
    private String  currentPage;
    /**
     * Gson creates the list, an ArrayList for a List field, and fills it with PIC_Item_Home_Slider
     * objects; an empty JSON array gives an empty list, while a missing key leaves null.
     */
    @Expose
    private List<PIC_Item_Home_Slider> homeNote;
    /**
     * Both offer lists use PIC_TaskOffer as the element type, so one model parses both arrays and
     * a field added to PIC_TaskOffer appears in each.
     */
    @Expose
    private List<PIC_TaskOffer> TASKHorizontalLIST;
    @Expose
    private List<PIC_TaskOffer> TASKOffersPlay;
    @Expose
    private List<PIC_TaskCategory> taskCategoryList;

    public String getAdvertiseFailLink() {
        return AdvertiseFailLink;
    }

    public String getBgColorHex() {
        return bgColorHex;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this model's
     * list too.
     */
    public List<PIC_Item_Home_Slider> getHomeNote() {
        return homeNote;
    }

    public String getMessage() {
        return message;
    }

    public String getScreenIndex() {
        return screenIndex;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public String getStatus() {
        return status;
    }

    public Long getTASKALLCount() {
        return TASKALLCount;
    }

    public Long getTASKALLPage() {
        return TASKALLPage;
    }

    public String getTASKHOMENote() {
        return TASKHOMENote;
    }

    public Long getTASKHighPoint() {
        return TASKHighPoint;
    }

    public List<PIC_TaskOffer> getTASKHorizontalLIST() {
        return TASKHorizontalLIST;
    }

    public String getTASKHorizontalLabel() {
        return TASKHorizontalLabel;
    }

    public List<PIC_TaskOffer> getTASKOffersPlay() {
        return TASKOffersPlay;
    }

    public String getTASKTigerINAPP() {
        return TASKTigerINAPP;
    }

    public String getTASKTopBanerImagescreenIndex() {
        return TASKTopBanerImagescreenIndex;
    }

    public String getTASKTopBannerImage() {
        return TASKTopBannerImage;
    }

    public List<PIC_TaskCategory> getTaskCategoryList() {
        return taskCategoryList;
    }

    public PIC_Top_Ads getTopAds() {
        return topAds;
    }

    public Long getTotalIteam() {
        return totalIteam;
    }

    public String getUserEarn() {
        return UserEarn;
    }

    public String getUserUToken() {
        return UserUToken;
    }

    /**
     * The parameter is spelled with a lower-case first letter, so the bare name refers to the
     * field; setUserEarn and setUserUToken rely on the same difference.
     */
    public void setAdvertiseFailLink(String advertiseFailLink) {
        AdvertiseFailLink = advertiseFailLink;
    }

    public void setBgColorHex(String bgColorHex) {
        this.bgColorHex = bgColorHex;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setHomeNote(List<PIC_Item_Home_Slider> homeNote) {
        this.homeNote = homeNote;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setScreenIndex(String screenIndex) {
        this.screenIndex = screenIndex;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTASKALLCount(Long TASKALLCount) {
        this.TASKALLCount = TASKALLCount;
    }

    public void setTASKALLPage(Long TASKALLPage) {
        this.TASKALLPage = TASKALLPage;
    }

    public void setTASKHOMENote(String TASKHOMENote) {
        this.TASKHOMENote = TASKHOMENote;
    }

    public void setTASKHighPoint(Long TASKHighPoint) {
        this.TASKHighPoint = TASKHighPoint;
    }

    public void setTASKHorizontalLIST(List<PIC_TaskOffer> TASKHorizontalLIST) {
        this.TASKHorizontalLIST = TASKHorizontalLIST;
    }

    public void setTASKHorizontalLabel(String TASKHorizontalLabel) {
        this.TASKHorizontalLabel = TASKHorizontalLabel;
    }

    public void setTASKOffersPlay(List<PIC_TaskOffer> TASKOffersPlay) {
        this.TASKOffersPlay = TASKOffersPlay;
    }

    public void setTASKTigerINAPP(String TASKTigerINAPP) {
        this.TASKTigerINAPP = TASKTigerINAPP;
    }

    public void setTASKTopBanerImagescreenIndex(String TASKTopBanerImagescreenIndex) {
        this.TASKTopBanerImagescreenIndex = TASKTopBanerImagescreenIndex;
    }

    public void setTASKTopBannerImage(String TASKTopBannerImage) {
        this.TASKTopBannerImage = TASKTopBannerImage;
    }

    public void setTaskCategoryList(List<PIC_TaskCategory> taskCategoryList) {
        this.taskCategoryList = taskCategoryList;
    }

    public void setTopAds(PIC_Top_Ads topAds) {
        this.topAds = topAds;
    }

    public void setTotalIteam(Long totalIteam) {
        this.totalIteam = totalIteam;
    }

    public void setUserEarn(String userEarn) {
        UserEarn = userEarn;
    }

    public void setUserUToken(String userUToken) {
        UserUToken = userUToken;
    }
}
