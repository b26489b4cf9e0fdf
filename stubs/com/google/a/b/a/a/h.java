package com.google.a.b.a.a;

/** Stand-in: the channels list response. Filled by com.google.a.b.a.a_2 from the served client library's model. */
public class h {
    public java.util.List<a> items;
}
