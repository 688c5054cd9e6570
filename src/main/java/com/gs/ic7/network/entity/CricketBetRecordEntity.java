/*
 * Carries one bet record as public fields: ids, order number, status, match and market names,
 * odds, amounts, admin names and three timestamps. Every getter returns its field and every setter
 * assigns it unchecked, so direct field access and the accessors behave the same. Odds and money
 * values are held as text rather than numbers, so any arithmetic needs a parse step outside this
 * class. Int and long fields read 0 until set, and String and Object fields read null.
 */
package com.gs.ic7.network.entity;

public class CricketBetRecordEntity {

    public int id;
    public int userId;
    public String userAccount;
    public String orderNo;
    /**
     * status is a String, so tests on it need equals rather than ==, which compares references and
     * can fail for equal text built separately.
     */
    public String status;
    /**
     * liveHFull and liveGFull are typed Object, so any value can be stored. Callers must check the
     * runtime type before casting, or a ClassCastException follows.
     */
    public Object liveHFull;
    public Object liveGFull;
    public String whichSpider;
    public String sportId;
    public String seasonName;
    public String matchName;
    public String marketName;
    public String betName;

    /**
     * betOdd, latestOdd, validAmount, betAmount and confirmOdd are Strings. Double.parseDouble
     * turns "1.85" into 1.85, but it throws NullPointerException on null and NumberFormatException
     * on text such as "" or "abc".
     */
    public String betOdd;
    public String latestOdd;
    public String validAmount;
    public String betValueId;
    /**
     * live is text, not a boolean, so no true or false conversion happens here.
     */
    public String live;
    public String betAmount;
    public String confirmOdd;
    /**
     * createAdmin and updateAdmin are Strings here, unlike the Object-typed admin fields of the
     * commission record.
     */
    public String createAdmin;
    /**
     * createTime, updateTime and settleTime are longs. A record that never had them set reports 0
     * for each, with no separate marker for "unknown".
     */
    public long createTime;
    public String updateAdmin;
    public long updateTime;
    /**
     * srMatch and srMarket default to 0 when unset, the same value an explicit 0 would give.
     */
    public int srMatch;
    public int srMarket;
    /**
     * cancelReason stays null unless a value is assigned.
     */
    public String cancelReason;
    public long settleTime;
    /**
     * payoutAmount and profitAmount are text like the odds above. Nothing in this class links them
     * to betAmount, so no total is derived or checked here.
     */
    public String payoutAmount;
    public String profitAmount;

    /**
     * onlyKey is a plain String with no check on format or duplicates in this class.
     */
    public String onlyKey;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getLiveHFull() {
        return liveHFull;
    }

    public void setLiveHFull(Object liveHFull) {
        this.liveHFull = liveHFull;
    }

    public Object getLiveGFull() {
        return liveGFull;
    }

    public void setLiveGFull(Object liveGFull) {
        this.liveGFull = liveGFull;
    }

    public String getWhichSpider() {
        return whichSpider;
    }

    public void setWhichSpider(String whichSpider) {
        this.whichSpider = whichSpider;
    }

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getBetName() {
        return betName;
    }

    public void setBetName(String betName) {
        this.betName = betName;
    }

    public String getBetOdd() {
        return betOdd;
    }

    public void setBetOdd(String betOdd) {
        this.betOdd = betOdd;
    }

    public String getLatestOdd() {
        return latestOdd;
    }

    public void setLatestOdd(String latestOdd) {
        this.latestOdd = latestOdd;
    }

    public String getValidAmount() {
        return validAmount;
    }

    public void setValidAmount(String validAmount) {
        this.validAmount = validAmount;
    }

    public String getBetValueId() {
        return betValueId;
    }

    public void setBetValueId(String betValueId) {
        this.betValueId = betValueId;
    }

    public String getLive() {
        return live;
    }

    public void setLive(String live) {
        this.live = live;
    }

    public String getBetAmount() {
        return betAmount;
    }

    public void setBetAmount(String betAmount) {
        this.betAmount = betAmount;
    }

    public String getConfirmOdd() {
        return confirmOdd;
    }

    public void setConfirmOdd(String confirmOdd) {
        this.confirmOdd = confirmOdd;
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

    public String getUpdateAdmin() {
        return updateAdmin;
    }

    public void setUpdateAdmin(String updateAdmin) {
        this.updateAdmin = updateAdmin;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored int unchanged, 0 for a fresh instance.
     */
    public int getSrMatch() {
        return srMatch;
    }

    public void setSrMatch(int srMatch) {
        this.srMatch = srMatch;
    }

    public int getSrMarket() {
        return srMarket;
    }

    public void setSrMarket(int srMarket) {
        this.srMarket = srMarket;
    }

    /**
     * Returns null when no reason was set.
     */
    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    /**
     * Returns 0 until setSettleTime or a direct write assigns a value.
     */
    public long getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(long settleTime) {
        this.settleTime = settleTime;
    }

    public String getPayoutAmount() {
        return payoutAmount;
    }

    public void setPayoutAmount(String payoutAmount) {
        this.payoutAmount = payoutAmount;
    }

    public String getProfitAmount() {
        return profitAmount;
    }

    public void setProfitAmount(String profitAmount) {
        this.profitAmount = profitAmount;
    }

    /**
     * Returns whatever was last assigned, null by default.
     */
    public String getOnlyKey() {
        return onlyKey;
    }

    public void setOnlyKey(String onlyKey) {
        this.onlyKey = onlyKey;
    }
}
