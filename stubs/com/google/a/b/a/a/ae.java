package com.google.a.b.a.a;

/** Stand-in: a thumbnail. Filled by com.google.a.b.a.a_2 from the served client library's model. */
public class ae {
    public String url;
}
