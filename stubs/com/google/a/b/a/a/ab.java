package com.google.a.b.a.a;

/** Stand-in: the search list response. Filled by com.google.a.b.a.a_2 from the served client library's model. */
public class ab {
    public java.util.List<ac> items;
    public String nextPageToken;
    public u pageInfo;
}
