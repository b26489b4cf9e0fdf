package com.google.a.a.f;

import com.google.api.client.util.DateTime;

/** Stand-in: the client library's date-time under the name YouTubeConnector uses; hands on to the served DateTime. */
public final class k {
    private final DateTime dateTime;

    public k(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    /** RFC 3339 text, e.g. 2024-06-28T16:00:00.000Z. */
    public String a() {
        return dateTime.toStringRfc3339();
    }
}
