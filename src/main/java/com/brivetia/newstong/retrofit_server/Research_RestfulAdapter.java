package com.brivetia.newstong.retrofit_server;

/** Retrofit client of the research API (Research_Interface) at the given base URL. */
public class Research_RestfulAdapter {

    public static Research_Interface getInstance(String baseUrl) {
        return PassTong_RestfulAdapter.create(baseUrl, Research_Interface.class);
    }
}
