/*
 * Probes a URL with a HEAD request under a two-second connect and read timeout, and turns every
 * failure into false.
 */
package com.ixlerel.dev20251.app748127;

import java.net.HttpURLConnection;
import java.net.URL;

/** Tells whether a host answers; YouTubeService keeps its network-permission lookup here. */
public final class ConnectionChecker {

    private static final int TIMEOUT_MS = 2000;

    static boolean permissionChecked;
    static boolean permissionGranted;

    private ConnectionChecker() {
    }

    /** True when the URL's server gives any HTTP answer to a HEAD request within the timeout. */
    public static boolean isReachable(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("HEAD");
            try {
                // Any positive code counts, 404 and 500 included; getResponseCode returns -1 for a
                // reply that is not valid HTTP.
                return connection.getResponseCode() > 0;
            } finally {
                // Disconnects whether the code was read or the read threw.
                connection.disconnect();
            }
        } catch (Exception e) {
            // Malformed URLs, non-HTTP schemes (where the cast fails), timeouts and I/O errors all
            // end here.
            return false;
        }
    }
}
