/*
 * Stand-in for ksoap2-android's HttpTransportSE (ksoap2 is not served by the registry here):
 * sends a SOAP 1.1 request over HTTP(S) with HttpURLConnection and hands the response to the
 * envelope. Written from the SOAP 1.1 note (W3C): POST, Content-Type text/xml, SOAPAction header.
 * The call blocks, so it must not run on the main thread.
 */
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/** A SOAP endpoint reached over HTTP. */
public class HttpTransportSE {

    private static final int TIMEOUT_MS = 20000;

    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    /**
     * Sends the envelope's request with the given SOAP action and stores the response in the
     * envelope.
     *
     * @throws IOException on a network error, an HTTP error without a SOAP body, a response that
     *                     is not a SOAP envelope, or a SOAP fault
     */
    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        byte[] request = envelope.createRequestXml();
        URLConnection plain = new URL(url).openConnection();
        if (!(plain instanceof HttpURLConnection)) {
            throw new IOException("Not an HTTP URL: " + url);
        }
        HttpURLConnection connection = (HttpURLConnection) plain;
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setRequestProperty("Accept", "text/xml");
            connection.setRequestProperty("SOAPAction",
                    "\"" + (soapAction == null ? "" : soapAction) + "\"");
            connection.setFixedLengthStreamingMode(request.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(request);
            } finally {
                out.close();
            }

            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) {
                throw new IOException("HTTP " + status + " " + connection.getResponseMessage());
            }
            byte[] body;
            try {
                body = readAll(in);
            } finally {
                in.close();
            }
            try {
                // A SOAP fault normally arrives with HTTP 500 and is reported by the envelope.
                envelope.parseResponse(new ByteArrayInputStream(body));
            } catch (IOException e) {
                if (status >= 400 && !String.valueOf(e.getMessage()).startsWith("SOAP fault")) {
                    throw new IOException("HTTP " + status + " " + connection.getResponseMessage(), e);
                }
                throw e;
            }
            if (status >= 400) {
                throw new IOException("HTTP " + status + " " + connection.getResponseMessage());
            }
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
