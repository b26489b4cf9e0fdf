package com.google.a.b.a.a;

/** Stand-in: a list response's page info. Filled by com.google.a.b.a.a_2 from the served client library's model. */
public class u {
    public Integer totalResults;
    public Integer resultsPerPage;
}
