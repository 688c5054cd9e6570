/*
 * Holds a flat set of start-up settings returned as response data. Every value is a String apart
 * from the apiUrls list and the int updateCode. ResponseParser fills it like any data object, and
 * also writes updateCode when the envelope code is 110 or 111; besides 0 and 200, those are the
 * only codes it accepts for this type. Fields are public, so callers can read them directly or
 * through the getters and setters, and each accessor shown only reads or writes its field.
 */
package com.gs.ic7.network.entity;

import java.util.List;

public class AppInitEntity {
    /**
     * gameMenuIsShow  0=关闭，1=开启
     * regPhoneType  0=手机号必填，1=邮箱必填, 2=手机号邮箱选填
     */

    public String androidVersion;
    public String iosVersion;
    public String apkUrl;
    public String downloadUrl;
    public String withdrawMethod;
    /**
     * Has no getter or setter, so it is read and written through the public field only.
     */
    public String withdrawUsdt;
    public String withdrawUsdtVerify;
    public String staticDomain;
    public String payDomain;
    public String staticUrl;
    public String wechatLoginAppId;
    /**
     * The switch and verify fields are Strings, so checks must compare text such as "1" rather
     * than numbers.
     */
    public String wechatLoginSwitch;
    public String customerUrl;
    public String isPhoneVerify;
    public String isMailVerify;
    public String isNameVerify;
    public String isWithdrawPassword;
    public String lotteryBuySwitch;
    public String h5Url;
    public String appDownload;
    public String iosIpaDownUrls;
    public String appJump;
    /**
     * Kept as a String, so the 0/1 values arrive as text and must be compared as "0" or "1". It
     * has no accessor methods.
     */
    public String gameMenuIsShow;
    public String ipaUrl;
    /**
     * Any String is stored as is, and nothing here checks it against the listed values.
     */
    public String regPhoneType;//注册类型
    /**
     * Starts null until filled, so callers should check for null before iterating.
     */
    public List<String> apiUrls;
    /**
     * ResponseParser sets this to the envelope code only when that code is 110 or 111. On a 0 or
     * 200 response the parser leaves it alone, so it keeps the default 0 unless the data itself
     * carries a value. It has no getter or setter.
     */
    public int updateCode;

    /**
     * 是否已经发送手机验证码
     */
    public String hasSendPhoneCode;

    public String getIpaUrl() {
        return ipaUrl;
    }

    public void setIpaUrl(String ipaUrl) {
        this.ipaUrl = ipaUrl;
    }

    public String getAppDownload() {
        return appDownload;
    }

    public void setAppDownload(String appDownload) {
        this.appDownload = appDownload;
    }

    public String getIosIpaDownUrls() {
        return iosIpaDownUrls;
    }

    public void setIosIpaDownUrls(String iosIpaDownUrls) {
        this.iosIpaDownUrls = iosIpaDownUrls;
    }

    public String getAppJump() {
        return appJump;
    }

    public void setAppJump(String appJump) {
        this.appJump = appJump;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<String> getApiUrls() {
        return apiUrls;
    }

    /**
     * Stores the given list reference without copying it, so later changes by the caller show
     * through here.
     */
    public void setApiUrls(List<String> apiUrls) {
        this.apiUrls = apiUrls;
    }

    public String getRegPhoneType() {
        return regPhoneType;
    }

    /**
     * No validation happens here, and an empty or null value is accepted like any other.
     */
    public void setRegPhoneType(String regPhoneType) {
        this.regPhoneType = regPhoneType;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getIosVersion() {
        return iosVersion;
    }

    public void setIosVersion(String iosVersion) {
        this.iosVersion = iosVersion;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getWithdrawMethod() {
        return withdrawMethod;
    }

    public void setWithdrawMethod(String withdrawMethod) {
        this.withdrawMethod = withdrawMethod;
    }

    public String getWithdrawUsdtVerify() {
        return withdrawUsdtVerify;
    }

    public void setWithdrawUsdtVerify(String withdrawUsdtVerify) {
        this.withdrawUsdtVerify = withdrawUsdtVerify;
    }

    public String getStaticDomain() {
        return staticDomain;
    }

    public void setStaticDomain(String staticDomain) {
        this.staticDomain = staticDomain;
    }

    public String getPayDomain() {
        return payDomain;
    }

    public void setPayDomain(String payDomain) {
        this.payDomain = payDomain;
    }

    public String getStaticUrl() {
        return staticUrl;
    }

    public void setStaticUrl(String staticUrl) {
        this.staticUrl = staticUrl;
    }

    public String getWechatLoginAppId() {
        return wechatLoginAppId;
    }

    public void setWechatLoginAppId(String wechatLoginAppId) {
        this.wechatLoginAppId = wechatLoginAppId;
    }

    public String getWechatLoginSwitch() {
        return wechatLoginSwitch;
    }

    public void setWechatLoginSwitch(String wechatLoginSwitch) {
        this.wechatLoginSwitch = wechatLoginSwitch;
    }

    public String getCustomerUrl() {
        return customerUrl;
    }

    public void setCustomerUrl(String customerUrl) {
        this.customerUrl = customerUrl;
    }

    public String getIsPhoneVerify() {
        return isPhoneVerify;
    }

    public void setIsPhoneVerify(String isPhoneVerify) {
        this.isPhoneVerify = isPhoneVerify;
    }

    public String getIsMailVerify() {
        return isMailVerify;
    }

    public void setIsMailVerify(String isMailVerify) {
        this.isMailVerify = isMailVerify;
    }

    public String getIsNameVerify() {
        return isNameVerify;
    }

    public void setIsNameVerify(String isNameVerify) {
        this.isNameVerify = isNameVerify;
    }

    public String getIsWithdrawPassword() {
        return isWithdrawPassword;
    }

    public void setIsWithdrawPassword(String isWithdrawPassword) {
        this.isWithdrawPassword = isWithdrawPassword;
    }

    public String getLotteryBuySwitch() {
        return lotteryBuySwitch;
    }

    public void setLotteryBuySwitch(String lotteryBuySwitch) {
        this.lotteryBuySwitch = lotteryBuySwitch;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }
}
