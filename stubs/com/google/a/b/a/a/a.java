package com.google.a.b.a.a;

/** Stand-in: a channel of the YouTube Data API client, under the name YouTubeConnector uses. Filled by com.google.a.b.a.a_2 from the served client library's model. */
public class a {
    public b contentDetails;
}
