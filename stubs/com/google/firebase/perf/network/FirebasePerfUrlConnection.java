/*
 * Stand-in for Firebase Performance Monitoring's FirebasePerfUrlConnection (firebase-perf is not
 * served by the registry here). Network tracing is not rebuilt: every call passes through
 * unchanged, with no measurement.
 */
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Pass-through replacements for URL and URLConnection calls. */
public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    /** Returns {@code connection} itself (normally an URLConnection), not wrapped. */
    public static Object instrument(Object connection) {
        return connection;
    }

    /** Same as {@code url.openStream()}. */
    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
