package com.google.a.a.b;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

/** Stand-in: the client library's request initializer under the name YouTubeConnector uses. */
public interface q extends HttpRequestInitializer {
    void a(o request);

    @Override
    default void initialize(HttpRequest request) {
        a(new o(request));
    }
}
