/*
 * Holds one platform record as mutable state in thirty-three public fields, each exposed through a
 * getter and a setter that read or assign it directly. Field types are mixed: String for most
 * values, int, long or double for a few numeric ones, and Object for seven fields whose runtime
 * type depends on what assigns them. Nothing here validates, copies or derives values, so any
 * consistency between fields, such as between startTime and endTime, is left to the code that sets
 * them.
 */
package com.gs.ic7.network.entity;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so Java computes it from the class shape.
 * Changing any field changes that value and breaks deserializing earlier instances.
 */
public class GamePlatformEntity implements Serializable {

    public String appExtraImg;
    public String appLogoImg;
    public String appLogoPic;
    public String createAdmin;
    /**
     * createTime and updateTime are longs, but startTime and endTime are Object. Comparing the two
     * pairs needs a runtime type check and a conversion on the Object side first.
     */
    public long createTime;
    /**
     * Object-typed, so it holds whatever the assigner supplies and is null by default. Readers
     * must use instanceof before casting, because a cast to the wrong type throws
     * ClassCastException.
     */
    public Object endTime;
    public String fullName;
    public Object gameId;
    /**
     * gameType is an int here but a String in HotGameEntity, so comparing values across the two
     * classes needs parsing or formatting.
     */
    public int gameType;
    public String hasTest;
    public int heatSort;
    public Object hotSignType;
    public int id;
    /**
     * isCollect and isESports are Object, not boolean, so they can be null or any type. Code that
     * reads them as flags must handle null and the actual runtime type, and bean introspection
     * names them isCollect and isESports because their getters are getIsCollect and getIsESports.
     */
    public Object isCollect;
    public Object isESports;
    /**
     * isHeat is a String, unlike the Object-typed isCollect, so equality checks on it compare text
     * and need a null guard.
     */
    public String isHeat;
    public String maintain;
    public String maintainRemarks;
    public String pcExtraImg;
    public String pcLogoImg;
    public String pcLogoPic;
    /**
     * percent is a double that defaults to 0.0. Because it is floating point, exact equality on
     * computed values can fail: 0.1 + 0.2 is not exactly 0.3.
     */
    public double percent;
    public String platformCode;
    public String platformDescribe;
    public String platformKey;
    public String platformName;
    public Object signType;
    /**
     * sort and heatSort are separate ints, and nothing here links them. Both default to 0, so
     * records where neither was set tie when ordered by either field.
     */
    public int sort;
    public Object startTime;
    public String status;
    public String sysStatus;
    public String updateAdmin;
    public long updateTime;

    public String getAppExtraImg() {
        return appExtraImg;
    }

    public String getAppLogoImg() {
        return appLogoImg;
    }

    public String getAppLogoPic() {
        return appLogoPic;
    }

    public String getCreateAdmin() {
        return createAdmin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Object getEndTime() {
        return endTime;
    }

    public String getFullName() {
        return fullName;
    }

    public Object getGameId() {
        return gameId;
    }

    public int getGameType() {
        return gameType;
    }

    public String getHasTest() {
        return hasTest;
    }

    public int getHeatSort() {
        return heatSort;
    }

    public Object getHotSignType() {
        return hotSignType;
    }

    public int getId() {
        return id;
    }

    public Object getIsCollect() {
        return isCollect;
    }

    public Object getIsESports() {
        return isESports;
    }

    public String getIsHeat() {
        return isHeat;
    }

    public String getMaintain() {
        return maintain;
    }

    public String getMaintainRemarks() {
        return maintainRemarks;
    }

    public String getPcExtraImg() {
        return pcExtraImg;
    }

    public String getPcLogoImg() {
        return pcLogoImg;
    }

    public String getPcLogoPic() {
        return pcLogoPic;
    }

    public double getPercent() {
        return percent;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformDescribe() {
        return platformDescribe;
    }

    public String getPlatformKey() {
        return platformKey;
    }

    public String getPlatformName() {
        return platformName;
    }

    public Object getSignType() {
        return signType;
    }

    public int getSort() {
        return sort;
    }

    public Object getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getSysStatus() {
        return sysStatus;
    }

    public String getUpdateAdmin() {
        return updateAdmin;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setAppExtraImg(String appExtraImg) {
        this.appExtraImg = appExtraImg;
    }

    public void setAppLogoImg(String appLogoImg) {
        this.appLogoImg = appLogoImg;
    }

    public void setAppLogoPic(String appLogoPic) {
        this.appLogoPic = appLogoPic;
    }

    public void setCreateAdmin(String createAdmin) {
        this.createAdmin = createAdmin;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGameId(Object gameId) {
        this.gameId = gameId;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setHasTest(String hasTest) {
        this.hasTest = hasTest;
    }

    public void setHeatSort(int heatSort) {
        this.heatSort = heatSort;
    }

    public void setHotSignType(Object hotSignType) {
        this.hotSignType = hotSignType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCollect(Object isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsESports(Object isESports) {
        this.isESports = isESports;
    }

    public void setIsHeat(String isHeat) {
        this.isHeat = isHeat;
    }

    public void setMaintain(String maintain) {
        this.maintain = maintain;
    }

    public void setMaintainRemarks(String maintainRemarks) {
        this.maintainRemarks = maintainRemarks;
    }

    public void setPcExtraImg(String pcExtraImg) {
        this.pcExtraImg = pcExtraImg;
    }

    public void setPcLogoImg(String pcLogoImg) {
        this.pcLogoImg = pcLogoImg;
    }

    public void setPcLogoPic(String pcLogoPic) {
        this.pcLogoPic = pcLogoPic;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setPlatformDescribe(String platformDescribe) {
        this.platformDescribe = platformDescribe;
    }

    public void setPlatformKey(String platformKey) {
        this.platformKey = platformKey;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setSignType(Object signType) {
        this.signType = signType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSysStatus(String sysStatus) {
        this.sysStatus = sysStatus;
    }

    public void setUpdateAdmin(String updateAdmin) {
        this.updateAdmin = updateAdmin;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
