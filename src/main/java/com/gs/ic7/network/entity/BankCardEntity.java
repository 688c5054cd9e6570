/*
 * Describes one bank card record of a user as returned by the server, with account, bank, creator
 * and audit fields behind plain getters and setters. It implements Serializable, so an instance
 * can go through Java serialization, such as an Android Bundle or Intent extra. The values held in
 * its Object-typed fields must then be serializable too.
 */
package com.gs.ic7.network.entity;

import java.io.Serializable;

/**
 * 获取银行卡列表
 */
public class BankCardEntity implements Serializable {

    public String bankAccount;//银行开户地
    /**
     * Typed Object, so whatever JSON value arrives, including null, is held as is. Callers must
     * check its runtime type before using it.
     */
    public Object bankAddr;//银行地址
    public String bankCode;//银行代码 --> bankNumber
    public String bankName;//银行用户名 --->personname
    public String bankNumber;//银行账户 ---> bankAccount
    /**
     * Also Object rather than String, so it cannot be passed where a String URL is expected
     * without checking and casting.
     */
    public Object bankPicUrl;//银行图标
    public String createAdmin;//创建管理员
    /**
     * A long, so values beyond the int range fit; this class does not fix the time unit.
     */
    public long createTime;//创建时间
    public int id;//银行id
    /**
     * A String flag, not a boolean, so compare its text rather than testing truth.
     */
    public String isDelete;//是否删除
    public String personname;//银行开户用户名
    /**
     * Status text, with no fixed set of values defined in this class.
     */
    public String status;
    public String subbank;//开户支行
    /**
     * The update fields are Object, unlike createAdmin and createTime, so a null or differently
     * shaped value is stored without conversion.
     */
    public Object updateAdmin;//更新管理员
    public Object updateTime;//更新时间
    public String usdtType;//usdt协议
    public String userAccount;//用户账号
    public int userId;//用户id

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    /**
     * Returns the raw Object, and callers decide how to present it.
     */
    public Object getBankAddr() {
        return bankAddr;
    }

    public void setBankAddr(Object bankAddr) {
        this.bankAddr = bankAddr;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    /**
     * Returns the raw Object; check for null and for a String before treating it as an address.
     */
    public Object getBankPicUrl() {
        return bankPicUrl;
    }

    public void setBankPicUrl(Object bankPicUrl) {
        this.bankPicUrl = bankPicUrl;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getPersonname() {
        return personname;
    }

    public void setPersonname(String personname) {
        this.personname = personname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubbank() {
        return subbank;
    }

    public void setSubbank(String subbank) {
        this.subbank = subbank;
    }

    public Object getUpdateAdmin() {
        return updateAdmin;
    }

    public void setUpdateAdmin(Object updateAdmin) {
        this.updateAdmin = updateAdmin;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public String getUsdtType() {
        return usdtType;
    }

    public void setUsdtType(String usdtType) {
        this.usdtType = usdtType;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
