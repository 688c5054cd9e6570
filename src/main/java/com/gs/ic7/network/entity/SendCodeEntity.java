/*
 * Plain holder of a send-code reply's status and text; getMessage returns the msg field.
 */
package com.gs.ic7.network.entity;

/**
 * The whole answer to a send-code request: code 200 when the code was sent, else the reason.
 */
public class SendCodeEntity {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }
}
