/*
 * Both methods hand back the Uri they were given, whatever the code, so each link leaves the app
 * exactly as it arrived.
 */
package com.ixlerel.dev20251.app748127;

import android.net.Uri;

/** Gives the Uri that a link is handed to another app as. */
public final class UriConverter {

    private UriConverter() {
    }

    /** The Uri handed to another app for a link; the code names the kind of link. */
    public static Uri convert(Uri uri, int code) {
        return uri;
    }

    /** The Uri that a browser or other app is asked to open for a link the WebView doesn't show. */
    public static Uri toBrowserUri(Uri uri) {
        return uri;
    }
}
