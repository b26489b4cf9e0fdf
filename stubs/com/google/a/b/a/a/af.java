package com.google.a.b.a.a;

/** Stand-in: a video's thumbnails. Filled by com.google.a.b.a.a_2 from the served client library's model. */
public class af {
    public ae maxres;
    public ae high;
    public ae default__;
}
