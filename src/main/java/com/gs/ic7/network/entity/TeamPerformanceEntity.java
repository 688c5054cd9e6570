/*
 * Holds one performance record linking a user to an upper user, with bet and gift amounts split
 * into self, team and total figures, a rate amount, a count date and creation and update stamps.
 * Every field is public, with a getter and setter that pass the value straight through. No method
 * computes or checks any figure, so nothing enforces that a total equals self plus team. Several
 * amounts and both admin fields are Object, so a caller must inspect their runtime type before
 * doing arithmetic.
 */
package com.gs.ic7.network.entity;

public class TeamPerformanceEntity {


    public int id;
    /**
     * upUserId and userId are both ints that default to 0, so an unset link reads as user 0.
     */
    public int upUserId;
    public int userId;
    /**
     * betAmount and teamBetAmount are Object while totalBetAmount and selfBetAmount are double, so
     * summing them means converting the Object values first; for example, a Double of 10.5 must be
     * cast and unboxed before it can be added.
     */
    public Object betAmount;
    public String type;
    public String userAccount;
    public String gameType;
    public double totalBetAmount;
    public double rateAmount;
    public Object teamBetAmount;
    /**
     * The gift figures are doubles, so binary rounding applies: 0.1 + 0.2 gives
     * 0.30000000000000004 rather than 0.3.
     */
    public double teamGiftAmount;
    /**
     * countDate, createTime and updateTime are longs that default to 0.
     */
    public long countDate;
    public String upUserAccount;
    public double selfBetAmount;
    public double selfGiftAmount;
    public double totalGiftAmount;
    public long createTime;
    public long updateTime;
    /**
     * Unlike the String admin fields in RegisterItemEntity, both admin fields here are Object.
     */
    public Object updateAdmin;
    public Object createAdmin;

    public Object getBetAmount() {
        return betAmount;
    }

    public long getCountDate() {
        return countDate;
    }

    public Object getCreateAdmin() {
        return createAdmin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getGameType() {
        return gameType;
    }

    public int getId() {
        return id;
    }

    public double getRateAmount() {
        return rateAmount;
    }

    public double getSelfBetAmount() {
        return selfBetAmount;
    }

    public double getSelfGiftAmount() {
        return selfGiftAmount;
    }

    public Object getTeamBetAmount() {
        return teamBetAmount;
    }

    public double getTeamGiftAmount() {
        return teamGiftAmount;
    }

    public double getTotalBetAmount() {
        return totalBetAmount;
    }

    public double getTotalGiftAmount() {
        return totalGiftAmount;
    }

    public String getType() {
        return type;
    }

    public String getUpUserAccount() {
        return upUserAccount;
    }

    public int getUpUserId() {
        return upUserId;
    }

    public Object getUpdateAdmin() {
        return updateAdmin;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public int getUserId() {
        return userId;
    }

    public void setBetAmount(Object betAmount) {
        this.betAmount = betAmount;
    }

    public void setCountDate(long countDate) {
        this.countDate = countDate;
    }

    public void setCreateAdmin(Object createAdmin) {
        this.createAdmin = createAdmin;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRateAmount(double rateAmount) {
        this.rateAmount = rateAmount;
    }

    public void setSelfBetAmount(double selfBetAmount) {
        this.selfBetAmount = selfBetAmount;
    }

    public void setSelfGiftAmount(double selfGiftAmount) {
        this.selfGiftAmount = selfGiftAmount;
    }

    public void setTeamBetAmount(Object teamBetAmount) {
        this.teamBetAmount = teamBetAmount;
    }

    public void setTeamGiftAmount(double teamGiftAmount) {
        this.teamGiftAmount = teamGiftAmount;
    }

    public void setTotalBetAmount(double totalBetAmount) {
        this.totalBetAmount = totalBetAmount;
    }

    public void setTotalGiftAmount(double totalGiftAmount) {
        this.totalGiftAmount = totalGiftAmount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpUserAccount(String upUserAccount) {
        this.upUserAccount = upUserAccount;
    }

    public void setUpUserId(int upUserId) {
        this.upUserId = upUserId;
    }

    public void setUpdateAdmin(Object updateAdmin) {
        this.updateAdmin = updateAdmin;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
