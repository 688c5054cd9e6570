/*
 * Plain holder for one pay type as the server sends it; DepositFragment shows payName, routes on
 * channelType and passes payCode to the next screen.
 */
package com.gs.ic7.network.entity;

/**
 * One way to deposit (api/loged/payType/v2). channelType tells which screen takes it:
 * "online" (pay gateway), "usdt" (USDT address and proof) or "bank" (transfer and proof).
 */
public class PayTypeEntity {
    public String payName;
    public String payCode;
    public String channelType;

    public String getPayName() {
        return payName;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getChannelType() {
        return channelType;
    }
}
