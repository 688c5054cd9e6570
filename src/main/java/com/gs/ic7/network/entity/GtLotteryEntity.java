/*
 * Holds ten public mutable fields with pass-through getters and setters. Unlike FetchImgEntity and
 * GamePlatformEntity, it does not implement Serializable, so writing an instance with
 * ObjectOutputStream throws NotSerializableException.
 */
package com.gs.ic7.network.entity;

public class GtLotteryEntity {

    public String betRule;
    /**
     * countDownTime is an int, while lastDrawTime, openDrawTime and stopBetTime are longs that
     * default to 0. Nothing here keeps the countdown consistent with those timestamps.
     */
    public int countDownTime;
    public String detail;
    public long lastDrawTime;
    public String lastPeriod;
    /**
     * maxBetAmount is an int but minBetAmount is a String. Checking an amount against both bounds
     * means parsing the minimum first, which throws NumberFormatException on non-numeric text or
     * null.
     */
    public int maxBetAmount;
    public String minBetAmount;
    public long openDrawTime;
    public String period;
    public long stopBetTime;

    public String getBetRule() {
        return betRule;
    }

    public int getCountDownTime() {
        return countDownTime;
    }

    public String getDetail() {
        return detail;
    }

    public long getLastDrawTime() {
        return lastDrawTime;
    }

    public String getLastPeriod() {
        return lastPeriod;
    }

    public int getMaxBetAmount() {
        return maxBetAmount;
    }

    public String getMinBetAmount() {
        return minBetAmount;
    }

    public long getOpenDrawTime() {
        return openDrawTime;
    }

    public String getPeriod() {
        return period;
    }

    public long getStopBetTime() {
        return stopBetTime;
    }

    public void setBetRule(String betRule) {
        this.betRule = betRule;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setLastDrawTime(long lastDrawTime) {
        this.lastDrawTime = lastDrawTime;
    }

    public void setLastPeriod(String lastPeriod) {
        this.lastPeriod = lastPeriod;
    }

    public void setMaxBetAmount(int maxBetAmount) {
        this.maxBetAmount = maxBetAmount;
    }

    public void setMinBetAmount(String minBetAmount) {
        this.minBetAmount = minBetAmount;
    }

    public void setOpenDrawTime(long openDrawTime) {
        this.openDrawTime = openDrawTime;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setStopBetTime(long stopBetTime) {
        this.stopBetTime = stopBetTime;
    }
}
