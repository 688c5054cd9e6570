/*
 * Key-value pair in public fields with getters; both strings stay null until they are set.
 */
package com.gs.ic7.network.entity;

/**
 * One front-end setting: its key and value.
 */
public class AppConfigEntity {

    public String configKey;
    public String configVal;

    public String getConfigKey() {
        return configKey;
    }

    public String getConfigVal() {
        return configVal;
    }
}
