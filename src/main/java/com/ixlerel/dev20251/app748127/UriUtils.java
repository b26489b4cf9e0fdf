/*
 * Static helpers that sort links by scheme and prepare link text and tel numbers for display or
 * dialing.
 */
package com.ixlerel.dev20251.app748127;

import android.net.Uri;
import android.telephony.PhoneNumberUtils;

/** Tells links apart and words them for messages. */
public final class UriUtils {

    private UriUtils() {
    }

    /** A link to one of this app's own screens: andromo://ScreenClass/page.html. */
    public static boolean isAppUri(Uri uri) {
        // The check is case-sensitive, and a Uri with no scheme gives null here, so it counts as
        // false.
        return "andromo".equals(uri.getScheme());
    }

    /** The link as a reader sees it, escapes decoded. */
    public static String getDisplayText(Uri uri) {
        return Uri.decode(uri.toString());
    }

    /** Text on one line, runs of white space made one space. */
    public static String sanitize(String text) {
        // For example, "Open\n\t  this  " becomes "Open this".
        return text.replaceAll("\\s+", " ").trim();
    }

    /** A web or local page that the WebView shows itself. */
    public static boolean isLoadableInWebView(Uri uri) {
        String scheme = uri.getScheme();
        // A null scheme matches none of the four, so the result is false.
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                || "file".equalsIgnoreCase(scheme) || "about".equalsIgnoreCase(scheme);
    }

    /** A tel link with its number in dialable form, separators dropped. */
    public static Uri normalizeTelUri(Uri uri) {
        // For "tel:+1-555-0100" the number becomes "+15550100", and fromParts encodes it, giving
        // "tel:%2B15550100".
        return Uri.fromParts("tel", PhoneNumberUtils.normalizeNumber(uri.getSchemeSpecificPart()), null);
    }
}
