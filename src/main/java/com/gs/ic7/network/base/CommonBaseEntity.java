/*
 * Generic holder of a response's code, message and data in public fields with plain getters; the
 * caller's type argument fixes data's type.
 */
package com.gs.ic7.network.base;

/**
 * The envelope of every answer: {code, msg, data}.
 */
public class CommonBaseEntity<T> {

    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
