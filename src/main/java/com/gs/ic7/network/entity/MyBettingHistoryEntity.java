/*
 * Holds one history record: order number, creation time, status, account, period and three
 * amounts, plus a showContent flag and two number strings. Every accessor reads or overwrites its
 * field without checks. The amounts are text, so sums or comparisons need parsing by the caller.
 * showContent starts false, and betNum and drawNum start as empty strings instead of null.
 */
package com.gs.ic7.network.entity;

public class MyBettingHistoryEntity {


    public String orderNo;

    /**
     * createTime is a raw long; an unset value reads 0.
     */
    public long createTime;

    public String status;
    public String userAccount;
    public String period;
    /**
     * betAmount, payoutAmount and serviceAmount are kept as text with no format check.
     */
    public String betAmount ;
    public String payoutAmount;
    public String serviceAmount ;

    public boolean showContent;

    /**
     * The empty-string starting value means a read before any set gives "" rather than null. The
     * setter still accepts null, so callers cannot rely on a non-null value after it is used.
     */
    public String betNum="";

    public String drawNum="";

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getBetAmount() {
        return betAmount;
    }

    public void setBetAmount(String betAmount) {
        this.betAmount = betAmount;
    }

    public String getPayoutAmount() {
        return payoutAmount;
    }

    public void setPayoutAmount(String payoutAmount) {
        this.payoutAmount = payoutAmount;
    }

    public String getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(String serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public String getBetNum() {
        return betNum;
    }

    public void setBetNum(String betNum) {
        this.betNum = betNum;
    }

    public String getDrawNum() {
        return drawNum;
    }

    public void setDrawNum(String drawNum) {
        this.drawNum = drawNum;
    }

    public boolean isShowContent() {
        return showContent;
    }

    public void setShowContent(boolean showContent) {
        this.showContent = showContent;
    }
}
