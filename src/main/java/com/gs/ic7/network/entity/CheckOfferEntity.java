/*
 * Holds a user's level information and several running totals returned by the server. It has a
 * level text, an account string and five doubles, each behind plain getters and setters.
 */
package com.gs.ic7.network.entity;

public class CheckOfferEntity {

    /**
     * A single String, and whatever structure it has is not parsed here.
     */
    public String levelInfo;//信息
    public String userAccount;//用户账号
    /**
     * This class computes nothing from this value and totalBetflow, so any difference or progress
     * between them is left to callers.
     */
    public double nextLevelBetflow;
    public double totalBetflow;//总有效投注
    /**
     * The amount totals are doubles kept as received, so round them before display or comparison.
     */
    public double totalMonthAmount;//月工资总额
    public double totalUpAmount;//总升级金额
    public double totalWeekAmount;//周工资总额

    public String getLevelInfo() {
        return levelInfo;
    }

    public void setLevelInfo(String levelInfo) {
        this.levelInfo = levelInfo;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public double getNextLevelBetflow() {
        return nextLevelBetflow;
    }

    public void setNextLevelBetflow(double nextLevelBetflow) {
        this.nextLevelBetflow = nextLevelBetflow;
    }

    public double getTotalBetflow() {
        return totalBetflow;
    }

    public void setTotalBetflow(double totalBetflow) {
        this.totalBetflow = totalBetflow;
    }

    public double getTotalMonthAmount() {
        return totalMonthAmount;
    }

    public void setTotalMonthAmount(double totalMonthAmount) {
        this.totalMonthAmount = totalMonthAmount;
    }

    public double getTotalUpAmount() {
        return totalUpAmount;
    }

    public void setTotalUpAmount(double totalUpAmount) {
        this.totalUpAmount = totalUpAmount;
    }

    public double getTotalWeekAmount() {
        return totalWeekAmount;
    }

    public void setTotalWeekAmount(double totalWeekAmount) {
        this.totalWeekAmount = totalWeekAmount;
    }
}
