package com.brivetia.newstong.retrofit_server;

/** The Java screens' name for the news API client; the same client as PassTong_RestfulAdapter. */
public class RestfulAdapter {

    public static PassTong_Interface getInstance() {
        return PassTong_RestfulAdapter.getInstance();
    }
}
