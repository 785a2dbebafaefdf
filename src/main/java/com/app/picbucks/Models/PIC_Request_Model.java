/*
 * Holds a user's account and device details as strings: country fields, device type and version,
 * app version, several key and token strings, invite code and link, name, email, mobile number,
 * profile image, verification flags, earning point and withdraw amount. Unlike the other models it
 * carries no Gson annotations, so a Gson instance maps each field by its exact Java name. Flags
 * and amounts are stored as strings like everything else. The class has only accessors.
 */
package com.app.picbucks.Models;

/**
 * There is no declared constructor, so Java supplies the no-argument one, and every field starts
 * null until its setter is called.
 */
public class PIC_Request_Model {
    /**
     * The JSON key equals the field name, case included: Active serializes as "Active" and
     * countryCode as "countryCode". A default Gson also leaves out fields that are still null.
     */
    private String Active;
    private String countryCode;
    private String countryISOCode;
    private String countryName;
    private String deviceType;
    private String deviceVersion;
    /**
     * earningPoint and withdrawAmount are strings, so the caller must format any number itself,
     * e.g. "50" rather than 50, and it is sent as a JSON string.
     */
    private String earningPoint;
    private String invitationLink;
    /**
     * Verification flags are strings, not booleans; this class accepts any text and does not check
     * it.
     */
    private String isEmailVerified;
    private String isMobileVerified;
    private String loginType;
    private String referralToken;
    private String UserAdkey;
    private String UserAppVersion;
    private String UserDKey;
    private String UserDName;
    private String UserEmail;
    private String UserFirst;
    /**
     * Package-private, unlike the other fields, so code in com.app.picbucks.Models can read or
     * write it without the accessors; Gson still maps it under the key UserInviteCode.
     */
    String UserInviteCode;
    private String UserInviteLink;
    private String UserInviteUKey;
    private String UserKey;
    private String UserLast;
    private String UserMobNo;
    private String UserProimg;
    private String UserUToken;
    private String withdrawAmount;

    /**
     * Getters return the stored value with no default, so an unset field comes back null.
     */
    public String getActive() {
        return Active;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryISOCode() {
        return countryISOCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getEarningPoint() {
        return earningPoint;
    }

    public String getInvitationLink() {
        return invitationLink;
    }

    public String getIsEmailVerified() {
        return isEmailVerified;
    }

    public String getIsMobileVerified() {
        return isMobileVerified;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getReferralToken() {
        return referralToken;
    }

    public String getUserAdkey() {
        return UserAdkey;
    }

    public String getUserAppVersion() {
        return UserAppVersion;
    }

    public String getUserDKey() {
        return UserDKey;
    }

    public String getUserDName() {
        return UserDName;
    }

    public String getUserEmail() {
        return UserEmail;
    }

    public String getUserFirst() {
        return UserFirst;
    }

    public String getUserInviteCode() {
        return UserInviteCode;
    }

    public String getUserInviteLink() {
        return UserInviteLink;
    }

    public String getUserInviteUKey() {
        return UserInviteUKey;
    }

    public String getUserKey() {
        return UserKey;
    }

    public String getUserLast() {
        return UserLast;
    }

    public String getUserMobNo() {
        return UserMobNo;
    }

    public String getUserProimg() {
        return UserProimg;
    }

    public String getUserUToken() {
        return UserUToken;
    }

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    /**
     * Setters store the argument as given, with no trimming or validation; passing null clears the
     * field.
     */
    public void setActive(String active) {
        Active = active;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryISOCode(String countryISOCode) {
        this.countryISOCode = countryISOCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public void setEarningPoint(String earningPoint) {
        this.earningPoint = earningPoint;
    }

    public void setInvitationLink(String invitationLink) {
        this.invitationLink = invitationLink;
    }

    public void setIsEmailVerified(String isEmailVerified) {
        this.isEmailVerified = isEmailVerified;
    }

    public void setIsMobileVerified(String isMobileVerified) {
        this.isMobileVerified = isMobileVerified;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setReferralToken(String referralToken) {
        this.referralToken = referralToken;
    }

    public void setUserAdkey(String userAdkey) {
        UserAdkey = userAdkey;
    }

    public void setUserAppVersion(String userAppVersion) {
        UserAppVersion = userAppVersion;
    }

    public void setUserDKey(String userDKey) {
        UserDKey = userDKey;
    }

    public void setUserDName(String userDName) {
        UserDName = userDName;
    }

    public void setUserEmail(String userEmail) {
        UserEmail = userEmail;
    }

    public void setUserFirst(String userFirst) {
        UserFirst = userFirst;
    }

    public void setUserInviteCode(String userInviteCode) {
        UserInviteCode = userInviteCode;
    }

    public void setUserInviteLink(String userInviteLink) {
        UserInviteLink = userInviteLink;
    }

    public void setUserInviteUKey(String userInviteUKey) {
        UserInviteUKey = userInviteUKey;
    }

    public void setUserKey(String userKey) {
        UserKey = userKey;
    }

    public void setUserLast(String userLast) {
        UserLast = userLast;
    }

    public void setUserMobNo(String userMobNo) {
        UserMobNo = userMobNo;
    }

    public void setUserProimg(String userProimg) {
        UserProimg = userProimg;
    }

    public void setUserUToken(String userUToken) {
        UserUToken = userUToken;
    }

    public void setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }
}
