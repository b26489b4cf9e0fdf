package com.google.a.b.a.a;

/** Stand-in: a playlist item. Filled by com.google.a.b.a.a_2 from the served client library's model. */
public class v {
    public w snippet;
}
