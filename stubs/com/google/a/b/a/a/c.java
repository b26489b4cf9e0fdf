package com.google.a.b.a.a;

/** Stand-in: a channel's related playlists. Filled by com.google.a.b.a.a_2 from the served client library's model. */
public class c {
    public String uploads;
}
