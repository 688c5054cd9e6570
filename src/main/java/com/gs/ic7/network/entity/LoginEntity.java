/*
 * Holds the three parts of a login answer in public fields with getters; code defaults to 0, so an
 * answer that was never filled in never reads as 200.
 */
package com.gs.ic7.network.entity;

/**
 * The result of a login: code 200 with the session token, or another code with the reason.
 */
public class LoginEntity {

    public int code;
    public String UUID;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getUUID() {
        return UUID;
    }

    public String getMsg() {
        return msg;
    }
}
