package com.google.a.a.a.a;

import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;

import java.io.IOException;
import java.util.ArrayList;

/** Stand-in: the API's error answer (the client library's GoogleJsonResponseException), with its details in a. */
public class b extends IOException {
    public final a a = new a();

    public b(GoogleJsonResponseException e) {
        super(e.getMessage(), e);
        a.errors = new ArrayList<>();
        if (e.getDetails() != null && e.getDetails().getErrors() != null) {
            for (GoogleJsonError.ErrorInfo info : e.getDetails().getErrors()) {
                a.a_2 error = new a.a_2();
                error.reason = info.getReason();
                a.errors.add(error);
            }
        }
    }
}
