/*
 * Two public string fields with no getters, so readers use fullName and platformKey directly.
 */
package com.gs.ic7.network.entity;

/**
 * A game platform a promotion applies to.
 */
public class OfferPlatformEntity {

    public String fullName;
    public String platformKey;
}
