/*
 * Stand-in for ksoap2-android's SoapEnvelope (ksoap2 is not served by the registry here): the
 * base of a SOAP message, with the SOAP version constant. Written from the SOAP 1.1 note (W3C)
 * for the calls the app makes; see SoapSerializationEnvelope and HttpTransportSE.
 */
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;

/** A SOAP envelope: a request body to send and the response body received. */
public abstract class SoapEnvelope {

    /** SOAP 1.1. */
    public static final int VER11 = 110;

    /** Namespace of the SOAP 1.1 envelope. */
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    /** Namespace of SOAP 1.1 encoding. */
    public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
    /** Namespace of XML Schema instance attributes (type, nil). */
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    /** Namespace of XML Schema types. */
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";

    protected final int version;

    protected SoapEnvelope(int version) {
        if (version != VER11) {
            throw new IllegalArgumentException("Only SOAP 1.1 (VER11) is supported, not " + version);
        }
        this.version = version;
    }

    /** The request as an XML document, UTF-8 encoded (used by the transport). */
    public abstract byte[] createRequestXml() throws IOException;

    /**
     * Reads a response document and keeps its body (used by the transport).
     *
     * @throws IOException when the document is not a SOAP envelope or its body is a SOAP fault
     */
    public abstract void parseResponse(InputStream in) throws IOException;
}
