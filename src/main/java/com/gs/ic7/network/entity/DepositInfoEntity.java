/*
 * Describes one payment channel as public fields: limits, bank and pay details, display and level
 * settings, remarks in several forms, URLs and flags. Every getter returns its field and every
 * setter assigns it with no validation, so values move in and out unchanged. Many later fields are
 * typed Object and hold whatever value was assigned, so readers must check the runtime type before
 * casting. Numeric fields read 0 until set, and String and Object fields read null.
 */
package com.gs.ic7.network.entity;

public class DepositInfoEntity {

    public int id;
    public String amountType;
    /**
     * depositMin and depositMax are set independently. Nothing here keeps the minimum at or below
     * the maximum, so a pair such as 500 and 100 is stored as given.
     */
    public double depositMin;
    public double depositMax;
    public String bankName;
    public String bankAddr;
    public String bankAccount;
    public String bankNumber;
    public String payName;
    public String qrCode;
    public String payGate;
    public String payComponent;
    public String channelCode;
    /**
     * useLevel is a single int, while multipleChoiceUseLevel is a separate String. Assigning one
     * leaves the other unchanged.
     */
    public int useLevel;
    public String multipleChoiceUseLevel;
    public int displaySort;
    /**
     * depositClaim is an int that reads 0 when unset.
     */
    public int depositClaim;
    public String payType;
    public String payAddress;
    public String remarkImg;
    public String payDesc;
    public String remark;
    public String status;
    public String createAdmin;
    public long createTime;
    public String updateAdmin;
    public long updateTime;
    /**
     * hasFixedAmount is an int, not a boolean, and fixedAmountList is plain text that this class
     * never parses. The two are stored independently.
     */
    public int hasFixedAmount;
    public String fixedAmountList;
    /**
     * probability is an int with no range check here, so values below 0 or above 100 are kept as
     * given.
     */
    public int probability;
    public String viewName;

    /**
     * forwardUrl, h5ForwardUrl and jumpUrl are typed Object, so they may hold non-String values.
     * Call toString or check the type before using one as text.
     */
    public Object forwardUrl;
    public Object h5ForwardUrl;
    public Object jumpUrl;
    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }


    public Object getForwardUrl() {
        return forwardUrl;
    }

    public void setForwardUrl(Object forwardUrl) {
        this.forwardUrl = forwardUrl;
    }

    public Object getH5ForwardUrl() {
        return h5ForwardUrl;
    }

    public void setH5ForwardUrl(Object h5ForwardUrl) {
        this.h5ForwardUrl = h5ForwardUrl;
    }


    public Object getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(Object jumpUrl) {
        this.jumpUrl = jumpUrl;
    }


    /**
     * remarkEn is a String but remarkIn is an Object, so the two remark variants need different
     * handling when read.
     */
    public String remarkEn;

    public Object remarkIn;

    /**
     * usdtRate is an Object, so a numeric use needs a type check and conversion first. Casting to
     * the wrong type throws ClassCastException.
     */
    public Object usdtRate;

    public Object getUsdtRate() {
        return usdtRate;
    }

    public void setUsdtRate(Object usdtRate) {
        this.usdtRate = usdtRate;
    }

    /**
     * online, byHttp, archive and isBanklist are all typed Object rather than boolean, so a truth
     * test needs an explicit comparison by the caller.
     */
    public Object online;


    public Object byHttp;
    /**
     * deviceType and devicetype are two distinct fields with their own accessors. Setting one
     * leaves the other as it was.
     */
    public Object deviceType;
    public Object devicetype;

    public Object archive;

    public Object isBanklist;

    public Object getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Object deviceType) {
        this.deviceType = deviceType;
    }

    public Object getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(Object devicetype) {
        this.devicetype = devicetype;
    }

    public Object getIsBanklist() {
        return isBanklist;
    }

    public void setIsBanklist(Object isBanklist) {
        this.isBanklist = isBanklist;
    }

    public Object getRemarkIn() {
        return remarkIn;
    }

    public void setRemarkIn(Object remarkIn) {
        this.remarkIn = remarkIn;
    }

    public Object getOnline() {
        return online;
    }

    public void setOnline(Object online) {
        this.online = online;
    }

    public Object getByHttp() {
        return byHttp;
    }

    public void setByHttp(Object byHttp) {
        this.byHttp = byHttp;
    }

    public Object getArchive() {
        return archive;
    }

    public void setArchive(Object archive) {
        this.archive = archive;
    }

    /**
     * Returns the int id, which is 0 when never assigned.
     */
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getAmountType() {
        return amountType;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public double getDepositMin() {
        return depositMin;
    }

    public void setDepositMin(double depositMin) {
        this.depositMin = depositMin;
    }

    public double getDepositMax() {
        return depositMax;
    }

    public void setDepositMax(double depositMax) {
        this.depositMax = depositMax;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAddr() {
        return bankAddr;
    }

    public void setBankAddr(String bankAddr) {
        this.bankAddr = bankAddr;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getPayGate() {
        return payGate;
    }

    public void setPayGate(String payGate) {
        this.payGate = payGate;
    }

    public String getPayComponent() {
        return payComponent;
    }

    public void setPayComponent(String payComponent) {
        this.payComponent = payComponent;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public int getUseLevel() {
        return useLevel;
    }

    public void setUseLevel(int useLevel) {
        this.useLevel = useLevel;
    }

    public String getMultipleChoiceUseLevel() {
        return multipleChoiceUseLevel;
    }

    public void setMultipleChoiceUseLevel(String multipleChoiceUseLevel) {
        this.multipleChoiceUseLevel = multipleChoiceUseLevel;
    }

    public int getDisplaySort() {
        return displaySort;
    }

    public void setDisplaySort(int displaySort) {
        this.displaySort = displaySort;
    }

    public int getDepositClaim() {
        return depositClaim;
    }

    public void setDepositClaim(int depositClaim) {
        this.depositClaim = depositClaim;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayAddress() {
        return payAddress;
    }

    public void setPayAddress(String payAddress) {
        this.payAddress = payAddress;
    }

    public String getRemarkImg() {
        return remarkImg;
    }

    public void setRemarkImg(String remarkImg) {
        this.remarkImg = remarkImg;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public void setPayDesc(String payDesc) {
        this.payDesc = payDesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateAdmin() {
        return createAdmin;
    }

    public void setCreateAdmin(String createAdmin) {
        this.createAdmin = createAdmin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUpdateAdmin() {
        return updateAdmin;
    }

    public void setUpdateAdmin(String updateAdmin) {
        this.updateAdmin = updateAdmin;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the int flag as stored. Callers comparing against 1 or 0 decide its meaning.
     */
    public int getHasFixedAmount() {
        return hasFixedAmount;
    }

    public void setHasFixedAmount(int hasFixedAmount) {
        this.hasFixedAmount = hasFixedAmount;
    }

    public String getFixedAmountList() {
        return fixedAmountList;
    }

    public void setFixedAmountList(String fixedAmountList) {
        this.fixedAmountList = fixedAmountList;
    }

    /**
     * Returns the raw probability value with no scaling.
     */
    public int getProbability() {
        return probability;
    }

    public void setProbability(int probability) {
        this.probability = probability;
    }

    /**
     * Returns the English remark text, or null when unset.
     */
    public String getRemarkEn() {
        return remarkEn;
    }

    public void setRemarkEn(String remarkEn) {
        this.remarkEn = remarkEn;
    }
}
