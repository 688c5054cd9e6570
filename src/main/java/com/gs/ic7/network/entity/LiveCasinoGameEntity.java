/*
 * Groups a list of game-type descriptors with a list of game entries, each element a static nested
 * bean with public fields and accessors. The setters store list references without copying and the
 * getters return them unchanged, so a change made through either reference shows through both.
 * Each level overrides toString by concatenating its fields, and the outer one embeds
 * List.toString, which calls each element's toString, so printing the top object dumps every
 * nested entry. No code here links an entry's gameType to a descriptor's type; any matching
 * between the two lists is left to callers.
 */
package com.gs.ic7.network.entity;

import java.util.List;

public class LiveCasinoGameEntity {

    /**
     * Both lists read null until set; the getters return null rather than an empty list, so
     * callers iterating them must check first.
     */
    public List<GameTypesBean> gameTypes;
    public List<ListBean> list;

    public List<GameTypesBean> getGameTypes() {
        return gameTypes;
    }

    /**
     * Keeps the caller's list object itself, so later additions to that list appear here too.
     */
    public void setGameTypes(List<GameTypesBean> gameTypes) {
        this.gameTypes = gameTypes;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One game-type descriptor made of three text fields, with no defaults other than null.
     */
    public static class GameTypesBean {

        public String enName;
        public String type;
        public String inName;

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getInName() {
            return inName;
        }

        public void setInName(String inName) {
            this.inName = inName;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and a null prints as the text null inside
            // them: with enName null and type "x" the result is GameTypesBean{enName='null',
            // type='x', inName='null'}.
            return "GameTypesBean{" +
                    "enName='" + enName + '\'' +
                    ", type='" + type + '\'' +
                    ", inName='" + inName + '\'' +
                    '}';
        }
    }

    /**
     * One game entry. The boolean flags start false and sort starts at 0 until set, and every
     * String or Object field starts null.
     */
    public static class ListBean {

        public int id;
        public String platformCode;
        public String platformKey;
        public String platformName;
        public String gameType;
        public String fullName;
        public String gameName;
        public String gameId;
        /**
         * filterType, betLine, the small images, freePlay, status and the audit fields are Object,
         * so their runtime type is whatever was stored and they need checks or casts before use.
         */
        public Object filterType;
        public boolean hot;
        public boolean latest;
        public Object betLine;
        public String h5Img;
        public String pcImg;
        public Object h5SmallImg;
        public Object pcSmallImg;
        /**
         * sort is only stored here; nothing in this class orders entries by it, so any ordering is
         * done by callers.
         */
        public int sort;
        /**
         * h5 and pc are independent flags; an entry may have both, one or neither set.
         */
        public boolean h5;
        public boolean pc;
        public Object freePlay;
        public Object status;
        public Object createTime;
        public Object updateTime;
        public Object createAdmin;
        public Object updateAdmin;
        /**
         * maintain is text, not a boolean, and no value is interpreted here; maintainRemarks
         * likewise is stored as given.
         */
        public String maintain;
        public String maintainRemarks;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPlatformCode() {
            return platformCode;
        }

        public void setPlatformCode(String platformCode) {
            this.platformCode = platformCode;
        }

        public String getPlatformKey() {
            return platformKey;
        }

        public void setPlatformKey(String platformKey) {
            this.platformKey = platformKey;
        }

        public String getPlatformName() {
            return platformName;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        public String getGameType() {
            return gameType;
        }

        public void setGameType(String gameType) {
            this.gameType = gameType;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public Object getFilterType() {
            return filterType;
        }

        public void setFilterType(Object filterType) {
            this.filterType = filterType;
        }

        public boolean isHot() {
            return hot;
        }

        public void setHot(boolean hot) {
            this.hot = hot;
        }

        public boolean isLatest() {
            return latest;
        }

        public void setLatest(boolean latest) {
            this.latest = latest;
        }

        public Object getBetLine() {
            return betLine;
        }

        public void setBetLine(Object betLine) {
            this.betLine = betLine;
        }

        public String getH5Img() {
            return h5Img;
        }

        public void setH5Img(String h5Img) {
            this.h5Img = h5Img;
        }

        public String getPcImg() {
            return pcImg;
        }

        public void setPcImg(String pcImg) {
            this.pcImg = pcImg;
        }

        public Object getH5SmallImg() {
            return h5SmallImg;
        }

        public void setH5SmallImg(Object h5SmallImg) {
            this.h5SmallImg = h5SmallImg;
        }

        public Object getPcSmallImg() {
            return pcSmallImg;
        }

        public void setPcSmallImg(Object pcSmallImg) {
            this.pcSmallImg = pcSmallImg;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public boolean isH5() {
            return h5;
        }

        public void setH5(boolean h5) {
            this.h5 = h5;
        }

        public boolean isPc() {
            return pc;
        }

        public void setPc(boolean pc) {
            this.pc = pc;
        }

        public Object getFreePlay() {
            return freePlay;
        }

        public void setFreePlay(Object freePlay) {
            this.freePlay = freePlay;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getCreateAdmin() {
            return createAdmin;
        }

        public void setCreateAdmin(Object createAdmin) {
            this.createAdmin = createAdmin;
        }

        public Object getUpdateAdmin() {
            return updateAdmin;
        }

        public void setUpdateAdmin(Object updateAdmin) {
            this.updateAdmin = updateAdmin;
        }

        public String getMaintain() {
            return maintain;
        }

        public void setMaintain(String maintain) {
            this.maintain = maintain;
        }

        public String getMaintainRemarks() {
            return maintainRemarks;
        }

        public void setMaintainRemarks(String maintainRemarks) {
            this.maintainRemarks = maintainRemarks;
        }

        @Override
        public String toString() {
            // Quoting differs by field type: String fields are quoted and Object or primitive
            // fields are not, so a null gameType prints gameType='null' while a null betLine
            // prints betLine=null. The booleans print true or false and sort prints as a number.
            return "ListBean{" +
                    "id=" + id +
                    ", platformCode='" + platformCode + '\'' +
                    ", platformKey='" + platformKey + '\'' +
                    ", platformName='" + platformName + '\'' +
                    ", gameType='" + gameType + '\'' +
                    ", fullName='" + fullName + '\'' +
                    ", gameName='" + gameName + '\'' +
                    ", gameId='" + gameId + '\'' +
                    ", filterType=" + filterType +
                    ", hot=" + hot +
                    ", latest=" + latest +
                    ", betLine=" + betLine +
                    ", h5Img='" + h5Img + '\'' +
                    ", pcImg='" + pcImg + '\'' +
                    ", h5SmallImg=" + h5SmallImg +
                    ", pcSmallImg=" + pcSmallImg +
                    ", sort=" + sort +
                    ", h5=" + h5 +
                    ", pc=" + pc +
                    ", freePlay=" + freePlay +
                    ", status=" + status +
                    ", createTime=" + createTime +
                    ", updateTime=" + updateTime +
                    ", createAdmin=" + createAdmin +
                    ", updateAdmin=" + updateAdmin +
                    ", maintain='" + maintain + '\'' +
                    ", maintainRemarks='" + maintainRemarks + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // A null list prints as list=null; otherwise List.toString yields square brackets around
        // the comma-separated element strings, e.g. list=[ListBean{id=1, ...}].
        return "LiveCasinoGameEntity{" +
                "gameTypes=" + gameTypes +
                ", list=" + list +
                '}';
    }
}
