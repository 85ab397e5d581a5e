package com.brivetia.newstong;

/**
 * Build constants (the Android Gradle plugin generates this class; this build has none). This is
 * the news app's build: IS_NEWSTONG is on, the StockTong flavour off.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.brivetia.newstong";
    public static final boolean IS_NEWSTONG = true;
    public static final boolean IS_STOCKTONG = false;
    /** Category seq of the master (headline) category. */
    public static final String MASTER_CATE_SEQ = "0";
    /** Web host that the finance pages are opened on. */
    public static final String BASE_URL = "https://www.mediaportal.example";
}
