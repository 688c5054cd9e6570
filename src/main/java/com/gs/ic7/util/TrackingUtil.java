/*
 * Writes tracking events to the Android log at info level under the tag Tracking. The event name
 * and its values are joined with spaces, and null values print as null.
 */
package com.gs.ic7.util;

import android.util.Log;

import com.payegis.caesar.sdk.EnumAccount;

/**
 * Tracking events (login, deposit) for the Payegis SDK, which is not part of this build: the
 * events are written to the log.
 */
public class TrackingUtil {

    private static final String TAG = "Tracking";

    public static void loginTracking(String userId, EnumAccount type) {
        Log.i(TAG, "login " + type + " " + userId);
    }

    public static void tracking(String event, String account) {
        Log.i(TAG, event + " " + account);
    }

    public static void tracking(String event, String account, String amount, String channel) {
        Log.i(TAG, event + " " + account + " " + amount + " " + channel);
    }
}
