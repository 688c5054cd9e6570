/*
 * Holds one promotion's detail answer in public fields with getters: its name and text, bonusType
 * and accountType as strings, configId, and the platforms it covers as OfferPlatformEntity items.
 * getPlatformList returns the held list itself, so a caller's changes show in this object, and it
 * is null when never set.
 */
package com.gs.ic7.network.entity;

import java.util.List;

/**
 * A promotion's details: its text and how it is applied for.
 */
public class OfferInfoDetailModel {

    public String bonusType;
    public String accountType;
    public int configId;
    public List<OfferPlatformEntity> platformList;
    public String articleInfo;
    public String articleName;

    public String getBonusType() {
        return bonusType;
    }

    public String getAccountType() {
        return accountType;
    }

    public int getConfigId() {
        return configId;
    }

    public List<OfferPlatformEntity> getPlatformList() {
        return platformList;
    }

    public String getArticleInfo() {
        return articleInfo;
    }

    public String getArticleName() {
        return articleName;
    }
}
