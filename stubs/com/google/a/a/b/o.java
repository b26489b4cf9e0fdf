package com.google.a.a.b;

import com.google.api.client.http.HttpRequest;

/** Stand-in: the client library's HTTP request, as handed to a q; wraps the served HttpRequest. */
public final class o {
    public final HttpRequest request;

    public o(HttpRequest request) {
        this.request = request;
    }
}
