package com.brivetia.newstong.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * UTF-8 URL (form) encoding and decoding of single values, such as query parameters.
 */
public class Encoding_Decoding {

    private static final String CHARSET = "UTF-8";

    /**
     * Encodes s for use in a URL query (application/x-www-form-urlencoded, UTF-8; a space becomes
     * "+"). null gives "".
     */
    public static String getURLEncode(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, CHARSET);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported.
            return s;
        }
    }

    /**
     * Decodes a URL-encoded UTF-8 value ("+" becomes a space). null gives ""; a value that is not
     * validly encoded (for example a lone "%") is returned unchanged.
     */
    public static String getURLDecode(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLDecoder.decode(s, CHARSET);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
