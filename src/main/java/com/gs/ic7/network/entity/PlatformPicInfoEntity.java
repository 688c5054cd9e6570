/*
 * Plain holder of a platform's name, logo image and code; the getters return the public fields
 * unchanged, and nothing here checks them for null.
 */
package com.gs.ic7.network.entity;

/**
 * A game platform's picture for the live casino page.
 */
public class PlatformPicInfoEntity {

    public String platformName;
    public String logoImg;
    public String platformCode;

    public String getPlatformName() {
        return platformName;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public String getPlatformCode() {
        return platformCode;
    }
}
