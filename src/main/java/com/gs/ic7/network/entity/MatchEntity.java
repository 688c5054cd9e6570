/*
 * Holds one match as public fields, most of them in parallel h- and g-prefixed pairs of names,
 * odds, activity flags, limits and keys, each with a getter and setter that read or overwrite the
 * field unchanged. The class implements Serializable, and none of its fields is transient, so the
 * four selection and animation flags declared after the accessors are written along with the data.
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes that value and makes earlier serialized instances unreadable.
 */
package com.gs.ic7.network.entity;

import java.io.Serializable;

public class MatchEntity implements Serializable{

    public int srMatch;
    public int srSeason;
    public int srHTeam;
    public int srGTeam;
    public String matchName;
    public String season;
    /**
     * Accessor names capitalise the letter after the prefix, e.g. getHTeam for hTeam. JavaBeans
     * introspection keeps a name whose first two letters are upper case as is, so tools that work
     * from accessors see the property HTeam, not hTeam.
     */
    public String hTeam;
    public String gTeam;
    public String hFull;
    public String gFull;
    public String bureau;
    public String sportId;
    public String matchStatus;
    /**
     * startDate is a primitive long and reads 0 when unset, while endDate is Object and may be
     * null or any type.
     */
    public long startDate;
    /**
     * endDate and draw are Object; at serialization time whatever they hold must itself be
     * Serializable, or writing the match throws NotSerializableException.
     */
    public Object endDate;
    public String statusDescription;
    public String title;
    public String countries;
    /**
     * Each side has its own double odds and active flag, and draw has no numeric odds field here,
     * so code that treats draw like hOdds must cast the stored Object.
     */
    public double hOdds;
    public boolean hActive;
    public boolean gActive;
    public double gOdds;
    public Object draw;
    public long seasonStart;
    public long seasonEnd;
    /**
     * count is a plain int with no range check; negative or zero values are stored as given.
     */
    public int count;
    public String beginStr;
    public long lastUpdate;
    public String hTeamLimit;
    public String gTeamLimit;
    public int srMarket;
    public String hBetValueId;
    public String gBetValueId;
    public String hOnlyKey;
    public String gOnlyKey;
    public String keep;

    public int getSrMatch() {
        return srMatch;
    }

    public int getSrSeason() {
        return srSeason;
    }

    public int getSrHTeam() {
        return srHTeam;
    }

    public int getSrGTeam() {
        return srGTeam;
    }

    public String getMatchName() {
        return matchName;
    }

    public String getSeason() {
        return season;
    }

    public String getHTeam() {
        return hTeam;
    }

    public String getGTeam() {
        return gTeam;
    }

    public String getHFull() {
        return hFull;
    }

    public String getGFull() {
        return gFull;
    }

    public String getBureau() {
        return bureau;
    }

    public String getSportId() {
        return sportId;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public long getStartDate() {
        return startDate;
    }

    public Object getEndDate() {
        return endDate;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public String getTitle() {
        return title;
    }

    public String getCountries() {
        return countries;
    }

    public double getHOdds() {
        return hOdds;
    }

    public boolean isHActive() {
        return hActive;
    }

    public boolean isGActive() {
        return gActive;
    }

    public double getGOdds() {
        return gOdds;
    }

    public Object getDraw() {
        return draw;
    }

    public long getSeasonStart() {
        return seasonStart;
    }

    public long getSeasonEnd() {
        return seasonEnd;
    }

    public int getCount() {
        return count;
    }

    public String getBeginStr() {
        return beginStr;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public String getHTeamLimit() {
        return hTeamLimit;
    }

    public String getGTeamLimit() {
        return gTeamLimit;
    }

    public int getSrMarket() {
        return srMarket;
    }

    public String getHBetValueId() {
        return hBetValueId;
    }

    public String getGBetValueId() {
        return gBetValueId;
    }

    public String getHOnlyKey() {
        return hOnlyKey;
    }

    public String getGOnlyKey() {
        return gOnlyKey;
    }

    public String getKeep() {
        return keep;
    }

    public void setSrMatch(int srMatch) {
        this.srMatch = srMatch;
    }

    public void setSrSeason(int srSeason) {
        this.srSeason = srSeason;
    }

    public void setSrHTeam(int srHTeam) {
        this.srHTeam = srHTeam;
    }

    public void setSrGTeam(int srGTeam) {
        this.srGTeam = srGTeam;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setHTeam(String hTeam) {
        this.hTeam = hTeam;
    }

    public void setGTeam(String gTeam) {
        this.gTeam = gTeam;
    }

    public void setHFull(String hFull) {
        this.hFull = hFull;
    }

    public void setGFull(String gFull) {
        this.gFull = gFull;
    }

    public void setBureau(String bureau) {
        this.bureau = bureau;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCountries(String countries) {
        this.countries = countries;
    }

    public void setHOdds(double hOdds) {
        this.hOdds = hOdds;
    }

    public void setHActive(boolean hActive) {
        this.hActive = hActive;
    }

    public void setGActive(boolean gActive) {
        this.gActive = gActive;
    }

    public void setGOdds(double gOdds) {
        this.gOdds = gOdds;
    }

    public void setDraw(Object draw) {
        this.draw = draw;
    }

    public void setSeasonStart(long seasonStart) {
        this.seasonStart = seasonStart;
    }

    public void setSeasonEnd(long seasonEnd) {
        this.seasonEnd = seasonEnd;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setBeginStr(String beginStr) {
        this.beginStr = beginStr;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setHTeamLimit(String hTeamLimit) {
        this.hTeamLimit = hTeamLimit;
    }

    public void setGTeamLimit(String gTeamLimit) {
        this.gTeamLimit = gTeamLimit;
    }

    public void setSrMarket(int srMarket) {
        this.srMarket = srMarket;
    }

    public void setHBetValueId(String hBetValueId) {
        this.hBetValueId = hBetValueId;
    }

    public void setGBetValueId(String gBetValueId) {
        this.gBetValueId = gBetValueId;
    }

    public void setHOnlyKey(String hOnlyKey) {
        this.hOnlyKey = hOnlyKey;
    }

    public void setGOnlyKey(String gOnlyKey) {
        this.gOnlyKey = gOnlyKey;
    }

    public void setKeep(String keep) {
        this.keep = keep;
    }

    /**
     * These four flags have no accessors and start false on each new instance. They are serialized
     * with the rest of the fields.
     */
    public boolean leftSelected = false;
    public boolean rightSelected = false;
    public boolean doLeftAnimation = false;
    public boolean doRightAnimation = false;

    @Override
    public String toString() {
        // The dump lists every data field plus leftSelected and rightSelected but leaves out
        // doLeftAnimation and doRightAnimation, so those two never appear in logs built from it.
        // Object fields such as endDate print unquoted, e.g. endDate=null.
        return "MatchEntity{" +
                "srMatch=" + srMatch +
                ", srSeason=" + srSeason +
                ", srHTeam=" + srHTeam +
                ", srGTeam=" + srGTeam +
                ", matchName='" + matchName + '\'' +
                ", season='" + season + '\'' +
                ", hTeam='" + hTeam + '\'' +
                ", gTeam='" + gTeam + '\'' +
                ", hFull='" + hFull + '\'' +
                ", gFull='" + gFull + '\'' +
                ", bureau='" + bureau + '\'' +
                ", sportId='" + sportId + '\'' +
                ", matchStatus='" + matchStatus + '\'' +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", statusDescription='" + statusDescription + '\'' +
                ", title='" + title + '\'' +
                ", countries='" + countries + '\'' +
                ", hOdds=" + hOdds +
                ", hActive=" + hActive +
                ", gActive=" + gActive +
                ", gOdds=" + gOdds +
                ", draw=" + draw +
                ", seasonStart=" + seasonStart +
                ", seasonEnd=" + seasonEnd +
                ", count=" + count +
                ", beginStr='" + beginStr + '\'' +
                ", lastUpdate=" + lastUpdate +
                ", hTeamLimit='" + hTeamLimit + '\'' +
                ", gTeamLimit='" + gTeamLimit + '\'' +
                ", srMarket=" + srMarket +
                ", hBetValueId='" + hBetValueId + '\'' +
                ", gBetValueId='" + gBetValueId + '\'' +
                ", hOnlyKey='" + hOnlyKey + '\'' +
                ", gOnlyKey='" + gOnlyKey + '\'' +
                ", keep='" + keep + '\'' +
                ", leftSelected=" + leftSelected +
                ", rightSelected=" + rightSelected +
                '}';
    }
}
