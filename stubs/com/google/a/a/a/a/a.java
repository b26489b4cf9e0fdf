package com.google.a.a.a.a;

/** Stand-in: the details of a JSON error answer (the client library's GoogleJsonError): its errors' reasons. */
public class a {
    public java.util.List<a_2> errors;

    public static class a_2 {
        public String reason;
    }
}
