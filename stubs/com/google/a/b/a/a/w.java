package com.google.a.b.a.a;

/** Stand-in: a playlist item's snippet. Filled by com.google.a.b.a.a_2 from the served client library's model. */
public class w {
    public String title;
    public String description;
    public com.google.a.a.f.k publishedAt;
    public af thumbnails;
    public y resourceId;
}
