/*
 * Describes one game entry: identifiers and names, type and platform codes, line counts, display
 * flags for hot, latest, H5 and PC, an image path for each of the two targets, and a set of
 * untyped extra values. Each field is public and has a plain getter and setter that read or write
 * it directly, with no checks or conversions. Many fields are declared as Object, so they keep
 * whatever value is assigned, and a caller must test the runtime type before using one as a number
 * or string.
 */
package com.gs.ic7.network.entity;

public class SlotGameEntity {


    /**
     * Primitive int, so an unset id reads as 0 rather than null.
     */
    public int id;
    /**
     * enName and cnName are Object while gameName and fullName are String, so only the String
     * fields can be used as text without a cast.
     */
    public Object enName;
    public Object cnName;
    public String gameId;
    public String gameName;
    public String gameType;
    public String special;
    /**
     * maxLine is an int that defaults to 0, while minLine and betLine are Object and default to
     * null, so a missing maximum cannot be told apart from zero but a missing minimum can.
     */
    public int maxLine;
    public Object minLine;
    public Object betLine;
    public String platformCode;
    public Object platformName;
    public String status;
    /**
     * sort and score are Object, so ordering or comparing entries by them needs a cast or
     * conversion first.
     */
    public Object sort;
    public Object score;
    /**
     * These four flags are primitive booleans, so any left unset read as false; their getters
     * below use the is prefix instead of get.
     */
    public boolean hot;
    public boolean latest;
    public boolean h5;
    public boolean pc;
    /**
     * pcImg goes with the pc flag and h5Img with h5, but nothing here checks that a flag is true
     * when its image is set, or the reverse.
     */
    public String pcImg;
    public String h5Img;
    public Object type;
    public Object type2;
    public String keep;
    public Object freePlay;
    public String fullName;
    public Object filterType;
    public Object script;

    public Object getBetLine() {
        return betLine;
    }

    public Object getCnName() {
        return cnName;
    }

    public Object getEnName() {
        return enName;
    }

    public Object getFilterType() {
        return filterType;
    }

    public Object getFreePlay() {
        return freePlay;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameType() {
        return gameType;
    }

    public String getH5Img() {
        return h5Img;
    }

    public int getId() {
        return id;
    }

    public String getKeep() {
        return keep;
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

    public String getPlatformCode() {
        return platformCode;
    }

    public Object getPlatformName() {
        return platformName;
    }

    public Object getScore() {
        return score;
    }

    public Object getScript() {
        return script;
    }

    public Object getSort() {
        return sort;
    }

    public String getSpecial() {
        return special;
    }

    public String getStatus() {
        return status;
    }

    public Object getType() {
        return type;
    }

    public Object getType2() {
        return type2;
    }

    public boolean isH5() {
        return h5;
    }

    public boolean isHot() {
        return hot;
    }

    public boolean isLatest() {
        return latest;
    }

    public boolean isPc() {
        return pc;
    }

    public void setBetLine(Object betLine) {
        this.betLine = betLine;
    }

    public void setCnName(Object cnName) {
        this.cnName = cnName;
    }

    public void setEnName(Object enName) {
        this.enName = enName;
    }

    public void setFilterType(Object filterType) {
        this.filterType = filterType;
    }

    public void setFreePlay(Object freePlay) {
        this.freePlay = freePlay;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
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

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeep(String keep) {
        this.keep = keep;
    }

    public void setLatest(boolean latest) {
        this.latest = latest;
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

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setPlatformName(Object platformName) {
        this.platformName = platformName;
    }

    public void setScore(Object score) {
        this.score = score;
    }

    public void setScript(Object script) {
        this.script = script;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setType2(Object type2) {
        this.type2 = type2;
    }

}
