package com.google.a.b.a.a;

/** Stand-in: a resource id (the video of an item). Filled by com.google.a.b.a.a_2 from the served client library's model. */
public class y {
    public String videoId;
}
