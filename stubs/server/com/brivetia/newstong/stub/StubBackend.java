// Stands in for the app's backend servers (mnew.mediaportal.example:444, api.chainservice.example:28443
// and the other hosts of config/Urls), which can't be had here: two local MockWebServers that the JVM
// reaches as its HTTP proxy (http://) and CONNECT tunnel with TLS (https://). The app's URLs do not
// change; only JVM settings (proxy, trust store) point it here. Test-side code: not in the app.
package com.brivetia.newstong.stub;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.SSLContext;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.Certificates;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

/** plain: HTTP proxy (absolute-form request lines); tls: CONNECT, then TLS. One dispatcher. */
public final class StubBackend implements Closeable {

    /** Answers a request by the URL the client asked for (scheme, host, port, path, query). */
    public interface Route {
        MockResponse handle(HttpUrl url, RecordedRequest request);
    }

    private final MockWebServer plain = new MockWebServer();
    private final MockWebServer tls = new MockWebServer();

    /** Starts both servers on free loopback ports and points the JVM's proxy settings at them. */
    public static StubBackend start(Route route, String... certHosts) throws Exception {
        StubBackend backend = new StubBackend();
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("CONNECT".equals(request.getMethod())) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                }
                try {
                    return route.handle(originalUrl(request), request);
                } catch (RuntimeException | Error e) {
                    // uncaught, MockWebServer leaves the connection open until the client times out
                    e.printStackTrace();
                    return json(500, "{\"code\":500,\"message\":\"stand-in route failed: " + e + "\"}");
                }
            }

            // the tunnel reads the policy of the CONNECT's answer from peek(): TLS starts after it
            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        };
        backend.plain.setDispatcher(dispatcher);
        backend.tls.setDispatcher(dispatcher);
        backend.tls.useHttps(serverCertificates(certHosts).sslSocketFactory(), true);
        backend.plain.start(InetAddress.getLoopbackAddress(), 0);
        backend.tls.start(InetAddress.getLoopbackAddress(), 0);
        String loopback = InetAddress.getLoopbackAddress().getHostAddress();
        // read by the JDK's default ProxySelector at every new connection (OkHttp, HttpURLConnection)
        System.setProperty("http.proxyHost", loopback);
        System.setProperty("http.proxyPort", String.valueOf(backend.plain.getPort()));
        System.setProperty("https.proxyHost", loopback);
        System.setProperty("https.proxyPort", String.valueOf(backend.tls.getPort()));
        return backend;
    }

    /**
     * One root and leaf per JVM, kept as PEM in system properties so that every Robolectric sandbox
     * (each has its own class loader) and every client built earlier trusts the same root. The
     * root goes into a PKCS12 file named by javax.net.ssl.trustStore, which OkHttp reads when a
     * client is built: this must run before the app builds its first client.
     */
    static synchronized HandshakeCertificates serverCertificates(String... certHosts) throws Exception {
        if (System.getProperty("stub.tls.leaf") == null) {
            HeldCertificate root = new HeldCertificate.Builder()
                    .certificateAuthority(0).commonName("newstong stand-in root").build();
            HeldCertificate.Builder leaf = new HeldCertificate.Builder()
                    .signedBy(root).commonName("newstong stand-in");
            for (String host : certHosts) {
                leaf.addSubjectAlternativeName(host);
            }
            HeldCertificate held = leaf.build();
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("stub-root", root.certificate());
            Path file = Files.createTempFile("stub-trust", ".p12");
            file.toFile().deleteOnExit();
            try (OutputStream out = Files.newOutputStream(file)) {
                store.store(out, "stubpass".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", "stubpass");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("stub.tls.root", root.certificatePem());
            System.setProperty("stub.tls.leaf", held.certificatePem() + held.privateKeyPkcs8Pem());
            warmUpSunJsse();
        }
        return new HandshakeCertificates.Builder()
                .heldCertificate(HeldCertificate.decode(System.getProperty("stub.tls.leaf")),
                        Certificates.decodeCertificatePem(System.getProperty("stub.tls.root")))
                .build();
    }

    /**
     * SunJSSE builds its named-group table once, from the providers in place at its first use;
     * with Conscrypt on top (Robolectric puts it there) that fails for the JVM's lifetime and the
     * server's handshakes die. Initialise it once with Conscrypt out of the way.
     */
    private static void warmUpSunJsse() throws Exception {
        Provider top = Security.getProviders()[0];
        boolean conscrypt = "Conscrypt".equals(top.getName());
        if (conscrypt) {
            Security.removeProvider(top.getName());
        }
        try {
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(null, null, null);
            context.createSSLEngine();
        } finally {
            if (conscrypt) {
                Security.insertProviderAt(top, 1);
            }
        }
    }

    /**
     * The request line's absolute-form target as is (getPath() is "/" for those); else scheme +
     * Host (HTTP/1.1) or :authority (h2) + path.
     */
    static HttpUrl originalUrl(RecordedRequest request) {
        String target = request.getRequestLine().split(" ")[1];
        if (!target.startsWith("/")) {
            return HttpUrl.get(target);
        }
        String authority = request.getHeader("Host") != null
                ? request.getHeader("Host") : request.getHeader(":authority");
        return HttpUrl.get((request.getHandshake() != null ? "https://" : "http://") + authority + target);
    }

    /** Fields of a POST's form body (left unread for other routes); none for a multipart upload. */
    public static Map<String, String> formFields(RecordedRequest request) {
        return String.valueOf(request.getHeader("Content-Type")).startsWith("multipart/")
                ? Map.of() : formFields(request.getBody().clone().readUtf8());
    }

    /** Fields of an application/x-www-form-urlencoded body. */
    public static Map<String, String> formFields(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** A small PNG of one solid colour, told apart by the name it stands for. */
    public static MockResponse png(String name) {
        int rgb = name.hashCode() & 0xFFFFFF;
        int size = 16;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8 & 0xFF);
                raw.write(rgb & 0xFF);
            }
        }
        Buffer png = new Buffer().write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        pngChunk(png, "IHDR", new Buffer().writeInt(size).writeInt(size)
                .write(new byte[] {8, 2, 0, 0, 0}).readByteArray());
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(compressed)) {
            raw.writeTo(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pngChunk(png, "IDAT", compressed.toByteArray());
        pngChunk(png, "IEND", new byte[0]);
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(png);
    }

    private static void pngChunk(Buffer png, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        png.writeInt(data.length).writeUtf8(type).write(data).writeInt((int) crc.getValue());
    }

    public static MockResponse json(int status, String body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    @Override
    public void close() throws IOException {
        plain.shutdown();
        tls.shutdown();
    }
}
