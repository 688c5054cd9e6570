/*
 * Pairs a tag with a selection flag.
 */
package com.gs.ic7.network.entity;

public class BettingGameBean {
    public String tag;
    /**
     * A boxed Boolean that may be null, and unboxing a null getCheck() result throws
     * NullPointerException.
     */
    public Boolean check;

    public BettingGameBean(String tag, Boolean check) {
        this.tag = tag;
        this.check = check;
    }

    public String getTag() {
        return tag;
    }

    public Boolean getCheck() {
        return check;
    }

    public void setCheck(Boolean check) {
        this.check = check;
    }
}
