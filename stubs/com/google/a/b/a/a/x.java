package com.google.a.b.a.a;

/** Stand-in: the playlist items list response. Filled by com.google.a.b.a.a_2 from the served client library's model. */
public class x {
    public java.util.List<v> items;
    public String nextPageToken;
    public u pageInfo;
}
