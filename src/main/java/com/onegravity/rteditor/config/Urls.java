/*
 * Holds server base addresses and the endpoint URLs built from them as mutable statics. The
 * endpoint strings are concatenated at class load and again only inside setServer, so assigning
 * DOMAIN1 or DOMAIN2 directly leaves them stale; switching servers must go through setServer
 * before the endpoints are read.
 */
package com.onegravity.rteditor.config;

public class Urls {

    public static boolean isRealServer = true;

    /**
     * The upload, article-read and GTC data URLs use DOMAIN1; only REGISTER_ARTICLE uses DOMAIN2.
     */
    public static String DOMAIN1 = "http://m.portal-a.example";

    public static String DOMAIN2 = "http://www.portal-b.example";

    public static String FILE_UPLOAD = DOMAIN1 + "/PortalSecond/WritingStaff.aspx?Action=Image_editor";
    public static String VOD_UPLOAD = DOMAIN1 + "/PortalSecond/WritingStaff.aspx?Action=vod";

    public static String REGISTER_ARTICLE = DOMAIN2 + "/portalSecond/newsbookRegist.aspx";

    public static String GET_ARTICLE =  DOMAIN1 + "/PortalSecond/WritingStaff.aspx?Action=cafe_read&seq=";

    public static String GET_GTCDATA = DOMAIN1;

    // Switches between the real and the test servers and rebuilds the derived URLs
    public static void setServer(boolean isReal) {
        if (isReal == true)
        {
            isRealServer = true;
            DOMAIN1 = "http://m.portal-a.example";
            DOMAIN2 = "http://www.portal-b.example";
        }
        else {
            isRealServer = false;
            DOMAIN1 = "http://dev.portal-a.example";
            DOMAIN2 = "http://mtest.portal-b.example";
        }

        // Rebuilt after both branches because the field initializers ran only once, with the
        // original domains.
        FILE_UPLOAD = DOMAIN1 + "/PortalSecond/WritingStaff.aspx?Action=Image_editor";
        VOD_UPLOAD = DOMAIN1 + "/PortalSecond/WritingStaff.aspx?Action=vod";
        REGISTER_ARTICLE = DOMAIN2 + "/portalSecond/newsbookRegist.aspx";
        GET_ARTICLE = DOMAIN1 + "/PortalSecond/WritingStaff.aspx?Action=cafe_read&seq=";
        GET_GTCDATA = DOMAIN1;
    }

}
