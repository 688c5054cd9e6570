/*
 * Pairs a code with an API domain string and prints both through toString.
 */
package com.gs.ic7.network.entity;

public class HostEntity {
    public String code;
    public String apiDomain;

    public String getApiDomain() {
        return apiDomain;
    }

    public String getCode() {
        return code;
    }

    public void setApiDomain(String apiDomain) {
        this.apiDomain = apiDomain;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null field prints as 'null', which looks
        // the same as the text "null".
        return "HostEntity{" +
                "code='" + code + '\'' +
                ", apiDomain='" + apiDomain + '\'' +
                '}';
    }
}
