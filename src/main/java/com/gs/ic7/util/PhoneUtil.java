/*
 * Keeps one shared instance whose device id is a random UUID, made once and then read back from
 * SPUtil under the key deviceId.
 */
package com.gs.ic7.util;

import java.util.UUID;

/**
 * Identifies this installation to the game servers.
 */
public class PhoneUtil {

    private static final PhoneUtil INSTANCE = new PhoneUtil();

    public static PhoneUtil getInstance() {
        return INSTANCE;
    }

    /** A random id made on first use and kept in the app's preferences. */
    public String getDeviceID() {
        String id = SPUtil.get("deviceId", "");
        // An empty stored value counts as missing and is replaced.
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            SPUtil.put("deviceId", id);
        }
        return id;
    }
}
