/*
 * Holds one entry with names, market status, keys, odds, result and timing, each as a public field
 * with an accessor pair that reads or overwrites it without checks. Two extra public flags at the
 * end have no accessors and start false on every new instance.
 */
package com.gs.ic7.network.entity;

public class MatchDetailEntity {
    public String betName;
    public String marketName;
    public String marketStatus;
    public String onlyKey;
    public String betValueId;
    /**
     * Odds are a binary double, so a value such as 1.1 is not stored exactly; exact comparison or
     * display formatting needs care from callers.
     */
    public double odds;
    public String result;
    public boolean active;
    public int srMarket;
    public int srMatch;
    public String limitLevel;
    /**
     * lastDate is a raw long stored without unit conversion; unset it reads 0.
     */
    public long lastDate;

    public String getBetName() {
        return betName;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getMarketStatus() {
        return marketStatus;
    }

    public String getOnlyKey() {
        return onlyKey;
    }

    public String getBetValueId() {
        return betValueId;
    }

    public double getOdds() {
        return odds;
    }

    public String getResult() {
        return result;
    }

    public boolean isActive() {
        return active;
    }

    public int getSrMarket() {
        return srMarket;
    }

    public int getSrMatch() {
        return srMatch;
    }

    public String getLimitLevel() {
        return limitLevel;
    }

    public long getLastDate() {
        return lastDate;
    }

    public void setBetName(String betName) {
        this.betName = betName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setMarketStatus(String marketStatus) {
        this.marketStatus = marketStatus;
    }

    public void setOnlyKey(String onlyKey) {
        this.onlyKey = onlyKey;
    }

    public void setBetValueId(String betValueId) {
        this.betValueId = betValueId;
    }

    public void setOdds(double odds) {
        this.odds = odds;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setSrMarket(int srMarket) {
        this.srMarket = srMarket;
    }

    public void setSrMatch(int srMatch) {
        this.srMatch = srMatch;
    }

    public void setLimitLevel(String limitLevel) {
        this.limitLevel = limitLevel;
    }

    public void setLastDate(long lastDate) {
        this.lastDate = lastDate;
    }

    /**
     * isChecked and doAnimation are reached only through direct field access, since they have no
     * getter or setter. Both start false and change only when code sets them.
     */
    public boolean isChecked = false;
    public boolean doAnimation = false;
}
