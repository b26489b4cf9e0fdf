package com.google.a.a.b.a;

import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;

/** Stand-in: the client library's HTTP transport under the name YouTubeConnector uses; hands on to NetHttpTransport. */
public class e {
    public final HttpTransport transport = new NetHttpTransport();
}
