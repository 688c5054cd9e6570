/*
 * Holds one game record as thirty-nine public mutable fields, each with a getter and setter that
 * read or assign it directly. Most fields are Strings. Four are ints, two are longs, two are
 * booleans with is-style getters, and six are Object, so their runtime type depends on what
 * assigns them. Nothing here validates, copies or derives values, and the class is not
 * Serializable, unlike GamePlatformEntity, which shares many field names with it.
 */
package com.gs.ic7.network.entity;

public class HotGameEntity {

    public String cnName;
    public String createAdmin;
    public long createTime;
    public String display;
    public String fullName;
    /**
     * gameId is a String here but Object in GamePlatformEntity, so matching records across the two
     * needs a type check and a conversion on the platform side.
     */
    public String gameId;
    public String gameStatus;
    /**
     * gameType is a String here but an int in GamePlatformEntity. Comparing them needs parsing,
     * which throws NumberFormatException on non-numeric text.
     */
    public String gameType;
    public String h5Img;
    public String hasTest;
    public int heatSort;
    public String hot;
    public int id;
    public Object isESports;
    public String isHeat;
    public String latest;
    public String maintain;
    public String maintainRemarks;
    /**
     * maxLine is an int that defaults to 0, while minLine is Object and defaults to null. A range
     * check must handle a null or non-numeric lower bound before comparing.
     */
    public int maxLine;
    public Object minLine;
    public String pcImg;
    /**
     * percent is Object here but a double in GamePlatformEntity. Arithmetic on it needs a cast or
     * conversion first, and a wrong cast throws ClassCastException.
     */
    public Object percent;
    public String platformCode;
    public String platformDescribe;
    public String platformKey;
    public String platformName;
    public String popularType;
    /**
     * score and script are Object and null by default, so readers must check the runtime type
     * before using either one.
     */
    public Object score;
    public Object script;
    public int sort;
    public String special;
    public String status;
    public String sysStatus;
    /**
     * type is Object while type2 is a String. The two are independent fields, and nothing here
     * keeps them consistent.
     */
    public Object type;
    public String type2;
    public String updateAdmin;
    public long updateTime;
    /**
     * h5 and pc are booleans that default to false. Their getters are isH5 and isPc, so bean
     * introspection names the properties h5 and pc. They are separate from h5Img and pcImg, and
     * nothing ties a true flag to a non-null image.
     */
    public boolean h5;
    public boolean pc;

    public String getCnName() {
        return cnName;
    }

    public String getCreateAdmin() {
        return createAdmin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDisplay() {
        return display;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameStatus() {
        return gameStatus;
    }

    public String getGameType() {
        return gameType;
    }

    public String getH5Img() {
        return h5Img;
    }

    public String getHasTest() {
        return hasTest;
    }

    public int getHeatSort() {
        return heatSort;
    }

    public String getHot() {
        return hot;
    }

    public int getId() {
        return id;
    }

    public Object getIsESports() {
        return isESports;
    }

    public String getIsHeat() {
        return isHeat;
    }

    public String getLatest() {
        return latest;
    }

    public String getMaintain() {
        return maintain;
    }

    public String getMaintainRemarks() {
        return maintainRemarks;
    }

    public int getMaxLine() {
        return maxLine;
    }

    public Object getMinLine() {
        return minLine;
    }

    public String getPcImg() {
        return pcImg;
    }

    public Object getPercent() {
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

    public String getPopularType() {
        return popularType;
    }

    public Object getScore() {
        return score;
    }

    public Object getScript() {
        return script;
    }

    public int getSort() {
        return sort;
    }

    public String getSpecial() {
        return special;
    }

    public String getStatus() {
        return status;
    }

    public String getSysStatus() {
        return sysStatus;
    }

    public Object getType() {
        return type;
    }

    public String getType2() {
        return type2;
    }

    public String getUpdateAdmin() {
        return updateAdmin;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isH5() {
        return h5;
    }

    public boolean isPc() {
        return pc;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setCreateAdmin(String createAdmin) {
        this.createAdmin = createAdmin;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameStatus(String gameStatus) {
        this.gameStatus = gameStatus;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setH5(boolean h5) {
        this.h5 = h5;
    }

    public void setH5Img(String h5Img) {
        this.h5Img = h5Img;
    }

    public void setHasTest(String hasTest) {
        this.hasTest = hasTest;
    }

    public void setHeatSort(int heatSort) {
        this.heatSort = heatSort;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsESports(Object isESports) {
        this.isESports = isESports;
    }

    public void setIsHeat(String isHeat) {
        this.isHeat = isHeat;
    }

    public void setLatest(String latest) {
        this.latest = latest;
    }

    public void setMaintain(String maintain) {
        this.maintain = maintain;
    }

    public void setMaintainRemarks(String maintainRemarks) {
        this.maintainRemarks = maintainRemarks;
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    public void setMinLine(Object minLine) {
        this.minLine = minLine;
    }

    public void setPc(boolean pc) {
        this.pc = pc;
    }

    public void setPcImg(String pcImg) {
        this.pcImg = pcImg;
    }

    public void setPercent(Object percent) {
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

    public void setPopularType(String popularType) {
        this.popularType = popularType;
    }

    public void setScore(Object score) {
        this.score = score;
    }

    public void setScript(Object script) {
        this.script = script;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSysStatus(String sysStatus) {
        this.sysStatus = sysStatus;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public void setUpdateAdmin(String updateAdmin) {
        this.updateAdmin = updateAdmin;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
