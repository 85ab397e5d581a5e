// Stands in for JAXB's javax.xml.bind.DatatypeConverter (not in the JDK since 11 and not served
// here): only the Base64 members that jjwt 0.9.1 calls on a JVM (Robolectric), where it does not
// pick its Android codec. Standard Base64 (RFC 4648) through java.util.Base64.
package javax.xml.bind;

import java.util.Base64;

public final class DatatypeConverter {

    private DatatypeConverter() {
    }

    public static String printBase64Binary(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    public static byte[] parseBase64Binary(String text) {
        return Base64.getMimeDecoder().decode(text);
    }
}
