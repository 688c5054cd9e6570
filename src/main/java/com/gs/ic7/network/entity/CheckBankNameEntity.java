/*
 * Holds a bank lookup result: a code, a name, a picture URL and a status code, all Strings with
 * plain getters and setters.
 */
package com.gs.ic7.network.entity;

/**
 * 获取银行卡名称
 */
public class CheckBankNameEntity {

    public String bankCode;//银行代码
    public String bankName;//银行名称
    public String picUrl;//图片地址
    /**
     * A String, so status values are compared as text, and no set of values is defined here.
     */
    public String statusCode;//状态码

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

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
