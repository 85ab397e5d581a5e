package com.google.firebase.perf.network;

/*
 * Stand-in for Firebase Performance Monitoring's HttpClient instrumentation (firebase-perf is not
 * served by the registry here). Network tracing is not rebuilt: execute(client, request) runs the
 * request on the client and returns its response unchanged.
 */

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

/** Pass-through replacement for HttpClient.execute(HttpUriRequest). */
public final class FirebasePerfHttpClient {

    private FirebasePerfHttpClient() {
    }

    public static HttpResponse execute(HttpClient client, HttpUriRequest request) throws IOException {
        return client.execute(request);
    }
}
