/*
 * Holds an invite code and a registration link as two public mutable String fields with
 * pass-through getters and setters, both null until set.
 */
package com.gs.ic7.network.entity;

public class InviteCodeEntity {

    public String inviteCode;
    public String regH5Link;

    public String getInviteCode() {
        return inviteCode;
    }

    public String getRegH5Link() {
        return regH5Link;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setRegH5Link(String regH5Link) {
        this.regH5Link = regH5Link;
    }
}
