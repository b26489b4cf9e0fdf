package com.google.a.b.a.a;

/** Stand-in: a search result. Filled by com.google.a.b.a.a_2 from the served client library's model. */
public class ac {
    public y id;
    public ad snippet;
}
