package com.google.firebase.perf.network;

/*
 * Stand-in for Firebase Performance Monitoring's HttpClient instrumentation (firebase-perf is not
 * served by the registry here). Network tracing is not rebuilt: execute(client, request) runs the
 * request on the client and returns its response unchanged. Unlike HttpURLConnection, Apache's
 * DefaultHttpClient does not read the JVM's proxy properties: when http.proxyHost/https.proxyHost
 * is set for the request's scheme, the client is pointed at that proxy first.
 */

import java.io.IOException;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnRoutePNames;

/** Pass-through replacement for HttpClient.execute(HttpUriRequest). */
public final class FirebasePerfHttpClient {

    private FirebasePerfHttpClient() {
    }

    public static HttpResponse execute(HttpClient client, HttpUriRequest request) throws IOException {
        String scheme = request.getURI().getScheme();
        String proxyHost = System.getProperty(scheme + ".proxyHost");
        if (proxyHost != null) {
            int proxyPort = Integer.parseInt(System.getProperty(scheme + ".proxyPort", "80"));
            client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, new HttpHost(proxyHost, proxyPort));
        }
        return client.execute(request);
    }
}
