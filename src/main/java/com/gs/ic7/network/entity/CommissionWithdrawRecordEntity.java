/*
 * Carries the values of one record (ids, amounts, transaction number and detail, create and update
 * stamps) as public fields. Each field has a getter that returns it and a setter that assigns it
 * with no check or conversion. Writing a field directly and calling its setter therefore have the
 * same effect. Int, long and double fields that were never set read 0, and String and Object
 * fields read null.
 */
package com.gs.ic7.network.entity;

public class CommissionWithdrawRecordEntity {
    public int id;

    public int userId;

    /**
     * afterAmount and amount are doubles, so a decimal such as 0.1 is held as its nearest binary
     * value, and sums of them can show tiny rounding digits.
     */
    public double afterAmount;

    public double amount;

    public long createTime;

    /**
     * An unset transIo reads 0, which looks the same as an explicit 0.
     */
    public int transIo;

    /**
     * agentAccount, transNo, displayType, remark and the admin fields are typed Object, so any
     * value fits. A cast to a narrower type throws ClassCastException if the runtime type differs.
     */
    public Object agentAccount;

    public Object transNo;

    public String getTransDetail() {
        return transDetail;
    }

    public void setTransDetail(String transDetail) {
        this.transDetail = transDetail;
    }

    public String transDetail;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getAfterAmount() {
        return afterAmount;
    }

    public void setAfterAmount(double afterAmount) {
        this.afterAmount = afterAmount;
    }

    public Object getDisplayType() {
        return displayType;
    }

    public void setDisplayType(Object displayType) {
        this.displayType = displayType;
    }

    public Object displayType;

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String transType;

    public Object getAgentAccount() {
        return agentAccount;
    }

    public void setAgentAccount(Object agentAccount) {
        this.agentAccount = agentAccount;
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

    public Object getTransNo() {
        return transNo;
    }

    public void setTransNo(Object transNo) {
        this.transNo = transNo;
    }

    public int getTransIo() {
        return transIo;
    }

    public void setTransIo(int transIo) {
        this.transIo = transIo;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String userAccount;


    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public Object getCreateAdmin() {
        return createAdmin;
    }

    public void setCreateAdmin(Object createAdmin) {
        this.createAdmin = createAdmin;
    }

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

    public Object remark;

    public Object createAdmin;

    public Object updateAdmin;

    /**
     * updateTime is an Object while createTime is a long, so an absent update time reads null
     * where an absent create time reads 0.
     */
    public Object updateTime;
}
