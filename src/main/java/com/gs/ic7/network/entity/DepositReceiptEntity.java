/*
 * Wraps a language string and one nested order record, both exposed as public fields with plain
 * accessors. The nested class holds the order's ids, amounts, status, payer and bank details,
 * admin names and timestamps. Each of its getters returns a field and each setter assigns one
 * unchecked. Because the outer order field starts null, anything reading order details must handle
 * a receipt whose order was never set.
 */
package com.gs.ic7.network.entity;

public class DepositReceiptEntity {

    public String lang;
    /**
     * order is null on a new instance, so a chain such as getOrder().getOrderNo() throws
     * NullPointerException until setOrder or a direct write supplies one.
     */
    public OrderBean order;

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * Returns the same OrderBean reference that was stored, so changes made through it show up in
     * this receipt.
     */
    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Declared static, so an instance is built with new DepositReceiptEntity.OrderBean() and needs
     * no enclosing receipt.
     */
    public static class OrderBean {

        public int id;
        public int userId;
        public String channelCode;
        public String realName;
        public String userAccount;
        public String orderNo;
        /**
         * orderAmount and usdtAmount are separate doubles. Nothing here derives one from the other
         * or checks that they agree.
         */
        public double orderAmount;
        public double usdtAmount;
        /**
         * orderStatus is text, so comparisons need equals rather than ==.
         */
        public String orderStatus;
        /**
         * payId is an int that reads 0 when unset.
         */
        public int payId;
        public String payName;
        public String payType;
        /**
         * payUrl is an Object while payType and payName are Strings, so the URL may need a type
         * check before use as text.
         */
        public Object payUrl;
        public String bankCode;
        /**
         * bankName and bankAddr are Objects but bankAccount and bankCode are Strings, so the bank
         * fields are not handled uniformly.
         */
        public Object bankName;
        public Object bankAddr;
        public String bankAccount;
        public String payerName;
        public String payerBank;
        /**
         * qrCode is an Object in this order record, while the deposit-info qrCode is a String.
         */
        public Object qrCode;
        public Object approveAdmin;
        /**
         * approveAdmin and approveDate are typed Object and stay null until assigned.
         */
        public Object approveDate;
        public String createAdmin;
        /**
         * createTime is a long that reads 0 when unset, while updateTime below is an Object that
         * reads null.
         */
        public long createTime;
        public Object updateAdmin;
        public Object updateTime;
        public String platformCode;
        public Object remark;
        public String channelType;
        public String remarkImg;
        /**
         * successTime, deviceSource and sysNo are typed Object. Any numeric or text use needs a
         * runtime type check first.
         */
        public Object successTime;
        public Object deviceSource;
        public String payCode;
        public Object sysNo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public double getUsdtAmount() {
            return usdtAmount;
        }

        public void setUsdtAmount(double usdtAmount) {
            this.usdtAmount = usdtAmount;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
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

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public Object getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(Object payUrl) {
            this.payUrl = payUrl;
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

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public String getPayerName() {
            return payerName;
        }

        public void setPayerName(String payerName) {
            this.payerName = payerName;
        }

        public String getPayerBank() {
            return payerBank;
        }

        public void setPayerBank(String payerBank) {
            this.payerBank = payerBank;
        }

        public Object getQrCode() {
            return qrCode;
        }

        public void setQrCode(Object qrCode) {
            this.qrCode = qrCode;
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

        public String getCreateAdmin() {
            return createAdmin;
        }

        public void setCreateAdmin(String createAdmin) {
            this.createAdmin = createAdmin;
        }

        /**
         * Returns the stored long as is, 0 when never set.
         */
        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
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

        public String getPlatformCode() {
            return platformCode;
        }

        public void setPlatformCode(String platformCode) {
            this.platformCode = platformCode;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getChannelType() {
            return channelType;
        }

        public void setChannelType(String channelType) {
            this.channelType = channelType;
        }

        public String getRemarkImg() {
            return remarkImg;
        }

        public void setRemarkImg(String remarkImg) {
            this.remarkImg = remarkImg;
        }

        public Object getSuccessTime() {
            return successTime;
        }

        public void setSuccessTime(Object successTime) {
            this.successTime = successTime;
        }

        public Object getDeviceSource() {
            return deviceSource;
        }

        public void setDeviceSource(Object deviceSource) {
            this.deviceSource = deviceSource;
        }

        public String getPayCode() {
            return payCode;
        }

        public void setPayCode(String payCode) {
            this.payCode = payCode;
        }

        /**
         * Returns whatever object was last assigned, or null.
         */
        public Object getSysNo() {
            return sysNo;
        }

        public void setSysNo(Object sysNo) {
            this.sysNo = sysNo;
        }
    }
}
