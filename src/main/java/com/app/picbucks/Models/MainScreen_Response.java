/*
 * Carries one decoded JSON response that Gson fills by reflection and callers read back through
 * the getters. Gson matches each JSON key either to the @SerializedName value or, where that is
 * absent, to the field name itself. The setters let code overwrite single values after parsing.
 * Nothing here validates input or supplies defaults, so a key missing from the JSON leaves its
 * field null. Flags, screen indices and amounts all arrive as raw strings, and callers must
 * compare or parse them themselves.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor is declared, so Gson uses the implicit no-argument one. Adding only a constructor
 * with parameters would make Gson create instances without running any field initializers.
 */
public class MainScreen_Response {

    /**
     * Kept as text rather than a number or boolean, so callers must compare it as a string; a
     * response without this key leaves it null.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    /**
     * The Java name copies the capitalised JSON key, so the setter below assigns without this.
     * Renaming the field alone keeps the key mapping, because the annotation fixes it.
     */
    @SerializedName("UserUToken")
    private String UserUToken;
    @SerializedName("UserEarn")
    private String UserEarn;
    /**
     * Gson builds this list from a JSON array of objects. A missing key gives null, not an empty
     * list, so callers iterating it need a null check.
     */
    @SerializedName("ShreeGanesh")
    private List<PIC_Home_Data_List_Item> ShreeGanesh;
    /**
     * An amount held as text; Integer.parseInt or Double.parseDouble on it throws
     * NumberFormatException for empty or non-numeric content, which callers must handle.
     */
    @SerializedName("PaisaValue")
    private String PaisaValue;
    @SerializedName("topAds")
    private PIC_Top_Ads topAds;
    /**
     * Uses the same item type as scanAndPayRangeSlider further down, so both JSON arrays must
     * share that object shape or Gson fails on mismatched field types.
     */
    @SerializedName("OfferSlider")
    private List<PIC_Item_Home_Slider> OfferSlider;
    @SerializedName("bottomname")
    private String bottomname;
    @SerializedName("top_offers")
    private List<PIC_TaskOffer> top_offers;
    @SerializedName("offer_id")
    private String offer_id;
    @SerializedName("AdvertiseFailLink")
    private String AdvertiseFailLink;
    @SerializedName("TASKTigerINAPP")
    private String TASKTigerINAPP;
    @SerializedName("TASKHOMENote")
    private String TASKHOMENote;
    /**
     * Nested object decoded into its own model; Gson recurses into PIC_taskBalance using that
     * class's annotations.
     */
    @SerializedName("taskBalanceAmount")
    private PIC_taskBalance taskBalanceAmount;
    @SerializedName("exitDialog")
    private PIC_Exit_Dialog exitDialog;
    @SerializedName("homeDialog")
    private PIC_Home_Dialog homeDialog;
    @SerializedName("pidNumber")
    private String pidNumber;
    /**
     * Shares PIC_Item_Home_Slider with OfferSlider, so a change to that class's fields affects how
     * both arrays parse.
     */
    @SerializedName("scanAndPayRangeSlider")
    private List<PIC_Item_Home_Slider> scanAndPayRangeSlider;
    @Expose
    private String taskNote;
    @SerializedName("isShowTaskFooter")
    private String isShowTaskFooter;
    @SerializedName("isWhatsAppAuthVisible")
    private String isWhatsAppAuthVisible;

    @SerializedName("poweredByScanAndImageTech")
    private String poweredByScanAndImageTech;

    @SerializedName("applicationUrl")
    private String applicationUrl;
    @SerializedName("isLeaderboardIconVisible")
    private String isLeaderboardIconVisible;
    @SerializedName("isTaskVisible")
    private String isTaskVisible;
    /**
     * The JSON key is spelled "bottomGridehome" and must stay that way; correcting the spelling in
     * the annotation would stop this list from being filled.
     */
    @Expose
    @SerializedName("bottomGridehome")
    private List<BottomGrid> bottomGridehome;
    /**
     * The key is the field name itself, so renaming this field silently changes which JSON key it
     * reads.
     */
    @Expose
    private String bottomGridSectionTitle;
    /**
     * A span count delivered as text; callers need to parse it to an int before using it as a grid
     * span. Zero or a non-numeric value must be handled there.
     */
    @Expose
    private String bottomGridSpanSize;
    @SerializedName("isHomeBottomSheetEnabled")
    private String isHomeBottomSheetEnabled;

    @SerializedName("conditionsUrl")
    private String conditionsUrl;

    @SerializedName("privacyProtocol")
    private String privacyProtocol;

    @SerializedName("aboutSectionUrl")
    private String aboutSectionUrl;
    @SerializedName("isBackAdsInterstitial")
    private String isBackAdsInterstitial;
    @SerializedName("appBuildVersion")
    private String appBuildVersion;
    @SerializedName("accountDeleteOptionEnabled")
    private String accountDeleteOptionEnabled;

    @SerializedName("enforceUpdate")
    private String enforceUpdate;
    @SerializedName("updateReminder")
    private String updateReminder;
    @SerializedName("instagramWebUrl")
    private String instagramWebUrl;
    @SerializedName("youtubeWebUrl")
    private String youtubeWebUrl;
    @SerializedName("telegramWebUrl")
    private String telegramWebUrl;

    @SerializedName("installationTrackingUrl")
    private String installationTrackingUrl;

    /**
     * Each of these four keys maps to a JSON array of strings. An empty array gives an empty list,
     * while an absent key gives null.
     */
    @SerializedName("lovinAppOpenKey")
    private List<String> lovinAppOpenKey;
    @SerializedName("lovinBannerKey")
    private List<String> lovinBannerKey;
    @SerializedName("lovinInterstitialKey")
    private List<String> lovinInterstitialKey;
    @SerializedName("lovinRewardKey")
    private List<String> lovinRewardKey;

    @SerializedName("isPubScaleVisible")
    private String isPubScaleVisible;
    @SerializedName("isAppLovinAdVisible")
    private String isAppLovinAdVisible;
    /**
     * A screen position delivered as a string, like taskVisibleScreenIndex and
     * scanAndPayScreenPosition below; it must be parsed before being used as an index.
     */
    @SerializedName("hotOffersScreenIndex")
    private String hotOffersScreenIndex;
    @SerializedName("isFloatFooterActiveForScanAndPay")
    private String isFloatFooterActiveForScanAndPay;
    @SerializedName("taskVisibleScreenIndex")
    private String taskVisibleScreenIndex;
    @SerializedName("isScanAndPayVisible")
    private String isScanAndPayVisible;
    @SerializedName("scanAndPayScreenPosition")
    private String scanAndPayScreenPosition;
    @SerializedName("welcomeIncentive")
    private String welcomeIncentive;

    /**
     * The field name differs from its JSON key "storyView". The getter and setter use the key's
     * name, so renaming the field affects neither the JSON nor callers.
     */
    @SerializedName("storyView")
    private List<PIC_Item_Story_View> storyItemList;

    @SerializedName("displayWelcomeBonusPopup")
    private String displayWelcomeBonusPopup;
    /**
     * Another amount stored as text; callers parse it before any arithmetic.
     */
    @SerializedName("scanPointsValueAmount")
    private String scanPointsValueAmount;

    @SerializedName("adjoeKeyHashValue")
    private String adjoeKeyHashValue;

    @SerializedName("fictionalEarningPoint")
    private String fictionalEarningPoint;

    @SerializedName("celebrationLottieJsonUrl")
    private String celebrationLottieJsonUrl;

    @SerializedName("showCurrentHotOffers")
    private String showCurrentHotOffers;

    @SerializedName("showPlaytimeSoftwareDevelopmentKit")
    private String showPlaytimeSoftwareDevelopmentKit;

    /**
     * Each getter returns the stored reference unchanged, so it yields null whenever the JSON
     * lacked that key.
     */
    public String getAboutSectionUrl() {
        return aboutSectionUrl;
    }

    public String getAccountDeleteOptionEnabled() {
        return accountDeleteOptionEnabled;
    }

    public String getAdjoeKeyHashValue() {
        return adjoeKeyHashValue;
    }

    public String getAdvertiseFailLink() {
        return AdvertiseFailLink;
    }

    public String getAppBuildVersion() {
        return appBuildVersion;
    }

    public String getApplicationUrl() {
        return applicationUrl;
    }

    public String getBottomGridSectionTitle() {
        return bottomGridSectionTitle;
    }

    public String getBottomGridSpanSize() {
        return bottomGridSpanSize;
    }

    /**
     * Returns the list object held by this instance, so adding to or removing from the result
     * changes what later callers of this getter see.
     */
    public List<BottomGrid> getBottomGridehome() {
        return bottomGridehome;
    }

    public String getBottomname() {
        return bottomname;
    }

    public String getCelebrationLottieJsonUrl() {
        return celebrationLottieJsonUrl;
    }

    public String getConditionsUrl() {
        return conditionsUrl;
    }

    public String getDisplayWelcomeBonusPopup() {
        return displayWelcomeBonusPopup;
    }

    public String getEnforceUpdate() {
        return enforceUpdate;
    }

    public PIC_Exit_Dialog getExitDialog() {
        return exitDialog;
    }

    public String getFictionalEarningPoint() {
        return fictionalEarningPoint;
    }

    public PIC_Home_Dialog getHomeDialog() {
        return homeDialog;
    }

    public String getHotOffersScreenIndex() {
        return hotOffersScreenIndex;
    }

    public String getInstagramWebUrl() {
        return instagramWebUrl;
    }

    public String getInstallationTrackingUrl() {
        return installationTrackingUrl;
    }

    public String getIsAppLovinAdVisible() {
        return isAppLovinAdVisible;
    }

    public String getIsBackAdsInterstitial() {
        return isBackAdsInterstitial;
    }

    public String getIsFloatFooterActiveForScanAndPay() {
        return isFloatFooterActiveForScanAndPay;
    }

    public String getIsHomeBottomSheetEnabled() {
        return isHomeBottomSheetEnabled;
    }

    public String getIsLeaderboardIconVisible() {
        return isLeaderboardIconVisible;
    }

    public String getIsPubScaleVisible() {
        return isPubScaleVisible;
    }

    public String getIsScanAndPayVisible() {
        return isScanAndPayVisible;
    }

    public String getIsShowTaskFooter() {
        return isShowTaskFooter;
    }

    public String getIsTaskVisible() {
        return isTaskVisible;
    }

    public String getIsWhatsAppAuthVisible() {
        return isWhatsAppAuthVisible;
    }

    /**
     * Like the other three key getters, this hands out the field's own list rather than a copy.
     */
    public List<String> getLovinAppOpenKey() {
        return lovinAppOpenKey;
    }

    public List<String> getLovinBannerKey() {
        return lovinBannerKey;
    }

    public List<String> getLovinInterstitialKey() {
        return lovinInterstitialKey;
    }

    public List<String> getLovinRewardKey() {
        return lovinRewardKey;
    }

    public String getMessage() {
        return message;
    }

    public List<PIC_Item_Home_Slider> getOfferSlider() {
        return OfferSlider;
    }

    public String getOffer_id() {
        return offer_id;
    }

    public String getPaisaValue() {
        return PaisaValue;
    }

    public String getPidNumber() {
        return pidNumber;
    }

    public String getPoweredByScanAndImageTech() {
        return poweredByScanAndImageTech;
    }

    public String getPrivacyProtocol() {
        return privacyProtocol;
    }

    public List<PIC_Item_Home_Slider> getScanAndPayRangeSlider() {
        return scanAndPayRangeSlider;
    }

    public String getScanAndPayScreenPosition() {
        return scanAndPayScreenPosition;
    }

    public String getScanPointsValueAmount() {
        return scanPointsValueAmount;
    }

    public String getShowCurrentHotOffers() {
        return showCurrentHotOffers;
    }

    public String getShowPlaytimeSoftwareDevelopmentKit() {
        return showPlaytimeSoftwareDevelopmentKit;
    }

    /**
     * May return null when the response omitted the array; Gson does not substitute an empty list.
     */
    public List<PIC_Home_Data_List_Item> getShreeGanesh() {
        return ShreeGanesh;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Reads storyItemList; the getter name follows the JSON key rather than the field.
     */
    public List<PIC_Item_Story_View> getStoryView() {
        return storyItemList;
    }

    public String getTASKHOMENote() {
        return TASKHOMENote;
    }

    public String getTASKTigerINAPP() {
        return TASKTigerINAPP;
    }

    public PIC_taskBalance getTaskBalanceAmount() {
        return taskBalanceAmount;
    }

    public String getTaskNote() {
        return taskNote;
    }

    public String getTaskVisibleScreenIndex() {
        return taskVisibleScreenIndex;
    }

    public String getTelegramWebUrl() {
        return telegramWebUrl;
    }

    public PIC_Top_Ads getTopAds() {
        return topAds;
    }

    public List<PIC_TaskOffer> getTop_offers() {
        return top_offers;
    }

    public String getUpdateReminder() {
        return updateReminder;
    }

    public String getUserEarn() {
        return UserEarn;
    }

    public String getUserUToken() {
        return UserUToken;
    }

    public String getWelcomeIncentive() {
        return welcomeIncentive;
    }

    public String getYoutubeWebUrl() {
        return youtubeWebUrl;
    }

    /**
     * None of the setters check their argument, so null or empty values are stored exactly as
     * given.
     */
    public void setAboutSectionUrl(String aboutSectionUrl) {
        this.aboutSectionUrl = aboutSectionUrl;
    }

    public void setAccountDeleteOptionEnabled(String accountDeleteOptionEnabled) {
        this.accountDeleteOptionEnabled = accountDeleteOptionEnabled;
    }

    public void setAdjoeKeyHashValue(String adjoeKeyHashValue) {
        this.adjoeKeyHashValue = adjoeKeyHashValue;
    }

    /**
     * Assigns without this because the parameter's lowercase first letter differs from the field.
     * Renaming the parameter to match the field would turn this into a self-assignment that leaves
     * the field unchanged.
     */
    public void setAdvertiseFailLink(String advertiseFailLink) {
        AdvertiseFailLink = advertiseFailLink;
    }

    public void setAppBuildVersion(String appBuildVersion) {
        this.appBuildVersion = appBuildVersion;
    }

    public void setApplicationUrl(String applicationUrl) {
        this.applicationUrl = applicationUrl;
    }

    public void setBottomGridSectionTitle(String bottomGridSectionTitle) {
        this.bottomGridSectionTitle = bottomGridSectionTitle;
    }

    public void setBottomGridSpanSize(String bottomGridSpanSize) {
        this.bottomGridSpanSize = bottomGridSpanSize;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through getBottomGridehome.
     */
    public void setBottomGridehome(List<BottomGrid> bottomGridehome) {
        this.bottomGridehome = bottomGridehome;
    }

    public void setBottomname(String bottomname) {
        this.bottomname = bottomname;
    }

    public void setCelebrationLottieJsonUrl(String celebrationLottieJsonUrl) {
        this.celebrationLottieJsonUrl = celebrationLottieJsonUrl;
    }

    public void setConditionsUrl(String conditionsUrl) {
        this.conditionsUrl = conditionsUrl;
    }

    public void setDisplayWelcomeBonusPopup(String displayWelcomeBonusPopup) {
        this.displayWelcomeBonusPopup = displayWelcomeBonusPopup;
    }

    public void setEnforceUpdate(String enforceUpdate) {
        this.enforceUpdate = enforceUpdate;
    }

    public void setExitDialog(PIC_Exit_Dialog exitDialog) {
        this.exitDialog = exitDialog;
    }

    public void setFictionalEarningPoint(String fictionalEarningPoint) {
        this.fictionalEarningPoint = fictionalEarningPoint;
    }

    public void setHomeDialog(PIC_Home_Dialog homeDialog) {
        this.homeDialog = homeDialog;
    }

    public void setHotOffersScreenIndex(String hotOffersScreenIndex) {
        this.hotOffersScreenIndex = hotOffersScreenIndex;
    }

    public void setInstagramWebUrl(String instagramWebUrl) {
        this.instagramWebUrl = instagramWebUrl;
    }

    public void setInstallationTrackingUrl(String installationTrackingUrl) {
        this.installationTrackingUrl = installationTrackingUrl;
    }

    public void setIsAppLovinAdVisible(String isAppLovinAdVisible) {
        this.isAppLovinAdVisible = isAppLovinAdVisible;
    }

    public void setIsBackAdsInterstitial(String isBackAdsInterstitial) {
        this.isBackAdsInterstitial = isBackAdsInterstitial;
    }

    public void setIsFloatFooterActiveForScanAndPay(String isFloatFooterActiveForScanAndPay) {
        this.isFloatFooterActiveForScanAndPay = isFloatFooterActiveForScanAndPay;
    }

    public void setIsHomeBottomSheetEnabled(String isHomeBottomSheetEnabled) {
        this.isHomeBottomSheetEnabled = isHomeBottomSheetEnabled;
    }

    public void setIsLeaderboardIconVisible(String isLeaderboardIconVisible) {
        this.isLeaderboardIconVisible = isLeaderboardIconVisible;
    }

    public void setIsPubScaleVisible(String isPubScaleVisible) {
        this.isPubScaleVisible = isPubScaleVisible;
    }

    public void setIsScanAndPayVisible(String isScanAndPayVisible) {
        this.isScanAndPayVisible = isScanAndPayVisible;
    }

    public void setIsShowTaskFooter(String isShowTaskFooter) {
        this.isShowTaskFooter = isShowTaskFooter;
    }

    public void setIsTaskVisible(String isTaskVisible) {
        this.isTaskVisible = isTaskVisible;
    }

    public void setIsWhatsAppAuthVisible(String isWhatsAppAuthVisible) {
        this.isWhatsAppAuthVisible = isWhatsAppAuthVisible;
    }

    public void setLovinAppOpenKey(List<String> lovinAppOpenKey) {
        this.lovinAppOpenKey = lovinAppOpenKey;
    }

    public void setLovinBannerKey(List<String> lovinBannerKey) {
        this.lovinBannerKey = lovinBannerKey;
    }

    public void setLovinInterstitialKey(List<String> lovinInterstitialKey) {
        this.lovinInterstitialKey = lovinInterstitialKey;
    }

    public void setLovinRewardKey(List<String> lovinRewardKey) {
        this.lovinRewardKey = lovinRewardKey;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Same pattern as setAdvertiseFailLink: the field name starts with a capital, so no this
     * prefix is needed.
     */
    public void setOfferSlider(List<PIC_Item_Home_Slider> offerSlider) {
        OfferSlider = offerSlider;
    }

    public void setOffer_id(String offer_id) {
        this.offer_id = offer_id;
    }

    /**
     * Assigns the capitalised field directly; keeping the parameter lowercase is what prevents
     * shadowing.
     */
    public void setPaisaValue(String paisaValue) {
        PaisaValue = paisaValue;
    }

    public void setPidNumber(String pidNumber) {
        this.pidNumber = pidNumber;
    }

    public void setPoweredByScanAndImageTech(String poweredByScanAndImageTech) {
        this.poweredByScanAndImageTech = poweredByScanAndImageTech;
    }

    public void setPrivacyProtocol(String privacyProtocol) {
        this.privacyProtocol = privacyProtocol;
    }

    public void setScanAndPayRangeSlider(List<PIC_Item_Home_Slider> scanAndPayRangeSlider) {
        this.scanAndPayRangeSlider = scanAndPayRangeSlider;
    }

    public void setScanAndPayScreenPosition(String scanAndPayScreenPosition) {
        this.scanAndPayScreenPosition = scanAndPayScreenPosition;
    }

    public void setScanPointsValueAmount(String scanPointsValueAmount) {
        this.scanPointsValueAmount = scanPointsValueAmount;
    }

    public void setShowCurrentHotOffers(String showCurrentHotOffers) {
        this.showCurrentHotOffers = showCurrentHotOffers;
    }

    public void setShowPlaytimeSoftwareDevelopmentKit(String showPlaytimeSoftwareDevelopmentKit) {
        this.showPlaytimeSoftwareDevelopmentKit = showPlaytimeSoftwareDevelopmentKit;
    }

    /**
     * The field is capitalised, so the lowercase parameter assigns it without this.
     */
    public void setShreeGanesh(List<PIC_Home_Data_List_Item> shreeGanesh) {
        ShreeGanesh = shreeGanesh;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Writes storyItemList, the field behind the "storyView" key.
     */
    public void setStoryView(List<PIC_Item_Story_View> storyView) {
        this.storyItemList = storyView;
    }

    public void setTASKHOMENote(String TASKHOMENote) {
        this.TASKHOMENote = TASKHOMENote;
    }

    public void setTASKTigerINAPP(String TASKTigerINAPP) {
        this.TASKTigerINAPP = TASKTigerINAPP;
    }

    public void setTaskBalanceAmount(PIC_taskBalance taskBalanceAmount) {
        this.taskBalanceAmount = taskBalanceAmount;
    }

    public void setTaskNote(String taskNote) {
        this.taskNote = taskNote;
    }

    public void setTaskVisibleScreenIndex(String taskVisibleScreenIndex) {
        this.taskVisibleScreenIndex = taskVisibleScreenIndex;
    }

    public void setTelegramWebUrl(String telegramWebUrl) {
        this.telegramWebUrl = telegramWebUrl;
    }

    public void setTopAds(PIC_Top_Ads topAds) {
        this.topAds = topAds;
    }

    public void setTop_offers(List<PIC_TaskOffer> top_offers) {
        this.top_offers = top_offers;
    }

    public void setUpdateReminder(String updateReminder) {
        this.updateReminder = updateReminder;
    }

    /**
     * Assigns the capitalised field directly, the same way setUserUToken below does.
     */
    public void setUserEarn(String userEarn) {
        UserEarn = userEarn;
    }

    public void setUserUToken(String userUToken) {
        UserUToken = userUToken;
    }

    public void setWelcomeIncentive(String welcomeIncentive) {
        this.welcomeIncentive = welcomeIncentive;
    }

    public void setYoutubeWebUrl(String youtubeWebUrl) {
        this.youtubeWebUrl = youtubeWebUrl;
    }
}
