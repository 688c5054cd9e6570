/*
 * Builds a query string from a map of request parameters, encoding only the values. Keys are
 * appended as given, and the pairs follow the map's own iteration order.
 */
package com.gs.ic7.util;

import android.net.Uri;

import java.util.Map;

public class ParamsUtil {

    /**
     * Query string of the entries, values encoded: "a=1&b=x%20y". A null value is sent empty.
     */
    public static String map2Link(Map<String, String> params) {
        StringBuilder link = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The separator goes before every pair except the first, so an empty map gives an
            // empty string.
            if (link.length() > 0) {
                link.append('&');
            }
            String value = entry.getValue() == null ? "" : entry.getValue();
            link.append(entry.getKey()).append('=').append(Uri.encode(value));
        }
        return link.toString();
    }
}
