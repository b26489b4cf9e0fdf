package com.google.a.a.c.a;

import com.google.api.client.json.gson.GsonFactory;

/** Stand-in: the client library's JSON factory under the name YouTubeConnector uses; it is the served GsonFactory. */
public class a extends GsonFactory {
}
