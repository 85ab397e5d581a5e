/*
 * Stand-in for ksoap2-android's SoapSerializationEnvelope (ksoap2 is not served by the registry
 * here): writes a SoapObject as the body of a SOAP 1.1 request and reads the response body back
 * as Strings and SoapObjects. Written from the SOAP 1.1 note (W3C) for the calls the app makes.
 *
 * Request body: with dotNet set (what .NET services expect) the method element carries the
 * service namespace as its default namespace and the arguments are plain child elements, without
 * type attributes. Without dotNet the method element is namespace-prefixed, SOAP-encoded, and
 * each argument carries an xsi:type for String, Integer, Long, Short, Byte, Boolean, Float and
 * Double values.
 *
 * Response: the first element of the body is the response element; getResponse() returns its
 * only child's value (a String for a text element, a SoapObject for one with child elements,
 * null for xsi:nil), a List of the values when there are several children, or null when there
 * are none.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/** A SOAP envelope whose body is a SoapObject. */
public class SoapSerializationEnvelope extends SoapEnvelope {

    /** Write the request the way .NET (ASMX/WCF) services expect. */
    public boolean dotNet;

    private SoapObject bodyOut;
    private Object bodyIn;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /** Sets the request: a SoapObject naming the method (namespace, name) and its arguments. */
    public void setOutputSoapObject(Object soapObject) {
        if (soapObject != null && !(soapObject instanceof SoapObject)) {
            throw new IllegalArgumentException("Expected a SoapObject, got " + soapObject.getClass().getName());
        }
        this.bodyOut = (SoapObject) soapObject;
    }

    /** The response value (see the class comment); null before a call or when there is none. */
    public Object getResponse() {
        if (!(bodyIn instanceof SoapObject)) {
            return bodyIn;
        }
        SoapObject response = (SoapObject) bodyIn;
        int n = response.propertyCount();
        if (n == 0) {
            return null;
        }
        if (n == 1) {
            return response.propertyValue(0);
        }
        List<Object> values = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            values.add(response.propertyValue(i));
        }
        return values;
    }

    // ---- writing ----

    @Override
    public byte[] createRequestXml() throws IOException {
        if (bodyOut == null) {
            throw new IOException("No request: call setOutputSoapObject first");
        }
        StringBuilder sb = new StringBuilder(512);
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<v:Envelope xmlns:v=\"").append(ENV).append("\" xmlns:c=\"").append(ENC)
                .append("\" xmlns:i=\"").append(XSI).append("\" xmlns:d=\"").append(XSD).append("\">");
        sb.append("<v:Header/><v:Body>");
        String ns = bodyOut.namespace();
        if (dotNet) {
            sb.append('<').append(bodyOut.name());
            if (ns != null && !ns.isEmpty()) {
                sb.append(" xmlns=\"").append(escape(ns)).append('"');
            }
            sb.append('>');
            writeProperties(sb, bodyOut);
            sb.append("</").append(bodyOut.name()).append('>');
        } else {
            String tag = (ns != null && !ns.isEmpty()) ? "n0:" + bodyOut.name() : bodyOut.name();
            sb.append('<').append(tag);
            if (ns != null && !ns.isEmpty()) {
                sb.append(" xmlns:n0=\"").append(escape(ns)).append('"');
            }
            sb.append(" v:encodingStyle=\"").append(ENC).append("\">");
            writeProperties(sb, bodyOut);
            sb.append("</").append(tag).append('>');
        }
        sb.append("</v:Body></v:Envelope>");
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private void writeProperties(StringBuilder sb, SoapObject object) {
        for (int i = 0; i < object.propertyCount(); i++) {
            String name = object.propertyName(i);
            Object value = object.propertyValue(i);
            sb.append('<').append(name);
            if (value == null) {
                sb.append(" i:nil=\"true\"/>");
                continue;
            }
            if (value instanceof SoapObject) {
                SoapObject child = (SoapObject) value;
                if (dotNet && child.namespace() != null && !child.namespace().isEmpty()) {
                    sb.append(" xmlns=\"").append(escape(child.namespace())).append('"');
                }
                sb.append('>');
                writeProperties(sb, child);
            } else {
                String type = dotNet ? null : xsdType(value);
                if (type != null) {
                    sb.append(" i:type=\"d:").append(type).append('"');
                }
                sb.append('>').append(escape(String.valueOf(value)));
            }
            sb.append("</").append(name).append('>');
        }
    }

    private static String xsdType(Object value) {
        if (value instanceof String) return "string";
        if (value instanceof Integer) return "int";
        if (value instanceof Long) return "long";
        if (value instanceof Short) return "short";
        if (value instanceof Byte) return "byte";
        if (value instanceof Boolean) return "boolean";
        if (value instanceof Float) return "float";
        if (value instanceof Double) return "double";
        return null;
    }

    private static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default:
                    // Control characters other than tab, CR and LF are not allowed in XML 1.0.
                    if (c < 0x20 && c != '\t' && c != '\n' && c != '\r') {
                        break;
                    }
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    // ---- reading ----

    @Override
    public void parseResponse(InputStream in) throws IOException {
        bodyIn = null;
        Document doc;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setErrorHandler(new ErrorHandler() { // report by exception only, not on stderr
                @Override
                public void warning(SAXParseException e) {
                }

                @Override
                public void error(SAXParseException e) throws SAXException {
                    throw e;
                }

                @Override
                public void fatalError(SAXParseException e) throws SAXException {
                    throw e;
                }
            });
            doc = builder.parse(in);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Response is not XML: " + e.getMessage(), e);
        }
        Element envelope = doc.getDocumentElement();
        if (envelope == null || !"Envelope".equals(localName(envelope))) {
            throw new IOException("Response is not a SOAP envelope");
        }
        Element body = null;
        for (Element e : childElements(envelope)) {
            if ("Body".equals(localName(e))) {
                body = e;
                break;
            }
        }
        if (body == null) {
            throw new IOException("SOAP envelope has no Body");
        }
        List<Element> content = childElements(body);
        if (content.isEmpty()) {
            bodyIn = null;
            return;
        }
        Element first = content.get(0);
        if ("Fault".equals(localName(first)) && ENV.equals(first.getNamespaceURI())) {
            String code = null;
            String message = null;
            for (Element e : childElements(first)) {
                if ("faultcode".equals(localName(e))) {
                    code = e.getTextContent();
                } else if ("faultstring".equals(localName(e))) {
                    message = e.getTextContent();
                }
            }
            throw new IOException("SOAP fault " + code + ": " + message);
        }
        bodyIn = read(first);
    }

    /** A text element as its String, an element with child elements as a SoapObject. */
    private static Object read(Element element) {
        if ("true".equals(element.getAttributeNS(XSI, "nil"))) {
            return null;
        }
        List<Element> children = childElements(element);
        if (children.isEmpty()) {
            return element.getTextContent();
        }
        SoapObject object = new SoapObject(element.getNamespaceURI(), localName(element));
        for (Element child : children) {
            object.addProperty(localName(child), read(child));
        }
        return object;
    }

    private static List<Element> childElements(Element parent) {
        List<Element> list = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                list.add((Element) n);
            }
        }
        return list;
    }

    private static String localName(Element e) {
        String name = e.getLocalName();
        return name != null ? name : e.getTagName();
    }
}
