/*
 * Holds eighteen public mutable fields with pass-through accessors, one of which is a list of the
 * nested PlatformListBean type. Six fields are Object, so their runtime type depends on what
 * assigns them, and startTime and endTime can't be compared without checking that type first. The
 * class is not Serializable.
 */
package com.gs.ic7.network.entity;

import java.util.List;

public class HuodongEntity {

    public Object accountType;
    public String applyType;
    /**
     * articleId is an int that defaults to 0 and is stored separately from articleName. Nothing
     * here keeps the id and the name consistent.
     */
    public int articleId;
    public String articleName;
    public String bindType;
    public String bonusName;
    public String bonusType;
    public String configStatus;
    public Object endTime;
    public int id;
    public String picUrl;
    /**
     * platformKey is a single String kept alongside platformList, and nothing here ties the key to
     * the list's contents.
     */
    public String platformKey;
    /**
     * platformList is null until setPlatformList runs. The getter returns this same list reference
     * and the setter stores the caller's list without copying, so a change made through either
     * side shows up on the other.
     */
    public List<PlatformListBean> platformList;
    public Object platformType;
    public Object reviewType;
    public Object selfApply;
    public Object startTime;
    public String validType;

    public Object getAccountType() {
        return accountType;
    }

    public String getApplyType() {
        return applyType;
    }

    public int getArticleId() {
        return articleId;
    }

    public String getArticleName() {
        return articleName;
    }

    public String getBindType() {
        return bindType;
    }

    public String getBonusName() {
        return bonusName;
    }

    public String getBonusType() {
        return bonusType;
    }

    public String getConfigStatus() {
        return configStatus;
    }

    public Object getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPlatformKey() {
        return platformKey;
    }

    public List<PlatformListBean> getPlatformList() {
        return platformList;
    }

    public Object getPlatformType() {
        return platformType;
    }

    public Object getReviewType() {
        return reviewType;
    }

    public Object getSelfApply() {
        return selfApply;
    }

    public Object getStartTime() {
        return startTime;
    }

    public String getValidType() {
        return validType;
    }

    public void setAccountType(Object accountType) {
        this.accountType = accountType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setArticleName(String articleName) {
        this.articleName = articleName;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public void setBonusName(String bonusName) {
        this.bonusName = bonusName;
    }

    public void setBonusType(String bonusType) {
        this.bonusType = bonusType;
    }

    public void setConfigStatus(String configStatus) {
        this.configStatus = configStatus;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPlatformKey(String platformKey) {
        this.platformKey = platformKey;
    }

    public void setPlatformList(List<PlatformListBean> platformList) {
        this.platformList = platformList;
    }

    public void setPlatformType(Object platformType) {
        this.platformType = platformType;
    }

    public void setReviewType(Object reviewType) {
        this.reviewType = reviewType;
    }

    public void setSelfApply(Object selfApply) {
        this.selfApply = selfApply;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public void setValidType(String validType) {
        this.validType = validType;
    }

    /**
     * Declares no fields or methods, so an element of platformList holds no values of its own.
     * Because it is static, creating an instance needs no enclosing HuodongEntity.
     */
    public static class PlatformListBean {
    }
}
