/*
 * Holds one order record made up of order, payment, user, bank, status and admin fields, each kept
 * as a plain public field with a getter and setter pair. Every getter returns its field unchanged
 * and every setter overwrites it without validation, conversion or copying, so direct field access
 * and the accessors have the same effect. Before any setter runs, the int and long fields read 0
 * and all other fields read null. Many fields are typed Object, so they keep whatever runtime type
 * was stored, and callers must check or cast them before use.
 */
package com.gs.ic7.network.entity;

public class LatestEntity {

    /**
     * id, payId and userId are primitive ints, so an unset value reads as 0 and cannot be told
     * apart from a real 0.
     */
    public int id;
    public String orderNo;
    public String platformCode;
    public String channelType;
    public String channelCode;
    public int payId;
    public String payName;
    public int userId;
    public String userAccount;
    public String realName;
    /**
     * The amount is kept as text rather than a number, so any arithmetic or comparison needs the
     * caller to parse it. Nothing here checks its format, and null or empty strings are accepted.
     */
    public String orderAmount;
    public String bankCode;
    /**
     * This and the other Object fields carry no type guarantee: a caller may find a String, a
     * number, null or any other object here, and its printed form depends on that runtime type.
     */
    public Object bankName;
    public Object bankAddr;
    public Object bankAccount;
    public Object qrCode;
    public String payCode;
    public String payUrl;
    /**
     * Status is free text; no set of allowed values is enforced, so comparisons must match the
     * exact string stored.
     */
    public String orderStatus;
    public String payType;
    public Object payerName;
    public Object payerBank;
    public String deviceSource;
    /**
     * Only createTime is a primitive long; successTime, approveDate and updateTime are Object.
     * Code that compares times must handle the two representations separately, and an unset
     * createTime reads 0 rather than null.
     */
    public long createTime;
    public Object sysNo;
    public Object successTime;
    public String createAdmin;
    public Object approveAdmin;
    public Object approveDate;
    public Object remark;
    public Object remarkImg;
    public Object updateTime;
    public Object updateAdmin;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    /**
     * Stores the given string as is, including null, with no trimming or numeric check.
     */
    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public Object getBankName() {
        return bankName;
    }

    public void setBankName(Object bankName) {
        this.bankName = bankName;
    }

    public Object getBankAddr() {
        return bankAddr;
    }

    public void setBankAddr(Object bankAddr) {
        this.bankAddr = bankAddr;
    }

    public Object getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(Object bankAccount) {
        this.bankAccount = bankAccount;
    }

    public Object getQrCode() {
        return qrCode;
    }

    public void setQrCode(Object qrCode) {
        this.qrCode = qrCode;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public Object getPayerName() {
        return payerName;
    }

    public void setPayerName(Object payerName) {
        this.payerName = payerName;
    }

    public Object getPayerBank() {
        return payerBank;
    }

    public void setPayerBank(Object payerBank) {
        this.payerBank = payerBank;
    }

    public String getDeviceSource() {
        return deviceSource;
    }

    public void setDeviceSource(String deviceSource) {
        this.deviceSource = deviceSource;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Stores the raw long with no unit conversion, so the unit is whatever the caller supplies.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Object getSysNo() {
        return sysNo;
    }

    public void setSysNo(Object sysNo) {
        this.sysNo = sysNo;
    }

    public Object getSuccessTime() {
        return successTime;
    }

    public void setSuccessTime(Object successTime) {
        this.successTime = successTime;
    }

    public String getCreateAdmin() {
        return createAdmin;
    }

    public void setCreateAdmin(String createAdmin) {
        this.createAdmin = createAdmin;
    }

    public Object getApproveAdmin() {
        return approveAdmin;
    }

    public void setApproveAdmin(Object approveAdmin) {
        this.approveAdmin = approveAdmin;
    }

    public Object getApproveDate() {
        return approveDate;
    }

    public void setApproveDate(Object approveDate) {
        this.approveDate = approveDate;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public Object getRemarkImg() {
        return remarkImg;
    }

    public void setRemarkImg(Object remarkImg) {
        this.remarkImg = remarkImg;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public Object getUpdateAdmin() {
        return updateAdmin;
    }

    public void setUpdateAdmin(Object updateAdmin) {
        this.updateAdmin = updateAdmin;
    }
}
