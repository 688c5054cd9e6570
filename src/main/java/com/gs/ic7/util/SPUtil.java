/*
 * Reads and writes string and boolean values in one private preferences file named ic7, opened
 * through the application instance on each call.
 */
package com.gs.ic7.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.gs.ic7.App;

/**
 * App preferences: session token, remembered login.
 */
public class SPUtil {

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("ic7", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a put sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public static String get(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static boolean get(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }
}
