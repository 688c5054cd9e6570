/*
 * Serialises objects to JSON text through one shared Gson instance, which is thread-safe.
 */
package com.gs.ic7.util;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
