/*
 * Holds one bet history record as delivered by the server: identifiers, game and platform codes,
 * bet, result and betflow amounts, timestamps, audit fields and a set of generic attribute slots.
 * Every field is public with a plain getter and setter, and no method checks or converts a value.
 * Fields typed Object keep whatever value the converter produced, so code reading them must test
 * the runtime type first.
 */
package com.gs.ic7.network.entity;

public class BetHistoryDetailEntity{
    public int userId;
    public String gsId;
    public String bizNo;
    /**
     * A String, not a boolean, so compare its text rather than testing truth.
     */
    public String isBonus;
    public String gameType;
    public String platformCode;
    /**
     * Typed Object, so a number, a string or null from the response all fit; cast only after
     * checking.
     */
    public Object gameCode;

    public String gameName;
    /**
     * Amounts are doubles holding the values as received, so sums over many records can carry
     * floating-point rounding error.
     */
    public double betAmount;
    public double resultAmount;
    public double betflow;
    public String betflowType;

    /**
     * Object, so its shape is whatever the converter builds from the response. Nothing in this
     * class reads it.
     */
    public Object betflowDetail;
    /**
     * A long, so values beyond the int range fit; the time unit is not fixed by this class.
     */
    public long betTime;
    public Object detailId;
    /**
     * Each of these attribute slots is typed Object and is only stored and returned here.
     */
    public Object intAttr1;
    public Object decAttr1;
    public Object strAttr1;
    public Object strAttr2;
    public Object bigAttr1;
    public Object decAttr2;

    /**
     * An int, so ids above Integer.MAX_VALUE cannot be held.
     */
    public int id;
    public String userAccount;
    public Object createAdmin;
    public long createTime;
    public Object updateAdmin;
    public Object updateTime;
    /**
     * An int whose values are decided by the server; no constants for it are defined here.
     */
    public int winOrLoss;


    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * gsId and bizNo are Strings, so identifiers with leading zeros or letters keep their exact
     * text.
     */
    public String getGsId() {
        return gsId;
    }

    public void setGsId(String gsId) {
        this.gsId = gsId;
    }

    public String getBizNo() {
        return bizNo;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public String getIsBonus() {
        return isBonus;
    }

    public void setIsBonus(String isBonus) {
        this.isBonus = isBonus;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public Object getGameCode() {
        return gameCode;
    }

    public void setGameCode(Object gameCode) {
        this.gameCode = gameCode;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public double getBetAmount() {
        return betAmount;
    }

    public void setBetAmount(double betAmount) {
        this.betAmount = betAmount;
    }

    public double getResultAmount() {
        return resultAmount;
    }

    public void setResultAmount(double resultAmount) {
        this.resultAmount = resultAmount;
    }

    public double getBetflow() {
        return betflow;
    }

    public void setBetflow(double betflow) {
        this.betflow = betflow;
    }

    public String getBetflowType() {
        return betflowType;
    }

    public void setBetflowType(String betflowType) {
        this.betflowType = betflowType;
    }

    /**
     * Returns the stored object itself, not a copy.
     */
    public Object getBetflowDetail() {
        return betflowDetail;
    }

    public void setBetflowDetail(Object betflowDetail) {
        this.betflowDetail = betflowDetail;
    }

    public long getBetTime() {
        return betTime;
    }

    public void setBetTime(long betTime) {
        this.betTime = betTime;
    }

    public Object getDetailId() {
        return detailId;
    }

    public void setDetailId(Object detailId) {
        this.detailId = detailId;
    }

    /**
     * Returns the raw value, so a caller needing a number must check for null and for the runtime
     * type.
     */
    public Object getIntAttr1() {
        return intAttr1;
    }

    public void setIntAttr1(Object intAttr1) {
        this.intAttr1 = intAttr1;
    }

    public Object getDecAttr1() {
        return decAttr1;
    }

    public void setDecAttr1(Object decAttr1) {
        this.decAttr1 = decAttr1;
    }

    public Object getStrAttr1() {
        return strAttr1;
    }

    public void setStrAttr1(Object strAttr1) {
        this.strAttr1 = strAttr1;
    }

    public Object getStrAttr2() {
        return strAttr2;
    }

    public void setStrAttr2(Object strAttr2) {
        this.strAttr2 = strAttr2;
    }

    public Object getBigAttr1() {
        return bigAttr1;
    }

    public void setBigAttr1(Object bigAttr1) {
        this.bigAttr1 = bigAttr1;
    }

    public Object getDecAttr2() {
        return decAttr2;
    }

    public void setDecAttr2(Object decAttr2) {
        this.decAttr2 = decAttr2;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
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

    public int getWinOrLoss() {
        return winOrLoss;
    }

    public void setWinOrLoss(int winOrLoss) {
        this.winOrLoss = winOrLoss;
    }
}
